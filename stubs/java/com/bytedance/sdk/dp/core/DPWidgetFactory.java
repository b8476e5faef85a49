// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), which is not served here.
package com.bytedance.sdk.dp.core;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

public class DPWidgetFactory {

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        DPDrawFragment fragment = new DPDrawFragment();
        fragment.params = params;
        return () -> fragment;
    }
}
