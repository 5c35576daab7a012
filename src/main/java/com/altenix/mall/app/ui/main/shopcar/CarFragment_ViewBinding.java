/*
 * Fills the three view fields of CarFragment from an inflated view, and clears them again on
 * unbind.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  public CarFragment_ViewBinding(CarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must hold all three ids with these types.
    target.webOpen = Utils.findRequiredViewAsType(source, R.id.web_open, "field 'webOpen'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    // A second unbind throws, because the first one nulled target, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webOpen = null;
    target.progressBar = null;
    target.refreshLayout = null;
  }
}
