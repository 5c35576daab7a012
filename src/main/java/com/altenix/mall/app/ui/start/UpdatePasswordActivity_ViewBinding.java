/*
 * Binds UpdatePasswordActivity's two password fields and its submit button from a view hierarchy,
 * and unbind releases them again. The single-argument constructor uses the activity window's decor
 * view as that hierarchy. Taps on the submit button go through DebouncingOnClickListener to
 * onViewClicked.
 */
package com.altenix.mall.app.ui.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View updateOkView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    // The findRequired calls throw if the id is missing from the hierarchy, naming the field or
    // method in the message.
    target.onepass = Utils.findRequiredViewAsType(source, R.id.onepass, "field 'onepass'", EditText.class);
    target.twopass = Utils.findRequiredViewAsType(source, R.id.twopass, "field 'twopass'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update_ok, "method 'onViewClicked'");
    updateOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onepass = null;
    target.twopass = null;

    updateOkView.setOnClickListener(null);
    updateOkView = null;
  }
}
