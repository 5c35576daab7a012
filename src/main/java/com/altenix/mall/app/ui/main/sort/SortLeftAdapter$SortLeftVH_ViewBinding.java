/*
 * Looks up the three views of a left-column row by id in the row's view and assigns them to the
 * holder's fields, failing at once if any id is missing or has the wrong view type; unbind later
 * clears those same fields.
 */
package com.altenix.mall.app.ui.main.sort;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class SortLeftAdapter$SortLeftVH_ViewBinding implements Unbinder {
  private SortLeftAdapter.SortLeftVH target;

  @UiThread
  public SortLeftAdapter$SortLeftVH_ViewBinding(SortLeftAdapter.SortLeftVH target, View source) {
    this.target = target;

    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view_line, "field 'view'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SortLeftAdapter.SortLeftVH target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutView = null;
    target.view = null;
    target.txtTitle = null;
  }
}
