/*
 * Shows each ChildsBean of a floor as a tab and marks one tab as selected. The isClicks list runs
 * parallel to the item list and holds the selection: the first tab starts selected, and
 * setIsClicks moves the selection and redraws every row. onBindData colors each row from its flag
 * and passes clicks on to mItemClickListener. A click does not move the selection by itself, so
 * the listener must call setIsClicks.
 */
package com.altenix.mall.app.ui.main.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.mall.R;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends BaseRecycleAdapter<HomeModel.IndexFloorBean.ChildsBean> {
    /**
     * Holds one flag per item and is sized once, in the constructor. The item list must not grow
     * afterwards, or isClicks.get(position) in onBindData runs past the end.
     */
    private List<Boolean> isClicks;

    public HomeTabAdapter(Context context, List<HomeModel.IndexFloorBean.ChildsBean> list) {
        super(context, list);
        mList = list;
        isClicks = new ArrayList<>();
        // An empty list leaves isClicks empty, so no tab is marked as selected.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }

    /**
     * Clears every flag, then sets one. For four tabs and position 2, the flags become false,
     * false, true, false. Position must lie within 0 to size minus 1, or List.set throws.
     */
    public void setIsClicks(int position) {
        for (int i = 0; i < isClicks.size(); i++) {
            isClicks.set(i, false);
        }
        isClicks.set(position, true);
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder getViewHolder(int type, View view) {
        return new HomeTabVH(view);
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_home_tab;
    }

    @Override
    protected int getViewType(int position, HomeModel.IndexFloorBean.ChildsBean homeBean) {
        // Every row uses the same view type, so one layout and one holder class cover all tabs.
        return 1;
    }

    class HomeTabVH extends BaseViewHolder<HomeModel.IndexFloorBean.ChildsBean> {
        // bound by HomeTabAdapter$HomeTabVH_ViewBinding
        TextView txtTabTitle;
        View viewLineBottom;

        public HomeTabVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(HomeModel.IndexFloorBean.ChildsBean data, final int position) {
            // The selected tab gets red text and a visible line. Other tabs get c3 text and an
            // INVISIBLE line, which still takes up layout space.
            if (isClicks.get(position)) {
                viewLineBottom.setVisibility(View.VISIBLE);
                txtTabTitle.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                viewLineBottom.setVisibility(View.INVISIBLE);
                txtTabTitle.setTextColor(mContext.getResources().getColor(R.color.c3));
            }
            txtTabTitle.setText(data.getGf_name());
            // Sends this holder, the data and the position to mItemClickListener, which has no
            // null check here, so it must be set before a tab is clicked.
            itemView.setOnClickListener(view -> {
                mItemClickListener.onItemClick(this, data, position);
            });
        }
    }
}
