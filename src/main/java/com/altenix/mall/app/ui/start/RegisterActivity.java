/*
 * Runs member sign-up. It checks the form locally, then asks the register presenter to submit it.
 * On success it logs in at once, through a separate LoginPresenter, with the same phone number and
 * password. The progress dialog opened before submission is closed by either the error callback or
 * the login callback. Asking for an SMS code goes through a CodePresenter. A successful send swaps
 * the code button for a countdown, which puts the button back when it completes.
 */
package com.altenix.mall.app.ui.start;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.altenix.mall.R;
import com.altenix.mall.app.CommonModel;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.code.CodeLogic;
import com.altenix.mall.app.ui.code.CodePresenter;
import com.altenix.mall.app.ui.code.CodeView;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.login.model.LoginLogic;
import com.altenix.mall.app.ui.login.presenter.LoginPresenter;
import com.altenix.mall.app.ui.login.view.LoginView;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.Anticlockwise;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.utils.ValidateUtil;

/**
 * Implements three view interfaces, so the register, login and code presenters can all report back
 * to this one screen.
 */
public class RegisterActivity extends BaseActivity<RegisterLogic, RegisterImp> implements RegisterContract.View,LoginView, CodeView {

    EditText regEmailEd;
    EditText regPhoneEd;
    EditText retrtwoHintYzm;
    TextView retrtwoHuoqu;
    Anticlockwise chronometer;
    EditText regPwdEd;
    EditText regPwdtwoEd;
    EditText edYaoQing;
    CheckBox regChecbox;
    CheckBox checkboxPasswordTwo;
    CheckBox checkboxPassword;
    RelativeLayout topBar;
    /**
     * account and pwd are written in register() and read again in register(CommonModel). The login
     * therefore uses exactly the values that were just submitted.
     */
    String account;
    String pwd;
    String code;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.logTab)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
        topBar.setBackgroundResource(R.color.logTab);
        initTitle("会员注册");
        // The title and back arrow are switched to white so they show on the logTab-coloured bar.
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        showBack();
        mIvLeft1.setImageResource(R.drawable.white_left_back);
        checkboxPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //选中为明文显示，否则为密文显示
            regPwdEd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

        });
        checkboxPasswordTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //选中为明文显示，否则为密文显示
            regPwdtwoEd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        });

    }

    @Override
    protected void onEvent() {

    }

    /**
     * Handles clicks on the submit button, the code button and the agreement link, all wired by
     * RegisterActivity_ViewBinding. Any other id matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_ok:
                register();
                break;
            case R.id.retrtwo_huoqu:
                getPhoneCode();
                break;
            case R.id.xieyi:
                goToWeb();
                break;
        }
    }

    private void goToWeb() {

        WebViewActivity.start(mContext, BaseApi.PRIVACY);
    }

    /**
     * The checks run in order and stop at the first failure with a message, so only a fully valid
     * form reaches the network. The phone must be non-empty, start with "1" and be 11 characters
     * long: 13812345678 passes, 23812345678 fails. Then the code must be non-empty, both passwords
     * non-empty, the password accepted by ValidateUtil, both passwords equal, and the agreement
     * ticked.
     */
    private void register() {
        account = regPhoneEd.getText().toString();
        pwd = regPwdEd.getText().toString();
        String regPwdtwoEdStr = regPwdtwoEd.getText().toString();
        String regEmailEdStr = regEmailEd.getText().toString();
        String retrtwoHintYzmStr = retrtwoHintYzm.getText().toString();
        String edYaoQingStr = edYaoQing.getText().toString() == null ? "" : edYaoQing.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showError("请输入手机号");
            return;
        } else if (!account.startsWith("1") || account.length() != 11) {
            showError("手机号不正确");
            return;
        }
        if (TextUtils.isEmpty(retrtwoHintYzmStr)) {
            showError("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showError("请输入密码!");
            return;
        }
        if (TextUtils.isEmpty(regPwdtwoEdStr)) {
            showError("请再次输入密码!");
            return;
        }
        // Only a result of exactly 2 from checkPassWord lets the form continue.
        if (ValidateUtil.checkPassWord(pwd) != 2) {
            showError("密码不符合要求，请输入密码6到20字母,数字或特殊符号(!@#$%&.)组合");
            return;
        } else if (!pwd.equals(regPwdtwoEdStr)) {
            showError("两次密码不一致");
            regPwdEd.setText("");
            regPwdtwoEd.setText("");
            regPwdEd.requestFocus();
            return;
        }
        if (!regChecbox.isChecked()) {
            showError(getString(R.string.yueduxieyi));
            return;
        }
        // The dialog opens only after every check has passed. showErrorWithStatus or Login closes
        // it later.
        dialogOn();

        // An empty email is sent as "". The invite code is sent as typed, so it may also be empty.
        mPresenter.register(TextUtils.isEmpty(regEmailEdStr) ? "" : regEmailEdStr, account, pwd, retrtwoHintYzmStr, edYaoQingStr);

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String msg) {
        dialogOff();
        showError(msg);
    }

    @Override
    public void register(CommonModel model) {
        // Logs in with the saved client id, or "" when none is stored. The dialog is not closed
        // here.
        new LoginPresenter(this, this, new LoginLogic()).Login(account, pwd, SharedPreferenceUtils.getStringData(SPConstant.clientid,""));
    }

    private void getPhoneCode() {
        // Only the length is checked here, so any 11-character input is sent. The leading "1" is
        // checked only on submit.
        String account = regPhoneEd.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showError("请输入手机号");
            return;
        } else if (account.length() != 11) {
            showError("请输入11位手机号");
            return;
        }
        new CodePresenter(this, this, new CodeLogic()).getMsgCode(account,"2");
    }

    @Override
    public void Login(UserModel model) {
        dialogOff();
        showSuccess("登录成功");
        EventBusManager.post(EventType.showHome);
        finish();
    }

    @Override
    public void getMsdCode(String msg) {
        showSuccess("发送成功");

        // Each successful send re-initialises and restarts the countdown. The code button stays
        // hidden until the completion listener shows it again with resend text.
        chronometer.initTime(1L, 0L);
        chronometer.reStart();
        chronometer.setVisibility(View.VISIBLE);
        retrtwoHuoqu.setVisibility(View.GONE);
        chronometer.setOnTimeCompleteListener(() -> {
            retrtwoHuoqu.setVisibility(View.VISIBLE);
            chronometer.setVisibility(View.GONE);
            retrtwoHuoqu.setText("重新发送");
        });
    }
    @Override
    protected void onEventBusListener(EventAction action) {
        super.onEventBusListener(action);
        if (action.type== EventType.STARTACTIVITY){
            finish();
        }
    }
}
