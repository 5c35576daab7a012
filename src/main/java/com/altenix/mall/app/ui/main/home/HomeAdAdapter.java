/*
 * Loads each advert's img_url into the img_ad view of item_ad_home cells; the other AdvsBean
 * fields are not shown, and the cells carry no click handling of their own.
 */
package com.altenix.mall.app.ui.main.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;

public class HomeAdAdapter extends BaseQuickAdapter<AdvertModel.AdvsBean, BaseViewHolder> {
    public HomeAdAdapter() {
        super(R.layout.item_ad_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertModel.AdvsBean item) {
        ImageManager.displayImage(mContext,item.getImg_url(), helper.getView(R.id.img_ad));
    }
}
