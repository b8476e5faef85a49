// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public final boolean hasMore;

    public DJXOthers(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
