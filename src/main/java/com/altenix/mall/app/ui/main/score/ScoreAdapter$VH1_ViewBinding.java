/*
 * Binds ScoreAdapter.VH1 to its row views. ButterKnife.bind in the holder's constructor finds this
 * class by name, and this constructor looks up five required views by id and stores them, cast, in
 * the holder's fields.
 */
package com.altenix.mall.app.ui.main.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class ScoreAdapter$VH1_ViewBinding implements Unbinder {
  private ScoreAdapter.VH1 target;

  public ScoreAdapter$VH1_ViewBinding(ScoreAdapter.VH1 target, View source) {
    this.target = target;

    // A layout without one of these ids makes the lookup fail, with the quoted field name in the
    // message.
    target.jfItemImage = Utils.findRequiredViewAsType(source, R.id.jf_item_image, "field 'jfItemImage'", ImageView.class);
    target.jfItemName = Utils.findRequiredViewAsType(source, R.id.jf_item_name, "field 'jfItemName'", TextView.class);
    target.jfItemPrice = Utils.findRequiredViewAsType(source, R.id.jf_item_price, "field 'jfItemPrice'", TextView.class);
    target.jfItemYuanjia = Utils.findRequiredViewAsType(source, R.id.jf_item_yuanjia, "field 'jfItemYuanjia'", TextView.class);
    target.jfItemDuihuan = Utils.findRequiredViewAsType(source, R.id.jf_item_duihuan, "field 'jfItemDuihuan'", TextView.class);
  }

  /**
   * Clears the stored target and each view field; the null check on target makes a second call
   * throw IllegalStateException.
   */
  @Override
  public void unbind() {
    ScoreAdapter.VH1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jfItemImage = null;
    target.jfItemName = null;
    target.jfItemPrice = null;
    target.jfItemYuanjia = null;
    target.jfItemDuihuan = null;
  }
}
