/*
 * Shows HomeModel.FirstClassBean entries as cells with a round icon and a name in
 * item_home_activity, using one view type and one holder class. Each cell click is passed to the
 * adapter's item click listener along with the holder, the item and its position.
 */
package com.altenix.mall.app.ui.main.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;

public class HomeActivityAdapter extends BaseRecycleAdapter<HomeModel.FirstClassBean> {

    public HomeActivityAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new HomeActivityVH(view);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_home_activity;
    }

    @Override
    protected int getViewType(int position, HomeModel.FirstClassBean o) {
        // Returns 1 for every item, so all rows share one layout and one holder.
        return 1;
    }


    /**
     * Its imgHomeAcv and txtNameAcv fields are filled by the binding class when the constructor
     * calls ButterKnife.bind.
     */
    class HomeActivityVH extends BaseViewHolder<HomeModel.FirstClassBean> {
        // Bound by HomeActivityAdapter$HomeActivityVH_ViewBinding
        ImageView imgHomeAcv;
        TextView  txtNameAcv;

        public HomeActivityVH(View itemView) {
            super(itemView);
            // Binding happens in the constructor so that both view fields are set before
            // onBindData first uses them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(final HomeModel.FirstClassBean o, int position) {
            ImageManager.displayCircleImage(mContext,o.getIcon_img(),imgHomeAcv);
            txtNameAcv.setText(o.getClassName());

            // The listener is replaced on every bind, so it reports the item and position of the
            // latest bind, and mItemClickListener must be set before a click arrives.
            itemView.setOnClickListener(v -> mItemClickListener.onItemClick(HomeActivityVH.this, o, position));
        }
    }
}
