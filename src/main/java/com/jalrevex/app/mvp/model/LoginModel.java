/*
 * Covers the account flows as standalone blocking POSTs, and no fields hold state, so the methods
 * need no call order. The flows are password login, SMS code, registration, password reset, two
 * code-based logins and visitor registration. Whatever the endpoint, callers get the same wrapper
 * shape back.
 */
package com.jalrevex.app.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.LoginBean;
import com.jalrevex.app.http.OkHttpUtil;
import com.jalrevex.app.mvp.contract.LoginContract;

import java.lang.reflect.Type;

/**
 * Each call waits for the OkHttpUtil reply and parses it as BaseObjectBean<LoginBean>. Login's
 * account and password, which are sent as typed, are URL-encoded; the other arguments go into the
 * form body unchanged.
 */
public class LoginModel implements LoginContract.Model {
    private static final String TAG = "LoginModel";

    @Override
    public BaseObjectBean<LoginBean> Login(String account, String password) {
        // Both values pass through OkHttpUtil.encode before joining, so characters such as & or =
        // inside a password stay within their own field instead of splitting the form body.
        String response = OkHttpUtil.post("/v/login", "account=" + OkHttpUtil.encode(account) + "&password=" + OkHttpUtil.encode(password));
        Type type = new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<LoginBean> SendSmsCode(String mobile) {
        // String.format with %s inserts mobile as given; a null mobile becomes the text null in
        // the body.
        String response = OkHttpUtil.post("/v/SendSmsCode", String.format("mobile=%s", mobile));
        Type type = new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<LoginBean> Register(String mobile, String verifyCode, String password, String popCode) {
        // The body order is mobile, password, verifyCode, then popCode under the key id, which
        // differs from the parameter order; the keys, not the positions, tie each value to its
        // field.
        String response = OkHttpUtil.post("/v/Register", String.format("mobile=%s&password=%s&verifyCode=%s&id=%s", mobile, password, verifyCode, popCode));
        Type type = new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<LoginBean> ForgetPass(String mobile, String verifyCode, String password) {
        // verifyCode is placed after password in the body even though it is the second parameter,
        // e.g. 138, 1234, pw gives mobile=138&password=pw&verifyCode=1234.
        String response = OkHttpUtil.post("/v/ForgetPass", String.format("mobile=%s&password=%s&verifyCode=%s", mobile, password, verifyCode));
        Type type = new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<LoginBean> WeChatLogin(String code) {
        // Shares the Handler2 endpoint with PhoneOneKeyLogin, and only reqtype tells the two
        // apart; rid is sent empty, so code abc gives reqtype=code2Session&rid=&code=abc.
        String response = OkHttpUtil.post("/v/Handler2", String.format("reqtype=%s&rid=%s&code=%s", "code2Session", "", code));
        Type type = new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<LoginBean> PhoneOneKeyLogin(String code) {
        // Same body shape as WeChatLogin, with reqtype fastPhoneNumber, so the server gets the
        // code under a different request type.
        String response = OkHttpUtil.post("/v/Handler2", String.format("reqtype=%s&rid=%s&code=%s", "fastPhoneNumber", "", code));
        Type type = new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }

    @Override
    public BaseObjectBean<LoginBean> VisitorRegister(String id) {
        // The id goes under the short key _i, the same key getMemberInfo in MemberModel uses in
        // its query string.
        String response = OkHttpUtil.post("/v/VisitorRegister", "_i=" + id);
        Type type = new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }
}
