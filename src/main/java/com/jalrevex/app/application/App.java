/*
 * Holds process-wide state that activities and the heartbeat task read and write: the application
 * context, login token, user info, site config and several flags. onCreate stores the context,
 * initializes XUI and registers lifecycle callbacks. Those callbacks track the last created
 * activity and, for three player and reader screens, create a full wake lock that is taken on
 * resume and dropped on pause. Two Timers run off the main thread: an ad-award countdown that
 * posts each remaining second to a caller's Handler, and a heartbeat that runs HeartBeatTask every
 * 20 seconds.
 */
package com.jalrevex.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.bytedance.sdk.djx.core.act.DJXDramaDetailActivity;
import com.bytedance.sdk.nov.core.reader.NovReaderActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.jalrevex.app.Interface.IAdAwareTimerChange;
import com.jalrevex.app.entity.SiteConfig;
import com.jalrevex.app.entity.Token;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.entity.UserStatusInfo;
import com.jalrevex.app.mvp.contract.SiteConfigContract;
import com.jalrevex.app.mvp.presenter.SiteConfigPresenter;
import com.jalrevex.app.ui.CsjVideoActivity;
import com.xuexiang.xui.XUI;

import java.util.Timer;
import java.util.TimerTask;

public class App extends Application {
    private static final String TAG = "VideoBoxApp";
    /**
     * 全局的content
     */
    static Context mAppContext;
    public static boolean isFirstRun=false;
    public static int watchAdCount=0;
    public static int upAwardCount=0;

    public static boolean isGetFirstRunAward=false;
    public static boolean isLoadMainAd=false;
    /**
     * Online session id from the server heartbeat: HeartBeatTask sends it as the id parameter,
     * starting from 0, and replaces it with the id from each response whose code is 1.
     */
    public static int onLineId=0;
    /**
     * 登录信息
     */
    Token loginInfo;

    /**
     * 用户信息
     */
    UserInfo userInfo;

    SiteConfigContract.Presenter presenter=new SiteConfigPresenter<>(null);

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private BasePopupView outLoginTip;

    /**
     * True until the first heartbeat thread finishes, so only that request, and any that overlap
     * it, sends isFirst=1.
     */
    boolean isFirstHeart=true;

     @Override
     public void onCreate() {
        super.onCreate();
         // Kept statically so getAppContext and HeartBeatTask can reach a context without an App
         // reference; it is the application context, not an activity.
         mAppContext=getApplicationContext();
        XUI.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only these three screens get a wake lock, and only they set currentActivity,
                // while currentActivity2 follows every created activity. Each such creation
                // replaces the wakeLock object with a new one.
                if (activity instanceof DJXDramaDetailActivity || activity instanceof NovReaderActivity || activity instanceof CsjVideoActivity) {
                    currentActivity = activity;
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Jslm::MainWakeLockTag");
                }
                if(activity instanceof NovReaderActivity){
                }
                currentActivity2=activity;
                Log.d(TAG, "onActivityCreated: currentActivity2:"+currentActivity2);
            }

            @Override
            public void onActivityStarted(Activity activity) {}
            @Override
            public void onActivityResumed(Activity activity) {
                // wakeLock is a single shared field, so once one of the three screens exists,
                // resuming any activity acquires it and pausing any activity releases it; the
                // pairing relies on resume and pause alternating.
                if (wakeLock != null) {
                    wakeLock.acquire();
                }
            }
            @Override
            public void onActivityPaused(Activity activity) {
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
            @Override
            public void onActivityStopped(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override
            public void onActivityDestroyed(Activity activity) {}
        });

    }

    /**
     * Both timers are cancelled here, but the fields are not set to null.
     */
    public void onTerminate() {
        super.onTerminate();
        if (adAwareTimer != null) {
            adAwareTimer.cancel();
        }
        if (heartBeat != null) {
            heartBeat.cancel();
        }
    }

    private PowerManager.WakeLock wakeLock;

    Timer adAwareTimer;
    private int adAwareTimeCount=0;
    /**
     * Counts down from 60. The first tick runs at once and sends 60, then one message per second
     * down to 0, which is 61 messages over 60 seconds. On the 0 tick the timer cancels itself and
     * clears the field, so a later call can start a fresh countdown. While a countdown runs,
     * further calls do nothing and the first Handler stays in use.
     */
    public void startAdAwardTimer(Handler handler){
        if(adAwareTimer==null){
            adAwareTimer=new Timer();
            adAwareTimeCount=60;
            adAwareTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if(handler!=null){
                        handler.sendEmptyMessage(adAwareTimeCount);
                    }
                    if(adAwareTimeCount==0){
                        stopAdAwareTimer();
                    }else{
                        adAwareTimeCount-=1;
                    }
                }
            },0, 1000);
        }
    }
    Timer heartBeat;
    /**
     * The first tick fires immediately, then every 20 000 ms. Only the first call creates a timer,
     * because the field is never reset to null.
     */
    public void startHeartBeatTimer(){
        if(heartBeat==null){
            heartBeat=new Timer();
            heartBeat.schedule(new HeartBeatTask(this),0, 20*1000);
        }
    }

    /**
     * Also called from the countdown's own Timer thread when it reaches 0; clearing the field is
     * what lets startAdAwardTimer create a new timer.
     */
    public void stopAdAwareTimer(){
        if(adAwareTimer!=null){
            adAwareTimer.cancel();
            adAwareTimer=null;
        }
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    public Token getLoginInfo() {
         return loginInfo;
    }

    public void setLoginInfo(Token loginInfo) {
         this.loginInfo = loginInfo;
    }

    public UserInfo getUserInfo() {
         return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
         this.userInfo = userInfo;
    }

    public String getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(String recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    private String recommendIndex;
    private SiteConfig siteConfig;

    public SiteConfig getSiteConfig() {
        return siteConfig;
    }

    public void setSiteConfig(SiteConfig siteConfig) {
        this.siteConfig = siteConfig;
    }

    private Activity currentActivity;
    Activity currentActivity2;
    /**
     * Returns the last created of the three wake-lock screens, not necessarily the visible one;
     * nothing clears it when that activity is destroyed.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public int getGlobalUserId() {
        return 2083;
    }

    /*
        用户状态信息
     */
    private UserStatusInfo userStatusInfo;

    public UserStatusInfo getUserStatusInfo() {
        return userStatusInfo;
    }

    public void setUserStatusInfo(UserStatusInfo userStatusInfo) {
        this.userStatusInfo = userStatusInfo;
    }

    /**
     * Remaining seconds of the countdown; after a countdown completes it stays 0 until the next
     * start resets it to 60.
     */
    public int getAdAwareTimeCount() {
        return adAwareTimeCount;
    }

    private IAdAwareTimerChange iAdAwareTimerChange;

    public void setiAdAwareTimerChange(IAdAwareTimerChange adAwareTimerChange) {
        iAdAwareTimerChange = adAwareTimerChange;
    }

    private boolean isShowTestAppTip=true;

    public boolean isShowTestAppTip() {
        return isShowTestAppTip;
    }

    public void setShowTestAppTip(boolean showTestAppTip) {
        isShowTestAppTip = showTestAppTip;
    }

    private String channelName;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }


}
