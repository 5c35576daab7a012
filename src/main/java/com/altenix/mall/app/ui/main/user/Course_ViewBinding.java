/*
 * Connects Course's refresh layout, list view and back button to the views with the matching ids,
 * and sets them back to null on unbind. A second unbind throws, because the target reference is
 * cleared on the first one.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

public class Course_ViewBinding implements Unbinder {
  private Course target;

  public Course_ViewBinding(Course target) {
    // Searches the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public Course_ViewBinding(Course target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_data_hot = Utils.findRequiredViewAsType(source, R.id.rv_data_hot, "field 'rv_data_hot'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Course target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_data_hot = null;
    target.back = null;
  }
}
