/*
 * Fills one row of the used-items list: category name, price, description, and the creation time
 * after a "使用时间:" label.
 */
package com.altenix.mall.app.ui.main.user;

import com.altenix.mall.R;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;
import com.sxjs.common.base.baseadapter.BaseViewHolder;

public class MettingUsedItemDataAdaptr extends BaseQuickAdapter<MyUsercoursepagebean.DataBean.ListBean, BaseViewHolder> {
    public MettingUsedItemDataAdaptr() {
        super(R.layout.mettinusedgitemlayout);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyUsercoursepagebean.DataBean.ListBean item, int position) {
        // Concatenation with "" makes every value text; a null field shows as "null".
        helper.setText(R.id.name,""+item.getCategoryName());
        helper.setText(R.id.money,""+item.getPrice());
        helper.setText(R.id.content,""+item.getDescription());
        helper.setText(R.id.time,"使用时间:"+item.getCreateTime());
    }

}
