/*
 * Binds a right-column section holder to its title text and nested list by looking up each view by
 * id in the row's view, failing if either is absent or of the wrong type; unbind nulls both fields
 * and throws on a second call.
 */
package com.altenix.mall.app.ui.main.sort;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class SortRightAdapter$SortRightVH_ViewBinding implements Unbinder {
  private SortRightAdapter.SortRightVH target;

  @UiThread
  public SortRightAdapter$SortRightVH_ViewBinding(SortRightAdapter.SortRightVH target, View source) {
    this.target = target;

    target.txtChildTitle = Utils.findRequiredViewAsType(source, R.id.txt_child_title, "field 'txtChildTitle'", TextView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortRightAdapter.SortRightVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChildTitle = null;
    target.rvChild = null;
  }
}
