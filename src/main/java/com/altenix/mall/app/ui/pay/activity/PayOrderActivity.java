/*
 * Lets the user pick a payment channel for an order or a points purchase, then starts that
 * payment. initData reads the launch extras and asks the presenter for the config and the user,
 * and the presenter answers through getConfig, getUser, getNewPrice, payMent and
 * showErrorWithStatus. toPay sends channel 3 to CashierActivity and every other channel to the
 * presenter, and the payMent result is dispatched by payType to the Alipay SDK, the WeChat SDK or
 * a web page. The fields money, payType, from, model and pointId are shared by all these steps. A
 * successful payment opens PaySucessActivity, either from the Alipay handler or from a weixin bus
 * event.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.application.MyApplication;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.pay.bean.CommitSucessModel;
import com.altenix.mall.app.ui.pay.bean.OrderPayModel;
import com.altenix.mall.app.ui.pay.bean.PayResult;
import com.altenix.mall.app.ui.pay.contarct.PayOrderContarct;
import com.altenix.mall.app.ui.pay.model.PayOrderLogic;
import com.altenix.mall.app.ui.pay.presenter.PayOrderImp;
import com.altenix.mall.app.ui.web.Config;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.ManifestUtil;
import com.altenix.mall.framework.utils.MoneyUtils;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.utils.StringFormatUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;

public class PayOrderActivity extends BaseActivity<PayOrderLogic, PayOrderImp> implements PayOrderContarct.View, RadioGroup.OnCheckedChangeListener {
    public static String TAG = PayOrderActivity.class.getSimpleName();
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tol_price)
    TextView tolPrice;
    @BindView(R.id.paytype_yue)
    RadioButton paytypeYue;
    @BindView(R.id.paytype_rg)
    RadioGroup paytypeRg;
    @BindView(R.id.paytype_weixin)
    RadioButton paytype_weixin;
    @BindView(R.id.paytype_zhifubao)
    RadioButton paytype_zhifubao;
    @BindView(R.id.paytype_yinlian)
    RadioButton paytype_yinlian;

    private String orderId;
    private String money;
    /**
     * Channel code set in onCheckedChanged: 1 for Alipay, 2 for WeChat, 3 for the paytypeYue
     * balance and 4 for the paytype_yinlian web page. It stays 2 until the group reports a change.
     */
    private int payType = 2;
    private boolean isCommit = false;
    CommitSucessModel model;
    /**
     * Selects the flow: 1 means model holds a committed order, and any other value means pointId
     * identifies the purchase.
     */
    private int from;
    private String pointId;
    /**
     * Spins imgRefresh while a price refresh is pending. toRef starts it, and getNewPrice or
     * showErrorWithStatus ends it.
     */
    ObjectAnimator icon_anim;

    /**
     * Created on the first toPay and reused after that. Each path that re-enables txtPaySubmit
     * also dismisses it.
     */
    private ProgressDialog dialog;
    @BindView(R.id.pay_submit)
    TextView txtPaySubmit;

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the activity on the main thread, so Alipay results posted from the payThread in
     * payZFB are handled here on the UI thread. Only resultStatus "9000" opens the success screen
     * and closes this one. Any other status leaves the screen open, and payZFB has already
     * re-enabled the button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PaySucessActivity.start(mContext, money, payType, from);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }

        }
    };


    /**
     * Extras use keys built from TAG: TAG holds the model, TAG+"1" the price, TAG+"2" pointId and
     * TAG+"3" from. This overload leaves TAG+"4" unset, so initData reads isCommit as false.
     */
    public static void start(Context context, CommitSucessModel model, String price, String pointId, int from) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(TAG, model);
        intent.putExtra(TAG + "1", price);
        intent.putExtra(TAG + "2", pointId);
        intent.putExtra(TAG + "3", from);
        context.startActivity(intent);
    }

    /**
     * Same as the other start, but also stores isCommit under TAG+"4".
     */
    public static void start(Context context, CommitSucessModel model, String price, String pointId, int from, boolean isCommit) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(TAG, model);
        intent.putExtra(TAG + "1", price);
        intent.putExtra(TAG + "2", pointId);
        intent.putExtra(TAG + "3", from);
        intent.putExtra(TAG + "4", isCommit);
        context.startActivity(intent);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColorTransformEnable(false).statusBarDarkFont(true).fitsSystemWindows(true).keyboardEnable(false).init();
        initTitle("支付方式");
        mIvLeft1.setImageResource(R.drawable.w_back);
        showLogo();
        initData();
        mIvLeft1.setOnClickListener(v -> onBackPressed());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    /**
     * getConfig is fired before the extras are read, and its result arrives later through
     * getConfig(Config). With from 1 the order id comes from the parcelable model, and a missing
     * model shows an error and finishes. Any other from reads pointId instead, so model stays null
     * on that path.
     */
    private void initData() {
        mPresenter.getConfig();
        money = getIntent().getStringExtra(TAG + "1");
        from = getIntent().getIntExtra(TAG + "3", 0);
        if (from == 1) {
            model = getIntent().getParcelableExtra(TAG);
            orderId = model != null ? model.getOrderId() : null;
            if (model == null) {
                showError("订单提交失败");
                finish();
            }
        } else {
            pointId = getIntent().getStringExtra(TAG + "2");
        }
        isCommit = getIntent().getBooleanExtra(TAG + "4", false);
        tolPrice.setText("¥ " + money);

        // Rotates around the Y axis from 0 to 359, 200 ms per turn, repeating until end() is
        // called.
        icon_anim = ObjectAnimator.ofFloat(imgRefresh, "rotationY", 0, 359);
        icon_anim.setRepeatCount(ValueAnimator.INFINITE);
        icon_anim.setDuration(200);
        icon_anim.setInterpolator(new LinearInterpolator());
        mPresenter.getUser();
    }

    @Override
    protected void onEvent() {
        paytypeRg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onEventBusListener(EventAction messageEvent) {
        super.onEventBusListener(messageEvent);
        // A lookOrder, showHome or paySucess event closes this screen. PaySucessActivity posts
        // paySucess when it opens, so reaching the success screen also removes this one.
        if (messageEvent.type == EventType.lookOrder || messageEvent.type == EventType.showHome || messageEvent.type == EventType.paySucess) {
            finish();
        } else if (messageEvent.type == EventType.weixin) {
            PaySucessActivity.start(mContext, money, payType, from);
            finish();
        }
    }

    @OnClick({R.id.img_refresh, R.id.pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_refresh:
                toRef();
                break;
            case R.id.pay_submit:
                toPay();
                break;
        }
    }

    private void toRef() {
        icon_anim.start();
        // from == 1 refreshes by model's order id, which initData set. Every other value refreshes
        // by pointId, as initData reads it.
        if (from != 1) {
            mPresenter.getNewPrice(pointId);
        } else {
            mPresenter.getNewPrice(model.getOrderId());
        }

    }

    /**
     * The dialog and the disabled button block repeated submits until a result or error callback
     * re-enables the button.
     */
    private void toPay() {
        if (dialog == null) {
            dialog = ProgressDialog.show(this, null, "请稍后...", true,
                    true);
        }
        dialog.show();
        txtPaySubmit.setEnabled(false);
        // Channel 3 is checked locally. money is parsed with any "¥" removed and compared to the
        // cached user's available profit. For example, "¥30" gives 30.0, and with 25 available the
        // purchase stops with an error.
        if (payType == 3) {
            if (Double.parseDouble(money.replace("¥", "")) > SharedPreferenceUtils.getUser().getAvailableProfit()) {
                showError("余额不足，请充值后再购买");
                dialog.dismiss();
                txtPaySubmit.setEnabled(true);
                return;
            }
            dialog.dismiss();
            txtPaySubmit.setEnabled(true);
            // The balance payment continues in CashierActivity, which receives the order id, or ""
            // when there is no model or id, plus pointId.
            CashierActivity.start(mContext, from, payType, money, model == null ? "" : model.getOrderId() == null ? "" : model.getOrderId(), pointId);
        } else {
            // The app's version name is sent only on the order path (from 1).
            String version = ManifestUtil.getVersionName(mContext);
            if (from == 1) {
                // Uses the order id from model, and falls back to pointId when model or its id is
                // null.
                mPresenter.payMent("", payType + "", SharedPreferenceUtils.getUserId(), model == null ? pointId : model.getOrderId() == null ? pointId : model.getOrderId(), "mobile_payfinsh", version);
            } else {
                // The points purchase goes through pointPay, with no user id and no version.
                mPresenter.pointPay("", payType + "", model == null ? pointId : model.getOrderId() == null ? pointId : model.getOrderId(), "integralPayfinsh");
            }
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts the result
     * map to mHandler with SDK_PAY_FLAG. The dialog and button are reset as soon as the thread
     * starts, not when payment finishes.
     */
    private void payZFB(OrderPayModel model) {
        String payUrl = model.getPayUrl();
        // 必须异步调用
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
        dialog.dismiss();
        txtPaySubmit.setEnabled(true);
    }

    /**
     * The dialog is dismissed before the checks, so early returns do not leave it showing. Payment
     * goes ahead only if WeChat is installed and its supported API level is at least
     * Build.PAY_SUPPORTED_SDK_INT. The PayReq fields are copied one to one from the server's
     * OrderPayModel, and sendReq's result is only logged.
     */
    private void payWX(OrderPayModel model) {
        Log.e("--->", model.toString());
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        Log.e("--->", api.registerApp("YOUR_WECHAT_APP_ID") + "");
        dialog.dismiss();
        txtPaySubmit.setEnabled(true);
        if (!api.isWXAppInstalled()) {
            showNormal("您未安装微信!");
            return;
        }

        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;

        if (!isPaySupported) {
            showNormal("由于您的微信版本过低无法完成支付!");
            return;
        }
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.packageValue = model.getPackageX();
        req.sign = model.getPaySign();
        boolean isCallSucess = api.sendReq(req);
        Log.e("--->", isCallSucess + "");
    }

    /**
     * An unknown id leaves payType unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.paytype_yue:
                payType = 3;
                break;
            case R.id.paytype_weixin:
                payType = 2;
                break;
            case R.id.paytype_zhifubao:
                payType = 1;
                break;
            case R.id.paytype_yinlian:
                payType = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Shared error exit for the presenter calls. It undoes the dialog, button and spinner state
     * set by toPay or toRef, then shows the message.
     */
    @Override
    public void showErrorWithStatus(String res) {
        if (dialog != null) {
            dialog.dismiss();
        }
        txtPaySubmit.setEnabled(true);
        icon_anim.end();
        showError(res);
    }

    /**
     * Caches the user so that toPay's balance check reads the latest available profit. It then
     * labels paytypeYue with the formatted balance, colouring the bracketed amount with
     * main_color.
     */
    @Override
    public void getUser(UserModel mDate) {
        SharedPreferenceUtils.setUser(mDate);
        String mon = MoneyUtils.checkMoneys(mDate.getAvailableProfit() + "");
        String str = "账户余额(¥" + mon + ")";
        StringFormatUtil formatUtil = new StringFormatUtil(mContext, str, "(¥" + mon + ")", R.color.main_color).fillColor();
        paytypeYue.setText(formatUtil.getResult());
    }

    @Override
    public void getNewPrice(Double price) {
        icon_anim.end();
        if (price > 0) {
            money = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
            tolPrice.setText("\u00a5 " + money);
        }

        showSuccess("刷新成功");
    }

    @Override
    public void payMent(OrderPayModel model) {
        switch (payType) {
            case 1://zfb
                payZFB(model);
                break;
            case 2://wx
                payWX(model);
                break;
            case 4:
                txtPaySubmit.setEnabled(true);
                dialog.dismiss();
                // Reads the order id (pointId for a points order), not the OrderPayModel parameter.
                // Opens the web page and closes this screen.
                WebViewActivity.start(this, BaseApi.UNIONPAY + "order_id=" + (orderId != null ? orderId : pointId));
                finish();
                break;
        }
    }

    /**
     * Each PayTypeEntity with id "1" to "4" sets the matching static flag in MyApplication. Other
     * ids are ignored, and ids missing from the list keep their previous flag values. All four
     * buttons are then shown or hidden from those static flags, which stay set after this screen
     * closes.
     */
    @Override
    public void getConfig(Config config) {
        SharedPreferenceUtils.setLogo(config.getAppLogo());
        for (Config.PayTypeEntity payType : config.getPayType()
        ) {
            switch (payType.getId()) {
                case "1":
                    MyApplication.zfbSubCash = payType.isOpen();
                    break;
                case "2":
                    MyApplication.weixinSubCash = payType.isOpen();
                    break;
                case "3":
                    MyApplication.realSubCash = payType.isOpen();
                    break;
                case "4":
                    MyApplication.ylSubCash = payType.isOpen();
                    break;
            }
        }
        paytypeYue.setVisibility(MyApplication.realSubCash ? View.VISIBLE : View.GONE);
        paytype_zhifubao.setVisibility(MyApplication.zfbSubCash ? View.VISIBLE : View.GONE);
        paytype_weixin.setVisibility(MyApplication.weixinSubCash ? View.VISIBLE : View.GONE);
        paytype_yinlian.setVisibility(MyApplication.ylSubCash ? View.VISIBLE : View.GONE);
    }
}
