// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: a splash ad
// shown as a plain view. It reports onSplashAdShow once the view is on screen and closes after
// LocalAdNetwork.SPLASH_MS (closeType 2) or when clicked (onSplashAdClick, then closeType 3).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Context context;
    private final MediationBaseManager mediationManager;
    private final Handler handler = LocalAdNetwork.main();
    private SplashAdListener listener;
    private TextView view;
    private boolean closed;

    CSJSplashAd(Context context, MediationAdEcpmInfo info) {
        this.context = context;
        this.mediationManager = new MediationBaseManager(info);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /**
     * Unlike a real splash ad, which shows the loaded creative with its own skip control, this
     * stub's view is a fixed label, so the only closes are by the timer (2) or by a click (3).
     */
    public View getSplashView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setOnClickListener(v -> {
                if (closed) {
                    return;
                }
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
                close(3);
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (closed) {
                        return;
                    }
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                    handler.postDelayed(() -> close(2), LocalAdNetwork.SPLASH_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }
        return view;
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
