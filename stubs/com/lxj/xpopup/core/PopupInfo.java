// Stand-in for XPopup's popup settings (com.lxj.xpopup, not served by any registry here): what
// XPopup.Builder collected, handed to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public PopupType popupType;
    public int maxHeight;
    public boolean autoOpenSoftInput;
    public XPopupCallback xPopupCallback;
}
