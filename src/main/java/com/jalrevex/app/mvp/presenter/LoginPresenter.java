/*
 * Validates input for login, registration, password reset, SMS codes and visitor marks on the
 * calling thread, then runs the matching LoginModel call on a new thread and reports to the bound
 * view. A failed check ends the method with OnFail before ShowLoading, so no indicator is raised
 * for rejected input. On the worker thread, each method hides the indicator first and then
 * branches on the reply's code, where 1 means success. View callbacks after validation therefore
 * run on the worker thread.
 */
package com.jalrevex.app.mvp.presenter;

import com.jalrevex.app.base.BasePresenter;
import com.jalrevex.app.base.BaseView;
import com.jalrevex.app.bean.BaseObjectBean;
import com.jalrevex.app.bean.LoginBean;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.mvp.contract.LoginContract;
import com.jalrevex.app.mvp.model.LoginModel;
import com.jalrevex.app.utils.Util;

public class LoginPresenter<V extends BaseView> extends BasePresenter implements LoginContract.Presenter {
    private static final String TAG = "LoginPresenter";
    private final LoginContract.Model model;

    public LoginPresenter(V mView) {
        bindView(mView);
        this.model = new LoginModel();
    }

    @Override
    public void Login(String username, String password) {
        if (isBindView()) {
            // equals("") rejects only the empty string, so whitespace passes; the password goes to
            // the model unchanged, not through Util.MD5 as in Register and ForgetPass.
            if (username.equals("")) {
                getView().OnFail("请输入手机号");
                return;
            }
            if (password.equals("")) {
                getView().OnFail("请输入密码");
                return;
            }
            getView().ShowLoading("");
            // This catch only sees failures in creating or starting the thread; anything the model
            // throws inside the lambda does not reach it.
            try {
                new Thread(() -> {
                    BaseObjectBean loginBean = model.Login(username, password);
                    getView().HideLoading();
                    // Code 1 passes the reply's data object to OnSuccess; any other code passes
                    // the server's message to OnFail.
                    if (loginBean.getCode() == 1) {
                        getView().OnSuccess(loginBean.getData());
                        return;
                    }
                    getView().OnFail(loginBean.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void SendSmsCode(String phone) {
        if (isBindView()) {
            // This method alone accepts null input without calling a method on it, and it reports
            // failures as a RequestResultModel with code 2001 rather than a plain string, both
            // here and for a rejected reply.
            if (phone == null || phone.isEmpty()) {
                getView().OnFail(new RequestResultModel(2001, "请输入手机号", null));
                return;
            }
            getView().ShowLoading("请稍后");
            try {
                new Thread(() -> {
                    BaseObjectBean<LoginBean> OTCBean = model.SendSmsCode(phone);
                    getView().HideLoading();
                    // Success sends a fixed confirmation string, not the reply's data.
                    if (OTCBean.getCode() == 1)
                        getView().OnSuccess("验证码发送成功");
                    else
                        getView().OnFail(new RequestResultModel(2001, OTCBean.getMsg(), null));
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void Register(String username, String verify_code, String password, String parent_invite_code) {
        if (isBindView()) {
            // "".equals(x) matches only the empty string, so whitespace-only input passes these
            // checks.
            if ("".equals(username)) {
                getView().OnFail("请输入手机号");
                return;
            }
            if ("".equals(verify_code)) {
                getView().OnFail("请输入验证码");
                return;
            }
            if ("".equals(password)) {
                getView().OnFail("请输入密码");
                return;
            }
            // Both ends are inclusive and count String.length() characters: 5 fails, 6 and 20
            // pass, 21 fails.
            if (password.length() < 6 || password.length() > 20) {
                getView().OnFail("密码长度为6-20");
                return;
            }
            // Length is checked on the plain text before it is replaced by its Util.MD5 form,
            // which is what the model receives.
            password = Util.MD5(password);
            getView().ShowLoading("请稍后");
            // A reassigned parameter cannot be captured by the lambda, so the hashed value is
            // copied into an effectively final local.
            String finalPassword = password;
            try {

                new Thread(() -> {
                    // parent_invite_code is not validated and is passed as received.
                    BaseObjectBean<LoginBean> loginBean = model.Register(username, verify_code, finalPassword, parent_invite_code);
                    getView().HideLoading();
                    if (loginBean.getCode() != 1) {
                        getView().OnFail(loginBean.getMsg());
                        return;
                    }
                    getView().OnSuccess("注册成功");
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }


    @Override
    public void ForgetPass(String username, String verify_code, String password, String sure_password) {
        if (isBindView()) {
            if (username.equals("")) {
                getView().OnFail("请输入手机号");
                return;
            }


            if (verify_code.equals("")) {
                getView().OnFail("请输入验证码");
                return;
            }

            if (password.equals("")) {
                getView().OnFail("请输入密码");
                return;
            }
            // Checks run in order, so with password "abc" the length error is reported even when
            // sure_password differs, because the mismatch check comes last.
            if (password.length() < 6 || password.length() > 20) {
                getView().OnFail("密码长度为6-20");
                return;
            }

            // Both entries are hashed before comparison, so equal plain texts match; sure_password
            // gets no empty or length check of its own and is not sent to the model.
            password = Util.MD5(password);
            if (!password.equals(Util.MD5(sure_password))) {
                getView().OnFail("两次密码不一致");
                return;
            }

            getView().ShowLoading("请稍后");
            String finalPassword = password;
            try {

                new Thread(() -> {
                    BaseObjectBean<LoginBean> object = model.ForgetPass(username, verify_code, finalPassword);
                    getView().HideLoading();
                    if (object.getCode() != 1) {
                        getView().OnFail(object.getMsg());
                        return;
                    }
                    getView().OnSuccess("修改成功");
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void WeChatLogin(String code) {
        if (isBindView()) {
            // Only an empty code is rejected, with a general failure message rather than a field
            // prompt.
            if (code.equals("")) {
                getView().OnFail("登录异常");
                return;
            }
            getView().ShowLoading("登录中");
            try {
                new Thread(() -> {
                    BaseObjectBean loginBean = model.WeChatLogin(code);
                    getView().HideLoading();
                    if (loginBean.getCode() == 1) {
                        getView().OnSuccess(loginBean.getData());
                        return;
                    }
                    getView().OnFail(loginBean.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    @Override
    public void PhoneOneKeyLogin(String code) {
        if (isBindView()) {
            // Same shape as WeChatLogin; only the model call that receives the code differs.
            if (code.equals("")) {
                getView().OnFail("登录异常");
                return;
            }
            getView().ShowLoading("登录中");
            try {
                new Thread(() -> {
                    BaseObjectBean loginBean = model.PhoneOneKeyLogin(code);
                    getView().HideLoading();
                    if (loginBean.getCode() == 1) {
                        getView().OnSuccess(loginBean.getData());
                        return;
                    }
                    getView().OnFail(loginBean.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }
        }
    }

    //游客自动注册
    @Override
    public void VisitorRegister(String visitor_mark) {
        if (isBindView()) {
            // isEmpty() rejects only a zero-length mark.
            if (visitor_mark.isEmpty()) {
                getView().OnFail("未产生游客标识");
                return;
            }

            getView().ShowLoading("");
            try {
                new Thread(() -> {
                    BaseObjectBean object = model.VisitorRegister(visitor_mark);
                    getView().HideLoading();
                    if (object.getCode() == 1) {
                        // On success the reply's data object goes to OnSuccess unchanged.
                        getView().OnSuccess(object.getData());
                        return;
                    }
                    getView().OnFail(object.getMsg());
                }).start();
            } catch (Exception e) {
                getView().OnError(e);
            }

        }
    }

}
