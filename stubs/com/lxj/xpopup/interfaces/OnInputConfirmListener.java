// Stand-in for XPopup's OnInputConfirmListener (com.lxj.xpopup, not served by any registry here).
// Called with the typed text when the confirm button of an input popup is pressed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
