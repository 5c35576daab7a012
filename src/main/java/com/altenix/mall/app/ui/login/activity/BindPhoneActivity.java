/*
 * Binds a phone number to the account described by the WXAccessBean passed in the Intent, then
 * signs the user in. start() puts the bean under TAG, and onInitView reads it back. The send-code
 * button validates the number and asks CodePresenter for an SMS code, with this activity as its
 * CodeView; getMsdCode then swaps the button for a countdown. The confirm button posts the code,
 * the phone and the bean's token, unionid and openid to LoginApi.bindPhone. On success it saves
 * the session, posts showHome and closes the screen.
 */
package com.altenix.mall.app.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altenix.mall.R;
import com.altenix.mall.app.api.LoginApi;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.ui.code.CodeLogic;
import com.altenix.mall.app.ui.code.CodePresenter;
import com.altenix.mall.app.ui.code.CodeView;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.login.bean.WXAccessBean;
import com.altenix.mall.framework.Anticlockwise;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.response.HttpResponse1;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity implements CodeView {

    /**
     * Serves as the Intent extra key, so start() and onInitView must agree on it; its value is the
     * simple class name.
     */
    public static String TAG = BindPhoneActivity.class.getSimpleName();


    @BindView(R.id.reg_phone_ed)
    EditText regPhoneEd;
    @BindView(R.id.retrtwo_hint_yzm)
    EditText retrtwoHintYzm;
    @BindView(R.id.retrtwo_huoqu)
    TextView retrtwoHuoqu;
    @BindView(R.id.chronometer)
    Anticlockwise chronometer;


    /**
     * bindPhone reads its access token, unionid and openid, so the Intent has to carry the bean.
     */
    WXAccessBean wxAccessBean;

    /**
     * 跳转类
     */
    public static void start(Context context,WXAccessBean wxAccessBean) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(TAG,wxAccessBean);
        context.startActivity(intent);
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("绑定手机号");
        showBack();
        wxAccessBean= (WXAccessBean) getIntent().getSerializableExtra(TAG);
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }



    @OnClick({R.id.retrtwo_huoqu,R.id.reg_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retrtwo_huoqu:
                getPhoneCode();
                break;
            case R.id.reg_ok:
                bindPhone();
                break;
        }
    }
    /**
     * CheckResult is suppressed because the Subscription returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void bindPhone(){
        String phone = regPhoneEd.getText().toString().trim();
        // Unlike the phone number, the code is sent untrimmed.
        String code = retrtwoHintYzm.getText().toString();


        HttpUtils.getInstance(mContext).getRetofitClinet().builder(LoginApi.class).
                bindPhone(ParamsMapUtils.bindPhone(code,phone,wxAccessBean.getAccess_token(),wxAccessBean.getUnionid(),wxAccessBean.getOpenid())).
                compose(observable -> observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())).
                subscribe(new Subscriber<HttpResponse1>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse1 httpResponse) {
                        Gson gson = new Gson();
                        if(httpResponse.isStatus()){
                            // Round-trips getData() through JSON to turn whatever object it
                            // returns into a UserModel.
                            UserModel userModel = gson.fromJson(gson.toJson(httpResponse.getData()),UserModel.class);
                            SharedPreferenceUtils.setBooleanData(SPConstant.ISLOGIN, true);
                            SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, httpResponse.getToken());
                            // Concatenating with "" stores the id as a string, e.g. id 42 becomes
                            // "42".
                            SharedPreferenceUtils.setStringData(SPConstant.USERID, userModel.getId() + "");
                            SharedPreferenceUtils.setStringData(SPConstant.USER, new Gson().toJson(userModel));
                            showSuccess("登录成功");
                            EventBusManager.post(EventType.showHome);
                            finish();
                        }else {
                            // A false status keeps the screen open and shows the server's message.
                            showErrorWithStatus(httpResponse.getMessage());
                        }
                    }
                });
    }

    private void getPhoneCode() {
        String phoneNumber = regPhoneEd.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showError("请输入手机号");
            return;
        }
        // Only the length is checked, so any 11 characters pass, e.g. "1380013800a".
        if (phoneNumber.length() != 11) {
            showError("请输入11位手机号");
            return;
        }

        // Creates a fresh presenter for each tap; this activity is both its context and the
        // CodeView that receives getMsdCode or showErrorWithStatus.
        CodePresenter codePresenter = new CodePresenter(this, this, new CodeLogic());
        codePresenter.getMsgCode(phoneNumber,"2" );
    }


    @Override
    public void getMsdCode(String s) {
        showSuccess("发送成功");
        // While the send button is hidden for the countdown it cannot be tapped again, until the
        // completion listener shows it with retry text.
        chronometer.initTime(1, 0);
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
    public void showErrorWithStatus(String msg) {
        showError(msg);
    }
}
