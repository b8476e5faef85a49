// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: makes the widgets
// (plain androidx Fragments).
package com.bytedance.sdk.djx.core;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class DJXWidgetFactory {

    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        DramaHomeFragment fragment = new DramaHomeFragment();
        fragment.params = params;
        return () -> fragment;
    }

    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        DramaDetailFragment fragment = new DramaDetailFragment();
        fragment.params = params;
        return () -> fragment;
    }

    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        DramaDrawFragment fragment = new DramaDrawFragment();
        fragment.params = params;
        return () -> fragment;
    }
}
