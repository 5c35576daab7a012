/*
 * Connects a ForgetPsdTwoActivity to its layout. The constructor finds each view by id and stores
 * it in the activity's fields. Clicks on three of those views go to the activity's
 * onViewClicked(View), which tells them apart by the view's id. unbind() undoes all of this
 * exactly once: the activity's view fields are cleared and the three views no longer call back
 * into it.
 */
package com.altenix.mall.app.ui.start;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;
import com.altenix.mall.framework.Anticlockwise;

public class ForgetPsdTwoActivity_ViewBinding implements Unbinder {
  private ForgetPsdTwoActivity target;

  private View retrtwoHuoquView;

  private View retrtwoOkView;

  private View retrtwoKefuView;

  /**
   * The search starts at the window's decor view, so every id must be somewhere in the content
   * already set on the activity.
   */
  public ForgetPsdTwoActivity_ViewBinding(ForgetPsdTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsdTwoActivity_ViewBinding(final ForgetPsdTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type. The error
    // message names the field.
    target.retrtwoHintYzm = Utils.findRequiredViewAsType(source, R.id.retrtwo_hint_yzm, "field 'retrtwoHintYzm'", EditText.class);
    target.retrtwoTishi = Utils.findRequiredViewAsType(source, R.id.retrtwo_tishi, "field 'retrtwoTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retrtwo_huoqu, "field 'retrtwoHuoqu' and method 'onViewClicked'");
    target.retrtwoHuoqu = Utils.castView(view, R.id.retrtwo_huoqu, "field 'retrtwoHuoqu'", TextView.class);
    // The raw view is kept so unbind() can remove its listener later. retrtwo_kefu has no activity
    // field, only this reference.
    retrtwoHuoquView = view;
    // The click is debounced, so a fast double tap gives one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Anticlockwise.class);
    view = Utils.findRequiredView(source, R.id.retrtwo_ok, "field 'retrtwoOk' and method 'onViewClicked'");
    target.retrtwoOk = Utils.castView(view, R.id.retrtwo_ok, "field 'retrtwoOk'", Button.class);
    retrtwoOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrtwo_kefu, "method 'onViewClicked'");
    retrtwoKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPsdTwoActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrtwoHintYzm = null;
    target.retrtwoTishi = null;
    target.retrtwoHuoqu = null;
    target.chronometer = null;
    target.retrtwoOk = null;

    retrtwoHuoquView.setOnClickListener(null);
    retrtwoHuoquView = null;
    retrtwoOkView.setOnClickListener(null);
    retrtwoOkView = null;
    retrtwoKefuView.setOnClickListener(null);
    retrtwoKefuView = null;
  }
}
