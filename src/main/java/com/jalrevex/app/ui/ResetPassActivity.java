/*
 * Lets a user reset a password by SMS code: the send button asks LoginPresenter for a code, and
 * the submit button passes the name, code and both password fields to it. The presenter reports
 * back through ShowLoading, HideLoading, OnSuccess and OnFail. A success string of "修改成功" opens
 * LoginActivity, and any other success string starts a 60-second Timer whose ticks go through
 * verifyCodeHandler to relabel and lock the send button. Failures go through failHandler, which
 * unlocks the button only for the codes it checks.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityResetPassBinding;
import com.jalrevex.app.entity.LoginInfo;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.mvp.contract.LoginContract;
import com.jalrevex.app.mvp.presenter.LoginPresenter;
import com.jalrevex.app.utils.SoftKeyboardUtil;
import com.jalrevex.app.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPassActivity extends BaseActivity<ActivityResetPassBinding> implements LoginContract.View<LoginInfo> {
    private final static String TAG = "ResetPassActivity";
    LoadingPopupView loadingPopup;
    LoginContract.Presenter iPresenter;
    // 创建Handler对象
    private final Handler failHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Codes other than -1 and 2001 leave the send button disabled.
            if (msg.what == -1 || msg.what == 2001) {
                bindingView.resetBtnSendSms.setEnabled(true);
            }
        }
    };
    private final Handler verifyCodeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // msg.what carries the seconds left: 0 restores the original label and enables the
            // button, while any other value, e.g. 59, shows 重新发送(59s) and keeps it disabled.
            if (msg.what == 0) {
                bindingView.resetBtnSendSms.setText("获取验证码");
                bindingView.resetBtnSendSms.setEnabled(true);
            } else {
                bindingView.resetBtnSendSms.setText("重新发送(" + msg.what + "s)");
                bindingView.resetBtnSendSms.setEnabled(false);
            }

        }
    };

    private Timer timer;    // 计时器
    /**
     * Seconds left in the resend countdown; the Timer task decrements it and sets it back to 60
     * once it reaches 0, so the next countdown starts full.
     */
    private int timersCount = 60;      // 计数

    @Override
    protected void initView() {

        //标题栏设置
        setNoToolBar();
        setSupportActionBar(bindingView.resetHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 显示返回键
        getSupportActionBar().setHomeButtonEnabled(true); // 设置返回键可用
        getSupportActionBar().setDisplayShowTitleEnabled(false);// 禁用标题

        // The button is disabled at once so repeated taps don't send several requests; it is
        // re-enabled by failHandler on failure or by verifyCodeHandler when the countdown ends.
        bindingView.resetBtnSendSms.setOnClickListener(V -> {
            //发送按钮禁用
            bindingView.resetBtnSendSms.setEnabled(false);
            //获取用户名
            String name = "";
            // If reading the name throws, name stays empty and the request is still sent with it.
            try{
                name = bindingView.txtResetUserName.getText().toString();
            } catch (Exception e) {
                Log.e(TAG, "initView: ",e );
            }
            iPresenter.SendSmsCode(name);
            SoftKeyboardUtil.hideSoftKeyboard(ResetPassActivity.this);
        });

        bindingView.resetSubmit.setOnClickListener(V -> {
            iPresenter.ForgetPass(bindingView.txtResetUserName.getText().toString(),bindingView.txtResetVerifyCode.getText().toString(),bindingView.txtResetPassword.getText().toString(),bindingView.txtResetPassword2.getText().toString());
            SoftKeyboardUtil.hideSoftKeyboard(ResetPassActivity.this);
        });

        // The presenter is created after the listeners are attached; this works because the
        // lambdas read iPresenter only when tapped.
        this.iPresenter = new LoginPresenter<>(this);
    }

    @Override
    protected ActivityResetPassBinding onCreateViewBinding() {
        return ActivityResetPassBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, including the toolbar back arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void ShowLoading(String msg) {
        // The popup is reused only while the field still holds it; HideLoading clears the field,
        // so the next call builds a fresh popup with the new message.
        if (loadingPopup == null) {  // 创建一个加载弹窗
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)    // 用户是否可以取消弹窗
                    .isLightNavigationBar(true)
                    .isViewMode(true)                // 是否使用View实现
                    .asLoading(msg)   // 设置提示内容
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // runOnUiThread makes the dismissal run on the main thread whichever thread calls this.
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object object) {
        if (object instanceof String) {
            if (object.equals("修改成功")){
                startActivity(new Intent().setClass(ResetPassActivity.this,LoginActivity.class));
            }else {
                // A new Timer fires every 1000 ms after a 1000 ms delay: ticks send 59, 58 … 0, so
                // the button relabels each second and unlocks at 60 s. The tick after that finds
                // the count at 0, resets it to 60 and cancels the timer.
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
            // The success text is shown in both cases.
            ToastUtil.SuccessToast((String) object);
        }
    }

    @Override
    public void OnFail(Object object) {
        if (object instanceof String) {
            // A plain string failure carries no code, so -1 is sent to unlock the send button.
            failHandler.sendEmptyMessage(-1);
            ToastUtil.ErrorToast((String) object);
        }
        if (object instanceof RequestResultModel) {
            // The result code becomes msg.what; -1 and 2001 (a failed SMS send) re-enable the button.
            failHandler.sendEmptyMessage(((RequestResultModel) object).getCode());
            ToastUtil.ErrorToast(((RequestResultModel) object).getMessage());
        }
    }

    @Override
    public void OnError(Throwable throwable) {

    }
}
