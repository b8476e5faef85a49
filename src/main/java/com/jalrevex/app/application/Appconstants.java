/*
 * Compile-time settings used across the app: the API base URL, SDK and WeChat app ids, the SDK
 * config file name, a channel name, a global user id and a debug switch.
 */
package com.jalrevex.app.application;

public class Appconstants {
    public static final String AgentId="";
    public final static String BASE_URL="https://api.videobox.example";
    public final static String CSJAppId="YOUR_CSJ_APP_ID";
    public final static String CSJAppName="\u5df4\u6e38\u7c73\u5496";
    public final static String ChannelName="my";
    public final static String CsjConfigFile="SDK_Setting_YOUR_CSJ_APP_ID.json";
    public final static int GlobalUserId=100009;
    public final static String VideoAppId="YOUR_VIDEO_APP_ID";
    public final static String WeChatAppId="YOUR_WECHAT_APP_ID";
    public static final Boolean IsDebug=false;
}
