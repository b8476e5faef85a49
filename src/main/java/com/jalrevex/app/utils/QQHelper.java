/*
 * Opens QQ chats, QQ group chats and QQ group cards through QQ's URI schemes, and checks whether a
 * package such as PACKAGENAME_QQ is installed. Each open method reports with a boolean whether an
 * activity could be started.
 */
package com.jalrevex.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class QQHelper {
    public static final String PACKAGENAME_QQ = "com.tencent.mobileqq";

    /**
     * 检查是否安装某应用
     *
     * @param pkgname 应用包名
     * @return 应用存在 true
     */
    public static boolean checkApkInstalled(Context context, String pkgname) {
        // A null or empty name counts as not installed.
        if (TextUtils.isEmpty(pkgname)) {
            return false;
        }
        boolean result = false;
        // Lookup flag 0 asks for no extra data. NameNotFoundException, the usual answer when the
        // app is absent, leaves the result false.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(pkgname, 0);
            if (info != null) {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    /**
     * 跳转到qq指定的人
     *
     * @param qq qq号码
     */
    public static boolean openQQChat(Context context, String qq) {
        // The number is appended to the URI as given, without encoding.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;// uin是发送过去的qq号码
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a context that is not an activity, such as the application, start the
            // chat.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 跳转到qq群
     * @param tribeid 群号
     */
    public static boolean openQQGroup(Context context, String tribeid){
        String url="mqqwpa://im/chat?chat_type=group&uin="+tribeid;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch(ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 加入qq群
     * @param tribeid 群号
     */
    public static boolean joinQQGroup(Context context,String tribeid){
        // Uses a different scheme from openQQGroup and shows the group's card rather than opening
        // its chat.
        String url="mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+tribeid+"&card_type=group&source=qrcode";
        try {
            // No action is set, so the target is resolved from the data URI alone.
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch(ActivityNotFoundException e) {
            return false;
        }
    }
}
