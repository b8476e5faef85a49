/*
 * Models a user's profile, balance, token and site settings, and converts the whole object to and
 * from JSON with Gson. fromJson fills each field from the key that matches its Java name, so
 * incoming keys must match user_id, group_id, isMaxAgent and the rest exactly. The nested
 * SiteConfig, Token and UserStatusInfo travel inside the same JSON text.
 */
package com.jalrevex.app.entity;

import com.google.gson.Gson;

public class UserInfo {

    /**
     * Both id and user_id are kept and set separately; nothing here ties one to the other.
     */
    private int id;
    private int user_id;
    private int group_id;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    private int gender;
    private String birthday;
    /**
     * Stored as a double, but the constructor accepts only an int, so a fractional balance can
     * arrive only through setMoney or fromJson.
     */
    private double money;
    private int score;
    private String status;

    private int isrz;
    private int pid;
    private int dtime;
    private Token token;

    private String popCode;
    private int popStatus;
    private int agentId;
    private SiteConfig config;
    /**
     * The constructor does not set bindWeChat or any field below it. After new, they stay false or
     * null until a setter or fromJson fills them.
     */
    private boolean bindWeChat;
    /**
     * Gson uses the field name isMaxAgent as the JSON key, while the accessors are named
     * isMaxAgent and setMaxAgent.
     */
    private boolean isMaxAgent;//是否最大推广员
    private String levelName;//等级名称
    private UserStatusInfo userStatusInfo;//当日观影次数,上热门领取次数
    private String levelMoneyTip;//可提现的金额
    private String levelTip;//等级图标

    /**
     * Assigns each argument to the field of the same name. The int money widens to double, so 12
     * becomes 12.0.
     */
    public UserInfo(int id,int user_id, int group_id, String username, String nickname, String mobile, String avatar, int gender,
                    String birthday, int money, int score, String status, int isrz, int pid, int dtime,
                    String popCode, int popStatus, int agentId, Token token, SiteConfig config) {
        this.id = id;
        this.user_id=user_id;
        this.group_id = group_id;
        this.username = username;
        this.nickname = nickname;
        this.mobile = mobile;
        this.avatar = avatar;
        this.gender = gender;
        this.birthday = birthday;
        this.money = money;
        this.score = score;
        this.status = status;
        this.isrz = isrz;
        this.pid = pid;
        this.dtime = dtime;
        this.popCode = popCode;
        this.popStatus = popStatus;
        this.agentId = agentId;
        this.token = token;
        this.config = config;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds a fresh Gson each time and writes every instance field, including the nested config
     * and token. Fields left null are omitted from the output.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * No constructor here takes zero arguments, so Gson creates the object without running one.
     * Fields absent from the JSON stay 0, false or null, a null input gives null, and malformed
     * JSON makes Gson throw JsonSyntaxException.
     */
    public static UserInfo fromJson(String json) {
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson(json, UserInfo.class);
        return userInfo;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIsrz() {
        return isrz;
    }

    public void setIsrz(int isrz) {
        this.isrz = isrz;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getDtime() {
        return dtime;
    }

    public void setDtime(int dtime) {
        this.dtime = dtime;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public String getPopCode() {
        return popCode;
    }

    public void setPopCode(String popCode) {
        this.popCode = popCode;
    }

    public int getPopStatus() {
        return popStatus;
    }

    public void setPopStatus(int popStatus) {
        this.popStatus = popStatus;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public SiteConfig getConfig() {
        return config;
    }

    /**
     * Keeps the given SiteConfig itself rather than a copy, so changes made through either
     * reference show in both.
     */
    public void setConfig(SiteConfig config) {
        this.config = config;
    }

    public boolean isBindWeChat() {
        return bindWeChat;
    }

    public void setBindWeChat(boolean bindWeChat) {
        this.bindWeChat = bindWeChat;
    }

    public boolean isMaxAgent() {
        return isMaxAgent;
    }

    /**
     * Writes the isMaxAgent field, whose name keeps the is prefix while this setter drops it.
     */
    public void setMaxAgent(boolean maxAgent) {
        isMaxAgent = maxAgent;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public UserStatusInfo getUserStatusInfo() {
        return userStatusInfo;
    }

    public void setUserStatusInfo(UserStatusInfo userStatusInfo) {
        this.userStatusInfo = userStatusInfo;
    }

    public String getLevelMoneyTip() {
        return levelMoneyTip;
    }

    public void setLevelMoneyTip(String levelMoneyTip) {
        this.levelMoneyTip = levelMoneyTip;
    }

    public String getLevelTip() {
        return levelTip;
    }

    public void setLevelTip(String levelTip) {
        this.levelTip = levelTip;
    }
}
