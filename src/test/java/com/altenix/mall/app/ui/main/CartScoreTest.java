/*
 * Drives the native cart screen and the points mall fragment under Robolectric against the
 * in-process test server, and checks both what the screens show and what the server then holds.
 * Each test starts from a freshly registered, logged-in member; setUp keeps that member's token
 * and user record. Cart contents go onto the server through its HTTP API before the screen opens,
 * and the screens are then read by view id. Helpers at the end find rows, wait for the next
 * started page and read the server's cart back. Tests that change the server's private maps put
 * the seed back in finally blocks.
 */
package com.altenix.mall.app.ui.main;

import static com.altenix.mall.TestSupport.call;
import static com.altenix.mall.TestSupport.click;
import static com.altenix.mall.TestSupport.findView;
import static com.altenix.mall.TestSupport.page;
import static com.altenix.mall.TestSupport.privateField;
import static com.altenix.mall.TestSupport.showInActivity;
import static com.altenix.mall.TestSupport.text;
import static com.altenix.mall.TestSupport.viewWithText;
import static com.altenix.mall.TestSupport.webAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.TestSupport;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.main.score.ScoreFragment;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The native cart (ShopCarActivity) and the points mall (ScoreFragment) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class CartScoreTest {
    /**
     * App token of the logged-in member, sent with every direct server call the tests make.
     */
    private String token;
    /**
     * User record from the login answer; the points tests edit it and store it as the app's saved
     * user.
     */
    private JsonObject user;

    /** A new member of the mall, logged in as the app stores a login (the login screens are tested elsewhere). */
    @Before
    public void setUp() throws Exception {
        // Makes sure the test server is up before an account is made on it.
        TestSupport.server();
        // Registers a new member and logs in, so each test has its own cart and points.
        JsonObject login = TestSupport.logIn(TestSupport.registerMember());
        token = login.get("token").getAsString();
        user = login.getAsJsonObject("data");
    }

    @Test
    public void cartListsStoresAndTotalsTheChosenGoods() throws Exception {
        // Three goods, one unit each, which fall into two stores, so openCart waits for two store
        // rows.
        addToCart("1001", "1002", "1003");
        Activity cart = openCart(2);
        assertEquals("3", text(cart, R.id.all_shop));
        assertEquals("自营旗舰店", text(store(cart, 0), R.id.item_store_name));
        assertEquals("鲜果小铺", text(store(cart, 1), R.id.item_store_name));
        assertEquals("2", text(goods(cart, 1, 0), R.id.shop_car_item_item_num));

        // Choosing the second store's box chooses that store's goods only, so the total and the
        // checkout count cover just that store.
        click(store(cart, 1).findViewById(R.id.item_ckb));
        assertEquals("¥79.80(会员价)", text(cart, R.id.shopcar_jiage));
        assertEquals("结算(1)", text(cart, R.id.shopcar_pay));
        // Choose-all adds the first store's lines: 164.30 − 79.80 = 84.50 is what they add to the
        // total.
        click(cart.findViewById(R.id.chb_all));
        assertEquals("¥164.30(会员价)", text(cart, R.id.shopcar_jiage));
        assertEquals("结算(3)", text(cart, R.id.shopcar_pay));
    }

    @Test
    public void cartChangesCountsByButtonAndByTyping() throws Exception {
        addToCart("1001");
        Activity cart = openCart(1);
        // The line is chosen first so that the total counts it; the add button then raises its
        // count by one.
        click(goods(cart, 0, 0).findViewById(R.id.shop_car_item_item_checkbox));
        click(goods(cart, 0, 0).findViewById(R.id.shop_car_item_item_add));
        // The count change goes through the server, so the test waits for the row to show the new
        // value before reading the server's cart.
        TestSupport.await(() -> "2".equals(text(goods(cart, 0, 0), R.id.shop_car_item_item_num)));
        assertEquals("2", serverCart().get(0).getAsJsonObject().getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("count").getAsString());
        // One unit costs 59.00 here: 2 × 59.00 = 118.00.
        assertEquals("¥118.00(会员价)", text(cart, R.id.shopcar_jiage));

        // Tapping the count opens an input dialog; the first EditText in its window takes the
        // typed value.
        click(goods(cart, 0, 0).findViewById(R.id.shop_car_item_item_num));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) findView(input.getWindow().getDecorView(), view -> view instanceof EditText)).setText("5");
        click(viewWithText(input.getWindow().getDecorView(), "确定"));
        TestSupport.await(() -> "5".equals(text(goods(cart, 0, 0), R.id.shop_car_item_item_num)));
        assertEquals("5", serverCart().get(0).getAsJsonObject().getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("count").getAsString());
        // 5 × 59.00 = 295.00, while the checkout count stays at one line rather than five units.
        assertEquals("¥295.00(会员价)", text(cart, R.id.shopcar_jiage));
        assertEquals("结算(1)", text(cart, R.id.shopcar_pay));
    }

    @Test
    public void cartDeletesTheChosenLinesInEditMode() throws Exception {
        addToCart("1001", "1003");
        Activity cart = openCart(2);
        // Edit mode turns the checkout button into the delete button.
        click(cart.findViewById(R.id.bianji));
        assertEquals("删除", text(cart, R.id.shopcar_pay));
        click(goods(cart, 0, 0).findViewById(R.id.shop_car_item_item_checkbox));
        // Deletes the first store's only line, which empties that store.
        click(cart.findViewById(R.id.shopcar_pay));
        // The one remaining row must be the second store, so the first store's row has gone and
        // not just its goods.
        TestSupport.await(() -> rows(cart).getAdapter().getItemCount() == 1 && "鲜果小铺".equals(text(store(cart, 0), R.id.item_store_name)));
        assertEquals(1, serverCart().size());
        // After the delete the screen leaves edit mode: the edit label, a zero checkout count and
        // the visible total come back.
        assertEquals("编辑商品", text(cart, R.id.bianji));
        assertEquals("结算(0)", text(cart, R.id.shopcar_pay));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shopcar_jiage).getVisibility());
        // Edit mode can be entered again after a delete.
        click(cart.findViewById(R.id.bianji));
        assertEquals("删除", text(cart, R.id.shopcar_pay));
    }

    @Test
    public void checkoutAsksForTheIdThenTheAddressThenOpensTheOrderPage() throws Exception {
        addToCart("1001");
        Activity cart = openCart(1);
        click(cart.findViewById(R.id.chb_all));

        // The member has no ID details yet, so the first checkout tap opens the ID page instead of
        // the order.
        click(cart.findViewById(R.id.shopcar_pay));
        String idPage = awaitPage(cart);
        assertTrue(idPage, idPage.contains("h5/pages/editID/editID"));
        // Loading the page as this member fills in the ID, so the next tap moves on to the address
        // page.
        page(idPage, token);

        click(cart.findViewById(R.id.shopcar_pay));
        String addressPage = awaitPage(cart);
        assertTrue(addressPage, addressPage.contains("h5/pages/editAddress/editAddress"));
        page(addressPage, token);
        // Saves the server's current user record as the app's stored user, so the app's copy
        // matches the server after the address is added.
        SharedPreferenceUtils.setStringData(SPConstant.USER, call("mobile/getUserInfo", "appToken", token).getAsJsonObject("data").toString());

        click(cart.findViewById(R.id.shopcar_pay));
        String orderPage = awaitPage(cart);
        // The cart line id on the server, which the order page address must carry along with the
        // goods and store ids.
        String line = serverCart().get(0).getAsJsonObject().getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(orderPage, orderPage.contains("h5/pages/submitOrder/submitOrder?goodsCartId=" + line + "&id=1001&storeId=1&"));
        // Loading the order page as the member gives the submitted page.
        assertTrue(page(orderPage, token).contains("已提交"));
        // No further screen follows the order page.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void checkoutAboveOrdinaryMemberOpensOneOrderPageForAllChosenGoods() throws Exception {
        // The ID and address are filled in through their pages beforehand, so the cart's checkout
        // goes straight to the order page.
        addToCart("1001", "1003");
        page(TestSupport.server().baseUrl() + "h5/pages/editID/editID", token);
        page(TestSupport.server().baseUrl() + "h5/pages/editAddress/editAddress", token);
        Object mall = privateField(TestSupport.server(), "mall");
        // All changes to the server's private state are made under its lock, as in the other
        // tests.
        synchronized (mall) {
            // Test-only: an administrator's raise of the member's level, which no app call makes.
            Object account = ((Map<?, ?>) privateField(mall, "users")).get(user.get("id").getAsInt());
            Field level = account.getClass().getDeclaredField("levelName");
            level.setAccessible(true);
            level.set(account, "黄金会员");
        }
        // Stores the user record with the raised level as the app's saved user.
        SharedPreferenceUtils.setStringData(SPConstant.USER, call("mobile/getUserInfo", "appToken", token).getAsJsonObject("data").toString());
        Activity cart = openCart(2);
        click(cart.findViewById(R.id.chb_all));
        click(cart.findViewById(R.id.shopcar_pay));
        String orderPage = awaitPage(cart);
        JsonArray stores = serverCart();
        // Both stores' line ids, joined by a comma in store order.
        String lines = stores.get(0).getAsJsonObject().getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("id").getAsString() + ","
                + stores.get(1).getAsJsonObject().getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("id").getAsString();
        // One page covers both goods: the line ids and the goods ids are each joined with commas.
        assertTrue(orderPage, orderPage.contains("submitOrder?goodsCartId=" + lines + "&id=1001,1003&"));
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void checkoutByAMemberWithoutALevelNameOpensTheOrderPage() throws Exception {
        addToCart("1001");
        page(TestSupport.server().baseUrl() + "h5/pages/editID/editID", token);
        page(TestSupport.server().baseUrl() + "h5/pages/editAddress/editAddress", token);
        JsonObject member = call("mobile/getUserInfo", "appToken", token).getAsJsonObject("data");
        // The stored user has no level name at all, and checkout must still reach the order page.
        member.remove("levelName");
        SharedPreferenceUtils.setStringData(SPConstant.USER, member.toString());
        Activity cart = openCart(1);
        click(cart.findViewById(R.id.chb_all));
        click(cart.findViewById(R.id.shopcar_pay));
        String orderPage = awaitPage(cart);
        assertTrue(orderPage, orderPage.contains("h5/pages/submitOrder/submitOrder?goodsCartId="));
    }

    @Test
    public void checkoutWithNothingChosenAfterAReloadAsksToChooseGoods() throws Exception {
        addToCart("1001");
        Activity cart = openCart(1);
        click(cart.findViewById(R.id.chb_all));
        assertEquals("结算(1)", text(cart, R.id.shopcar_pay));
        ((SmartRefreshLayout) cart.findViewById(R.id.refreshLayout)).autoRefresh();
        // The reload forgets every choice: the count drops back to zero and the store box is no
        // longer selected.
        TestSupport.await(() -> "结算(0)".equals(text(cart, R.id.shopcar_pay)));
        assertFalse(cart.findViewById(R.id.item_ckb).isSelected());
        // With nothing chosen, the checkout tap only shows a toast and opens no page.
        click(cart.findViewById(R.id.shopcar_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void pointsMallListsGoodsAndExchangesIntoThePointsCart() throws Exception {
        // The new member's 800 points show in the header.
        FragmentActivity host = openPoints();
        assertEquals("800", text(host, R.id.points));
        View bag = pointsGoods(host, "定制帆布袋");
        // The row shows the points price and the market price with its label.
        assertEquals("积分200", text(bag, R.id.jf_item_price));
        assertEquals("市场价:¥29.00", text(bag, R.id.jf_item_yuanjia));

        // 200 of 800 points can be paid, so the exchange button opens the points cart page.
        click(bag.findViewById(R.id.jf_item_duihuan));
        String pointsCart = awaitPage(host);
        assertTrue(pointsCart, pointsCart.contains("phoneh5_zh/integralconvert_repertoire.html"));
        String order = page(pointsCart, token);
        // The points cart page lists the exchange at 200 points.
        assertTrue(order, order.contains("积分 200"));
    }

    @Test
    public void exchangeBeyondTheUsersPointsSaysTooFewPoints() throws Exception {
        // Lowers the stored points to 300, which is below what the mug costs, before the mall
        // opens with that record.
        user.addProperty("integral", 300);
        SharedPreferenceUtils.setStringData(SPConstant.USER, user.toString());
        FragmentActivity host = openPoints();
        click(pointsGoods(host, "陶瓷马克杯").findViewById(R.id.jf_item_duihuan));
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // With too few points there is only a toast and no page.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pointsPagingKeepsItsPageAfterAFailedLoadAndFinishesAnEmptyRefresh() throws Exception {
        // The server's private maps of points goods and their stock, changed only under its lock.
        Object mall = privateField(TestSupport.server(), "mall");
        Map<Integer, JsonObject> goods = (Map<Integer, JsonObject>) privateField(mall, "integralGoods");
        Map<Integer, Integer> stock = (Map<Integer, Integer>) privateField(mall, "integralStock");
        // Copies of the seeds, which the finally block puts back whatever the test does.
        Map<Integer, JsonObject> seedGoods = new LinkedHashMap<>(goods);
        Map<Integer, Integer> seedStock = new HashMap<>(stock);
        try {
            synchronized (mall) {
                // Adds eight copies of goods 701 with ids 711 to 718 and stock 50, for 3 + 8 = 11
                // goods, one more than the first page shows.
                for (int id = 711; id <= 718; id++) {
                    goods.put(id, goods.get(701).deepCopy());
                    goods.get(id).addProperty("id", id);
                    stock.put(id, 50);
                }
            }
            FragmentActivity host = showInActivity(new ScoreFragment());
            // The first page shows 10 of the 11 goods.
            TestSupport.await(() -> rows(host).getAdapter().getItemCount() == 10);
            synchronized (mall) {
                // An entry the server cannot list: the next list request fails.
                goods.put(799, new JsonObject());
            }
            // This load-more fails on the unlistable entry and shows a toast.
            pullUp(host);
            TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
            synchronized (mall) {
                // With the bad entry gone, the next load-more succeeds.
                goods.remove(799);
            }
            pullUp(host);
            // Once the footer leaves its loading text, the eleventh row must be there, so the
            // failed load did not move the page on.
            TestSupport.await(() -> !"加载中".equals(spinner(host, ClassicsFooter.class).getText().toString()));
            assertEquals(11, rows(host).getAdapter().getItemCount());

            synchronized (mall) {
                // With no goods left, the next refresh returns nothing.
                goods.clear();
            }
            ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoRefresh();
            // The empty view's text must show, the header must report the refresh as done, and the
            // list must have no rows.
            TestSupport.await(() -> findView(host.getWindow().getDecorView(), view -> view.isShown() && view instanceof TextView
                    && "暂无数据".equals(((TextView) view).getText().toString())) != null);
            assertEquals("已刷新", spinner(host, ClassicsHeader.class).getText().toString());
            assertEquals(0, rows(host).getAdapter().getItemCount());
        } finally {
            // Restores the seeded goods and stock so later tests see the original three.
            synchronized (mall) {
                goods.clear();
                goods.putAll(seedGoods);
                stock.clear();
                stock.putAll(seedStock);
            }
        }
    }

    @Test
    public void pointsGoodsOpenWithNoPointsWhenLoggedOut() {
        // Clearing the preferences drops the stored login, so the fragment has no user.
        SharedPreferenceUtils.getSharedPreferences().edit().clear().commit();
        FragmentActivity host = openPoints();
        // Without a user the points read 0.
        assertEquals("0", text(host, R.id.points));
        click(pointsGoods(host, "定制帆布袋"));
        // The detail address ends with the goods id 701 and zero points.
        assertEquals(BaseApi.JIFENDETIAL + "701&myIntegral=0", webAddress(shadowOf(host).getNextStartedActivity()));
    }

    // ---------------------------------------------------------------- screens

    /** Scrolls the points list to its end and pulls up past the footer, as a finger would. */
    private static void pullUp(FragmentActivity host) {
        SmartRefreshLayout layout = host.findViewById(R.id.refreshLayout);
        NestedScrollView scroll = (NestedScrollView) findView(layout, view -> view instanceof NestedScrollView);
        // Scrolling by the content's height puts the list at its end, which the layout needs
        // before a pull-up loads more.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Lets the scroll settle before the pull gesture starts.
        TestSupport.idle();
        TestSupport.pullUp(layout);
        TestSupport.idle();
    }

    /** The refresh layout's header or footer line. */
    private static TextView spinner(FragmentActivity host, Class<? extends TextView> type) {
        // Picks the first view of the given class, so passing ClassicsHeader or ClassicsFooter
        // chooses the line.
        return (TextView) findView(host.findViewById(R.id.refreshLayout), type::isInstance);
    }

    private Activity openCart(int stores) {
        // setup() takes the activity through create, start and resume, which starts its cart load.
        Activity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        // The list may still be null or hold an older count until the load ends.
        TestSupport.await(() -> rows(cart) != null && rows(cart).getAdapter().getItemCount() == stores);
        return cart;
    }

    private FragmentActivity openPoints() {
        FragmentActivity host = showInActivity(new ScoreFragment());
        // The seed holds three points goods.
        TestSupport.await(() -> rows(host).getAdapter().getItemCount() == 3);
        return host;
    }

    private static RecyclerView rows(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static View store(Activity cart, int position) {
        // Reads the row by child index, so only laid-out rows can be reached.
        return rows(cart).getChildAt(position);
    }

    private static View goods(Activity cart, int store, int position) {
        // Each store row holds its own list of goods lines.
        return ((RecyclerView) store(cart, store).findViewById(R.id.item_rv)).getChildAt(position);
    }

    private static View pointsGoods(Activity host, String name) {
        RecyclerView list = rows(host);
        // Only laid-out children are searched; a name not among them fails the test with an
        // AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.jf_item_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Waits for the next page the screen opens and gives its address. */
    private static String awaitPage(Activity activity) {
        // A one-element array lets the lambda hand the intent out.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call waits for a page not
        // yet read.
        TestSupport.await(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return webAddress(opened[0]);
    }

    // ---------------------------------------------------------------- the server, as other clients use it

    /** The product page's "加入购物车" link, once per goods id. */
    private void addToCart(String... goodsIds) throws Exception {
        for (String id : goodsIds) {
            // Each call adds one unit of the goods to this member's cart on the server.
            call("mobile/goods/add_goods_cart", "appToken", token, "goods_id", id, "count", "1");
        }
    }

    private JsonArray serverCart() throws Exception {
        // The answer's data is an array of stores, each with its goodsCarts lines.
        return call("mobile/goods/cart_list", "appToken", token).getAsJsonArray("data");
    }
}
