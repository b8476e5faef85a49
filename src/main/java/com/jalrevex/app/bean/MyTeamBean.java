/*
 * Maps one reply of the paged team list.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.MyTeamInfo;

import java.util.List;

/**
 * One page of team members. page is the last page number, so the list screen stops paging when it
 * equals the page it asked for. totalMoney is shown as text, so a number or a string both read.
 */
public class MyTeamBean {
    private List<MyTeamInfo> lists;
    /**
     * For example, asking for page 3 and reading page 3 means no further request is made.
     */
    private int page;
    private int count;
    /**
     * Gson turns a JSON number into its text for a String field; for example, 12.5 reads as
     * "12.5".
     */
    private String totalMoney;

    public List<MyTeamInfo> getLists() {
        return lists;
    }

    public int getPage() {
        return page;
    }

    public int getCount() {
        return count;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
