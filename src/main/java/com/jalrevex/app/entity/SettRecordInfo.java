/*
 * Read-only record of one cash-out order; no field is set in this class, so the text fields are
 * null when they are not filled. A missing status or type reads as 0, which counts as pending and
 * as Alipay.
 */
package com.jalrevex.app.entity;

/**
 * One cash-out order. status 0 is pending, 3 cancelled (with failReason), anything else done; type
 * 1 is WeChat, anything else Alipay. moneyCount is shown as text.
 */
public class SettRecordInfo {
    private String moneyCount;
    private int status;
    private int type;
    private String createTime;
    private String failReason;

    public String getMoneyCount() {
        return moneyCount;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFailReason() {
        return failReason;
    }
}
