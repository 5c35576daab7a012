/*
 * Recycler adapter for category tiles, in which every item uses one view type and the
 * ittem_shop_sort layout, and each holder shows a category's icon image and class name. The base
 * adapter supplies mContext and calls getViewHolder and onBindData. Each holder binds its own
 * views through ButterKnife when it is constructed.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;

public class ShopSortAdapter extends BaseRecycleAdapter<ShopSortModel.CategoryBean> {

    public ShopSortAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder getViewHolder(int type, View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.ittem_shop_sort;
    }

    @Override
    protected int getViewType(int position, ShopSortModel.CategoryBean categoryBean) {
        // Always 0, so every row shares one holder type and one layout.
        return 0;
    }

    /**
     * Declared as an inner class rather than a static one, so onBindData can reach the adapter's
     * mContext for loading images.
     */
    public class ViewHolder extends BaseViewHolder<ShopSortModel.CategoryBean> {

        ImageView imgBack;

        TextView txtAnme;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(ShopSortModel.CategoryBean dataBean, int position) {
            ImageManager.displayImage(mContext, dataBean.getIcon_img(), imgBack);
            txtAnme.setText(dataBean.getClassName());
        }
    }
}
