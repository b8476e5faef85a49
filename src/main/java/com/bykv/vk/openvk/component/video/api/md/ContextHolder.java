/*
 * Keeps one process-wide Context, and setContext rejects null with a NullPointerException.
 */
package com.bykv.vk.openvk.component.video.api.md;

import android.content.Context;

public class ContextHolder {
    static Context context;

    public static void setContext(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        ContextHolder.context = context;
    }
}
