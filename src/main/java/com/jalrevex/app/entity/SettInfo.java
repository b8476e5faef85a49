/*
 * Holds a set of settings values: two int flags, a point balance, a daily maximum, a pointBl
 * ratio, a first-time flag, point minimum and maximum, a CashPayPoint list, two provider strings
 * and a money balance. Most accessors pass values through unchanged. The two provider string
 * getters return an empty string in place of null.
 */
package com.jalrevex.app.entity;

import java.util.List;

public class SettInfo {
    /**
     * Held as an int, not a boolean, and passed through unchanged, so callers compare it with
     * specific numbers.
     */
    private int isAlipay;
    private int isWechat;
    private int balancePoint;
    private double maxForDay;
    private int pointBl;
    /**
     * Its accessors are isFirst and setFirst, following the boolean naming convention.
     */
    private boolean isFirst;
    private double pointMin;
    private double pointMax;
    /**
     * Returned and stored as the same list object; nothing here copies it.
     */
    private List<CashPayPoint> pointList;
    private String provAccount;
    private String provRealName;
    private double balanceMoney;

    public int getIsAlipay() {
        return isAlipay;
    }

    public void setIsAlipay(int isAlipay) {
        this.isAlipay = isAlipay;
    }

    public int getIsWechat() {
        return isWechat;
    }

    public void setIsWechat(int isWechat) {
        this.isWechat = isWechat;
    }

    public int getBalancePoint() {
        return balancePoint;
    }

    public void setBalancePoint(int balancePoint) {
        this.balancePoint = balancePoint;
    }

    public double getMaxForDay() {
        return maxForDay;
    }

    public void setMaxForDay(double maxForDay) {
        this.maxForDay = maxForDay;
    }

    public int getPointBl() {
        return pointBl;
    }

    public void setPointBl(int pointBl) {
        this.pointBl = pointBl;
    }

    public double getPointMin() {
        return pointMin;
    }

    public void setPointMin(double pointMin) {
        this.pointMin = pointMin;
    }

    public double getPointMax() {
        return pointMax;
    }

    public void setPointMax(double pointMax) {
        this.pointMax = pointMax;
    }

    public List<CashPayPoint> getPointList() {
        return pointList;
    }

    public void setPointList(List<CashPayPoint> pointList) {
        this.pointList = pointList;
    }

    public String getProvAccount() {
        // Turns an unset value into ""; for example, a null field gives "", so callers need no
        // null check.
        return provAccount == null ? "" : provAccount;
    }

    public void setProvAccount(String provAccount) {
        this.provAccount = provAccount;
    }

    public String getProvRealName() {
        // Applies the same null-to-empty rule as getProvAccount.
        return provRealName == null ? "" : provRealName;
    }

    public void setProvRealName(String provRealName) {
        this.provRealName = provRealName;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
