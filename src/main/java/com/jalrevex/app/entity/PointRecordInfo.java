/*
 * Maps one ledger line with its reason, its time and a signed amount.
 */
package com.jalrevex.app.entity;

/**
 * One ledger row. money is the amount, shown as text; numType is "+" or "-" and must not be null.
 */
public class PointRecordInfo {
    private String changeEvent;
    private String createTime;
    private String money;
    /**
     * money carries no sign of its own; numType gives the direction, so "-" with money "5" is a
     * decrease of 5.
     */
    private String numType;

    public String getChangeEvent() {
        return changeEvent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getNumType() {
        return numType;
    }
}
