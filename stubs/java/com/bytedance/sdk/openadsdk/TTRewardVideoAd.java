// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: a rewarded
// "video" shown as a plain view over the activity. Order: onAdShow, (onAdVideoBarClick on each
// click), onVideoComplete, then the server-side check (LocalAdNetwork.verifyReward) answered with
// onRewardVerify and onRewardArrived, then onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    private final AdSlot adSlot;
    private final MediationAdEcpmInfo info;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTRewardVideoAd(AdSlot adSlot, MediationAdEcpmInfo info) {
        this.adSlot = adSlot;
        this.info = info;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Shows the ad once; later calls do nothing.
     */
    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        String ecpm = info.getEcpm();
        Handler main = LocalAdNetwork.main();
        main.post(() -> {
            View overlay = LocalAdNetwork.showOverlay(activity, "激励视频广告", v -> {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            });
            if (listener != null) {
                listener.onAdShow();
            }
            // The wait always ends in completion, so onSkippedVideo and onVideoError are never
            // called here, while the SDK calls them when the viewer skips or playback fails.
            main.postDelayed(() -> {
                if (listener != null) {
                    listener.onVideoComplete();
                }
                LocalAdNetwork.verifyReward(ecpm, adSlot.getMediaExtra(), (verified, reason, extra, code, msg) -> {
                    if (listener != null) {
                        listener.onRewardVerify(verified, reason, "", verified ? 0 : code, msg);
                        listener.onRewardArrived(verified, reason, extra);
                    }
                    main.postDelayed(() -> {
                        LocalAdNetwork.removeOverlay(overlay);
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }, LocalAdNetwork.CLOSE_MS);
                });
            }, LocalAdNetwork.VIDEO_MS);
        });
    }
}
