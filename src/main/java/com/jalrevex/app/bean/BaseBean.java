/*
 * Holds the two status fields as Gson sets them. A missing code key leaves 0, which is not
 * success.
 */
package com.jalrevex.app.bean;

/**
 * Reply that carries only a status: {"code":1,"msg":""}. Gson fills the fields by name, and code 1
 * means success.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
