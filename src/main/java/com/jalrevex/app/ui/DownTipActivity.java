/*
 * Shows an app-update prompt that downloads the APK named by the application's site config into
 * the public Downloads directory and then hands it to the system package installer. init reads the
 * mandatory flag, file name and URL, and shows the install button instead of the download button
 * when the file already exists. The download button goes through requestPermission, which either
 * starts downLoadApk at once or waits for onRequestPermissionsResult. downLoadApk streams the body
 * on an OkHttp thread into a ".part" file, renames it and calls installApk2. When the update is
 * mandatory, the close controls are hidden and the back key is intercepted.
 */
package com.jalrevex.app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jalrevex.app.application.App;
import com.jalrevex.app.databinding.ActivityDownTipBinding;
import com.jalrevex.app.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownTipActivity extends Activity {
    String url;
    /**
     * Static and overwritten by init from the site config, so every instance shares the last value
     * set, and getDownloadFile depends on init having run first.
     */
    private static String FILE_NAME = "SettingActivity";
    private ActivityDownTipBinding binding;
    private static final List<DownTipActivity> downLoadActivity = new ArrayList<>();

    private static final String TAG = "DownTipActivity";

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int REQUEST_DOWNLOAD = 6;

    private boolean isDownLoading = false;

    private String packageName;
    private int score;
    public int ID = 0;
    /**
     * Set once in init. When true, the close controls are hidden and onKeyUp changes its result
     * for the back key.
     */
    private boolean isMustUpdate = false;

    private static final String STATE_SCORE = "state_score";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        String model = getIntent().getStringExtra("model");
        App app = (App) getApplication();

        isMustUpdate = app.getSiteConfig().getAppVersionInfo().isAppMust();
        if (isMustUpdate) {
            binding.dtCloseText.setVisibility(View.GONE);
            binding.dtClose.setVisibility(View.GONE);
        }

        // Must be assigned before the getDownloadFile call below, which builds the path from
        // FILE_NAME.
        FILE_NAME = app.getSiteConfig().getAppVersionInfo().getFileName();
        url = app.getSiteConfig().getAppVersionInfo().getPathUrl();

        packageName = getPackageName();

        binding.dtClose.setOnClickListener(view -> finish());
        binding.dtCloseText.setOnClickListener(view -> finish());
        binding.dtDown.setOnClickListener(this::clickDown);
        binding.dtInstall.setOnClickListener(this::installApk2);

        // The final name only appears after a complete download has been renamed, so an existing
        // file means a finished APK and the user can go straight to install.
        try {
            File file = getDownloadFile();
            if (file.exists()) {
                binding.dtDown.setVisibility(View.GONE);
                binding.dtInstall.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds Downloads/FILE_NAME and compares canonical paths, so a name such as "../a.apk"
     * resolves outside Downloads and is rejected with IOException. The separator appended to base
     * keeps a sibling directory like "Downloads2" from passing the prefix test.
     */
    private static File getDownloadFile() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(String.format("%s/%s", dir.toString(), FILE_NAME));
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid file name: " + FILE_NAME);
        }
        return file;
    }

    /**
     * If permission is already granted the download starts immediately. Otherwise the result
     * arrives asynchronously in onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_DOWNLOAD);
        } else {
            isDownLoading = true;
            downLoadApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /**
         * requestCode 即您传入的请求码
         * permissions 保存所有权限处理结果，如：["android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"]
         * grantResults 保存所有请求的处理结果，如：[0,-1],其中0代表允许，-1代表权限被拒绝
         */
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果 返回码 不等于-1也就是允许 就执行 获取文件操作
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
            // Only the first grant result is checked, which matches the single permission
            // requested.
            if (requestCode == REQUEST_DOWNLOAD) {
                isDownLoading = true;
                downLoadApk();
            }
        }
        // 如果拒绝 执行拒绝方法
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == -1) {
            // A value of -1 is PackageManager.PERMISSION_DENIED.
            ToastUtil.ErrorToast("权限读取失败，请允许应用使用存储权限");
        }
    }

    private void clickDown(View view) {
        requestPermission();
    }

    /**
     * The call is enqueued, so both callbacks run on an OkHttp worker thread and every view update
     * has to go through runOnUiThread.
     */
    private void downLoadApk() {
        binding.dtProgressbar.setVisibility(View.VISIBLE);
        binding.dtProInt.setVisibility(View.VISIBLE);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the download button text changes. The progress views made
                // visible above stay on screen.
                runOnUiThread(() -> binding.dtDown.setText("下载网络文件报错：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    isDownLoading = true;
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String contenttype = response.body().contentType().toString();
                    long contentlength = response.body().contentLength();
                    String msgcontent = String.format("文件类型为%s，文件大小为%d", contenttype, contentlength);

                    long stamp = System.currentTimeMillis();
                    File target = getDownloadFile();
                    // Writing to a ".part" sibling means the final name only exists once the whole
                    // body is on disk, so init's exists check and installApk2 never pick up a
                    // partial file.
                    String filename = target.getPath() + ".part";

                    int lenght;

                    try (InputStream is = response.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(filename)) {
                        int total = 0;
                        // Buffer of 1,024,000 bytes per read.
                        byte[] buf = new byte[1024 * 1000];
                        while ((lenght = is.read(buf)) != -1) {
                            fos.write(buf, 0, lenght);
                            total += lenght;
                            // Float division avoids integer truncation. For example, total 512000
                            // of contentlength 2048000 gives 0.25 × 100 = 25.
                            int progress = (int) (total * 1.0f / contentlength * 100);
                            String msgprogress = String.format("文件保存在%s。已下载%d%%", filename, progress);
                            runOnUiThread(() -> {
                                binding.dtProgressbar.setProgress(progress);
                            });
                            runOnUiThread(() -> {
                                binding.dtProInt.setText(progress + "%");
                            });
                        }

                        // Closed explicitly so every byte is flushed before the rename. The later
                        // close from try-with-resources has no further effect on a
                        // FileOutputStream.
                        fos.close();
                        if (!new File(filename).renameTo(target)) {
                            throw new IOException("Rename failed: " + filename);
                        }
                        // Runs on the OkHttp thread with a null view. installApk2 ignores its
                        // argument, starts the installer and finishes this activity.
                        installApk2(null);
                        isDownLoading = false;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    isDownLoading = false;
                    runOnUiThread(() -> binding.dtDown.setText("下载网络文件报错：" + ex.getMessage()));
                }
            }
        });
    }

    /**
     * Resolves the file again through getDownloadFile, so it works both for the install button and
     * after a download. Any failure shows an error toast and leaves the activity open.
     */
    private void installApk2(View view) {
        File file;
        try {
            file = getDownloadFile();
        } catch (IOException e) {
            ToastUtil.ErrorToast("文件错误");
            return;
        }

        if (!file.exists()) {
            ToastUtil.ErrorToast("文件错误");
            return;
        }

        Uri uri = Uri.fromFile(file);
        if (uri == null) {
            ToastUtil.ErrorToast("文件错误");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider declared as the package name plus
            // ".fileProvider".
            Uri contentUri = FileProvider.getUriForFile(getBaseContext(), packageName + ".fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        startActivity(intent);
        // Closes the prompt once the installer has been launched.
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For the back key the superclass is skipped, so the default key-up handling never
            // runs. The event is reported as handled only when the update is optional.
            return !isMustUpdate;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events on the activity are never consumed.
        return false;
    }
}
