/*
 * Connects each annotated view field of OrderActivity to its view by id, and clears those fields
 * again. The constructor looks up all seventeen ids in a source view and assigns the results to
 * the activity's fields. unbind sets the same fields to null and detaches from the activity; after
 * that, a second unbind fails.
 */
package com.altenix.mall.app.ui.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Uses the window's decor view as the source, so the lookup covers the activity's whole view
   * tree; the layout must already be set, or the required lookups below fail.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes
    // findRequiredViewAsType throw, and the quoted string names the field in that error.
    target.callphone = Utils.findRequiredViewAsType(source, R.id.callphone, "field 'callphone'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.peoplename = Utils.findRequiredViewAsType(source, R.id.peoplename, "field 'peoplename'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.stats = Utils.findRequiredViewAsType(source, R.id.stats, "field 'stats'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.host = Utils.findRequiredViewAsType(source, R.id.host, "field 'host'", TextView.class);
    target.orderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
    target.imerweima = Utils.findRequiredViewAsType(source, R.id.imerweima, "field 'imerweima'", ImageView.class);
    target.orderids = Utils.findRequiredViewAsType(source, R.id.orderids, "field 'orderids'", TextView.class);
    target.ditu = Utils.findRequiredViewAsType(source, R.id.ditu, "field 'ditu'", ImageView.class);
    target.daohang = Utils.findRequiredViewAsType(source, R.id.daohang, "field 'daohang'", LinearLayout.class);
    target.savetupian = Utils.findRequiredViewAsType(source, R.id.savetupian, "field 'savetupian'", ImageView.class);
    target.kefudianhua = Utils.findRequiredViewAsType(source, R.id.kefudianhua, "field 'kefudianhua'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Clearing target before anything else makes unbind one-shot: a repeat call finds null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object itself
    // stays alive.
    target.callphone = null;
    target.back = null;
    target.images = null;
    target.name = null;
    target.peoplename = null;
    target.time = null;
    target.stats = null;
    target.money = null;
    target.address = null;
    target.host = null;
    target.orderid = null;
    target.imerweima = null;
    target.orderids = null;
    target.ditu = null;
    target.daohang = null;
    target.savetupian = null;
    target.kefudianhua = null;
  }
}
