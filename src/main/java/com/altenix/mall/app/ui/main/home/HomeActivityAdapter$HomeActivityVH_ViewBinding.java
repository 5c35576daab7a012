/*
 * Looks up the image and text views of a HomeActivityVH by id, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.altenix.mall.app.ui.main.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class HomeActivityAdapter$HomeActivityVH_ViewBinding implements Unbinder {
  /**
   * Keeps the target so that unbind can null its view fields, and is itself set to null once
   * unbind runs.
   */
  private HomeActivityAdapter.HomeActivityVH target;

  @UiThread
  public HomeActivityAdapter$HomeActivityVH_ViewBinding(HomeActivityAdapter.HomeActivityVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing from
    // source or the view has the wrong type.
    target.imgHomeAcv = Utils.findRequiredViewAsType(source, R.id.img_home_acv, "field 'imgHomeAcv'", ImageView.class);
    target.txtNameAcv = Utils.findRequiredViewAsType(source, R.id.txt_name_acv, "field 'txtNameAcv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivityAdapter.HomeActivityVH target = this.target;
    // A second call to unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHomeAcv = null;
    target.txtNameAcv = null;
  }
}
