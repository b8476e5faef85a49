/*
 * Carries both envelope formats in one class, so the caller picks which fields to test: code and
 * msg, or respCode, resultCode and message.
 */
package com.jalrevex.app.bean;

/**
 * Reply envelope with a typed payload: {"code":1,"msg":"ok","data":T}. The /v/ endpoints succeed
 * with code 1; the legacy default2.aspx calls use respCode 1111 with resultCode 101 and put their
 * text in message instead of msg. Gson fills the fields by name, so a key the server leaves out
 * reads as 0 or null.
 */
public class BaseObjectBean<T> {
    private int code;
    private String msg;
    private T data;
    /**
     * Fields of the other format stay 0 or null, so a legacy reply checked by code alone never
     * counts as success.
     */
    private int respCode;
    private int resultCode;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getRespCode() {
        return respCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
