/*
 * Screen for entering and confirming a new login password for the mobile number passed to start.
 * On the submit tap it checks both fields locally, shows a progress dialog and sends a reset
 * request through UpdatePasPresenter, acting as the view itself. The view callbacks close the
 * dialog and then either show the error, or show success, post a password-changed event on the
 * event bus and finish.
 */
package com.altenix.mall.app.ui.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.altenix.mall.R;
import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.ValidateUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 修改登录密码
 **/
public class UpdatePasswordActivity extends BaseActivity implements UpdatePasView {
    public static final String TAG = UpdatePasswordActivity.class.getSimpleName();
    @BindView(R.id.onepass)
    EditText onepass;
    @BindView(R.id.twopass)
    EditText twopass;
    String mobile;
    String phoneCode;
    /**
     * The extras are keyed by TAG and TAG plus "1"; onInitView reads the same two keys, so both
     * places must change together.
     */
    public static void start(Context context, String mobile, String phoneCode) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra(TAG, mobile);
        intent.putExtra(TAG+"1", phoneCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle(getString(R.string.xiugaimima_));
        showBack();
        mobile = getIntent().getStringExtra(TAG);
        phoneCode = getIntent().getStringExtra(TAG+"1");
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }


    @OnClick(R.id.update_ok)
    public void onViewClicked() {
        updateLoginPass();
    }

    /**
     * 修改登录密码
     */
    private void updateLoginPass() {
        String password = onepass.getText().toString();
        String c_password = twopass.getText().toString();

        if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.shurupassword));
            return;
        }
        // Length is checked before ValidateUtil, so a five-character entry such as abc12 stops
        // here without reaching checkPassWord; only a result of exactly 2 from it passes.
        if (password.length()<6||password.length()>20) {
            showError("密码不符合要求，请输入密码6到20字母,数字或特殊符号(!@#$%&.)组合");
            return;
        }else if(ValidateUtil.checkPassWord(password)!=2){
            showError("密码不符合要求，请输入密码6到20字母,数字或特殊符号(!@#$%&.)组合");
            return;
        }

        if (TextUtils.isEmpty(c_password)) {
            showError(getString(R.string.querenmima));
            return;
        }
        if (!password.equals(c_password)) {
            showError(getString(R.string.mimabuyi));
            return;
        }
        // The dialog opened here is closed by whichever view callback the presenter ends up
        // calling.
        dialogOn();
        UpdatePasPresenter updatePasPresenter = new UpdatePasPresenter(this,this,new UpdatePasLogic());
        updatePasPresenter.resetPsd(mobile, password,phoneCode);

    }

    @Override
    public void showErrorWithStatus(String message) {
        dialogOff();
        showError(message);
    }

    @Override
    public void updatePsd(CommonModel t) {
        dialogOff();
        showSuccess("修改成功");
        // Posted before finish so listeners hear of the change as this screen closes.
        EventBusManager.post(EventType.changPSD);
        finish();
    }
}
