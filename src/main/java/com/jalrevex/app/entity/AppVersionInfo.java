/*
 * Maps the update block of the site config.
 */
package com.jalrevex.app.entity;

/**
 * The newest app build offered by the server, part of SiteConfig. An appCode above the installed
 * versionCode offers the update from pathUrl, saved as fileName; isAppMust makes it mandatory. The
 * JSON key of the flag is the field name, isAppMust.
 */
public class AppVersionInfo {
    /**
     * Compared as an int with the installed versionCode: appCode 12 against installed 11 offers
     * the update, and 11 against 11 does not.
     */
    private int appCode;
    /**
     * A missing key reads false, so an update is optional unless the server marks it mandatory.
     */
    private boolean isAppMust;
    private String fileName;
    private String pathUrl;

    public int getAppCode() {
        return appCode;
    }

    public boolean isAppMust() {
        return isAppMust;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPathUrl() {
        return pathUrl;
    }
}
