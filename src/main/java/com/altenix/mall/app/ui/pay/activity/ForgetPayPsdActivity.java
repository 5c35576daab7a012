/*
 * Verifies the user's phone by SMS code before the payment password is created or changed. Tapping
 * the phone row opens a dialog whose send link requests a code and starts a 60-second countdown.
 * Confirming checks the typed code with the server. On success, CreatPayPsdActivity opens with
 * from 1 if a password exists, or 0 if not, and the code is passed along. The screen closes when
 * SETPAYPSD is posted, and its shared timer is cancelled in onDestroy.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.ui.Utils;
import com.altenix.mall.app.ui.checkphone.CheckPhonePresenter;
import com.altenix.mall.app.ui.checkphone.CheckPhoneView;
import com.altenix.mall.app.ui.checkphone.ChedkPhoneLogic;
import com.altenix.mall.app.ui.code.CodeLogic;
import com.altenix.mall.app.ui.code.CodePresenter;
import com.altenix.mall.app.ui.code.CodeView;
import com.altenix.mall.app.ui.pay.view.CustomDialog;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPayPsdActivity extends BaseActivity
    implements CustomDialog.ClickListenerInterface,CodeView,CheckPhoneView {

  public static String TAG = ForgetPayPsdActivity.class.getSimpleName();
  TextView wangjiTishi;
  TextView tvPhone;

  @Override protected int getLayoutId() {
    return R.layout.activity_forget_pay_psd;
  }

  @Override protected BaseView getView() {
    // Returns null. The code and phone checks run through presenters created on demand in
    // sendPhone and checkPhone, with this activity as their view.
    return null;
  }

  @Override protected void onInitView(Bundle savedInstanceState) {
    if(!SharedPreferenceUtils.getUser().isPay()){//未设置支付密码
      wangjiTishi.setText(R.string.chuangjian_zhifu_tishi);
      initTitle(getString(R.string.chuanjian_zhifu));
      tvPhone.setText(R.string.chuanjian_zhifu_phone);
    }else{
      initTitle(getString(R.string.xiugai_zhifu_mima));
    }
    showBack();
    showLogo();
  }
  public void onViewClicked() {
    // getMobile must not return null here. An empty mobile shows an error instead of the dialog.
    if(SharedPreferenceUtils.getUser().getMobile().isEmpty()){
      showError("未设置手机号");
    }else{
      initPhoneDialog();
    }
  }

  /**
   * This is countdown state shared between countDown and its TimerTask. timerPhone is one Timer
   * for the whole activity, and each countdown schedules a new task on it.
   */
  private int timePhone = 60;
  private Timer timerPhone = new Timer();
  private EditText phoneText;
  private TextView txPhoneYzm;
  private TimerTask taskPhone;
  private void initPhoneDialog() {
    CustomDialog dialog = new CustomDialog(this,"验证手机号","确定","取消",this);
    //自定义的布局文件
    View inflate = getLayoutInflater().inflate(R.layout.layout_dialog_phone,null);
    TextView tishi = inflate.findViewById(R.id.tishi);
    if(!SharedPreferenceUtils.getUser().getMobile().isEmpty()){
      tishi.setText(getString(R.string.shurushoujiweihao)+ Utils.getDisplayPhone(SharedPreferenceUtils.getUser().getMobile())+"接收的验证码");
    }
    phoneText = inflate.findViewById(R.id.phone_pwd_dialog_ed);
    txPhoneYzm = inflate.findViewById(R.id.phone_pwd_yzm);
    txPhoneYzm.setOnClickListener(v -> {
      sendPhone();
    });
    // Dismissing the dialog cancels the running countdown task but keeps timerPhone alive for the
    // next one.
    dialog.setOnDismissListener(dialog1 -> {
      if(taskPhone!=null){
        taskPhone.cancel();
      }
    });
    dialog.addView(inflate);
    dialog.show();
  }

  private void sendPhone(){
    String phone = SharedPreferenceUtils.getUser().getMobile();
    // A leading plus sign is stripped, so "+12345" is sent as "12345". substring(0,1) requires a
    // non-empty number.
    if(phone.substring(0,1).equals("+")) {
      phone = phone.substring(1, phone.length());
    }
    new CodePresenter(this,this,new CodeLogic()).getMsgCode(phone,"5");
  }

  @Override
  public void showErrorWithStatus(String msg) {
    showError(msg);
  }

  @Override
  public void getMsdCode(String mobile) {
    countDown();
  }

  private void countDown() {
    txPhoneYzm.setEnabled(false);
    taskPhone = new TimerTask() {
      @Override
      public void run() {
        // The task fires on the Timer thread, so label changes are posted to the UI thread.
        runOnUiThread(() -> {
          // The task runs every second, starting at once. The label shows 60, 59 … 1, and on the
          // 61st run, with timePhone at 0, it re-enables the link and cancels itself.
          if (timePhone <= 0) {
            txPhoneYzm.setEnabled(true);
            txPhoneYzm.setText(getString(R.string.huoquyanzhengma));
            taskPhone.cancel();

          } else {
            txPhoneYzm.setEnabled(false);
            txPhoneYzm.setText(getString(R.string.chongxinhuoqu) + timePhone + "(s)");
          }
          timePhone--;
        });
      }
    };
    // The counter is reset before scheduling, so a new request after a finished countdown starts
    // again from 60.
    timePhone = 60;
    timerPhone.schedule(taskPhone, 0, 1000);
  }

  @Override
  public void checkPhone(CommonModel mCommonModel) {
    // Uses SharedPreferenceUtils.isPay() to choose from: 1 when a password exists, 0 otherwise.
    // The typed code travels as the code extra.
    if(SharedPreferenceUtils.isPay()){
      CreatPayPsdActivity.start(mContext,1,phoneText.getText().toString());
    }else{
      CreatPayPsdActivity.start(mContext,0,phoneText.getText().toString());
    }
  }

  @Override public void doConfirm() {
    // An empty code is rejected locally before any request is made.
    if(TextUtils.isEmpty(phoneText.getText().toString())){
      showError("请输入验证码");
      return;
    }
    checkPhone(phoneText.getText().toString());
  }

  @Override public void doCancel() {

  }

  private void checkPhone(String code){
    String phone = SharedPreferenceUtils.getUser().getMobile();
    if(phone.substring(0,1).equals("+")) {
      phone = phone.substring(1, phone.length());
    }
    // The plus sign is stripped here in the same way as in sendPhone, so both requests send the
    // same number form.
    new CheckPhonePresenter(this,this,new ChedkPhoneLogic()).checkPhone(phone,code,"change_paypwd");
  }

  @Override protected void onEvent() {

  }

  @Override
  protected void onEventBusListener(EventAction event) {
    super.onEventBusListener(event);
    if(event.type==EventType.SETPAYPSD){
      finish();
    }
  }

  @Override protected void onDestroy() {
    // Cancelling the Timer stops any pending countdown task, so it cannot update views after the
    // activity is destroyed.
    timerPhone.cancel();
    super.onDestroy();
  }
}
