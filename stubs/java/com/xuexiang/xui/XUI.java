// Replacement for the XUI library (com.xuexiang.xui), which no registry serves.
package com.xuexiang.xui;

import android.app.Application;

/**
 * The app only initialises the library once from Application.onCreate; this keeps the
 * application it was given.
 */
public class XUI {
    private static Application sContext;

    public static void init(Application context) {
        sContext = context;
    }
}
