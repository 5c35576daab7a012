/*
 * Shows the paid amount and payment channel after a payment, and offers ways out to an order page
 * or home. On open it posts paySucess on the event bus, then reads price, payType and from from
 * the extras written by start. from selects the web page: 2 opens BaseApi.DUIHUANJILU, and any
 * other value opens BaseApi.ALLORDER.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.StringFormatUtil;

public class PaySucessActivity extends BaseActivity {
    public static String TAG = PaySucessActivity.class.getSimpleName();
    @BindView(R.id.zhifufangshi)
    TextView tvFanshi;
    @BindView(R.id.chongzhijine)
    TextView tvPrice;
    String money;
    int payType, from;

    /**
     * Keys: TAG holds the price string, TAG+"1" the payType and TAG+"2" from.
     */
    public static void start(Context context, String price, int type, int from) {
        Intent intent = new Intent(context, PaySucessActivity.class);
        intent.putExtra(TAG, price);
        intent.putExtra(TAG + "1", type);
        intent.putExtra(TAG + "2", from);
        context.startActivity(intent);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Posted first, so screens that finish on paySucess, such as PayOrderActivity, close.
        EventBusManager.post(EventType.paySucess);
        money = getIntent().getStringExtra(TAG);
        // Defaults to -1 when the extra is missing. -1 gets the same label and title_color as any
        // unlisted code, such as 4.
        payType = getIntent().getIntExtra(TAG + "1", -1);
        from = getIntent().getIntExtra(TAG + "2", 0);
        initTitle("支付成功");
        showBack();
        showLogo();

        tvPrice.setText("¥" + money);
        StringFormatUtil formatUtil;
        switch (payType) {
            case -1:
                formatUtil = new StringFormatUtil(this, "支付方式:" + "免费", "免费", R.color.title_color).fillColor();
                break;
            case 1:
                formatUtil = new StringFormatUtil(this, "支付方式:" + "支付宝", "支付宝", R.color.main_color).fillColor();
                break;
            case 2:
                formatUtil = new StringFormatUtil(this, "支付方式:" + "微信", "微信", R.color.main_color).fillColor();
                break;
            case 3:
                formatUtil = new StringFormatUtil(this, "支付方式:" + "账户余额", "账户余额", R.color.main_color).fillColor();
                break;
            default:
                formatUtil = new StringFormatUtil(this, "支付方式:" + "免费", "免费", R.color.title_color).fillColor();
                break;
        }
        tvFanshi.setText(formatUtil.getResult());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_sucess;
    }

    /**
     * This screen has no presenter view.
     */
    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onEvent() {

    }

    @OnClick({R.id.chakandingdan, R.id.huishouye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chakandingdan:
                // lookOrder carries from, and PayOrderActivity finishes on it. This screen
                // finishes first, then opens the page chosen by from, the same page onBackPressed
                // picks.
                EventBusManager.post(new EventAction(EventType.lookOrder, from));
                finish();
                if (from == 2) {
                    WebViewActivity.start(mContext, BaseApi.DUIHUANJILU);
                } else {
                    WebViewActivity.start(mContext, BaseApi.ALLORDER);
                }
                break;
            case R.id.huishouye:
                EventBusManager.post(EventType.showHome);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the same page as the order button, chosen by from, before the normal back
        // handling closes this screen.
        if (from == 2) {
            WebViewActivity.start(mContext, BaseApi.DUIHUANJILU);
        } else {
            WebViewActivity.start(mContext, BaseApi.ALLORDER);
        }
        super.onBackPressed();
    }
}
