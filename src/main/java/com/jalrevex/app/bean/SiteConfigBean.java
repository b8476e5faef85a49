/*
 * Pairs a SiteConfig with a UserStatusInfo so both travel in one object. Neither setter checks its
 * argument, and either may be left null. The getters hand back the stored references themselves,
 * so a change made through one is seen by every holder of this bean.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.SiteConfig;
import com.jalrevex.app.entity.UserStatusInfo;

public class SiteConfigBean {

    private SiteConfig config;
    private UserStatusInfo userStatusInfo;

    public SiteConfig getConfig() {
        return config;
    }

    public void setConfig(SiteConfig config) {
        this.config = config;
    }

    public UserStatusInfo getUserStatusInfo() {
        return userStatusInfo;
    }

    public void setUserStatusInfo(UserStatusInfo userStatusInfo) {
        this.userStatusInfo = userStatusInfo;
    }
}
