// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), which is not served here: a plain
// local video feed (dp_videos.json on the class path) shown by a Fragment, no real video. Same
// init/start/factory pattern as the drama SDK stand-in.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.core.DPVideoFeed;
import com.bytedance.sdk.dp.core.DPWidgetFactory;

/**
 * Entry point. start loads the feed and answers on the main thread; isStartSuccess is true from
 * then on.
 */
public class DPSdk {

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static Context sContext;
    private static DPSdkConfig sConfig;
    private static boolean sStartSuccess;
    private static final DPWidgetFactory sFactory = new DPWidgetFactory();

    /**
     * settingFile is never read in this stub; the real SDK loads its app settings from the file
     * named here. The config is kept but nothing here reads it.
     */
    public static void init(Context context, String settingFile, DPSdkConfig config) {
        sContext = context.getApplicationContext();
        sConfig = config;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sContext == null) {
                listener.onStartComplete(false, "DPSdk.init was not called");
                return;
            }
            try {
                DPVideoFeed.get().load();
            } catch (Exception e) {
                listener.onStartComplete(false, "feed not loaded: " + e.getMessage());
                return;
            }
            sStartSuccess = true;
            listener.onStartComplete(true, "success");
        });
    }

    public static boolean isStartSuccess() {
        return sStartSuccess;
    }

    public static DPWidgetFactory factory() {
        return sFactory;
    }
}
