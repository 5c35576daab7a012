/*
 * Binds the home fragment's views and click handlers after its layout is inflated, and undoes both
 * in unbind. The constructor stores seven views on the fragment and attaches a debouncing listener
 * to three views, all forwarding to the fragment's single onViewClicked, which must tell them
 * apart by the view passed in. The three clickable views are also kept in fields here because
 * unbind needs them to detach the listeners; two of them are never stored on the fragment.
 */
package com.altenix.mall.app.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

import ezy.ui.layout.LoadingLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View commonTitleSearchView;

  private View btnRightImgXinxiView;

  private View btnRightImgSaoyisaoView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadingLayout'", LoadingLayout.class);
    target.rvDataHot = Utils.findRequiredViewAsType(source, R.id.rv_data_hot, "field 'rvDataHot'", RecyclerView.class);
    target.homeSc = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'homeSc'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.imageNews = Utils.findRequiredViewAsType(source, R.id.image_news, "field 'imageNews'", ImageView.class);
    // One lookup serves both the commonTitleSearch field and its click handler; castView then
    // checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.common_title_search, "field 'commonTitleSearch' and method 'onViewClicked'");
    target.commonTitleSearch = Utils.castView(view, R.id.common_title_search, "field 'commonTitleSearch'", LinearLayout.class);
    commonTitleSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them after
    // the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is required even though no fragment field holds it; a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.btn_right_img_xinxi, "method 'onViewClicked'");
    btnRightImgXinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_img_saoyisao, "method 'onViewClicked'");
    btnRightImgSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.people = null;
    target.mLoadingLayout = null;
    target.rvDataHot = null;
    target.homeSc = null;
    target.title = null;
    target.imageNews = null;
    target.commonTitleSearch = null;

    // Removing each listener drops its reference to the fragment, so a view that outlives the
    // fragment no longer keeps it reachable.
    commonTitleSearchView.setOnClickListener(null);
    commonTitleSearchView = null;
    btnRightImgXinxiView.setOnClickListener(null);
    btnRightImgXinxiView = null;
    btnRightImgSaoyisaoView.setOnClickListener(null);
    btnRightImgSaoyisaoView = null;
  }
}
