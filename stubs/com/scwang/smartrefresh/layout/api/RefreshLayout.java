// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh, not served by any
// registry here): what the listeners get to end a refresh or a load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    /** Ends the refresh after delayed milliseconds. */
    void finishRefresh(int delayed);

    /** Ends the load-more after delayed milliseconds. */
    void finishLoadMore(int delayed);

    /** Ends the load-more and offers no more until setNoMoreData(false). */
    void finishLoadMoreWithNoMoreData();
}
