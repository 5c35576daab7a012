/*
 * Second step of password recovery, driven by onViewClicked. One button asks CodePresenter for an
 * SMS code, another asks CheckPhonePresenter to verify the typed code, and a third opens the
 * support page. The presenters answer through getMsdCode, checkPhone or showErrorWithStatus, and a
 * changPSD event from the event bus closes the screen.
 */
package com.altenix.mall.app.ui.start;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.Utils;
import com.altenix.mall.app.ui.checkphone.CheckPhonePresenter;
import com.altenix.mall.app.ui.checkphone.CheckPhoneView;
import com.altenix.mall.app.ui.checkphone.ChedkPhoneLogic;
import com.altenix.mall.app.ui.code.CodeLogic;
import com.altenix.mall.app.ui.code.CodePresenter;
import com.altenix.mall.app.ui.code.CodeView;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.Anticlockwise;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventType;

/**
 * 找回密码: step 2. Sends the SMS code to the phone of the TAG extra, checks it with
 * buyer/validation_phone and goes on to UpdatePasswordActivity; closes once the password is changed.
 */
public class ForgetPsdTwoActivity extends BaseActivity implements CodeView, CheckPhoneView {
    public static final String TAG = ForgetPsdTwoActivity.class.getSimpleName();
    EditText retrtwoHintYzm;
    TextView retrtwoTishi;
    TextView retrtwoHuoqu;
    Anticlockwise chronometer;
    Button retrtwoOk;
    /**
     * Phone number from the TAG extra. It is used for the hint, the code request, the check and
     * the next screen.
     */
    String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_psd_two;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("找回密码");
        showBack();
        mobile = getIntent().getStringExtra(TAG);
        retrtwoTishi.setText("验证码将发送至" + Utils.getDisplayPhone(mobile));
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retrtwo_huoqu:
                // Builds a fresh presenter on every tap, so no presenter is kept between requests.
                new CodePresenter(this, this, new CodeLogic()).getMsgCode(mobile, "3");
                break;
            case R.id.retrtwo_ok:
                // The loading dialog stays up until checkPhone or showErrorWithStatus calls
                // dialogOff.
                dialogOn();
                // The code is trimmed here and again in checkPhone, so both read the same text if
                // the field has not changed in between.
                new CheckPhonePresenter(this, this, new ChedkPhoneLogic()).checkPhone(mobile, retrtwoHintYzm.getText().toString().trim(), "change_pwd");
                break;
            case R.id.retrtwo_kefu:
                WebViewActivity.start(mContext, BaseApi.lianxi);
                break;
        }
    }

    @Override
    public void getMsdCode(String code) {
        showSuccess("发送成功");
        // One minute: initTime(1, 0) sets 60 seconds, shown as 01:00, and reStart counts down from
        // there.
        chronometer.initTime(1, 0);
        chronometer.reStart();
        chronometer.setVisibility(View.VISIBLE);
        retrtwoHuoqu.setVisibility(View.GONE);
        // When the count reaches zero, the send link comes back relabelled for a resend and the
        // timer is hidden.
        chronometer.setOnTimeCompleteListener(() -> {
            retrtwoHuoqu.setVisibility(View.VISIBLE);
            chronometer.setVisibility(View.GONE);
            retrtwoHuoqu.setText("重新发送");
        });
    }

    @Override
    public void checkPhone(CommonModel t) {
        dialogOff();
        // Passes the phone and the verified code on, and keeps this screen open so a later
        // changPSD event can close it.
        UpdatePasswordActivity.start(mContext, mobile, retrtwoHintYzm.getText().toString().trim());
    }

    @Override
    public void showErrorWithStatus(String msg) {
        dialogOff();
        showError(msg);
    }

    @Override
    protected void onEventBusListener(EventAction action) {
        super.onEventBusListener(action);
        if (action.type == EventType.changPSD) {
            finish();
        }
    }
}
