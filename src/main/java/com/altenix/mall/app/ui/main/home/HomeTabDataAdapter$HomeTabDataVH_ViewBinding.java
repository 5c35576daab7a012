/*
 * Wires the eight view fields of the home-tab goods row holder to views inside one inflated item
 * layout, and later clears them. The constructor looks up each id in the source view and stores
 * the result on the target holder. unbind first drops its own reference to the holder, then nulls
 * every field, so a binding must be constructed once and unbound at most once.
 */
package com.altenix.mall.app.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class HomeTabDataAdapter$HomeTabDataVH_ViewBinding implements Unbinder {
  private HomeTabDataAdapter.HomeTabDataVH target;

  @UiThread
  public HomeTabDataAdapter$HomeTabDataVH_ViewBinding(HomeTabDataAdapter.HomeTabDataVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout missing any of these eight ids fails at bind time rather than on
    // first use.
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", ImageView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtShowPrice = Utils.findRequiredViewAsType(source, R.id.txt_show_price, "field 'txtShowPrice'", TextView.class);
    target.txtVipPrice = Utils.findRequiredViewAsType(source, R.id.txt_vip_price, "field 'txtVipPrice'", TextView.class);
    target.txtTag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txtTag'", TextView.class);
    target.txtYuanPrice = Utils.findRequiredViewAsType(source, R.id.txt_yuan_price, "field 'txtYuanPrice'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabDataAdapter.HomeTabDataVH target = this.target;
    // A second call finds target already null and throws, because the line below clears it before
    // any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGood = null;
    target.txtGoodName = null;
    target.txtShowPrice = null;
    target.txtVipPrice = null;
    target.txtTag = null;
    target.txtYuanPrice = null;
    target.tvSaleNum = null;
    target.tvGoodsPrice = null;
  }
}
