/*
 * Callback the adapter invokes when it wants the next page.
 */
package com.altenix.mall.framework.view.Recycler;

public interface OnLoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore();
}
