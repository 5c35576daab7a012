/*
 * Butter Knife binding for PayOrderActivity. It finds the annotated views in the window's decor
 * view, stores them in the activity's fields, and routes clicks on img_refresh and pay_submit to
 * onViewClicked through debouncing listeners. unbind reverses all of it and may run only once.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View refreshClickView;

  private View submitClickView;

  /**
   * Binds against the whole decor view, so the activity's layout must already be set.
   */
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from the layout, naming the field in the
   * message. The two clickable views are kept so that unbind can detach their listeners.
   */
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    target.tolPrice = Utils.findRequiredViewAsType(source, R.id.tol_price, "field 'tolPrice'", TextView.class);
    target.paytypeYue = Utils.findRequiredViewAsType(source, R.id.paytype_yue, "field 'paytypeYue'", RadioButton.class);
    target.paytype_weixin = Utils.findRequiredViewAsType(source, R.id.paytype_weixin, "field 'paytype_weixin'", RadioButton.class);
    target.paytype_zhifubao = Utils.findRequiredViewAsType(source, R.id.paytype_zhifubao, "field 'paytype_zhifubao'", RadioButton.class);
    target.paytype_yinlian = Utils.findRequiredViewAsType(source, R.id.paytype_yinlian, "field 'paytype_yinlian'", RadioButton.class);
    target.paytypeRg = Utils.findRequiredViewAsType(source, R.id.paytype_rg, "field 'paytypeRg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_submit, "field 'txtPaySubmit' and method 'onViewClicked'");
    target.txtPaySubmit = Utils.castView(view, R.id.pay_submit, "field 'txtPaySubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws, because the first call cleared target. The activity's view fields are
   * nulled and both click listeners are removed.
   */
  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tolPrice = null;
    target.paytypeYue = null;
    target.paytype_weixin = null;
    target.paytype_zhifubao = null;
    target.paytype_yinlian = null;
    target.paytypeRg = null;
    target.imgRefresh = null;
    target.txtPaySubmit = null;

    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
