/*
 * Fills one row of the unused-items list from a mycoursepagebean item: category name, price,
 * description, a count prefixed with "x", and a status line.
 */
package com.altenix.mall.app.ui.main.user;

import com.altenix.mall.R;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;
import com.sxjs.common.base.baseadapter.BaseViewHolder;

public class MettingItemDataAdaptr extends BaseQuickAdapter<mycoursepagebean.DataBean.ListBean, BaseViewHolder> {
    public MettingItemDataAdaptr() {
        super(R.layout.mettingitemlayout);
    }


    @Override
    protected void convert(BaseViewHolder helper, mycoursepagebean.DataBean.ListBean item, int position) {
        // Joining with "" turns any value into text, so a null field shows as the text "null".
        helper.setText(R.id.name,""+item.getCategoryName());
        helper.setText(R.id.money,""+item.getPrice());
        helper.setText(R.id.content,""+item.getDescription());
        // For example, a num of 3 is shown as "x3".
        helper.setText(R.id.num,"x"+item.getNum());
        helper.setText(R.id.zhaungtai,"状态:"+item.getStatusDes());
    }

}
