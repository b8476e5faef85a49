/*
 * Plain holder of one ad slot; a missing type reads as 0, the splash type, and a missing code
 * reads as null.
 */
package com.jalrevex.app.entity;

/**
 * One ad slot from SiteConfig.adCodeList. type 0 is splash, 1 interstitial, 2 rewarded video; code
 * is the slot id passed to the ad SDK.
 */
public class SiteConfig_AdConfig {
    private int type;
    private String code;

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
