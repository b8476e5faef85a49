/*
 * Holds one message: id, title, content, two time strings, owner id, sort key and status, with
 * Gson conversion. The field names are capitalised, so the JSON keys are too ("Id", "MsgTitle" and
 * so on). fromJson fills only the fields whose keys match that case exactly.
 */
package com.jalrevex.app.entity;

import com.google.gson.Gson;

public class Notice {
    private int Id;
    private String MsgTitle;
    private String MsgContent;
    /**
     * Both time values are kept as the text given; nothing here parses or checks them.
     */
    private String CreateTime;
    private String ModityTime;
    private int BelongID;
    private int Sort;
    private int Status;

    /**
     * The parameters differ from the fields only by case, so plain assignment reaches the fields
     * without this.
     */
    public Notice(int id, String msgTitle, String msgContent, String createTime, String modityTime, int belongID, int sort, int status) {
        Id = id;
        MsgTitle = msgTitle;
        MsgContent = msgContent;
        CreateTime = createTime;
        ModityTime = modityTime;
        BelongID = belongID;
        Sort = sort;
        Status = status;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getModityTime() {
        return ModityTime;
    }

    public void setModityTime(String modityTime) {
        ModityTime = modityTime;
    }

    public int getBelongID() {
        return BelongID;
    }

    public void setBelongID(int belongID) {
        BelongID = belongID;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String toJson() {
        Gson gson = new Gson();
        // Each capitalised field name becomes the exact key, for example
        // {"Id":1,"MsgTitle":"a",...}.
        return gson.toJson(this);
    }

    public static Notice fromJson(String info) {
        Gson gson = new Gson();
        // Gson skips the constructor, so fields missing from the input keep their defaults: 0 for
        // ints and null for strings.
        return gson.fromJson(info, Notice.class);
    }
}
