/*
 * Maps one page of cash-out orders.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.SettRecordInfo;

import java.util.List;

/**
 * One page of cash-out orders.
 */
public class SettOrderRecordBean {
    /**
     * Null when the reply has no lists key, so check it before adding rows.
     */
    private List<SettRecordInfo> lists;
    private int page;

    public List<SettRecordInfo> getLists() {
        return lists;
    }

    public int getPage() {
        return page;
    }
}
