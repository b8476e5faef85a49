/*
 * One screen serves three edits, chosen by the "type" extra: a nickname change when the extra is
 * absent, agent binding by promo code when it is "agent", and phone binding with an SMS code for
 * any other value. The save button sends the field to UserPresenter for the chosen mode, while the
 * SMS button goes through LoginPresenter. Both presenters report back through the same OnSuccess,
 * OnFail and OnError callbacks. The isSendSmsCode flag tells those callbacks whether a reply
 * belongs to the SMS request, and on success it starts a once-per-second countdown that
 * verifyCodeHandler draws on the button.
 */
package com.brirotix.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.brirotix.app.application.App;
import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityNickNameBinding;
import com.brirotix.app.entity.RequestResultModel;
import com.brirotix.app.entity.UserInfo;
import com.brirotix.app.mvp.contract.LoginContract;
import com.brirotix.app.mvp.contract.UserContract;
import com.brirotix.app.mvp.presenter.LoginPresenter;
import com.brirotix.app.mvp.presenter.UserPresenter;
import com.brirotix.app.utils.SoftKeyboardUtil;
import com.brirotix.app.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class NickNameActivity extends BaseActivity<ActivityNickNameBinding> implements UserContract.View<UserInfo> {

    private static final String TAG = "NickNameActivity";
    /**
     * Used only for sending the SMS code; saving goes through the user presenter.
     */
    LoginContract.Presenter iPresenter;
    ProgressDialog progressDialog;
    /**
     * Set from the "isMust" extra; when it is true, a successful save opens LoginActivity instead
     * of returning a result.
     */
    private boolean isMust;
    UserContract.Presenter presenter;
    private boolean isAgent = false;
    /**
     * isSendSmsCode is raised by the SMS button and cleared by whichever callback arrives first,
     * so it marks which request a shared callback answers.
     */
    private boolean isBindPhone = false, isSendSmsCode = false;
    /**
     * Seconds left in the resend countdown; the timer task counts it down and sets it back to 60
     * once it reaches zero.
     */
    private int timersCount = 60;
    private Timer timer;
    /**
     * Only a failure code of 2001 re-enables the SMS button; any other code leaves it disabled.
     */
    private final Handler failHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2001) {
                bindingView.userinfoBtnSendSms.setEnabled(true);
            }

        }
    };
    private final Handler verifyCodeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the seconds left: 0 restores the button label and enables the
            // button, while any other value shows the remaining seconds and keeps the button
            // disabled.
            if (msg.what == 0) {
                bindingView.userinfoBtnSendSms.setText("获取验证码");
                bindingView.userinfoBtnSendSms.setEnabled(true);
            } else {
                bindingView.userinfoBtnSendSms.setText("重新发送(" + msg.what + "s)");
                bindingView.userinfoBtnSendSms.setEnabled(false);
            }
        }
    };

    @Override
    protected void initView() {

        setNoToolBar();
        // toolbar
        setSupportActionBar(bindingView.nnHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        presenter = new UserPresenter<>(this);
        iPresenter = new LoginPresenter<>(this);
        Intent intent = getIntent();
        isMust = intent.getBooleanExtra("isMust", false);
        if (intent.getStringExtra("nn") != null) {
            // The "[未设置昵称]" placeholder is shown as an empty field, so the user does not have to
            // delete it before typing.
            String nickName = intent.getStringExtra("nn").equals("[未设置昵称]") ? "" : intent.getStringExtra("nn");
            bindingView.txtNickName.setText(nickName);
        }
        if (intent.getStringExtra("type") != null) {
            if (intent.getStringExtra("type").equals("agent")) {
                isAgent = true;
                bindingView.nickNameTitle.setText("绑定代理");
                bindingView.txtNickName.setHint("请输入代理推广码");
            } else {
                // Phone mode limits the field to 11 digits and reveals the second block, which
                // holds the verification code input.
                isBindPhone = true;
                InputFilter[] f1 = new InputFilter[]{new InputFilter.LengthFilter(11)};
                bindingView.txtNickName.setInputType(InputType.TYPE_CLASS_NUMBER);
                bindingView.txtNickName.setFilters(f1);
                bindingView.nickNameTitle.setText("绑定手机");
                bindingView.txtNickName.setHint("请输入手机号");
                bindingView.nickNameBlock2.setVisibility(View.VISIBLE);
            }
        }
        bindingView.nnHeadSave.setOnClickListener(v -> {
            if (isAgent) {
                presenter.bindAgent(bindingView.txtNickName.getText().toString());
            } else if (isBindPhone) {
                presenter.bindMobile(bindingView.txtNickName.getText().toString(), bindingView.userinfoTxtResetVerifyCode.getText().toString());
            } else {
                presenter.editNickName(bindingView.txtNickName.getText().toString());
            }
        });
        bindingView.userinfoBtnSendSms.setOnClickListener(view -> {
            // The button is disabled at once; it is enabled again by OnFail with code 2001, by
            // OnError during a send, or by the end of the countdown.
            bindingView.userinfoBtnSendSms.setEnabled(false);
            isSendSmsCode = true;
            String userName = "";
            try {
                userName = bindingView.txtNickName.getText().toString();
            } catch (Exception ex) {
                Log.e(TAG, "initView: ", ex);
            }
            // The field's text is sent as the number to text, so in phone mode it must already
            // hold the typed phone number.
            iPresenter.SendSmsCode(userName);
            SoftKeyboardUtil.hideSoftKeyboard(this);
        });
    }

    @Override
    protected ActivityNickNameBinding onCreateViewBinding() {
        return ActivityNickNameBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void ShowLoading(String content) {
        // Skips the dialog once the activity is finishing.
        if (!isFinishing()) {
            progressDialog = ProgressDialog.show(this, "", content);
        }
    }

    @Override
    public void HideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void OnSuccess(Object obj) {
        // The countdown runs on a Timer thread and posts each count through verifyCodeHandler.
        // Starting from 60, the first tick after one second posts 59 and the sixtieth posts 0,
        // which re-enables the button. The next tick resets the count to 60 and cancels the timer.
        if (isSendSmsCode) {
            isSendSmsCode = false;
            timer = new Timer();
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
            // In the SMS case the reply is cast to String for the toast without a type check.
            ToastUtil.showToast(this, (String) obj);
        } else {
            if (isMust) {
                startActivity(new Intent(this, com.brirotix.app.ui.LoginActivity.class).putExtra("loginTo", "user"));
                ToastUtil.showToast(App.getAppContext(), "绑定成功");
                finish();
            } else {
                // Agent binding just closes; the other modes return RESULT_OK (-1) with the
                // field's text under "nn2".
                if (!isAgent) {
                    Intent intent = new Intent();
                    intent.setClass(this, EditMemberActivity.class);
                    intent.putExtra("nn2", bindingView.txtNickName.getText());
                    setResult(-1, intent);
                }
                finish();
            }
        }
    }

    @Override
    public void OnFail(Object obj) {
        HideLoading();
        isSendSmsCode = false;
        if (obj instanceof RequestResultModel) {
            RequestResultModel model = (RequestResultModel) obj;
            failHandler.sendEmptyMessage(model.getCode());

            ToastUtil.showToast(getBaseContext(), model.getMessage());
        } else {
            ToastUtil.showToast(this, (String) obj);
        }
    }

    @Override
    public void OnError(Throwable throwable) {
        Log.e(TAG, "OnError: ", throwable);
        HideLoading();
        // Only an SMS send touches the button; errors from save requests leave it unchanged.
        if (isSendSmsCode) {
            isSendSmsCode = false;
            bindingView.userinfoBtnSendSms.setEnabled(true);
        }
    }
}
