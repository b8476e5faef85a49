/*
 * Holds a list of GameVersion entries behind one getter and setter, stored and returned as given,
 * so a null list passes through unchanged.
 */
package com.jalrevex.app.bean;

import com.jalrevex.app.entity.GameVersion;

import java.util.List;

public class GameVersionBean {
    private List<GameVersion> lists;

    public List<GameVersion> getLists() {
        return lists;
    }

    public void setLists(List<GameVersion> lists) {
        this.lists = lists;
    }
}
