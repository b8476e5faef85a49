// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here. At a locked
// chapter the reader calls onUnlockStart, then (MODE_CUSTOM) onShowCustomAd; the callback's
// result decides the unlock, reported by onUnlockEnd.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;

public interface INovUnlockListener {

    enum UnlockErrorStatus {
        /** The custom ad gave no reward. */
        AD_NOT_VERIFY
    }

    interface CustomAdCallback {
        void onShow(String cpm);

        void onRewardVerify(NovRewardAdResult result);
    }

    void onUnlockStart(NovStory story, NovPage page);

    void onShowCustomAd(CustomAdCallback callback);

    void onUnlockEnd(boolean success, UnlockErrorStatus status, NovStory story, NovPage page);
}
