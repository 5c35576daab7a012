/*
 * Holder that caches child views by id; subclasses fill them in onBindData, which the adapter
 * calls for data rows.
 */
package com.altenix.mall.framework.view.Recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;
    private View             mConvertView;
    protected Context        mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        this.mConvertView = itemView;
        this.mViews = new SparseArray<>();
    }

    public abstract void onBindData(T data, int postion);

    public View getConvertView() {
        return mConvertView;
    }

    public <V extends View> V findView(int key) {
        // Caches each id's view; a null result is looked up again next call, and the unchecked
        // cast to V fails at the caller's assignment.
        View v = mViews.get(key);
        if (null == v) {
            v = mConvertView.findViewById(key);
            mViews.put(key, v);
        }
        return (V) v;
    }

}
