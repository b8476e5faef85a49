/*
 * Holds one shared instance that wires the short-drama SDK and reward video ads into the app. The
 * constructor builds a single detail-page config that the draw feed, drama home and drama detail
 * widgets all reuse. Its unlock listener confirms ad unlocks of LOCK_SET episodes and routes ad
 * display to LoadAd. Its playback listener starts and stops a one-second Timer that counts down a
 * saved watch-time budget, saves it every 100 ticks and asks TaskPresenter for an award when it
 * reaches zero. LoadAd and LoadBookAd take the first type-2 ad code from the site config, load and
 * show a reward video, and report the reward either through the SDK's callback or, when that
 * callback is null, through an AdCompleteEvent on the bus.
 */
package com.brirotix.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brirotix.app.application.App;
import com.brirotix.app.application.Appconstants;
import com.brirotix.app.entity.SiteConfig_AdConfig;
import com.brirotix.app.entity.WatchVideoTime;
import com.brirotix.app.event.AdCompleteEvent;
import com.brirotix.app.event.Bus;
import com.brirotix.app.event.DJXStartEvent;
import com.brirotix.app.mvp.presenter.TaskPresenter;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DJXHolder {
    /**
     * Eagerly created when the class loads, so the constructor runs on first access to DJXHolder.
     * It casts TTAppContextHolder.getContext() to App, so that context must already be the App
     * instance by then or the cast throws ClassCastException.
     */
    public static final DJXHolder INSTANCE = new DJXHolder();
    private static final String TAG = "DJXHolder";
    /**
     * Free-episode count handed to DJXDramaDetailConfig.obtain. It defaults to 5 and is replaced
     * by the site config's free count when a site config exists. It is read only in the
     * constructor, so later changes to the site config do not reach defaultConfig.
     */
    private int FREE_SET = 5;
    /**
     * Episodes unlocked per confirmed ad unlock. It defaults to 2 and is overwritten from the site
     * config's ad lock count in the constructor.
     */
    private int LOCK_SET = 2;

    /**
     * One dialog reference shared by LoadAd and LoadBookAd. Each load callback dismisses it and
     * sets it to null, so a second dismiss is skipped.
     */
    ProgressDialog progressDialog;
    /**
     * Built once in the constructor and passed to every widget factory below, so they all share
     * the same unlock and playback listeners.
     */
    DJXDramaDetailConfig defaultConfig = null;
    /**
     * Reward flag shared by every reward ad shown through this instance. onAdShow resets it to
     * false, onRewardArrived sets it to true only for a valid reward, and onSkippedVideo and
     * onAdClose read it.
     */
    private boolean isRewardArrived;
    private TTRewardVideoAd ad2;
    private View awardView;

    /**
     * Non-null only while a countdown is scheduled. startTimer uses it as a guard so that repeated
     * play events never stack a second Timer.
     */
    private Timer timer;
    /**
     * Remaining watch seconds, loaded from the stored "watchTime" object. It stays 0 when nothing
     * is stored, and then startTimer never schedules anything.
     */
    private int totalSecondTimeCount = 0;

    private DJXHolder() {
        // A missing stored object leaves the counter at 0, which turns the watch-time countdown
        // off for this process.
        WatchVideoTime watchVideoTime = SpUtils.getObject(App.getAppContext(), "watchTime");
        if (null != watchVideoTime) {
            totalSecondTimeCount = watchVideoTime.getSecondTime();
        }
        // With no site config yet, the defaults of 5 free episodes and 2 per unlock are kept.
        if (((App) TTAppContextHolder.getContext()).getSiteConfig() != null) {
            FREE_SET = ((App) TTAppContextHolder.getContext()).getSiteConfig().getFreeCount();
            LOCK_SET = ((App) TTAppContextHolder.getContext()).getSiteConfig().getAdLockCount();
        }
        //设置默认详情页配置
        defaultConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, FREE_SET, new IDJXDramaUnlockListener() {
                    // Confirms every unlock request at once as an ad unlock of LOCK_SET episodes
                    // for this drama, without asking the user first. With LOCK_SET 2, each
                    // rewarded ad opens two episodes.
                    @Override
                    public void unlockFlowStart(DJXDrama drama, UnlockCallback unlockCallback, Map<String, ?> map) {
                        //设置为看广告解锁，每次解锁LOCK_SET集
                        unlockCallback.onConfirm(new DJXDramaUnlockInfo(drama.id, LOCK_SET, DJXDramaUnlockMethod.METHOD_AD, false, null, false,DJXUnlockModeType.UNLOCKTYPE_DEFAULT));
                    }

                    // Shows the app's own reward video in the current activity. The user id falls
                    // back to 0 when no user info is present, so the media extra becomes
                    // {"userId":0,"type":"video"}. Because customAdCallback is passed through,
                    // LoadAd reports the result to the SDK and not to the bus.
                    @Override
                    public void showCustomAd(DJXDrama drama, CustomAdCallback customAdCallback) {
                        int userId = 0;
                        if (((App) TTAppContextHolder.getContext()).getUserInfo() != null){
                            userId = ((App) TTAppContextHolder.getContext()).getUserInfo().getId();
                        }
                        //展示自己的激励视频广告
                        LoadAd(((App) TTAppContextHolder.getContext()).getCurrentActivity(), customAdCallback, "video", "", String.valueOf(userId));
                    }

                    // The error status from the end of the unlock flow is ignored.
                    @Override
                    public void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, ?> map) {

                    }
                })
                .listener(new IDJXDramaListener() {
                    // Most overrides in this listener only defer to super. Only the play,
                    // continue, pause, completion and reward-dialog callbacks drive the watch-time
                    // timer.
                    @Override
                    public void onDJXSeekTo(int time, long cur) {
                        super.onDJXSeekTo(time, cur);
                    }

                    @Override
                    public void onDJXPageChange(int type, Map<String, Object> extraInfo) {
                        super.onDJXPageChange(type, extraInfo);
                    }

                    // Starts the countdown when an episode begins playing. startTimer returns
                    // early if a timer already runs or no seconds remain.
                    @Override
                    public void onDJXVideoPlay(Map<String, Object> extraInfo) {
                        super.onDJXVideoPlay(extraInfo);
                        startTimer();
                    }

                    // Pausing stops the countdown. The remaining count is kept in memory and
                    // picked up by the next startTimer call.
                    @Override
                    public void onDJXVideoPause(Map<String, Object> extraInfo) {
                        super.onDJXVideoPause(extraInfo);
                        cancelTimer();
                    }

                    // Resuming after a pause restarts the countdown from the in-memory count.
                    @Override
                    public void onDJXVideoContinue(Map<String, Object> extraInfo) {
                        super.onDJXVideoContinue(extraInfo);
                        startTimer();
                    }

                    // The timer stops when an episode completes, and the next episode's play
                    // callback starts it again.
                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> extraInfo) {
                        super.onDJXVideoCompletion(extraInfo);
                        cancelTimer();
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> extraInfo) {
                        super.onDJXVideoOver(extraInfo);
                    }

                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> extraInfo) {
                        super.onDJXRequestStart(extraInfo);
                    }

                    @Override
                    public void onDJXRequestFail(int errorCode, String errorMsg, Map<String, Object> extraInfo) {
                        super.onDJXRequestFail(errorCode, errorMsg, extraInfo);
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> requestInfo) {
                        super.onDJXRequestSuccess(requestInfo);
                    }

                    @Override
                    public void onDramaSwitch(Map<String, Object> extraInfo) {
                        super.onDramaSwitch(extraInfo);
                    }

                    @Override
                    public void onDramaGalleryShow(Map<String, Object> extraInfo) {
                        super.onDramaGalleryShow(extraInfo);
                    }

                    @Override
                    public void onDramaGalleryClick(Map<String, Object> extraInfo) {
                        super.onDramaGalleryClick(extraInfo);
                    }

                    // Stops the countdown while the reward dialog is on screen, so that time is
                    // not counted as watching.
                    @Override
                    public void onRewardDialogShow(Map<String, Object> extraInfo) {
                        super.onRewardDialogShow(extraInfo);
                        cancelTimer();
                    }

                    @Override
                    public void onUnlockDialogAction(String action, Map<String, Object> extraInfo) {
                        super.onUnlockDialogAction(action, extraInfo);
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        super.onDurationChange(duration);
                    }

                    @Override
                    public View createCustomView(ViewGroup parent, Map<String, Object> extraInfo) {
                        return super.createCustomView(parent, extraInfo);
                    }
                })
                .adListener(new IDJXAdListener() {
                    // The ad callbacks in this listener only defer to super. Reward handling for
                    // unlocks happens in LoadAd instead.
                    @Override
                    public void onDJXAdRequest(Map<String, Object> extraInfo) {
                        super.onDJXAdRequest(extraInfo);
                    }

                    @Override
                    public void onDJXAdRequestSuccess(Map<String, Object> extraInfo) {
                        super.onDJXAdRequestSuccess(extraInfo);
                    }

                    @Override
                    public void onDJXAdRequestFail(int errorCode, String errorMsg, Map<String, Object> extraInfo) {
                        super.onDJXAdRequestFail(errorCode, errorMsg, extraInfo);
                    }

                    @Override
                    public void onDJXAdFillFail(Map<String, Object> extraInfo) {
                        super.onDJXAdFillFail(extraInfo);
                    }

                    @Override
                    public void onDJXAdShow(Map<String, Object> extraInfo) {
                        super.onDJXAdShow(extraInfo);
                    }

                    @Override
                    public void onDJXAdPlayStart(Map<String, Object> extraInfo) {
                        super.onDJXAdPlayStart(extraInfo);
                    }

                    @Override
                    public void onDJXAdPlayPause(Map<String, Object> extraInfo) {
                        super.onDJXAdPlayPause(extraInfo);
                    }

                    @Override
                    public void onDJXAdPlayContinue(Map<String, Object> extraInfo) {
                        super.onDJXAdPlayContinue(extraInfo);
                    }

                    @Override
                    public void onDJXAdPlayComplete(Map<String, Object> extraInfo) {
                        super.onDJXAdPlayComplete(extraInfo);
                    }

                    @Override
                    public void onDJXAdClicked(Map<String, Object> extraInfo) {
                        super.onDJXAdClicked(extraInfo);
                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> extraInfo) {
                        super.onRewardVerify(extraInfo);
                    }

                    @Override
                    public void onSkippedVideo(Map<String, Object> extraInfo) {
                        super.onSkippedVideo(extraInfo);
                    }
                });

    }

    //每秒递减剩余观看时长，每100秒保存一次，归零时领取奖励
    private void startTimer() {
        // No budget left, or a timer already scheduled, means nothing to do. This makes repeated
        // play and continue events harmless.
        if (totalSecondTimeCount <= 0 || timer != null) {
            return;
        }
        try {
            timer = new Timer();
            // Runs on the Timer's background thread once per second, while the play and pause
            // callbacks that start and cancel it come from the SDK listener.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (totalSecondTimeCount > 0) {
                        // Saves the count before it is decremented, whenever it is a multiple of
                        // 100. Starting from 250, the tick at 200 saves 200 and then leaves 199,
                        // and the tick at 100 saves 100. A restart therefore resumes from the last
                        // saved hundred, and the final 0 is never saved in this branch.
                        if (totalSecondTimeCount % 100 == 0) {

                            WatchVideoTime watchVideoTime = SpUtils.getObject(App.getAppContext(), "watchTime");
                            Calendar instance = Calendar.getInstance();
                            // Builds a year-month-day string without zero padding. Calendar.MONTH
                            // is zero-based, hence the +1.
                            String time = "" + instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DATE);
                            // Only an object that was already stored is updated. Nothing new is
                            // created here.
                            if (null != watchVideoTime) {
                                watchVideoTime.setSecondTime(totalSecondTimeCount);
                                watchVideoTime.setDate(time);
                                SpUtils.putObject(App.getAppContext(), "watchTime", watchVideoTime);
                            }
                        }
                        totalSecondTimeCount--;
                        // The award fires only on the tick that moves the count from 1 to exactly
                        // 0, and only if login info exists. Later ticks take the else branch
                        // instead.
                        if (totalSecondTimeCount == 0 && ((App) App.getAppContext()).getLoginInfo() != null) {
                            // The presenter is built with a null argument, so only continueAward's
                            // request side is used here.
                            TaskPresenter taskPresenter = new TaskPresenter(null);
                            taskPresenter.continueAward();
                        }
                    } else {
                        // Once the count is 0, the task cancels its own timer and clears the
                        // field.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                    }
                }
            };

            // A delay of 0 makes the first tick run at once, so every start counts one second
            // immediately, then one per 1000 ms.
            timer.schedule(timerTask, 0, 1000);
        } catch (Exception e) {
            // A failure to create or schedule the timer is only logged. The countdown simply does
            // not run.
            Log.e(TAG, "startTimer: ", e);
        }
    }

    /**
     * Stops the countdown and clears the field so that startTimer may schedule a new Timer. The
     * count is not saved here.
     */
    private void cancelTimer() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Initializes the drama SDK from the named settings file with the app's debug flag, then
     * starts it asynchronously.
     */
    public final void init() {
        //SDK配置
        DJXSdkConfig sdkConfig = new DJXSdkConfig.Builder()
                .debug(Appconstants.IsDebug)  //调试模式
                .build();
        DJXSdk.init(App.getAppContext(), "SDK_Setting_5607411.json", sdkConfig);
        DJXSdk.start((isSuccess, s, throwable) -> {
            Log.d(TAG, "onCreate: isSuccess:" + isSuccess+" message:"+s);
            Log.d(TAG, "onCreate: TTAdSdk.isInitSuccess():"+TTAdSdk.isInitSuccess()+"  DJXSdk.isStartSuccess():"+DJXSdk.isStartSuccess());
            // Posts the start result on the bus so other code can react once the SDK is ready or
            // has failed.
            Bus.getInstance().sendEvent(new DJXStartEvent(isSuccess));
        });
    }

    //加载短剧滑动流
    public final IDJXWidget loadDramaDraw() {
        // Builds the swipe feed with an ad offset of 0 and content and channel type 1, and hides
        // the close button and channel name. It attaches defaultConfig so that its detail pages
        // use the shared unlock and timer listeners. The feed-level listeners below only defer to
        // super.
        DJXWidgetDrawParams params = DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                .hideClose(true, null)        //隐藏关闭按钮
                .hideChannelName(true)
                .detailConfig(defaultConfig)
                .listener(new IDJXDrawListener() {
                    @Override
                    public void onDJXRefreshFinish() {
                        super.onDJXRefreshFinish();
                    }

                    @Override
                    public void onDJXSeekTo(int time, long cur) {
                        super.onDJXSeekTo(time, cur);
                    }

                    @Override
                    public void onDJXPageChange(int type, Map<String, Object> extraInfo) {
                        super.onDJXPageChange(type, extraInfo);
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> extraInfo) {
                        super.onDJXVideoPlay(extraInfo);
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> extraInfo) {
                        super.onDJXVideoPause(extraInfo);
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> extraInfo) {
                        super.onDJXVideoContinue(extraInfo);
                    }

                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> extraInfo) {
                        super.onDJXVideoCompletion(extraInfo);
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> extraInfo) {
                        super.onDJXVideoOver(extraInfo);
                    }

                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDJXReportResult(boolean isSuccess, Map<String, Object> extraInfo) {
                        super.onDJXReportResult(isSuccess, extraInfo);
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> extraInfo) {
                        super.onDJXRequestStart(extraInfo);
                    }

                    @Override
                    public void onDJXRequestFail(int errorCode, String errorMsg, Map<String, Object> extraInfo) {
                        super.onDJXRequestFail(errorCode, errorMsg, extraInfo);
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> requestInfo) {
                        super.onDJXRequestSuccess(requestInfo);
                    }

                    @Override
                    public void onChannelTabChange(int channelType) {
                        super.onChannelTabChange(channelType);
                    }

                    @Override
                    public void onDurationChange(long duration) {
                        super.onDurationChange(duration);
                    }

                    @Override
                    public View createCustomView(ViewGroup parent, Map<String, Object> extraInfo) {
                        return super.createCustomView(parent, extraInfo);
                    }
                })
                .adListener(new IDJXAdListener() {
                    @Override
                    public void onDJXAdRequest(Map<String, Object> extraInfo) {
                        super.onDJXAdRequest(extraInfo);
                    }

                    @Override
                    public void onDJXAdRequestSuccess(Map<String, Object> extraInfo) {
                        super.onDJXAdRequestSuccess(extraInfo);
                    }

                    @Override
                    public void onDJXAdRequestFail(int errorCode, String errorMsg, Map<String, Object> extraInfo) {
                        super.onDJXAdRequestFail(errorCode, errorMsg, extraInfo);
                    }

                    @Override
                    public void onDJXAdFillFail(Map<String, Object> extraInfo) {
                        super.onDJXAdFillFail(extraInfo);
                    }

                    @Override
                    public void onDJXAdShow(Map<String, Object> extraInfo) {
                        super.onDJXAdShow(extraInfo);
                    }

                    @Override
                    public void onDJXAdPlayStart(Map<String, Object> extraInfo) {
                        super.onDJXAdPlayStart(extraInfo);
                    }

                    @Override
                    public void onDJXAdPlayPause(Map<String, Object> extraInfo) {
                        super.onDJXAdPlayPause(extraInfo);
                    }

                    @Override
                    public void onDJXAdPlayContinue(Map<String, Object> extraInfo) {
                        super.onDJXAdPlayContinue(extraInfo);
                    }

                    @Override
                    public void onDJXAdPlayComplete(Map<String, Object> extraInfo) {
                        super.onDJXAdPlayComplete(extraInfo);
                    }

                    @Override
                    public void onDJXAdClicked(Map<String, Object> extraInfo) {
                        super.onDJXAdClicked(extraInfo);
                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> extraInfo) {
                        super.onRewardVerify(extraInfo);
                    }

                    @Override
                    public void onSkippedVideo(Map<String, Object> extraInfo) {
                        super.onSkippedVideo(extraInfo);
                    }
                });
        // Each call creates a new widget from the SDK factory.
        return DJXSdk.factory().createDraw(params);
    }

    //加载短剧首页
    public final IDJXWidget loadDramaHome() {
        // The home widget shares defaultConfig and hides the back button and title. Its item click
        // only defers to super.
        DJXWidgetDramaHomeParams params = DJXWidgetDramaHomeParams.obtain(defaultConfig)
                .showBackBtn(false)   //不显示返回按钮
                .showPageTitle(false)  //不显示标题
                .listener(new IDJXDramaHomeListener() {
                    @Override
                    public void onItemClick(DJXDrama drama, Map<String, Object> extraInfo) { //短剧点击事件回调
                        super.onItemClick(drama, extraInfo);
                    }
                });
        return DJXSdk.factory().createDramaHome(params);
    }

    //加载短剧详情
    public final IDJXWidget loadDramaDetail(long lId, int index) {
        // lId is the drama id and index the episode passed to the SDK. Playback starts at 0
        // seconds, with "-1" given as the source gid and the default entry source.
        DJXWidgetDramaDetailParams params = DJXWidgetDramaDetailParams.obtain(lId, index, defaultConfig)
                .currentDuration(0)  //从第0秒开始播放
                .fromGid(Long.toString(-1))
                .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
        return DJXSdk.factory().createDramaDetail(params);
    }

    /**
     * Expects the application's site config and its ad code list to be non-null, since neither is
     * checked here. The first entry of type 2 supplies the reward ad code. gro goes into the media
     * extra and the mediation extra, ext is only echoed back in AdCompleteEvent, and user_id is
     * the ad's user id.
     */
    public final void LoadAd(final Activity activity, IDJXDramaUnlockListener.CustomAdCallback customAdCallback, String gro, String ext, String user_id) {
        SiteConfig_AdConfig mTtRewardVideoAdConfig = null;
        for (SiteConfig_AdConfig adConfig : ((App) activity.getApplication()).getSiteConfig().getAdCodeList()) {
            if (adConfig.getType() == 2) {
                mTtRewardVideoAdConfig = adConfig;
                break;
            }
        }
        // With no type-2 code, a toast is shown and the method returns without calling
        // customAdCallback.
        if (mTtRewardVideoAdConfig == null) {
            Toast.makeText(App.getAppContext(), "广告还没有准备好", Toast.LENGTH_LONG).show();
            return;
        }

        // ProgressDialog.show can throw, for example if the activity can no longer show windows.
        // The error is logged and loading continues without a dialog.
        try {
            progressDialog = ProgressDialog.show(activity, "", "广告加载中");
        } catch (Exception e) {
            Log.e(TAG, "showCustomAd: ", e);
        }

        // The media extra is assembled by string concatenation with user_id left unquoted, so it
        // reads as a JSON number. User 42 with gro "video" gives {"userId":42,"type":"video"}.
        AdSlot adSlot = new AdSlot.Builder()
                //激励视频广告位代码
                .setCodeId(mTtRewardVideoAdConfig.getCode())
                .setOrientation(1) //期望视频的播放方向
                //透传给服务端回调的额外数据
                .setMediaExtra("{\"userId\":" + user_id + ",\"type\":\"" + gro + "\"}")
                .setUserID(user_id)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject("gromoreExtra", gro)
                                .build()
                )
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // A new ad loader is bound to the given activity on every call.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A load failure dismisses the dialog, shows a toast and reports an unrewarded result
            // to customAdCallback.
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: RewardVideoAdListener:" + code + message);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                Toast.makeText(App.getAppContext(), "广告还没有准备好", Toast.LENGTH_LONG).show();
                if (customAdCallback != null)
                    customAdCallback.onRewardVerify(new DJXRewardAdResult(false, null));
            }

            @Override
            public void onRewardVideoCached() {
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardAd) {
                // The listener set at load time has empty bodies. The ad is shown only from
                // onRewardVideoCached, which installs the listener that reports results.
                rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }
                });
            }

            //视频资源缓存完毕后展示广告
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Removes the loading dialog before the ad is shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // This listener decides how the reward result is reported: through
                // customAdCallback when it is present, otherwise through the bus when the ad
                // closes.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Reports the show to the SDK and clears the shared flag, so a reward from
                        // an earlier ad is not carried over.
                        if (customAdCallback != null) {
                            customAdCallback.onShow("123");
                        }
                        isRewardArrived = false;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    // With a callback, the close event adds nothing, because onRewardArrived or
                    // onSkippedVideo has already reported the result.
                    @Override
                    public void onAdClose() {
                        //没有解锁回调时，通过事件通知奖励结果
                        if (customAdCallback == null) {
                            // With no callback, the event carries the reward flag and the caller's
                            // ext string, and the toast tells the user whether the reward went
                            // through.
                            Bus.getInstance().sendEvent(new AdCompleteEvent(isRewardArrived, ext));
                            Toast.makeText(App.getAppContext(), isRewardArrived ? "奖励发放成功" : "奖励发放失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                        // Only a valid reward sets the flag and reports success. An invalid one is
                        // just logged, leaving the flag false, so a later skip reports failure.
                        if (isRewardValid) {
                            isRewardArrived = isRewardValid;
                            DJXRewardAdResult djxRewardAdResult = new DJXRewardAdResult(isRewardArrived, null);
                            if (customAdCallback != null)
                                customAdCallback.onRewardVerify(djxRewardAdResult);
                        } else {
                            Log.d(TAG, "发送奖励失败 ");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        //跳过且未发奖励时，通知解锁失败
                        if (!isRewardArrived) {
                            DJXRewardAdResult djxRewardAdResult = new DJXRewardAdResult(false, null);
                            if (customAdCallback != null)
                                customAdCallback.onRewardVerify(djxRewardAdResult);
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }
                });
                // The ad is shown in the activity that started the load.
                ad.showRewardVideoAd(activity);
            }
        });

    }

    /**
     * Follows the same flow as LoadAd for the novel SDK's unlock callback, reporting
     * NovRewardAdResult. Unlike LoadAd, a failure while reading the ad code list is caught and
     * logged, and it is then treated like a missing code.
     */
    public final void LoadBookAd(final Activity activity, INovUnlockListener.CustomAdCallback customAdCallback, String gro, String ext, String user_id) {
        Log.d(TAG, "LoadBookAd: 1");
        SiteConfig_AdConfig mTtRewardVideoAdConfig = null;

        List<SiteConfig_AdConfig> adConfigList = null;
        try {
            adConfigList = ((App) activity.getApplication()).getSiteConfig().getAdCodeList();
        } catch (Exception e) {
            Log.e(TAG, "LoadBookAd: ", e);
        }
        // A null list leaves mTtRewardVideoAdConfig null, which ends in the toast below.
        if (adConfigList != null) {
            for (SiteConfig_AdConfig adConfig : adConfigList) {
                if (adConfig.getType() == 2) {
                    mTtRewardVideoAdConfig = adConfig;
                    break;
                }
            }
        }
        Log.d(TAG, "LoadBookAd: 3");
        // Returns without calling customAdCallback when no type-2 code exists.
        if (mTtRewardVideoAdConfig == null) {
            Toast.makeText(App.getAppContext(), "广告还没有准备好", Toast.LENGTH_LONG).show();
            return;
        }
        Log.d(TAG, "LoadBookAd: adConfig:" + mTtRewardVideoAdConfig.getCode());
        try {
            progressDialog = ProgressDialog.show(activity, "", "广告加载中");
        } catch (Exception e) {
            Log.e(TAG, "showCustomAd: ", e);
        }

        // Builds the same slot as LoadAd: the type-2 code, portrait orientation, and gro and
        // user_id in the extras.
        AdSlot adSlot = new AdSlot.Builder()
                //激励视频广告位代码
                .setCodeId(mTtRewardVideoAdConfig.getCode())
                .setOrientation(1) //期望视频的播放方向
                //透传给服务端回调的额外数据
                .setMediaExtra("{\"userId\":" + user_id + ",\"type\":\"" + gro + "\"}")
                .setUserID(user_id)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject("gromoreExtra", gro)
                                .build()
                )
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // On a load error only the dialog is dismissed and a toast shown. Unlike LoadAd,
            // customAdCallback is not told of the failure.
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: RewardVideoAdListener:" + code + message);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                Toast.makeText(App.getAppContext(), "广告还没有准备好", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardVideoCached() {
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardAd) {
                // Empty listener at load time. The reporting listener is set in
                // onRewardVideoCached just before the ad is shown.
                rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }
                });
            }

            //视频资源缓存完毕后展示广告
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Dismisses the loading dialog before showing the cached ad.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    // Reports the show to the novel callback and resets the shared reward flag for
                    // this ad.
                    @Override
                    public void onAdShow() {
                        if (customAdCallback != null) {
                            customAdCallback.onShow("123");
                        }
                        isRewardArrived = false;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    // Bus events and toasts are sent only when no callback was given. Otherwise
                    // the result was already reported.
                    @Override
                    public void onAdClose() {
                        //没有解锁回调时，通过事件通知奖励结果
                        if (customAdCallback == null) {
                            Bus.getInstance().sendEvent(new AdCompleteEvent(isRewardArrived, ext));
                            Toast.makeText(App.getAppContext(), isRewardArrived ? "奖励发放成功" : "奖励发放失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                        // A valid reward sets the flag and reports success to the novel callback.
                        // An invalid one is only logged.
                        if (isRewardValid) {
                            isRewardArrived = isRewardValid;
                            NovRewardAdResult djxRewardAdResult = new NovRewardAdResult(isRewardArrived, null);
                            if (customAdCallback != null)
                                customAdCallback.onRewardVerify(djxRewardAdResult);
                        } else {
                            Log.d(TAG, "发送奖励失败 ");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        //跳过且未发奖励时，通知解锁失败
                        if (!isRewardArrived) {
                            NovRewardAdResult djxRewardAdResult = new NovRewardAdResult(false, null);
                            if (customAdCallback != null)
                                customAdCallback.onRewardVerify(djxRewardAdResult);
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }
                });
                // Shows the cached ad in the caller's activity.
                ad.showRewardVideoAd(activity);
            }
        });

    }

    /**
     * Loads a splash ad in portrait for an image of width by height pixels. The trailing 5000 is
     * the load timeout in milliseconds.
     */
    public final void LoadSplashAd(Activity activity, FrameLayout frameLayout, int width, int height) {
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setOrientation(1)
                //广告图片的宽高，单位像素
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                Log.d(TAG, "onSplashLoadSuccess: ");
            }

            // A load failure is only logged, and frameLayout is left unchanged.
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d(TAG, "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            }

            // On render success, anything already in frameLayout is replaced by the splash view.
            // The splash listener bodies are empty, so nothing here removes the view when the ad
            // closes.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d(TAG, "onSplashRenderSuccess: ");
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {

                    }
                });
                View splashView = csjSplashAd.getSplashView();
                frameLayout.removeAllViews();
                frameLayout.addView(splashView);
            }

            // A render failure is only logged, and frameLayout keeps its previous content.
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d(TAG, "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            }
        }, 5000);

    }
}
