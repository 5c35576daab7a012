// Stand-in for XPopup's PopupType (com.lxj.xpopup, not served by any registry here). Center puts a
// custom popup in the middle of the screen even when an anchor view is given.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center
}
