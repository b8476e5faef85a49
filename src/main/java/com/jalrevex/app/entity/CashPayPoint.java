/*
 * Maps one cash-out option.
 */
package com.jalrevex.app.entity;

/**
 * One cash-out card: its id is sent as payId, money is the amount in yuan and point the points it
 * costs, shown as text.
 */
public class CashPayPoint {
    private int id;
    /**
     * A double, so both 10 and 10.5 read; format it before display.
     */
    private double money;
    private String point;

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getPoint() {
        return point;
    }
}
