// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served by any registry here): a popup
// shown next to the builder's atView, below it or, when there is no room below, above it.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
