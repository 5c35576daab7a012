/*
 * Binds the shopping-cart fragment's views from an inflated layout and wires three of them to its
 * click handler. The constructor looks up each view by resource ID and stores it in a field of the
 * fragment, and also keeps the three clickable views in fields of its own. unbind later clears
 * every fragment field and detaches those three listeners. Build one instance per inflated layout
 * and call unbind at most once, because a second call throws.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

import ezy.ui.layout.LoadingLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * The clickable views are also kept here, not only in the fragment, so unbind can still detach
   * their listeners after the fragment fields have been nulled.
   */
  private View titleImgRight2Click;

  private View shopcarPayClick;

  private View chbAllClick;

  /**
   * Every lookup is required: a missing ID, or a view of another class, throws at bind time, and
   * the quoted text names the field in that error.
   */
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.all_shop = Utils.findRequiredViewAsType(source, R.id.all_shop, "field 'all_shop'", TextView.class);
    target.isvip = Utils.findRequiredViewAsType(source, R.id.isvip, "field 'isvip'", TextView.class);
    target.item_ckb = Utils.findRequiredViewAsType(source, R.id.item_ckb, "field 'item_ckb'", ImageView.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", Button.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleImgLeft2 = Utils.findRequiredViewAsType(source, R.id.title_img_left2, "field 'titleImgLeft2'", ImageView.class);
    // The title-right, pay and select-all views are bound in two steps, first finding the raw view
    // and then casting it, so the same View can take a listener. All three route to the one
    // onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.title_img_right2, "field 'titleImgRight2' and method 'onViewClicked'");
    target.titleImgRight2 = Utils.castView(view, R.id.title_img_right2, "field 'titleImgRight2'", TextView.class);
    titleImgRight2Click = view;
    // ButterKnife's debouncing listener ignores a click that arrives before a pending one has been
    // released, then forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carTop = Utils.findRequiredViewAsType(source, R.id.car_top, "field 'carTop'", LinearLayout.class);
    target.shopCarButtom = Utils.findRequiredViewAsType(source, R.id.shop_car_buttom, "field 'shopCarButtom'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shopcarJiage = Utils.findRequiredViewAsType(source, R.id.shopcar_jiage, "field 'shopcarJiage'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopcar_pay, "field 'shopcarPay' and method 'onViewClicked'");
    target.shopcarPay = Utils.castView(view, R.id.shopcar_pay, "field 'shopcarPay'", Button.class);
    shopcarPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_all, "field 'chbAll' and method 'onViewClicked'");
    target.chbAll = Utils.castView(view, R.id.chb_all, "field 'chbAll'", ImageView.class);
    chbAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvLeft1 = Utils.findRequiredViewAsType(source, R.id.title_img_left1, "field 'mIvLeft1'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCarFragment target = this.target;
    // Clearing target before touching any field makes a second unbind fail fast instead of nulling
    // an already released fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_shop = null;
    target.isvip = null;
    target.item_ckb = null;
    target.bianji = null;
    target.titleContent = null;
    target.titleImgLeft2 = null;
    target.titleImgRight2 = null;
    target.carTop = null;
    target.shopCarButtom = null;
    target.recyclerView = null;
    target.loadView = null;
    target.refreshLayout = null;
    target.shopcarJiage = null;
    target.textView1 = null;
    target.shopcarPay = null;
    target.chbAll = null;
    target.mIvLeft1 = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which
    // capture the fragment.
    titleImgRight2Click.setOnClickListener(null);
    titleImgRight2Click = null;
    shopcarPayClick.setOnClickListener(null);
    shopcarPayClick = null;
    chbAllClick.setOnClickListener(null);
    chbAllClick = null;
  }
}
