/*
 * Fills HomeTabVH's title TextView and bottom line View from the item view using required-view
 * lookups by id, and clears both fields again in unbind.
 */
package com.altenix.mall.app.ui.main.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class HomeTabAdapter$HomeTabVH_ViewBinding implements Unbinder {
  private HomeTabAdapter.HomeTabVH target;

  public HomeTabAdapter$HomeTabVH_ViewBinding(HomeTabAdapter.HomeTabVH target, View source) {
    this.target = target;

    target.txtTabTitle = Utils.findRequiredViewAsType(source, R.id.txt_tab_title, "field 'txtTabTitle'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
  }

  @Override
  public void unbind() {
    HomeTabAdapter.HomeTabVH target = this.target;
    // The first unbind sets target to null before it clears the views, so any later unbind finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTabTitle = null;
    target.viewLineBottom = null;
  }
}
