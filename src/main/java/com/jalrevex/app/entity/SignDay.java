/*
 * Holds one sign-in cycle; list is null and totalPoint is 0 when they were never filled.
 */
package com.jalrevex.app.entity;

import java.util.List;

/**
 * The new-user sign-in cycle: one SignDayInfo per day and the total points of the cycle.
 */
public class SignDay {
    private List<SignDayInfo> list;
    private int totalPoint;

    public List<SignDayInfo> getList() {
        return list;
    }

    public int getTotalPoint() {
        return totalPoint;
    }
}
