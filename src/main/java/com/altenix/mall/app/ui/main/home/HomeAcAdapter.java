/*
 * Binds ActivityGoodBean items into item_bean4_item cells, showing the image, the name and the
 * activity price. The second price slot shows either a formatted sales count or the struck-through
 * regular price, depending on the mode flag set by setIsTuan.
 */
package com.altenix.mall.app.ui.main.home;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.MoneyUtils;

public class HomeAcAdapter extends BaseQuickAdapter<ActivityGoodBean,BaseViewHolder>{

    public HomeAcAdapter(){
        super(R.layout.item_bean4_item);
    }
    /**
     * Defaults to false, so each cell shows the struck-through regular price until setIsTuan(true)
     * is called.
     */
    boolean isTUan;
    @Override protected void convert(BaseViewHolder helper,ActivityGoodBean item){
        // Builds the image address by joining ossUrl and gnamePath directly, with no separator
        // added.
        ImageManager.displayImage(mContext,item.ossUrl+item.gnamePath,helper.getView(R.id.img_good_banner4));
        helper.setText(R.id.name,item.goodsName).setText(R.id.price,"¥"+MoneyUtils.checkMoney(item.minacprice+""));
        TextView view = helper.getView(R.id.good_price);
        if(isTUan){
            view.setText(String.format("已拼%d件",item.sales));
        }else {
            view.setText("¥" + MoneyUtils.checkMoney(item.minskuprice + ""));
            // Adds the strike-through flag together with anti-aliasing, so the regular price is
            // drawn crossed out next to the activity price.
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        }

    }

    public void setIsTuan(boolean isTuan){
        this.isTUan = isTuan;
    }
}
