// Replacement for the XPopup library (com.lxj.xpopup), which no registry serves.
package com.lxj.xpopup.interfaces;

/**
 * Called when the cancel button of a confirm popup is clicked, before the popup closes.
 */
public interface OnCancelListener {
    void onCancel();
}
