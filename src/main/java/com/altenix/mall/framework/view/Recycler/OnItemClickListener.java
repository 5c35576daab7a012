package com.altenix.mall.framework.view.Recycler;

/**
 * Called when a data row is clicked, with its holder, item and bound position.
 */
public interface OnItemClickListener<T> {
    /**
     * RecyclerView的ItemView被点击
     * @param holder
     * @param data
     * @param postion
     */
    void onItemClick(BaseViewHolder holder, T data, int postion);
}
