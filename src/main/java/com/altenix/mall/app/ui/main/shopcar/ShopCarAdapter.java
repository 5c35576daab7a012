/*
 * Shows the shopping cart as a two-level list: each outer row is one store (DataBean) with its own
 * nested RecyclerView of cart goods (GoodsCartsBean). Both adapters have a single view type and a
 * single layout. Binding only renders data and attaches listeners. Every user action on a row is
 * forwarded to the one OnEventClick receiver, which must be set through setOnEventClick before any
 * row is clicked: toggling the store or goods checkbox, tapping a goods image or row, pressing
 * plus or minus, or confirming a typed count. The only action handled here is the store header
 * tap, which opens the store page directly.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.main.user.ToastUtils;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.MoneyUtils;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;

public class ShopCarAdapter extends BaseRecycleAdapter<ShopCarModel.DataBean> {

    /**
     * Shared by the outer adapter and every inner ShopCarGoodAdapter, which reads this outer
     * field.
     */
    OnEventClick onEventClick;

    public void setOnEventClick(OnEventClick onEventClick) {
        this.onEventClick = onEventClick;
    }

    public interface OnEventClick {

        /**
         * parent_position is the store row's position captured when that store's inner adapter was
         * created.
         */
        void checkedBox(int parent_position,ShopCarModel.DataBean.GoodsCartsBean cartGoods);

        /**
         * isSelected is the store's state before the tap; the adapter never flips it, so the
         * receiver decides the new state and triggers a rebind.
         */
        void ShopCarStoreBox(ShopCarModel.DataBean storeItem,boolean isSelected);

        void onChilidClick(ShopCarModel.DataBean.GoodsCartsBean cartGoods);

        /**
         * view is the count TextView of the row, passed so the receiver can update the shown
         * number.
         */
        void doUpdataNum(boolean add, ShopCarModel.DataBean.GoodsCartsBean cartGoods,View view);

        /**
         * count is the new count as text, already raised to the start quantity when the input was
         * lower.
         */
        void doUpdataNumOne( ShopCarModel.DataBean.GoodsCartsBean cartGoods, String count);
    }

    public ShopCarAdapter(Context mContext) {
        super(mContext);

    }

    @Override
    protected BaseViewHolder getViewHolder(int type, View itemView) {
        return new ShopCarVH1(itemView);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_shop_car_1;
    }

    /**
     * Always 1, so every outer row uses item_shop_car_1 and ShopCarVH1; getViewHolder ignores the
     * type.
     */
    @Override
    protected int getViewType(int position, ShopCarModel.DataBean bean) {
        return 1;
    }

    class ShopCarVH1 extends BaseViewHolder<ShopCarModel.DataBean> {
        ImageView itemCkb;
        TextView itemStoreName;
        LinearLayout itemStore;
        RecyclerView itemRv;

        public ShopCarVH1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(ShopCarModel.DataBean data, final int position) {
            itemStoreName.setText(data.getStoreName());

            //需加上这一行焦点就回自动跑到这一行
            itemRv.setFocusableInTouchMode(false);
            itemRv.requestFocus();

            // A new layout manager and a new inner adapter are built on every bind, so a recycled
            // row never shows the previous store's goods.
            itemRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            itemCkb.setSelected(data.isChoosed());
            itemCkb.setOnClickListener(v -> {
                // Passes the current choosed flag; the checkbox look only changes when the row is
                // bound again.
                onEventClick.ShopCarStoreBox(data,data.isChoosed());
            });

            // position is fixed at bind time and later reported back through checkedBox.
            ShopCarGoodAdapter shopItemGoodAdapter = new ShopCarGoodAdapter(itemView.getContext(),position);

            shopItemGoodAdapter.setNewData(data.getGoodsCarts());
            itemRv.setAdapter(shopItemGoodAdapter);
            // A tap on a goods row and a tap on its image (in ShopCarVH2) both end in
            // onChilidClick.
            shopItemGoodAdapter.setOnItemClickListener((holder, bean, position1) -> {
                onEventClick.onChilidClick(bean);
            });
            itemStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the store page at BaseApi.STORE followed by the store id, with an
                    // empty title.
                    WebViewActivity.start(mContext, BaseApi.STORE+data.getStoreId(),"");
                }
            });

        }
    }

    class ShopCarGoodAdapter extends BaseRecycleAdapter<ShopCarModel.DataBean.GoodsCartsBean> {

        /**
         * Index of the owning store row, forwarded unchanged with each goods checkbox tap.
         */
        int prarentPosition;

        public ShopCarGoodAdapter(Context mContext,int prarentPosition) {
            super(mContext);
            this.prarentPosition=prarentPosition;
        }

        @Override
        protected BaseViewHolder getViewHolder(int type, View itemView) {
            return new ShopCarVH2(itemView);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_shop_car_2;
        }

        @Override
        protected int getViewType(int position, ShopCarModel.DataBean.GoodsCartsBean bean) {
            return 1;
        }

        class ShopCarVH2 extends BaseViewHolder<ShopCarModel.DataBean.GoodsCartsBean> {
            ImageView shopCarItemItemCheckbox;
            ImageView shopImage;
            TextView xiajia;
            TextView shopCarItemItemTitle;
            TextView guige;
            TextView shopIntro;
            TextView shopCarItemItemPrice;
            TextView shop_car_item_item_oldprice;
            RelativeLayout shopCarItemItemReduce;
            TextView shopCarItemItemNum;
            RelativeLayout shopCarItemItemAdd;
            RelativeLayout numbackg;

            public ShopCarVH2(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            @Override
            public void onBindData(final ShopCarModel.DataBean.GoodsCartsBean data, int position) {

                final ShopCarModel.DataBean.GoodsCartsBean.GoodsBean goodsBean=data.getGoods();

                shopCarItemItemTitle.setText(goodsBean.getGoods_name());
                // Prices are formatted by MoneyUtils.checkMoneys and prefixed with the yen sign.
                shopCarItemItemPrice.setText("¥" + MoneyUtils.checkMoneys(data.getPrice()));
                // setFlags replaces all paint flags with strike-through plus anti-alias, so the
                // original price appears crossed out.
                shop_car_item_item_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                shop_car_item_item_oldprice.setText("¥"+ MoneyUtils.checkMoneys(data.getOrig_price()));
                // The count is a String here, so setText shows it as text rather than treating it
                // as a resource id.
                shopCarItemItemNum.setText(data.getCount());
                guige.setText(data.getSpec_info());

                //点击修改购买数量
                shopCarItemItemNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens an input dialog with the soft keyboard shown; the show and dismiss
                        // callbacks do nothing.
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .setPopupCallback(new XPopupCallback() {
                                    @Override
                                    public void onShow() {
                                    }
                                    @Override public void onDismiss() {
                                    }
                                })
                                .asInputConfirm("请输入商品数量", null, "请输入修改后的数量",
                                        new OnInputConfirmListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                // The raw input is toasted before any check.
                                                ToastUtils.show(mContext, text);
                                                // Inputs below the start quantity are raised to it.
                                                // With a start quantity of 3, input "2" sends "3"
                                                // and input "5" sends "5". Input "05" parses to 5
                                                // and is sent as typed. No upper limit against
                                                // inventory is applied here.
                                                int startQulity = Integer.parseInt(goodsBean.getStart_quality());
                                                int inputNum;
                                                try {
                                                    inputNum = Integer.parseInt(text);
                                                } catch (NumberFormatException e) {
                                                    // Non-numeric or empty input ends the handler
                                                    // without calling back, so the count stays as it
                                                    // was.
                                                    return;
                                                }
                                                if(inputNum<startQulity){
                                                    onEventClick.doUpdataNumOne(data,String.valueOf(startQulity));
                                                }else {
                                                    onEventClick.doUpdataNumOne(data,text);
                                                }
                                            }
                                        })
                                .show();
                    }
                });

                // The same default drawable serves as both placeholder and error image.
                ImageManager.displayImage(itemView.getContext(),data.getGoodsUrl(), shopImage, R.drawable.common_img_imageloder_default, R.drawable.common_img_imageloder_default,5);
                shopCarItemItemCheckbox.setSelected(data.isChoosed());
                shopCarItemItemCheckbox.setOnClickListener(view -> {
                    onEventClick.checkedBox(prarentPosition,data);
                });
                shopImage.setOnClickListener(v->{
                    onEventClick.onChilidClick(data);
                });
                // Checks run in order and the first match wins: goods_status other than "0" shows
                // the off-shelf label, then inventory "0" shows sold out, then buyOneFlag "0"
                // shows not purchasable. For example, status "0" with inventory "0" gets the
                // sold-out label. Each of these branches greys, disables and strips the listeners
                // from both buttons.
                if(!goodsBean.getGoods_status().equals("0")){
                    xiajia.setVisibility(View.VISIBLE);
                    xiajia.setText("下架");
                    // Listeners and the enabled state are reset explicitly because a recycled
                    // holder may carry settings from an earlier bind.
                    shopCarItemItemAdd.setOnClickListener(null);
                    shopCarItemItemAdd.setBackgroundResource(R.drawable.huisejiax);
                    shopCarItemItemAdd.setEnabled(false);
                    shopCarItemItemReduce.setOnClickListener(null);
                    shopCarItemItemReduce.setBackgroundResource(R.drawable.huisejianx);
                    shopCarItemItemReduce.setEnabled(false);
                }else if(goodsBean.getGoods_inventory().equals("0")){
                    xiajia.setVisibility(View.VISIBLE);
                    xiajia.setText("已售空");
                    shopCarItemItemAdd.setOnClickListener(null);
                    shopCarItemItemAdd.setBackgroundResource(R.drawable.huisejiax);
                    shopCarItemItemAdd.setEnabled(false);
                    shopCarItemItemReduce.setOnClickListener(null);
                    shopCarItemItemReduce.setBackgroundResource(R.drawable.huisejianx);
                    shopCarItemItemReduce.setEnabled(false);
                }else if(data.getBuyOneFlag().equals("0")){
                    xiajia.setVisibility(View.VISIBLE);
                    xiajia.setText("不可购买");
                    shopCarItemItemAdd.setOnClickListener(null);
                    shopCarItemItemAdd.setBackgroundResource(R.drawable.huisejiax);
                    shopCarItemItemAdd.setEnabled(false);
                    shopCarItemItemReduce.setOnClickListener(null);
                    shopCarItemItemReduce.setBackgroundResource(R.drawable.huisejianx);
                    shopCarItemItemReduce.setEnabled(false);
                } else{
                    // The plus button is greyed when count is at or above inventory (for example,
                    // 5 of 5). It stays enabled, so limits are left to doUpdataNum.
                    if (Integer.parseInt(data.getCount()) >= Integer.parseInt(goodsBean.getGoods_inventory())){
                        shopCarItemItemAdd.setBackgroundResource(R.drawable.huisejiax);
                    }else{
                        shopCarItemItemAdd.setBackgroundResource(R.drawable.jiax);
                    }
                    // The minus button is greyed at a count of 1 or less, whatever the start
                    // quantity.
                    if (Integer.parseInt(data.getCount()) <= 1){
                        shopCarItemItemReduce.setBackgroundResource(R.drawable.huisejianx);
                    }else{
                        shopCarItemItemReduce.setBackgroundResource(R.drawable.jianx);
                    }

                    // The buttons are re-enabled because an earlier bind of this holder may have
                    // disabled them.
                    shopCarItemItemAdd.setEnabled(true);
                    shopCarItemItemReduce.setEnabled(true);
                    shopCarItemItemAdd.setOnClickListener(v->{
                        onEventClick.doUpdataNum(true,data,shopCarItemItemNum);
                    });
                    shopCarItemItemReduce.setOnClickListener(v->{
                        onEventClick.doUpdataNum(false,data,shopCarItemItemNum);
                    });
                    // Hides a status label that an earlier bind may have shown.
                    xiajia.setVisibility(View.GONE);
                }
            }
        }
    }
}
