/*
 * Builds the task screen: a header that depends on login state, and either a new-user block
 * (seven-day sign-in row, first-cash reward, continuous-watch steps) or a regular-user block
 * (daily sign-in, continuous-watch steps). initView wires the click listeners and registers a Bus
 * listener for ad completion, then initData creates a TaskPresenter and asks it for task data.
 * Results come back through OnSuccess, OnFail and OnError. View updates that follow data or ad
 * results go through initHandler with message codes 0 (full redraw from taskIndexBean), 1 (mark
 * signed today) and 2 (hide the first-cash block). The Bus listener added in initView is removed
 * in onDestroy, and onHiddenChanged re-queries whenever the fragment is shown again.
 */
package com.brirotix.app.ui.fargments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.app.R;
import com.brirotix.app.adapter.RecyclerAdapter;
import com.brirotix.app.adapter.RecylerHeaderViewHolder;
import com.brirotix.app.adapter.RecylerHolder;
import com.brirotix.app.application.App;
import com.brirotix.app.base.BaseFragment;
import com.brirotix.app.bean.TaskIndexBean;
import com.brirotix.app.databinding.FragmentTaskBinding;
import com.brirotix.app.entity.ContinueAwardInfo;
import com.brirotix.app.entity.SignDayInfo;
import com.brirotix.app.event.AdCompleteEvent;
import com.brirotix.app.event.Bus;
import com.brirotix.app.event.IBusListener;
import com.brirotix.app.mvp.contract.TaskContract;
import com.brirotix.app.mvp.presenter.TaskPresenter;
import com.brirotix.app.ui.LoginActivity;
import com.brirotix.app.utils.DJXHolder;
import com.brirotix.app.utils.ToastUtil;
import com.brirotix.app.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import wking.views.steps.StepsView;

/**
 * 任务
 */
public class TaskFragment extends BaseFragment<FragmentTaskBinding> implements TaskContract.View {

    private static final String TAG = "TaskFragment";
    /**
     * Created by ShowLoading and dismissed by HideLoading, so HideLoading relies on ShowLoading
     * having assigned it first.
     */
    ProgressDialog progressDialog;
    TaskPresenter presenter;
    /**
     * Replaced in OnSuccess by the presenter result; the click listeners and the code 0 branch of
     * initHandler read whatever bean is current.
     */
    TaskIndexBean taskIndexBean = new TaskIndexBean();
    /**
     * Backing list handed to signDayAdapter in initSignDay; the code 0 branch reassigns it to the
     * new-user sign-day list from the server.
     */
    List<SignDayInfo> signDayInfoList = new ArrayList<>();
    boolean isNewUser;
    /**
     * Set by handler code 1 after a sign-in succeeds, so the sign buttons ignore taps even before
     * a fresh query reports isTodaySign.
     */
    boolean todaySigned;

    @Override
    protected FragmentTaskBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTaskBinding.inflate(inflater, container, false);
    }

    /**
     * Assigned in initView and used for the site config's currency name in the header and in the
     * task tips.
     */
    App app = null;

    @Override
    protected void initView() {
        app =(App) getActivity().getApplication();
        // 收益入口文字
        bindingView.taskHeadLoginIconName.setText(app.getSiteConfig().getCurrencyName() + "收益 >");
        // 根据登录状态切换头部
        bindingView.taskHeadLogin.setVisibility(getLoginInfo() != null ? View.VISIBLE : View.GONE);
        bindingView.taskHeadNotLogin.setVisibility(getLoginInfo() != null ? View.GONE : View.VISIBLE);
        // 统一监听广告播放事件
        Bus.getInstance().addListener(listener);
        // 登录按钮
        bindingView.taskHeadLoginBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("from", "task");
            startActivity(intent);
        });
        // 当前用户ID
        String userId = String.valueOf(getUserInfo() != null ? getUserInfo().getId() : 0);

        // 新人签到激励视频
        bindingView.taskNewSignDayBtn.setOnClickListener(v -> {
            // The tap only proceeds when Util.isFastClick returns true.
            if (Util.isFastClick()) {
                // Either the server flag or the local flag set by message 1 stops a second sign-in
                // ad from loading.
                if (taskIndexBean.isTodaySign() || todaySigned) {
                    return;
                }
                // The fourth argument ("newSign" here, "sign" for regular users below) is the only
                // difference between the two sign-in buttons; the third argument is the ext the
                // Bus listener checks later.
                DJXHolder.INSTANCE.LoadAd(getActivity(), null, "sign", "newSign", userId);
            }
        });

        // 老用户签到激励视频
        bindingView.taskSignDayBtn.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                if (taskIndexBean.isTodaySign() || todaySigned) {
                    return;
                }
                DJXHolder.INSTANCE.LoadAd(getActivity(), null, "sign", "sign", userId);
            }
        });

        // 新人首次现金激励视频播放
        bindingView.taskNewSignDayFirstMoneyBtn.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                // After a successful ad with ext "first", the Bus listener sends message 2, which
                // hides this first-cash block.
                DJXHolder.INSTANCE.LoadAd(getActivity(), null, "first", "first", userId);
            }
        });

        // 老用户连续看剧任务点击
        bindingView.taskButton5.setOnClickListener(v -> {
            // Once today's watching goal is reported complete, the button does nothing.
            if (taskIndexBean.getContinueAward().isTodayComplete()) {
                return;
            }
            //跳转到视频频道
            TextView viewById = (TextView) getActivity().findViewById(R.id.lblIndex);
            viewById.performClick();

        });

        // 新用户连续看剧任务点击
        bindingView.taskButton3.setOnClickListener(v -> {
            if (taskIndexBean.getContinueAward().isTodayComplete()) {
                return;
            }
            //跳转到视频频道
            TextView viewById = (TextView) getActivity().findViewById(R.id.lblIndex);
            viewById.performClick();
        });

        // Runs last so every listener is in place before task data can arrive.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // queryTaskIndex delivers a TaskIndexBean to OnSuccess, which stores it and sends message
        // 0.
        presenter = new TaskPresenter(this);
        presenter.queryTaskIndex();
        // The adapter starts with the empty list; the code 0 branch fills it when the user is new.
        initSignDay();
    }

    /**
     * 首次7天签到数据（新人任务专享）
     */
    RecyclerAdapter<SignDayInfo> signDayAdapter;

    private void initSignDay() {
        // bindView picks the icon from Status: 1 gives cpa, 0 gives cpb, and any other value gives
        // cpd. It then fills the count and day text, and item taps are a no-op.
        signDayAdapter = new RecyclerAdapter<SignDayInfo>(signDayInfoList, getContext(), R.layout.sign_day_item) {

            @Override
            public void bindView(RecyclerView.ViewHolder holder, SignDayInfo signDayInfo) {
                int img = signDayInfo.Status == 1 ? R.drawable.cpa : signDayInfo.Status == 0 ? R.drawable.cpb : R.drawable.cpd;
                RecylerHolder holder1 = (RecylerHolder) holder;
                holder1.setImageResource(R.id.sign_day_item_img, img);
                holder1.setText(R.id.sign_day_item_count, String.valueOf(signDayInfo.Count));
                holder1.setText(R.id.sign_day_item_day_count, signDayInfo.Day);
                holder1.setItemOnClickListener(v -> {
                });

            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder viewHolder) {

            }
        };
        // Keeps the adapter from adding a footer row to this horizontal sign-day strip.
        signDayAdapter.isShowFooter = false;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.taskSignDay.setLayoutManager(layoutManager);
        bindingView.taskSignDay.setAdapter(signDayAdapter);
    }

    /**
     * 新用户
     */
    private void initStepView(String[] step1, String[] des1, int current) {

        // Draws the new-user step bar (steps1): step1 holds the day labels, des1 the reward
        // counts, and current marks the highlighted position. It is styled exactly like
        // initStepView2, which draws steps2.
        bindingView.steps1.setSteps(step1)
                .setSteps2(des1)
                .setItemClickListener(v -> {

                })
                .setStepPadding(80)
                .setAnimationType(StepsView.AnimationType.None)
                .setTextMarginTop(50f)
                .setStepsColor(Color.parseColor("#BEBEBE"))
                .setProgressColor(Color.parseColor("#FD443C"))
                .setCurrentColor(Color.parseColor("#FD443C"))
                .setAnimationColor(Color.WHITE)
                .setTextMaxLine(1)
                .setCurrentPosition(current)
                .setLineHeight(1f)
                .setCircleRadius(6f)
                .setTextSize(10)
                .drawSteps();
    }

    /**
     * 老用户
     */
    private void initStepView2(String[] step1, String[] des1, int current) {

        // Same styling as initStepView, but it draws the regular-user bar steps2.
        bindingView.steps2.setSteps(step1)
                .setSteps2(des1)
                .setItemClickListener(v -> {

                })
                .setStepPadding(80)
                .setAnimationType(StepsView.AnimationType.None)
                .setTextMarginTop(50f)
                .setStepsColor(Color.parseColor("#BEBEBE"))
                .setProgressColor(Color.parseColor("#FD443C"))
                .setCurrentColor(Color.parseColor("#FD443C"))
                .setAnimationColor(Color.WHITE)
                .setTextMaxLine(1)
                .setCurrentPosition(current)
                .setLineHeight(1f)
                .setCircleRadius(6f)
                .setTextSize(10)
                .drawSteps();
    }

    /**
     * A Handler built without a Looper argument is bound to the creating thread's Looper, so every
     * refresh below runs on the thread that created the fragment, whoever sends the message.
     */
    private final Handler initHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Code 0 redraws everything from the current taskIndexBean and the cached user info.
            if (msg.what == 0) {
                //更新用户信息
                bindingView.taskHeadTotalCount.setText(String.valueOf(getUserInfo() != null ? getUserInfo().getScore() : 0));
                bindingView.taskHeadTotalMoney.setText(String.valueOf(getUserInfo() != null ? getUserInfo().getMoney() : 0));
                //更新签到数据
                isNewUser = taskIndexBean.isNew();
                // 展开相应的新手任务或者老手任务
                bindingView.taskContentNewUser.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
                bindingView.taskContent.setVisibility(isNewUser ? View.GONE : View.VISIBLE);
                // 如果今天已签到，签到按钮都显示明日再来
                if (taskIndexBean.isTodaySign()) {
                    bindingView.taskNewSignDayBtn.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                    bindingView.taskNewSignDayBtn.setText("明日再来");
                    bindingView.taskNewSignDayBtn.setTextColor(getResources().getColor(R.color.orange));
                    bindingView.taskSignDayBtn.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                    bindingView.taskSignDayBtn.setText("明日再来");
                    bindingView.taskSignDayBtn.setTextColor(getResources().getColor(R.color.orange));
                }
                if (isNewUser) {
                    //更新新用户签到数据
                    signDayInfoList = taskIndexBean.getNewUser().getSignDay().getList();
                    if (!signDayInfoList.isEmpty()) {
                        if (signDayAdapter != null) {
                            // 加载状态 1、3 时切换为 2，否则刷新数据
                            if (signDayAdapter.getLoadState() == 1) {
                                signDayAdapter.setLoadState(2);
                            } else {
                                if (signDayAdapter.getLoadState() != 3) {
                                    signDayAdapter.setDatas(signDayInfoList);
                                } else {
                                    signDayAdapter.setLoadState(2);
                                }
                            }

                        } else {
                            signDayAdapter.setDatas(signDayInfoList);
                        }
                        bindingView.taskNewSignDayCount.setText(String.valueOf(taskIndexBean.getNewUser().getSignDay().getTotalPoint()));
                        // Parses registerTime as yyyy-MM-dd and shows the register day and the day
                        // six later as MM/dd, which makes a seven-day window. Calendar.add rolls
                        // across months, so registering on the 28th of a 30-day month ends on the
                        // 4th of the next month.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd");
                        try {
                            Date date = sdf.parse(taskIndexBean.getNewUser().getRegisterTime());
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.add(Calendar.DATE, 6);

                            bindingView.taskNewSignDayTip.setText(sdf2.format(date) + " - " + sdf2.format(calendar.getTime()) + "登录领取");
                        } catch (ParseException e) {
                            // If parsing fails, the error is only logged and the tip keeps its
                            // previous text.
                            Log.e(TAG, "handleMessage: ", e);
                        }
                    }
                    // 现金
                    bindingView.taskContentNewUserFirstMoneyView.setVisibility(taskIndexBean.getNewUser().getFirstMoney() > 0 ? View.VISIBLE : View.GONE);
                    bindingView.taskContentNewUserFirstMoney.setVisibility(taskIndexBean.getNewUser().getFirstMoney() > 0 ? View.VISIBLE : View.GONE);
                    if (taskIndexBean.getNewUser().getFirstMoney() > 0) {
                        bindingView.taskNewSignDayFirstMoney.setText(String.valueOf(taskIndexBean.getNewUser().getFirstMoney()));
                        bindingView.taskNewSignDayFirstMoneyTip.setText(String.format("新人%s元见面礼", taskIndexBean.getNewUser().getFirstMoney()));
                        bindingView.taskNewSignDayFirstMoneyTip2.setText(String.format("点击领取%s元现金红包", taskIndexBean.getNewUser().getFirstMoney()));
                    }

                    // Steps are drawn only when the continue-award list has entries; otherwise the
                    // step bar, counter and button keep their previous state.
                    if (!taskIndexBean.getContinueAward().getList().isEmpty()) {
                        List<String> stepsVal1 = new ArrayList<>();
                        List<String> stepsVal2 = new ArrayList<>();
                        int position = -1;
                        // dayCount is both the highlighted step position and, below, the index
                        // into the award list.
                        int dayCount = taskIndexBean.getContinueAward().getDayCount();
                        for (int i = 0; i < taskIndexBean.getContinueAward().getList().size(); i++) {
                            ContinueAwardInfo continueAwardInfo = taskIndexBean.getContinueAward().getList().get(i);
                            if (continueAwardInfo.Status == 1) {
                                position = i;
                            }
                            // Each step label is "第{Id}天", and the second row shows that entry's
                            // Count.
                            stepsVal1.add("第" + continueAwardInfo.Id + "天");
                            stepsVal2.add(String.valueOf(continueAwardInfo.Count));
                        }
                        initStepView(stepsVal1.toArray(new String[0]), stepsVal2.toArray(new String[0]), dayCount);
                        // 累计视频
                        bindingView.taskNewContinueCount.setText(String.valueOf(taskIndexBean.getContinueAward().getTotalCount()));

                        // A dayCount of -1 falls back to the first entry. For example, a dayCount
                        // of 2 picks the third entry and the tip shows its Count. Any other value
                        // must be within the list size.
                        ContinueAwardInfo cai = taskIndexBean.getContinueAward().getList().get(dayCount != -1 ? dayCount : 0);
                        bindingView.taskNewContinueTip.setText("看剧" + taskIndexBean.getContinueAward().getMinute() + "分钟得" + cai.Count + app.getSiteConfig().getCurrencyName());
                        // The button text reflects isTodayComplete, the same flag the taskButton3
                        // click handler checks.
                        if (taskIndexBean.getContinueAward().isTodayComplete()) {
                            bindingView.taskButton3.setText("  已完成  ");
                        } else {
                            bindingView.taskButton3.setText("  去看剧  ");
                        }
                    }


                } else {
                    //更新老用户签到数据
                    bindingView.taskSignDayTip.setText("签到领" + app.getSiteConfig().getCurrencyName());
                    bindingView.taskSignDayTip2.setText("每日签到赠送" + app.getSiteConfig().getCurrencyName());
                    bindingView.taskSignDayCount.setText(String.valueOf(taskIndexBean.getSignDay8Count()));
                    if (!taskIndexBean.getContinueAward().getList().isEmpty()) {
                        List<String> stepsVal1 = new ArrayList<>();
                        List<String> stepsVal2 = new ArrayList<>();
                        int position = -1;
                        int dayCount = taskIndexBean.getContinueAward().getDayCount();
                        for (int i = 0; i < taskIndexBean.getContinueAward().getList().size(); i++) {
                            ContinueAwardInfo continueAwardInfo = taskIndexBean.getContinueAward().getList().get(i);
                            if (continueAwardInfo.Status == 1) {
                                position = i;
                            }
                            stepsVal1.add("第" + continueAwardInfo.Id + "天");
                            stepsVal2.add(String.valueOf(continueAwardInfo.Count));
                        }
                        // The same step data as the new-user branch is built here, but it feeds
                        // steps2.
                        initStepView2(stepsVal1.toArray(new String[0]), stepsVal2.toArray(new String[0]), dayCount);
                        // 累计视频
                        bindingView.taskContinueCount.setText(String.valueOf(taskIndexBean.getContinueAward().getTotalCount()));
                        bindingView.taskContinueTip.setText("每天连续看剧" + taskIndexBean.getContinueAward().getMinute() + "分钟，获得高额奖励");
                        if (taskIndexBean.getContinueAward().isTodayComplete()) {
                            bindingView.taskButton5.setText("  已完成  ");
                        } else {
                            bindingView.taskButton5.setText("  去看剧  ");
                        }
                    }

                }
            }
            // Code 1 sets the local signed flag and greys out both buttons, matching the look used
            // when the server already reports today's sign-in.
            if (msg.what == 1) {
                todaySigned = true;
                bindingView.taskNewSignDayBtn.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                bindingView.taskNewSignDayBtn.setText("明日再来");
                bindingView.taskNewSignDayBtn.setTextColor(getResources().getColor(R.color.orange));
                bindingView.taskSignDayBtn.setBackground(getResources().getDrawable(R.drawable.shape_gray4));
                bindingView.taskSignDayBtn.setText("明日再来");
                bindingView.taskSignDayBtn.setTextColor(getResources().getColor(R.color.orange));
            }

            // Code 2 hides only the first-cash views; the rest of the new-user block is untouched.
            if (msg.what == 2) {
                // 现金
                bindingView.taskContentNewUserFirstMoneyView.setVisibility(View.GONE);
                bindingView.taskContentNewUserFirstMoney.setVisibility(View.GONE);
            }
            // Every message, whatever its code, ends by switching to the content view.
            showContentView();
        }
    };

    @Override
    public void ShowLoading(String message) {
        // Each call creates a new dialog and overwrites the previous reference.
        progressDialog = ProgressDialog.show(getActivity(), "", message);
    }

    @Override
    public void HideLoading() {
        progressDialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void OnSuccess(Object result) {
        // The dialog is dismissed before the result is dispatched by type.
        HideLoading();
        if (result instanceof TaskIndexBean) {
            taskIndexBean = (TaskIndexBean) result;
            this.initHandler.sendEmptyMessage(0);
        }
        // A Map result must contain "key": "newSignDay" leads to message 1, "firstMoney" to
        // message 2, and any map shows the success toast.
        if (result instanceof Map) {
            Map<String, String> value = (Map<String, String>) result;
            if (value.get("key").equals("newSignDay")) {
                this.initHandler.sendEmptyMessage(1);
            }
            if (value.get("key").equals("firstMoney")) {
                this.initHandler.sendEmptyMessage(2);
            }
            ToastUtil.showToast(getActivity(), "领取成功");
        }
    }

    @Override
    public void OnFail(Object result) {
        HideLoading();
        // The failure payload is cast to String and shown directly as the toast text.
        ToastUtil.showToast(getActivity(), (String) result);
    }

    @Override
    public void OnError(Throwable e) {
        HideLoading();
        Log.e(TAG, "OnError: ", e);
        ToastUtil.showToast(getActivity(), "网络异常，请稍后重试");
        // Shows the content view so the screen does not stay in its loading state after a network
        // error.
        showContentView();
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_task;
    }

    /**
     * 激励视频播放监听
     */
    private final IBusListener listener = busEvent -> {
        // Only successful AdCompleteEvents trigger a refresh. ext must be non-null: "first" maps
        // to code 2 and any other value to code 1.
        if (busEvent instanceof AdCompleteEvent) {
            Log.d(TAG, "IBusListener: 111");
            AdCompleteEvent event = (AdCompleteEvent) busEvent;
            if (event.isSuccess) {
                Log.d(TAG, "IBusListener: 222");
                //回调到主线程更新UI
                initHandler.sendEmptyMessage(event.ext.equals("first") ? 2 : 1);
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // presenter is created in initView, so a refresh here depends on initView having run.
        if (!hidden) {
            // 刷新任务数据
            presenter.queryTaskIndex();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the addListener call in initView, so the Bus stops calling into a destroyed
        // fragment.
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
    }
}
