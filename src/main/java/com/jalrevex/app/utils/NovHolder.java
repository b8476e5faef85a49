/*
 * Starts the novel-reading SDK, builds its story home and reader widgets, and supplies the
 * rewarded video ad those widgets ask for when a locked page must be unlocked. init has to run
 * first, and its start result is broadcast as a NovStartEvent. Both widget builders install the
 * same unlock listener, which sends each custom-ad request to LoadBookAd2 with the app's current
 * activity and user id. LoadBookAd2 checks login, shows a loading popup, asks the server on a
 * worker thread whether ads may play, picks a configured ad code, and then loads and shows a
 * rewarded video. The single INSTANCE holds the popup, sound player and reward state that every
 * request shares, and each path that ends without a reward answers the reader through
 * reportUnlockFailed.
 */
package com.jalrevex.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.NovSdkConfig;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.application.Appconstants;
import com.jalrevex.app.bean.BaseBean;
import com.jalrevex.app.entity.SiteConfig_AdConfig;
import com.jalrevex.app.event.AdCompleteEvent;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.NovStartEvent;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.ui.DialogAwardActivity;

import java.util.List;

public class NovHolder {
    private static final String TAG = "NovHolder";
    /**
     * Shared singleton. The fields below belong to the instance, so every ad request made through
     * INSTANCE reads and writes the same popup, player and reward state.
     */
    public static final NovHolder INSTANCE = new NovHolder();
    /**
     * Loading popup. It is created on the first request and reused. The load error, missing ad
     * code, waiting timer, server rejection, empty response and cached-ad paths dismiss it on the
     * UI thread and set it to null, so a later request builds a new one.
     */
    LoadingPopupView loadingPopup;
    /**
     * Sound for a granted reward. It is created lazily per request and released on ad close, on
     * load error, or when no ad code is found or the waiting timer blocks the ad.
     */
    MediaPlayer mediaPlayer;
    /**
     * Points from the current ad's reward bundle. onAdShow resets it to 0, and on close a value
     * above 0 opens the award dialog.
     */
    int awardPoint;
    /**
     * Whether the current ad has delivered a valid reward. onAdShow resets it, onRewardArrived
     * sets it, and it is read on skip and on close.
     */
    boolean isRewardArrived;

    /**
     * Must run before loadMainDraw or loadDetailDraw. The start outcome arrives asynchronously
     * through the listener, not when this method returns.
     */
    public final void init() {
        // SDK debug mode follows the app's IsDebug constant.
        NovSdkConfig novSdkConfig = new NovSdkConfig.Builder().debug(Appconstants.IsDebug).build();
        // Initialises with the application context and a bundled settings file that is named here.
        NovSdk.init(
                App.getAppContext(),
                "SDK_Setting_5607411.json",
                novSdkConfig
        );
        NovSdk.start(new NovSdk.NovSdkStartListener() {
            @Override
            public void onStart(boolean success, String desc, Throwable error) {
                Log.d(TAG, "onCreate: isSuccess:" + success + " message:" + desc);
                // Posts success or failure on the app bus as a NovStartEvent, together with the
                // logged description.
                Bus.getInstance().sendEvent(new NovStartEvent(success));
            }
        });
    }

    /**
     * Builds the story home widget. Stories opened from it use this config, so their locked pages
     * go through the custom ad flow below.
     */
    public final IDJXWidget loadMainDraw() {
        NovReaderConfig config = new NovReaderConfig();
        // MODE_CUSTOM sends unlock ads through onShowCustomAd below. The reader then waits for its
        // callback to receive onRewardVerify, which LoadBookAd2 or reportUnlockFailed supplies.
        config.setRewardAdMode(NovReaderConfig.NovRewardAdMode.MODE_CUSTOM);
        config.setUnlockListener(new INovUnlockListener() {
            @Override
            public void onUnlockStart(NovStory novStory, NovPage novPage) {

            }

            @Override
            public void onShowCustomAd(CustomAdCallback callback) {
                // The user id stays 0 when no user is logged in. LoadBookAd2 checks user info
                // itself and fails such a request at once.
                int userId = 0;
                if (((App) TTAppContextHolder.getContext()).getUserInfo() != null) {
                    userId = ((App) TTAppContextHolder.getContext()).getUserInfo().getId();
                }

                // Passes the type "book", an empty jump URL and no handler. Because the callback
                // is non-null, the outcome goes back to the reader and no AdCompleteEvent is
                // posted.
                LoadBookAd2(((App) TTAppContextHolder.getContext()).getCurrentActivity(), callback, "book", "", String.valueOf(userId), null);

            }

            @Override
            public void onUnlockEnd(boolean b, UnlockErrorStatus unlockErrorStatus, NovStory novStory, NovPage novPage) {

            }
        });


        return NovSdk.factory().createStoryHome(new NovWidgetHomeParams(config));

    }

    /**
     * Opens the reader straight on the given story, with the same custom-ad unlock listener as
     * loadMainDraw.
     */
    public final void loadDetailDraw(NovStory novStory) {
        NovReaderConfig config = new NovReaderConfig();
        config.setRewardAdMode(NovReaderConfig.NovRewardAdMode.MODE_CUSTOM);
        config.setUnlockListener(new INovUnlockListener() {
            @Override
            public void onUnlockStart(NovStory novStory, NovPage novPage) {

            }

            @Override
            public void onShowCustomAd(CustomAdCallback callback) {
                int userId = 0;
                if (((App) TTAppContextHolder.getContext()).getUserInfo() != null) {
                    userId = ((App) TTAppContextHolder.getContext()).getUserInfo().getId();
                }
                LoadBookAd2(((App) TTAppContextHolder.getContext()).getCurrentActivity(), callback, "book", "", String.valueOf(userId), null);
            }

            @Override
            public void onUnlockEnd(boolean b, UnlockErrorStatus unlockErrorStatus, NovStory novStory, NovPage novPage) {

            }
        });
        // Nothing is returned; the SDK opens the reader itself.
        NovSdk.factory().openReader(new NovWidgetReaderParams(novStory, config));
    }


    /**
     * Loads and shows one rewarded video. A non-null callback marks a reader unlock; a null
     * callback means the result is posted as an AdCompleteEvent with jumpUrl. The method returns
     * at once, and the work continues on a new thread and in SDK callbacks. uType goes into both
     * the media extra and the mediation extra, and handler is handed to the app's award timer when
     * the ad closes.
     */
    public final void LoadBookAd2(Activity activity, INovUnlockListener.CustomAdCallback callback, String uType, String jumpUrl, String userId, Handler handler) {
        // Both login info and user info are required. Without them the request fails before any
        // popup or player is created.
        if (((App) activity.getApplication()).getLoginInfo() == null || ((App) activity.getApplication()).getUserInfo() == null) {
            ToastUtil.InfoToast("请登录后再加载广告", 80, 100);
            reportUnlockFailed(callback);
            return;
        }
        try {
            // Reuses the popup left by an earlier request. Popup errors are only logged, so the ad
            // can still load without it.
            if (loadingPopup == null) {
                loadingPopup = (LoadingPopupView) new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asLoading("广告加载中").show();
            } else {
                loadingPopup.show();
            }
        } catch (Exception ex) {
            Log.e(TAG, "showCustomAd: ", ex);
        }

        try {
            // Prepared now but played only in onRewardArrived when points were granted. If
            // creation fails the player stays null, and every later use checks for null.
            if (mediaPlayer == null)
                mediaPlayer = MediaPlayer.create(activity, R.raw.y2407);
        } catch (Exception ex) {
            Log.e(TAG, "LoadAd: mediaPlayer error", ex);
        }

        // The network call and the ad load start off the main thread. The popup dismissals below
        // are posted back with runOnUiThread.
        new Thread(() -> {

            // Asks the server, keyed by app version, whether ads may play. An empty body is
            // handled like a refusal further down.
            String getResponse = OkHttpUtil.get("/v/QueryPlayAdStatus?code=" + Util.getAppVersion(activity));
            if (!getResponse.isEmpty()) {
                BaseBean base = new Gson().fromJson(getResponse, new TypeToken<BaseBean>() {
                }.getType());
                // Code 1 means ads may play. Any other code shows the server's message and fails
                // the unlock.
                if (base.getCode() == 1) {
                    SiteConfig_AdConfig adConfig = null;
                    List<SiteConfig_AdConfig> siteConfig_adCodeList = null;
                    try {
                        // A missing site config is logged and handled like an absent ad-code list.
                        siteConfig_adCodeList = ((App) activity.getApplication()).getSiteConfig().getAdCodeList();
                    } catch (Exception ex) {
                        Log.e(TAG, "LoadBookAd: ", ex);
                    }

                    if (siteConfig_adCodeList != null) {
                        // Takes the first entry of type 2. For example, entries typed 1, 2, 2
                        // select the second entry.
                        for (SiteConfig_AdConfig item : siteConfig_adCodeList) {
                            if (item.getType() == 2) {
                                adConfig = item;
                                break;
                            }
                        }
                    }
                    // No usable ad code: release the sound, close the popup, show a toast and fail
                    // the unlock.
                    if (adConfig == null) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        if (loadingPopup != null) {
                            activity.runOnUiThread(() -> {
                                loadingPopup.dismiss();
                                loadingPopup = null;
                            });
                        }
                        ToastUtil.InfoToast("广告还没准备好", 80, 100);
                        reportUnlockFailed(callback);
                        return;
                    }

                    Log.d(TAG, "LoadBookAd: adConfig:" + adConfig.getCode());

                    // Any positive count blocks the ad. The toast shows the count as seconds to
                    // wait, so a count of 30 gives a 30-second message, and the unlock fails.
                    int adAwareTimeCount = ((App) activity.getApplication()).getAdAwareTimeCount();
                    if (adAwareTimeCount > 0) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        if (loadingPopup != null) {
                            activity.runOnUiThread(() -> {
                                loadingPopup.dismiss();
                                loadingPopup = null;
                            });
                        }
                        ToastUtil.InfoToast("广告还没准备好，请等待" + adAwareTimeCount + "秒", 80, 100);
                        reportUnlockFailed(callback);
                        return;
                    }


                    // The media extra is JSON built by hand. With userId "42" and uType "book" it
                    // reads {"userId":42,"type":"book"}. userId is inserted without quotes, so it
                    // must be numeric text for the JSON to parse.
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(adConfig.getCode())
                            .setOrientation(1)
                            .setMediaExtra("{\"userId\":" + userId + ",\"type\":\"" + uType + "\"}")
                            .setUserID(userId)
                            .setMediationAdSlot(
                                    new MediationAdSlot.Builder()
                                            .setExtraObject("gromoreExtra", uType)
                                            .build())

                            .setAdLoadType(TTAdLoadType.LOAD)
                            .build();
                    // Results arrive later through the listener. The ad is shown only from
                    // onRewardVideoCached(ad) below.
                    TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                        // Load failure: same cleanup as a missing ad code, then the unlock fails.
                        @Override
                        public void onError(int i, String s) {
                            Log.d(TAG, "onError: RewardVideoAdListener:" + i + s);
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            if (loadingPopup != null) {
                                activity.runOnUiThread(() -> {
                                    loadingPopup.dismiss();
                                    loadingPopup = null;
                                });
                            }
                            ToastUtil.InfoToast("广告还没准备好", 80, 100);
                            reportUnlockFailed(callback);
                        }

                        @Override
                        public void onRewardVideoCached() {

                        }

                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

                            // This listener ignores every event. Showing and reward handling
                            // happen only in onRewardVideoCached(ad), which attaches its own
                            // listener.
                            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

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
                                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                                }

                                @Override
                                public void onSkippedVideo() {

                                }

                                @Override
                                public void onRewardArrived(boolean b, int i, Bundle bundle) {

                                }
                            });

                        }

                        // The video is ready: close the popup, attach the handling listener, then
                        // show. The listener is set first so that it is in place when showing
                        // starts.
                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd ad) {
                            if (loadingPopup != null) {
                                activity.runOnUiThread(() -> {
                                    loadingPopup.dismiss();
                                    loadingPopup = null;
                                });
                            }
                            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                                @Override
                                public void onAdShow() {
                                    // Tells the reader that the ad is on screen.
                                    if (callback != null) {
                                        callback.onShow("123");
                                    }
                                    // Per-ad state is reset on show, so points or a reward flag
                                    // left by an earlier ad cannot carry into this one.
                                    isRewardArrived = false;
                                    awardPoint = 0;

                                }

                                @Override
                                public void onAdVideoBarClick() {

                                }

                                @Override
                                public void onAdClose() {
                                    ((App) activity.getApplication()).startAdAwardTimer(handler);
                                    // Only the path without a callback reports through the bus.
                                    // The reader path is answered through its callback in
                                    // onRewardArrived or onSkippedVideo.
                                    if (callback == null) {
                                        Bus.getInstance().sendEvent(new AdCompleteEvent(isRewardArrived, jumpUrl));
                                    }

                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }

                                    // With points, the award dialog opens with request code 1 and
                                    // the points as a string extra. Zero points, as after a skip
                                    // or an invalid reward, shows an error toast instead.
                                    if (awardPoint > 0) {
                                        ActivityCompat.startActivityForResult(activity, new Intent(activity.getBaseContext(), DialogAwardActivity.class).putExtra("point", String.valueOf(awardPoint)), 1, null);
                                    } else {
                                        ToastUtil.ErrorToast("奖励发送失败");
                                    }
                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onVideoError() {

                                }

                                @Override
                                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                                }

                                @Override
                                public void onSkippedVideo() {
                                    // A skip before a valid reward fails the unlock. A skip after
                                    // one leaves the success that was already sent.
                                    if (!isRewardArrived) {
                                        reportUnlockFailed(callback);
                                    }
                                }

                                @Override
                                public void onRewardArrived(boolean isRewardValid, int i, Bundle bundle) {
                                    // An invalid reward leaves isRewardArrived false and reports
                                    // a failed unlock to the callback.
                                    if (!isRewardValid) {
                                        Log.d(TAG, "发送奖励失败 ");
                                        reportUnlockFailed(callback);
                                        return;
                                    }
                                    if (bundle != null) {
                                        // Points come from the bundle key "reason" and default to
                                        // 0 when the key is absent. A null bundle keeps the 0 set
                                        // in onAdShow.
                                        awardPoint = bundle.getInt("reason", 0);
                                    }

                                    isRewardArrived = isRewardValid;
                                    NovRewardAdResult rewardAdResult = new NovRewardAdResult(isRewardArrived, null);
                                    if (callback != null) {
                                        // The sound plays only when points were granted. An
                                        // IllegalStateException from the player is logged and
                                        // ignored.
                                        if (awardPoint > 0) {
                                            activity.runOnUiThread(() -> {
                                                try {
                                                    if (mediaPlayer != null) {
                                                        mediaPlayer.start();
                                                    }
                                                } catch (IllegalStateException e) {
                                                    Log.e(TAG, "onRewardArrived: mediaPlayer error", e);
                                                }
                                            });
                                        }
                                        // The reader unlock succeeds here whether or not any
                                        // points were granted.
                                        callback.onRewardVerify(rewardAdResult);
                                    }
                                }

                            });
                            ad.showRewardVideoAd(activity);
                        }
                    });

                } else {
                    // Server refused: close the popup, show the server's message and fail. The
                    // sound player is kept for the next request.
                    if (loadingPopup != null) {
                        activity.runOnUiThread(() -> {
                            loadingPopup.dismiss();
                            loadingPopup = null;
                        });
                    }
                    ToastUtil.WarningDefaultToast(base.getMsg());
                    reportUnlockFailed(callback);
                }

            } else {
                // Empty response: close the popup, show a toast and fail the unlock.
                if (loadingPopup != null) {
                    activity.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                        loadingPopup = null;
                    });
                }
                ToastUtil.InfoToast("广告还没有准备好", 80, 100);
                reportUnlockFailed(callback);
            }

        }).start();

    }

    /**
     * Tells the reader's unlock flow, when there is one, that the ad brought no reward.
     */
    private static void reportUnlockFailed(INovUnlockListener.CustomAdCallback callback) {
        if (callback != null) {
            callback.onRewardVerify(new NovRewardAdResult(false, null));
        }
    }
}
