// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: a plain local
// ad network with splash, full-screen and rewarded ads and no real media.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point. init keeps the application context and the config; start reports on the main
 * thread whether init ran with an app id.
 */
public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig sConfig;
    private static boolean sStarted;
    private static final TTAdManager sAdManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        TTAppContextHolder.setContext(context.getApplicationContext());
        sConfig = config;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sConfig == null) {
                callback.fail(4000, "TTAdSdk.init was not called");
            } else if (sConfig.getAppId() == null || sConfig.getAppId().isEmpty()) {
                callback.fail(4001, "appId is empty");
            } else {
                sStarted = true;
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    static boolean isStarted() {
        return sStarted;
    }
}
