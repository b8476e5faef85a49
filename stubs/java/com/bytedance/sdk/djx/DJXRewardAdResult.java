// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the app's
// answer to a custom unlock ad.
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {
    private final boolean verify;
    private final Map<String, Object> extra;

    public DJXRewardAdResult(boolean verify, Map<String, Object> extra) {
        this.verify = verify;
        this.extra = extra;
    }

    public boolean isVerify() {
        return verify;
    }
}
