// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: how the reader
// unlocks chapters beyond a book's free ones.
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovUnlockListener;

public class NovReaderConfig {

    public enum NovRewardAdMode {
        /** The app shows its own ad for an unlock (INovUnlockListener.onShowCustomAd). */
        MODE_CUSTOM
    }

    private NovRewardAdMode rewardAdMode;
    private INovUnlockListener unlockListener;

    public void setRewardAdMode(NovRewardAdMode rewardAdMode) {
        this.rewardAdMode = rewardAdMode;
    }

    public NovRewardAdMode getRewardAdMode() {
        return rewardAdMode;
    }

    public void setUnlockListener(INovUnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public INovUnlockListener getUnlockListener() {
        return unlockListener;
    }
}
