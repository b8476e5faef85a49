/*
 * Bus event with a success flag and two strings, code and type. All three are stored exactly as
 * given, with no null checks.
 */
package com.jalrevex.app.event;

public class WeChatSdkEvent extends BusEvent {
    public boolean isSuccess;
    public String code;
    public String type;
    public WeChatSdkEvent(boolean isSuccess,String code,String type){
        this.isSuccess = isSuccess;
        this.code = code;
        this.type = type;
    }
}
