// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: a full-screen
// "video" shown as a plain view over the activity. Order: onAdShow, (onAdVideoBarClick on each
// click), onVideoComplete, onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd(MediationAdEcpmInfo info) {
        this.mediationManager = new MediationBaseManager(info);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /**
     * Shows the ad once; later calls do nothing.
     */
    public void showFullScreenVideoAd(Activity activity) {
        // The ad only waits out LocalAdNetwork.VIDEO_MS and always completes, so nothing here ever
        // calls onSkippedVideo, which the SDK calls when the viewer skips the video.
        if (shown) {
            return;
        }
        shown = true;
        Handler main = LocalAdNetwork.main();
        main.post(() -> {
            View overlay = LocalAdNetwork.showOverlay(activity, "广告", v -> {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            });
            if (listener != null) {
                listener.onAdShow();
            }
            main.postDelayed(() -> {
                if (listener != null) {
                    listener.onVideoComplete();
                }
                main.postDelayed(() -> {
                    LocalAdNetwork.removeOverlay(overlay);
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }, LocalAdNetwork.CLOSE_MS);
            }, LocalAdNetwork.VIDEO_MS);
        });
    }
}
