// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: holds the
// context that TTAdSdk.init was given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAppContextHolder {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    static void setContext(Context context) {
        sContext = context;
    }
}
