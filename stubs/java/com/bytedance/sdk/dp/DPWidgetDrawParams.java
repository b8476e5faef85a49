// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), which is not served here: the video feed.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public int adOffset;
    /** Without it the feed shows a "关闭" button that calls closeListener. */
    public boolean hideClose;
    public View.OnClickListener closeListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }
}
