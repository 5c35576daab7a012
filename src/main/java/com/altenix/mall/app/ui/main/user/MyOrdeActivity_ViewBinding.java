/*
 * Finds the four views that MyOrdeActivity marks with @BindView, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * Each lookup throws if the id is absent or the view has another type, so the layout must contain
 * all four.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

public class MyOrdeActivity_ViewBinding implements Unbinder {
  private MyOrdeActivity target;

  @UiThread
  public MyOrdeActivity_ViewBinding(MyOrdeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdeActivity_ViewBinding(MyOrdeActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_myorder = Utils.findRequiredViewAsType(source, R.id.rv_myorder, "field 'rv_myorder'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.notdata = Utils.findRequiredViewAsType(source, R.id.notdata, "field 'notdata'", ImageView.class);
  }

  /**
   * Can succeed only once. The stored target is cleared before the fields, so a second call throws
   * instead of touching the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrdeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_myorder = null;
    target.back = null;
    target.notdata = null;
  }
}
