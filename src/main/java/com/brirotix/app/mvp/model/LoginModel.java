/*
 * Sends the account actions (login, SMS code request, registration, password reset and WeChat code
 * exchange) as form-style POST bodies through OkHttpUtil. Gson parses each reply into a
 * BaseObjectBean of LoginBean. Every caller-supplied string passes through encode before it is
 * joined into the body, so characters such as & or = cannot split a field. Each method builds its
 * own Gson and the class holds no state, so the calls may come in any order.
 */
package com.brirotix.app.mvp.model;

import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.LoginBean;
import com.brirotix.app.http.OkHttpUtil;
import com.brirotix.app.mvp.contract.LoginContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginModel implements LoginContract.Model {
    private static final String TAG = "MainModel";

    /**
     * Percent-encodes one form value as UTF-8. String.valueOf turns a null argument into the text
     * null instead of throwing, so a missing value is sent as that word.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. It
            // rethrows unchecked so callers need no checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public BaseObjectBean<LoginBean> Login(String account, String password) {
        Gson gson = new Gson();
        // Example: account a&b and password p w give the body account=a%26b&password=p+w.
        String result = OkHttpUtil.post("/v/login", "account=" + encode(account) + "&password=" + encode(password));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType());
    }

    @Override
    public BaseObjectBean<LoginBean> SendSmsCode(String mobile) {
        Gson gson = new Gson();
        String result = OkHttpUtil.post("/v/SendSmsCode", String.format("mobile=%s", encode(mobile)));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType());
    }

    @Override
    public BaseObjectBean<LoginBean> Register(String mobile, String verifyCode, String password) {
        Gson gson = new Gson();
        // The body order is mobile, password, verifyCode, which differs from the parameter order.
        // Each placeholder still gets its matching encoded value.
        String result = OkHttpUtil.post("/v/Register", String.format("mobile=%s&password=%s&verifyCode=%s", encode(mobile), encode(password), encode(verifyCode)));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType());
    }

    @Override
    public BaseObjectBean<LoginBean> ForgetPass(String mobile, String verifyCode, String password) {
        Gson gson = new Gson();
        String result = OkHttpUtil.post("/v/ForgetPass", String.format("mobile=%s&password=%s&verifyCode=%s", encode(mobile), encode(password), encode(verifyCode)));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<LoginBean>>() {
        }.getType());
    }

    @Override
    public BaseObjectBean<LoginBean> WeChatLogin(String code) {
        Gson gson = new Gson();
        // reqtype is fixed to code2Session and rid is sent empty, so the body reads
        // reqtype=code2Session&rid=&code= followed by the encoded code.
        String result = OkHttpUtil.post("/v/Handler2", String.format("reqtype=%s&rid=%s&code=%s", "code2Session", "", encode(code)));
        return gson.fromJson(result, new TypeToken<BaseObjectBean<LoginBean>>(){}.getType());
    }
}
