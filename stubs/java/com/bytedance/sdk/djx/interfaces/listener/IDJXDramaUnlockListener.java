// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here. The detail player
// calls unlockFlowStart at a locked episode; after onConfirm it calls showCustomAd, and the
// CustomAdCallback result decides the unlock, reported by unlockFlowEnd (status null = unlocked).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {

    enum UnlockErrorStatus {
        /** The app cancelled in its onConfirm answer. */
        UNLOCK_CANCEL,
        /** The custom ad gave no reward. */
        AD_NOT_VERIFY
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String cpm);

        void onRewardVerify(DJXRewardAdResult result);
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, ?> map);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);
}
