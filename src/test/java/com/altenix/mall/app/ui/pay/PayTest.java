/*
 * Robolectric tests that pay for orders against the in-process MallServer. Before each test a new
 * member is registered and logged in. Each test then makes an order with server calls and opens
 * PayOrderActivity, CashierActivity, ForgetPayPsdActivity, CreatPayPsdActivity or
 * PaySucessActivity with an intent built by that screen's own start method. It taps views, then
 * checks toasts, the intents each screen starts, and the member's balance and flags as the server
 * reports them. Server work runs asynchronously, so each test calls TestSupport.await before
 * asserting on a toast or a started activity.
 */
package com.altenix.mall.app.ui.pay;

import static com.altenix.mall.TestSupport.call;
import static com.altenix.mall.TestSupport.click;
import static com.altenix.mall.TestSupport.intentMadeBy;
import static com.altenix.mall.TestSupport.nextStarted;
import static com.altenix.mall.TestSupport.orderGoods;
import static com.altenix.mall.TestSupport.page;
import static com.altenix.mall.TestSupport.start;
import static com.altenix.mall.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.TestSupport;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.pay.activity.CashierActivity;
import com.altenix.mall.app.ui.pay.activity.CreatPayPsdActivity;
import com.altenix.mall.app.ui.pay.activity.ForgetPayPsdActivity;
import com.altenix.mall.app.ui.pay.activity.PayOrderActivity;
import com.altenix.mall.app.ui.pay.activity.PaySucessActivity;
import com.altenix.mall.app.ui.pay.bean.CommitSucessModel;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.MallServer;

/** Paying a mall order: pay screen, cashier with pay password, setting the pay password, success screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Set fresh by logIn before every test: server also supplies SMS codes and the H5 base URL,
     * phone is the number those codes are sent to, and token is the appToken passed on every
     * server call.
     */
    private MallServer server;
    private String phone;
    private String token;

    /** A new member (balance 1000), logged in as LoginPresenter stores a login. */
    @Before
    public void logIn() throws Exception {
        server = TestSupport.server();
        phone = TestSupport.registerMember();
        // The login answer is a JSON object; only its "token" string is kept.
        token = TestSupport.logIn(phone).get("token").getAsString();
    }

    /**
     * Goods 1001 costs 59.00, so paying one from the balance of 1000 leaves 941.
     */
    @Test
    public void balancePaymentWithRightPasswordPaysOrder() throws Exception {
        payPassword("123456");
        String[] order = orderGoods(token, "1001", 1);
        PayOrderActivity pay = payScreen(order);
        ((RadioButton) pay.findViewById(R.id.paytype_yue)).setChecked(true);
        click(pay.findViewById(R.id.pay_submit));
        // The cashier is opened with the exact intent the pay screen started, so the price checked
        // below is the one the pay screen handed on.
        CashierActivity cashier = start(CashierActivity.class, nextStarted(pay, CashierActivity.class));
        assertEquals("¥59.00", text(cashier, R.id.sy_price));

        // No confirm tap follows the typed password, so entering the text in the dialog is enough
        // to send the payment request.
        click(cashier.findViewById(R.id.txt_pay));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pay_psd_ed)).setText("123456");
        // peekNextStartedActivity leaves the intent in place, so nextStarted on the next line can
        // still take it.
        TestSupport.await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        Intent success = nextStarted(cashier, PaySucessActivity.class);
        // The first extra is the pay type (3 is shown as account balance in
        // successScreenOpensOrderPage) and the second is the order kind (1, a mall order).
        assertEquals(3, success.getIntExtra("PaySucessActivity1", 0));
        assertEquals(1, success.getIntExtra("PaySucessActivity2", 0));
        assertTrue(cashier.isFinishing());
        JsonObject user = user();
        // 1000 - 59.00 = 941.0; the 0.001 delta absorbs double rounding.
        assertEquals(941.0, user.get("availableProfit").getAsDouble(), 0.001);
        // The server-side order count also reads 1, so the order changed state on the server and
        // not only in the UI.
        assertEquals(1, call("mobile/buyer/findOrderCountByRedis", "appToken", token)
                .getAsJsonObject("data").get("paymentOrderNum").getAsInt());
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        payPassword("123456");
        String[] order = orderGoods(token, "1001", 1);
        // The cashier is opened directly with price order[1] and id order[0], skipping the pay
        // screen.
        CashierActivity cashier = start(CashierActivity.class, intentMadeBy(host -> CashierActivity.start(host, 1, 3, order[1], order[0], "")));
        click(cashier.findViewById(R.id.txt_pay));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pay_psd_ed)).setText("654321");
        TestSupport.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity also consumes the intent; null means no success screen was
        // started.
        assertNull(shadowOf(cashier).getNextStartedActivity());
        // A refused password must leave the balance untouched at 1000.
        assertEquals(1000.0, user().get("availableProfit").getAsDouble(), 0.001);
    }

    /**
     * No pay password is set here: the balance check refuses the payment on the pay screen before
     * any cashier or dialog appears.
     */
    @Test
    public void balanceShortOfPriceIsRefused() throws Exception {
        PayOrderActivity pay = payScreen(orderGoods(token, "102005", 3));
        // 3 × 365.00 = 1095.00, which is more than the balance of 1000; the pay screen writes a
        // space after ¥, unlike the cashier.
        assertEquals("¥ 1095.00", text(pay, R.id.tol_price));
        ((RadioButton) pay.findViewById(R.id.paytype_yue)).setChecked(true);
        click(pay.findViewById(R.id.pay_submit));
        assertEquals("余额不足，请充值后再购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // After the refusal the submit button is usable again, so the user can choose another pay
        // type.
        assertTrue(pay.findViewById(R.id.pay_submit).isEnabled());
    }

    @Test
    public void pointsOrderWeChatMissingThenUnionPayPage() throws Exception {
        String[] order = pointsOrder();
        // Points orders are opened with no CommitSucessModel, the scraped price and id, and kind
        // 2.
        PayOrderActivity pay = start(PayOrderActivity.class, intentMadeBy(host -> PayOrderActivity.start(host, null, order[1], order[0], 2, true)));
        TestSupport.await(() -> text(pay, R.id.paytype_yue).startsWith("账户余额(¥1000"));
        // WeChat, the pay type checked at first: the stand-in reports WeChat not installed.
        click(pay.findViewById(R.id.pay_submit));
        TestSupport.await(() -> "您未安装微信!".equals(ShadowToast.getTextOfLatestToast()));
        // Whatever dialog the submit showed has been closed again once WeChat is found missing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pay.findViewById(R.id.pay_submit).isEnabled());

        ((RadioButton) pay.findViewById(R.id.paytype_yinlian)).setChecked(true);
        click(pay.findViewById(R.id.pay_submit));
        TestSupport.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // UnionPay opens a web page whose URL is BaseApi.UNIONPAY with order_id appended, and the
        // pay screen closes.
        assertEquals(BaseApi.UNIONPAY + "order_id=" + order[0], nextStarted(pay, WebViewActivity.class).getStringExtra("WebViewActivity"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void refreshWithoutOrderModelReadsThePriceById() throws Exception {
        String[] order = orderGoods(token, "1001", 1);
        // "0.01" is only a starting price: tapping refresh fetches the price for order[0] from the
        // server and replaces it with 59.00.
        PayOrderActivity pay = start(PayOrderActivity.class, intentMadeBy(host -> PayOrderActivity.start(host, null, "0.01", order[0], 3, true)));
        click(pay.findViewById(R.id.img_refresh));
        TestSupport.await(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("¥ 59.00", text(pay, R.id.tol_price));
    }

    @Test
    public void cashierWithoutPayPasswordSetsOne() throws Exception {
        // A new member has no pay password, so the tap stops at the toast and no real order is
        // needed ("0" as id).
        CashierActivity cashier = start(CashierActivity.class, intentMadeBy(host -> CashierActivity.start(host, 1, 3, "59.00", "0", "")));
        click(cashier.findViewById(R.id.txt_pay));
        assertEquals("未设置支付密码", ShadowToast.getTextOfLatestToast());
        ForgetPayPsdActivity forget = start(ForgetPayPsdActivity.class, nextStarted(cashier, ForgetPayPsdActivity.class));
        assertEquals("设置支付密码", text(forget, R.id.title_content));

        click(forget.findViewById(R.id.phone_zhaohui));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView send = dialog.findViewById(R.id.phone_pwd_yzm);
        click(send);
        // Disabling the send button is the only visible sign that the code request went out.
        TestSupport.await(() -> !send.isEnabled());
        ((EditText) dialog.findViewById(R.id.phone_pwd_dialog_ed)).setText(server.smsCode(phone, "5"));
        click(dialog.findViewById(R.id.custom_dialog_confirm));
        TestSupport.await(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent create = nextStarted(forget, CreatPayPsdActivity.class);
        // Extra value 0 puts CreatPayPsdActivity in create mode, which hides the old-password
        // field checked on the next line.
        assertEquals(0, create.getIntExtra(CreatPayPsdActivity.TAG, -1));

        CreatPayPsdActivity creat = start(CreatPayPsdActivity.class, create);
        assertEquals(View.GONE, creat.findViewById(R.id.shezhi_zhifu_yuan).getVisibility());
        EditText first = creat.findViewById(R.id.shezhi_zhifu_xin);
        EditText second = creat.findViewById(R.id.shezhi_zhifu_xintwo);
        first.setText("123456");
        // The second entry differs only in its last two digits; the mismatch must clear the first
        // field and keep the screen open.
        second.setText("123465");
        click(creat.findViewById(R.id.shezhi_zhifu_bt));
        assertEquals("两次输入支付密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", first.getText().toString());
        first.setText("123456");
        second.setText("123456");
        click(creat.findViewById(R.id.shezhi_zhifu_bt));
        TestSupport.await(() -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save sets the local pay flag, closes both password screens and marks the
        // member as pay = true on the server.
        assertTrue(SharedPreferenceUtils.isPay());
        assertTrue(creat.isFinishing());
        assertTrue(forget.isFinishing());
        assertTrue(user().get("pay").getAsBoolean());
        // The SMS dialog is still open after the flow, so it is closed here by hand.
        dialog.dismiss();
    }

    @Test
    public void successScreenOpensOrderPage() {
        // Kind 2 (points) with pay type 3 opens BaseApi.DUIHUANJILU from the view-order button.
        PaySucessActivity points = start(PaySucessActivity.class, intentMadeBy(host -> PaySucessActivity.start(host, "20.00", 3, 2)));
        assertEquals("¥20.00", text(points, R.id.chongzhijine));
        assertEquals("支付方式:账户余额", text(points, R.id.zhifufangshi));
        click(points.findViewById(R.id.chakandingdan));
        assertEquals(BaseApi.DUIHUANJILU, nextStarted(points, WebViewActivity.class).getStringExtra("WebViewActivity"));
        assertTrue(points.isFinishing());

        PaySucessActivity mall = start(PaySucessActivity.class, intentMadeBy(host -> PaySucessActivity.start(host, "59.00", 3, 1)));
        // For kind 1 (mall) even the back key leads to BaseApi.ALLORDER rather than simply closing
        // the screen.
        mall.onBackPressed();
        assertEquals(BaseApi.ALLORDER, nextStarted(mall, WebViewActivity.class).getStringExtra("WebViewActivity"));
        assertTrue(mall.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The pay screen as the web screen opens it for a mall order, once the balance is shown. */
    private PayOrderActivity payScreen(String[] order) {
        // The model carries only the order id, and the id argument is left empty, so the order is
        // identified by the model.
        CommitSucessModel model = new CommitSucessModel();
        model.setOrderId(order[0]);
        PayOrderActivity pay = start(PayOrderActivity.class, intentMadeBy(host -> PayOrderActivity.start(host, model, order[1], "", 1, true)));
        // The balance loads asynchronously, so waiting for the text ensures the balance checks in
        // the tests run against the loaded 1000.
        TestSupport.await(() -> text(pay, R.id.paytype_yue).startsWith("账户余额(¥1000"));
        return pay;
    }

    /** A points order made through the points cart and its H5 order page: gives {orderId, price}. */
    private String[] pointsOrder() throws Exception {
        // Points goods 701 is put in the points cart; the H5 page then lists an order for it.
        call("mobile/buyer/cart_integral_save", "appToken", token, "integral_goods_id", "701");
        // The link's & appears as &amp; in the HTML, so the pattern matches it escaped;
        // "price=20.00&amp;orderId=77" would give group 1 "20.00" and group 2 "77".
        Matcher order = Pattern.compile("price=([0-9.]+)&amp;orderId=(\\d+)")
                .matcher(page(server.baseUrl() + "phoneh5_zh/integralconvert_repertoire.html", token));
        assertTrue(order.find());
        // The groups are swapped so the result matches orderGoods' {orderId, price} order.
        return new String[]{order.group(2), order.group(1)};
    }

    /** Sets the pay password through the server API and the stored pay flag. */
    private void payPassword(String password) throws Exception {
        call("mobile/getMsgCode", "phone", phone, "templateId", "5");
        // The SMS code is read back from the server rather than received by the phone.
        call("mobile/buyer/save_paypwd", "appToken", token, "pay_pwd", password, "code", server.smsCode(phone, "5"));
        // The server call does not set the local flag the app keeps, so it is set here as well.
        SharedPreferenceUtils.setIsPay(true);
    }

    private JsonObject user() throws Exception {
        // Only the "data" object is returned; tests read availableProfit (the balance) and pay
        // from it.
        return call("mobile/getUserInfo", "appToken", token).getAsJsonObject("data");
    }
}
