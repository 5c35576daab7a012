/*
 * Connects ClassDataActivity's twelve view fields to the views with the matching ids in the
 * layout, and sets them all back to null on unbind. After an unbind, the target reference is null,
 * and a second unbind throws.
 */
package com.altenix.mall.app.ui.main.user;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.altenix.mall.R;

public class ClassDataActivity_ViewBinding implements Unbinder {
  private ClassDataActivity target;

  public ClassDataActivity_ViewBinding(ClassDataActivity target) {
    // Searches the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public ClassDataActivity_ViewBinding(ClassDataActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has the wrong type; the quoted field name
    // appears in that error message.
    target.kechengfei = Utils.findRequiredViewAsType(source, R.id.kechengfei, "field 'kechengfei'", TextView.class);
    target.changdifei = Utils.findRequiredViewAsType(source, R.id.changdifei, "field 'changdifei'", TextView.class);
    target.classname = Utils.findRequiredViewAsType(source, R.id.classname, "field 'classname'", TextView.class);
    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", TextView.class);
    target.classtime = Utils.findRequiredViewAsType(source, R.id.classtime, "field 'classtime'", TextView.class);
    target.game_intro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'game_intro'", TextView.class);
    target.lijibaoming = Utils.findRequiredViewAsType(source, R.id.lijibaoming, "field 'lijibaoming'", Button.class);
    target.lianxikefu = Utils.findRequiredViewAsType(source, R.id.lianxikefu, "field 'lianxikefu'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mainimage = Utils.findRequiredViewAsType(source, R.id.mainimage, "field 'mainimage'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDataActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second call fails the check above
    // even though the fields are already null.
    this.target = null;

    // Nulling every field drops the activity's references to its views once they are no longer
    // used.
    target.kechengfei = null;
    target.changdifei = null;
    target.classname = null;
    target.title_content = null;
    target.classtime = null;
    target.game_intro = null;
    target.lijibaoming = null;
    target.lianxikefu = null;
    target.share = null;
    target.back = null;
    target.mainimage = null;
    target.imageView = null;
  }
}
