/*
 * Binds PayOrderActivity's eight view fields to the views with matching ids and clears them on
 * unbind. The lookups search the decor view, so binding must happen after the content view is set;
 * unbind may run only once.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // naming the field in the message.
    target.pay_submit = Utils.findRequiredViewAsType(source, R.id.pay_submit, "field 'pay_submit'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tol_price = Utils.findRequiredViewAsType(source, R.id.tol_price, "field 'tol_price'", TextView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.paytype_rg = Utils.findRequiredViewAsType(source, R.id.paytype_rg, "field 'paytype_rg'", RadioGroup.class);
    target.paytype_yue = Utils.findRequiredViewAsType(source, R.id.paytype_yue, "field 'paytype_yue'", RadioButton.class);
    target.paytype_weixin = Utils.findRequiredViewAsType(source, R.id.paytype_weixin, "field 'paytype_weixin'", RadioButton.class);
    target.paytype_zhifubao = Utils.findRequiredViewAsType(source, R.id.paytype_zhifubao, "field 'paytype_zhifubao'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.pay_submit = null;
    target.back = null;
    target.tol_price = null;
    target.titlename = null;
    target.paytype_rg = null;
    target.paytype_yue = null;
    target.paytype_weixin = null;
    target.paytype_zhifubao = null;
  }
}
