/*
 * Records a seconds counter, a date string and two long time values, and implements Serializable
 * so it can pass through Java object serialization. Every field is a primitive or a String, so
 * nothing else here needs to be serializable.
 */
package com.jalrevex.app.entity;

import java.io.Serializable;

public class WatchVideoTime implements Serializable {
    private int secondTime;
    private String date;
    /**
     * Kept as long here, while SiteConfig holds the same-named value as int, so copying from there
     * widens without loss.
     */
    private long splashAdTime;
    private long firstAdTime;

    public int getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(int secondTime) {
        this.secondTime = secondTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getSplashAdTime() {
        return splashAdTime;
    }

    public void setSplashAdTime(long splashAdTime) {
        this.splashAdTime = splashAdTime;
    }

    public long getFirstAdTime() {
        return firstAdTime;
    }

    public void setFirstAdTime(long firstAdTime) {
        this.firstAdTime = firstAdTime;
    }
}
