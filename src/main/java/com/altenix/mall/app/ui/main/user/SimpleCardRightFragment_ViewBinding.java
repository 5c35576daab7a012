/*
 * Looks up SimpleCardRightFragment's four view fields by id in a root view with ButterKnife, and
 * sets them back to null on unbind.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

public class SimpleCardRightFragment_ViewBinding implements Unbinder {
  private SimpleCardRightFragment target;

  public SimpleCardRightFragment_ViewBinding(SimpleCardRightFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_data_hot = Utils.findRequiredViewAsType(source, R.id.rv_data_hot, "field 'rv_data_hot'", RecyclerView.class);
    target.notdata = Utils.findRequiredViewAsType(source, R.id.notdata, "field 'notdata'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleCardRightFragment target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshLayout = null;
    target.rv_data_hot = null;
    target.notdata = null;
  }
}
