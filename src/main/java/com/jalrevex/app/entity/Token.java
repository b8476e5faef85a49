/*
 * Wraps the login token string and converts it to and from JSON with a new Gson on each call. A
 * value written by toJson and read back by fromJson gives a Token holding the same string.
 */
package com.jalrevex.app.entity;

import com.google.gson.Gson;

/**
 * The login token, {"token":"..."}. Its value is sent as the Token header of every request, and
 * toJson/fromJson persist it under the "loginData" preference.
 */
public class Token {
    private String token;

    public String getToken() {
        return token;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * A null or empty json gives null; malformed input throws from Gson.
     */
    public static Token fromJson(String json) {
        return new Gson().fromJson(json, Token.class);
    }
}
