/*
 * Shows the payment screen for a course order. It reads price, title and order details from the
 * launching Intent, asks the server which payment methods are enabled, and submits the order so
 * the server returns an order id. Tapping submit uses the current method choice and the stored
 * order to request Alipay or WeChat payment parameters. An Alipay payment runs on a worker thread
 * and reports back through a Handler. A WeChat payment is handed to the WeChat SDK and is finished
 * by an event-bus event of type weixin. Both success paths open the sign-up screen with the order
 * id and close this one.
 */
package com.altenix.mall.app.ui.main.user;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.pay.bean.PayResult;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One payment attempt. Its order and selected method live in fields shared by the click listener,
 * the network callbacks, the Handler and the event-bus listener.
 */
public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.pay_submit)
    TextView pay_submit;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tol_price)
    TextView tol_price;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.paytype_rg)
    RadioGroup paytype_rg;
    @BindView(R.id.paytype_yue)
    RadioButton paytype_yue;
    @BindView(R.id.paytype_weixin)
    RadioButton paytype_weixin;
    @BindView(R.id.paytype_zhifubao)
    RadioButton paytype_zhifubao;
    /**
     * Price from the "money" extra; it is only displayed and never sent to the server.
     */
    private String money;
    /**
     * Selected method as one of three Chinese labels (Alipay, balance, WeChat). The submit
     * listener compares against these by string equality; it is null until onInitView sets the
     * default.
     */
    private String type;
    private ProgressDialog dialog;

    /**
     * Order returned by the commit-order call. It stays null until that reply arrives with code
     * 200, and every payment path checks it before using the order id.
     */
    private CommtOrderBean.DataBean data;
    /**
     * Price from the "eduprice" extra, passed unchanged as the eduPrice parameter of the
     * commit-order request.
     */
    private String eduprice;

    @Override
    protected int getLayoutId() {
        return R.layout.payorder;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // All extras are read before any request is made. A missing "ids" extra becomes -1, and a
        // missing string extra becomes null, which commitorder then sends as the text "null".
        money = getIntent().getStringExtra("money");
        eduprice = getIntent().getStringExtra("eduprice");
        String course_message = getIntent().getStringExtra("message");
        int ids = getIntent().getIntExtra("ids", -1);
        String tol_price_name = getIntent().getStringExtra("name");
        boolean iszixunhui = getIntent().getBooleanExtra("iszixunhui", false);
        boolean isjiaoyujin = getIntent().getBooleanExtra("isjiaoyujin", false);
        titlename.setText("" + tol_price_name);
        tol_price.setText("" + money);
        // Both requests start here and run asynchronously, so their replies may arrive in either
        // order. Until commitorder's reply arrives, data is null and the submit button sends
        // nothing.
        paytype();
        commitorder(ids, eduprice, iszixunhui, course_message);
        pay_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Alipay sends pay type 1 and WeChat sends pay type 2, each with the stored order
                // id. Balance, or any method while data is still null, makes no request, but the
                // toast after this block is shown in every case.
                if (type != null) {
                    if (type.equals("支付宝")) {
                        if (data != null) {
                            payorder(1, data.getOrderId());
                        }
                    } else if (type.equals("余额")) {
                        // balance payment sends no request
                    } else {
                        if (type.equals("微信")) {
                            if (data != null) {
                                payorder(2, data.getOrderId());
                            }
                        }
                    }
                }
                Toasty.info(mContext, "选中" + type).show();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The default is checked before the change listener is attached, so the listener does not
        // fire for it and type must be set by hand on the next line.
        paytype_weixin.setChecked(true);
        type = "微信";
        paytype_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("onCheckedChanged: ", radioGroup.getCheckedRadioButtonId() + "/*/*" + i);
                // Maps the checked button id back to a method label; any other id leaves type
                // unchanged.
                if (i == paytype_zhifubao.getId()) {
                    type = "支付宝";
                } else if (i == paytype_yue.getId()) {
                    type = "余额";
                } else if (i == paytype_weixin.getId()) {
                    type = "微信";
                }
            }
        });
    }

    /**
     * Requests payment parameters for an existing order, with paytype 1 for Alipay and 2 for
     * WeChat as chosen by the submit listener. The reply's msg field is itself a JSON string, so
     * it is parsed a second time into the SDK-specific bean.
     */
    private void payorder(int paytype, String data) {
        OkGo.<String>post(BaseApi.ZIXUNHUI_PAYORDER)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("payType", paytype + "")
                .params("courseOrderId", data + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // Any paytype other than 1 is handled as WeChat.
                        if (paytype == 1) {
                            ZFBbean zfBbean = gson.fromJson(s, ZFBbean.class);
                            // Only a code of 200 starts the Alipay payment.
                            if (zfBbean.getCode() == 200) {
                                ZFBTWObean zfbTWObean = gson.fromJson(zfBbean.getMsg(), ZFBTWObean.class);
                                payZFB(zfbTWObean);
                            }
                        } else {
                            WXpayBean wxPayBean = gson.fromJson(s, WXpayBean.class);
                            if (wxPayBean.getCode() == 200) {
                                String wxmsg = wxPayBean.getMsg();
                                Log.e("onSuccessorder: ", wxmsg + "/*/*");
                                PayBeans payBeans = gson.fromJson(wxmsg, PayBeans.class);
                                payWX(payBeans);
                            } else {
                                // For WeChat, a reply whose code is not 200 is shown raw in an
                                // error toast.
                                Toasty.error(mContext, "" + s).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("onError: ", e.getCause() + "/*/*");
                        Toasty.error(mContext, "网络错误").show();
                    }
                });
    }

    /**
     * The no-argument constructor runs while the activity is being built on the main thread, so
     * the Handler binds to the main Looper. This lets the worker thread in payZFB hand its result
     * back to code that starts activities and shows toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // Only a result status of "9000" takes the success path; any other status
                    // shows the failure toast.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // If an order is present, the sign-up screen is opened with its id under
                        // "order"; the activity is closed in both cases.
                        if (data != null) {
                            Intent intent = new Intent(PayOrderActivity.this, SignUpActivity.class);
                            intent.putExtra("order", data.getOrderId());
                            startActivity(intent);
                            finish();
                        }
                        finish();
                    } else {
                        Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Tags Alipay result messages; payZFB sets it and the switch above matches on it, so both must
     * use this constant.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Alipay's payV2 blocks until the user finishes in the Alipay UI, so it runs on a new thread.
     * The result map is posted to mHandler because the worker thread cannot touch the views.
     */
    private void payZFB(ZFBTWObean zfbTWObean) {
        String payUrl = zfbTWObean.getPayUrl();
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(payUrl, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Hands the server-signed WeChat order to the WeChat app. It registers the app id and stops
     * with a message if WeChat is missing or reports a supported API level below the required
     * minimum. Otherwise it copies each server field into a PayReq and sends it; the boolean
     * returned by sendReq is only logged.
     */
    private void payWX(PayBeans payBeans) {
        Log.e("--->", payBeans.toString());
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        boolean aBoolean = api.registerApp("YOUR_WECHAT_APP_ID");
        Log.e("--->", aBoolean + "");
        if (!api.isWXAppInstalled()) {
            showNormal("您未安装微信!");
            return;
        }
        boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
        if (!isPaySupported) {
            showNormal("由于您的微信版本过低无法完成支付!");
            return;
        }
        PayReq request = new PayReq();
        request.appId = payBeans.getAppid();
        request.partnerId = payBeans.getPartnerid();
        request.prepayId = payBeans.getPrepayid();
        request.nonceStr = payBeans.getNoncestr();
        request.timeStamp = payBeans.getTimestamp();
        request.packageValue = payBeans.getPackageX();
        request.sign = payBeans.getPaySign();
        boolean b = api.sendReq(request);
        Log.e("--->", b + "");
    }

    @Override
    protected void onEvent() {
    }

    /**
     * lookOrder, showHome and paySucess events simply close this screen. A weixin event follows
     * the same path as an Alipay success in mHandler, opening sign-up with the order id when an
     * order exists.
     */
    @Override
    protected void onEventBusListener(EventAction event) {
        super.onEventBusListener(event);
        if (event.type == EventType.lookOrder ||
                event.type == EventType.showHome ||
                event.type == EventType.paySucess) {
            finish();
        } else if (event.type == EventType.weixin) {
            if (data != null) {
                Intent intent = new Intent(PayOrderActivity.this, SignUpActivity.class);
                intent.putExtra("order", data.getOrderId());
                startActivity(intent);
                finish();
            }
            finish();
        }
    }

    /**
     * Asks which payment methods the server allows and hides the radio button of each disabled
     * one. If the request fails or returns a code other than 200, the buttons stay visible: a
     * failure is only logged, and a non-200 code shows the server message.
     */
    private void paytype() {
        OkGo.<String>post(BaseApi.ZIXUNHUI_PAYTYPE)
                .tag(this)
                .cacheKey("cacheKey")
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("onSuccess: ", s + "/*/*");
                        Gson gson = new Gson();
                        final payorderbean payorderBean = gson.fromJson(s, payorderbean.class);
                        if (payorderBean.getCode() == 200) {
                            payorderbean.DataBean dataBean = payorderBean.getData();
                            if (!dataBean.isAlipay()) {
                                paytype_zhifubao.setVisibility(View.GONE);
                            }
                            if (!dataBean.isWechat()) {
                                paytype_weixin.setVisibility(View.GONE);
                            }
                            if (!dataBean.isBalance()) {
                                paytype_yue.setVisibility(View.GONE);
                            }

                        } else {
                            Toasty.error(mContext, "" + payorderBean.getMsg()).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("onError: ", e.getCause() + "/*/*");
                    }
                });
    }

    /**
     * Creates the order on the server for course ids with the given price and message, sending
     * iszixunhui as the boolean useTicket. A 200 reply stores the order in data, which enables
     * both payment paths. Any other reply, or a network error, leaves data null and shows a toast.
     */
    private void commitorder(int ids, String course_price, boolean iszixunhui, String course_message) {
        OkGo.<String>post(BaseApi.ZIXUNHUI_COMMITORDER)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("courseId", ids + "")
                .params("eduPrice", course_price + "")
                .params("message", course_message + "")
                .params("useTicket", iszixunhui)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("oncommitorder: ", s + "/*/*");
                        Gson gson = new Gson();
                        final CommtOrderBean commitorderBean = gson.fromJson(s, CommtOrderBean.class);
                        if (commitorderBean.getCode() == 200) {
                            data = commitorderBean.getData();
                        } else {
                            Toasty.error(mContext, "" + commitorderBean.getMsg()).show();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("onError: ", e.getCause() + "/*/*");
                        Toasty.error(mContext, "网络错误").show();
                    }
                });
    }
}
