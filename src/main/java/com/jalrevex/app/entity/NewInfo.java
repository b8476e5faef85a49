/*
 * Describes one news item: title, description, content, creation time, tag, an int image value and
 * a type code, with Gson conversion to and from JSON. The constructor fills seven fields.
 * headImage and contentUrl start null and are set only by their setters or by fromJson.
 */
package com.jalrevex.app.entity;

import com.google.gson.Gson;

public class NewInfo {
    private String title;
    private String content;
    private String createTime;
    private String tag;
    private String des;
    private String headImage;
    private String contentUrl;
    /**
     * Held as an int, unlike the string headImage; the constructor fills it from its img argument.
     */
    private int titleImg;

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    /**
     * Its place after the accessors makes no difference; the constructor assigns it last.
     */
    private int newType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(int titleImg) {
        this.titleImg = titleImg;
    }

    /**
     * Argument order differs from field order: des comes second, before content, so callers pass
     * the description before the content.
     */
    public NewInfo(String title, String des, String content, String createTime, String tag, int img, int newType) {
        this.title = title;
        this.des = des;
        this.content = content;
        this.createTime = createTime;
        this.tag = tag;
        this.titleImg = img;
        this.newType = newType;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String toJson() {
        Gson gson = new Gson();
        // Gson skips null fields by default, so headImage and contentUrl are absent from the
        // output until they are set.
        return gson.toJson(this);
    }

    public static NewInfo fromJson(String info) {
        Gson gson = new Gson();
        // Returns null for null input and throws JsonSyntaxException on malformed text.
        return gson.fromJson(info, NewInfo.class);
    }
}
