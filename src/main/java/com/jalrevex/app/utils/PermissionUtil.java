/*
 * Checks and requests runtime permissions, and reads the grant results of a request.
 */
package com.jalrevex.app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {
    /**
     * On API 23 and above, the first missing permission requests the whole list under reqCode and
     * returns false. The answer arrives later in the activity's permission callback, where
     * checkGrant can read it. Older versions return true.
     */
    public static Boolean checkPermission(Activity context, String[] permList, int reqCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String perm : permList) {
                int permissionCheck = ContextCompat.checkSelfPermission(context,
                        perm);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(context, permList, reqCode);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True only if every result is granted. A null array gives false, while an empty array gives
     * true.
     */
    public static boolean checkGrant(int[] grantResults) {
        if (grantResults != null) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
