/*
 * Binds each HomeReBean.ReListBean to the item_re_item layout. It loads the item's image through
 * ImageManager and shows its name and its ag_price after a ¥ sign.
 */
package com.altenix.mall.app.ui.main.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.MoneyUtils;

public class HomeReAdapter extends BaseQuickAdapter<HomeReBean.ReListBean, BaseViewHolder> {
    public HomeReAdapter() {
        super(R.layout.item_re_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeReBean.ReListBean item) {
        ImageManager.displayImage(mContext, item.imgPath, helper.getView(R.id.img_good_banner4));


        // Reads the item's package-private fields directly. Because ag_price is a Double, adding
        // "" turns a null into the text null before MoneyUtils.checkMoney receives it.
        helper.setText(R.id.name, item.goods_name)
                .setText(R.id.price, "¥" + MoneyUtils.checkMoney(item.ag_price + ""))
        ;


    }
}
