/*
 * Binds MyMettingActivity's tab strip, pager and back button, and sets them to null on unbind.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.altenix.mall.R;

public class MyMettingActivity_ViewBinding implements Unbinder {
  private MyMettingActivity target;

  @UiThread
  public MyMettingActivity_ViewBinding(MyMettingActivity target) {
    // Uses the decor view as root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMettingActivity_ViewBinding(MyMettingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the quoted field name appears in
    // the error.
    target.tl_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl_4'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMettingActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_4 = null;
    target.vp = null;
    target.back = null;
  }
}
