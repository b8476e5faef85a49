/*
 * Holds two per-user counters, an up-award count and a watched-ad count, as plain ints that start
 * at 0. Nothing here bounds them or stops them going negative.
 */
package com.jalrevex.app.entity;

public class UserStatusInfo {
    private int upAwardCount;
    private int watchAdCount;

    public int getUpAwardCount() {
        return upAwardCount;
    }

    public void setUpAwardCount(int upAwardCount) {
        this.upAwardCount = upAwardCount;
    }

    public int getWatchAdCount() {
        return watchAdCount;
    }

    public void setWatchAdCount(int watchAdCount) {
        this.watchAdCount = watchAdCount;
    }
}
