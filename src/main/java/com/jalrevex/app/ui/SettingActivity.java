/*
 * Settings screen covering logout, cache size and clearing, the update check and download, and
 * links to security and web pages. initView copies the app version info from the App site config
 * into the static FILE_NAME and DOWNLOADAPKURL. The update flow runs from a confirm dialog to
 * requestPermission, and then either straight to downloadAPK or through
 * onRequestPermissionsResult. The static Receive class handles the download-complete broadcast. It
 * checks the finished file's name, package name and signatures against the installed app, and only
 * then launches the package installer.
 */
package com.jalrevex.app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.common.DataCleanManager;
import com.jalrevex.app.databinding.ActivitySettingBinding;
import com.jalrevex.app.utils.SpUtils;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.UpdateAppUtils;
import com.jalrevex.app.utils.Util;

import java.io.File;
import java.util.Arrays;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    private final static String TAG = "SettingActivity";
    /**
     * These are static so that requestPermission, the permission callback and the static Receive
     * all use the values assigned in initView.
     */
    private static String DOWNLOADAPKURL = "";
    /**
     * Receive matches downloaded file names against this value, so it only holds the configured
     * name after initView has run in the same process.
     */
    static String FILE_NAME = "SettingActivity";
    UpdateAppUtils updateAppUtils;
    /**
     * This flag is set when a download starts. While it is true, the update button only shows a
     * toast instead of starting another download.
     */
    private boolean isDownLoading = false;
    @Override
    protected ActivitySettingBinding onCreateViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        setTitle("设置");
        App app = (App) getApplication();
        FILE_NAME = app.getSiteConfig().getAppVersionInfo().getFileName();
        DOWNLOADAPKURL = app.getSiteConfig().getAppVersionInfo().getPathUrl();
        // The tip appears only when the remote code is strictly higher. For example, remote 12
        // against installed 11 shows it, while 11 against 11 does not.
        if(app.getSiteConfig().getAppVersionInfo().getAppCode() > Util.getAppVersion(this)) {
            bindingView.settingBlock3Tip.setVisibility(View.VISIBLE);
        }
        updateAppUtils = new UpdateAppUtils(this);
        bindingView.settingOutLogin.setOnClickListener(v -> new XPopup.Builder(this)
                .hasNavigationBar(false)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)
                .asConfirm("提示", "确定要退出么?", "取消", "确认",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                App app = (App) getApplication();
                                // Logout clears both the in-memory user and login info and the two
                                // stored preference entries. It then opens LoginActivity with the
                                // signOut extra and closes this screen.
                                app.setUserInfo(null);
                                app.setLoginInfo(null);
                                SpUtils.putString(App.getAppContext(), "loginData",null);
                                SpUtils.putString(App.getAppContext(), "userData", null);
                                startActivity(new Intent().setClass(App.getAppContext(),LoginActivity.class).putExtra("signOut",true));
                                finish();
                            }
                        }, null, false)
                .show());

        // If the cache size lookup throws, the exception is printed and the label keeps its layout
        // text.
        try {
            bindingView.settingBlock2Value.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindingView.settingBlock1.setOnClickListener(v->{
            startActivity(new Intent(this,SecurityActivity.class));
        });

        //检查更新
        bindingView.settingBlock3.setOnClickListener(v -> {
            if(!isDownLoading) {
                // This is the inverse of the tip check above, so equal version codes count as
                // already up to date.
                if (Util.getAppVersion(this) >= app.getSiteConfig().getAppVersionInfo().getAppCode()) {
                    ToastUtil.InfoToast("已经是最新版本");
                } else {
                    new XPopup.Builder(this)
                            .hasNavigationBar(false)
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .asConfirm("提示", "有最新版本，是否更新?", "取消", "确认", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The target is FILE_NAME inside the public Downloads
                                    // directory. Any existing file there is deleted first, before
                                    // the download or the permission request begins.
                                    final String destination = String.format("%s/%s",Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),SettingActivity.FILE_NAME);
                                    File file = new File(destination);
                                    if(file.exists()) {
                                        file.delete();
                                    }
                                    requestPermission();
                                    ToastUtil.SuccessToast("开始下载");
                                }
                            }, null, false)
                            .show();
                }
            }else {
                ToastUtil.InfoToast("正在下载中");
            }
        });
        bindingView.settingBlock3Value.setText("v"+Util.getAppVersionName(this));

        //清理缓存
        bindingView.settingBlock2.setOnClickListener(v -> {
            new AlertDialog.Builder(this)
                    .setTitle("确定清理缓存么")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DataCleanManager.clearAllCache(getBaseContext());
                            // The size is read again after clearing so the label shows what
                            // remains.
                            bindingView.settingBlock2Value.setText(DataCleanManager.getTotalCacheSize(getBaseContext()));
                            ToastUtil.SuccessToast("清理完成");
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });

        bindingView.settingBlock4.setOnClickListener(v -> {
            // The page opens only when Util.isFastClick returns true for this click.
            if(Util.isFastClick()) {
                startActivity(new Intent(getBaseContext(), WebPageActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "https://videobox.example/v/private"));
            }
        });

        bindingView.settingBlock5.setOnClickListener(v -> {
            if(Util.isFastClick()) {
                startActivity(new Intent(getBaseContext(), WebPageActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://videobox.example/v/agreements"));
            }
        });
    }

    private void onClick(View view){
        if(Util.isFastClick()) {
            startActivity(new Intent(this,WebPageActivity.class)
                    .putExtra("title","服务协议&隐私政策")
                    .putExtra("url","https://videobox.example/v/agreement"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, including the toolbar up button, finishes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * If write storage permission is missing, write and camera permissions are requested with
     * request code 0 and the download waits for onRequestPermissionsResult. Otherwise the download
     * starts at once.
     */
    final void requestPermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
        } else {
            isDownLoading = true;
            updateAppUtils.downloadAPK(DOWNLOADAPKURL,FILE_NAME);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which belongs to write storage because it is first in
        // the requested array. The download starts only for request code 0.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 0) {
            isDownLoading = true;
            updateAppUtils.downloadAPK(DOWNLOADAPKURL,FILE_NAME);
        }
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ToastUtil.WarningToast("权限读取失败，请允许应用使用存储权限");
        }
    }

    /**
     * Handles a DownloadManager broadcast that carries EXTRA_DOWNLOAD_ID. The class is static, so
     * it uses only the static fields of the activity, not an activity instance.
     */
    public static class Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            long downloadId; // 广播返回的下载task的ID

            try {
                DownloadManager downloadManager
                        = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                // If the extra is missing, the id defaults to 0.
                downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                DownloadManager.Query query = new DownloadManager.Query();
                //在广播中取出下载任务的id
                query.setFilterById(downloadId);
                Cursor c = downloadManager.query(query);
                // If no row matches the id, nothing happens.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    String name = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));
                    // The code stops unless the download succeeded and its local file name
                    // contains FILE_NAME. This keeps unrelated downloads from reaching the
                    // installer.
                    if (status != DownloadManager.STATUS_SUCCESSFUL || name.indexOf(FILE_NAME) == -1) {
                        return;
                    }
                    // The archive must have the same package name and signatures as the installed
                    // app before it is handed to the installer.
                    if (!matchesInstalledPackage(context, name)) {
                        Log.e(TAG, "onReceive: downloaded package does not match installed package");
                        return;
                    }
                    //安装
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // The installer gets the content URI from DownloadManager plus a read grant.
                    // NEW_TASK is needed because the receiver's context is not an activity.
                    install.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(install);
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "onReceive: error", e);
            }
        }

        /**
         * Returns false if the archive cannot be parsed, has no signatures, or names another
         * package. Otherwise it compares the installed and archive signature arrays with
         * Arrays.equals, which requires the same length and equal signatures in the same order. If
         * the installed package lookup fails, it also returns false.
         */
        private static boolean matchesInstalledPackage(Context context, String archivePath) {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            try {
                PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                return Arrays.equals(installed.signatures, archive.signatures);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
