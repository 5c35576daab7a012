/*
 * Binds MainActivity's mNavigateTabBar to the view with id mainTabBar, looking it up in the
 * window's decor view when no source view is passed. unbind clears both the field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.altenix.mall.app.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;
import com.altenix.mall.framework.view.NavigateTabBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the found view is not a NavigateTabBar.
    target.mNavigateTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mNavigateTabBar'", NavigateTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat unbind hit the check above.
    this.target = null;

    target.mNavigateTabBar = null;
  }
}
