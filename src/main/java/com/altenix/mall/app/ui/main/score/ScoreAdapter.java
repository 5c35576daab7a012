/*
 * Renders points-exchange goods in a RecyclerView using one of two layout and holder pairs, chosen
 * once by the constructor's flag: VH1 with item1_rv_score, or VH2 with item_rv_score. Each holder
 * fills in the image, name, points and a two-decimal market price. It then styles the exchange
 * button from stock and an optional time window. Button taps go to the OnExchangeClick set by the
 * owner, together with the item and its position.
 */
package com.altenix.mall.app.ui.main.score;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.Utils;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ScoreAdapter extends BaseRecycleAdapter<ScoreModel> {
    /**
     * Picks the layout and holder for every row and is fixed for the adapter's life, so switching
     * style means building a new adapter.
     */
    boolean flag;

    public ScoreAdapter(Context mContext, List<ScoreModel> mList, boolean flag) {
        super(mContext, mList);
        this.flag = flag;
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Both this and getViewHolder depend on flag only, so the layout and the holder type always
     * match; viewType is ignored.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        if (flag) {
            return R.layout.item1_rv_score;
        }
        return R.layout.item_rv_score;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        if (flag) {
            return new VH1(itemView);
        }
        return new VH2(itemView);
    }

    /**
     * Every row reports type 1, so all rows share one recycling pool.
     */
    @Override
    protected int getViewType(int position, ScoreModel scoreModel) {
        return 1;
    }
      /**
       * Must be set before any exchange button is tapped, because the click lambdas call it with
       * no null check.
       */
      OnExchangeClick onExchangeClick;
    public void setOnExchangeClick(OnExchangeClick onExchangeClick){
        this.onExchangeClick=onExchangeClick;
    }

    /**
     * Receives the bound item and the position passed to onBindData when the exchange button is
     * tapped.
     */
    public interface OnExchangeClick{
        void exChang(ScoreModel scoreModel,int postion);
    }

    class VH1 extends BaseViewHolder<ScoreModel> {

        ImageView jfItemImage;
        TextView jfItemName;
        TextView jfItemPrice;
        TextView jfItemYuanjia;
        TextView jfItemDuihuan;

        /**
         * ButterKnife.bind fills the five view fields through ScoreAdapter$VH1_ViewBinding; they
         * are null until this call.
         */
        public VH1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(ScoreModel scoreModel,int postion) {
            ImageManager.displayImage(mContext, scoreModel.getUrl(), jfItemImage);
            // Rounds to two decimals, e.g. a price of 12.5 shows as 12.50 and 9.999 as 10.00.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            jfItemName.setText(scoreModel.getIg_goods_name());
            jfItemPrice.setText("积分"+scoreModel.getIg_goods_integral());
            jfItemYuanjia.setText("市场价:¥"+decimalFormat.format(scoreModel.getIg_goods_price()));

            // Set first on every bind because holders are reused, so a row that lost its listener
            // for zero stock gets it back when bound to an item in stock.
            jfItemDuihuan.setOnClickListener(v -> {
                onExchangeClick.exChang(scoreModel,
                        postion);
            });

            int stock=scoreModel.getIg_goods_count();
            // Zero or negative stock overrides any time window: the listener is removed and the
            // button is greyed, so taps do nothing.
            if (stock<=0){
                jfItemDuihuan.setOnClickListener(null);
                jfItemDuihuan.setBackgroundResource(R.drawable.button_circle_gray);
                jfItemDuihuan.setTextColor(Color.parseColor("#cccccc"));
            }else {
                // For a time-limited item with both bounds present, the current date and each
                // bound go through Utils.dataOne and are parsed as long values for comparison.
                if (scoreModel.isIg_time_type()) {
                    if (!TextUtils.isEmpty(scoreModel.getIg_begin_time()) && !TextUtils.isEmpty(scoreModel.getIg_end_time())) {
                        long curTime = Long.parseLong(Utils.dataOne(Utils.getStringDate()));
                        long beginTime = Long.parseLong(Utils.dataOne(scoreModel.getIg_begin_time()));
                        long endTime = Long.parseLong(Utils.dataOne(scoreModel.getIg_end_time()));
                        // Both ends are strict: with begin 100 and end 200, a current value of 150
                        // enables the button, while 100 or 200 disables it.
                        if (curTime >beginTime &&curTime<endTime ) {
                            jfItemDuihuan.setEnabled(true);
                            jfItemDuihuan.setBackgroundResource(R.drawable.shape_bg_main_corner_5);
                            jfItemDuihuan.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            // A disabled view delivers no clicks, so the listener set above stays
                            // in place but never fires.
                            jfItemDuihuan.setEnabled(false);
                            jfItemDuihuan.setBackgroundResource(R.drawable.button_circle_gray);
                            jfItemDuihuan.setTextColor(Color.parseColor("#cccccc"));
                        }
                    } else {
                        // A time-limited item missing either bound is treated as open.
                        jfItemDuihuan.setEnabled(true);
                        jfItemDuihuan.setBackgroundResource(R.drawable.shape_bg_main_corner_5);
                        jfItemDuihuan.setTextColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    // Items without a time limit that are in stock always get the active style.
                    jfItemDuihuan.setEnabled(true);
                    jfItemDuihuan.setBackgroundResource(R.drawable.shape_bg_main_corner_5);
                    jfItemDuihuan.setTextColor(Color.parseColor("#ffffff"));
                }
            }

        }
    }

    /**
     * Same binding rules as VH1 but used when flag is false; its views come through
     * ScoreAdapter$VH2_ViewBinding.
     */
    class VH2 extends BaseViewHolder<ScoreModel> {

        ImageView jfItemImage;
        TextView jfItemName;
        TextView jfItemPrice;
        TextView jfItemYuanjia;
        TextView jfItemDuihuan;

        public VH2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindData(ScoreModel scoreModel,int postion) {
            ImageManager.displayImage(mContext, scoreModel.getUrl(), jfItemImage);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            jfItemName.setText(scoreModel.getIg_goods_name());
            jfItemPrice.setText("积分"+scoreModel.getIg_goods_integral());
            jfItemYuanjia.setText("市场价:¥"+decimalFormat.format(scoreModel.getIg_goods_price()));
            // Re-set on every bind for the same reason as in VH1; the stock and time checks below
            // may remove it or disable the button.
            jfItemDuihuan.setOnClickListener(v -> {
                onExchangeClick.exChang(scoreModel,
                        postion);
            });

            int stock=scoreModel.getIg_goods_count();
            if (stock<=0){
                jfItemDuihuan.setOnClickListener(null);
                jfItemDuihuan.setBackgroundResource(R.drawable.button_circle_gray);
                jfItemDuihuan.setTextColor(Color.parseColor("#cccccc"));
            }else {
                if (scoreModel.isIg_time_type()) {
                    if (!TextUtils.isEmpty(scoreModel.getIg_begin_time()) && !TextUtils.isEmpty(scoreModel.getIg_end_time())) {
                        long curTime = Long.parseLong(Utils.dataOne(Utils.getStringDate()));
                        long beginTime = Long.parseLong(Utils.dataOne(scoreModel.getIg_begin_time()));
                        long endTime = Long.parseLong(Utils.dataOne(scoreModel.getIg_end_time()));
                        // The window check is strict, as in VH1: equal begin or end values disable
                        // the button.
                        if (curTime >beginTime &&curTime<endTime ) {
                            jfItemDuihuan.setEnabled(true);
                            jfItemDuihuan.setBackgroundResource(R.drawable.shape_bg_main_corner_5);
                            jfItemDuihuan.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            jfItemDuihuan.setEnabled(false);
                            jfItemDuihuan.setBackgroundResource(R.drawable.button_circle_gray);
                            jfItemDuihuan.setTextColor(Color.parseColor("#cccccc"));
                        }
                    } else {
                        jfItemDuihuan.setEnabled(true);
                        jfItemDuihuan.setBackgroundResource(R.drawable.shape_bg_main_corner_5);
                        jfItemDuihuan.setTextColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    jfItemDuihuan.setEnabled(true);
                    jfItemDuihuan.setBackgroundResource(R.drawable.shape_bg_main_corner_5);
                    jfItemDuihuan.setTextColor(Color.parseColor("#ffffff"));
                }
            }


        }
    }

}
