// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup, not served by any registry here).
// Called when the cancel button of a confirm popup is pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
