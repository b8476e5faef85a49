// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here. MODE_SPECIFIC: the
// app shows its own ad for an unlock (IDJXDramaUnlockListener.showCustomAd).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
