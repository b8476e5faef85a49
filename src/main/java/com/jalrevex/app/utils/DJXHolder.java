/*
 * Builds one shared drama-detail configuration for the short-drama SDK, creates home, detail and
 * feed widgets from it, and runs the rewarded-ad flow that unlocks episodes. The constructor loads
 * a persisted countdown of seconds and the site's episode counts, then registers callbacks:
 * playback start and resume run a once-per-second countdown, while pause, completion and the
 * reward dialog stop it. When the SDK asks for a custom ad, LoadAd2 checks login and a cooldown,
 * asks the server whether ads may play, picks an ad code and hands off to loadAd, which loads,
 * shows and reports the rewarded video. init must have started the SDK before any widget is
 * created. The dialogs, media player, click count and reward state are instance fields, so a
 * second ad flow started before the first ends overwrites them.
 */
package com.jalrevex.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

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
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.jalrevex.app.Interface.IRecommendPageChange;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.application.Appconstants;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.entity.SiteConfig_AdConfig;
import com.jalrevex.app.entity.WatchVideoTime;
import com.jalrevex.app.event.AdCompleteEvent;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.DJXStartEvent;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.presenter.TaskPresenter;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.ui.DialogAwardActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class DJXHolder {
    private static final String TAG = "DJXHolder";

    /**
     * Created eagerly when the class is first touched, so the constructor reads the App context
     * and site config at that moment. If the site config is still null then, the defaults of 5 and
     * 2 stay for the rest of the process.
     */
    public static final DJXHolder INSTANCE = new DJXHolder();
    /**
     * FREE_SET is passed as the count argument when the shared detail config is obtained. LOCK_SET
     * is the count sent in every unlock confirmation. Both are overwritten from the site config at
     * construction when it exists.
     */
    private int FREE_SET = 5;
    private int LOCK_SET = 2;
    /**
     * Loading indicators. progressDialog is used when the ad type is "video" and loadingPopup for
     * any other type. Each is set to null after it is dismissed, so a null check tells whether one
     * is on screen. loadingPopup is reused if it is still present when the next flow starts.
     */
    ProgressDialog progressDialog;
    LoadingPopupView loadingPopup;
    /**
     * Created lazily per ad flow, and released and nulled on every failure path and on ad close.
     * It is started only when a reward arrives with a positive point value.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Seconds left in the watch-time countdown, read from the "watchTime" preference and
     * decremented once per timer tick. At zero or below, the timer will not start, so
     * continueAward is reached at most once per loaded count.
     */
    private int totalSecondTimeCount = 0;
    private Timer timer;
    /**
     * Ad bar clicks during the current flow. It is reset to 0 when the server allows the ad,
     * incremented in onAdVideoBarClick, and reported with the transaction id when the reward
     * arrives.
     */
    private int adClickCount = 0;
    /**
     * isRewardArrived is cleared when an ad shows and set from onRewardArrived, then read in
     * onAdClose. awardPoint is reset at the start of LoadAd2 and filled from the reward extras,
     * and awardTip holds the server message shown in the award dialog.
     */
    private boolean isRewardArrived;
    private String awardEcpm;
    private int awardPoint;
    private String awardTip;
    private View awardView;
    private TTRewardVideoAd ad2;

    private DJXHolder() {
        // 初始化观看时长
        WatchVideoTime localTime = (WatchVideoTime) SpUtils.getObject(App.getAppContext(), "watchTime");
        if (localTime != null) {
            totalSecondTimeCount = localTime.getSecondTime();
        }
        // FREE_SET is an int, so its value is copied into defaultConfig below. Site config that
        // arrives after construction does not change the free count of the widgets.
        if (((App) TTAppContextHolder.getContext()).getSiteConfig() != null) {
            FREE_SET = ((App) TTAppContextHolder.getContext()).getSiteConfig().getFreeCount();
            LOCK_SET = ((App) TTAppContextHolder.getContext()).getSiteConfig().getAdLockCount();
        }
        // The single detail config shared by loadDramaHome, loadDramaDetail and both loadDramaDraw
        // variants. Every widget therefore uses the same unlock flow and the same play/pause hooks
        // for the countdown.
        defaultConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, FREE_SET, new IDJXDramaUnlockListener() {
                    @Override
                    public void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus unlockErrorStatus, Map<String, ?> map) {

                    }

                    @Override
                    public void unlockFlowStart(DJXDrama drama, UnlockCallback unlockCallback, Map<String, ?> map) {
                        // Confirms straight away, asking for an ad unlock of LOCK_SET episodes of
                        // this drama with the remaining arguments fixed. The SDK then calls
                        // showCustomAd to get the ad itself.
                        unlockCallback.onConfirm(new DJXDramaUnlockInfo(drama.id, LOCK_SET, DJXDramaUnlockMethod.METHOD_AD, false, null, false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT));
                    }

                    @Override
                    public void showCustomAd(DJXDrama drama, CustomAdCallback customAdCallback) {
                        // userId stays 0 when no user info exists. The ad runs in the App's
                        // current activity with type "video", so a ProgressDialog is used, with an
                        // empty uid and no handler. The customAdCallback is later told the outcome
                        // through onShow and onRewardVerify.
                        int userId = 0;
                        if (((App) TTAppContextHolder.getContext()).getUserInfo() != null)
                            userId = ((App) TTAppContextHolder.getContext()).getUserInfo().getId();
                        LoadAd2(((App) TTAppContextHolder.getContext()).getCurrentActivity(), customAdCallback, "video", "", String.valueOf(userId), null);
                    }
                }).setTopOffset(-30)
                .listener(new IDJXDramaListener() {
                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> map) {
                        super.onDJXVideoPlay(map);
                        // Play and continue start the countdown, while pause, completion and the
                        // reward dialog cancel it. startTimer does nothing while a timer exists,
                        // so a continue that follows a play does not schedule a second task.
                        startTimer();
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> map) {
                        super.onDJXVideoPause(map);
                        cancelTimer();
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> map) {
                        super.onDJXVideoContinue(map);
                        startTimer();
                    }

                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> map) {
                        super.onDJXVideoCompletion(map);
                        cancelTimer();
                    }

                    @Override
                    public void onRewardDialogShow(Map<String, Object> map) {
                        super.onRewardDialogShow(map);
                        cancelTimer();
                    }

                    @Override
                    public void onUnlockDialogAction(String s, Map<String, Object> map) {
                        super.onUnlockDialogAction(s, map);
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> map) {
                        super.onDJXRequestStart(map);
                    }

                    @Override
                    public void onDJXRequestFail(int i, String s, Map<String, Object> map) {
                        super.onDJXRequestFail(i, s, map);
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
                        super.onDJXRequestSuccess(list);
                    }

                    @Override
                    public void onDJXPageChange(int i, Map<String, Object> map) {
                        super.onDJXPageChange(i, map);
                    }

                    @Override
                    public void onDJXSeekTo(int current, long max) {
                        super.onDJXSeekTo(current, max);
                    }

                    @Override
                    public View createCustomView(ViewGroup viewGroup, Map<String, Object> map) {
                        return super.createCustomView(viewGroup, map);
                    }

                    @Override
                    public void onDurationChange(long l) {
                        super.onDurationChange(l);
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> map) {
                        super.onDJXVideoOver(map);
                    }

                    @Override
                    public void onDramaSwitch(Map<String, Object> map) {
                        super.onDramaSwitch(map);
                    }

                    @Override
                    public void onDramaGalleryShow(Map<String, Object> map) {
                        super.onDramaGalleryShow(map);
                    }

                    @Override
                    public void onDramaGalleryClick(Map<String, Object> map) {
                        super.onDramaGalleryClick(map);
                    }
                }).adListener(new IDJXAdListener() {
                    @Override
                    public void onDJXAdRequest(Map<String, Object> map) {
                        super.onDJXAdRequest(map);
                    }

                    @Override
                    public void onDJXAdRequestSuccess(Map<String, Object> map) {
                        super.onDJXAdRequestSuccess(map);
                    }

                    @Override
                    public void onDJXAdRequestFail(int i, String s, Map<String, Object> map) {
                        super.onDJXAdRequestFail(i, s, map);
                    }

                    @Override
                    public void onDJXAdFillFail(Map<String, Object> map) {
                        super.onDJXAdFillFail(map);
                    }

                    @Override
                    public void onDJXAdShow(Map<String, Object> map) {
                        super.onDJXAdShow(map);
                    }

                    @Override
                    public void onDJXAdPlayStart(Map<String, Object> map) {
                        super.onDJXAdPlayStart(map);
                    }

                    @Override
                    public void onDJXAdPlayPause(Map<String, Object> map) {
                        super.onDJXAdPlayPause(map);
                    }

                    @Override
                    public void onDJXAdPlayContinue(Map<String, Object> map) {
                        super.onDJXAdPlayContinue(map);
                    }

                    @Override
                    public void onDJXAdPlayComplete(Map<String, Object> map) {
                        super.onDJXAdPlayComplete(map);
                    }

                    @Override
                    public void onDJXAdClicked(Map<String, Object> map) {
                        super.onDJXAdClicked(map);
                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> map) {
                        super.onRewardVerify(map);
                    }

                    @Override
                    public void onSkippedVideo(Map<String, Object> map) {
                        super.onSkippedVideo(map);
                    }
                });
    }

    /**
     * Needs login info, user info, a positive count and no running timer; if any check fails, the
     * call does nothing. The task runs first with no delay and then every 1000 ms on the Timer's
     * own background thread, not the UI thread.
     */
    private void startTimer() {
        App app = (App) App.getAppContext();
        if (app.getLoginInfo() == null || app.getUserInfo() == null) {
            return;
        }
        if (totalSecondTimeCount <= 0) {
            return;
        }
        if (null == timer) {
            try {
                timer = new Timer();
                final TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (totalSecondTimeCount > 0) {
                            // Progress is saved only when the remaining seconds are a multiple of
                            // 100, and only if a stored object already exists. For example,
                            // starting from 250, the ticks save at 200 and at 100, so up to 99
                            // seconds of progress can be lost if the process dies.
                            if (totalSecondTimeCount % 100 == 0) {
                                WatchVideoTime localTime = (WatchVideoTime) SpUtils.getObject(App.getAppContext(), "watchTime");
                                Calendar c = Calendar.getInstance();
                                // Calendar months start at 0, hence the +1. Fields are not
                                // zero-padded, so month index 2 and day 5 produce "year-3-5".
                                String date = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
                                if (null != localTime) {
                                    localTime.setSecondTime(totalSecondTimeCount);
                                    localTime.setDate(date);
                                    SpUtils.putObject(App.getAppContext(), "watchTime", localTime);
                                }
                            }
                            totalSecondTimeCount--;
                            // The check follows the decrement, so continueAward runs on the tick
                            // that moves the count from 1 to 0. The next tick takes the else
                            // branch and stops the timer.
                            if (totalSecondTimeCount == 0) {
                                new TaskPresenter<>(null).continueAward();
                            }
                        } else {
                            // The task cancels its own timer once the count is exhausted and
                            // clears the field. Later play events still find the count at 0 and
                            // return early in startTimer.
                            if (null != timer) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                };
                timer.schedule(timerTask, 0, 1000);
            } catch (Exception e) {
                Log.e(TAG, "startTimer: ", e);
            }
        }
    }

    /**
     * The field is nulled because a cancelled java.util.Timer cannot schedule again; the next
     * startTimer builds a fresh one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Starts the SDK asynchronously with the debug flag and the named settings file. The success
     * flag is posted as a DJXStartEvent on the Bus, so subscribers learn when widgets may be
     * created.
     */
    public final void init() {
        DJXSdkConfig config = new DJXSdkConfig.Builder()
                .debug(Appconstants.IsDebug)
                .build();
        DJXSdk.init(App.getAppContext(), "SDK_Setting_5607411.json", config);
        DJXSdk.start((isSuccess, s, djxError) -> {
            Log.d(TAG, "onCreate: isSuccess:" + isSuccess + " message:" + s);
            //短剧初始化 加载完成
            Bus.getInstance().sendEvent(new DJXStartEvent(isSuccess));
        });
    }

    /**
     * Instance field initializers run before the constructor body even though this line comes
     * after the constructor, so the config assigned there is not reset to null.
     */
    DJXDramaDetailConfig defaultConfig = null;

    /**
     * Each call builds a new home widget on the shared detail config with the back button and page
     * title hidden. Item clicks keep the SDK's default handling.
     */
    public final IDJXWidget loadDramaHome() {
        DJXWidgetDramaHomeParams mParams = DJXWidgetDramaHomeParams.obtain(defaultConfig)
                .showBackBtn(false)
                .showPageTitle(false)
                .listener(new IDJXDramaHomeListener() {
                    @Override
                    public void onItemClick(DJXDrama drama, Map<String, Object> map) {
                        super.onItemClick(drama, map);
                    }
                });

        return DJXSdk.factory()
                .createDramaHome(mParams);
    }

    /**
     * Opens drama_id at the given episode index, starting playback at position 0, with source id
     * "-1" and the default entry point. Unlocking for later episodes uses the shared config's
     * listener.
     */
    public final IDJXWidget loadDramaDetail(long drama_id, int index) {
        DJXWidgetDramaDetailParams mParams = DJXWidgetDramaDetailParams.obtain(drama_id, index, defaultConfig)
                .currentDuration(0)
                .fromGid(String.valueOf(-1))
                .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
        return DJXSdk.factory()
                .createDramaDetail(mParams);
    }

    /**
     * Feed widget with no ad offset, close button hidden and channel name hidden. Because
     * detailConfig is the shared one, episodes opened from the feed use the same unlock flow and
     * countdown hooks.
     */
    public final IDJXWidget loadDramaDraw() {
        DJXWidgetDrawParams params = DJXWidgetDrawParams.obtain()
                .adOffset(0)
                // 短剧流模板：1-大图模板；2-小图模板
                .drawContentType(1)
                // 频道样式：1-标题；2-标签
                .drawChannelType(1)
                // 控制播放器底部关闭按钮是否可见
                .hideClose(true, null)
                // 是否隐藏频道名
                .hideChannelName(true)
                .detailConfig(defaultConfig)
                .listener(new IDJXDrawListener() {
                    @Override
                    public void onDJXRefreshFinish() {
                        super.onDJXRefreshFinish();
                    }

                    @Override
                    public void onDJXSeekTo(int current, long max) {
                        super.onDJXSeekTo(current, max);
                    }

                    @Override
                    public void onDJXPageChange(int position, Map<String, Object> map) {
                        super.onDJXPageChange(position, map);
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> map) {
                        super.onDJXVideoPlay(map);
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> map) {
                        super.onDJXVideoPause(map);
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> map) {
                        super.onDJXVideoContinue(map);
                    }

                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> map) {
                        super.onDJXVideoCompletion(map);
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> map) {
                        super.onDJXVideoOver(map);
                    }

                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDJXReportResult(boolean b, Map<String, Object> map) {
                        super.onDJXReportResult(b, map);
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> map) {
                        super.onDJXRequestStart(map);
                    }

                    @Override
                    public void onDJXRequestFail(int i, String s, Map<String, Object> map) {
                        super.onDJXRequestFail(i, s, map);
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
                        super.onDJXRequestSuccess(list);
                    }

                    @Override
                    public void onChannelTabChange(int i) {
                        super.onChannelTabChange(i);
                    }

                    @Override
                    public void onDurationChange(long l) {
                        super.onDurationChange(l);
                    }

                    @Override
                    public View createCustomView(ViewGroup viewGroup, Map<String, Object> map) {
                        return super.createCustomView(viewGroup, map);
                    }
                })
                .adListener(new IDJXAdListener() {
                    @Override
                    public void onDJXAdRequest(Map<String, Object> map) {
                        super.onDJXAdRequest(map);
                    }

                    @Override
                    public void onDJXAdRequestSuccess(Map<String, Object> map) {
                        super.onDJXAdRequestSuccess(map);
                    }

                    @Override
                    public void onDJXAdRequestFail(int i, String s, Map<String, Object> map) {
                        super.onDJXAdRequestFail(i, s, map);
                    }

                    @Override
                    public void onDJXAdFillFail(Map<String, Object> map) {
                        super.onDJXAdFillFail(map);
                    }

                    @Override
                    public void onDJXAdShow(Map<String, Object> map) {
                        super.onDJXAdShow(map);
                    }

                    @Override
                    public void onDJXAdPlayStart(Map<String, Object> map) {
                        super.onDJXAdPlayStart(map);
                    }

                    @Override
                    public void onDJXAdPlayPause(Map<String, Object> map) {
                        super.onDJXAdPlayPause(map);
                    }

                    @Override
                    public void onDJXAdPlayContinue(Map<String, Object> map) {
                        super.onDJXAdPlayContinue(map);
                    }

                    @Override
                    public void onDJXAdPlayComplete(Map<String, Object> map) {
                        super.onDJXAdPlayComplete(map);
                    }

                    @Override
                    public void onDJXAdClicked(Map<String, Object> map) {
                        super.onDJXAdClicked(map);
                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> map) {
                        super.onRewardVerify(map);
                    }

                    @Override
                    public void onSkippedVideo(Map<String, Object> map) {
                        super.onSkippedVideo(map);
                    }
                });
        return DJXSdk.factory()
                .createDraw(params);
    }

    /**
     * Same feed setup as the no-argument variant, except that page changes are forwarded to
     * iPageChange. iPageChange is captured by the listener and must not be null, since it is
     * called on every page change.
     */
    public final IDJXWidget loadDramaDraw(IRecommendPageChange iPageChange) {
        DJXWidgetDrawParams params = DJXWidgetDrawParams.obtain()
                .adOffset(0)
                // 短剧流模板：1-大图模板；2-小图模板
                .drawContentType(1)
                // 频道样式：1-标题；2-标签
                .drawChannelType(1)
                // 控制播放器底部关闭按钮是否可见
                .hideClose(true, null)
                // 是否隐藏频道名
                .hideChannelName(true)
                .detailConfig(defaultConfig)
                .listener(new IDJXDrawListener() {
                    @Override
                    public void onDJXRefreshFinish() {
                        super.onDJXRefreshFinish();
                    }

                    @Override
                    public void onDJXSeekTo(int current, long max) {
                        super.onDJXSeekTo(current, max);
                    }

                    @Override
                    public void onDJXPageChange(int position, Map<String, Object> map) {
                        super.onDJXPageChange(position, map);

                        // Forwarded after the SDK's default handling, with the same position the
                        // SDK reports.
                        iPageChange.pageChange(position);
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> map) {
                        super.onDJXVideoPlay(map);
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> map) {
                        super.onDJXVideoPause(map);
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> map) {
                        super.onDJXVideoContinue(map);
                    }

                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> map) {
                        super.onDJXVideoCompletion(map);
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> map) {
                        super.onDJXVideoOver(map);
                    }

                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDJXReportResult(boolean b, Map<String, Object> map) {
                        super.onDJXReportResult(b, map);
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> map) {
                        super.onDJXRequestStart(map);
                    }

                    @Override
                    public void onDJXRequestFail(int i, String s, Map<String, Object> map) {
                        super.onDJXRequestFail(i, s, map);
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
                        super.onDJXRequestSuccess(list);
                    }

                    @Override
                    public void onChannelTabChange(int i) {
                        super.onChannelTabChange(i);
                    }

                    @Override
                    public void onDurationChange(long l) {
                        super.onDurationChange(l);
                    }

                    @Override
                    public View createCustomView(ViewGroup viewGroup, Map<String, Object> map) {
                        return super.createCustomView(viewGroup, map);
                    }
                })
                .adListener(new IDJXAdListener() {
                    @Override
                    public void onDJXAdRequest(Map<String, Object> map) {
                        super.onDJXAdRequest(map);
                    }

                    @Override
                    public void onDJXAdRequestSuccess(Map<String, Object> map) {
                        super.onDJXAdRequestSuccess(map);
                    }

                    @Override
                    public void onDJXAdRequestFail(int i, String s, Map<String, Object> map) {
                        super.onDJXAdRequestFail(i, s, map);
                    }

                    @Override
                    public void onDJXAdFillFail(Map<String, Object> map) {
                        super.onDJXAdFillFail(map);
                    }

                    @Override
                    public void onDJXAdShow(Map<String, Object> map) {
                        super.onDJXAdShow(map);
                    }

                    @Override
                    public void onDJXAdPlayStart(Map<String, Object> map) {
                        super.onDJXAdPlayStart(map);
                    }

                    @Override
                    public void onDJXAdPlayPause(Map<String, Object> map) {
                        super.onDJXAdPlayPause(map);
                    }

                    @Override
                    public void onDJXAdPlayContinue(Map<String, Object> map) {
                        super.onDJXAdPlayContinue(map);
                    }

                    @Override
                    public void onDJXAdPlayComplete(Map<String, Object> map) {
                        super.onDJXAdPlayComplete(map);
                    }

                    @Override
                    public void onDJXAdClicked(Map<String, Object> map) {
                        super.onDJXAdClicked(map);
                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> map) {
                        super.onRewardVerify(map);
                    }

                    @Override
                    public void onSkippedVideo(Map<String, Object> map) {
                        super.onSkippedVideo(map);
                    }
                });
        return DJXSdk.factory()
                .createDraw(params);
    }

    /**
     * Entry point of the rewarded-ad flow. type selects the loading indicator and the close
     * behaviour ("first" and "sign" are treated specially in onAdClose). uid is passed on in
     * AdCompleteEvent, userId goes into the ad request, and handler is given to the App's award
     * timer. Every early failure reports to callback so the drama unlock flow is told the ad
     * brought no reward.
     */
    public final void LoadAd2(Activity activity, IDJXDramaUnlockListener.CustomAdCallback callback, String type, String uid, String userId, Handler handler) {
        App app = (App) activity.getApplication();
        if (app.getLoginInfo() == null || app.getUserInfo() == null) {
            ToastUtil.InfoToast("请登录后再加载广告", 80, 100);
            reportUnlockFailed(callback);
            return;
        }

        // A positive value is the number of seconds still to wait since the last reward. It is
        // shown in the toast, and no request is made until it reaches 0.
        int adAwareLimitCount = app.getAdAwareTimeCount();
        if (adAwareLimitCount > 0) {
            ToastUtil.InfoToast("广告还没准备好，请等待" + adAwareLimitCount + "秒", 80, 100);
            reportUnlockFailed(callback);
            return;
        }
        // Cleared so that a point from a previous ad cannot open the award dialog for this one.
        awardPoint = 0;
        if ("video".equals(type)) {
            try {
                progressDialog = ProgressDialog.show(activity, "",
                        "广告加载中");
            } catch (Exception e) {
                Log.e(TAG, "showCustomAd: ", e);
            }
        } else {
            try {
                if (loadingPopup == null) {
                    loadingPopup = new XPopup.Builder(activity)
                            .dismissOnBackPressed(false)
                            .isLightNavigationBar(true)
                            .isViewMode(true)
                            .asLoading("广告加载中");
                    loadingPopup.show();
                } else {
                    loadingPopup.show();
                }
            } catch (Exception e) {
                Log.e(TAG, "showCustomAd: ", e);
            }
        }
        // Created before the network check so it is ready when a reward arrives. Each failure
        // branch below releases it again.
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(activity, R.raw.y2407);
            }
        } catch (Exception e) {
            Log.e(TAG, "LoadAd: mediaPlayer error", e);
        }

        try {
            // The status query returns its body as a String, so it runs on a new thread. From here
            // on the code runs off the UI thread, which is why the XPopup dismissals and the
            // confirm dialog are posted with runOnUiThread.
            new Thread(() -> {
                String result = OkHttpUtil.get("/v/QueryPlayAdStatus?code=" + Util.getAppVersion(activity));
                Log.d(TAG, "LoadAd2: result:" + result);
                // An empty body is treated as "ad not ready" in the last else branch. Otherwise
                // the JSON is parsed, and code 1 means ads may play; any other code shows the
                // server's message and fails the unlock.
                if (!result.isEmpty()) {
                    RequestResultModel payAdStatusRequestResult = new Gson().fromJson(result, new TypeToken<RequestResultModel>() {
                    }.getType());
                    if (payAdStatusRequestResult.getCode() == 1) {
                        // Clicks are counted from this approval, and the server message becomes
                        // the tip for the award dialog.
                        adClickCount = 0;
                        awardTip = payAdStatusRequestResult.getMsg();
                        String tipMsg = "";
                        SiteConfig_AdConfig siteConfig_adConfig = null;
                        // 取第一个激励视频广告位
                        if (app.getSiteConfig() != null)
                        for (SiteConfig_AdConfig adConfig : app.getSiteConfig().getAdCodeList()) {
                            if (adConfig.getType() == 2) {
                                siteConfig_adConfig = adConfig;
                                break;
                            }
                        }
                        if (siteConfig_adConfig == null) {
                            if ("video".equals(type)) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            } else {
                                if (loadingPopup != null)
                                    activity.runOnUiThread(() -> {
                                        loadingPopup.dismiss();
                                        loadingPopup = null;
                                    });
                            }
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            ToastUtil.InfoToast("广告还没准备好", 80, 100);
                            reportUnlockFailed(callback);
                            return;
                        }
                        // When the data map is non-empty it must contain a "tipMsg" entry, whose
                        // text is shown before the ad.
                        if (payAdStatusRequestResult.getData() != null && !payAdStatusRequestResult.getData().isEmpty()) {
                            tipMsg = Objects.requireNonNull(payAdStatusRequestResult.getData().get("tipMsg")).toString();
                        }
                        // With no tip, the ad loads at once and the loading indicator stays up
                        // until loadAd dismisses it on cache or error.
                        if (tipMsg.isEmpty()) {
                            loadAd(activity, callback, type, uid, userId, handler, siteConfig_adConfig);
                            return;
                        }
                        // With a tip, the indicator is hidden while the confirm dialog is shown.
                        // Only a tap on confirm shows the indicator again and loads the ad.
                        if ("video".equals(type)) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        } else {
                            if (loadingPopup != null) {
                                activity.runOnUiThread(() -> {
                                    loadingPopup.dismiss();
                                    loadingPopup = null;
                                });
                            }
                        }
                        // Copies into effectively final locals so the lambda below can capture
                        // them.
                        String finalTipMsg = tipMsg;
                        SiteConfig_AdConfig finalSiteConfig_adConfig = siteConfig_adConfig;
                        activity.runOnUiThread(() -> {
                            // The cancel text is empty, the cancel listener null and the last
                            // argument true, so the confirm button is the only button in the
                            // dialog.
                            new XPopup.Builder(activity)
                                    .hasNavigationBar(false)
                                    .hasBlurBg(true)
                                    .isDestroyOnDismiss(true)
                                    .asConfirm("提示", finalTipMsg, "",
                                            "确认",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    if ("video".equals(type)) {
                                                        try {
                                                            progressDialog = ProgressDialog.show(activity, "",
                                                                    "广告加载中");
                                                        } catch (Exception e) {
                                                            Log.e(TAG, "showCustomAd: ", e);
                                                        }
                                                    } else {
                                                        try {
                                                            if (loadingPopup == null) {
                                                                loadingPopup = new XPopup.Builder(activity)
                                                                        .dismissOnBackPressed(false)
                                                                        .isLightNavigationBar(true)
                                                                        .isViewMode(true)
                                                                        .asLoading("广告加载中");
                                                                loadingPopup.show();
                                                            } else {
                                                                loadingPopup.show();
                                                            }
                                                        } catch (Exception e) {
                                                            Log.e(TAG, "showCustomAd: ", e);
                                                        }
                                                    }
                                                    loadAd(activity, callback, type, uid, userId, handler, finalSiteConfig_adConfig);
                                                }
                                            }, null,
                                            true).show();
                        });
                    } else {
                        // The server refused the ad (code other than 1). Its message is shown and
                        // the unlock fails after teardown.
                        if ("video".equals(type)) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        } else {
                            if (loadingPopup != null)
                                activity.runOnUiThread(() -> {
                                    loadingPopup.dismiss();
                                    loadingPopup = null;
                                });
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        ToastUtil.ErrorToast(payAdStatusRequestResult.getMsg());
                        reportUnlockFailed(callback);
                    }
                } else {
                    if ("video".equals(type)) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    } else {
                        if (loadingPopup != null)
                            activity.runOnUiThread(() -> {
                                loadingPopup.dismiss();
                                loadingPopup = null;
                            });
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    ToastUtil.InfoToast("广告还没有准备好", 80, 100);
                    reportUnlockFailed(callback);
                }
            }).start();
        } catch (Exception e) {
            Log.e(TAG, "LoadAd2: ", e);
        }
    }

    /**
     * Loads one rewarded video for the chosen ad code in portrait orientation. userId is inserted
     * unquoted into the media-extra JSON, so it must be numeric: for example userId "42" and type
     * "video" give {"userId":42,"type":"video"}.
     */
    final void loadAd(Activity activity, IDJXDramaUnlockListener.CustomAdCallback callback, String type, String uid, String userId, Handler handler, SiteConfig_AdConfig siteConfig_adConfig) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(siteConfig_adConfig.getCode()) //广告位id 必传
                .setOrientation(1) //广告期望模板渲染的方向
                .setMediaExtra("{\"userId\":" + userId + ",\"type\":\"" + type + "\"}") //额外参数
                .setUserID(userId)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra", type)
                        .build())
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Load failure tears down the indicator and player and fails the unlock. Success runs the
        // load callback first, and once the video is cached the listeners are set again and the ad
        // is shown.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if ("video".equals(type)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } else {
                    if (loadingPopup != null) activity.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                        loadingPopup = null;
                    });
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                ToastUtil.InfoToast("广告还没准备好", 80, 100);
                reportUnlockFailed(callback);
            }

            // Left empty; the overload that receives the ad object is the one that dismisses the
            // loading indicator and shows the ad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // These listeners only log or do nothing; onRewardVideoCached sets both listeners
                // again before the ad is shown.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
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
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardArrived(boolean rewardArrived, int rewardAmount, Bundle extra) {
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        Log.d(TAG, "onDownloadActive: totalBytes:" + totalBytes + "\n"
                                + "currBytes:" + currBytes + "\n"
                                + "fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        Log.d(TAG, "onDownloadPaused: totalBytes:" + totalBytes + "\n"
                                + "currBytes:" + currBytes + "\n"
                                + "fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        Log.d(TAG, "onDownloadFailed: totalBytes:" + totalBytes + "\n"
                                + "currBytes:" + currBytes + "\n"
                                + "fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG, "onDownloadFinished: totalBytes:" + totalBytes + "\n"
                                + "fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG, "onInstalled: fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }
                });
            }

            //rewardVideoAd视频素材加载完毕，播放
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The indicator is dismissed only once the video is cached, so it covers the
                // status check, the load and the download.
                if ("video".equals(type)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } else {
                    if (loadingPopup != null) activity.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                        loadingPopup = null;
                    });
                }
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        Log.d(TAG, "2onDownloadActive: totalBytes:" + totalBytes + "\n"
                                + "currBytes:" + currBytes + "\n"
                                + "fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        Log.d(TAG, "2onDownloadPaused: totalBytes:" + totalBytes + "\n"
                                + "currBytes:" + currBytes + "\n"
                                + "fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        Log.d(TAG, "2onDownloadFailed: totalBytes:" + totalBytes + "\n"
                                + "currBytes:" + currBytes + "\n"
                                + "fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG, "2onDownloadFinished: totalBytes:" + totalBytes + "\n"
                                + "fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG, "2onInstalled: fileName:" + fileName + "\n"
                                + "appName:" + appName
                        );
                    }
                });
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Tells the drama SDK the ad is on screen and clears the reward flag, so a
                        // result from an earlier ad cannot count for this one.
                        if (callback != null)
                            callback.onShow("123");
                        isRewardArrived = false;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "onAdVideoBarClick: setRewardAdInteractionListener1111");
                        // The count is sent with the transaction id in onRewardArrived, only when
                        // at least one click happened.
                        adClickCount++;
                    }

                    @Override
                    public void onAdClose() {
                        // A null callback means the caller is not the drama unlock flow. Those
                        // callers learn the result, with uid, through AdCompleteEvent on the Bus.
                        if (callback == null) {
                            Bus.getInstance().sendEvent(new AdCompleteEvent(isRewardArrived, uid));
                            if (!isRewardArrived) {
                                ToastUtil.ErrorToast("奖励发放失败", 80, 100);
                            }
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        // A reward starts the App's cooldown timer with the caller's handler. A
                        // positive point opens DialogAwardActivity with request code 1, except for
                        // type "first"; for example type "sign" with point 10 shows "10" with an
                        // empty tip. Otherwise a success toast is shown.
                        if (isRewardArrived) {
                            ((App) activity.getApplication()).startAdAwardTimer(handler);
                            if (awardPoint > 0 && !"first".equals(type)) {
                                awardTip = "sign".equals(type) ? "" : awardTip;
                                ActivityCompat.startActivityForResult(activity,
                                        new Intent(activity.getBaseContext(), DialogAwardActivity.class)
                                                .putExtra("point", String.valueOf(awardPoint))
                                                .putExtra("tip", awardTip), 1, null);
                            } else {
                                ToastUtil.SuccessToast("奖励发放成功");
                            }
                        } else if (callback == null) {
                            ToastUtil.ErrorToast("奖励发放失败", 80, 100);
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        // A skip before any reward fails the unlock; a skip after the reward
                        // leaves the result as it is.
                        if (!isRewardArrived)
                            reportUnlockFailed(callback);
                    }

                    @Override
                    public void onRewardArrived(boolean rewardArrived, int rewardAmount, Bundle extra) {
                        // A reward that is not granted returns early and reports failure to the
                        // drama SDK, as a skip does.
                        if (!rewardArrived) {
                            Log.d(TAG, "发送奖励失败 ");
                            reportUnlockFailed(callback);
                            return;
                        }
                        // "transId" defaults to an empty string, and clicks are reported only with
                        // a non-empty id. "reason" is read as the point value, defaulting to 0,
                        // which suppresses both the sound and the award dialog.
                        if (extra != null) {
                            String transId = extra.getString("transId", "");
                            if (!transId.isEmpty() && adClickCount > 0) {
                                try {
                                    new UserPresenter<>(null).setAdClickCount(transId, adClickCount);
                                } catch (Exception e) {
                                    Log.e(TAG, "onRewardArrived: ", e);
                                }
                            }
                            awardEcpm = extra.getString("ecpm");
                            awardPoint = extra.getInt("reason", 0);
                            Log.d(TAG, "发送奖励成功:" + transId + "  point:" + awardPoint);
                        }
                        // Set before the ad closes, so onAdClose sees the granted reward and the
                        // awardPoint read above.
                        isRewardArrived = rewardArrived;
                        DJXRewardAdResult djxRewardAdResult = new DJXRewardAdResult(isRewardArrived, null);
                        if (awardPoint > 0) {
                            // The sound plays on the UI thread only for a positive point. An
                            // IllegalStateException from the player is logged instead of crashing
                            // the reward path.
                            activity.runOnUiThread(() -> {
                                try {
                                    Log.d(TAG, "onRewardArrived: " + (mediaPlayer != null));
                                    if (mediaPlayer != null) {
                                        mediaPlayer.start();
                                    }
                                } catch (IllegalStateException e) {
                                    Log.e(TAG, "onRewardArrived: mediaPlayer error", e);
                                }
                            });
                        }
                        // Reports the granted reward to the drama SDK so it can unlock the
                        // LOCK_SET episodes requested in unlockFlowStart.
                        if (callback != null)
                            callback.onRewardVerify(djxRewardAdResult);
                    }
                });
                // Called after both listeners are set, so show, click, skip and reward events
                // reach the handlers above.
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * Tells the drama SDK's unlock flow, when there is one, that the ad brought no reward.
     */
    private static void reportUnlockFailed(IDJXDramaUnlockListener.CustomAdCallback callback) {
        // Callers outside the drama unlock flow pass null, and then nothing is reported.
        if (callback != null)
            callback.onRewardVerify(new DJXRewardAdResult(false, null));
    }
}
