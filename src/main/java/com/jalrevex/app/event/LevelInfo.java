/*
 * Holds one level's name and two percentage values as doubles, with no checks on their range or on
 * how the two relate. Although it sits in the event package, it does not extend BusEvent.
 */
package com.jalrevex.app.event;

public class LevelInfo {
    private String levelName;
    private double selfPer;//自己的百分比
    private double per;//下级的百分比

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public double getSelfPer() {
        return selfPer;
    }

    public void setSelfPer(double selfPer) {
        this.selfPer = selfPer;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }
}
