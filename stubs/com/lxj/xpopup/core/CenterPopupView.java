// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served by any registry here): a popup
// shown in the middle of the screen over a dimmed background.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
