/*
 * Connects BindPhoneActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id under the source view and assigns the activity's fields. It
 * routes clicks on the send-code and confirm views to onViewClicked through debounced listeners.
 * unbind clears those fields and listeners.
 */
package com.altenix.mall.app.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;
import com.altenix.mall.framework.Anticlockwise;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewRetrtwoHuoqu;

  private View viewRegOk;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.regPhoneEd = Utils.findRequiredViewAsType(source, R.id.reg_phone_ed, "field 'regPhoneEd'", EditText.class);
    target.retrtwoHintYzm = Utils.findRequiredViewAsType(source, R.id.retrtwo_hint_yzm, "field 'retrtwoHintYzm'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once and then cast;
    // the findRequired calls throw when an id is missing, citing the description string.
    View viewSource = Utils.findRequiredView(source, R.id.retrtwo_huoqu, "field 'retrtwoHuoqu' and method 'onViewClicked'");
    target.retrtwoHuoqu = Utils.castView(viewSource, R.id.retrtwo_huoqu, "field 'retrtwoHuoqu'", TextView.class);
    viewRetrtwoHuoqu = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Anticlockwise.class);
    viewSource = Utils.findRequiredView(source, R.id.reg_ok, "method 'onViewClicked'");
    viewRegOk = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regPhoneEd = null;
    target.retrtwoHintYzm = null;
    target.retrtwoHuoqu = null;
    target.chronometer = null;

    viewRetrtwoHuoqu.setOnClickListener(null);
    viewRetrtwoHuoqu = null;
    viewRegOk.setOnClickListener(null);
    viewRegOk = null;
  }
}
