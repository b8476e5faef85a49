// Replacement for the XPopup library (com.lxj.xpopup), which no registry serves.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup that opens right below the builder's atView, across the full width. Without an anchor it
 * opens at the top of its layer.
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createLayerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void onShow() {
        super.onShow();
        final View anchor = popupInfo.atView;
        final FrameLayout layer = getLayer();
        if (anchor == null || layer == null) {
            return;
        }
        // Both positions are only known once the layer has been laid out in its window.
        layer.post(() -> {
            if (getLayer() != layer) {
                return;
            }
            int[] anchorPos = new int[2];
            int[] layerPos = new int[2];
            anchor.getLocationOnScreen(anchorPos);
            layer.getLocationOnScreen(layerPos);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.topMargin = Math.max(0, anchorPos[1] + anchor.getHeight() - layerPos[1]);
            setLayoutParams(lp);
        });
    }
}
