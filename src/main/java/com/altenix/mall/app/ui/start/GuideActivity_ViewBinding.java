/*
 * Connects GuideActivity to its layout: it finds the pager and the start text by id. Clicks on the
 * start text and on the tip view both go to onViewClicked(), which takes no argument because both
 * taps do the same thing. unbind() clears the fields and listeners once and throws on a repeat
 * call.
 */
package com.altenix.mall.app.ui.start;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View txtStartView;

  private View txtTipView;

  /**
   * The id search starts at the window's decor view.
   */
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.pagerFrist = Utils.findRequiredViewAsType(source, R.id.pager_frist, "field 'pagerFrist'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txtStart, "field 'txtStart' and method 'onViewClicked'");
    target.txtStart = Utils.castView(view, R.id.txtStart, "field 'txtStart'", TextView.class);
    txtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The tip view has no activity field. Only this class keeps it, so unbind() can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_tip, "method 'onViewClicked'");
    txtTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerFrist = null;
    target.txtStart = null;

    txtStartView.setOnClickListener(null);
    txtStartView = null;
    txtTipView.setOnClickListener(null);
    txtTipView = null;
  }
}
