/*
 * Binds each order row by parsing its courseDetail JSON string into a coursedealbean and filling
 * the name, lecturer, course times, price and image from it. The status label comes from the
 * order's own status code. A single Gson instance is created on the first bind and reused for
 * later rows.
 */
package com.altenix.mall.app.ui.main.user;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.altenix.mall.R;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;
import com.sxjs.common.base.baseadapter.BaseViewHolder;

public class MyOrderItemDataAdaptr extends BaseQuickAdapter<Myorderbean.DataBean.ListBean, BaseViewHolder> {
    private Gson gson;

    public MyOrderItemDataAdaptr() {
        super(R.layout.myorderdgitemlayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Myorderbean.DataBean.ListBean item, int position) {
        // course details arrive as an embedded JSON string
        String courseDetail = item.getCourseDetail();
        // Created lazily once and kept in the field, so binding many rows does not build a new
        // parser for each.
        if (gson==null){
            gson = new Gson();
        }
        coursedealbean coursedealbean = gson.fromJson(courseDetail, coursedealbean.class);
        // For a null courseDetail, Gson returns null and binding is skipped, so the row keeps
        // whatever its views showed before.
        if (coursedealbean==null||item==null){
            return;
        }else{
            helper.setText(R.id.name,""+coursedealbean.getName());
            helper.setText(R.id.peoplename,"主讲人:"+coursedealbean.getLecturer());
            // For example, a begin time of "09:00" and an end time of "11:00" give
            // "课程时间:09:00--11:00".
            helper.setText(R.id.time,"课程时间:"+coursedealbean.getCourseBeginTime()+"--"+coursedealbean.getCourseEndTime());
            helper.setText(R.id.baomingshijian,"创建时间:"+coursedealbean.getCourseBeginTime());
            helper.setText(R.id.money,"￥"+coursedealbean.getTotalPrice());
            ImageView images = helper.convertView.findViewById(R.id.images);
            // Prefixing "" turns a null image value into the text "null" rather than passing null
            // to Glide.
            Glide.with(mContext).load(""+coursedealbean.getMaimImage()).into(images);
            // Codes 10, 20, 30 and 40 map to the four labels. Any other code leaves the stats text
            // as it was before this bind.
            if (item.getOrderStatus()==10){
                helper.setText(R.id.stats,"待付款");
            }else if (item.getOrderStatus()==20){
                helper.setText(R.id.stats,"待核销");
            }else if (item.getOrderStatus()==30){
                helper.setText(R.id.stats,"完成");
            }else if (item.getOrderStatus()==40){
                helper.setText(R.id.stats,"已退款");
            }
        }

    }
}
