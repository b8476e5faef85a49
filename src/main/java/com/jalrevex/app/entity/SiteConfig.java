/*
 * Holds site-wide settings as a plain mutable bean, and toJson turns the whole object into JSON
 * through Gson reflection. It nests the ad code list and the app version info, and it is itself
 * nested in UserInfo, so UserInfo.toJson and fromJson carry it too. Gson maps each field by its
 * Java name, so renaming a field changes its JSON key.
 */
package com.jalrevex.app.entity;

import com.google.gson.Gson;

import java.util.List;

public class SiteConfig {
    private String name;
    private String currencyName;
    private int pointBl;
    private int continueMinutes;
    private int freeCount;
    private int adLockCount;
    private String csjAdCode1;
    private int appCode;
    private String wechatCustomerUrl;
    /**
     * Null until set. Nothing here creates an empty list, so callers must check for null before
     * reading it.
     */
    private List<SiteConfig_AdConfig> adCodeList;
    private int splashAdTime;
    private int firstAdTime;
    /**
     * These two start at 10 and 20 only when the object is made with new. No constructor here
     * takes zero arguments, so Gson builds this class from JSON without running one, and a missing
     * key leaves the field at 0.
     */
    private int upAwardCount = 10;
    private int upAwardPoint = 20;
    private int appMust;
    private String phoneAuthSecret;
    private AppVersionInfo appVersionInfo;
    private double firstRunAppAward;

    /**
     * Sets only the three given fields. Every other int stays 0, the double stays 0.0, the
     * strings, list and version info stay null, and the two award fields keep their initial
     * values.
     */
    public SiteConfig(String name, String currencyName, int pointBl) {
        this.name = name;
        this.currencyName = currencyName;
        this.pointBl = pointBl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public int getPointBl() {
        return pointBl;
    }

    public void setPointBl(int pointBl) {
        this.pointBl = pointBl;
    }

    public int getContinueMinutes() {
        return continueMinutes;
    }

    public void setContinueMinutes(int continueMinutes) {
        this.continueMinutes = continueMinutes;
    }

    /**
     * Builds a new Gson on each call and serializes every non-static, non-transient field,
     * including the nested list and version info. With default settings, null fields are left out
     * of the output rather than written as null.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public int getAdLockCount() {
        return adLockCount;
    }

    public void setAdLockCount(int adLockCount) {
        this.adLockCount = adLockCount;
    }

    public String getCsjAdCode1() {
        return csjAdCode1;
    }

    public void setCsjAdCode1(String csjAdCode1) {
        this.csjAdCode1 = csjAdCode1;
    }

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public String getWechatCustomerUrl() {
        return wechatCustomerUrl;
    }

    public void setWechatCustomerUrl(String wechatCustomerUrl) {
        this.wechatCustomerUrl = wechatCustomerUrl;
    }

    public List<SiteConfig_AdConfig> getAdCodeList() {
        return adCodeList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this object.
     */
    public void setAdCodeList(List<SiteConfig_AdConfig> adCodeList) {
        this.adCodeList = adCodeList;
    }

    public int getSplashAdTime() {
        return splashAdTime;
    }

    public void setSplashAdTime(int splashAdTime) {
        this.splashAdTime = splashAdTime;
    }

    public int getFirstAdTime() {
        return firstAdTime;
    }

    public void setFirstAdTime(int firstAdTime) {
        this.firstAdTime = firstAdTime;
    }

    public int getUpAwardCount() {
        return upAwardCount;
    }

    public void setUpAwardCount(int upAwardCount) {
        this.upAwardCount = upAwardCount;
    }

    public int getUpAwardPoint() {
        return upAwardPoint;
    }

    public void setUpAwardPoint(int upAwardPoint) {
        this.upAwardPoint = upAwardPoint;
    }

    public int getAppMust() {
        return appMust;
    }

    public void setAppMust(int appMust) {
        this.appMust = appMust;
    }

    public String getPhoneAuthSecret() {
        return phoneAuthSecret;
    }

    public void setPhoneAuthSecret(String phoneAuthSecret) {
        this.phoneAuthSecret = phoneAuthSecret;
    }

    public AppVersionInfo getAppVersionInfo() {
        return appVersionInfo;
    }

    public void setAppVersionInfo(AppVersionInfo appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }

    public double getFirstRunAppAward() {
        return firstRunAppAward;
    }

    public void setFirstRunAppAward(double firstRunAppAward) {
        this.firstRunAppAward = firstRunAppAward;
    }
}
