/*
 * Shows short toasts on the application context from any thread. Every public entry point passes
 * its text to one of two show overloads, which build the toast inside a Runnable and hand it to
 * runOnMain, so the toast is always created and shown on the main looper.
 */
package com.jalrevex.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalrevex.app.application.App;

/**
 * Short toasts on the application context. Presenter callbacks call these from worker threads, so
 * a call off the main thread is posted to the main looper; on the main thread the toast shows at
 * once. The kinds (error, info, success, warning) share one plain look.
 */
public class ToastUtil {
    /**
     * Bound to the main looper once, when the class loads. Runnables posted from any worker thread
     * therefore run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void ErrorToast(String msg) {
        show(msg);
    }

    /**
     * gravity and yOffset place the toast, for example Gravity.BOTTOM (80) and 100 px.
     */
    public static void ErrorToast(String msg, int gravity, int yOffset) {
        show(msg, gravity, yOffset);
    }

    public static void InfoToast(String msg) {
        show(msg);
    }

    public static void InfoToast(String msg, int gravity, int yOffset) {
        show(msg, gravity, yOffset);
    }

    public static void SuccessToast(String msg) {
        show(msg);
    }

    public static void WarningToast(String msg) {
        show(msg);
    }

    public static void WarningDefaultToast(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        runOnMain(() -> Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show());
    }

    private static void show(String msg, int gravity, int yOffset) {
        runOnMain(() -> {
            Toast toast = Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT);
            // The x offset is fixed at 0. Only the vertical offset comes from the caller, measured
            // from the edge that gravity names.
            toast.setGravity(gravity, 0, yOffset);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        // Compares loopers, not threads. A worker thread with no looper gets null here and takes
        // the post path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
