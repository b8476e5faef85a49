// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
