/*
 * Drives the sign-in screen: it toggles between password login, registration and phone-login
 * panels, requires the agreement checkbox before login, registration or WeChat authorization, and
 * forwards input to a LoginPresenter created at the end of initView. The presenter answers through
 * the LoginContract.View callbacks. A String result either returns to the login panel after
 * registration or starts a 60-second resend countdown on the SMS button, while a LoginBean result
 * is stored on App, saved as JSON through SpUtils and followed by a jump to MainActivity. Failure
 * codes go to failHandler and countdown ticks to verifyCodeHandler, and both update the SMS
 * button.
 */
package com.brirotix.app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirotix.app.R;
import com.brirotix.app.application.App;
import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.bean.LoginBean;
import com.brirotix.app.databinding.ActivityLoginBinding;
import com.brirotix.app.entity.LoginInfo;
import com.brirotix.app.entity.RequestResultModel;
import com.brirotix.app.entity.UserInfo;
import com.brirotix.app.mvp.contract.LoginContract;
import com.brirotix.app.mvp.presenter.LoginPresenter;
import com.brirotix.app.utils.SoftKeyboardUtil;
import com.brirotix.app.utils.SpUtils;
import com.brirotix.app.utils.ToastUtil;
import com.brirotix.app.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements LoginContract.View<LoginInfo> {
    private static final String TAG = "LoginActivity";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Destination tag passed to MainActivity as the loginTo extra after a successful login; it
     * stays "user" unless the launching intent carries a non-empty "from" extra, in which case
     * initView switches it to "task".
     */
    String from = "user";
    @Override
    public void initView() {

        bindingView.btnLogin.setOnClickListener(v -> btnLoginClick(v));
        bindingView.btnClose.setOnClickListener(v -> btnCloseClick(v));
        bindingView.loginActivityText.setOnClickListener(v -> {
            // Each guarded handler in this class proceeds only when Util.isFastClick() returns
            // true, and otherwise returns without acting.
            if (!Util.isFastClick())
                return;
            startActivity(new Intent(getBaseContext(), WebPageActivity.class)
                    .putExtra("title", "用户协议").putExtra("url", "https://app.example/v/agreements"));
        });
        bindingView.loginActivityText2.setOnClickListener(v -> {
            if (!Util.isFastClick())
                return;
            startActivity(new Intent(getBaseContext(), WebPageActivity.class)
                    .putExtra("title", "隐私政策").putExtra("url", "https://app.example/v/private"));
        });
        /**
         * 前往登录
         */
        bindingView.lblToLogin.setOnClickListener(v -> {
            // Panels are switched by visibility alone and no field is cleared, so text typed in a
            // hidden panel is still there when it is shown again.
            bindingView.loginMod.setVisibility(View.VISIBLE);
            bindingView.regMod.setVisibility(View.GONE);
        });
        /**
         * 前往注册
         */
        bindingView.lblToReg.setOnClickListener(v -> {
            bindingView.loginMod.setVisibility(View.GONE);
            bindingView.regMod.setVisibility(View.VISIBLE);
        });
        bindingView.lblPhoneToLogin.setOnClickListener(v -> {
            bindingView.phoneLoginMod.setVisibility(View.GONE);
            bindingView.loginMod.setVisibility(View.VISIBLE);
            bindingView.thirdpartyMod.setVisibility(View.VISIBLE);
        });
        bindingView.lblPhoneLogin.setOnClickListener(v -> {
            bindingView.thirdpartyMod.setVisibility(View.GONE);
            bindingView.loginMod.setVisibility(View.GONE);
            bindingView.regMod.setVisibility(View.GONE);
            bindingView.phoneLoginMod.setVisibility(View.VISIBLE);
        });
        /**
         * 找回密码
         */
        bindingView.findUser.setOnClickListener(v -> {
            startActivity(new Intent().setClass(this, ResetPassActivity.class));
        });
        /**
         * 发送验证码
         */
        bindingView.btnSendSms.setOnClickListener(v -> {
            // The button stays disabled until the countdown reaches zero through verifyCodeHandler
            // or a failure with code 2001 arrives through failHandler.
            bindingView.btnSendSms.setEnabled(false);
            // The code is requested for the number in the registration username field, the same
            // field that Register sends below.
            iPresenter.SendSmsCode(bindingView.txtRegUserName.getText().toString());
            SoftKeyboardUtil.hideSoftKeyboard(this);
        });
        /**
         * 注册
         */
        bindingView.btnReg.setOnClickListener(v -> {
            if (!Util.isFastClick())
                return;
            // isAgree mirrors the checkbox through the listener below and starts false, so
            // registration, password login and WeChat login all stop with a toast until the box is
            // ticked.
            if (!isAgree) {
                ToastUtil.showToast(getBaseContext(), "请先阅读并同意服务协议");
                return;
            }
            iPresenter.Register(bindingView.txtRegUserName.getText().toString(), bindingView.txtRegVerifyCode.getText().toString(), bindingView.txtRegPassword.getText().toString());
            SoftKeyboardUtil.hideSoftKeyboard(this);
        });
        bindingView.userCheck.setOnCheckedChangeListener((buttonView, isChecked) -> isAgree = isChecked);
        bindingView.loginMain.setOnClickListener(view -> {
            InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (methodManager != null) {
                methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘

            }
        });
        // The API object is created and registered with APP_ID during initView, before the WeChat
        // button's listener can use it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.registerApp(APP_ID);
        bindingView.lblWechatLogin.setOnClickListener(v -> {
            if(!Util.isFastClick())
                return;
            if (!isAgree) {
                ToastUtil.showToast(getBaseContext(), "请先阅读并同意服务协议");
                return;
            }
            if (api != null) {
                // Sends an authorization request for the snsapi_userinfo scope to the WeChat app;
                // nothing in this class receives its response.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                api.sendReq(req);
            }

        });
        // This local shadows the field, and only the extra's presence matters: any non-empty
        // value, for example "abc", sets the field to "task".
        String from=getIntent().getStringExtra("from");
        if(from!=null&&!from.isEmpty()){
            this.from="task";
        }
        // The presenter is built after the listeners that call it are attached; those listeners
        // only run when a tap arrives, by which time iPresenter is set.
        handler = new Handler();
        timer = new Timer();
        iPresenter = new LoginPresenter<>(this);
        setNoToolBar();
    }

    @Override
    protected ActivityLoginBinding onCreateViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    private void btnCloseClick(View v) {
        // When opened with signOut set to true, closing starts MainActivity before this screen
        // finishes.
        if(getIntent().getBooleanExtra("signOut",false))
            startActivity(new Intent(getBaseContext(),MainActivity.class));
        this.finish();
    }

    /**
     * 登录按钮点击事件
     */
    private void btnLoginClick(View view) {
        if (!Util.isFastClick())
            return;
        // The keyboard is hidden before the agreement check, so it closes even when the login is
        // refused.
        SoftKeyboardUtil.hideSoftKeyboard(this);
        if (!isAgree) {
            ToastUtil.showToast(getBaseContext(), "请先阅读并同意服务协议");
            return;
        }
        iPresenter.Login(bindingView.txtUserName.getText().toString(), bindingView.txtPassword.getText().toString());
    }

    private void textClick(View view) {
        if (!Util.isFastClick())
            return;
        // Opens the combined agreement and privacy page in WebPageActivity, behind the same
        // fast-click guard.
        startActivity(new Intent(this.getBaseContext(), WebPageActivity.class)
                .putExtra("title", "服务协议&隐私政策").putExtra("url", "https://app.example/v/agreement"));
    }

    private void showSeriviceDialog() {
        ScrollView sv = new ScrollView(this);
        sv.setBackgroundColor(getResources().getColor(R.color.white));
        TextView tv = new TextView(LoginActivity.this);
        tv.setText(R.string.agreement);
        sv.addView(tv);
        AlertDialog dialog = new AlertDialog.Builder(LoginActivity.this)
                .setNegativeButton("确定", null).create();
        dialog.setView(sv);
        dialog.setTitle("服务协议");
        dialog.show();
        // The dialog height is set after show() to half the display height: on a 1920-pixel-high
        // display it becomes 960 pixels tall.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = (int) (defaultDisplay.getHeight() * 0.5);
        dialog.getWindow().setAttributes(params);
    }

    ProgressDialog progressDialog;

    @Override
    public void ShowLoading(String msg) {
        // An empty message falls back to the default logging-in text; the dialog is kept in the
        // field so HideLoading can dismiss it.
        progressDialog = ProgressDialog.show(this, "", msg.equals("")?"正在登录":msg);
    }

    @Override
    public void HideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void OnError(Throwable t) {
        Log.d(TAG, "OnError: " + t.toString());
    }

    private Handler handler;

    @Override
    public void OnSuccess(Object data) {
        // A String result carries a server message; any other result is cast to LoginBean without
        // a check.
        if (data instanceof String) {
            String msg = (String) data;
            // Only the exact registration-success text returns to the login panel, after 500 ms;
            // every other String is taken as confirmation that an SMS code was sent.
            if (msg.equals("注册成功")) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.loginMod.setVisibility(View.VISIBLE);
                        bindingView.regMod.setVisibility(View.GONE);
                    }
                }, 500);
            } else {
                // The countdown starts 1 s after the SMS is sent and ticks each second on the
                // Timer's own thread, so the button is updated through verifyCodeHandler. From 60
                // it sends 59, 58 and so on down to 0, which restores the button. The next tick
                // sees 0, resets timersCount to 60 for the next request and cancels the timer.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (timersCount == 0) {
                            timersCount = 60;
                            timer.cancel();
                            return;
                        }
                        timersCount--;
                        verifyCodeHandler.sendEmptyMessage(timersCount);
                    }
                }, 1000, 1000);
            }
            ToastUtil.showToast(getBaseContext(), msg);
        } else {
            App app = (App)getApplication();
            LoginBean loginBean = (LoginBean) data;
            app.setLoginInfo(loginBean.getUser().getToken());
            UserInfo userInfo = loginBean.getUser();
            userInfo.setConfig(loginBean.getConfig());
            app.setUserInfo(userInfo);
            try {
                // MainActivity reads these two keys, loginData and userData, back to restore the
                // session on a later start; if serializing throws, the session stays in memory
                // only.
                SpUtils.putString(this, "loginData", app.getUserInfo().getToken().toJson());
                SpUtils.putString(this, "userData", app.getUserInfo().toJson());
            } catch (Exception ex) {
            }
            // The toast below shows at once, while the switch to MainActivity waits 200 ms; from
            // is forwarded as loginTo to choose the tab MainActivity opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("loginTo",from));
                    overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                    finish();
                }
            }, 200);
            ToastUtil.showToast(getBaseContext(), "登录成功");
        }

    }

    @Override
    public void OnFail(Object data) {
        // A plain String failure is only shown; a RequestResultModel also passes its code to
        // failHandler before its message is shown.
        if (data instanceof String) {
            ToastUtil.showToast(getBaseContext(), (String) data);
        }
        if (data instanceof RequestResultModel) {
            RequestResultModel result = (RequestResultModel) data;
            failHandler.sendEmptyMessage(result.getCode());
            ToastUtil.showToast(getBaseContext(), result.getMessage());
        }
    }

    private final Handler failHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 2001 is the only failure that re-enables the SMS button disabled in the
            // send-code listener.
            if (msg.what == 2001) {
                bindingView.btnSendSms.setEnabled(true);
            }
        }
    };
    private final Handler verifyCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what holds the seconds remaining: 0 restores the label and enables the button,
            // and any other value, for example 42, shows the resend text with 42s and keeps the
            // button disabled.
            if (msg.what == 0) {
                bindingView.btnSendSms.setText("获取验证码");
                bindingView.btnSendSms.setEnabled(true);
            } else {
                bindingView.btnSendSms.setText("重新发送(" + msg.what + "s)");
                bindingView.btnSendSms.setEnabled(false);
            }
        }
    };

    @Override
    protected void onDestroy() {
        handler = null;
        super.onDestroy();
    }

    LoginContract.Presenter iPresenter;
    private boolean isAgree;
    private Timer timer;
    /**
     * Seconds left on the SMS resend countdown; the timer task resets it to 60 once it reaches 0.
     */
    private int timersCount = 60;
    private IWXAPI api;
}
