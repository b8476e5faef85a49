/*
 * Resets a password using an SMS code. The send button asks LoginPresenter to text a code to the
 * typed user name, and the submit button passes the user name, code and both password fields to
 * ForgetPass. Both replies come back through OnSuccess, which tells them apart by the message
 * text: "修改成功" opens LoginActivity, and any other String starts a 60-second resend countdown on
 * the send button. A failure re-enables the send button only when it carries code -1, which every
 * String failure does.
 */
package com.brirotix.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityResetPassBinding;
import com.brirotix.app.entity.LoginInfo;
import com.brirotix.app.entity.RequestResultModel;
import com.brirotix.app.mvp.contract.LoginContract;
import com.brirotix.app.mvp.presenter.LoginPresenter;
import com.brirotix.app.utils.SoftKeyboardUtil;
import com.brirotix.app.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPassActivity extends BaseActivity<ActivityResetPassBinding> implements LoginContract.View<LoginInfo> {

    private static final String TAG = "ResetPassActivity";
    LoginContract.Presenter iPresenter;
    ProgressDialog progressDialog;
    private Timer timer;
    /**
     * Only what == -1 re-enables the send button; other failure codes from RequestResultModel
     * leave it disabled.
     */
    private final Handler failHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                bindingView.resetBtnSendSms.setEnabled(true);
            }
        }
    };
    private final Handler verifyCodeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the seconds left: 0 restores the label and enables the button,
            // while other values show the count and keep the button disabled.
            if (msg.what == 0) {
                bindingView.resetBtnSendSms.setText("获取验证码");
                bindingView.resetBtnSendSms.setEnabled(true);
            } else {
                bindingView.resetBtnSendSms.setText("重新发送(" + msg.what + "s)");
                bindingView.resetBtnSendSms.setEnabled(false);
            }
        }
    };
    /**
     * Seconds left before a new code may be requested; reset to 60 when a countdown ends.
     */
    private int timersCount = 60;

    @Override
    protected void initView() {

        setNoToolBar();
        // toolbar
        setSupportActionBar(bindingView.resetHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        bindingView.resetBtnSendSms.setOnClickListener(view -> {
            // Disabled before the request so it cannot be tapped again while the code is being
            // sent.
            bindingView.resetBtnSendSms.setEnabled(false);
            String userName = "";
            try {
                userName = bindingView.txtResetUserName.getText().toString();
            } catch (Exception ex) {
                Log.e(TAG, "initView: ", ex);
            }
            iPresenter.SendSmsCode(userName);
            SoftKeyboardUtil.hideSoftKeyboard(this);
        });
        bindingView.resetSubmit.setOnClickListener(view -> {
            iPresenter.ForgetPass(bindingView.txtResetUserName.getText().toString(),
                    bindingView.txtResetVerifyCode.getText().toString(),
                    bindingView.txtResetPassword.getText().toString(),
                    bindingView.txtResetPassword2.getText().toString());
            SoftKeyboardUtil.hideSoftKeyboard(this);
        });

        // The click listeners read iPresenter only when tapped, after initView has returned, so
        // creating it last still works.
        iPresenter = new LoginPresenter<>(this);
    }

    @Override
    protected ActivityResetPassBinding onCreateViewBinding() {
        return ActivityResetPassBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void ShowLoading(String content) {
        progressDialog = ProgressDialog.show(this, "", content);
    }

    @Override
    public void HideLoading() {

        progressDialog.dismiss();
    }

    @Override
    public void OnSuccess(Object obj) {

        if (obj instanceof String) {
            String message = (String) obj;
            // Any successful String other than this exact message is treated as the SMS reply, so
            // the ForgetPass success text must match it to reach the login screen.
            if (message.equals("修改成功")) {
                Intent intent = new Intent().setClass(this, com.brirotix.app.ui.LoginActivity.class);
                startActivity(intent);
            } else {
                timer = new Timer();
                // Runs on a Timer thread and posts each count to the UI handler. Starting from 60,
                // the first tick after one second shows 59, the sixtieth shows 0 and re-enables
                // the button, and the next tick resets the count to 60 and cancels the timer.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (timersCount == 0) {
                            timersCount = 60;
                            timer.cancel();
                        } else {
                            timersCount--;
                            verifyCodeHandler.sendEmptyMessage(timersCount);
                        }
                    }
                }, 1000, 1000);
            }
            // Both kinds of success end with the message shown as a toast; non-String results are
            // ignored.
            ToastUtil.showToast(getBaseContext(), message);
        }
    }

    @Override
    public void OnFail(Object obj) {

        // A String failure has no code, so -1 is sent to re-enable the send button; a
        // RequestResultModel passes its own code, which re-enables the button only when it is -1.
        if (obj instanceof String) {
            failHandler.sendEmptyMessage(-1);
            ToastUtil.showToast(getBaseContext(), (String) obj);
        }
        if (obj instanceof RequestResultModel) {
            RequestResultModel model = (RequestResultModel) obj;
            failHandler.sendEmptyMessage(model.getCode());
            ToastUtil.showToast(getBaseContext(), model.getMessage());
        }
    }

    @Override
    public void OnError(Throwable t) {

    }
}
