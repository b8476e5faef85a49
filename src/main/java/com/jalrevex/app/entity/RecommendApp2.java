/*
 * Holds one listed game entry: game id, category id and name, label text, game name, link, icon
 * link and creation time, with a getter and setter for each. It has no JSON methods of its own,
 * and instances are grouped in lists inside RecommendIndex.
 */
package com.jalrevex.app.entity;

public class RecommendApp2 {
    private int GameId;
    private int NavId;//分类id
    private String NavName;//分类名称
    /**
     * Kept as one string; this class does not split it.
     */
    private String LabelNames;//标签
    private String GameName;
    private String GameUrl;
    private String IconUrl;
    /**
     * Kept as text; no parsing happens here.
     */
    private String CreateTime;

    /**
     * Sets all eight fields; the arguments follow field order.
     */
    public RecommendApp2(int gameId, int navId, String navName, String labelNames, String gameName, String gameUrl, String iconUrl, String createTime) {
        GameId = gameId;
        NavId = navId;
        NavName = navName;
        LabelNames = labelNames;
        GameName = gameName;
        GameUrl = gameUrl;
        IconUrl = iconUrl;
        CreateTime = createTime;
    }

    public int getNavId() {
        return NavId;
    }

    public void setNavId(int navId) {
        NavId = navId;
    }

    public String getNavName() {
        return NavName;
    }

    public void setNavName(String navName) {
        NavName = navName;
    }

    public String getLabelNames() {
        return LabelNames;
    }

    public void setLabelNames(String labelNames) {
        LabelNames = labelNames;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public int getGameId() {
        return GameId;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public String getGameUrl() {
        return GameUrl;
    }

    public void setGameUrl(String gameUrl) {
        GameUrl = gameUrl;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
