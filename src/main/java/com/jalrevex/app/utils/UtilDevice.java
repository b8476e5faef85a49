/*
 * Reads device identifiers straight from the system on each call, with no caching, returning what
 * Settings and Build hold at that moment.
 */
package com.jalrevex.app.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts sent with the DeviceInfo report.
 */
public class UtilDevice {

    /**
     * Settings.Secure.ANDROID_ID, or "" when the system has none.
     */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Mapping null to "" lets callers put the value into a request body without checking it.
        return id == null ? "" : id;
    }

    /**
     * The device model, sent as deviceName, such as "Pixel 7". The form body is not URL-encoded,
     * so the value goes out as the system reports it.
     */
    public static String getDeviceId() {
        return Build.MODEL;
    }

    /**
     * The Android release, sent as osVersion, such as "14".
     */
    public static String getDeviceSDKStr() {
        return Build.VERSION.RELEASE;
    }
}
