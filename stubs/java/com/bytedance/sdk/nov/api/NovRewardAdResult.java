// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: the app's answer
// to a custom unlock ad.
package com.bytedance.sdk.nov.api;

import java.util.Map;

public class NovRewardAdResult {
    private final boolean verify;
    private final Map<String, Object> extra;

    public NovRewardAdResult(boolean verify, Map<String, Object> extra) {
        this.verify = verify;
        this.extra = extra;
    }

    public boolean isVerify() {
        return verify;
    }
}
