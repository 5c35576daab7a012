/*
 * Fills one row of the user's own items list: text fields, and a status-dependent look for the row
 * background and the give button. Tapping the give button opens a centered SendPopup built from
 * that row's item. For "WAITING" rows the button stays clickable with its normal background. For
 * "USED" rows it takes the used background and cannot be clicked.
 */
package com.altenix.mall.app.ui.main.user;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.altenix.mall.R;
import com.altenix.mall.framework.dialog.SendPopup;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;
import com.sxjs.common.base.baseadapter.BaseViewHolder;

public class MyMettingItemDataAdaptr extends BaseQuickAdapter<mycoursepagebean.DataBean.ListBean, BaseViewHolder> {
    public MyMettingItemDataAdaptr() {
        super(R.layout.mymettingitemlayout);
    }


    @Override
    protected void convert(BaseViewHolder helper, final mycoursepagebean.DataBean.ListBean item, int position) {
        // The listener is attached to every row before the status check. Setting a click listener
        // makes a view clickable, so the setClickable(false) in the USED branch must come after
        // this line to disable the button.
        helper.convertView.findViewById(R.id.zengsong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(mContext);
                // Casts the adapter's context to Activity, so the adapter must be used with an
                // Activity context or this tap throws ClassCastException.
                SendPopup customPopup = new SendPopup((Activity) mContext,item);
                builder
                        .popupType(PopupType.Center)
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .asCustom(customPopup)
                        .show();
            }
        });
        helper.setText(R.id.name,""+item.getCategoryName());
        helper.setText(R.id.money,""+item.getPrice());
        helper.setText(R.id.content,""+item.getDescription());
        // For example, a num of 2 is shown as "x2".
        helper.setText(R.id.num,"x"+item.getNum());
        helper.setText(R.id.zhaungtai,"状态:"+item.getStatusDes());
        LinearLayout backage= helper.convertView.findViewById(R.id.backage);
        TextView zengsong= helper.convertView.findViewById(R.id.zengsong);
        // Only the exact strings "WAITING" and "USED" change the backgrounds and clickability;
        // getStatus() must not be null, because equals is called on it.
        if (item.getStatus().equals("WAITING")){
            backage.setBackground(mContext.getResources().getDrawable(R.drawable.mettingitembg));
            zengsong.setBackground(mContext.getResources().getDrawable(R.drawable.zengsong));
            zengsong.setClickable(true);
        }else if (item.getStatus().equals("USED")){      //已使用
            backage.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_curseused));
            zengsong.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_curseused));
            zengsong.setText("赠送");
            zengsong.setClickable(false);
       }
    }

}
