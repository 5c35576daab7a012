/*
 * Connects LookOrderActivity's view fields to the views in its layout and releases them again.
 * Each lookup finds the view by id under the source view and casts it to the field's type.
 * Butterknife's findRequiredViewAsType throws IllegalStateException, naming the field, when the
 * view is missing or has the wrong class. The one-argument constructor searches the window's decor
 * view, so it must run after the layout is set. unbind nulls every view field and may run once.
 */
package com.altenix.mall.framework.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class LookOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private LookOrderActivity target;

  public LookOrderActivity_ViewBinding(LookOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookOrderActivity_ViewBinding(LookOrderActivity target, View source) {
    this.target = target;

    // Each required view must exist under source with this exact class, or construction fails
    // before the activity can use any field.
    target.minger = Utils.findRequiredViewAsType(source, R.id.minger, "field 'minger'", LinearLayout.class);
    target.ditu = Utils.findRequiredViewAsType(source, R.id.ditu, "field 'ditu'", LinearLayout.class);
    target.lijizhifu = Utils.findRequiredViewAsType(source, R.id.lijizhifu, "field 'lijizhifu'", Button.class);
    target.callphone = Utils.findRequiredViewAsType(source, R.id.callphone, "field 'callphone'", ImageView.class);
    target.keyongjian = Utils.findRequiredViewAsType(source, R.id.keyongjian, "field 'keyongjian'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.peoplename = Utils.findRequiredViewAsType(source, R.id.peoplename, "field 'peoplename'", TextView.class);
    target.classtime = Utils.findRequiredViewAsType(source, R.id.classtime, "field 'classtime'", TextView.class);
    target.classmoney = Utils.findRequiredViewAsType(source, R.id.classmoney, "field 'classmoney'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.dizhixiangqing = Utils.findRequiredViewAsType(source, R.id.dizhixiangqing, "field 'dizhixiangqing'", TextView.class);
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.liuyan = Utils.findRequiredViewAsType(source, R.id.liuyan, "field 'liuyan'", EditText.class);
    target.xianzhi = Utils.findRequiredViewAsType(source, R.id.xianzhi, "field 'xianzhi'", TextView.class);
  }

  @Override
  public void unbind() {
    LookOrderActivity target = this.target;
    // A second unbind throws here, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity is null, so a listener that still reads one
    // would throw NullPointerException.
    target.minger = null;
    target.ditu = null;
    target.lijizhifu = null;
    target.callphone = null;
    target.keyongjian = null;
    target.money = null;
    target.back = null;
    target.title = null;
    target.titlename = null;
    target.peoplename = null;
    target.classtime = null;
    target.classmoney = null;
    target.dizhi = null;
    target.dizhixiangqing = null;
    target.touxiang = null;
    target.jiantou = null;
    target.checkbox = null;
    target.liuyan = null;
    target.xianzhi = null;
  }
}
