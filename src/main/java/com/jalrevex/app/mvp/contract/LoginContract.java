/*
 * Declares the login contract. Each Model call returns a BaseObjectBean of LoginBean directly,
 * while the matching Presenter call returns void. The calls cover WeChat code, password, visitor
 * and one-key phone token login, registration, SMS codes and password reset.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.LoginBean;

public interface LoginContract {
    interface Model {

        BaseObjectBean<LoginBean> WeChatLogin(String code);

        BaseObjectBean<LoginBean> Login(String userName, String password);

        BaseObjectBean<LoginBean> VisitorRegister(String imei);

        BaseObjectBean<LoginBean> Register(String userName, String passWord,String inviteCode ,String imei);

        BaseObjectBean<LoginBean> SendSmsCode(String mobile);

        BaseObjectBean<LoginBean> ForgetPass(String mobile, String newPassword, String smsCode);

        BaseObjectBean<LoginBean> PhoneOneKeyLogin(String token);
    }

    interface View<V> extends BaseView {
    }

    interface Presenter {


        void WeChatLogin(String code);

        void Register(String username, String password,String inviteCode , String imei);

        void Login(String username, String password);

        void VisitorRegister(String imei);

        void SendSmsCode(String mobile);

        /**
         * Takes a confirmPassword that the Model's ForgetPass has no parameter for, so the Model
         * never receives it.
         */
        void ForgetPass(String mobile, String newPassword, String smsCode,String confirmPassword);

        void PhoneOneKeyLogin(String token);

    }
}
