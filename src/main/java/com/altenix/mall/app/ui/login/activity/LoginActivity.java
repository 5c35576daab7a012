/*
 * Runs the account login screen. A random code is shown in loginYzmText and must be retyped before
 * password login is allowed. The entered name and password go to LoginPresenter, which answers
 * through the LoginView callbacks Login or showErrorWithStatus. The WeChat button starts
 * WXManager's login, after which a broadcast with action "authlogin" delivers a code that wLogin
 * exchanges with the server through LoginApi. The current code is shared by the text watcher,
 * login() and the error callback, and isWxLogin decides which broadcasts reach wLogin.
 */
package com.altenix.mall.app.ui.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.api.LoginApi;
import com.altenix.mall.app.api.ParamsMapUtils;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.login.bean.WXAccessBean;
import com.altenix.mall.app.ui.login.model.LoginLogic;
import com.altenix.mall.app.ui.login.presenter.LoginPresenter;
import com.altenix.mall.app.ui.login.view.LoginView;
import com.altenix.mall.app.ui.start.RegisterActivity;
import com.altenix.mall.app.ui.start.updataPs.ForgetPwActivity;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.response.HttpResponse;
import com.altenix.mall.framework.utils.ButtonSubmit;
import com.altenix.mall.framework.utils.L;
import com.altenix.mall.framework.utils.RandomText;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.wxapi.WXManager;
import com.vector.update_app.utils.AppUpdateUtils;

import es.dmoral.toasty.Toasty;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements LoginView {
    public static String TAG = "LoginActivity";
    EditText loginName;
    EditText loginPwd;
    TextView loginYzmText;
    EditText loginCode;
    View loginOk;
    RelativeLayout topBar;
    /**
     * Current verification code from RandomText, compared case-insensitively with loginCode. It is
     * replaced when login_yzm is tapped and after every failed password login.
     */
    String code;
    /**
     * Created and registered on the first onResume and unregistered in onDestroy; the null check
     * keeps repeated resumes from registering a second receiver.
     */
    private ReceiveBroadCast receiveBroadCast;

    public static void start(Context context) {
        Intent mIntent = new Intent(context, LoginActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * Shared by the name, password and code fields, so any edit in one of them re-evaluates
     * whether the login button may be enabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button stays disabled unless all three fields are filled and the typed code
            // equals the current one ignoring case; for example, code "aB3x" is matched by "AB3X"
            // or "ab3x".
            if (TextUtils.isEmpty(loginName.getText().toString()) || TextUtils.isEmpty(loginPwd.getText().toString()) || TextUtils.isEmpty(loginCode.getText().toString()) || !loginCode.getText().toString().toLowerCase().equals(code.toLowerCase())) {
                String yzm = loginCode.getText().toString();
                // Only a wrong entry of exactly four characters is rejected, so partial input is
                // left alone. Clearing the field re-enters this watcher with empty text, which
                // disables the button again.
                if (!TextUtils.isEmpty(yzm) && !yzm.toLowerCase().equals(code.toLowerCase()) && yzm.length() == 4) {
                    showError("验证码输入不正确");
                    loginCode.setText("");
                }
                loginOk.setEnabled(false);
            } else {
                loginOk.setEnabled(true);
            }
        }
    };
    /**
     * True at start and after each WeChat tap. The receiver sets it false after its first call to
     * wLogin, so later broadcasts are ignored until the button is tapped again.
     */
    private Boolean isWxLogin = true;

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
        initTitle("登录");
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        showBack();
        mIvLeft1.setImageResource(R.drawable.white_left_back);
        loginName.addTextChangedListener(textWatcher);
        loginPwd.addTextChangedListener(textWatcher);
        loginCode.addTextChangedListener(textWatcher);
        // The first code is issued here, and the button starts disabled because every field is
        // still empty.
        code = RandomText.getInstance().getRand();
        loginYzmText.setText(code);
        loginOk.setEnabled(false);
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    public void onViewClicked(View view) {
        // Drops taps that ButtonSubmit reports as a fast repeat, before any branch runs.
        if (ButtonSubmit.Companion.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login_yzm:
                // Issues a new code, so a previously typed code no longer matches and the button
                // is disabled on the next edit.
                code = RandomText.getInstance().getRand();
                loginYzmText.setText(code);
                break;
            case R.id.login_ok:
                login();
                break;
            case R.id.zhaohuimiam:
                startActivity(new Intent(this, ForgetPwActivity.class));
                break;
            case R.id.zhuce:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.txt_login_wechat:
                // Re-arms the receiver so that the code broadcast following this WeChat login is
                // handled.
                isWxLogin = true;
                WXManager.getInstance().wxLogin(mContext);
                break;
        }
    }

    /**
     * 登录操作
     */
    private void login() {
        // Rechecks the fields even though the button is only enabled when they pass. It then shows
        // the progress dialog and hands the name, the password and the stored clientid (an empty
        // string if none is stored) to a new LoginPresenter.
        String name = loginName.getText().toString();
        String password = loginPwd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showError("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError("请输入登录密码");
            return;
        }
        if (!loginCode.getText().toString().toLowerCase().equals(code.toLowerCase())) {
            showError("验证码错误");
            return;
        }
        dialogOn();
        LoginPresenter loginPresenter = new LoginPresenter(this, this, new LoginLogic());
        loginPresenter.Login(name, password, SharedPreferenceUtils.getStringData(SPConstant.clientid, ""));
    }


    @Override
    public void showErrorWithStatus(String msg) {
        // Failed password login: closes the dialog, issues a fresh code and clears the typed one,
        // so the user must enter the code again before retrying.
        dialogOff();
        code = RandomText.getInstance().getRand();
        loginYzmText.setText(code);
        loginCode.setText("");
        showError(msg);
    }

    @Override
    public void Login(UserModel userModel) {
        // Successful password login: posts showHome on the event bus and closes this screen. The
        // user data is not stored in this method.
        dialogOff();
        showSuccess("登录成功");
        EventBusManager.post(EventType.showHome);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册动态广播
        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter filter = new IntentFilter();
            // Only the "authlogin" action reaches this receiver; its "code" extra is forwarded to
            // wLogin.
            filter.addAction("authlogin");
            registerReceiver(receiveBroadCast, filter);
        }
    }

    @Override
    public void onDestroy() {
        // The guard covers the case where onResume never ran, so no receiver was registered.
        if (receiveBroadCast != null) {
            unregisterReceiver(receiveBroadCast);
        }
        super.onDestroy();
    }

    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            L.e("ReceiveBroadCast" + intent.getAction() + " , " + intent.getType() + ", code === " + intent.getStringExtra("code"));
            if (isWxLogin) {
                // The app version name is sent along with the code in the request parameters.
                String versionName = AppUpdateUtils.getVersionName(mContext);
                wLogin(intent.getStringExtra("code"), versionName);
                isWxLogin = false;
            }
        }
    }

    private void wLogin(String code, String versionName) {

        // Request parameters are built by ParamsMapUtils.getWLogin from the code and the version
        // name.
        Observable<HttpResponse> observable = HttpUtils.getInstance(mContext).getRetofitClinet().builder(LoginApi.class).getWXLogin(ParamsMapUtils.getWLogin(code, versionName));
        observable.compose(new Observable.Transformer<HttpResponse, HttpResponse>() {
            @Override
            public Observable<HttpResponse> call(Observable<HttpResponse> observable) {
                // The request runs on the io scheduler. The last observeOn decides delivery, so
                // onNext and onError run on the main thread and can touch views directly.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .observeOn((AndroidSchedulers.mainThread()));
            }
        }).subscribe(new Subscriber<HttpResponse>() {

            @Override
            public void onCompleted() {
                Log.e("Wx_Login", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // Failures are passed to showError with the exception message. isWxLogin stays
                // false, so another WeChat tap is needed before a retry.
                Log.e("Wx_Login", "onError " + e.getMessage());
                showError(e.getMessage());
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                Log.d(TAG, "------获取到的个人信息------" + httpResponse.toString());
                Gson gson = new Gson();
                // On success the data payload is re-serialised to JSON and parsed as a UserModel.
                // The login flag, token, user id and full user JSON are then saved before the
                // screen returns home.
                if (httpResponse.isStatus()) {
                    Log.e("Wx_Login", "onNext1 " + httpResponse.getData().toString());
                    UserModel userModel = gson.fromJson(gson.toJson(httpResponse.getData()), UserModel.class);
                    SharedPreferenceUtils.setBooleanData(SPConstant.ISLOGIN, true);
                    SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, httpResponse.getToken());
                    SharedPreferenceUtils.setStringData(SPConstant.USERID, userModel.getId() + "");
                    SharedPreferenceUtils.setStringData(SPConstant.USER, new Gson().toJson(userModel));
                    showSuccess("登录成功");
                    EventBusManager.post(EventType.showHome);
                    finish();
                } else if (httpResponse.getStatusStr() != null && "needBind".equals(httpResponse.getStatusStr())) {
                    WXAccessBean wxdata = gson.fromJson(httpResponse.getWxdata(), WXAccessBean.class);
                    BindPhoneActivity.start(mContext, wxdata);
                } else if (TextUtils.equals("无效的授权码", httpResponse.getMessage())) {
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasty.normal(LoginActivity.this, "授权无效!").show();
                        }
                    });


                } else {
                    // Any other failure shows the server message in a dialog that cannot be
                    // cancelled. Its confirm button opens BaseApi.lianxi in WebViewActivity, and
                    // either button dismisses the dialog.
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_member, null);
                    TextView tv_content = contentView.findViewById(R.id.tv_content);
                    TextView tv_yes = contentView.findViewById(R.id.tv_yes);
                    TextView tv_no = contentView.findViewById(R.id.tv_no);
                    tv_yes.setText("联系我们");
                    tv_no.setText("取消");
                    tv_content.setText(httpResponse.getMessage());
                    AlertDialog dialog = new AlertDialog.Builder(mContext).setView(contentView).setCancelable(false).create();
                    contentView.findViewById(R.id.tv_yes).setOnClickListener(view -> {
                        WebViewActivity.start(mContext, BaseApi.lianxi);
                        dialog.dismiss();
                    });
                    contentView.findViewById(R.id.tv_no).setOnClickListener(view -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            }
        });
    }

}
