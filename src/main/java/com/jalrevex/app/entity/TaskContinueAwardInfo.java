/*
 * Holds the watch-time award progress, with one ContinueAwardInfo per step. Nothing here sets the
 * fields, so an unfilled reply gives a null list, zero counts and a false flag.
 */
package com.jalrevex.app.entity;

import java.util.List;

/**
 * The daily watch-time award steps. dayCount is the current step and isTodayComplete tells that
 * today's step is done; the JSON key of that flag is the field name, isTodayComplete.
 */
public class TaskContinueAwardInfo {
    private List<ContinueAwardInfo> list;
    private int totalCount;
    private int dayCount;
    private boolean isTodayComplete;

    public List<ContinueAwardInfo> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public boolean isTodayComplete() {
        return isTodayComplete;
    }
}
