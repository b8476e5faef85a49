/*
 * Receives WeChat SDK callbacks and also acts as the login screen's view. onCreate and onNewIntent
 * pass the launching intent to the SDK, which calls back onReq or onResp. A successful onResp
 * posts a WeChatSdkEvent carrying the auth code on the Bus, marked "login" or "bind" according to
 * the echoed state, and then closes the activity. The static helpers initWeiXin and loginWeiXin
 * build a registered API object and send the auth request. OnSuccess either stores the login
 * result on App and opens the next screen, or marks the cached user as WeChat-bound.
 */
package com.brirotix.app.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.brirotix.app.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrevex.app.application.App;
import com.jalrevex.app.bean.LoginBean;
import com.jalrevex.app.entity.LoginInfo;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.WeChatSdkEvent;
import com.jalrevex.app.mvp.contract.LoginContract;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.ui.MainActivity;
import com.jalrevex.app.ui.NickNameActivity;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginContract.View<LoginInfo> {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;
    public static IWXAPI sApi;
    ProgressDialog progressDialog;
    LoginContract.Presenter iPresenter;
    UserContract.Presenter userPresenter;
    /**
     * Stays "user" unless the launching intent carries a non-empty "from" extra, which makes it
     * "task"; it is later passed to MainActivity as "loginTo".
     */
    String from = "user";   //页面来源  用于回到不同页面
    /**
     * Selects the OnSuccess branch: "login" stores the login result, and any other value marks the
     * account as bound.
     */
    String type = "login";
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Dispatches the SDK callback carried by the intent that started this activity, which ends
        // in onReq or onResp.
        api.handleIntent(getIntent(), this);
        api.registerApp("YOUR_WECHAT_APP_ID");

        Intent intent = getIntent();
        // Only the presence of the extra matters, not its value: "x" gives "task", while a missing
        // or empty extra leaves "user".
        String from = intent.getStringExtra("from");
        if (from != null && !from.isEmpty()){
            this.from = "task";
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest one before the SDK
        // handles it on this reused instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    public static IWXAPI initWeiXin(Context context,String app_id) {
        // An empty id shows a toast and returns null, so callers must check the result before
        // using it.
        if (app_id.isEmpty()){
            ToastUtil.ErrorToast("app_id 不能为空");
            return null;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, app_id, true);
        api.registerApp(app_id);
        return api;
    }


    public static void loginWeiXin(Context context, IWXAPI api) {
        // If the WeChat client is missing, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.ErrorToast("未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; // snsapi_login,snsapi_userinfo不同的scope代表可以获取不同的权限
        // WeChat echoes this state back in SendAuth.Resp, and onResp compares it to "wechat_login"
        // to tell a login apart from a bind.
        req.state = "wechat_login";
        api.sendReq(req);    //向微信发起调用——拉起微信授权页面
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "onReq: baseReq:"+baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //onResp 返回的基本数据结构为 baseResp，具体类型取决于之前第三方发起微信请求时传递过去的 Req 的类型
        int code = baseResp.errCode;
        Log.d(TAG, "onResp: baseResp:"+baseResp);
        Log.d(TAG, "onResp: code:"+code);
        // Any nonzero errCode shows a failure toast and closes the activity without posting an
        // event.
        if (code!=0){
            ToastUtil.ErrorToast("授权失败");
            finish();
        }else {
            // The cast assumes that the successful response answers a SendAuth request.
            SendAuth.Resp response = (SendAuth.Resp) baseResp;
            String code2 = response.code;
            String state = response.state;
            if (state.equals("wechat_login")) {
                Log.d(TAG, "onResp: wechat_login:"+code2);
                // Exchanging the code for a login is left to the Bus subscribers; this activity
                // finishes at once.
                Bus.getInstance().sendEvent(new WeChatSdkEvent(true, code2, "login"));
                finish();
            } else {
                type = "bind";
                Bus.getInstance().sendEvent(new WeChatSdkEvent(true, code2, "bind"));
                finish();
            }
        }

    }

    @Override
    public void ShowLoading(String msg) {
        // Avoids showing a dialog on top of an activity that is already finishing.
        if (!isFinishing()) {
            progressDialog = ProgressDialog.show(this, "", msg);
        }
    }

    @Override
    public void HideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void OnSuccess(Object obj) {
        if (type.equals("login")){
            App application = (App) this.getApplication();
            LoginBean loginBean = (LoginBean) obj;
            UserInfo user = loginBean.getUser();
            com.jalrevex.app.entity.Token token = user.getToken();
            application.setLoginInfo(token);
            // When the mobile field is "未绑定", only the token is stored, and the user is sent to
            // NickNameActivity with isMust true to bind a phone.
            if (user.getMobile().equals("未绑定")){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(WXEntryActivity.this, NickNameActivity.class)
                                .putExtra("isMust",true)
                                .putExtra("type","phone"));
                        finish();
                    }
                },10);
            }else {
                user.setConfig(loginBean.getConfig());
                application.setUserInfo(user);
                // A failure to persist is ignored, because App already holds the user in memory
                // and navigation still goes ahead.
                try {
                    SpUtils.putString(this,"loginData", application.getUserInfo().getToken().toJson());
                    SpUtils.putString(this,"userData", application.getUserInfo().toJson());
                }catch (Exception e){

                }
                // A 200 ms delay lets the success toast appear before MainActivity opens with the
                // zoom animation.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(WXEntryActivity.this, MainActivity.class).putExtra("loginTo", from));
                        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                        finish();
                    }
                },200);
                ToastUtil.SuccessToast("登录成功");
            }
        } else {
            // Bind mode: this updates the cached user's WeChat-bound flag and sends no new login
            // data.
            App application = (App) this.getApplication();
            UserInfo userInfo = application.getUserInfo();
            userInfo.setBindWeChat(true);
            application.setUserInfo(userInfo);
            finish();
            ToastUtil.SuccessToast("绑定成功");
        }
    }

    @Override
    public void OnFail(Object msg) {
        finish();
        // The cast expects msg to be a String.
        ToastUtil.ErrorToast((String) msg);
    }

    @Override
    public void OnError(Throwable e) {
    }

}
