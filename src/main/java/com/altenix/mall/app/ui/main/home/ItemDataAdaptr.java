/*
 * Fills item_home_hot rows for a BaseQuickAdapter list of goods. convert receives a holder and one
 * goods record, loads the image, writes the name, prices, tag and sales count, then styles the tag
 * view according to its text. The tag colour and background are reset to defaults first, so a
 * reused row keeps no style from an earlier item, and five known tag values then override those
 * defaults.
 */
package com.altenix.mall.app.ui.main.home;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.MoneyUtils;
import com.altenix.mall.framework.utils.ResourceUtil;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;
import com.sxjs.common.base.baseadapter.BaseViewHolder;

public class ItemDataAdaptr extends BaseQuickAdapter<HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean, BaseViewHolder> {
    public ItemDataAdaptr() {
        super(R.layout.item_home_hot);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean bean, int position) {
        ImageView view = holder.getView(R.id.img_home_hot);
        ImageManager.displayImage(mContext, bean.getImgPath(), view);
        // setText returns the holder, so the calls chain; prices here use checkMoney rather than
        // checkMoneys, and the current price fills txt_pt_price.
        holder.setText(R.id.txt_name, bean.getGoodsName())
                .setText(R.id.txt_pt_price, "¥" + MoneyUtils.checkMoney(bean.getCurrentPrice()))
                .setText(R.id.txt_vip_price, "¥" + MoneyUtils.checkMoney(bean.getVariable_price()))
                .setText(R.id.txt_tag, bean.getActivity_tag())
                .setText(R.id.tv_goods_price, "¥" + MoneyUtils.checkMoney(bean.getGoodsPrice()))
                .setText(R.id.tv_sale_num, bean.getSaleNum() + "人已付款");

        TextView tvGoodsPrice = holder.getView(R.id.tv_goods_price);
        // Both flags are combined in one call because setFlags replaces the full flag set, so
        // strike-through alone would turn anti-aliasing off.
        tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView tvTag = holder.getView(R.id.txt_tag);

        // Default style for untagged or unrecognised tags: colour c1 on a drawable made from the
        // white colour resource.
        tvTag.setTextColor(ResourceUtil.getColor(mContext, R.color.c1));
        tvTag.setBackground(ResourceUtil.getDrawable(mContext, R.color.white));
        if (!TextUtils.isEmpty(bean.getActivity_tag())) {
            // A switch on a String compares with equals, so a tag outside the five cases keeps the
            // defaults. For example, a tag of 折 and a tag of 赠 both end up with c_fbf text on
            // button_circle_z_4.
            switch (bean.getActivity_tag()) {
                case "拼":
                    tvTag.setTextColor(ResourceUtil.getColor(mContext, R.color.c_y));
                    tvTag.setBackground(ResourceUtil.getDrawable(mContext, R.drawable.button_circle_p_4));
                    break;
                case "折":
                    tvTag.setTextColor(ResourceUtil.getColor(mContext, R.color.c_fbf));
                    tvTag.setBackground(ResourceUtil.getDrawable(mContext, R.drawable.button_circle_z_4));
                    break;
                case "减":
                    tvTag.setTextColor(ResourceUtil.getColor(mContext, R.color.c_63b8f));
                    tvTag.setBackground(ResourceUtil.getDrawable(mContext, R.drawable.button_circle_b_4));
                    break;
                case "赠":
                    tvTag.setTextColor(ResourceUtil.getColor(mContext, R.color.c_fbf));
                    tvTag.setBackground(ResourceUtil.getDrawable(mContext, R.drawable.button_circle_z_4));
                    break;
                case "秒":
                    tvTag.setTextColor(ResourceUtil.getColor(mContext, R.color.c_ee5c42));
                    tvTag.setBackground(ResourceUtil.getDrawable(mContext, R.drawable.button_circle_m_4));
                    break;
            }
        } else {
            // An empty or null tag leaves an empty text together with the default style set above.
            tvTag.setText("");
        }
    }
}
