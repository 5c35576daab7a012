/*
 * Renders each floor as a horizontal tab strip of its child groups above a two-column goods grid.
 * The grid starts with the first group's goods, and a tab tap marks that tab and swaps in its
 * group's goods. A goods tap opens the product page only when the user is logged in and otherwise
 * opens the login screen.
 */
package com.altenix.mall.app.ui.main.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import java.util.List;

public class HomeHotAdapter extends BaseQuickAdapter<HomeModel.IndexFloorBean,BaseViewHolder> {
    public HomeHotAdapter() {
        super(R.layout.item_home_data_floor);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.IndexFloorBean item) {
        RecyclerView rvTab = helper.getView(R.id.rv_tab);
        RecyclerView rvData = helper.getView(R.id.rv_tab_data);
        List<HomeModel.IndexFloorBean.ChildsBean> list = item.getChilds();
        // New tab and grid adapters are created on every bind, so a rebound floor shows the first
        // group's goods again.
        HomeTabAdapter homeTabAdapter = new HomeTabAdapter(mContext,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(layoutManager);
        rvTab.setAdapter(homeTabAdapter);
        HomeTabDataAdapter dataAdapter = new HomeTabDataAdapter(mContext);
        rvData.setLayoutManager(new GridLayoutManager(mContext,2));
        rvData.setAdapter(dataAdapter);
        // This guard lets a floor with no child groups leave the grid empty rather than fail on
        // get(0).
        if (list.size() > 0){
            dataAdapter.setNewData(list.get(0).getGf_list_goods());
        }
        // The tab adapter passes the tapped child group as data, so the grid is reloaded straight
        // from it without an index lookup.
        homeTabAdapter.setOnItemClickListener((viewHolder, data, position) -> {
            homeTabAdapter.setIsClicks(position);
            dataAdapter.setNewData(data.getGf_list_goods());
        });
        dataAdapter.setOnItemClickListener((viewHolder, o, position) -> {
            if (isLogined()){
                start(o.getGoodsId()+"");
            }
        });
    }

    /**
     * Reads the login flag, which defaults to false when unset; when it is false this starts
     * LoginActivity as a side effect and returns false, so the caller skips its action.
     */
    protected boolean isLogined(){
        boolean isLogined = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN,false);
        if (!isLogined) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
        return isLogined;
    }

    private void start(String id){
        // Builds the product address by appending the goods id to BaseApi.PRODUCT, and passes null
        // as the third argument to WebViewActivity.start.
        WebViewActivity.start(mContext,BaseApi.PRODUCT+id,null);
    }
}
