// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: a plain local
// book list (nov_books.json on the class path) with a home widget and a reader screen.
package com.bytedance.sdk.nov.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.nov.core.NovStore;
import com.bytedance.sdk.nov.core.NovWidgetFactory;

/**
 * Entry point. start loads the book list and answers on the main thread.
 */
public class NovSdk {

    public interface NovSdkStartListener {
        void onStart(boolean success, String desc, Throwable error);
    }

    private static Context sContext;
    private static NovSdkConfig sConfig;
    private static final NovWidgetFactory sFactory = new NovWidgetFactory();

    public static void init(Context context, String settingFile, NovSdkConfig config) {
        sContext = context.getApplicationContext();
        sConfig = config;
    }

    public static void start(NovSdkStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sContext == null) {
                listener.onStart(false, "NovSdk.init was not called", null);
                return;
            }
            try {
                NovStore.get().load();
            } catch (Exception e) {
                listener.onStart(false, "book list not loaded: " + e.getMessage(), e);
                return;
            }
            listener.onStart(true, "success", null);
        });
    }

    public static NovWidgetFactory factory() {
        return sFactory;
    }

    public static NovStore service() {
        return NovStore.get();
    }

    /** The context given to init. */
    public static Context getContext() {
        return sContext;
    }
}
