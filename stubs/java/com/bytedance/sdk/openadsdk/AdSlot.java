// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: an ad request.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * Only codeId and mediaExtra are ever read back from a slot in this stub. Orientation, accepted
 * image size, userID, the mediation slot and the load type are stored and then ignored, whereas
 * the SDK sends them with the ad request.
 */
public class AdSlot {
    private final String codeId;
    private final int orientation;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;
    private final String mediaExtra;
    private final String userID;
    private final MediationAdSlot mediationAdSlot;
    private final TTAdLoadType adLoadType;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        orientation = builder.orientation;
        imgAcceptedWidth = builder.imgAcceptedWidth;
        imgAcceptedHeight = builder.imgAcceptedHeight;
        mediaExtra = builder.mediaExtra;
        userID = builder.userID;
        mediationAdSlot = builder.mediationAdSlot;
        adLoadType = builder.adLoadType;
    }

    String getCodeId() {
        return codeId;
    }

    String getMediaExtra() {
        return mediaExtra;
    }

    public static class Builder {
        private String codeId;
        private int orientation;
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;
        private String mediaExtra;
        private String userID;
        private MediationAdSlot mediationAdSlot;
        private TTAdLoadType adLoadType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imgAcceptedWidth = width;
            this.imgAcceptedHeight = height;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
