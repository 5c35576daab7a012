// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh, not served by any
// registry here). Translate: the header/footer slides in with the content. FixedBehind: it stays
// in place behind the content, which slides away from it.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    FixedBehind
}
