/*
 * Holds a user name, token and id plus a nested MemberInfo, and converts it to and from JSON with
 * Gson. The constructor leaves info null until setInfo is called.
 */
package com.jalrevex.app.entity;

import com.google.gson.Gson;

public class LoginInfo {

    private String userName;
    private String jToken;
    private String id;
    /**
     * While null, Gson leaves it out of toJson output, since Gson skips null fields by default.
     */
    private MemberInfo info;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getjToken() {
        return jToken;
    }

    public void setjToken(String jToken) {
        this.jToken = jToken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MemberInfo getInfo() {
        return info;
    }

    public void setInfo(MemberInfo info) {
        this.info = info;
    }

    public LoginInfo(String id, String userName, String jToken) {
        this.id = id;
        this.userName = userName;
        this.jToken = jToken;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static LoginInfo fromJson(String info) {
        Gson gson = new Gson();
        // Gson builds the object without running the three-argument constructor, so any field
        // absent from the JSON stays null.
        return gson.fromJson(info, LoginInfo.class);
    }
}
