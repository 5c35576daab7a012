/*
 * Fills each courseitemlayout row from a ListBean: category name, lecturer with a label, time
 * range, price after a ¥ sign, number of buyers with a suffix, and the main image loaded with
 * Glide.
 */
package com.altenix.mall.app.ui.main.user;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.altenix.mall.R;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;
import com.sxjs.common.base.baseadapter.BaseViewHolder;

/**
 *
 * 课程列表
 */
public class CourseListItemDataAdaptr extends BaseQuickAdapter<coursebean.DataBean.ListBean, BaseViewHolder> {
    public CourseListItemDataAdaptr() {
        super(R.layout.courseitemlayout);
    }

    @Override
    protected void convert(BaseViewHolder holder, coursebean.DataBean.ListBean s, int position) {
        holder.setText(R.id.name, s.getCourseCategoryName() + "");
        holder.setText(R.id.peoplename, "主讲人：" + s.getLecturer());
        holder.setText(R.id.time, "课程时间:" + s.getCourseBeginTime() + "--" + s.getCourseEndTime());
        // A course price of 99 is shown as "¥99", and a null price is shown as "¥null".
        holder.setText(R.id.money, "¥" + s.getCoursePrice());
        holder.setText(R.id.fukuanrenshu, s.getApplyNum() + "人付款");
        // The image view is found directly on the row's convertView and then loaded by Glide.
        ImageView image = holder.convertView.findViewById(R.id.image);
        Glide.with(mContext).load(s.getMaimImage()).into(image);

    }

}
