/*
 * Shows the user's promotion code, copies a share link and displays a poster that can be
 * downloaded. initView wires the buttons first and then asks the presenter for share info.
 * OnSuccess stores the poster and share URLs from the returned map and posts to handler, which
 * loads the poster image. A long press on the poster asks for confirmation, then requestPermission
 * either downloads through ImageHelper at once or requests storage access, and
 * onRequestPermissionsResult starts the download when that is granted.
 */
package com.jalrevex.app.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityPopularizeBinding;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.GlideUtil;
import com.jalrevex.app.utils.ImageHelper;
import com.jalrevex.app.utils.ToastUtil;

import java.util.Map;

/**
 * 说明：我的推广
 */
public class PopularizeActivity extends BaseActivity<ActivityPopularizeBinding> implements UserContract.View {
    
    private static final String              TAG       = "PopularizeActivity";
    LoadingPopupView loadingPopup;
    private              UserContract.Presenter presenter;
    /**
     * Both URLs stay empty until OnSuccess, so a copy or download before the response uses an
     * empty string.
     */
    private              String              posterUrl = "";
    private              String              shareUrl  = "";
    private final Handler                      handler   = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Loads only for message 0 and only after a poster URL has arrived.
            if (msg.what == 0 && !posterUrl.isEmpty()) {
                GlideUtil.showWithUrl(getBaseContext(),posterUrl,bindingView.imgPoster);
            }
        }
    };

    
    @Override
    protected ActivityPopularizeBinding onCreateViewBinding() {
        return ActivityPopularizeBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }
    
    @Override
    protected void initView() {
        // The content view is shown before any request, so the code and buttons appear without
        // waiting for the network.
        showContentView();
        setTitle("我的推广");
        bindingView.lblPopCode.setText(getUserInfo().getPopCode());
        bindingView.btnPopShare.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies shareUrl as plain text and always reports success, even if the link has not
            // arrived yet.
            cmb.setPrimaryClip(ClipData.newPlainText("label", shareUrl));
            ToastUtil.SuccessToast("复制成功");
        });
        bindingView.btnPopPoster.setOnClickListener(v -> {
            // The mask, poster and close tip are shown and hidden together; a tap on the mask
            // hides all three.
            bindingView.popMask.setVisibility(View.VISIBLE);
            bindingView.imgPoster.setVisibility(View.VISIBLE);
            bindingView.lblCloseMaskTip.setVisibility(View.VISIBLE);
        });
        
        bindingView.popMask.setOnClickListener(v -> {
            bindingView.popMask.setVisibility(View.GONE);
            bindingView.imgPoster.setVisibility(View.GONE);
            bindingView.lblCloseMaskTip.setVisibility(View.GONE);
        });
        
        bindingView.imgPoster.setOnClickListener(v -> {
        
        });
        
        
        getResources().getDisplayMetrics();
        bindingView.imgPoster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new XPopup.Builder(PopularizeActivity.this).hasNavigationBar(false).hasBlurBg(true).isDestroyOnDismiss(true).asConfirm("图片下载", "是否保存图片?", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestPermission();
                    }
                }, null, false).show();
                
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // The presenter is created only here, after the listeners, and getShareInfo starts the one
        // request this screen makes.
        presenter = new UserPresenter<>(this);
        presenter.getShareInfo();
        
    }
    
    @Override
    public void OnError(Throwable e) {
    
    }
    
    @Override
    public void ShowLoading(String tips) {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this).dismissOnBackPressed(false).isLightNavigationBar(true).isViewMode(true).asLoading(tips).show();
        }
        else {
            loadingPopup.show();
        }
    }
    
    @Override
    public void HideLoading() {
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }
    
    @Override
    public void OnSuccess(Object object) {
        // object must be a Map with "poster" and "url" entries.
        Map map = (Map) object;
        posterUrl=map.get("poster").toString();
        shareUrl=map.get("url").toString();
        handler.sendEmptyMessage(0);
        HideLoading();
    }
    
    @Override
    public void OnFail(Object object) {
        HideLoading();
        // A failed share-info request closes the screen after hiding the loading popup, then shows
        // the error toast.
        finish();
        ToastUtil.ErrorToast((String) object);
    }
    
    
    private void requestPermission() {
        // 1 check若这个权限访问已经被授权
        int check_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);// 检查这个权限是否被授权了
        // 判别这个权限是否已经授权过
        if (check_permission != PackageManager.PERMISSION_GRANTED) {
            // 询问用户是否允许使用权限的弹框
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
        }
        else {// have permission will execute option
            // The download uses posterUrl as it is at this moment.
            ImageHelper.glideDownPic(posterUrl,this);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果为空
        if (grantResults.length == 0) {
            return;
        }
        // 1 获取到权限
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 0) {
            // Only grantResults[0], the storage result since it was requested first, decides here;
            // the camera result is not read.
            ImageHelper.glideDownPic(posterUrl,this);
        }
        // 2 权限被拒
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // The denial toast depends only on the first result, not on requestCode.
            ToastUtil.ErrorToast("权限读取失败，请允许应用使用存储权限");
        }
    }
}
