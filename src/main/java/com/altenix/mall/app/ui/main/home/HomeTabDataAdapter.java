/*
 * Shows home-tab goods as rows of a single layout on top of BaseRecycleAdapter. The base class
 * asks this adapter for a layout id, a view type and a holder, then each holder fills its views
 * from one goods record when bound. Every position reports the same type, so all rows use
 * item_home_tab_data and HomeTabDataVH. Clicks are passed on through the inherited
 * mItemClickListener.
 */
package com.altenix.mall.app.ui.main.home;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.MoneyUtils;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;

public class HomeTabDataAdapter extends BaseRecycleAdapter<HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean> {
    public HomeTabDataAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewtype, View view) {
        return new HomeTabDataVH(view);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_home_tab_data;
    }

    @Override
    protected int getViewType(int position, HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean data) {
        // getItemLayoutId and getViewHolder both ignore their type argument, so returning another
        // value here would not change the layout or holder on its own.
        return 1;
    }

    class HomeTabDataVH extends BaseViewHolder<HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean> {

        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.txt_good_name)
        TextView txtGoodName;
        @BindView(R.id.txt_show_price)
        TextView txtShowPrice;
        @BindView(R.id.txt_vip_price)
        TextView txtVipPrice;
        @BindView(R.id.txt_tag)
        TextView txtTag;
        @BindView(R.id.txt_yuan_price)
        TextView txtYuanPrice;
        @BindView(R.id.tv_sale_num)
        TextView tvSaleNum;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        public HomeTabDataVH(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class; the returned
            // Unbinder is not kept, so the fields are never cleared here.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean data, int position) {
            ImageManager.displayImage(mContext, data.getImgPath(), imgGood);
            // Each price goes through MoneyUtils.checkMoneys and gets a yuan sign prefix: the vip
            // price comes from variable_price, the shown price from storePrice, and goodsPrice is
            // the struck-through price.
            txtVipPrice.setText("¥" + MoneyUtils.checkMoneys(data.getVariable_price()));
            txtShowPrice.setText("¥" + MoneyUtils.checkMoneys(data.getStorePrice()));
            tvGoodsPrice.setText("¥" + MoneyUtils.checkMoneys(data.getGoodsPrice()));
            tvSaleNum.setText(data.getSaleNum() + "人已付款");
            // setFlags replaces the whole flag set with strike-through alone, which is why
            // anti-aliasing is turned back on in the next step.
            tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvGoodsPrice.getPaint().setAntiAlias(true);
            txtGoodName.setText(data.getGoodsName());
            // Holders are reused, so the empty-tag branch must hide the view, otherwise a tag from
            // an earlier row would stay visible.
            if (!TextUtils.isEmpty(data.getActivity_tag())) {
                txtTag.setVisibility(View.VISIBLE);
                txtTag.setText(data.getActivity_tag());
            } else {
                txtTag.setVisibility(View.GONE);
            }
            // A new listener replaces the old one on each bind and captures this row's data and
            // position, so a click reports the record last bound to this holder.
            itemView.setOnClickListener(v -> mItemClickListener.onItemClick(HomeTabDataVH.this, data, position));
        }
    }
}
