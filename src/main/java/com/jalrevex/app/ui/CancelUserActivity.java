/*
 * Lets the user request account cancellation. A confirmation checkbox enables the submit button,
 * which sends the request through UserPresenter. The presenter drives a loading popup through
 * ShowLoading and HideLoading. On success the activity clears the cached login and user data in
 * App and in preferences, then opens the login screen.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.widget.CompoundButton;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityCancelUserBinding;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;

public class CancelUserActivity extends BaseActivity<ActivityCancelUserBinding> implements UserContract.View {


    LoadingPopupView loadingPopup;
    UserContract.Presenter presenter;
    @Override
    protected ActivityCancelUserBinding onCreateViewBinding() {
        return ActivityCancelUserBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {

        setTitle("注销账号");
        presenter=new UserPresenter<>(this);


        // The button is enabled only while the box is checked, with a blue background when enabled
        // and a gray one otherwise.
        bindingView.cancelCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    bindingView.cancelSure.setBackground(getResources().getDrawable(R.drawable.blueshape));
                    bindingView.cancelSure.setEnabled(true);
                } else {
                    bindingView.cancelSure.setBackground(getResources().getDrawable(R.drawable.grayshape2));
                    bindingView.cancelSure.setEnabled(false);
                }
            }
        });

        bindingView.cancelSure.setOnClickListener(v -> {

            // The request is sent only when Util.isFastClick returns true for this tap.
            if(Util.isFastClick()) {
                presenter.cancelUserPost();
            }

        });


    }

    @Override
    public void ShowLoading(String msg) {

        // The popup is built once and reshown until HideLoading drops it. After that, the next
        // call builds a new popup with the current message.
        if(loadingPopup==null){
            loadingPopup = (LoadingPopupView) new XPopup.Builder(CancelUserActivity.this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(msg).show();
        }else {
            loadingPopup.show();
        }

    }

    @Override
    public void HideLoading() {
        // Dismissal is posted to the UI thread, so this can be called from another thread.
        runOnUiThread(()->{
            if(loadingPopup!=null){
                loadingPopup.dismiss();
                loadingPopup=null;
            }
        });
    }

    @Override
    public void OnSuccess(Object obj) {

        App app=(App) getApplication();
        app.setUserInfo(null);
        app.setLoginInfo(null);

        // Storing null replaces the saved login and user entries, matching the in-memory values
        // cleared above.
        SpUtils.putString(App.getAppContext(), "loginData",null);
        SpUtils.putString(App.getAppContext(), "userData",null);

        // Opens LoginActivity with signOut set to true. Finishing this screen keeps Back from
        // returning to it.
        startActivity(new Intent().setClass(App.getAppContext(),LoginActivity.class).putExtra("signOut",true));
        finish();
        ToastUtil.SuccessToast("申请成功，当前账号以冻结，请等待客服执行剩余操作");
    }

    @Override
    public void OnFail(Object obj) {
        // A failure only shows a toast and leaves the checkbox and button as they are, so the user
        // can submit again.
        ToastUtil.ErrorToast("请求失败，请稍后重试");
    }

    @Override
    public void OnError(Throwable throwable) {

    }
}
