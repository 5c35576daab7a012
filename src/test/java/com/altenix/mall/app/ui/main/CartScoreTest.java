package com.altenix.mall.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.TestSupport;
import com.altenix.mall.app.ui.main.score.ScoreFragment;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import server.MallServer;

/** The native cart (ShopCarActivity) and the points mall (ScoreFragment) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class CartScoreTest {
    private String host;
    private String token;
    private JsonObject user;

    /** A new member of the mall, logged in as the app stores a login (the login screens are tested elsewhere). */
    @Before
    public void setUp() throws Exception {
        MallServer server = TestSupport.server();
        host = server.baseUrl();
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        call("getMsgCode", "phone", phone, "templateId", "2");
        call("register", "userName", "", "mobile", phone, "password", "pw1234", "code", server.smsCode(phone, "2"), "referralCode", "");
        JsonObject login = call("user_login", "loginName", phone, "password", "pw1234", "pushUserID", "");
        token = login.get("token").getAsString();
        user = login.getAsJsonObject("data");
        SharedPreferenceUtils.setBooleanData(SPConstant.ISLOGIN, true);
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, token);
        SharedPreferenceUtils.setStringData(SPConstant.USERID, user.get("id").getAsString());
        SharedPreferenceUtils.setStringData(SPConstant.USER, user.toString());
    }

    @Test
    public void cartListsStoresAndTotalsTheChosenGoods() throws Exception {
        addToCart("1001", "1002", "1003");
        Activity cart = openCart(2);
        assertEquals("3", text(cart, R.id.all_shop));
        assertEquals("自营旗舰店", text(store(cart, 0), R.id.item_store_name));
        assertEquals("鲜果小铺", text(store(cart, 1), R.id.item_store_name));
        assertEquals("2", text(goods(cart, 1, 0), R.id.shop_car_item_item_num));

        click(store(cart, 1).findViewById(R.id.item_ckb));
        assertEquals("¥79.80(会员价)", text(cart, R.id.shopcar_jiage));
        assertEquals("结算(1)", text(cart, R.id.shopcar_pay));
        click(cart.findViewById(R.id.chb_all));
        assertEquals("¥164.30(会员价)", text(cart, R.id.shopcar_jiage));
        assertEquals("结算(3)", text(cart, R.id.shopcar_pay));
    }

    @Test
    public void cartChangesCountsByButtonAndByTyping() throws Exception {
        addToCart("1001");
        Activity cart = openCart(1);
        click(goods(cart, 0, 0).findViewById(R.id.shop_car_item_item_checkbox));
        click(goods(cart, 0, 0).findViewById(R.id.shop_car_item_item_add));
        await(() -> "2".equals(text(goods(cart, 0, 0), R.id.shop_car_item_item_num)));
        assertEquals("2", serverCart().get(0).getAsJsonObject().getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("count").getAsString());
        assertEquals("¥118.00(会员价)", text(cart, R.id.shopcar_jiage));

        click(goods(cart, 0, 0).findViewById(R.id.shop_car_item_item_num));
        Dialog input = ShadowDialog.getLatestDialog();
        find(input.getWindow().getDecorView(), EditText.class).setText("5");
        click(withText(input.getWindow().getDecorView(), "确定"));
        await(() -> "5".equals(text(goods(cart, 0, 0), R.id.shop_car_item_item_num)));
        assertEquals("5", serverCart().get(0).getAsJsonObject().getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("count").getAsString());
        assertEquals("¥295.00(会员价)", text(cart, R.id.shopcar_jiage));
        assertEquals("结算(1)", text(cart, R.id.shopcar_pay));
    }

    @Test
    public void cartDeletesTheChosenLinesInEditMode() throws Exception {
        addToCart("1001", "1003");
        Activity cart = openCart(2);
        click(cart.findViewById(R.id.bianji));
        assertEquals("删除", text(cart, R.id.shopcar_pay));
        click(goods(cart, 0, 0).findViewById(R.id.shop_car_item_item_checkbox));
        click(cart.findViewById(R.id.shopcar_pay));
        await(() -> rows(cart).getAdapter().getItemCount() == 1 && "鲜果小铺".equals(text(store(cart, 0), R.id.item_store_name)));
        assertEquals(1, serverCart().size());
        assertEquals("编辑商品", text(cart, R.id.bianji));
        assertEquals("结算(0)", text(cart, R.id.shopcar_pay));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shopcar_jiage).getVisibility());
        click(cart.findViewById(R.id.bianji));
        assertEquals("删除", text(cart, R.id.shopcar_pay));
    }

    @Test
    public void checkoutAsksForTheIdThenTheAddressThenOpensTheOrderPage() throws Exception {
        addToCart("1001");
        Activity cart = openCart(1);
        click(cart.findViewById(R.id.chb_all));

        click(cart.findViewById(R.id.shopcar_pay));
        String idPage = await(cart);
        assertTrue(idPage, idPage.contains("h5/pages/editID/editID"));
        page(idPage);

        click(cart.findViewById(R.id.shopcar_pay));
        String addressPage = await(cart);
        assertTrue(addressPage, addressPage.contains("h5/pages/editAddress/editAddress"));
        page(addressPage);
        SharedPreferenceUtils.setStringData(SPConstant.USER, call("getUserInfo").getAsJsonObject("data").toString());

        click(cart.findViewById(R.id.shopcar_pay));
        String orderPage = await(cart);
        String line = serverCart().get(0).getAsJsonObject().getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(orderPage, orderPage.contains("h5/pages/submitOrder/submitOrder?goodsCartId=" + line + "&id=1001&storeId=1&"));
        assertTrue(page(orderPage).contains("已提交"));
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void checkoutWithNothingChosenAsksToChooseGoods() throws Exception {
        addToCart("1001");
        Activity cart = openCart(1);
        click(cart.findViewById(R.id.shopcar_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void pointsMallListsGoodsAndExchangesIntoThePointsCart() throws Exception {
        FragmentActivity host = openPoints();
        assertEquals("800", text(host, R.id.points));
        View bag = pointsGoods(host, "定制帆布袋");
        assertEquals("积分200", text(bag, R.id.jf_item_price));
        assertEquals("市场价:¥29.00", text(bag, R.id.jf_item_yuanjia));

        click(bag.findViewById(R.id.jf_item_duihuan));
        String pointsCart = await(host);
        assertTrue(pointsCart, pointsCart.contains("phoneh5_zh/integralconvert_repertoire.html"));
        String order = page(pointsCart);
        assertTrue(order, order.contains("积分 200"));
    }

    @Test
    public void exchangeBeyondTheUsersPointsSaysTooFewPoints() throws Exception {
        user.addProperty("integral", 300);
        SharedPreferenceUtils.setStringData(SPConstant.USER, user.toString());
        FragmentActivity host = openPoints();
        click(pointsGoods(host, "陶瓷马克杯").findViewById(R.id.jf_item_duihuan));
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- screens

    private Activity openCart(int stores) {
        Activity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        await(() -> rows(cart) != null && rows(cart).getAdapter().getItemCount() == stores);
        return cart;
    }

    private FragmentActivity openPoints() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ScoreFragment()).commitNow();
        await(() -> rows(host).getAdapter().getItemCount() == 3);
        return host;
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static View store(Activity cart, int position) {
        return rows(cart).getChildAt(position);
    }

    private static View goods(Activity cart, int store, int position) {
        return ((RecyclerView) store(cart, store).findViewById(R.id.item_rv)).getChildAt(position);
    }

    private static View pointsGoods(Activity host, String name) {
        RecyclerView list = rows(host);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.jf_item_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }

    /** Runs what is due on the main thread and lays the views out again. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void await(BooleanSupplier done) {
        TestSupport.await(() -> {
            settle();
            return done.getAsBoolean();
        });
    }

    /** Waits for the next page the screen opens and gives its address. */
    private static String await(Activity activity) {
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        for (String key : opened[0].getExtras().keySet()) {
            Object value = opened[0].getExtras().get(key);
            if (value instanceof String && ((String) value).startsWith("http")) {
                return (String) value;
            }
        }
        throw new AssertionError("no address in " + opened[0]);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- the server, as other clients use it

    /** The product page's "加入购物车" link, once per goods id. */
    private void addToCart(String... goodsIds) throws Exception {
        for (String id : goodsIds) {
            call("goods/add_goods_cart", "goods_id", id, "count", "1");
        }
    }

    private JsonArray serverCart() throws Exception {
        return call("goods/cart_list", "user_id", user.get("id").getAsString(), "cart_type", "1").getAsJsonArray("data");
    }

    private JsonObject call(String name, String... params) throws Exception {
        StringBuilder url = new StringBuilder(host + "mobile/" + name + "?appToken=" + (token == null ? "" : token) + "&resource=android");
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseString(fetch(url.toString(), "POST")).getAsJsonObject();
        assertTrue(name + ": " + answer, answer.get("status").getAsBoolean());
        return answer;
    }

    /** Loads an H5 page as the WebView would, which adds the token where the address has none. */
    private String page(String url) throws Exception {
        return fetch(url.contains("appToken=") ? url : url + (url.contains("?") ? "&" : "?") + "appToken=" + token, "GET");
    }

    private static String fetch(String url, String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
