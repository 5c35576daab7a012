/*
 * Receives the search text when the showSearch label reads search and is tapped.
 */
package com.altenix.mall.framework.base;

public interface OnDoSearchListener {
    void onSearch(String searchKey);
}
