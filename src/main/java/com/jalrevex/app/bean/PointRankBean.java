/*
 * Maps one ranking page together with the period header and the viewer's own place.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.PointRankInfo;

import java.util.List;

/**
 * One page of the earnings ranking. name is the period's name and time its end as
 * "yyyy-MM-dd HH:mm:ss"; index is the viewer's own rank, 0 when not ranked. The JSON key of the
 * over flag is the field name, isOver.
 */
public class PointRankBean {
    private List<PointRankInfo> lists;
    private int page;
    private String name;
    /**
     * time stays a string, so anything that counts down to the period end must parse it with that
     * pattern first.
     */
    private String time;
    private boolean isOver;
    /**
     * Because 0 marks "not ranked", a real rank read from index starts at 1.
     */
    private int index;

    public List<PointRankInfo> getLists() {
        return lists;
    }

    public int getPage() {
        return page;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public boolean isOver() {
        return isOver;
    }

    public int getIndex() {
        return index;
    }
}
