/*
 * Holder whose bind does nothing, used for the adapter's footer and blank rows.
 */
package com.altenix.mall.framework.view.Recycler;

import android.view.View;

public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(Object data, int postion) {

    }
}
