/*
 * Hosts the app's bottom-tab home screen, swapping seven content fragments in one container and
 * keeping the user profile fresh. initView checks the remote version, starts the heartbeat,
 * recovers restored fragments and opens the first tab by simulating a button click, so every tab
 * switch goes through mainButtonOnClick. Each fragment is created on its first selection and
 * afterwards only hidden or shown, so it keeps its state. onResume asks UserPresenter for user
 * info when signed in, and the OnSuccess and OnFail callbacks broadcast a MainActivityResumeEvent.
 * A back press exits only when repeated within two seconds.
 */
package com.jalrevex.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityMainBinding;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.MainActivityResumeEvent;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.ui.fargments.BookFragment;
import com.jalrevex.app.ui.fargments.MainFragment;
import com.jalrevex.app.ui.fargments.MemberInfoFragment;
import com.jalrevex.app.ui.fargments.RecommendVideoFragment;
import com.jalrevex.app.ui.fargments.ShareFragment;
import com.jalrevex.app.ui.fargments.TaskFragment;
import com.jalrevex.app.ui.fargments.VideoFragment;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements UserContract.View<UserInfo> {
    private static final String TAG = "MainActivity";
    MainFragment mainFragment;
    RecommendVideoFragment recommendVideoFragment;
    VideoFragment videoFragment;
    BookFragment bookFragment;
    MemberInfoFragment memberFragment;
    ShareFragment shareFragment;
    TaskFragment taskFragment;
    /**
     * Screen-on lock held only while the activity is in the foreground: acquired in onResume and
     * released in onPause.
     */
    private PowerManager.WakeLock wakeLock;
    private FragmentManager fragmentManager;
    // 是否已经登录
    private boolean isLogin;
    /**
     * Static, so the double-back-to-exit state is shared by every instance of this activity and
     * survives recreation.
     */
    private static Timer exitTimer = null;
    private static boolean isExit = false;// 是否退出应用
    private Handler handler = null;
    UserContract.Presenter iPresenter;
    /**
     * Built on the first ShowLoading and set back to null by HideLoading, so the next ShowLoading
     * builds a fresh popup with the new message.
     */
    LoadingPopupView loadingPopup = null;
    private String loginDataStr;
    private String userDataStr;

    @Override
    protected ActivityMainBinding onCreateViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 19) {
            // 只有4.4及以上版本才允许
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        App app = (App) getApplication();
        // A newer version in the site config (for example config code 12 against installed 11)
        // turns off the main ad flag, shows the settings tip and opens the download prompt over
        // this screen.
        if (app.getSiteConfig().getAppVersionInfo().getAppCode() > Util.getAppVersion(this)) {
            App.isLoadMainAd = false;
            bindingView.memberToolSettingTip.setVisibility(View.VISIBLE);
            Intent intent = new Intent(this, DownTipActivity.class);
            startActivity(intent);
        }
        //启动心跳
        app.startHeartBeatTimer();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Reference-counted by default, so each acquire in onResume must be matched by the release
        // in onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Jslm::MainWakeLockTag");

        // Created before the first performClick below, because opening the My tab can later lead
        // to user info requests through this presenter.
        iPresenter = new UserPresenter(MainActivity.this);
        fragmentManager = getSupportFragmentManager();
        // Pick up fragments the manager restored after recreation so they are hidden and reused.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof MainFragment) mainFragment = (MainFragment) f;
            else if (f instanceof RecommendVideoFragment) recommendVideoFragment = (RecommendVideoFragment) f;
            else if (f instanceof VideoFragment) videoFragment = (VideoFragment) f;
            else if (f instanceof BookFragment) bookFragment = (BookFragment) f;
            else if (f instanceof MemberInfoFragment) memberFragment = (MemberInfoFragment) f;
            else if (f instanceof ShareFragment) shareFragment = (ShareFragment) f;
            else if (f instanceof TaskFragment) taskFragment = (TaskFragment) f;
        }
        bindingView.lblIndex.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblMy.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblRecommend.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblVideo.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblBook.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblTask.setOnClickListener(this::mainButtonOnClick);
        bindingView.imgShare.setOnClickListener(this::mainButtonOnClick);
        bindingView.imgShare2.setOnClickListener(this::mainButtonOnClick);
        // Both the stored login and user info must be present; either one missing counts as signed
        // out.
        isLogin = getLoginInfo() != null && getUserInfo() != null;
        Intent intent = getIntent();
        // 如果不是从登陆界面起来的，则还是放首页
        if (intent.getStringExtra("loginTo") != null) {
            if (Objects.equals(intent.getStringExtra("loginTo"), "user"))
                bindingView.lblMy.performClick();
            else
                bindingView.lblTask.performClick();
        } else {
            bindingView.lblIndex.performClick();
        }
        // An empty listener makes the container clickable, so taps on it are consumed here and do
        // not fall through to views beneath it.
        bindingView.mainContent.setOnClickListener((event) -> {
        });
        setNoToolBar();
        // Shown only when the config gives a positive award, this is the first run, and the award
        // has not been claimed yet.
        if (app.getSiteConfig().getFirstRunAppAward() > 0 && App.isFirstRun && !App.isGetFirstRunAward) {
            //只要是第一次启动，弹出首次红包
            Intent intentRed = new Intent(MainActivity.this, DialogRedPacket.class);
            startActivity(intentRed);
        }
    }

    //按钮切换
    public void mainButtonOnClick(View view) {
        // Shared handler for all bottom buttons. The My tab opens only for a signed-in user. A
        // visitor's tap that Util.isFastClick() lets through opens LoginActivity; a faster one does
        // nothing.
        boolean next = true;
        if (view.getId() == R.id.lblMy) {
            // Re-read on every My tap, because the login state can change while this activity
            // stays alive.
            isLogin = getLoginInfo() != null && getUserInfo() != null;
            if (com.jalrevex.app.utils.Util.isFastClick()) {
                if (!isLogin) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    next = false;
                } else {
                    next = true;
                }
            } else {
                // Tapping My when Util.isFastClick() is false switches tabs for a signed-in user
                // and does nothing otherwise.
                next = isLogin;
            }
        }
        if (next) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Everything is hidden first and only the chosen fragment is shown, so exactly one tab
            // is visible after commit.
            hideAllFragment(transaction);
            clearSelected();
            switch (view.getId()) {
                case R.id.lblMy: {
                    // The field is null both before the first visit and when no fragment was
                    // restored, so add runs at most once per fragment per instance and show
                    // handles every later visit.
                    if (memberFragment == null) {
                        transaction.add(R.id.main_content, memberFragment = new MemberInfoFragment());
                    } else {
                        transaction.show(memberFragment);
                    }

                    break;
                }
                case R.id.lblIndex: {
                    if (mainFragment == null) {
                        transaction.add(R.id.main_content, mainFragment = new MainFragment());
                    } else {
                        transaction.show(mainFragment);
                    }
                    break;
                }
                case R.id.lblRecommend: {
                    if (recommendVideoFragment == null) {
                        transaction.add(R.id.main_content, recommendVideoFragment = new RecommendVideoFragment(), "recommendVideo");
                    } else {
                        transaction.show(recommendVideoFragment);
                    }
                    break;
                }
                case R.id.lblVideo: {
                    if (videoFragment == null) {
                        transaction.add(R.id.main_content, videoFragment = new VideoFragment(), "video");
                    } else {
                        transaction.show(videoFragment);
                    }
                    break;
                }
                case R.id.lblBook: {
                    if (bookFragment == null) {
                        transaction.add(R.id.main_content, bookFragment = new BookFragment());
                    } else {
                        transaction.show(bookFragment);
                    }
                    break;
                }
                case R.id.lblTask: {
                    if (taskFragment == null) {
                        transaction.add(R.id.main_content, taskFragment = new TaskFragment());
                    } else {
                        transaction.show(taskFragment);
                    }
                    break;
                }
                // Both share buttons lead to the same single ShareFragment instance.
                case R.id.imgShare:
                case R.id.imgShare2: {
                    if (shareFragment == null) {
                        transaction.add(R.id.main_content, shareFragment = new ShareFragment());
                    } else {
                        transaction.show(shareFragment);
                    }
                    break;
                }
            }
            transaction.commit();
            // The clicked view's selected state drives the tab highlight after clearSelected has
            // reset the others.
            setSelected(view.getId());
        }
    }

    // 设置选中后的视觉效果
    private void setSelected(int id) {
        findViewById(id).setSelected(true);
    }

    // 清除选中效果
    private void clearSelected() {
        bindingView.lblIndex.setSelected(false);
        bindingView.lblRecommend.setSelected(false);
        bindingView.lblVideo.setSelected(false);
        bindingView.lblBook.setSelected(false);
        bindingView.lblMy.setSelected(false);
        bindingView.lblTask.setSelected(false);
    }

    // 隐藏所有fragment
    private void hideAllFragment(FragmentTransaction transaction) {
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (recommendVideoFragment != null) {
            transaction.hide(recommendVideoFragment);
        }
        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }
        if (bookFragment != null) {
            transaction.hide(bookFragment);
        }
        if (memberFragment != null) {
            transaction.hide(memberFragment);
        }
        if (shareFragment != null) {
            transaction.hide(shareFragment);
        }
        if (taskFragment != null) {
            transaction.hide(taskFragment);
        }
    }


    @Override
    public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            // First press: arm the flag and start a fresh timer, cancelling any earlier one, so
            // the two-second window always counts from the latest first press. For example,
            // presses at 0 s and 1.5 s exit the app, but presses at 0 s and 2.5 s only show the
            // toast again.
            if (!isExit) {
                isExit = true;
                if (exitTimer != null) {
                    exitTimer.cancel();
                }
                exitTimer = new Timer();
                ToastUtil.InfoToast("再按一次退出程序");
                exitTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread and only clears the flag.
                        isExit = false;
                    }
                }, 2000);// 2秒内没有再次按下返回键，则重置退出标记
            } else {
                finish();
                // Ends the whole process, not just this activity, so any other open activities go
                // with it.
                System.exit(0);// 否则退出程序
            }
            // The back key is consumed in both branches, so the default back handling never runs
            // here.
            return true;
        }
        return super.onKeyUp(paramInt, paramKeyEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = getLoginInfo() != null && getUserInfo() != null;
        // Signed-in users get fresh user info on each return to this screen; the reply arrives in
        // OnSuccess or OnFail.
        if (isLogin) {
            // 登陆成功则刷新用户信息
            iPresenter.getUserInfo();
        }
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

    @Override
    public void ShowLoading(String msg) {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(MainActivity.this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(msg)
                    .show();
        } else {
            // Reuses the existing popup, which keeps the message it was built with; msg is ignored
            // here.
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // Posted to the UI thread so presenter callbacks can call this from a background thread.
        this.runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });

    }

    @Override
    public void OnError(Throwable t) {

        // Only dismisses the popup; unlike OnFail, no MainActivityResumeEvent is sent on an error.
        HideLoading();
    }

    @Override
    public void OnSuccess(Object data) {
        HideLoading();
        // The fetched user is stored app-wide first, and only then announced on the bus, so
        // listeners that read App see the new data.
        if (data instanceof UserInfo) {
            App application = (App) getApplication();
            application.setUserInfo((UserInfo) data);
            Bus.getInstance().sendEvent(new MainActivityResumeEvent(true, (UserInfo) data));
        }
    }

    @Override
    public void OnFail(Object data) {
        HideLoading();
        Bus.getInstance().sendEvent(new MainActivityResumeEvent(false, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
