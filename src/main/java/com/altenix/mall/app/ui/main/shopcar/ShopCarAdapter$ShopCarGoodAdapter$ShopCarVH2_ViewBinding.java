/*
 * Fills the view fields of the per-goods cart row holder from its inflated layout, then clears
 * them again on unbind. The constructor looks up each child by resource id through
 * Utils.findRequiredViewAsType, which casts it to the given class and fails with the quoted field
 * description if the view is missing or of another type. ButterKnife.bind in the ShopCarVH2
 * constructor reaches this class by the holder's binary name. unbind nulls the same twelve fields
 * and drops the target.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class ShopCarAdapter$ShopCarGoodAdapter$ShopCarVH2_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; null here marks the bindings as already cleared.
   */
  private ShopCarAdapter.ShopCarGoodAdapter.ShopCarVH2 target;

  public ShopCarAdapter$ShopCarGoodAdapter$ShopCarVH2_ViewBinding(
      ShopCarAdapter.ShopCarGoodAdapter.ShopCarVH2 target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is absent from
    // item_shop_car_2 or has the wrong type.
    target.shopCarItemItemCheckbox = Utils.findRequiredViewAsType(source, R.id.shop_car_item_item_checkbox, "field 'shopCarItemItemCheckbox'", ImageView.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    target.xiajia = Utils.findRequiredViewAsType(source, R.id.xiajia, "field 'xiajia'", TextView.class);
    target.shopCarItemItemTitle = Utils.findRequiredViewAsType(source, R.id.shop_car_item_item_title, "field 'shopCarItemItemTitle'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.shopIntro = Utils.findRequiredViewAsType(source, R.id.shop_intro, "field 'shopIntro'", TextView.class);
    target.shopCarItemItemPrice = Utils.findRequiredViewAsType(source, R.id.shop_car_item_item_price, "field 'shopCarItemItemPrice'", TextView.class);
    target.shop_car_item_item_oldprice = Utils.findRequiredViewAsType(source, R.id.shop_car_item_item_oldprice, "field 'shop_car_item_item_oldprice'", TextView.class);
    target.shopCarItemItemReduce = Utils.findRequiredViewAsType(source, R.id.shop_car_item_item_reduce, "field 'shopCarItemItemReduce'", RelativeLayout.class);
    target.shopCarItemItemNum = Utils.findRequiredViewAsType(source, R.id.shop_car_item_item_num, "field 'shopCarItemItemNum'", TextView.class);
    target.shopCarItemItemAdd = Utils.findRequiredViewAsType(source, R.id.shop_car_item_item_add, "field 'shopCarItemItemAdd'", RelativeLayout.class);
    target.numbackg = Utils.findRequiredViewAsType(source, R.id.numbackg, "field 'numbackg'", RelativeLayout.class);
  }

  public void unbind() {
    ShopCarAdapter.ShopCarGoodAdapter.ShopCarVH2 target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target was nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views after unbinding.
    target.shopCarItemItemCheckbox = null;
    target.shopImage = null;
    target.xiajia = null;
    target.shopCarItemItemTitle = null;
    target.guige = null;
    target.shopIntro = null;
    target.shopCarItemItemPrice = null;
    target.shop_car_item_item_oldprice = null;
    target.shopCarItemItemReduce = null;
    target.shopCarItemItemNum = null;
    target.shopCarItemItemAdd = null;
    target.numbackg = null;
  }
}
