/*
 * Binds the four views of a store-level cart row into a ShopCarVH1 and clears them on unbind. The
 * constructor resolves each id with a typed lookup that fails if a view is absent. unbind throws
 * if called twice, because the first call nulls the target.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class ShopCarAdapter$ShopCarVH1_ViewBinding implements Unbinder {
  private ShopCarAdapter.ShopCarVH1 target;

  public ShopCarAdapter$ShopCarVH1_ViewBinding(ShopCarAdapter.ShopCarVH1 target, View source) {
    this.target = target;

    target.itemCkb = Utils.findRequiredViewAsType(source, R.id.item_ckb, "field 'itemCkb'", ImageView.class);
    target.itemStoreName = Utils.findRequiredViewAsType(source, R.id.item_store_name, "field 'itemStoreName'", TextView.class);
    target.itemStore = Utils.findRequiredViewAsType(source, R.id.item_store, "field 'itemStore'", LinearLayout.class);
    // itemRv is the nested list that ShopCarVH1 fills with that store's goods.
    target.itemRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'itemRv'", RecyclerView.class);
  }

  public void unbind() {
    ShopCarAdapter.ShopCarVH1 target = this.target;
    // Guards against a repeated unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCkb = null;
    target.itemStoreName = null;
    target.itemStore = null;
    target.itemRv = null;
  }
}
