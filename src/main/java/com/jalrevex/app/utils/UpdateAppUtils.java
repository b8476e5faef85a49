/*
 * Queues an APK download with the system DownloadManager and returns at once. The transfer, its
 * notification and the completion broadcast are then the system's work. Each instance keeps the
 * Context it was given, which supplies the app label, the package manager and the download
 * service.
 */
package com.jalrevex.app.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

/**
 * Downloads the app update through the system DownloadManager. The download shows a notification
 * and, when it completes, the system broadcasts DOWNLOAD_COMPLETE; SettingActivity.Receive (a
 * manifest receiver) then opens the installer.
 */
public class UpdateAppUtils {
    private static final String TAG = "UpdateAppUtils";
    private final Context context;

    public UpdateAppUtils(Context context) {
        this.context = context;
    }

    /**
     * Queues url for download into the public Downloads folder as fileName, the same path the
     * settings screen deletes before a new download. A request that cannot be queued (for example
     * a URL that is not http or https) is only logged.
     */
    public void downloadAPK(String url, String fileName) {
        try {
            // Uri.parse does not validate the text. A scheme the Request constructor rejects
            // throws there and lands in the catch.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            request.setDescription("正在下载最新版本");
            request.setMimeType("application/vnd.android.package-archive");
            // The notification stays visible while downloading and after completion, so the
            // finished file can be opened from it.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            Log.e(TAG, "downloadAPK: ", e);
        }
    }
}
