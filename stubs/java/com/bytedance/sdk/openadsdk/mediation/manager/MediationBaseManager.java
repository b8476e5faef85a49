// Stand-in for the ad SDK's mediation layer (com.bytedance.sdk.openadsdk.mediation), which is not
// served here: answers the ecpm record of the one ad it belongs to.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(MediationAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }

    /**
     * The record of the ad that was shown; null after destroy.
     */
    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        showEcpm = null;
    }
}
