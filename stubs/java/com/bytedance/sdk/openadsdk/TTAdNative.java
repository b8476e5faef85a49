// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: loads local
// ads and answers on the main thread, as the SDK does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;

public class TTAdNative {

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Loads and renders a splash ad, or reports a load failure when the SDK has not started, the
     * code id is empty or loading would take longer than timeout ms.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        Handler main = LocalAdNetwork.main();
        CSJAdError error = LocalAdNetwork.checkRequest(adSlot);
        // Loading always takes the fixed LOAD_MS (100 ms) in this stub. So a timeout of 100 or
        // more always succeeds, and a timeout below 100 always fails with code 23. In the SDK, the
        // outcome depends on how long the real load takes.
        if (error == null && timeout < LocalAdNetwork.LOAD_MS) {
            error = new CSJAdError(23, "load timeout");
        }
        if (error != null) {
            CSJAdError finalError = error;
            main.post(() -> listener.onSplashLoadFail(finalError));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(context, LocalAdNetwork.newAdInfo("splash"));
        main.postDelayed(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        }, LocalAdNetwork.LOAD_MS);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Handler main = LocalAdNetwork.main();
        CSJAdError error = LocalAdNetwork.checkRequest(adSlot);
        if (error != null) {
            main.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot, LocalAdNetwork.newAdInfo("reward_video"));
        main.post(() -> listener.onRewardVideoAdLoad(ad));
        main.postDelayed(() -> {
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }, LocalAdNetwork.LOAD_MS);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Handler main = LocalAdNetwork.main();
        CSJAdError error = LocalAdNetwork.checkRequest(adSlot);
        if (error != null) {
            main.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(LocalAdNetwork.newAdInfo("fullscreen_video"));
        main.post(() -> listener.onFullScreenVideoAdLoad(ad));
        main.postDelayed(() -> {
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        }, LocalAdNetwork.LOAD_MS);
    }
}
