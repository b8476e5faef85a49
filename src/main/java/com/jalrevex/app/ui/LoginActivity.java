/*
 * Drives a login and registration screen offering account and password login, SMS-verified phone
 * registration, visitor registration, one-key phone login through an SDK auth page, and WeChat
 * authorization. Click handlers check the agreement flag isAgree where required, then pass input
 * to the login presenter, which reports back through ShowLoading, HideLoading, OnSuccess and
 * OnFail. A String success either returns to the login panel or starts a 60-second resend
 * countdown shown through verifyCodeHandler. A LoginBean success stores the token and user in App
 * and preferences, reports device info through the site-config presenter, and opens MainActivity.
 * WeChat results arrive through an event bus listener that is added in initView and removed in
 * onDestroy.
 */
package com.jalrevex.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.hume.readapk.HumeSDK;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.bean.LoginBean;
import com.jalrevex.app.databinding.ActivityLoginBinding;
import com.jalrevex.app.entity.LoginInfo;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.event.WeChatSdkEvent;
import com.jalrevex.app.mvp.contract.LoginContract;
import com.jalrevex.app.mvp.contract.SiteConfigContract;
import com.jalrevex.app.mvp.presenter.LoginPresenter;
import com.jalrevex.app.mvp.presenter.SiteConfigPresenter;
import com.jalrevex.app.utils.SoftKeyboardUtil;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;
import com.jalrevex.app.utils.UtilDevice;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements LoginContract.View<LoginInfo> {

    private static final String TAG = "LoginActivity";
    /**
     * Passed to MainActivity as the loginTo extra; initView switches it to "task" whenever the
     * launching intent has any non-empty from extra, whatever its value.
     */
    String from = "user";
    LoginContract.Presenter iPresenter;
    SiteConfigContract.Presenter sitePresenter;
    private Handler handler;
    LoadingPopupView loadingPopup;
    /**
     * Replaced by a new Timer each time a String success starts the countdown; the countdown task
     * cancels the Timer this field holds when the count is done.
     */
    private Timer timer;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private IWXAPI api;
    /**
     * Mirrors the agreement checkbox; the account, visitor, registration and WeChat handlers show
     * a warning and stop while it is false.
     */
    private boolean isAgree;
    /**
     * Set to true once the one-key SDK returns a token, just before that token goes to the
     * presenter.
     */
    private boolean isPhoneOneKeyLogin;
    /**
     * registerType is set to "fastPhone", "phone" or "wechat" by whichever path the user starts.
     */
    String loginType = "";
    String registerType = "";

    /**
     * getIdentifier returns 0 when the platform has no such dimension, so the method then returns
     * 0 and the header gets no top padding.
     */
    public int getStatusBarHeight() {
        int statusHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    @Override
    public void initView() {
        App application = (App) getApplication();

        Window window = getWindow();
        View decorView = window.getDecorView();
        // Content is laid out under a transparent status bar with dark icons; the header's top
        // padding below keeps it from being drawn beneath the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);

        bindingView.loginHead.setPadding(0,getStatusBarHeight(),0,0);

        bindingView.btnLogin.setOnClickListener(this::btnLoginClick);

        bindingView.btnClose.setOnClickListener(this::btnCloseClick);

        bindingView.loginActivityText.setOnClickListener(view -> {
            // The body runs only when Util.isFastClick returns true, which gates repeated taps on
            // the agreement link.
            if (Util.isFastClick()){
                startActivity(new Intent(getBaseContext(), WebPageActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://docs.videoapp.example/v/agreements"));
            }
        });
        bindingView.loginActivityText2.setOnClickListener(view -> {
            if (Util.isFastClick()){
                startActivity(new Intent(getBaseContext(), WebPageActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "https://docs.videoapp.example/v/private"));
            }
        });

        // The two panels are toggled as a pair, so one is shown while the other is hidden.
        bindingView.lblToLogin.setOnClickListener(view -> {
            bindingView.loginMod.setVisibility(View.VISIBLE);
            bindingView.regMod.setVisibility(View.GONE);
        });

        bindingView.lblToReg.setOnClickListener(view -> {
            bindingView.loginMod.setVisibility(View.GONE);
            bindingView.regMod.setVisibility(View.VISIBLE);
        });

        bindingView.lblPhoneToLogin.setOnClickListener(view -> {
            bindingView.phoneLoginMod.setVisibility(View.GONE);
            bindingView.loginMod.setVisibility(View.VISIBLE);
            bindingView.thirdpartyMod.setVisibility(View.VISIBLE);
        });

        // The result does not come back here but through mTokenResultListener;
        // mPhoneNumberAuthHelper is already set because phoneNumberSdkInit runs at the end of
        // initView, before any click can be handled.
        bindingView.lblPhoneLogin.setOnClickListener(view -> {
            if (Util.isFastClick()){
                registerType = "fastPhone";
                mPhoneNumberAuthHelper.getLoginToken(this, 10000);
            }
        });

        //游客注册
        String visitor = SpUtils.getString(this, "visitor");
        // The stored visitor value is read once; the button appears only if it is non-empty, and
        // the same value is captured for VisitorRegister.
        if (visitor.isEmpty()){
            bindingView.lblVisitorLogin.setVisibility(View.GONE);
        } else {
            bindingView.lblVisitorLogin.setVisibility(View.VISIBLE);
            bindingView.lblVisitorLogin.setOnClickListener(view -> {
                if (Util.isFastClick()){
                    if (!isAgree){
                        ToastUtil.WarningToast("请先阅读并同意服务协议");
                        return;
                    }
                    iPresenter.VisitorRegister(visitor);
                }
            });
        }

        bindingView.findUser.setOnClickListener(view -> {
            startActivity(new Intent().setClass(this, ResetPassActivity.class));
        });

        // The button is disabled at once so it cannot be tapped again; it is re-enabled by
        // failHandler on failure code 2001 or by verifyCodeHandler when the countdown reaches 0.
        bindingView.btnSendSms.setOnClickListener(view -> {
            bindingView.btnSendSms.setEnabled(false);
            iPresenter.SendSmsCode(bindingView.txtRegUserName.getText().toString());
            SoftKeyboardUtil.hideSoftKeyboard(this);
        });

        bindingView.btnReg.setOnClickListener(view -> {
            if (Util.isFastClick()){
                if (!isAgree){
                    ToastUtil.WarningToast("请先阅读并同意服务协议");
                    return;
                }
                registerType = "phone";
                // Arguments are phone, SMS code, password and the txtRegPopCode text, in that
                // order.
                iPresenter.Register(bindingView.txtRegUserName.getText().toString(),
                        bindingView.txtRegVerifyCode.getText().toString(),
                        bindingView.txtRegPassword.getText().toString(),
                        bindingView.txtRegPopCode.getText().toString());
                SoftKeyboardUtil.hideSoftKeyboard(this);
            }
        });

        bindingView.userCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            isAgree = b;
        });

        bindingView.loginMain.setOnClickListener(view -> {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

        // The API handle is created and the app id registered here, before the click handler below
        // can call sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        bindingView.lblWechatLogin.setOnClickListener(view -> {
            if (Util.isFastClick()){
                if (!isAgree){
                    ToastUtil.WarningToast("请先阅读并同意服务协议");
                    return;
                }
                if (!api.isWXAppInstalled()) {
                    ToastUtil.ErrorToast("未安装微信客户端");
                    return;
                }
                if (api!=null){
                    registerType = "wechat";

                    // Requests snsapi_userinfo authorization; the resulting code arrives later
                    // through the bus as a WeChatSdkEvent handled by weChatLoginListener.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_login";
                    api.sendReq(req);
                }
            }
        });

        String intentForm = getIntent().getStringExtra("from");
        if (intentForm != null && !intentForm.isEmpty()){
            from = "task";
        }

        // Bound to the looper of the thread running initView, and used for the delayed panel
        // switch and the delayed navigation after success.
        handler = new Handler();
        timer = new Timer();
        iPresenter = new LoginPresenter<>(this);
        sitePresenter = new SiteConfigPresenter<>(this);
        // Paired with removeListener in onDestroy.
        Bus.getInstance().addListener(weChatLoginListener);

        setNoToolBar();
        // Besides configuring the SDK, this opens the one-key authorization page right away,
        // because phoneNumberSdkInit ends by requesting a login token.
        phoneNumberSdkInit(application.getSiteConfig().getPhoneAuthSecret());
    }

    @Override
    protected ActivityLoginBinding onCreateViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    private void btnCloseClick(View view){
        // When opened with the signOut extra, MainActivity is started before this screen closes.
        if (getIntent().getBooleanExtra("signOut", false)){
            startActivity(new Intent(getBaseContext(), MainActivity.class));
        }
        finish();
    }

    private void btnLoginClick(View view){
        if (Util.isFastClick()) {
            SoftKeyboardUtil.hideSoftKeyboard(this);
            // The soft keyboard is hidden before the agreement check, so it closes even when the
            // login is refused.
            if (!isAgree){
                ToastUtil.WarningToast("请先阅读并同意服务协议");
                return;
            }
            iPresenter.Login(bindingView.txtUserName.getText().toString(),
                    bindingView.txtPassword.getText().toString());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //已登录时直接关闭登录页
        if (getLoginInfo() != null && getUserInfo() != null){
            finish();
        }
    }

    /**
     * Builds the token listener first because getInstance takes it, then applies the auth page
     * config and secret, starts a pre-fetch, and requests a token with a 10000 ms timeout.
     */
    public void phoneNumberSdkInit(String secret) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                // Any parse or presenter exception is only printed, so a failure before
                // quitLoginPage leaves the auth page open.
                try {
                    TokenRet tokenRet = TokenRet.fromJson(result);
                    if ("600001".equals(tokenRet.getCode())) {
                        // 唤起授权页成功
                        Log.d(TAG, "唤起授权页成功：" + result);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        // 获取 token 成功
                        Log.d(TAG, "获取token成功：" + result);
                        isPhoneOneKeyLogin = true;
                        iPresenter.PhoneOneKeyLogin(tokenRet.getToken());

                        // On a successful token, the auth page is closed after the token has been
                        // handed to the presenter.
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String result) {
                Log.e(TAG, "获取token失败：" + result);
                // Hiding the loading state here, and closing the page at the end, both sit outside
                // the try, so they run whether or not the result parses.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(result);
                    // Codes 700000 and 700001 give no toast; any other code, including a null one,
                    // shows the fallback message.
                    if (!"700000".equals(tokenRet.getCode()) && !"700001".equals(tokenRet.getCode())) {
                        ToastUtil.ErrorToast("一键登录失败切换到其他登录方式");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.quitLoginPage();
            }
        };

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);

        // Config for the SDK's own authorization page: two agreement links with connecting texts,
        // hidden navigation, web page colors, and logo and button drawables referenced by name.
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                //隐私栏：应用协议1、2
                .setAppPrivacyOne("用户协议", "https://docs.videoapp.example/v/agreements")
                .setAppPrivacyTwo("隐私政策", "https://docs.videoapp.example/v/private")
                .setAppPrivacyColor(Color.GRAY,Color.parseColor("#4876FF"))
                .setPrivacyConectTexts(new String[]{",","及","和"})
                .setPrivacyOperatorIndex(2)
                .setPrivacyState(false)
                .setNavHidden(true)
                .setSwitchAccHidden(false)
                .setSwitchAccTextSizeDp(12)
                .setNavReturnHidden(true)
                .setDialogBottom(false)
                .setPackageName(Util.getAppVersionName(this))
                .setNavColor(Color.TRANSPARENT)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath("icon_back")
                .setLogoOffsetY(55)             //logo
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoImgPath("appicon")
                .setLogBtnBackgroundPath("shape_login_button")
                .setLogBtnText("一键登录/注册")//设置登录按钮文字
                .setNumFieldOffsetY(10)
                .setNumberSizeDp(17)
                .create();

        mPhoneNumberAuthHelper.setAuthUIConfig(authUIConfig);

        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);

        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);

        // The pre-fetch result is only logged, and the getLoginToken call below does not depend on
        // it.
        accelerateLoginPage(10000);

        mPhoneNumberAuthHelper.getLoginToken(this, 10000);
    }

    /**
     * 预取号-加速拉起授权页
     */
    public void accelerateLoginPage(int timeOut){
        // Both callbacks only log, so nothing else changes whether the pre-fetch succeeds or
        // fails.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.d(TAG, "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String message) {
                Log.d(TAG, "预取号失败：, " + message);
            }
        });
    }

    /**
     * Only successful WeChatSdkEvents of type "login" are forwarded; their code goes to
     * WeChatLogin, and other events are ignored.
     */
    private final IBusListener weChatLoginListener = (event) -> {
        if (event instanceof WeChatSdkEvent) {
            WeChatSdkEvent loginEvent = (WeChatSdkEvent) event;
            if (loginEvent.isSuccess && "login".equals(loginEvent.type)) {
                if (iPresenter != null){
                    iPresenter.WeChatLogin(loginEvent.code);
                }
            }
        }
    };

    @Override
    public void ShowLoading(String msg) {
        // An empty message is replaced by the default text; msg must not be null, or equals
        // throws.
        if (msg.equals("")){
            msg = "正在登录";
        }
        // The popup is built once and reused until HideLoading clears it, so a repeated
        // ShowLoading before hiding keeps the first message.
        if (loadingPopup == null){
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(msg);
            loadingPopup.show();
        }else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // Posts to the UI thread, so callers on any thread can dismiss the popup; clearing the
        // field makes the next ShowLoading build a new one.
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object object) {
        // The exact registration success text returns to the login panel after 500 ms; any other
        // String starts the resend countdown, and both cases show the text as a toast.
        if (object instanceof String){
            if (object.equals("注册成功")){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.loginMod.setVisibility(View.VISIBLE);
                        bindingView.regMod.setVisibility(View.GONE);
                    }
                }, 500);
            }else {
                // Ticks every 1000 ms after a 1000 ms delay on the Timer's own thread, so UI
                // changes go through verifyCodeHandler. Example: from 60 the ticks send 59, 58 … 0
                // over 60 ticks; the 61st tick sees 0, resets the count to 60 and cancels the
                // timer.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (timersCount == 0){
                            timersCount = 60;
                            timer.cancel();
                        } else {
                            timersCount--;
                            verifyCodeHandler.sendEmptyMessage(timersCount);
                        }
                    }
                },1000, 1000);
            }
            ToastUtil.SuccessToast((String) object);
        }else {
            // Any non-String success is cast to LoginBean; its token becomes App's login info, and
            // its user, with the config attached, becomes App's user info.
            App application = (App) getApplication();
            LoginBean loginBean = (LoginBean) object;

            application.setLoginInfo(loginBean.getUser().getToken());
            UserInfo userInfo = loginBean.getUser();
            userInfo.setConfig(loginBean.getConfig());
            loginBean.isReg();
            application.setUserInfo(userInfo);
            App.onLineId = loginBean.getOnLineId();

            // Persists the token JSON and user JSON to preferences; a failure here is swallowed,
            // so the login still completes.
            try {
                SpUtils.putString(this, "loginData",
                        application.getUserInfo().getToken().toJson());
                SpUtils.putString(this, "userData",
                        application.getUserInfo().toJson());
            } catch (Exception e){
            }

            //登录成功，上报一次设备信息
            try {
                // The channel is normalized so that both null and the literal text "null" become
                // an empty string before reporting.
                String channel = HumeSDK.getChannel(this);
                if (channel == null){
                    channel = "";
                }
                if ("null".equals(channel)){
                    channel = "";
                }
                Log.d(TAG, "onCreate: getChannel:"+ channel);
                // Arguments are positional: Android ID, two fixed "unknown" values, device id,
                // platform name, SDK string, package name, app version, the constant 1 and
                // channel. Any exception is swallowed.
                sitePresenter.deviceInfo(UtilDevice.getAndroidID(this), "unknown",
                        "unknown", UtilDevice.getDeviceId(), "Android",
                        UtilDevice.getDeviceSDKStr(), getPackageName(),
                        Util.getAppVersion(this), 1, channel);
            }catch (Exception e){
            }

            // After 200 ms, MainActivity is opened with from as the loginTo extra, and this screen
            // finishes with the zoom transition.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class)
                            .putExtra("loginTo", from));
                    overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                    finish();
                }
            }, 200);

            ToastUtil.SuccessToast("登录成功");
        }
    }

    /**
     * Seconds left in the countdown, shared by the Timer thread and verifyCodeHandler messages; it
     * is put back to 60 only when a countdown finishes.
     */
    private int timersCount = 60;

    @Override
    public void OnFail(Object object) {
        // A String failure is only shown as a toast; a RequestResultModel also sends its code to
        // failHandler, so code 2001 can re-enable the send button.
        if (object instanceof String){
            ToastUtil.ErrorToast((String) object);
        }
        if (object instanceof RequestResultModel){
            RequestResultModel resultModel = (RequestResultModel) object;
            failHandler.sendEmptyMessage(resultModel.getCode());
            ToastUtil.ErrorToast(resultModel.getMessage());
        }
    }

    @Override
    public void OnError(Throwable error) {

    }

    /**
     * Bound to the looper of the thread that constructs the activity; only message code 2001 has
     * an effect.
     */
    private final Handler failHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2001){
                bindingView.btnSendSms.setEnabled(true);
            }
        }
    };

    /**
     * msg.what carries the seconds left: 0 restores the normal background, label and enabled
     * state; any other value, say 42, shows a gray disabled button reading "42s".
     */
    private final Handler verifyCodeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                bindingView.btnSendSms.setBackground(getDrawable(R.drawable.shape_login_button));
                bindingView.btnSendSms.setText("获取验证码");
                bindingView.btnSendSms.setEnabled(true);
            } else {
                bindingView.btnSendSms.setBackground(getDrawable(R.drawable.shape_gray));
                bindingView.btnSendSms.setText(msg.what + "s");
                bindingView.btnSendSms.setEnabled(false);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the listener stops WeChat bus events from reaching this activity after it is
        // destroyed.
        handler = null;
        api = null;
        Bus.getInstance().removeListener(weChatLoginListener);
        Log.d(TAG, "onDestroy: login destroy");
        super.onDestroy();
    }
}
