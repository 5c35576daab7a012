/*
 * Butter Knife binding for PaySucessActivity. It fills tvFanshi and tvPrice and sends clicks on
 * chakandingdan and huishouye to onViewClicked through debouncing listeners. Those two views are
 * bound only for clicks and are kept here so unbind can remove their listeners.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class PaySucessActivity_ViewBinding implements Unbinder {
  private PaySucessActivity target;

  private View chakandingdanView;

  private View huishouyeView;

  public PaySucessActivity_ViewBinding(PaySucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws at bind time, with the field or method named in the message.
   */
  public PaySucessActivity_ViewBinding(final PaySucessActivity target, View source) {
    this.target = target;

    View view;
    target.tvFanshi = Utils.findRequiredViewAsType(source, R.id.zhifufangshi, "field 'tvFanshi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.chongzhijine, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chakandingdan, "method 'onViewClicked'");
    chakandingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.huishouye, "method 'onViewClicked'");
    huishouyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Can be called only once: a second call throws because target is already null. It then clears
   * both view fields and detaches both click listeners.
   */
  @Override
  public void unbind() {
    PaySucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFanshi = null;
    target.tvPrice = null;

    chakandingdanView.setOnClickListener(null);
    chakandingdanView = null;
    huishouyeView.setOnClickListener(null);
    huishouyeView = null;
  }
}
