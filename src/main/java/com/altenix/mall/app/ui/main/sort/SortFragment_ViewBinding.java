/*
 * Binds the category fragment's loading layout, its two recycler views and its title text by
 * resource ID, and clears those fields on unbind. Every lookup is required, so a layout that lacks
 * one of these IDs, or holds a view of another class, throws at bind time. Because target is
 * cleared first, a second unbind throws IllegalStateException instead of repeating the work.
 */
package com.altenix.mall.app.ui.main.sort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

import ezy.ui.layout.LoadingLayout;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadingLayout'", LoadingLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.titleContent = null;
  }
}
