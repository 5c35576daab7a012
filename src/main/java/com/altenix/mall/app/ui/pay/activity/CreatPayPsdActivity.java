/*
 * Sets or changes the payment password from three text fields, choosing the request by from and by
 * whether the stored user already has a password. from 0 saves a first password along with the
 * verification code passed to start. from 1 updates it after phone verification. from 2, when a
 * password exists, also requires the old one. On savePmentPwd the activity stores the has-password
 * flag, posts SETPAYPSD and finishes.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.altenix.mall.R;
import com.altenix.mall.app.ui.pay.contarct.CreatPayPsdContarct;
import com.altenix.mall.app.ui.pay.model.CreatPayPsdLogic;
import com.altenix.mall.app.ui.pay.presenter.CreatPayPsdImp;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

public class CreatPayPsdActivity extends BaseActivity<CreatPayPsdLogic,CreatPayPsdImp> implements
    CreatPayPsdContarct.View {

  public static final String TAG = CreatPayPsdActivity.class.getSimpleName();
  int from;
  String code;

  EditText shezhiZhifuYuan;
  EditText shezhiZhifuXin;
  EditText shezhiZhifuXintwo;

  public static void start(Context mContext,int from,String code){
    Intent intent = new Intent(mContext,CreatPayPsdActivity.class);
    intent.putExtra(TAG,from);
    intent.putExtra("code",code);
    mContext.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_creat_pay_psd;
  }

  @Override protected BaseView getView() {
    return this;
  }

  @Override protected void onInitView(Bundle savedInstanceState) {
    // from defaults to -1 when the extra is absent. With -1, no branch of toNext sends a request.
    from = getIntent().getIntExtra(TAG,-1);
    initTitle(getString(R.string.setting_zhifumima));
    showBack();
    showLogo();
    code = getIntent().getStringExtra("code");
    //未设置支付密码或通过验证码设置时不需要原密码
    if(!SharedPreferenceUtils.getUser().isPay() || from==0 || from==1){
      shezhiZhifuYuan.setVisibility(View.GONE);
    }
  }

  public void onViewClicked() {
    toNext();
  }

  @Override protected void onEvent() {
  }

  private void toNext(){
    String pwdYuan = shezhiZhifuYuan.getText().toString();
    String pwdXin = shezhiZhifuXin.getText().toString();
    String pwdXintwo = shezhiZhifuXintwo.getText().toString();
    // The old-password checks apply only in the same case that later calls updatePaymentOldPwd.
    // For from 0 or 1 the hidden first field is ignored.
    if(SharedPreferenceUtils.getUser().isPay()&&from==2) {//已经设置过密码
      if(TextUtils.isEmpty(pwdYuan)){
        showError("请输入原支付密码");
        return;
      }
      if(pwdYuan.length()!=6){
        showError("请输入6位数字的原支付密码");
        return;
      }
    }
    if(TextUtils.isEmpty(pwdXin)){
      showError("请输入新支付密码");
      return;
    }
    if(pwdXin.length()!=6){
      showError("请输入6位数字的新支付密码");
      return;
    }
    if(TextUtils.isEmpty(pwdXintwo)){
      showError("请再次输入新支付密码");
      return;
    }
    boolean isOK = pwdXin.equals(pwdXintwo);
    // On a mismatch both new fields are cleared and focus returns to the first, so the user
    // re-enters both.
    if(!isOK){
      showError("两次输入支付密码不一致,请重新输入");
      shezhiZhifuXintwo.setText("");
      shezhiZhifuXin.setText("");
      shezhiZhifuXin.requestFocus();
      return;
    }
    // The first field's text is passed as the old password here. from 0 sends the code received
    // from start, and from 1 sends only the new password.
    if(SharedPreferenceUtils.getUser().isPay()&&from==2){
      mPresenter.updatePaymentOldPwd(pwdYuan,pwdXin);
    }else{
      if(from==0) {//首次设置支付密码
        mPresenter.savePmentPwd(pwdXin, code);
      }else if(from==1){//验证手机号后修改支付密码
        mPresenter.updatePayPwdByPhoneAndEmail(pwdXin);
      }
    }

  }

  @Override
  public void showErrorWithStatus(String msg) {
    showError(msg);
  }

  @Override
  public void savePmentPwd() {
    showSuccess("设置成功!");
    // The flag is stored before SETPAYPSD is posted. ForgetPayPsdActivity finishes when it
    // receives that event.
    SharedPreferenceUtils.setIsPay(true);
    EventBusManager.post(EventType.SETPAYPSD);
    finish();
  }

}
