/*
 * Carries the common reply of server calls: a status code, the reply text held twice, and a data
 * map. Parsed replies fill the fields directly; the constructor is the in-app way to build one,
 * and it keeps msg and message equal.
 */
package com.jalrevex.app.entity;

import java.util.Map;

/**
 * Generic reply: {"code":1,"msg":"ok","message":"ok","data":{...}}. Callers read the text from
 * either msg or message, so the server sends both. data is an object (or null); Gson reads its
 * numbers as Double.
 */
public class RequestResultModel {
    private int code;
    private String msg;
    private String message;
    private Map<String, Object> data;

    /**
     * Used for results built in the app itself. The text goes into both msg and message, so either
     * getter returns it.
     */
    public RequestResultModel(int code, String message, Map<String, Object> data) {
        this.code = code;
        this.msg = message;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    /**
     * May be null, as the class comment allows, so callers must check it before reading keys.
     */
    public Map<String, Object> getData() {
        return data;
    }
}
