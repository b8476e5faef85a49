/*
 * Serves three modes chosen by the type extra: editing a nickname when type is absent, binding an
 * agent code when it is agent, and binding a phone number with an SMS code otherwise. The save
 * button sends the entered text to the matching user presenter call, while the SMS button goes
 * through a login presenter. Both presenters report to this same view, so OnSuccess tells replies
 * apart first by isSendSmsCode and then by mode. A timer counts down the resend delay and posts
 * each second to a main-thread handler that relabels the send button.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityNickNameBinding;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.entity.UserInfo;
import com.jalrevex.app.mvp.contract.LoginContract;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.LoginPresenter;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.SoftKeyboardUtil;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改昵称页面
 */
public class NickNameActivity extends BaseActivity<ActivityNickNameBinding> implements UserContract.View<UserInfo>  {

    private static final String TAG = "NickNameActivity";

    LoadingPopupView loadingPopup;//加载进度条

    UserContract.Presenter presenter;

    LoginContract.Presenter iPresenter;

    private boolean isMust;

    private boolean isAgent = false;

    private boolean isBindPhone = false;

    /**
     * Set when the SMS button is pressed and cleared on the next success or failure, so the next
     * reply is read as the SMS answer.
     */
    private boolean isSendSmsCode = false;

    private Timer timer;//用来控制获取验证码的倒计时

    private int timersCount = 60;//倒计时的秒数

    @Override
    protected void initView() {
        setNoToolBar();
        setSupportActionBar(bindingView.nnHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        presenter = new UserPresenter<>(this);
        iPresenter = new LoginPresenter<>(this);

        Intent intent = getIntent();

        isMust = intent.getBooleanExtra("isMust", false);

        if (intent.getStringExtra("nn") != null) {
            String rawNickName = intent.getStringExtra("nn");
            // A nickname equal to the [未设置昵称] placeholder opens as an empty field.
            String nickName = rawNickName.equals("[未设置昵称]") ? "" : intent.getStringExtra("nn");
            bindingView.txtNickName.setText(nickName);
        }

        if (intent.getStringExtra("type") != null) {
            // Any type other than agent selects phone binding, not only one specific value.
            if (intent.getStringExtra("type").equals("agent")) {
                isAgent = true;
                bindingView.nickNameTitle.setText("绑定代理");
                bindingView.txtNickName.setHint("请输入代理推广码");
            }
            else {
                isBindPhone = true;
                // Limits input to 11 digits and reveals the code entry block.
                InputFilter[] filters={new InputFilter.LengthFilter(11)};
                bindingView.txtNickName.setInputType(InputType.TYPE_CLASS_NUMBER);
                bindingView.txtNickName.setFilters(filters);
                bindingView.nickNameTitle.setText("绑定手机");
                bindingView.txtNickName.setHint("请输入手机号");
                bindingView.nickNameBlock2.setVisibility(View.VISIBLE);
            }
        }

        bindingView.nnHeadSave.setOnClickListener(view -> {
            if (isAgent) {//绑定代理
                presenter.bindAgent(bindingView.txtNickName.getText().toString());
            }
            else if (isBindPhone) {//绑定手机号
                // Sends the phone text together with the values of the two code fields, in that
                // order.
                presenter.bindMobile(bindingView.txtNickName.getText().toString(),bindingView.userinfoTxtResetVerifyCode.getText().toString(),bindingView.userinfoPopCode.getText().toString());
            }
            else {//编辑昵称
                presenter.editNickName(bindingView.txtNickName.getText().toString());
            }
        });

        bindingView.userinfoBtnSendSms.setOnClickListener(view -> {
            // Disabled at once to block repeat sends. failHandler enables it again on code 2001,
            // and the countdown enables it when it reaches zero.
            bindingView.userinfoBtnSendSms.setEnabled(false);
            isSendSmsCode = true;
            String phone;
            try {
                phone = bindingView.txtNickName.getText().toString();
            } catch (Exception e) {
                Log.e(TAG, "initView: ", e);
                phone = "";
            }

            iPresenter.SendSmsCode(phone);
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
    public void ShowLoading(String Msg) {

        // A popup is not created or shown while the activity is finishing.
        if (!this.isFinishing()) {
            if (loadingPopup == null) {
                loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .isLightNavigationBar(true)
                        .isViewMode(true)
                        .asLoading(Msg)
                        .show();
            }
            else {
                loadingPopup.show();
            }
        }
    }

    @Override
    public void HideLoading() {

        //隐藏loading
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                // Cleared so the next ShowLoading builds a fresh popup.
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object result) {
        if (isSendSmsCode) {
            isSendSmsCode = false;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Counts from 60, one tick per second. After 60 ticks the value posted is 0,
                    // which restores and enables the button, and the 61st tick resets the count to
                    // 60 and cancels the timer.
                    if (timersCount == 0) {
                        timersCount = 60;
                        timer.cancel();
                    }
                    else {
                        timersCount--;
                        verifyCodeHandler.sendEmptyMessage(timersCount);
                    }
                }
            }, 1000, 1000);//1秒钟减一

            ToastUtil.SuccessToast((String) result);
        }
        else if (isBindPhone) {
            // A successful phone bind clears the in-memory and stored login and user data and the
            // visitor entry, then closes the screen.
            App app = (App) getApplication();
            app.setUserInfo(null);
            app.setLoginInfo(null);

            SpUtils.putString(App.getAppContext(), "loginData", null);
            SpUtils.putString(App.getAppContext(), "userData", null);
            SpUtils.delete(this, "visitor");
            ToastUtil.SuccessToast("绑定成功");
            finish();
        }
        else {
            if (!isAgent) {
                Intent intent = new Intent();
                intent.setClass(this, EditMemberActivity.class);
                // Returns the field's text as a CharSequence extra nn2 with RESULT_OK. An agent
                // bind finishes without setting a result.
                intent.putExtra("nn2", bindingView.txtNickName.getText());
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    private final Handler failHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only code 2001 re-enables the send button; other failure codes produce just the
            // toast.
            if (msg.what == 2001) {//验证码
                bindingView.userinfoBtnSendSms.setEnabled(true);
            }
        }
    };

    @Override
    public void OnFail(Object error) {
        HideLoading();
        // Reset so a later success is not mistaken for the SMS reply.
        isSendSmsCode = false;
        if (error instanceof RequestResultModel) {
            RequestResultModel model = (RequestResultModel) error;
            // The result code travels as msg.what.
            failHandler.sendEmptyMessage(model.getCode());
            ToastUtil.ErrorToast(model.getMessage());
        }
        else {
            ToastUtil.ErrorToast((String) error);
        }
    }

    @Override
    public void OnError(Throwable err) {

    }

    /**
     * msg.what carries the seconds left. Zero restores the original label, and any other value
     * shows the remaining wait and keeps the button disabled.
     */
    private final Handler verifyCodeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                bindingView.userinfoBtnSendSms.setText("获取验证码");
                bindingView.userinfoBtnSendSms.setEnabled(true);
            } else {
                bindingView.userinfoBtnSendSms.setText("重新发送(" + msg.what + "s)");
                bindingView.userinfoBtnSendSms.setEnabled(false);
            }
        }
    };
}
