/*
 * Assigns the five views that MySimpleCardFragment marks with @BindView from a given source view,
 * and nulls them on unbind. There is no one-argument constructor, so the caller must supply the
 * fragment's inflated view as source.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

public class MySimpleCardFragment_ViewBinding implements Unbinder {
  private MySimpleCardFragment target;

  @UiThread
  public MySimpleCardFragment_ViewBinding(MySimpleCardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated type,
    // so the layout must contain all five views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlse = Utils.findRequiredViewAsType(source, R.id.titlse, "field 'titlse'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_data_hot = Utils.findRequiredViewAsType(source, R.id.rv_data_hot, "field 'rv_data_hot'", RecyclerView.class);
    target.notdata = Utils.findRequiredViewAsType(source, R.id.notdata, "field 'notdata'", ImageView.class);
  }

  /**
   * Can succeed only once. The target is cleared first, so a second call throws instead of
   * touching the fragment's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySimpleCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titlse = null;
    target.refreshLayout = null;
    target.rv_data_hot = null;
    target.notdata = null;
  }
}
