// Replacement for the XPopup library (com.lxj.xpopup), which no registry serves.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup is a FrameLayout that shows inside a full-screen dimmed layer. The layer goes into an
 * android.app.Dialog, or with isViewMode onto the activity's decor view, where
 * Activity.findViewById also finds the popup's views. Subclasses name their layout in
 * getImplLayoutId() (or add views in code) and set it up in onCreate(), which runs once before the
 * first show.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout layer;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // Taps on the popup itself stop here, so they never reach the layer, which closes on taps.
        setClickable(true);
    }

    /**
     * Layout inflated into this view before onCreate; 0 for popups that build their views in code.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been put on screen. */
    protected void onShow() {
    }

    /** Runs each time the popup has been taken off screen. */
    protected void onDismiss() {
    }

    /** The root of the inflated layout, or the first view added in code. */
    protected View getPopupImplView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Where this view sits in the full-screen layer. */
    protected FrameLayout.LayoutParams createLayerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** The full-screen layer holding this popup while it shows, otherwise null. */
    protected FrameLayout getLayer() {
        return layer;
    }

    /**
     * The popup appears at once and onShow runs right after it is added, where the library first
     * plays a show animation and calls onShow when that ends.
     */
    public BasePopupView show() {
        // As in the library, show() may be called from any thread; the popup goes up on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
            created = true;
        }
        layer = new FrameLayout(getContext()) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // In view mode the back key reaches the layer before the activity. It closes the
                // popup, or is swallowed while the popup may not be closed with it.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
                        BasePopupView.this.dismiss();
                    }
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        layer.setBackgroundColor(popupInfo.hasBlurBg ? 0xAA000000 : 0x7F000000);
        layer.setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
        layer.addView(this, createLayerParams());
        showing = true;
        Activity activity = findActivity(getContext());
        if (popupInfo.isViewMode && activity != null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            layer.setFocusableInTouchMode(true);
            layer.requestFocus();
        } else {
            final Dialog d = new Dialog(activity != null ? activity : getContext(),
                    android.R.style.Theme_Translucent_NoTitleBar);
            d.setContentView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            d.setCancelable(popupInfo.isDismissOnBackPressed);
            d.setCanceledOnTouchOutside(false);
            // Closing the dialog some other way (back key, owner going away) closes the popup too.
            d.setOnDismissListener(di -> {
                if (dialog == d) {
                    dismiss();
                }
            });
            if (popupInfo.isLightNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layer.setSystemUiVisibility(layer.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            dialog = d;
            d.show();
        }
        onShow();
        return this;
    }

    /**
     * The popup goes at once and onDismiss runs right away, where the library plays a dismiss
     * animation first and calls onDismiss after it.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        } else if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer.removeView(this);
        layer = null;
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
