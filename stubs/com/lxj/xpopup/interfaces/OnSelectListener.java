// Stand-in for XPopup's OnSelectListener (com.lxj.xpopup, not served by any registry here).
// Called with the index and text of the chosen row of a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
