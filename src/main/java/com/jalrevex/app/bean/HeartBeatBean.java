/*
 * Maps the heartbeat reply. The session id sits in a static nested class, so Gson can build it
 * without an outer instance.
 */
package com.jalrevex.app.bean;

/**
 * Heartbeat reply: {"code":1,"msg":"","data":{"id":n}}. On code 1 the id is the online session id
 * sent with the next beat; any other code carries the logout reason in msg.
 */
public class HeartBeatBean {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * data is null when the reply has no data key, so check getData() before calling getId().
     */
    public static class Data {
        private int id;

        public int getId() {
            return id;
        }
    }
}
