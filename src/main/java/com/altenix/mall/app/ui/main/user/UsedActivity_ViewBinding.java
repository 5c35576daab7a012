/*
 * Looks up UsedActivity's refresh layout and list by id, and sets both back to null on unbind.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

public class UsedActivity_ViewBinding implements Unbinder {
  private UsedActivity target;

  public UsedActivity_ViewBinding(UsedActivity target) {
    // Searches under the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UsedActivity_ViewBinding(UsedActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_used = Utils.findRequiredViewAsType(source, R.id.rv_used, "field 'rv_used'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsedActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_used = null;
  }
}
