// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here.
package com.bytedance.sdk.nov.api.params;

public class NovWidgetHomeParams {
    public final NovReaderConfig readerConfig;

    public NovWidgetHomeParams(NovReaderConfig readerConfig) {
        this.readerConfig = readerConfig;
    }
}
