/*
 * Hosts the bottom navigation: each tab label or share image switches one shared container to a
 * single fragment, creating it on first use and hiding the others. initView first adopts fragments
 * the FragmentManager restored, then restores a saved session from the SpUtils keys written at
 * login, then selects a starting tab from the loginTo extra by simulating a click. The member tab
 * needs a session: without one, a tap can open LoginActivity instead. A screen wake lock is held
 * between onResume and onPause, and a second Back press within two seconds ends the process.
 */
package com.brirotix.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brirotix.app.R;
import com.brirotix.app.application.App;
import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityMainBinding;
import com.brirotix.app.entity.MemberInfo;
import com.brirotix.app.entity.Token;
import com.brirotix.app.entity.UserInfo;
import com.brirotix.app.mvp.contract.MemberContract;
import com.brirotix.app.ui.fargments.BookFragment;
import com.brirotix.app.ui.fargments.MainFragment;
import com.brirotix.app.ui.fargments.MemberInfoFragment;
import com.brirotix.app.ui.fargments.RecommendVideoFragment;
import com.brirotix.app.ui.fargments.ShareFragment;
import com.brirotix.app.ui.fargments.TaskFragment;
import com.brirotix.app.ui.fargments.VideoFragment;
import com.brirotix.app.utils.SpUtils;
import com.brirotix.app.utils.Util;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements MemberContract.View<MemberInfo> {
    private static final String TAG = "MainActivity";
    /**
     * Set only in initView, when a session is already active or is restored from storage.
     */
    private boolean isLogin;

    @Override
    protected ActivityMainBinding onCreateViewBinding() {
        Log.d(TAG, "onCreateViewBinding: ");
        return ActivityMainBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        PowerManager powerManager = (PowerManager)(this.getSystemService(Context.POWER_SERVICE));
        // FULL_WAKE_LOCK keeps the screen fully lit while held; the acquire in onResume and the
        // release in onPause must stay paired, one release for each acquire.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Jslm::MainWakeLockTag");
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
        // All tab views share one handler that branches on the id of the clicked view.
        bindingView.lblIndex.setOnClickListener(this::mainButtonOnClick);

        bindingView.lblMy.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblRecommend.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblVideo.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblBook.setOnClickListener(this::mainButtonOnClick);
        bindingView.lblTask.setOnClickListener(this::mainButtonOnClick);
        bindingView.imgShare.setOnClickListener(this::mainButtonOnClick);
        bindingView.imgShare2.setOnClickListener(this::mainButtonOnClick);
        // Restore the saved login session if none is active
        if (getLoginInfo() == null) {
            loginDataStr = SpUtils.getString(this, "loginData");
            userDataStr  = SpUtils.getString(this, "userData");
            // Both stored strings must be non-empty; if only one is present, nothing is restored
            // and isLogin stays false.
            if (loginDataStr != null && !loginDataStr.isEmpty() && userDataStr != null && !userDataStr.isEmpty()) {
                isLogin = true;
                App app = (App)getApplication();
                // Token and user are parsed from the JSON that LoginActivity saved under these
                // same keys.
                app.setLoginInfo(Token.fromJson(loginDataStr));
                app.setUserInfo(UserInfo.fromJson(userDataStr));
            }
        } else {
            isLogin = true;
        }
        Intent intent = getIntent();
        // A loginTo of "user" opens the member tab, any other non-null value opens the task tab,
        // and a missing extra opens the home tab. performClick goes through mainButtonOnClick, so
        // the fragment and selection state are set the same way as for a real tap.
        if(intent.getStringExtra("loginTo") != null) {
            if(Objects.equals(intent.getStringExtra("loginTo"), "user")) {
                bindingView.lblMy.performClick();
            }else{
                bindingView.lblTask.performClick();
            }
        }else{
            bindingView.lblIndex.performClick();
        }
        // The empty listener makes the content area clickable, so taps on it are handled there
        // instead of reaching views behind it.
        bindingView.mainContent.setOnClickListener(v->{

        });
        setNoToolBar();
    }

    public void mainButtonOnClick(View v) {
        boolean isOK = true;
        // When no session exists and Util.isFastClick() returns true, the tap opens LoginActivity
        // and the current fragment stays in place; in every other case the member fragment is
        // shown.
        if (v.getId() == R.id.lblMy) {
            if (Util.isFastClick() && !isLogin) {
                isOK =false;
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
        if (isOK) {
            // Every existing fragment is hidden in the same transaction before the target is added
            // or shown, so after the commit only the chosen fragment is visible in main_content.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideAllFragment(transaction);
            clearSelected();
            switch (v.getId()) {
                case R.id.lblIndex:
                    if (mainFragment == null) {
                        mainFragment = new MainFragment();
                        // Each fragment is created once and then reused; instances adopted in
                        // initView after recreation take the show path, so no duplicate is added.
                        transaction.add(R.id.main_content, mainFragment);
                    } else {
                        transaction.show(mainFragment);
                    }
                    break;
                case R.id.lblRecommend:
                    if (recommendVideoFragment == null) {
                        recommendVideoFragment = new RecommendVideoFragment();
                        // Only this fragment and the video fragment are added with tags, so only
                        // they can be found with findFragmentByTag.
                        transaction.add(R.id.main_content, recommendVideoFragment, "recommendVideo");
                    } else {
                        transaction.show(recommendVideoFragment);
                    }
                    break;
                case R.id.lblVideo:
                    if (videoFragment == null) {
                        videoFragment = new VideoFragment();
                        transaction.add(R.id.main_content, videoFragment, "video");
                    } else {
                        transaction.show(videoFragment);
                    }
                    break;
                case R.id.lblTask:
                    if (taskFragment == null) {
                        taskFragment = new TaskFragment();
                        transaction.add(R.id.main_content, taskFragment);
                    } else {
                        transaction.show(taskFragment);
                    }
                    break;
                case R.id.lblBook:
                    if (bookFragment == null) {
                        bookFragment = new BookFragment();
                        transaction.add(R.id.main_content, bookFragment);
                    } else {
                        transaction.show(bookFragment);
                    }
                    break;
                case R.id.lblMy:
                    if (memberFragment == null) {
                        memberFragment = new MemberInfoFragment();
                        transaction.add(R.id.main_content, memberFragment);
                    } else {
                        transaction.show(memberFragment);
                    }
                    break;
                // Both share images lead to the same fragment.
                case R.id.imgShare:
                case R.id.imgShare2:
                    if (shareFragment == null) {
                        shareFragment = new ShareFragment();
                        transaction.add(R.id.main_content, shareFragment);
                    } else {
                        transaction.show(shareFragment);
                    }
                    break;
            }
            transaction.commit();
            // The tapped view is marked selected; clearSelected resets only the six labels, not
            // the share images.
            setSelected(v.getId());
        }
    }

    private void setSelected(int id) {
        findViewById(id).setSelected(true);
    }

    private void clearSelected() {
        bindingView.lblIndex.setSelected(false);
        bindingView.lblRecommend.setSelected(false);
        bindingView.lblVideo.setSelected(false);
        bindingView.lblBook.setSelected(false);
        bindingView.lblMy.setSelected(false);
        bindingView.lblTask.setSelected(false);
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        if (mainFragment != null) transaction.hide(mainFragment);
        if (recommendVideoFragment != null) transaction.hide(recommendVideoFragment);
        if (videoFragment != null) transaction.hide(videoFragment);
        if (bookFragment != null) transaction.hide(bookFragment);
        if (memberFragment != null) transaction.hide(memberFragment);
        if (shareFragment != null) transaction.hide(shareFragment);
        if (taskFragment != null) transaction.hide(taskFragment);
    }

    private FragmentManager fragmentManager;
    MainFragment mainFragment;
    RecommendVideoFragment recommendVideoFragment;
    private String loginDataStr,userDataStr;

    VideoFragment videoFragment;
    BookFragment bookFragment;
    MemberInfoFragment memberFragment;
    ShareFragment shareFragment;
    TaskFragment taskFragment;

    MemberContract.Presenter iPresenter;
    /**
     * Static, so the two-press window is shared by all MainActivity instances and survives the
     * creation of a new one.
     */
    private static boolean isExit;
    private static Timer exitTimer;

    /**
     * The MemberContract.View callbacks below have empty bodies, so the activity does nothing when
     * they are called.
     */
    @Override
    public void ShowLoading(String msg) {

    }

    @Override
    public void HideLoading() {

    }

    @Override
    public void OnError(Throwable t) {

    }

    @Override
    public void OnSuccess(Object data) {

    }

    @Override
    public void OnFail(Object data) {

    }

    // Back pressed twice within two seconds exits the app
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first Back sets isExit, cancels any earlier timer and shows the prompt, and the
            // new timer clears isExit after 2000 ms. A second Back at 1.5 s finds isExit true and
            // ends the process; one at 2.5 s starts a new window instead.
            if (!isExit) {
                isExit = true;
                if (exitTimer != null) {
                    exitTimer.cancel();
                }
                exitTimer = new Timer();
                Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                exitTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            } else {
                finish();
                System.exit(0);

            }
            // Back is always consumed here, so the default handling never runs for it.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private PowerManager.WakeLock wakeLock = null;
    @Override
    protected void onResume() {
        super.onResume();
        // Acquiring on each resume and releasing on each pause keeps the screen on only while this
        // activity is in the foreground.
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }
}
