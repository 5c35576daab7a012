/*
 * Binds the sort row's image and name views to its view holder and clears them again on unbind.
 * Both lookups are required, so a row layout missing either ID throws when the holder is created.
 * A second unbind throws, because target is cleared first.
 */
package com.altenix.mall.app.ui.main.sort;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class ShopSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSortAdapter.ViewHolder target;

  public ShopSortAdapter$ViewHolder_ViewBinding(ShopSortAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtAnme = Utils.findRequiredViewAsType(source, R.id.txt_anme, "field 'txtAnme'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtAnme = null;
  }
}
