/*
 * Runs the settings screen, which shows the cache size and version, clears the cache, opens the
 * security and web pages, logs out and handles app updates. initView reads the site config's app
 * code into FILE_NAME and code, and compares it with the installed version to decide whether an
 * update exists. The update path runs from the confirm dialog to requestPermission, or to
 * onRequestPermissionsResult once the permission prompt returns, and then to
 * UpdateAppUtils.downloadAPK. When a download completes, the nested receiver queries
 * DownloadManager and opens the package installer for a matching APK. The isDownLoading flag,
 * shared by these steps, blocks a second request.
 */
package com.brirotix.app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.app.R;
import com.brirotix.app.application.App;
import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.common.DataCleanManager;
import com.brirotix.app.databinding.ActivitySettingBinding;
import com.brirotix.app.utils.SpUtils;
import com.brirotix.app.utils.ToastUtil;
import com.brirotix.app.utils.UpdateAppUtils;
import com.brirotix.app.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    /**
     * Also used by the static nested receiver, which has no activity instance of its own.
     */
    private static final String TAG = "SettingActivity";
    /**
     * Starts as the class's simple name and is replaced in initView by the package name, an
     * underscore and the app code; the pre-download cleanup and both download paths use it to
     * build the APK file name.
     */
    static String FILE_NAME = SettingActivity.class.getSimpleName();
    UpdateAppUtils updateAppUtils;
    /**
     * Remote app code from the site config, appended as the query string of the download URL, so
     * each code gives a different request URL.
     */
    private int code = 0;
    /**
     * Set to true only when a download is actually handed to UpdateAppUtils; while true, the
     * update row only shows the "downloading" toast.
     */
    private boolean isDownLoading = false;

    @Override
    protected ActivitySettingBinding onCreateViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("设置");
        App application = (App) getApplication();
        // For example, with package name "p" and app code 42 this gives "p_42", so the APK is
        // saved as "p_42_app.apk".
        FILE_NAME = getPackageName() + "_" + application.getSiteConfig().getAppCode();
        code = application.getSiteConfig().getAppCode();
        // The tip appears only when the remote code is strictly greater than the installed
        // version, e.g. remote 5 against installed 4; when they are equal it keeps its layout
        // visibility.
        if (application.getSiteConfig().getAppCode() > Util.getAppVersion(this)) {
            bindingView.settingBlock3Tip.setVisibility(View.VISIBLE);
        }
        updateAppUtils = new UpdateAppUtils(this);

        // Logout asks for confirmation first, and only the confirm button clears anything.
        bindingView.settingOutLogin.setOnClickListener(view -> {
            // 1. 创建弹窗

            new XPopup.Builder(this)
                    .hasNavigationBar(false)
                    .hasBlurBg(true)
                    .isDestroyOnDismiss(true)
                    .asConfirm("提示", "确定要退出么?", "取消", "确认",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    App application = (App) getApplication();
                                    application.setUserInfo(null);
                                    application.setLoginInfo(null);
                                    // Both the in-memory copies and the persisted
                                    // "loginData"/"userData" values are cleared before
                                    // LoginActivity starts with the signOut extra, and this screen
                                    // then finishes.
                                    SpUtils.putString(App.getAppContext(), "loginData", null);
                                    SpUtils.putString(App.getAppContext(), "userData", null);
                                    startActivity(new Intent().setClass(App.getAppContext(), LoginActivity.class).putExtra("signOut", true));
                                    finish();
                                }
                            }, null, false).show();

        });


        try {
            // getTotalCacheSize can throw; if it does, the label keeps its layout text and the
            // screen still loads.
            bindingView.settingBlock2Value.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindingView.settingBlock1.setOnClickListener(view -> startActivity(new Intent(this, SecurityActivity.class)));
        bindingView.settingBlock3.setOnClickListener(view -> {
            if (!isDownLoading) {
                // Uses the same comparison as the tip above, reversed: an installed version equal
                // to or above the remote code counts as up to date, and no dialog opens.
                if (Util.getAppVersion(this) >= application.getSiteConfig().getAppCode()) {
                    ToastUtil.showToast(getBaseContext(), "已经是最新版本");
                } else {
                    new XPopup.Builder(this)
                            .hasNavigationBar(false)
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .asConfirm("提示", "有最新版本，是否更新?", "取消", "确认",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // This is the public Downloads directory plus
                                            // FILE_NAME and "_app.apk", the same name passed to
                                            // downloadAPK.
                                            String localFileName = String.format("%s/%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), FILE_NAME + "_app.apk");


                                            File file = new File(localFileName);
                                            Log.d(TAG, "onConfirm: " + file);
                                            // Any earlier file with this name is deleted before a
                                            // new download is requested, and the result of the
                                            // delete is only logged.
                                            if (file.exists()) {
                                                Log.d(TAG, "onConfirm: isTrue:" + file.delete());
                                            }
                                            // Either starts the download at once or only shows the
                                            // permission prompt; the "start downloading" toast
                                            // below appears in both cases.
                                            requestPermission();
                                            Toast.makeText(
                                                    SettingActivity.this,
                                                    "开始下载",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        }
                                    }, null, false).show();
                }
            } else {
                ToastUtil.showToast(getBaseContext(), "正在下载中");
            }

        });
        // Shows the installed version name with a leading "v", e.g. "v1.2.0".
        bindingView.settingBlock3Value.setText("v" + Util.getAppVersionName(this));
        // Cache clearing runs only from the positive button; the negative button just closes the
        // dialog.
        bindingView.settingBlock2.setOnClickListener(view -> {
            new AlertDialog.Builder(this)
                    .setTitle("确定清理缓存么")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            DataCleanManager.clearAllCache(getBaseContext());
                            ToastUtil.showToast2(getBaseContext(), "清理完成");
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });


        bindingView.settingBlock4.setOnClickListener(view -> {
            // The web page opens only when Util.isFastClick returns true, which is what keeps
            // rapid taps from opening duplicate pages.
            if (Util.isFastClick()) {
                startActivity(new Intent(getBaseContext(), WebPageActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "https://portal.example/v/private"));
            }
        });

        bindingView.settingBlock5.setOnClickListener(view -> {
            if (Util.isFastClick()) {
                startActivity(new Intent(getBaseContext(), WebPageActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://portal.example/v/agreements"));
            }
        });
    }

    /**
     * Opens the combined agreement and privacy page under the same isFastClick guard as the
     * settings rows.
     */
    private void onClick(View view) {
        if (Util.isFastClick())
            startActivity(new Intent(this, WebPageActivity.class)
                    .putExtra("title", "服务协议&隐私政策")
                    .putExtra("url", "https://portal.example/v/agreement"));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, including the toolbar's up arrow, closes the screen before the event is
        // passed to the superclass.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the storage permission is checked; once granted, the download starts here directly
     * without going through the permission callback.
     */
    final void requestPermission() {
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 is the code that onRequestPermissionsResult checks, and storage comes
            // first so that its result lands in grantResults[0].
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 0);
        } else {
            isDownLoading = true;
            // The download URL ends with "?" plus code, e.g. "?42", and the file is named
            // FILE_NAME plus "_app.apk".
            updateAppUtils.downloadAPK("https://portal.example/attached/app.apk?" + code, FILE_NAME + "_app.apk");
        }
    }

    //没有授权的时候会调用此方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果数组为空
        if (grantResults.length == 0) {
            return;
        }
        //判断申请的请求码 与 允许了请求
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 0) {
            // Only grantResults[0], the storage result, decides this; the camera result in index 1
            // is never read.
            isDownLoading = true;
            updateAppUtils.downloadAPK("https://portal.example/attached/app.apk?" + code, FILE_NAME + "_app.apk");
        }
        // A denied storage permission shows a toast and leaves isDownLoading false, so the user
        // can tap update again.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            ToastUtil.showToast(this, "权限读取失败，请允许应用使用存储权限");
        }
    }


    /**
     * Queues the APK directly with the system DownloadManager instead of UpdateAppUtils, saving it
     * in this app's own external files Downloads folder under the same FILE_NAME-based name.
     */
    protected void DownLoadApk() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://portal.example/attached/app.apk"));


        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("正在下载最新版本");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // This is the app-specific external directory, not the public Downloads path that the
        // confirm handler cleans up.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, FILE_NAME + "_app.apk");
        request.setShowRunningNotification(true);
        try {
            //获取下载服务引用
            DownloadManager dowmManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // Any failure to get the service or enqueue the request is logged and dropped, so no
            // download starts and nothing is shown.
            dowmManager.enqueue(request);
        } catch (Exception e) {
            Log.e(TAG, "DownLoadApk: ", e);
        }


    }


    /**
     * Handles download-complete broadcasts; being static, it cannot reach the activity's fields,
     * only TAG and its own helper.
     */
    public static class Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.d(TAG, "onReceive: ");
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // A missing id extra gives 0, which then simply matches no row in the query below.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = dm.query(query);
                // An empty cursor, meaning no record for this id, skips the install step.
                if (c.moveToFirst()) {
                    int status = c.getInt(c
                            .getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    String name = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));
                    Log.d(TAG, "onReceive: name:" + name);
                    // The installer opens only for a successful download whose local file name
                    // passes isUpdateApk, so other apps' or unrelated downloads are ignored.
                    if (status == DownloadManager.STATUS_SUCCESSFUL && name != null && isUpdateApk(context, name)) {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        // Uses the content URI from DownloadManager together with the APK MIME
                        // type; the read grant lets the installer open it, and NEW_TASK is needed
                        // to start an activity from a receiver context.
                        intent2.setDataAndType(dm.getUriForDownloadedFile(downloadId), "application/vnd.android.package-archive");
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    }
                }
            } catch (IllegalArgumentException e) {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing;
                // this catch logs it and skips the install.
                Log.e(TAG, "onReceive: error", e);
            }

        }

        /**
         * Checks only the file name, not the folder: with package "p", "p_42_app.apk" passes,
         * while "p42_app.apk" and "p_42.apk" fail.
         */
        private static boolean isUpdateApk(Context context, String path) {
            String fileName = new File(path).getName();
            return fileName.startsWith(context.getPackageName() + "_") && fileName.endsWith("_app.apk");
        }
    }


}
