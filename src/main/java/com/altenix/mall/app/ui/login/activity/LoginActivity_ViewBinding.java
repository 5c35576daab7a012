/*
 * Binds LoginActivity's views and click handlers. Each required view is looked up by id under the
 * source view and stored in the activity's field, and the clickable ones route through debouncing
 * listeners to onViewClicked. The clickable views are also kept here, so unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.altenix.mall.app.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;

/**
 * 登录
 */

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The required lookups fail with the quoted description if the id is absent or the view has
    // another type.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_yzm, "field 'loginYzmText' and method 'onViewClicked'");
    target.loginYzmText = Utils.castView(view, R.id.login_yzm, "field 'loginYzmText'", TextView.class);
    yzmView = view;
    // The debouncing listener ignores clicks that arrive too close together, in addition to the
    // activity's own ButtonSubmit check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_ok, "field 'loginOk' and method 'onViewClicked'");
    target.loginOk = view;
    loginOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    // zhaohuimiam, zhuce and txt_login_wechat are bound only for clicks; the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.zhaohuimiam, "method 'onViewClicked'");
    zhaohuimiamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "method 'onViewClicked'");
    zhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginName = null;
    target.loginPwd = null;
    target.loginYzmText = null;
    target.loginCode = null;
    target.loginOk = null;
    target.topBar = null;

    // Listeners are removed through the views kept in this class, since the activity holds no
    // reference to three of them.
    yzmView.setOnClickListener(null);
    yzmView = null;
    loginOkView.setOnClickListener(null);
    loginOkView = null;
    zhaohuimiamView.setOnClickListener(null);
    zhaohuimiamView = null;
    zhuceView.setOnClickListener(null);
    zhuceView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View yzmView;

  private View loginOkView;

  private View zhaohuimiamView;

  private View zhuceView;

  private View wechatView;
}
