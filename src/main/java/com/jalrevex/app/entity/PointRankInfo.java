/*
 * Maps one row of the earnings ranking.
 */
package com.jalrevex.app.entity;

/**
 * One ranking row. id is the rank (1 to 3 are coloured); money is shown as text, so a number or a
 * string both read.
 */
public class PointRankInfo {
    private int id;
    private String nickName;
    /**
     * Gson turns a JSON number into its text for a String field; for example, 8.5 reads as "8.5".
     */
    private String money;
    /**
     * Null when the reply has no headImg key.
     */
    private String headImg;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMoney() {
        return money;
    }

    public String getHeadImg() {
        return headImg;
    }
}
