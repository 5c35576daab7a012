/*
 * Renders each home floor as a title above a three-column goods grid that shows one child group of
 * goods at a time. Tapping the more view moves to the next child group and wraps back to the first
 * after the last. Tapping a goods item opens its product page in WebViewActivity.
 */
package com.altenix.mall.app.ui.main.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;
import com.sxjs.common.base.baseadapter.BaseViewHolder;

public class HomeDataAdapter extends BaseQuickAdapter<HomeModel.IndexFloorBean,BaseViewHolder> {
    public HomeDataAdapter() {
        super(R.layout.item_home_floor);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.IndexFloorBean item, int position) {
        helper.setText(R.id.txt_title,item.getGf_name());
        RecyclerView recyclerView = helper.getView(R.id.rv_tab_data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        ItemDataAdaptr adaptr;
        recyclerView.setAdapter(adaptr = new ItemDataAdaptr());
        // Starts on the first child group, so getChilds must hold at least one entry when a floor
        // is bound.
        adaptr.setNewData(item.getChilds().get(0).getGf_list_goods());
        // Uses a single-element array so the click listener can update the index it captured, and
        // each bind starts a new counter at 0.
        final int[] currt = {0};
        helper.getView(R.id.txt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currt[0] = initData(currt[0],adaptr,item);
            }
        });
        // Reads the tapped item from the adapter's current data, so it always matches the child
        // group on screen at that moment.
        adaptr.setOnItemClickListener((adapter, view, position1) -> {
            HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean listBean = (HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean) adapter.getData().get(position1);
            WebViewActivity.start(mContext, BaseApi.PRODUCT+listBean.getGoodsId());
        });
    }

    /**
     * Advances the index and loads that group's goods; with 3 children it goes from 0 to 1, from 1
     * to 2, and from 2 to 3, which wraps to 0.
     */
    private int initData(int current, ItemDataAdaptr adaptr, HomeModel.IndexFloorBean item) {
        if (current < item.getChilds().size()){
            current++;
            if (current == item.getChilds().size()){
                current = 0;
            }
        }
        adaptr.setNewData(item.getChilds().get(current).getGf_list_goods());
        return current;
    }
}
