/*
 * Wraps a list of Notice objects under the JSON key "newslist" and converts the wrapper to and
 * from JSON with Gson.
 */
package com.jalrevex.app.entity;

import com.google.gson.Gson;

import java.util.List;

public class NewInfo2 {
    /**
     * Stored as given by the constructor and setter, so later changes to the caller's list show up
     * here.
     */
    private List<Notice> newslist;

    public NewInfo2(List<Notice> list) {
        this.newslist = list;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static NewInfo2 fromJson(String info) {
        Gson gson = new Gson();
        return gson.fromJson(info, NewInfo2.class);
    }

    public void setNewslist(List<Notice> list) {
        this.newslist = list;
    }

    public List<Notice> getNewslist() {
        return newslist;
    }
}
