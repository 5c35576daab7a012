/*
 * Binds SimpleCardFragment's four view fields (two titles, the refresh layout and the list) to
 * views inside the given root view, and clears them on unbind.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

public class SimpleCardFragment_ViewBinding implements Unbinder {
  private SimpleCardFragment target;

  @UiThread
  public SimpleCardFragment_ViewBinding(SimpleCardFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlse = Utils.findRequiredViewAsType(source, R.id.titlse, "field 'titlse'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_data_hot = Utils.findRequiredViewAsType(source, R.id.rv_data_hot, "field 'rv_data_hot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleCardFragment target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titlse = null;
    target.refreshLayout = null;
    target.rv_data_hot = null;
  }
}
