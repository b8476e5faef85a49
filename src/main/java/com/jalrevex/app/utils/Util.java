/*
 * Stateless helpers apart from the click-throttle mark, which every caller of isFastClick shares
 * across the process: an accepted tap on one button blocks taps on every other button for the next
 * 500 ms. Both version lookups go through one PackageManager query and fall back to 0 or "" when
 * it fails. The device checks read the system service or setting on each call and keep nothing.
 */
package com.jalrevex.app.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Small static helpers shared by the screens: hashing, app version, click throttling, sizes and a
 * few device checks.
 */
public class Util {
    private static final String TAG = "Util";

    /**
     * Minimum gap between two accepted clicks, in ms.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Shared by all threads and screens, and guarded because isFastClick is static synchronized.
     * Starting at 0 lets the first click after process start pass, since the current epoch time is
     * far above 500.
     */
    private static long lastClickTime = 0;

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits, for example "123456" gives
     * "e14fcd72fc01736928c70c08a0328de5". Used for passwords, the visitor mark and cache keys.
     */
    public static String MD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // text must not be null; a null argument throws NullPointerException here, which the
            // catch does not cover.
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0–255, so -31 prints as "e1" rather than a
                // sign-extended "ffffffe1". %02x pads single digits, so 10 gives "0a", which keeps
                // the result at 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The installed versionCode (sent as the versionCode header and compared with the server's
     * appCode); 0 if the package cannot be read.
     */
    public static int getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The installed versionName, such as "3.1.0.7"; "" if the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic record, which already carries versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getPackageInfo: ", e);
            return null;
        }
    }

    /**
     * Returns true when the click may go ahead: the first click, or one at least 500 ms after the
     * last accepted click. A click that comes sooner returns false and does not move the mark.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // With lastClickTime at 1000, a click at 1400 gives 400, which is under 500, so it is
        // rejected and the mark stays at 1000. A click at 1500 gives exactly 500, passes, and
        // moves the mark to 1500. The clock is wall time, so if it is set back the difference goes
        // negative and clicks are rejected until it is 500 past the old mark.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static int dpToPx(float dp, Context context) {
        // applyDimension multiplies by the display density and the cast truncates: 10 dp at
        // density 2.75 is 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidthInPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * True while this app's process is the foreground process.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the process name to the package exactly, so a component running in a
            // separately named process such as "pkg:remote" is not counted.
            if (packageName.equals(process.processName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the developer options are switched on.
     */
    public static boolean isDeveloperModeEnabled(ContentResolver resolver) {
        // The default of 0 makes a device that never wrote this key count as off.
        return Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * True when any accessibility service is on.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }
}
