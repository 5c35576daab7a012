/*
 * Shows the amount passed to start and, when a logged-in user who has a payment password taps pay,
 * opens a password dialog; a user without one is sent to ForgetPayPsdActivity instead. The entered
 * password goes to the presenter's getPwSalt. The getPwSalt(String, String) callback hashes the
 * password with the salt and calls payMent or pointPay, depending on from. Either success callback
 * opens PaySucessActivity and closes this screen. The screen also closes on the lookOrder,
 * showHome and paySucess events.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.altenix.mall.R;
import com.altenix.mall.app.ui.pay.contarct.CashierContarct;
import com.altenix.mall.app.ui.pay.model.CashierLogic;
import com.altenix.mall.app.ui.pay.presenter.CashierImp;
import com.altenix.mall.app.ui.pay.view.DialogWidget;
import com.altenix.mall.app.ui.pay.view.PayPsdView;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.ManifestUtil;
import com.altenix.mall.framework.utils.Md5Util;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

/**
 * 收银台
 */

public class CashierActivity extends BaseActivity<CashierLogic, CashierImp>implements CashierContarct
    .View{
  public static String TAG = CashierActivity.class.getSimpleName();
  TextView syPrice;

  private String money;
  private String orderId;
  private int payTpe;
  private int from ;//1 走普通支付，其余走积分支付；2 时使用积分订单号
  private DialogWidget    mDialogWidget;

  @Override protected int getLayoutId() {
    return R.layout.activity_cashier;
  }

  @Override protected BaseView getView() {
    return this;
  }

  /**
   * Extras are keyed by TAG plus a suffix: TAG for money, TAG+1 for payTpe, TAG+2 for orderId,
   * TAG+3 for pointOrderId and TAG+4 for from. onInitView must read the same keys.
   */
  public static void start(Context mContext,int from,int payTpe,String money,String orderId,String pointOrderId){
    Intent intent = new Intent(mContext,CashierActivity.class);
    intent.putExtra(TAG,money);
    intent.putExtra(TAG+4,from);
    intent.putExtra(TAG+1,payTpe);
    intent.putExtra(TAG+2,orderId);
    intent.putExtra(TAG+3,pointOrderId);
    mContext.startActivity(intent);
  }

  @Override protected void onInitView(Bundle savedInstanceState) {
    ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .init();
    Intent intent = getIntent();
    from = intent.getIntExtra(TAG+4,0);
    money = intent.getStringExtra(TAG);
    payTpe = intent.getIntExtra(TAG+1,0);
    // When from is 2, the point order id becomes orderId. Any other value, including the default 0
    // when the extra is absent, uses the normal order id.
    if(from==2){
      orderId = intent.getStringExtra(TAG+3);
    }else {
      orderId = intent.getStringExtra(TAG+2);
    }
    initTitle("收银台");
    showBack();
    showLogo();
    syPrice.setText("¥"+money);
  }
  public void onViewClicked() {
    // A tap does nothing while the user is not logged in.
    if(SharedPreferenceUtils.isLogin()){
      if(SharedPreferenceUtils.getUser().isPay()){
        mDialogWidget = new DialogWidget(mContext, getDecorViewDialog());
        mDialogWidget.show();
      }else{
        showError("未设置支付密码");
        startActivity(new Intent(this, ForgetPayPsdActivity.class));
      }
    }
  }

  private View getDecorViewDialog() {
    return PayPsdView.getInstance(mContext, new PayPsdView.OnPayListener() {
      @Override
      public void onSurePay(String password) {
         mPresenter.getPwSalt(password);
         // mDialogWidget is nulled after each dismiss, so the next tap builds a fresh dialog.
         mDialogWidget.dismiss();
         mDialogWidget = null;
      }
      @Override
      public void Back() {
        mDialogWidget.dismiss();
        mDialogWidget = null;
      }

      @Override
      public void WangJiMiMa() {
        startActivity(new Intent(mContext,ForgetPayPsdActivity.class));
      }

      @Override
      public void onCancelPay() {
        mDialogWidget.dismiss();
        mDialogWidget = null;
      }

    }).getView();
  }

  @Override protected void onEvent() {

  }

  @Override
  public void showErrorWithStatus(String msg) {
    showError(msg);
  }

  @Override
  public void getPwSalt(String pwSalt,String pwStr) {
    // The value sent is md5(password + md5(salt)). For example, with password p and salt s, the
    // presenter receives md5(p + md5(s)) rather than p.
    String pwMD5 = Md5Util.md5(pwStr+Md5Util.md5(pwSalt));
    String ver = ManifestUtil.getVersionName(mContext);
    // Only from == 1 takes the normal payment path with the user id, order id and app version.
    // Every other value, including 2, pays with points using the fixed type "3".
    if(from==1) {
      mPresenter.payMent("",payTpe+"", SharedPreferenceUtils.getUserId(), orderId,
              pwMD5,
              "mobile_payfinsh",
              ver
      );
    }else {
      mPresenter.pointPay(pwMD5, "3", orderId, "integralPayfinsh");
    }
  }

  @Override
  public void pointPay() {
    // Both success paths forward the same money, payTpe and from to the result screen.
    PaySucessActivity.start(mContext, money,payTpe,from);
    finish();
  }

  @Override
  public void payMent() {
    PaySucessActivity.start(mContext, money,payTpe,from);
    finish();
  }

  @Override
  protected void onEventBusListener(EventAction event) {
    super.onEventBusListener(event);
    if(event.type == EventType.lookOrder ||
            event.type == EventType.showHome||
            event.type==EventType.paySucess){
      finish();
    }
  }
}
