// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: a plain local
// drama catalogue (djx_dramas.json on the class path) with Fragment widgets and no real video.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.core.DJXWidgetFactory;
import com.bytedance.sdk.djx.core.DramaStore;
import com.bytedance.sdk.djx.model.DJXError;

/**
 * Entry point. start loads the catalogue and answers on the main thread; isStartSuccess is true
 * from then on.
 */
public class DJXSdk {

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    private static Context sContext;
    private static DJXSdkConfig sConfig;
    private static boolean sStartSuccess;
    private static final DJXWidgetFactory sFactory = new DJXWidgetFactory();

    /**
     * The settingFile argument is ignored in this stub, while the SDK's own init reads its
     * settings from that JSON file; only the application context and config are kept here.
     */
    public static void init(Context context, String settingFile, DJXSdkConfig config) {
        sContext = context.getApplicationContext();
        sConfig = config;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sContext == null) {
                listener.onStartComplete(false, "DJXSdk.init was not called", new DJXError(-1, "DJXSdk.init was not called"));
                return;
            }
            try {
                DramaStore.get().load();
            } catch (Exception e) {
                listener.onStartComplete(false, "catalogue not loaded: " + e.getMessage(), new DJXError(-2, String.valueOf(e.getMessage())));
                return;
            }
            sStartSuccess = true;
            listener.onStartComplete(true, "success", null);
        });
    }

    public static boolean isStartSuccess() {
        return sStartSuccess;
    }

    public static IDJXService service() {
        return DramaStore.get();
    }

    public static DJXWidgetFactory factory() {
        return sFactory;
    }
}
