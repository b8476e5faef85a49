/*
 * Handles the account cancellation screen. A checkbox enables the submit button and switches its
 * background, and the button sends the cancel request through UserPresenter. On success the stored
 * session is cleared and the user is sent to the login screen.
 */
package com.brirotix.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.CompoundButton;

import com.brirotix.app.R;
import com.brirotix.app.application.App;
import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityCancelUserBinding;
import com.brirotix.app.mvp.contract.UserContract;
import com.brirotix.app.mvp.presenter.UserPresenter;
import com.brirotix.app.utils.SpUtils;
import com.brirotix.app.utils.ToastUtil;
import com.brirotix.app.utils.Util;

public class CancelUserActivity extends BaseActivity<ActivityCancelUserBinding> implements UserContract.View {

    UserContract.Presenter presenter;

    ProgressDialog progressDialog;

    @Override
    protected ActivityCancelUserBinding onCreateViewBinding() {
        return ActivityCancelUserBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("注销账号");
        presenter = new UserPresenter<>(this);
        // The button is enabled only while the box is checked, and its background switches between
        // two drawables to match.
        bindingView.cancelCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    bindingView.cancelSure.setBackground(getResources().getDrawable(R.drawable.blueshape));
                    bindingView.cancelSure.setEnabled(true);
                }else {
                    bindingView.cancelSure.setBackground(getResources().getDrawable(R.drawable.grayshape2));
                    bindingView.cancelSure.setEnabled(false);
                }
            }
        });
        bindingView.cancelSure.setOnClickListener(v -> {
            // The request is sent only when Util.isFastClick() returns true.
            if (Util.isFastClick())
                presenter.cancelUserPost();
        });
    }

    @Override
    public void ShowLoading(String info) {
        // Each call creates a new dialog and keeps only the latest in the field, so HideLoading
        // dismisses that one.
        progressDialog = ProgressDialog.show(CancelUserActivity.this, "", info);
    }

    @Override
    public void HideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void OnSuccess(Object objectBean) {
        App app = (App) getApplication();
        // Both the in-memory session and the stored "loginData" and "userData" strings are cleared
        // before the login screen opens, so it starts signed out.
        app.setUserInfo(null);
        app.setLoginInfo(null);
        SpUtils.putString(App.getAppContext(), "loginData", null);
        SpUtils.putString(App.getAppContext(), "userData", null);
        // The signOut extra marks this as a sign-out for LoginActivity, and this screen finishes
        // so back does not return to it.
        startActivity(new Intent().setClass(App.getAppContext(), LoginActivity.class).putExtra("signOut", true));
        this.finish();
        ToastUtil.showToast(getBaseContext(), "申请成功，当前账号以冻结，请等待客服执行剩余操作");
    }

    @Override
    public void OnFail(Object objectBean) {
        // The server message is not shown; every failure gets the same generic toast.
        ToastUtil.showToast(getBaseContext(), "请求失败，请稍后重试");
    }

    @Override
    public void OnError(Throwable throwable) {

    }
}
