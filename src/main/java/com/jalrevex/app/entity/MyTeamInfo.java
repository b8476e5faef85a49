/*
 * Maps one team member as the list shows it. A missing key leaves id 0 and the strings null.
 */
package com.jalrevex.app.entity;

/**
 * One team member row: id, nickName, levelName and avatar URL.
 */
public class MyTeamInfo {
    private int id;
    private String nickName;
    private String levelName;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getAvatar() {
        return avatar;
    }
}
