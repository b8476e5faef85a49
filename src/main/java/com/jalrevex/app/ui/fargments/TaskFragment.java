/*
 * Drives a task and reward screen that loads a task index and the user's balance through two
 * presenters each time the fragment resumes or becomes visible again. Results arrive in OnSuccess,
 * which stores them in fields and posts a message code to initHandler, and that handler makes
 * every data-driven view change. Ad-based rewards start from clicks that pass awardHandler to
 * DJXHolder.INSTANCE.LoadAd2, and awardHandler reads msg.what as a countdown for the buttons. A
 * Bus listener reacts to successful AdCompleteEvent instances by posting to initHandler too. The
 * presenters are created only at the end of initView, so initView must have run before onResume or
 * onHiddenChanged use them.
 */
package com.jalrevex.app.ui.fargments;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseFragment;
import com.jalrevex.app.bean.TaskIndexBean;
import com.jalrevex.app.databinding.FragmentTaskBinding;
import com.jalrevex.app.entity.ContinueAwardInfo;
import com.jalrevex.app.entity.SignDayInfo;
import com.jalrevex.app.event.AdCompleteEvent;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.mvp.contract.TaskContract;
import com.jalrevex.app.mvp.presenter.TaskPresenter;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.ui.CashPayActivity;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.ui.PopularizeActivity;
import com.jalrevex.app.ui.TaskExtActivity;
import com.jalrevex.app.ui.WebPageActivity;
import com.jalrevex.app.utils.DJXHolder;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import wking.views.steps.StepsView;

/**
 * Implements TaskContract.View so both presenters report back through ShowLoading, HideLoading,
 * OnSuccess, OnFail and OnError.
 */
public class TaskFragment extends BaseFragment<FragmentTaskBinding> implements TaskContract.View {

    private static final String TAG = "TaskFragment";
    /**
     * Starts as an empty bean and is replaced in OnSuccess before message 0 redraws from it; the
     * click lambdas read this field when clicked, so they see the newest copy.
     */
    TaskIndexBean taskIndexBean = new TaskIndexBean();
    TaskPresenter presenter;
    UserPresenter userPresenter;
    /**
     * Handed to the adapter in initSignDay; message 0 later reassigns this field, so the adapter
     * only gets new rows through setDatas.
     */
    List<SignDayInfo> signDayInfoList = new ArrayList<>();
    RecyclerAdapter<SignDayInfo> signDayAdapter;
    /**
     * Filled from the balance map in OnSuccess and shown by message 5; a Double point value is
     * rounded up, e.g. 12.2 becomes 13.
     */
    int userBalancePoints = 0;                      //会员平台币
    double userBalanceMoney = 0;                    //会员金额
    /**
     * Copied from the bean on each message 0; it chooses between the new-user sign-in and step
     * blocks and the regular watch-video block.
     */
    boolean isNewUser;
    /**
     * Set in initView to the user's id as text, or "0" when there is no user info, and passed to
     * each LoadAd2 call.
     */
    String tempUserId;
    /**
     * Created in initView from a raw resource; message 3 starts it after a new-user sign-in reward
     * or a successful ad whose ext is not "first".
     */
    private MediaPlayer mediaPlayer;
    private
    /**
     * 初始化UI更新
     */
    final Handler initHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the fragment has been detached changes nothing.
            if (getActivity() == null) return;

            // Login state is read again on each redraw, so after a login the header switches once
            // onResume fetches the index again.
            if (msg.what == 0) {
                bindingView.taskHeadLogin.setVisibility(getLoginInfo() != null && getUserInfo() != null ? View.VISIBLE : View.GONE);
                bindingView.taskHeadNotLogin.setVisibility(getLoginInfo() != null && getUserInfo() != null ? View.GONE : View.VISIBLE);
                isNewUser = taskIndexBean.isNew();
                if (isNewUser) {
                    // Sign-day rows are taken only for new users; for anyone else the adapter
                    // keeps the rows it already had.
                    signDayInfoList = taskIndexBean.getSignDay().getList();
                    if (!signDayInfoList.isEmpty()) {
                        if (signDayAdapter != null) {
                            // The new rows reach the adapter only when its state is neither
                            // LOADING nor LOADING_END; in those two states it is just moved to
                            // LOADING_COMPLETE.
                            if (signDayAdapter.getLoadState() == signDayAdapter.LOADING) signDayAdapter.setLoadState(signDayAdapter.LOADING_COMPLETE);
                            else if (signDayAdapter.getLoadState() == signDayAdapter.LOADING_END) signDayAdapter.setLoadState(signDayAdapter.LOADING_COMPLETE);
                            else signDayAdapter.setDatas(signDayInfoList);
                        } else {
                            signDayAdapter.setDatas(signDayInfoList);
                        }

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat formatterTime = new SimpleDateFormat("MM/dd");
                        try {
                            Date date = formatter.parse(taskIndexBean.getRegisterTime());
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.add(Calendar.DATE, 6);

                        } catch (ParseException ex) {
                        }
                    }
                    //新用户签到
                    bindingView.taskContentSignDayTotalCount.setText(String.valueOf(taskIndexBean.getSignDay().getTotalPoint()));
                    bindingView.taskContentSignDayCurrency.setText(app.getSiteConfig().getCurrencyName());
                    //新用户追剧步骤
                    if (!taskIndexBean.getContinueAward().getList().isEmpty()) {
                        bindingView.taskContentContinueTotalPoint.setText(String.valueOf(taskIndexBean.getContinueAward().getTotalCount()));
                        List<String> timeText = new ArrayList<>();
                        List<String> moneys = new ArrayList<>();
                        // The day count becomes the highlighted position passed to initStepView2.
                        int stepIndex = taskIndexBean.getContinueAward().getDayCount();

                        // Builds two parallel arrays, one label and one reward per award day; e.g.
                        // an entry with Id 3 and Count 50 puts 第3天 and "50" at the same index.
                        for (int i=0; i<taskIndexBean.getContinueAward().getList().size(); i++){
                            ContinueAwardInfo continueAwardInfo = taskIndexBean.getContinueAward().getList().get(i);
                            timeText.add("第" + continueAwardInfo.Id + "天");
                            moneys.add(String.valueOf(continueAwardInfo.Count));
                            int awardStatus = continueAwardInfo.Status;
                        }
                        String[] mondayData2 = timeText.toArray(new String[0]);
                        String[] weekNum2 = moneys.toArray(new String[0]);

                        initStepView2(mondayData2, weekNum2, stepIndex);
                        // When today's continue task is done, both watch buttons lose their
                        // listener and turn gray; otherwise both get a listener that clicks the
                        // host activity's lblIndex view, so a gray button comes back on the next
                        // redraw.
                        if (taskIndexBean.getContinueAward().isTodayComplete()) {
                            bindingView.taskContentContinueButton.setOnClickListener(null);
                            bindingView.taskContentContinueButton.setText("明日再来");
                            bindingView.taskContentContinueButton.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                            bindingView.taskContentContinueButton.setTextColor(getResources().getColor(R.color.orange));
                            bindingView.taskContentWatchVideoButton.setOnClickListener(null);
                            bindingView.taskContentWatchVideoButton.setText("明日再来");
                            bindingView.taskContentWatchVideoButton.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                            bindingView.taskContentWatchVideoButton.setTextColor(getResources().getColor(R.color.orange));
                        } else {
                            bindingView.taskContentContinueButton.setOnClickListener(v -> {
                                if (Util.isFastClick()) {
                                    ((TextView) getActivity().findViewById(R.id.lblIndex)).performClick();
                                }
                            });
                            bindingView.taskContentContinueButton.setText("  去看剧  ");
                            bindingView.taskContentContinueButton.setBackground(getResources().getDrawable(R.drawable.shape_orange));
                            bindingView.taskContentContinueButton.setTextColor(getResources().getColor(R.color.white));
                            bindingView.taskContentWatchVideoButton.setOnClickListener(v -> {
                                if (Util.isFastClick()) {
                                    ((TextView) getActivity().findViewById(R.id.lblIndex)).performClick();
                                }
                            });
                            bindingView.taskContentWatchVideoButton.setText("  去看剧  ");
                            bindingView.taskContentWatchVideoButton.setBackground(getResources().getDrawable(R.drawable.shape_orange));
                            bindingView.taskContentWatchVideoButton.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }

                // Visibility is set again on every message 0, so the new-user blocks disappear on
                // the next refresh once isNew turns false; block 1 also needs a positive
                // watch-video reward.
                bindingView.taskContentSign.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
                bindingView.taskContentContinueBlock1.setVisibility(!isNewUser && taskIndexBean.getWatchVideoPoint() > 0 ? View.VISIBLE : View.GONE);
                bindingView.taskContentContinueBlock2.setVisibility(isNewUser ? View.VISIBLE : View.GONE);


                bindingView.steps2.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
                // Shown only for a positive amount; message 2 hides it again after that reward is
                // claimed.
                bindingView.taskContentNewUserFirstMoney.setVisibility(taskIndexBean.getFirstMoney() > 0 ? View.VISIBLE : View.GONE);
                if (taskIndexBean.getFirstMoney() > 0) {
                    bindingView.taskNewSignDayFirstMoney.setText(String.valueOf(taskIndexBean.getFirstMoney()));
                }


                bindingView.taskContentWatchVideoTitle.setText("追剧赚" + app.getSiteConfig().getCurrencyName());
                bindingView.taskContentWatchVideoMinutes.setText(String.valueOf(taskIndexBean.getWatchVideoMinutes()));
                bindingView.taskContentWatchVideoMinutes2.setText(String.valueOf(taskIndexBean.getWatchVideoMinutes()));
                bindingView.taskContentWatchVideoPoint.setText(String.valueOf(taskIndexBean.getWatchVideoPoint()));
                bindingView.taskContentContinueCurrency.setText("分钟得" + app.getSiteConfig().getCurrencyName());
                // Shows progress as done/limit, e.g. 2 of 5 ads watched gives "2/5".
                bindingView.taskContentWatchAdCount.setText(String.format("%d/%d", taskIndexBean.getUserStatusInfo().getWatchAdCount(), taskIndexBean.getWatchAdCount()));
                bindingView.taskContentWatchAdPoint.setText(String.valueOf(taskIndexBean.getWatchAdPoint()));
                bindingView.taskContentWatchAdTitle.setText("看视频赚" + app.getSiteConfig().getCurrencyName());
                bindingView.taskContentWatchAdCurrency.setText(app.getSiteConfig().getCurrencyName());
                // The ad block is shown only when both the daily limit and the reward are
                // positive.
                bindingView.taskContentWatchAdBlock.setVisibility(taskIndexBean.getWatchAdCount()>0 && taskIndexBean.getWatchAdPoint()>0 ? View.VISIBLE : View.GONE);

                // Reaching the daily ad limit disables the button and marks it finished; below the
                // limit this code does not touch it, leaving it to initView and awardHandler.
                if (taskIndexBean.getUserStatusInfo().getWatchAdCount() >= taskIndexBean.getWatchAdCount()) {
                    bindingView.taskContentWatchAdButton.setOnClickListener(null);
                    bindingView.taskContentWatchAdButton.setText("  已完成  ");
                    bindingView.taskContentWatchAdButton.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                    bindingView.taskContentWatchAdButton.setTextColor(getResources().getColor(R.color.orange));
                }

                // The slide-up block follows the same pattern: shown for a positive limit, and its
                // button is only disabled here once the user's count reaches that limit.
                bindingView.taskContentUpBlock.setVisibility(taskIndexBean.getUpCount() > 0 ? View.VISIBLE : View.GONE);
                bindingView.taskContentUpCount.setText(String.format("%d/%d", taskIndexBean.getUserStatusInfo().getUpAwardCount(), taskIndexBean.getUpCount()));
                bindingView.taskContentUpPoint.setText(String.valueOf(taskIndexBean.getUpPoint()));
                bindingView.taskContentUpTitle.setText("上滑看短剧得" + app.getSiteConfig().getCurrencyName());
                bindingView.taskContentUpCurrency.setText(app.getSiteConfig().getCurrencyName());

                if (taskIndexBean.getUserStatusInfo().getUpAwardCount() >= taskIndexBean.getUpCount()) {
                    bindingView.taskContentUpButton.setOnClickListener(null);
                    bindingView.taskContentUpButton.setText("  已完成  ");
                    bindingView.taskContentUpButton.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                    bindingView.taskContentUpButton.setTextColor(getResources().getColor(R.color.orange));
                }

                bindingView.taskContentSharePoint.setText(String.valueOf(taskIndexBean.getSharePoint()));
                bindingView.taskContentShareTitle.setText("分享好友奖" + app.getSiteConfig().getCurrencyName());
                bindingView.taskContentShareCurrency.setText("邀请好友注册奖励红包" + app.getSiteConfig().getCurrencyName());

                bindingView.taskContentEatPoint.setText(String.valueOf(taskIndexBean.getEatPoint()));
                bindingView.taskContentEatCurrency.setText("饭点补贴发放中,最高可领" + app.getSiteConfig().getCurrencyName());
                bindingView.taskContentSleepTitle.setText("睡觉赚" + app.getSiteConfig().getCurrencyName());
                bindingView.taskContentSleepPoint.setText(String.valueOf(taskIndexBean.getSleepPoint()));
                // The eat and sleep buttons open TaskExtActivity with the same extras and differ
                // only in the type extra; the hours and flags are read from taskIndexBean at click
                // time.
                bindingView.taskContentEatButton.setOnClickListener(v -> {
                    if (Util.isFastClick()) {
                        Intent intent = new Intent(getActivity(), TaskExtActivity.class);
                        intent.putExtra("type", "eat");
                        intent.putExtra("eatBeginHour", taskIndexBean.getEatBeginHour());
                        intent.putExtra("eatEndHour", taskIndexBean.getEatEndHour());
                        intent.putExtra("sleepBeginHour", taskIndexBean.getSleepBeginHour());
                        intent.putExtra("sleepEndHour", taskIndexBean.getSleepEndHour());
                        intent.putExtra("isEat", taskIndexBean.isEat());
                        intent.putExtra("isSleep", taskIndexBean.isSleep());
                        intent.putExtra("todayEat", taskIndexBean.isTodayEat());
                        intent.putExtra("todaySleep", taskIndexBean.isTodaySleep());
                        startActivity(intent);
                    }
                });

                bindingView.taskContentSleepButton.setOnClickListener(v -> {
                    if (Util.isFastClick()) {
                        Intent intent = new Intent(getActivity(), TaskExtActivity.class);
                        intent.putExtra("type", "sleep");
                        intent.putExtra("eatBeginHour", taskIndexBean.getEatBeginHour());
                        intent.putExtra("eatEndHour", taskIndexBean.getEatEndHour());
                        intent.putExtra("sleepBeginHour", taskIndexBean.getSleepBeginHour());
                        intent.putExtra("sleepEndHour", taskIndexBean.getSleepEndHour());
                        intent.putExtra("isEat", taskIndexBean.isEat());
                        intent.putExtra("isSleep", taskIndexBean.isSleep());
                        intent.putExtra("todayEat", taskIndexBean.isTodayEat());
                        intent.putExtra("todaySleep", taskIndexBean.isTodaySleep());
                        startActivity(intent);
                    }
                });

                // The share block is shown only when popStatus is 1; with no user info its
                // visibility stays as it was.
                if (getUserInfo()!=null){
                    if (getUserInfo().getPopStatus() != 1) {
                        bindingView.taskContentShareBlock.setVisibility(View.GONE);
                        bindingView.taskContentShareBlockView.setVisibility(View.GONE);
                    } else {
                        bindingView.taskContentShareBlock.setVisibility(View.VISIBLE);
                        bindingView.taskContentShareBlockView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // OnSuccess assigns both balance fields before sending 5, so this message always shows
            // a matching pair.
            if (msg.what == 5) {
                bindingView.taskHeadTotalCount.setText(String.valueOf(userBalancePoints)); //平台币
                bindingView.taskHeadTotalMoney.setText(String.valueOf(userBalanceMoney)); //钱
            }
            // Codes 1 and 4 only start requests; their results come back later through the view
            // callbacks.
            if (msg.what == 1) {
                presenter.queryTaskIndex();
            }
            if (msg.what == 4) {
                userPresenter.queryUserBalance();
            }
            if (msg.what == 2) {
                bindingView.taskContentNewUserFirstMoney.setVisibility(View.GONE);
            }
            if (msg.what == 3) {
                if (mediaPlayer != null) mediaPlayer.start();
            }
            // Runs after every code, including the request-only codes 1 and 4.
            showContentView();
        }
    };
    /**
     * Built on the first ShowLoading and kept until HideLoading dismisses it and sets it to null.
     */
    LoadingPopupView loadingPopup;
    private
    /**
     * 领取签到/分钟/视频奖励
     */
    final Handler awardHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (getActivity() == null) return;
            if (msg.what > 0) {
                bindingView.taskContentWatchAdButton.setOnClickListener(null);
                bindingView.taskContentWatchAdButton.setText("    " + msg.what + "s    ");
                bindingView.taskContentWatchAdButton.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                bindingView.taskContentWatchAdButton.setTextColor(getResources().getColor(R.color.orange));

                bindingView.taskNewSignDayFirstMoneyBtn.setOnClickListener(null);
                bindingView.taskNewSignDayFirstMoneyBtn.setText("    " + msg.what + "s    ");
                bindingView.taskNewSignDayFirstMoneyBtn.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                bindingView.taskNewSignDayFirstMoneyBtn.setTextColor(getResources().getColor(R.color.orange));
            } else {
                bindingView.taskContentWatchAdButton.setOnClickListener(TaskFragment.this::onTaskContentWatchAdButtonClick);
                bindingView.taskContentWatchAdButton.setText("  看视频  ");
                bindingView.taskContentWatchAdButton.setBackground(getResources().getDrawable(R.drawable.shape_orange));
                bindingView.taskContentWatchAdButton.setTextColor(getResources().getColor(R.color.white));

                bindingView.taskNewSignDayFirstMoneyBtn.setOnClickListener(TaskFragment.this::onTaskNewSignDayFirstMoneyBtnClick);
                bindingView.taskNewSignDayFirstMoneyBtn.setText("立即领取");
                bindingView.taskNewSignDayFirstMoneyBtn.setBackground(getResources().getDrawable(R.drawable.shape_orange));
                bindingView.taskNewSignDayFirstMoneyBtn.setTextColor(getResources().getColor(R.color.white));
            }

            // Runs after either branch, so a reached daily ad limit overrides the countdown and
            // the re-enable; e.g. with 5 of 5 ads watched, a 0 message still leaves the button
            // marked finished.
            if (taskIndexBean.getUserStatusInfo().getWatchAdCount() >= taskIndexBean.getWatchAdCount()) {
                bindingView.taskContentWatchAdButton.setOnClickListener(null);
                bindingView.taskContentWatchAdButton.setText("  已完成  ");
                bindingView.taskContentWatchAdButton.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                bindingView.taskContentWatchAdButton.setTextColor(getResources().getColor(R.color.orange));
            }
        }
    };
    boolean thisHide;
    /**
     * Added to Bus in initView and removed in onDestroy. Only successful AdCompleteEvent instances
     * matter: ext "first" hides the first-money block, and any other ext plays the sound, both
     * through initHandler.
     */
    private final IBusListener listener = (event) -> {
        if (event instanceof AdCompleteEvent) {
            AdCompleteEvent adEvent = (AdCompleteEvent) event;
            if (adEvent.isSuccess) {
                if (adEvent.ext.equals("first")) {
                    initHandler.sendEmptyMessage(2);
                }
                else {
                    initHandler.sendEmptyMessage(3);
                }
            }
        }
    };
    /**
     * Set in initView; the currency name and point rate shown across the screen come from its site
     * config.
     */
    App app = null;


    /**
     * Passes false for attachToParent, so the inflated root is not added to container here.
     */
    @Override
    protected FragmentTaskBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTaskBinding.inflate(inflater, container, false);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_task;
    }

    /**
     * Looks up the platform dimension status_bar_height by name; if the resource is not found the
     * result stays 0 and no top padding is added.
     */
    public int getStatusBarHeight() {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void initView() {

        // Must be set first, since the header text below and initHandler both read the site config
        // through it.
        app = (App) getActivity().getApplication();

        // Pushes the top content down by the status bar height so it starts below the bar.
        bindingView.taskContentMain1.setPadding(0, getStatusBarHeight(), 0, 0);

        bindingView.taskHeadLoginIconName.setText(String.format("%s收益 >", app.getSiteConfig().getCurrencyName()));
        bindingView.taskHeadLoginIconName2.setText(app.getSiteConfig().getCurrencyName());
        bindingView.taskHeadLoginTipText1.setText(String.format("%s每天凌晨自动兑换成现金", app.getSiteConfig().getCurrencyName()));
        // Shows the exchange rate as an integer ratio, e.g. a point ratio of 10000 gives 10000
        // followed by the currency name and "=1.00元".
        bindingView.taskHeadLoginTipText2.setText(String.format("%d%s=1.00元", app.getSiteConfig().getPointBl(), app.getSiteConfig().getCurrencyName()));

        bindingView.taskHeadLogin.setVisibility(getLoginInfo() != null && getUserInfo() != null ? View.VISIBLE : View.GONE);
        bindingView.taskHeadNotLogin.setVisibility(getLoginInfo() != null && getUserInfo() != null ? View.GONE : View.VISIBLE);
        // Paired with removeListener in onDestroy.
        Bus.getInstance().addListener(listener);

        // MediaPlayer.create returns null when it cannot create a player, which is why message 3
        // checks for null before starting.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.y2405);
        tempUserId = String.valueOf(getUserInfo() != null ? getUserInfo().getId() : 0);

        // Each click handler here is gated by Util.isFastClick; when it returns false the click is
        // dropped and a toast is shown instead.
        bindingView.taskHeadLoginBtn.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from", "task");
                startActivity(intent);
            } else {
                ToastUtil.InfoToast("点击太快了");
            }
        });

        bindingView.taskHeadLogin.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                startActivity(new Intent(getActivity(), CashPayActivity.class));
            } else {
                ToastUtil.InfoToast("点击太快了");
            }
        });

        bindingView.taskHeadLoginTipText3.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                startActivity(new Intent(getActivity(), CashPayActivity.class));
            } else {
                ToastUtil.InfoToast("点击太快了");
            }
        });

        bindingView.taskHeadLoginTipText4.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                presenter.pointConvertMoney();
            } else {
                ToastUtil.InfoToast("点击太快了");
            }
        });

        // Uses a method reference so awardHandler can attach the same handler again after a
        // countdown.
        bindingView.taskNewSignDayFirstMoneyBtn.setOnClickListener(this::onTaskNewSignDayFirstMoneyBtnClick);

        // Clicks the host activity's lblRecommend view; the cast needs that view to exist and be a
        // TextView.
        bindingView.taskContentUpButton.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                ((TextView) getActivity().findViewById(R.id.lblRecommend)).performClick();
            } else {
                ToastUtil.InfoToast("点击太快了");
            }
        });

        bindingView.taskContentWatchAdButton.setOnClickListener(this::onTaskContentWatchAdButtonClick);

        // Logged-in users open PopularizeActivity; anyone else is sent to LoginActivity with the
        // task origin extra.
        bindingView.taskContentShareButton.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                if (getLoginInfo() != null && getUserInfo() != null) {
                    startActivity(new Intent(getActivity(), PopularizeActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("from", "task");
                    startActivity(intent);
                }
            } else {
                ToastUtil.InfoToast("点击太快了");
            }
        });

        bindingView.taskContentContinueButton.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                ((TextView) getActivity().findViewById(R.id.lblIndex)).performClick();
            } else {
                ToastUtil.InfoToast("点击太快了");
            }
        });

        bindingView.taskContentWatchVideoButton.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                ((TextView) getActivity().findViewById(R.id.lblIndex)).performClick();
            } else {
                ToastUtil.InfoToast("点击太快了");
            }
        });

        app.getAdAwareTimeCount();

        // Same popStatus rule as message 0, applied once here so the share block is right before
        // the first index arrives.
        if (getUserInfo()!=null){
            if (getUserInfo().getPopStatus() != 1) {
                bindingView.taskContentShareBlock.setVisibility(View.GONE);
                bindingView.taskContentShareBlockView.setVisibility(View.GONE);
            } else {
                bindingView.taskContentShareBlock.setVisibility(View.VISIBLE);
                bindingView.taskContentShareBlockView.setVisibility(View.VISIBLE);
            }
        }

        // The rules page opens in WebPageActivity with a fixed title; unlike the other buttons
        // this one has no fast-click gate.
        bindingView.taskRole.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), WebPageActivity.class)
                    .putExtra("title", "规则详情")
                    .putExtra("url", "https://tasks.example/v/GetHtml/tasktip"));
        });


        // Runs last, so the presenters exist only after every listener above is set.
        initData();
    }

    /**
     * Starts the ad flow tagged taskWatchAd with awardHandler as its handler, whose messages then
     * drive this button's state.
     */
    private void onTaskContentWatchAdButtonClick(View view) {
        if (Util.isFastClick()) {
            DJXHolder.INSTANCE.LoadAd2(getActivity(),null,"taskWatchAd", "taskWatchAd", tempUserId, awardHandler);
        } else {
            ToastUtil.InfoToast("点击太快了");
        }
    }

    /**
     * Uses the tag "first", the same string the bus listener compares ext against before hiding
     * the first-money block.
     */
    private void onTaskNewSignDayFirstMoneyBtnClick(View view) {
        if (Util.isFastClick()) {

            DJXHolder.INSTANCE.LoadAd2(getActivity(),null,"first", "first", tempUserId, awardHandler);
        } else {
            ToastUtil.InfoToast("点击太快了");
        }
    }

    /**
     * Both presenters take this fragment as their view, so their callbacks land in the methods
     * below.
     */
    private void initData() {
        presenter = new TaskPresenter<>(this);
        userPresenter = new UserPresenter<>(this);
        initSignDay();
    }

    private void initSignDay() {
        // A row with Status 1 gets cpa, Status 0 gets cpb and any other value gets cpd; only rows
        // with Status 1 start the sign ad flow when tapped.
        signDayAdapter = new RecyclerAdapter<SignDayInfo>(signDayInfoList, getContext(), R.layout.sign_day_item) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, SignDayInfo signDayInfo) {
                int coinResId = R.drawable.cpa;
                if (signDayInfo.Status == 1)
                    coinResId = R.drawable.cpa;
                else if (signDayInfo.Status == 0)
                    coinResId = R.drawable.cpb;
                else
                    coinResId = R.drawable.cpd;
                ((RecylerHolder) holder).setImageResource(R.id.sign_day_item_img, coinResId);
                ((RecylerHolder) holder).setText(R.id.sign_day_item_count, String.valueOf(signDayInfo.Count));
                ((RecylerHolder) holder).setText(R.id.sign_day_item_day_count, signDayInfo.Day);
                ((RecylerHolder) holder).setItemOnClickListener(v -> {
                    if (Util.isFastClick()) {
                        if (signDayInfo.Status == 1) {
                            DJXHolder.INSTANCE.LoadAd2(getActivity(),null,"sign","sign", tempUserId, awardHandler);
                        }
                    }
                });
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder recyclerHeaderViewHolder) {

            }
        };

        signDayAdapter.isShowFooter = false;

        // Lays the sign-day rows out in one horizontal line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        //通过设置RecyclerView的方向
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        bindingView.taskSignDay.setLayoutManager(layoutManager);
        bindingView.taskSignDay.setAdapter(signDayAdapter);
    }

    /**
     * mondayDatas and status must line up index by index, label and reward for the same step;
     * nowstep marks the current step.
     */
    private void initStepView2(String[] mondayDatas, String[] status, int nowstep) {

        bindingView.steps2
                .setSteps(mondayDatas)
                .setSteps2(status)
                .setItemClickListener(position -> {
                    //点击事件
                })
                // 设置点间的距离
                .setStepPadding(80)
                // 设置动画类型
                .setAnimationType(StepsView.AnimationType.None)
                // 设置提示文字距离上方边框的距离
                .setTextMarginTop(50)
                // 设置所有点和直线的颜色
                .setStepsColor(Color.parseColor("#BEBEBE"))
                // 设置可ViewPager联动时的滑动进度颜色
                .setProgressColor(Color.parseColor("#FD443C"))
                .setCurrentColor(Color.parseColor("#FF0000"))
                .setAnimationColor(Color.WHITE)
                .setTextMaxLine(1)
                .setCurrentPosition(nowstep)
                // 设置直线的高度(单位为dp)
                .setLineHeight(1)
                // 设置点的半径(单位为dp)
                .setCircleRadius(6)
                // 设置步骤点上面文字的大小(单位为sp)
                .setTextSize(10)
                // 开始画
                .drawSteps();
    }


    @Override
    public void ShowLoading(String msg) {
        // Called twice with no HideLoading between, the existing popup is shown again with the
        // message it was built with.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)     //亮色导航栏
                    .isViewMode(true)
                    .asLoading(msg)
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // The dismiss is posted to the UI thread because results may arrive on another thread.
        // Nothing is posted once the fragment has been detached.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                // Clearing the field makes the next ShowLoading build a popup with its new
                // message.
                loadingPopup = null;
            }
        });
    }

    /**
     * Dispatches on the runtime type of data, a TaskIndexBean, a Map carrying a "key" entry or a
     * String, and hands all view work to initHandler.
     */
    @Override
    public void OnSuccess(Object data) {
        HideLoading();
        if (data instanceof TaskIndexBean) {
            // The bean is stored before message 0 is posted, because the handler reads the field
            // rather than the message.
            this.taskIndexBean = (TaskIndexBean) data;
            initHandler.sendEmptyMessage(0);
        }

        if (data instanceof Map) {

            Map dataMap = (Map) data;
            // A new-user sign-in reward reloads the index so the sign rows refresh, and plays the
            // sound.
            if (dataMap.get("key").equals("newSignDay")) {
                initHandler.sendEmptyMessage(1);
                initHandler.sendEmptyMessage(3);
                ToastUtil.SuccessToast("领取成功");
            }
            if (dataMap.get("key").equals("firstMoney")) {
                initHandler.sendEmptyMessage(2);
                ToastUtil.SuccessToast("领取成功");
            }

            // For any key other than balance the else branch shows a success toast, so newSignDay
            // and firstMoney show a second one as well.
            if (dataMap.get("key").equals("balance")) {
                Log.d(TAG, "OnSuccess: " + dataMap.get("points").getClass());
                // Points may arrive as a Double or as an integer; values of any other type make
                // the int cast throw ClassCastException.
                if (dataMap.get("points") instanceof Double) {
                    this.userBalancePoints = (int) Math.ceil(((double) dataMap.get("points")));
                } else userBalancePoints = (int) dataMap.get("points");
                // Money has to be a Double here for the unboxing cast to work.
                this.userBalanceMoney = (double) dataMap.get("money");
                initHandler.sendEmptyMessage(5);
            } else ToastUtil.SuccessToast("领取成功");
        }
        // A String result is shown as a success toast and also triggers a balance reload through
        // message 4.
        if (data instanceof String) {
            initHandler.sendEmptyMessage(4);
            ToastUtil.SuccessToast((String) data);
        }
    }


    @Override
    public void OnFail(Object msg) {
        // Dismisses any loading popup first; msg must be a String for the toast cast.
        HideLoading();
        ToastUtil.ErrorToast((String) msg);
    }

    @Override
    public void OnError(Throwable e) {

    }

    /**
     * Fragments switched with hide and show do not get onResume, so becoming visible refreshes the
     * index and balance here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.queryTaskIndex();
            userPresenter.queryUserBalance();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume; both calls depend on initView having already created the
        // presenters.
        presenter.queryTaskIndex();
        userPresenter.queryUserBalance();
    }

    @Override
    public void onDestroy() {
        // Removes the Bus listener so later events no longer post into this fragment's handlers.
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
    }
}
