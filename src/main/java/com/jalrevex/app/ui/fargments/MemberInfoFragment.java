/*
 * Shows the signed-in user's profile page: avatar, nickname, user id, level texts, a three-column
 * grid of watch history, and buttons that open other screens. Results from the user presenter and
 * the history presenter come back through the UserContract.View callbacks. OnSuccess stores them,
 * then posts a code to reLoadHandler, which makes every view change: 0 redraws the header from
 * getUserInfo(), 1 hands loaded history to the adapter, and 2 clicks the lblIndex view of the host
 * activity. The header is refreshed when the fragment is shown again, when the bus reports a
 * successful MainActivityResumeEvent, and after an edit screen returns.
 */
package com.jalrevex.app.ui.fargments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseFragment;
import com.jalrevex.app.databinding.FragmentMemberInfoBinding;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.event.MainActivityResumeEvent;
import com.jalrevex.app.mvp.contract.CsjContract;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.CsjPresenter;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.ui.BookShelfActivity;
import com.jalrevex.app.ui.CashPayActivity;
import com.jalrevex.app.ui.CollectActivity;
import com.jalrevex.app.ui.CsjVideoActivity;
import com.jalrevex.app.ui.CustomerServicesActivity;
import com.jalrevex.app.ui.EditMemberActivity;
import com.jalrevex.app.ui.LevelDescActivity;
import com.jalrevex.app.ui.LoginActivity;
import com.jalrevex.app.ui.MyTeamActivity;
import com.jalrevex.app.ui.PointRankActivity;
import com.jalrevex.app.ui.PointRecordActivity;
import com.jalrevex.app.ui.PopularizeActivity;
import com.jalrevex.app.ui.WebPageActivity;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.GlideUtil;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MemberInfoFragment extends BaseFragment<FragmentMemberInfoBinding> implements UserContract.View {
    private static final String TAG = "MemberInfoFragment";
    /**
     * Request codes that onActivityResult matches to decide which extras to read.
     */
    private final int REQUEST_EDIT = 1;
    private final int REQUEST_BIND = 2;
    private RecyclerAdapter<DJXDrama> videoAdapter;
    /**
     * History items handed to the adapter in initCsjHistory; OnSuccess appends each loaded batch
     * here before posting code 1.
     */
    private final List<DJXDrama> data = new ArrayList<>();
    private final boolean isGoLogin = true;
    UserContract.Presenter presenter;
    CsjContract.Presenter csjPresenter;
    LoadingPopupView loadingPopup;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so view
     * updates posted from callbacks run there in arrival order.
     */
    private final Handler reLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the fragment has been detached changes nothing.
            if (getActivity() == null) return;
            // Code 0 rebuilds the header entirely from the user info cached on App.
            if (msg.what == 0) {
                //加载头像
                String avatar = getUserInfo().getAvatar();
                // An empty avatar string is replaced by a fixed default image so Glide always gets
                // a URL.
                if (avatar.isEmpty()) {
                    avatar = "https://app.example/images/favicon.png";
                }
                // A popStatus of exactly 1 shows the team and share entries and the team block,
                // and hides rank. Any other value hides team and share, shows rank, and swaps the
                // block title for the level-up link. The point entry is visible in both cases.
                if (getUserInfo().getPopStatus() != 1) {
                    bindingView.memberInfoHeadTeam.setVisibility(View.GONE);
                    bindingView.memberInfoHeadShare.setVisibility(View.GONE);
                    bindingView.memberInfoHeadRank.setVisibility(View.VISIBLE);
                    bindingView.memberInfoHeadPoint.setVisibility(View.VISIBLE);
                    bindingView.memberInfoHeadBlock2.setVisibility(View.GONE);
                    bindingView.memberInfoHeadBlock2Title.setText("您未开通我的团队");
                    bindingView.memberInfoHeadBlock2LevelUp.setVisibility(View.VISIBLE);
                } else {
                    bindingView.memberInfoHeadTeam.setVisibility(View.VISIBLE);
                    bindingView.memberInfoHeadShare.setVisibility(View.VISIBLE);
                    bindingView.memberInfoHeadRank.setVisibility(View.GONE);
                    bindingView.memberInfoHeadPoint.setVisibility(View.VISIBLE);
                    bindingView.memberInfoHeadBlock2Title.setText("我的团队");
                    bindingView.memberInfoHeadBlock2LevelUp.setVisibility(View.GONE);
                    bindingView.memberInfoHeadBlock2.setVisibility(View.VISIBLE);
                }
                GlideUtil.showWithUrlCircle(avatar, bindingView.memberInfoHeadImg);
                // An empty nickname shows a placeholder; onActivityResult refuses to copy that
                // same placeholder back.
                bindingView.memberInfoHeadNn.setText(getUserInfo().getNickname().equals("") ? "[未设置昵称]" : getUserInfo().getNickname() + "");
                bindingView.memberInfoHeadBind.setText("用户ID:" + getUserInfo().getId());
                // There is no else branch, so an empty level name keeps whatever text and
                // visibility the view already had.
                if (getUserInfo().getLevelName() != null && !getUserInfo().getLevelName().isEmpty()) {
                    bindingView.memberInfoHeadLevelName.setVisibility(View.VISIBLE);
                    bindingView.memberInfoHeadLevelName.setText("我的身份:" + getUserInfo().getLevelName());
                }
                if (getUserInfo().getLevelTip() != null && !getUserInfo().getLevelTip().isEmpty()) {
                    bindingView.memberInfoHeadLevelTip.setVisibility(View.VISIBLE);
                    bindingView.memberInfoHeadLevelTip.setText(getUserInfo().getLevelTip());
                } else {
                    bindingView.memberInfoHeadLevelTip.setVisibility(View.GONE);
                    bindingView.memberInfoHeadLevelTip.setText("");
                }
                // Every code-0 refresh with a non-empty money tip opens this dialog again. The
                // final true argument hides the cancel button, so only a confirm button with no
                // listener is shown.
                if (getUserInfo().getLevelMoneyTip() != null && !getUserInfo().getLevelMoneyTip().isEmpty()) {
                    new XPopup.Builder(getActivity())
                            .hasNavigationBar(true)
                            .hasBlurBg(true)
                            .asConfirm("提示", getUserInfo().getLevelMoneyTip(), "", "确认", null, null, true)
                            .show();
                }
                if (getUserInfo().getLevelTip() != null && !getUserInfo().getLevelTip().isEmpty()) {
                    bindingView.memberInfoHeadLevelTip.setVisibility(View.VISIBLE);
                    bindingView.memberInfoHeadLevelTip.setText(getUserInfo().getLevelTip());
                }
            }
            // Code 1 is ignored while the list is empty. If the adapter is in LOADING or
            // LOADING_END, it is moved to LOADING_COMPLETE; otherwise the whole list is set as its
            // data.
            if (msg.what == 1) {
                if (data.size() > 0) {
                    if (videoAdapter != null && videoAdapter.getLoadState() == videoAdapter.LOADING) {
                        videoAdapter.setLoadState(videoAdapter.LOADING_COMPLETE);
                    } else if (videoAdapter != null && videoAdapter.getLoadState() == videoAdapter.LOADING_END) {
                        videoAdapter.setLoadState(videoAdapter.LOADING_COMPLETE);
                    } else {
                        videoAdapter.setDatas(data);
                    }
                }
            }
            // Code 2 is posted when there is no login or user info, or when the session has
            // expired.
            if (msg.what == 2) {
                ((TextView) getActivity().findViewById(R.id.lblIndex)).performClick();
            }
        }
    };

    @Override
    protected FragmentMemberInfoBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup root) {
        return FragmentMemberInfoBinding.inflate(inflater, root, false);
    }

    /**
     * Registered in initView and removed in onDestroy; only a MainActivityResumeEvent with
     * isSuccess set triggers a header redraw.
     */
    private final IBusListener mainActivityResumeEvent = event -> {
        if (event instanceof MainActivityResumeEvent) {
            MainActivityResumeEvent messageEvent = (MainActivityResumeEvent) event;
            if (messageEvent.isSuccess) {
                reLoadHandler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * When a hidden fragment becomes visible again, the user info is fetched anew; the reply
     * reaches OnSuccess, which posts code 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.getUserInfo();//用户信息
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing login or a missing user object sends the host activity to the lblIndex view
        // through code 2.
        if (getLoginInfo() == null || getUserInfo() == null) {
            reLoadHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Looks up the platform dimension by name. The lookup yields 0 when the resource is absent,
     * and the height then falls back to 0 so that no padding is added.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    protected void initView() {
        // The presenter must exist here because onHiddenChanged calls it whenever the fragment is
        // shown.
        presenter = new UserPresenter<>(this);
        Bus.getInstance().addListener(mainActivityResumeEvent);
        // Top padding equal to the status bar height keeps the content below the status bar.
        bindingView.memberInfoMain.setPadding(0, getStatusBarHeight(), 0, 0);
        csjPresenter = new CsjPresenter<>(this);
        // The adapter is built before the history request is sent, because the code-1 handler uses
        // videoAdapter.
        initCsjHistory();
        csjPresenter.getHistoryData(1, 3);
        bindingView.memberInfoHeadSet.setOnClickListener(v -> {
            // Each button acts only when Util.isFastClick() returns true. The customer-service
            // button below has no such check.
            if (Util.isFastClick()) {
                // Started for a result with REQUEST_EDIT so the returned nickname or avatar can be
                // shown at once; the settings button below uses plain startActivity and gets
                // nothing back.
                startActivityForResult(new Intent().setClass(getContext(), EditMemberActivity.class), REQUEST_EDIT);
            }
        });
        bindingView.memberInfoHeadImg.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                startActivityForResult(new Intent().setClass(getContext(), EditMemberActivity.class), REQUEST_EDIT);
            }
        });
        bindingView.memberInfoHeadSetting.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                startActivity(new Intent().setClass(getContext(), EditMemberActivity.class));
            }
        });
        bindingView.memberInfoHeadRank.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), PointRankActivity.class));
        });
        bindingView.memberInfoHeadTeam.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), MyTeamActivity.class));
        });
        bindingView.memberInfoHeadPoint.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), PointRecordActivity.class));
        });
        bindingView.memberInfoHeadShare.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), PopularizeActivity.class));
        });
        bindingView.memberInfoBlock314.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), CustomerServicesActivity.class));
        });
        bindingView.memberInfoBlock312.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), WebPageActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://app.example/v/GetHtml/private"));
        });
        bindingView.memberInfoBlock313.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), WebPageActivity.class).putExtra("title", "关于我们").putExtra("url", "https://app.example/v/GetHtml/aboutus"));
        });
        bindingView.memberInfoBlock311.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), WebPageActivity.class).putExtra("title", "用户协议").putExtra("url", "https://app.example/v/GetHtml/agreements"));
        });
        bindingView.memberInfoBlock211.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CollectActivity.class);
                // CollectActivity receives type 1 from this button and type 2 from the next one.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        bindingView.memberInfoBlock212.setOnClickListener(v -> {
            if (Util.isFastClick()) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CollectActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        bindingView.memberInfoBlock213.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), BookShelfActivity.class));
        });
        bindingView.memberInfoBlock214.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), CashPayActivity.class));
        });
        bindingView.memberInfoHeadBlock2LevelUp.setOnClickListener(v -> {
            if (Util.isFastClick())
                startActivity(new Intent(getContext(), LevelDescActivity.class));
        });
        // With both login and user info already cached, the header is drawn at once instead of
        // waiting for a network reply.
        if (getUserInfo() != null && getLoginInfo() != null) {
            reLoadHandler.sendEmptyMessage(0);
        }
        // The tool-settings tip appears only when the app code in the site config is higher than
        // the installed app version.
        if (((App)getActivity().getApplication()).getSiteConfig().getAppVersionInfo().getAppCode() > Util.getAppVersion(getContext())) {
            bindingView.memberToolSettingTip.setVisibility(View.VISIBLE);
        }
    }

    private void initCsjHistory() {
        // Each cell shows the drama title in black and its cover with a corner radius of 20. The
        // type-and-episode tip is filled in, then hidden.
        videoAdapter = new RecyclerAdapter<DJXDrama>(data, getContext(), R.layout.item_video_list) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, DJXDrama obj) {
                RecylerHolder holder2 = (RecylerHolder) holder;
                holder2.setImageLoader(new GlideImageLoader());
                holder2.setText(R.id.item_video_list_title, obj.title);
                holder2.setTextColor(R.id.item_video_list_title, getResources().getColor(R.color.black));
                holder2.setText(R.id.item_video_list_tip, obj.type + "・" + obj.total + "集");
                holder2.setVisibility(R.id.item_video_list_tip, View.GONE);
                holder2.setTextColor(R.id.item_video_list_tip, getResources().getColor(R.color.ksad_gray_9c));
                holder2.setImageResourceRadius(R.id.item_video_list_img, obj.coverImage, 20);
                holder2.setItemOnClickListener(view -> {
                    //进度观看
                    Intent intent = new Intent();
                    intent.setClass(getContext(), CsjVideoActivity.class);
                    // The drama id and index go to CsjVideoActivity so playback opens at that
                    // entry.
                    intent.putExtra("id", obj.id);
                    intent.putExtra("index", obj.index);
                    startActivity(intent);
                });
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder headerViewHolder) {

            }
        };
        // Three columns per row, and the adapter footer is turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        videoAdapter.isShowFooter = false;
        bindingView.fragmentMemberHistory.setLayoutManager(layoutManager);
        bindingView.fragmentMemberHistory.setAdapter(videoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits change nothing; only RESULT_OK results are applied.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT:
                    String nn2 = data.getCharSequenceExtra("nn2").toString();
                    if (nn2 != null && !nn2.isEmpty()) {
                        // The placeholder text is skipped so it never overwrites a real nickname
                        // on screen.
                        if (!nn2.equals("[未设置昵称]")) {
                            bindingView.memberInfoHeadNn.setText(nn2);
                        }
                    }
                    // headimg is parsed as a Uri and read through the ContentResolver. headimg2 is
                    // treated as a file path. If both are present, headimg2 is applied last and
                    // wins.
                    if (data.getCharSequenceExtra("headimg") != null) {
                        Uri headImg = Uri.parse(data.getCharSequenceExtra("headimg").toString());
                        try {
                            // An unreadable Uri is caught and only its stack trace printed; the
                            // old avatar stays.
                            Bitmap bm = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(headImg));
                            bindingView.memberInfoHeadImg.setImageBitmap(bm);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    if (data.getCharSequenceExtra("headimg2") != null) {
                        Bitmap bm = BitmapFactory.decodeFile(data.getCharSequenceExtra("headimg2") + "");
                        bindingView.memberInfoHeadImg.setImageBitmap(bm);
                    }
                    break;
                case REQUEST_BIND:
                    // The gn extra replaces the user-id line with its text.
                    String ggmoney = data.getCharSequenceExtra("gn").toString();
                    bindingView.memberInfoHeadBind.setText(ggmoney);
                    break;
            }
        }
    }

    @Override
    public void ShowLoading(String msg) {
        // The popup is built once and reused. HideLoading clears the field, so the next call after
        // a hide builds a new popup with the new message.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(msg)
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // Dismissal is posted to the UI thread so HideLoading can be called from any thread.
        getActivity().runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object data) {
        // A RequestResultModel whose code is 1 carries history under the list key. Any other
        // object is treated as UserInfo.
        if (data instanceof RequestResultModel) {
            RequestResultModel model = (RequestResultModel) data;
            if (model.getCode() == 1) {
                this.data.addAll((List<DJXDrama>) (model.getData().get("list")));
                reLoadHandler.sendEmptyMessage(1);
            }
        } else {
            App app = (App) getActivity().getApplication();
            UserInfo info = (UserInfo) data;
            // The token becomes the login info and the user is cached on App. Both are then
            // written as JSON to the loginData and userData preferences, so they can be restored
            // later.
            app.setLoginInfo(info.getToken());
            app.setUserInfo(info);
            try {
                SpUtils.putString(App.getAppContext(), "loginData", app.getUserInfo().getToken().toJson());
                SpUtils.putString(App.getAppContext(), "userData", app.getUserInfo().toJson());
                // Reward and ad-watch counts are copied into static fields on App. Any exception
                // in this block is swallowed, so code 0 is still posted.
                App.upAwardCount = app.getUserInfo().getUserStatusInfo().getUpAwardCount();
                App.watchAdCount = app.getUserInfo().getUserStatusInfo().getWatchAdCount();
            } catch (Exception ex) {
            }
            reLoadHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void OnFail(Object data) {
        // Only this exact expiry message is handled. It clears the cached and stored session,
        // opens LoginActivity with signOut set, posts code 2 and shows a warning toast.
        if (data.equals("当前未登录或以过期")) {
            App app = (App) getActivity().getApplication();
            app.setUserInfo(null);
            app.setLoginInfo(null);
            SpUtils.putString(getActivity(), "loginData", null);
            SpUtils.putString(getActivity(), "userData", null);
            startActivity(new Intent().setClass(getActivity(), LoginActivity.class).putExtra("signOut", true));
            reLoadHandler.sendEmptyMessage(2);
            ToastUtil.WarningToast("当前未登录或以过期,请重新登录");
        }
    }

    @Override
    public void OnError(Throwable error) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_member_info;
    }

    @Override
    public void onDestroy() {
        // Removing the listener balances addListener in initView, so the bus stops calling this
        // fragment once it is destroyed.
        Bus.getInstance().removeListener(mainActivityResumeEvent);
        super.onDestroy();
    }
}
