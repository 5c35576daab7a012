/*
 * Connects RegisterActivity to its layout. The constructor finds twelve views by id and stores
 * them in the activity's fields. Clicks on three views, the code button, the agreement link and
 * the submit button, go to the activity's onViewClicked(View), which switches on the id. unbind()
 * reverses this once: it nulls the activity's fields and removes the three listeners. After that
 * the activity holds no views and the views hold no callbacks into it.
 */
package com.altenix.mall.app.ui.start;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;
import com.altenix.mall.framework.Anticlockwise;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View retrtwoHuoquView;

  private View xieyiView;

  private View regOkView;

  /**
   * The id search starts at the window's decor view, so the register layout must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is absent or the view is of another type. The
    // message names the field, so a layout change that drops a view fails at bind time.
    target.regEmailEd = Utils.findRequiredViewAsType(source, R.id.reg_email_ed, "field 'regEmailEd'", EditText.class);
    target.regPhoneEd = Utils.findRequiredViewAsType(source, R.id.reg_phone_ed, "field 'regPhoneEd'", EditText.class);
    target.retrtwoHintYzm = Utils.findRequiredViewAsType(source, R.id.retrtwo_hint_yzm, "field 'retrtwoHintYzm'", EditText.class);
    // The code button is both a field and a click source, so its raw view is kept in
    // retrtwoHuoquView for unbinding.
    view = Utils.findRequiredView(source, R.id.retrtwo_huoqu, "field 'retrtwoHuoqu' and method 'onViewClicked'");
    target.retrtwoHuoqu = Utils.castView(view, R.id.retrtwo_huoqu, "field 'retrtwoHuoqu'", TextView.class);
    retrtwoHuoquView = view;
    // Clicks are debounced, so a fast double tap on any of the three buttons calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Anticlockwise.class);
    target.regPwdEd = Utils.findRequiredViewAsType(source, R.id.reg_pwd_ed, "field 'regPwdEd'", EditText.class);
    target.regPwdtwoEd = Utils.findRequiredViewAsType(source, R.id.reg_pwdtwo_ed, "field 'regPwdtwoEd'", EditText.class);
    target.edYaoQing = Utils.findRequiredViewAsType(source, R.id.ed_yaoQing, "field 'edYaoQing'", EditText.class);
    target.regChecbox = Utils.findRequiredViewAsType(source, R.id.reg_checbox, "field 'regChecbox'", CheckBox.class);
    target.checkboxPasswordTwo = Utils.findRequiredViewAsType(source, R.id.checkbox_password_two, "field 'checkboxPasswordTwo'", CheckBox.class);
    target.checkboxPassword = Utils.findRequiredViewAsType(source, R.id.checkbox_password, "field 'checkboxPassword'", CheckBox.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    // The agreement link and the submit button are click-only: the activity has no fields for
    // them, and only this class keeps their views.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_ok, "method 'onViewClicked'");
    regOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regEmailEd = null;
    target.regPhoneEd = null;
    target.retrtwoHintYzm = null;
    target.retrtwoHuoqu = null;
    target.chronometer = null;
    target.regPwdEd = null;
    target.regPwdtwoEd = null;
    target.edYaoQing = null;
    target.regChecbox = null;
    target.checkboxPasswordTwo = null;
    target.checkboxPassword = null;
    target.topBar = null;

    // Removing the listeners drops the anonymous click handlers, which hold a reference to the
    // activity.
    retrtwoHuoquView.setOnClickListener(null);
    retrtwoHuoquView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    regOkView.setOnClickListener(null);
    regOkView = null;
  }
}
