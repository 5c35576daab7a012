// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup, not served by any registry here).
// Told when a popup is shown and when it is dismissed.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
