/*
 * Binds a child-grid cell holder to its image and name views by id lookup in the cell's view,
 * failing when either is missing or of the wrong type, and clears both fields on unbind, which can
 * run only once before it throws IllegalStateException.
 */
package com.altenix.mall.app.ui.main.sort;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class SortRightChildAdapter$SortRightChildVH_ViewBinding implements Unbinder {
  private SortRightChildAdapter.SortRightChildVH target;

  @UiThread
  public SortRightChildAdapter$SortRightChildVH_ViewBinding(SortRightChildAdapter.SortRightChildVH target,
      View source) {
    this.target = target;

    target.imgChild = Utils.findRequiredViewAsType(source, R.id.img_child, "field 'imgChild'", ImageView.class);
    target.txtChildName = Utils.findRequiredViewAsType(source, R.id.txt_child_name, "field 'txtChildName'", TextView.class);
  }

  @Override
  public void unbind() {
    SortRightChildAdapter.SortRightChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChild = null;
    target.txtChildName = null;
  }
}
