/*
 * Binds the user fragment's layout to its fields and click handler by looking up each view by
 * resource id inside the given root view. The constructor stores found views in the fragment's
 * fields. For clickable views it attaches a debouncing listener that forwards the clicked view to
 * the fragment's onViewClicked, and keeps that view in a field of this class. unbind may be called
 * once after construction; it clears the fragment's fields and detaches every listener. Every
 * lookup is required, so a layout missing any id fails at construction rather than on first use.
 */
package com.altenix.mall.app.ui.main.user;

import android.view.View;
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

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private UserFragment target;

  /**
   * Each View field of this class holds a clickable view only so unbind can remove its listener
   * later; fields such as orderOneView exist even though the fragment itself has no field for that
   * view.
   */
  private View jifenmingxissView;

  private View followShangpinView;

  private View followDianpuView;

  private View txtTuiJianMenView;

  private View tvMyShopView;

  private View RlzxhView;

  private View llEliminateView;

  private View lianxikefuView;

  private View orderFiveView;

  private View orderOneView;

  private View orderThreeView;

  private View orderTwoView;

  private View orderFourView;

  private View yueView;

  private View jifenshopView;

  private View jiaoyimingxiView;

  private View jifenmingxiView;

  private View yhjView;

  private View txtFanLiView;

  private View addressView;

  private View tousuguanliView;

  private View shcView;

  private View personZhanghuguanliView;

  private View fapiaoView;

  private View zjView;

  private View gzhView;

  /**
   * Runs every lookup in sequence; the first missing id or wrong-typed view throws, leaving the
   * fragment partly bound with listeners already attached to the views found before it.
   */
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into the fragment field and
    // also kept for unbinding.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // the requested class, and puts the quoted description in the message so the failing binding
    // can be identified.
    target.yueText = Utils.findRequiredViewAsType(source, R.id.yue_text, "field 'yueText'", TextView.class);
    target.jifenmingxis = Utils.findRequiredViewAsType(source, R.id.jifenmingxis, "field 'jifenmingxis'", TextView.class);
    // Clickable views that also have a fragment field take two steps: findRequiredView returns the
    // untyped view, which is then cast for the field and stored separately for its listener; the
    // description names both field and method so a failure shows which bindings need the id.
    view = Utils.findRequiredView(source, R.id.jifenmingxiss, "field 'jifenmingxiss' and method 'onViewClicked'");
    target.jifenmingxiss = Utils.castView(view, R.id.jifenmingxiss, "field 'jifenmingxiss'", TextView.class);
    jifenmingxissView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the clicked view has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked must tell the many
        // sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The loading container and pull-to-refresh layout are bound like plain views, with no
    // listener.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.personIcon = Utils.findRequiredViewAsType(source, R.id.person_icon, "field 'personIcon'", ImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_shangpin, "field 'followShangpin' and method 'onViewClicked'");
    target.followShangpin = Utils.castView(view, R.id.follow_shangpin, "field 'followShangpin'", TextView.class);
    followShangpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_dianpu, "field 'followDianpu' and method 'onViewClicked'");
    target.followDianpu = Utils.castView(view, R.id.follow_dianpu, "field 'followDianpu'", TextView.class);
    followDianpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tuiJianMen, "field 'txtTuiJianMen' and method 'onViewClicked'");
    target.txtTuiJianMen = Utils.castView(view, R.id.txt_tuiJianMen, "field 'txtTuiJianMen'", TextView.class);
    txtTuiJianMenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zuji = Utils.findRequiredViewAsType(source, R.id.zuji, "field 'zuji'", TextView.class);
    target.shoucanga = Utils.findRequiredViewAsType(source, R.id.shoucanga, "field 'shoucanga'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", TextView.class);
    // one_top to five_top are bound only as fields; no click listener is attached to them here.
    target.one_top = Utils.findRequiredViewAsType(source, R.id.one_top, "field 'one_top'", TextView.class);
    target.two_top = Utils.findRequiredViewAsType(source, R.id.two_top, "field 'two_top'", TextView.class);
    target.three_top = Utils.findRequiredViewAsType(source, R.id.three_top, "field 'three_top'", TextView.class);
    target.four_top = Utils.findRequiredViewAsType(source, R.id.four_top, "field 'four_top'", TextView.class);
    target.five_top = Utils.findRequiredViewAsType(source, R.id.five_top, "field 'five_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_myshop, "field 'tvMyShop' and method 'onViewClicked'");
    target.tvMyShop = Utils.castView(view, R.id.tv_myshop, "field 'tvMyShop'", TextView.class);
    tvMyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.ke = Utils.findRequiredViewAsType(source, R.id.ke, "field 'ke'", TextView.class);
    target.txt_zxhNum = Utils.findRequiredViewAsType(source, R.id.txt_zxhNum, "field 'txt_zxhNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Rlzxh, "field 'Rlzxh' and method 'onViewClicked'");
    // Rlzxh is cast to RelativeLayout and ll_eliminate below to LinearLayout, so the layout must
    // declare a matching container type for those ids or castView fails.
    target.Rlzxh = Utils.castView(view, R.id.Rlzxh, "field 'Rlzxh'", RelativeLayout.class);
    RlzxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.level = Utils.findRequiredViewAsType(source, R.id.person_level, "field 'level'", ImageView.class);
    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txtLogin'", TextView.class);
    target.txtRes = Utils.findRequiredViewAsType(source, R.id.txt_res, "field 'txtRes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_eliminate, "field 'll_eliminate' and method 'onViewClicked'");
    target.ll_eliminate = Utils.castView(view, R.id.ll_eliminate, "field 'll_eliminate'", LinearLayout.class);
    llEliminateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_jyjjNum = Utils.findRequiredViewAsType(source, R.id.txt_jyjjNum, "field 'txt_jyjjNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lianxikefu, "field 'lianxikefu' and method 'onViewClicked'");
    target.lianxikefu = Utils.castView(view, R.id.lianxikefu, "field 'lianxikefu'", TextView.class);
    lianxikefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on views are bound only for clicks: the fragment gets no field, so this class's
    // View field is the only reference kept, and it exists for unbind.
    view = Utils.findRequiredView(source, R.id.order_five, "method 'onViewClicked'");
    orderFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_one, "method 'onViewClicked'");
    orderOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_three, "method 'onViewClicked'");
    orderThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_two, "method 'onViewClicked'");
    orderTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_four, "method 'onViewClicked'");
    orderFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yue, "method 'onViewClicked'");
    yueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifenshop, "method 'onViewClicked'");
    jifenshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoyimingxi, "method 'onViewClicked'");
    jiaoyimingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifenmingxi, "method 'onViewClicked'");
    jifenmingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids yhjView, shcView, zjView and gzhView share their names with fields of this class,
    // but the ids are resource constants and the fields are this binding's own view references.
    view = Utils.findRequiredView(source, R.id.yhjView, "method 'onViewClicked'");
    yhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fanLi, "method 'onViewClicked'");
    txtFanLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousuguanli, "method 'onViewClicked'");
    tousuguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shcView, "method 'onViewClicked'");
    shcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_zhanghuguanli, "method 'onViewClicked'");
    personZhanghuguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fapiao, "method 'onViewClicked'");
    fapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zjView, "method 'onViewClicked'");
    zjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gzhView, "method 'onViewClicked'");
    gzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: reads target first, rejects a repeated call, then clears the
   * fragment's fields and detaches listeners.
   */
  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on the View fields, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so a repeated call is rejected even if a later step
    // throws.
    this.target = null;

    // Only fields the constructor assigned are nulled; the click-only views were never stored in
    // the fragment.
    target.yueText = null;
    target.jifenmingxis = null;
    target.jifenmingxiss = null;
    target.loadView = null;
    target.refreshLayout = null;
    target.personIcon = null;
    target.personName = null;
    target.followShangpin = null;
    target.followDianpu = null;
    target.txtTuiJianMen = null;
    target.zuji = null;
    target.shoucanga = null;
    target.guanzhu = null;
    target.youhui = null;
    target.one_top = null;
    target.two_top = null;
    target.three_top = null;
    target.four_top = null;
    target.five_top = null;
    target.tvMyShop = null;
    target.code = null;
    target.adress = null;
    target.ke = null;
    target.txt_zxhNum = null;
    target.Rlzxh = null;
    target.level = null;
    target.txtLogin = null;
    target.txtRes = null;
    target.ll_eliminate = null;
    target.txt_jyjjNum = null;
    target.lianxikefu = null;

    // Removing each listener drops the anonymous listener, which captures the fragment, so the
    // views no longer keep the fragment reachable.
    jifenmingxissView.setOnClickListener(null);
    jifenmingxissView = null;
    followShangpinView.setOnClickListener(null);
    followShangpinView = null;
    followDianpuView.setOnClickListener(null);
    followDianpuView = null;
    txtTuiJianMenView.setOnClickListener(null);
    txtTuiJianMenView = null;
    tvMyShopView.setOnClickListener(null);
    tvMyShopView = null;
    RlzxhView.setOnClickListener(null);
    RlzxhView = null;
    llEliminateView.setOnClickListener(null);
    llEliminateView = null;
    lianxikefuView.setOnClickListener(null);
    lianxikefuView = null;
    orderFiveView.setOnClickListener(null);
    orderFiveView = null;
    orderOneView.setOnClickListener(null);
    orderOneView = null;
    orderThreeView.setOnClickListener(null);
    orderThreeView = null;
    orderTwoView.setOnClickListener(null);
    orderTwoView = null;
    orderFourView.setOnClickListener(null);
    orderFourView = null;
    yueView.setOnClickListener(null);
    yueView = null;
    jifenshopView.setOnClickListener(null);
    jifenshopView = null;
    jiaoyimingxiView.setOnClickListener(null);
    jiaoyimingxiView = null;
    jifenmingxiView.setOnClickListener(null);
    jifenmingxiView = null;
    yhjView.setOnClickListener(null);
    yhjView = null;
    txtFanLiView.setOnClickListener(null);
    txtFanLiView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    tousuguanliView.setOnClickListener(null);
    tousuguanliView = null;
    shcView.setOnClickListener(null);
    shcView = null;
    personZhanghuguanliView.setOnClickListener(null);
    personZhanghuguanliView = null;
    fapiaoView.setOnClickListener(null);
    fapiaoView = null;
    zjView.setOnClickListener(null);
    zjView = null;
    gzhView.setOnClickListener(null);
    gzhView = null;
  }
}
