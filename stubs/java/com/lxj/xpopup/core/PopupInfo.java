// Replacement for the XPopup library (com.lxj.xpopup), which no registry serves.
package com.lxj.xpopup.core;

import android.view.View;

/**
 * The options an XPopup.Builder collects for one popup. BasePopupView reads them when it shows.
 */
public class PopupInfo {
    /** The back key closes the popup. When false the back key is swallowed while it shows. */
    public boolean isDismissOnBackPressed = true;
    /** A tap on the dimmed area around the popup closes it. */
    public boolean isDismissOnTouchOutside = true;
    /** Shown as a layer on the activity's decor view instead of in a Dialog window. */
    public boolean isViewMode = false;
    /** Recorded only: the popup's layer covers the whole window with or without a navigation bar. */
    public boolean hasNavigationBar = true;
    /** Dialog mode only: asks for dark navigation bar icons (API 26+). */
    public boolean isLightNavigationBar = false;
    /** There is no blur here: the area around the popup is dimmed darker instead. */
    public boolean hasBlurBg = false;
    /** The popup drops its views on dismiss, so a later show() builds them again. */
    public boolean isDestroyOnDismiss = false;
    /** Center popups are always centered in their full-screen layer; this only records the request. */
    public boolean positionByWindowCenter = false;
    /** Anchor for attached popups, which open right below it. */
    public View atView;
}
