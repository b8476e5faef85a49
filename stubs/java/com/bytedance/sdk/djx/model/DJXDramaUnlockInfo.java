// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the app's
// answer to an unlock request: how many episodes one unlock opens, and how.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    /** true cancels the unlock. */
    public final boolean cancelUnlock;
    public final String price;
    public final boolean showDialog;
    public final DJXUnlockModeType unlockType;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock, String price, boolean showDialog, DJXUnlockModeType unlockType) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelUnlock = cancelUnlock;
        this.price = price;
        this.showDialog = showDialog;
        this.unlockType = unlockType;
    }
}
