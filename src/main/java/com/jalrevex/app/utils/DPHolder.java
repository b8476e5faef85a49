/*
 * Gives one shared place to start the DP SDK and build its draw feed. init() sets debug mode from
 * Appconstants.IsDebug and starts the SDK; the outcome reaches Bus listeners as a DPStartEvent.
 * loadMainDraw builds a new widget on each call.
 */
package com.jalrevex.app.utils;

import android.util.Log;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.jalrevex.app.application.App;
import com.jalrevex.app.application.Appconstants;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.DPStartEvent;

/**
 * Process-wide holder of the DP content SDK (the short-video feed of the Video tab), built the same
 * way as DJXHolder and NovHolder.
 */
public class DPHolder {
    private static final String TAG = "DPHolder";
    public static final DPHolder INSTANCE = new DPHolder();

    private DPHolder() {
    }

    /**
     * Initialises and starts the SDK with the shared settings asset. The result is broadcast as a
     * DPStartEvent, so widgets must be created only after a successful start.
     */
    public final void init() {
        DPSdkConfig config = new DPSdkConfig.Builder()
                .debug(Appconstants.IsDebug)
                .build();
        // Uses the application context, so init holds on to no screen.
        DPSdk.init(App.getAppContext(), "SDK_Setting_5607411.json", config);
        DPSdk.start(new DPSdk.StartListener() {
            @Override
            public void onStartComplete(boolean isSuccess, String message) {
                Log.d(TAG, "onStartComplete: isSuccess:" + isSuccess + " message:" + message);
                // Sent on whatever thread the SDK calls back on, and Bus delivers it there
                // synchronously, so listeners must switch threads themselves.
                Bus.getInstance().sendEvent(new DPStartEvent(isSuccess));
            }
        });
    }

    /**
     * Full-screen draw feed for the Video tab, with the close button hidden. The caller adds
     * getFragment() to its own layout.
     */
    public final IDPWidget loadMainDraw() {
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain()
                .adOffset(0)
                // 控制播放器底部关闭按钮是否可见
                .hideClose(true, null);
        // Each call returns a separate widget.
        return DPSdk.factory().createDraw(params);
    }
}
