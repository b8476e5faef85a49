/*
 * Shows the user's promotion code and, once the share info arrives, a poster image and a share
 * link. initView fills in the code from the stored user info and asks UserPresenter for the share
 * info. OnSuccess stores the "poster" and "url" values and posts message 0, and the handler then
 * loads the poster. The share button copies the link to the clipboard, the poster button opens an
 * overlay, and a long press on the poster asks to save it, checking storage permission before
 * downloading.
 */
package com.brirotix.app.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityPopularizeBinding;
import com.brirotix.app.mvp.contract.UserContract;
import com.brirotix.app.mvp.presenter.UserPresenter;
import com.brirotix.app.utils.GlideUtil;
import com.brirotix.app.utils.ImageHelper;
import com.brirotix.app.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.Map;

public class PopularizeActivity extends BaseActivity<ActivityPopularizeBinding> implements UserContract.View {

    private static final String TAG = "PopularizeActivity";
    ProgressDialog progressDialog;
    /**
     * Both start empty, so a copy made before the share info arrives puts an empty string on the
     * clipboard, and the handler skips loading an empty poster.
     */
    private String posterUrl = "", shareUrl = "";
    private UserContract.Presenter presenter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 with a non-empty poster URL loads the image.
            if (msg.what == 0 && !posterUrl.isEmpty()) {
                GlideUtil.showWithUrl(getBaseContext(), posterUrl, bindingView.imgPoster);
            }
        }
    };

    @Override
    protected ActivityPopularizeBinding onCreateViewBinding() {
        return ActivityPopularizeBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        showContentView();
        setTitle("我的推广");

        bindingView.lblPopCode.setText(getUserInfo().getPopCode());
        bindingView.btnPopShare.setOnClickListener(v -> {

            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("label", shareUrl));
            ToastUtil.showToast3(this, "复制成功");
        });
        bindingView.btnPopPoster.setOnClickListener(v -> {
            // The mask, poster and tip are shown and hidden together; tapping the mask hides all
            // three.
            bindingView.popMask.setVisibility(View.VISIBLE);
            bindingView.imgPoster.setVisibility(View.VISIBLE);
            bindingView.lblCloseMaskTip.setVisibility(View.VISIBLE);
        });
        bindingView.popMask.setOnClickListener(v -> {
            bindingView.popMask.setVisibility(View.GONE);
            bindingView.imgPoster.setVisibility(View.GONE);
            bindingView.lblCloseMaskTip.setVisibility(View.GONE);
        });
        // Registering a listener makes the poster clickable, so the image consumes taps on it
        // instead of passing them to views behind it.
        bindingView.imgPoster.setOnClickListener(v -> {
        });

        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        bindingView.imgPoster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The confirm dialog is destroyed when dismissed; only its confirm button acts,
                // starting the permission check and download.
                new XPopup.Builder(PopularizeActivity.this)
                        .hasNavigationBar(false)
                        .hasBlurBg(true)
                        .isDestroyOnDismiss(true)
                        .asConfirm("图片下载", "是否保存图片?",
                                "取消", "确认",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        requestPermission();
                                    }
                                }, null, false)

                        .show();
                return false;
            }
        });
        presenter = new UserPresenter<>(this);
        presenter.getShareInfo();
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
        // The reply is read as a map, and toString is called on the "poster" and "url" values, so
        // both must be present.
        Map<String, Object> model = (Map) obj;
        posterUrl = model.get("poster").toString();
        shareUrl = model.get("url").toString();
        handler.sendEmptyMessage(0);

        HideLoading();
    }

    @Override
    public void OnFail(Object obj) {
        // A failure closes the screen and shows the reply, cast to String, as a toast.
        HideLoading();
        finish();

        ToastUtil.showToast(this, (String) obj);
    }

    @Override
    public void OnError(Throwable t) {

    }

    private void requestPermission() {
        // Only the storage write permission is checked here; the camera permission is requested
        // with it, but its result is never examined.
        boolean hasWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (!hasWritePermission) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    0);
        } else {
            ImageHelper.glideDownPic(posterUrl, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result, the storage permission, decides the outcome: granted with request
        // code 0 starts the download, and denied shows a toast. The camera result is ignored.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 0) {

            ImageHelper.glideDownPic(posterUrl, this);
        }
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ToastUtil.showToast(this, "权限读取失败，请允许应用使用存储权限");
        }
    }
}
