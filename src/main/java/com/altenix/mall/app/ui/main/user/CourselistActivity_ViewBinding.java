/*
 * Binds the five views that CourselistActivity declares with @BindView, and clears them again on
 * unbind.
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

public class CourselistActivity_ViewBinding implements Unbinder {
  private CourselistActivity target;

  @UiThread
  public CourselistActivity_ViewBinding(CourselistActivity target) {
    // Uses the window's decor view as the root, so the ids are searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourselistActivity_ViewBinding(CourselistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // type; the quoted field name goes into that error message.
    target.course_rv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'course_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.title_img_right = Utils.findRequiredViewAsType(source, R.id.title_img_right, "field 'title_img_right'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.notdata = Utils.findRequiredViewAsType(source, R.id.notdata, "field 'notdata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourselistActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_rv = null;
    target.refreshLayout = null;
    target.title_img_right = null;
    target.back = null;
    target.notdata = null;
  }
}
