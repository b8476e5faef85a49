/*
 * Groups what a login returns into one holder: a Token, a UserInfo, a SiteConfig, an online id and
 * a registration flag, each stored as given with no checks.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.SiteConfig;
import com.jalrevex.app.entity.Token;
import com.jalrevex.app.entity.UserInfo;

public class LoginBean {

    private Token info;
    private UserInfo userinfo;
    private SiteConfig config;
    private int onLineId;
    private boolean isReg;

    public Token getInfo() {
        return info;
    }

    public void setInfo(Token info) {
        this.info = info;
    }

    /**
     * The accessor pair uses the name user while the field is userinfo, so code that maps by field
     * name and code that maps by getter name will see different property names.
     */
    public UserInfo getUser() {
        return userinfo;
    }

    public void setUser(UserInfo user) {
        this.userinfo = user;
    }

    public SiteConfig getConfig() {
        return config;
    }

    public void setConfig(SiteConfig config) {
        this.config = config;
    }

    public int getOnLineId() {
        return onLineId;
    }

    public void setOnLineId(int onLineId) {
        this.onLineId = onLineId;
    }

    public boolean isReg() {
        return isReg;
    }

    public void setReg(boolean reg) {
        isReg = reg;
    }
}
