/*
 * Binds thirteen SignUpActivity view fields to views by id and releases them on unbind. The fields
 * include four EditText inputs, two TextView labels, four images, two layouts and a submit button.
 * Both constructors assign the fields directly on the target, so those fields cannot be private; a
 * second unbind throws IllegalStateException.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different class, so the declared types here must match the layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", EditText.class);
    target.craete = Utils.findRequiredViewAsType(source, R.id.craete, "field 'craete'", LinearLayout.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
    target.setimages = Utils.findRequiredViewAsType(source, R.id.setimages, "field 'setimages'", ImageView.class);
    target.chahao = Utils.findRequiredViewAsType(source, R.id.chahao, "field 'chahao'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rel_chahao = Utils.findRequiredViewAsType(source, R.id.rel_chahao, "field 'rel_chahao'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so any later call
    // reaches the exception instead of clearing again.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.name = null;
    target.phone = null;
    target.idcard = null;
    target.city = null;
    target.hangye = null;
    target.home = null;
    target.craete = null;
    target.btn_commit = null;
    target.images = null;
    target.setimages = null;
    target.chahao = null;
    target.back = null;
    target.rel_chahao = null;
  }
}
