// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here.
package com.bytedance.sdk.nov.core;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.nov.core.reader.NovReaderActivity;

public class NovWidgetFactory {

    /** The book home, a plain Fragment listing the books. */
    public IDJXWidget createStoryHome(NovWidgetHomeParams params) {
        NovHomeFragment fragment = new NovHomeFragment();
        fragment.params = params;
        return () -> fragment;
    }

    /** Opens the reader screen on the story. */
    public void openReader(NovWidgetReaderParams params) {
        NovReaderActivity.open(NovSdk.getContext(), params);
    }
}
