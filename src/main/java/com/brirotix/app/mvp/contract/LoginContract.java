package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;
import com.brirotix.app.bean.BaseObjectBean;
import com.brirotix.app.bean.LoginBean;

public interface LoginContract {

    interface View<V> extends BaseView {

    }

    /**
     * Each model call returns its result directly as a LoginBean wrapper, even when it only sends
     * a code.
     */
    interface Model {
        /**
         * 登录
         *
         * @param phone
         * @param password
         * @return
         */
        BaseObjectBean<LoginBean> Login(String phone, String password);

        /**
         * 找回密码
         *
         * @param phone
         * @param password
         * @param code
         * @return
         */
        BaseObjectBean<LoginBean> ForgetPass(String phone, String password, String code);

        /**
         * 注册
         *
         * @param phone
         * @param password
         * @param code
         * @return
         */
        BaseObjectBean<LoginBean> Register(String phone, String password, String code);

        /**
         * 发送短信验证码
         *
         * @param phone
         * @return
         */
        BaseObjectBean<LoginBean> SendSmsCode(String phone);

        /**
         * 微信登录
         *
         * @param data
         * @return
         */
        BaseObjectBean<LoginBean> WeChatLogin(String data);
    }

    interface Presenter {

        /**
         * 登录
         *
         * @param phone
         * @param password
         */
        void Login(String phone, String password);

        /**
         * 找回密码
         *
         * @param phone
         * @param password
         * @param rePassword
         * @param code
         */
        void ForgetPass(String phone, String password, String rePassword, String code);

        /**
         * 注册
         *
         * @param phone
         * @param password
         * @param code
         */
        void Register(String phone, String password, String code);

        /**
         * 发送短信验证码
         *
         * @param phone
         */
        void SendSmsCode(String phone);

        /**
         * 微信登录
         *
         * @param data
         */
        void WeChatLogin(String data);
    }

}
