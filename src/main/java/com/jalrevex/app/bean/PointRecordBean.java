/*
 * Maps one ledger page plus both balances: points as a whole number, money as a double that can
 * carry fractions.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.PointRecordInfo;

import java.util.List;

/**
 * One page of the points and money ledger, with the current balances of both.
 */
public class PointRecordBean {
    private List<PointRecordInfo> lists;
    private int page;
    private int pointBalance;
    /**
     * A double cannot hold every decimal exactly, so round it to two places before showing it.
     */
    private double moneyBalance;

    public List<PointRecordInfo> getLists() {
        return lists;
    }

    public int getPage() {
        return page;
    }

    public int getPointBalance() {
        return pointBalance;
    }

    public double getMoneyBalance() {
        return moneyBalance;
    }
}
