// Stand-in for the channel-reading SDK (com.bytedance.hume.readapk), which is not served here:
// reads the install channel from the manifest instead of the APK signature block.
package com.bytedance.hume.readapk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class HumeSDK {

    /**
     * The application meta-data "HUME_CHANNEL" when the manifest declares one, otherwise "".
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("HUME_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the own package is always found
        }
        return "";
    }
}
