/*
 * Opens the home and category fragments under Robolectric and checks them against the test
 * server's catalogue: banners, floors, flash-sale goods, categories and the addresses their taps
 * open. Tests that need other data swap one catalogue entry through withCatalog, or edit it under
 * the server's lock. Either way the seed goes back in a finally block, so later tests see it
 * unchanged. Rows that may lie off screen are read by binding them through bound, and list sizes
 * through count, which reads 0 until the list exists.
 */
package com.altenix.mall.app.ui.main;

import static com.altenix.mall.TestSupport.privateField;
import static com.altenix.mall.TestSupport.showInActivity;
import static com.altenix.mall.TestSupport.text;
import static com.altenix.mall.TestSupport.webAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.TestSupport;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.main.home.NewHomeFragment;
import com.altenix.mall.app.ui.main.sort.SortFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab (NewHomeFragment) and the category tab (SortFragment) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeSortTest {
    @Before
    public void setUp() {
        // Makes sure the test server is up; neither tab needs a login to load.
        TestSupport.server();
    }

    @Test
    public void homeShowsTheServersBannerFloorsAndActivities() {
        FragmentActivity host = showInActivity(new NewHomeFragment());
        // The home loads in several calls; once all three activity lists hold data, every section
        // has arrived.
        TestSupport.await(() -> count(host, R.id.rv_act) > 0 && count(host, R.id.rv_act_1) > 0 && count(host, R.id.rv_act_2) > 0);
        // The seeded banner has two pages.
        assertEquals(2, banner(host).getAdapter().getCount());
        assertEquals("为你推荐", text(host.findViewById(R.id.layout_tui), R.id.txt_title));
        assertEquals("爆款专区", text(host, R.id.txt_title_1));
        assertEquals(3, count(host, R.id.rv_tab_data));
        // The first recommended goods shows its member price.
        assertEquals("¥55.00", text(((RecyclerView) host.findViewById(R.id.rv_tab_data)).getChildAt(0), R.id.txt_vip_price));
        assertEquals(3, count(host, R.id.rv_tab_data_1));
        assertEquals(2, count(host, R.id.rv_data_hot));
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_miao).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_time).getVisibility());
        assertEquals(3, count(host, R.id.rv_act));
        assertEquals(2, count(host, R.id.rv_act_1));
        assertEquals(2, count(host, R.id.rv_act_2));
    }

    @Test
    public void theFlashSaleShowsTheGoodsOfItsRunningSession() {
        FragmentActivity host = showInActivity(new NewHomeFragment());
        // Waits for a laid-out row, not just adapter data, because the name is read from the row's
        // view.
        TestSupport.await(() -> count(host, R.id.rv_act) > 0 && ((RecyclerView) host.findViewById(R.id.rv_act)).getChildCount() > 0);
        assertEquals("手工饼干", text(((RecyclerView) host.findViewById(R.id.rv_act)).getChildAt(0), R.id.name));
    }

    @Test
    public void aCategoryTitleOpensItsProductList() {
        FragmentActivity host = showInActivity(new SortFragment());
        RecyclerView left = host.findViewById(R.id.rv_left);
        RecyclerView right = host.findViewById(R.id.rv_right);
        // The first category is selected at start, and its two subcategories form the right list's
        // rows.
        TestSupport.await(() -> right.getChildCount() == 2);
        assertEquals("休闲零食", text(right.getChildAt(0), R.id.txt_child_title));
        // Choosing the second category replaces the right list with that category's one
        // subcategory.
        left.getChildAt(1).findViewById(R.id.txt_title).performClick();
        TestSupport.await(() -> right.getChildCount() == 1);
        View cups = right.getChildAt(0);
        assertEquals(1, ((RecyclerView) cups.findViewById(R.id.rv_child)).getChildCount());
        cups.findViewById(R.id.txt_child_title).performClick();
        // The subcategory title opens the product list of category 21, passing its name as the
        // key.
        assertEquals(BaseApi.TOWFENLEI + "21&type=1&key=杯壶", webAddress(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void aGoodsBannerOpensTheProductOfItsAddress() throws Exception {
        // A logged-in member, so that banner taps can open member pages.
        TestSupport.logIn(TestSupport.registerMember());
        FragmentActivity host = showInActivity(new NewHomeFragment());
        TestSupport.await(() -> host.findViewById(R.id.banner_one) != null && banner(host).getChildCount() > 0);
        // Drops activities started while loading, so the next read gives the banner tap's page.
        shadowOf(host).clearNextStartedActivities();
        assertEquals(0, banner(host).getCurrentItem());
        banner(host).getChildAt(0).performClick();
        // The first banner's advert leads to the product detail of goods 1001.
        assertEquals(BaseApi.baseHostH5 + "h5/pages/productDetail/productDetail?goApp=index/index&id=1001", webAddress(shadowOf(host).getNextStartedActivity()));
    }

    @Test
    public void specialAreaAndContactBannersOpenWellFormedAddresses() throws Exception {
        String token = TestSupport.logIn(TestSupport.registerMember()).get("token").getAsString();
        Object mall = privateField(TestSupport.server(), "mall");
        JsonObject top = null;
        // Keeps the last advert position whose encoding matches; its advs list feeds the banner.
        for (JsonElement position : ((JsonObject) privateField(mall, "catalog")).getAsJsonArray("adverts")) {
            top = "AP100004".equals(position.getAsJsonObject().get("ap_encoding").getAsString()) ? position.getAsJsonObject() : top;
        }
        JsonArray seed = top.getAsJsonArray("advs");
        JsonArray advs = new JsonArray();
        // The banner gets two pages: copies of the second seed advert that differ only in their
        // type value.
        for (String type : new String[]{"51", "99"}) {
            JsonObject advert = seed.get(1).getAsJsonObject().deepCopy();
            advert.addProperty("ad_type_value", type);
            advs.add(advert);
        }
        synchronized (mall) {
            // Replaces the position's adverts under the server's lock; the finally block puts the
            // seed list back.
            top.add("advs", advs);
        }
        try {
            FragmentActivity host = showInActivity(new NewHomeFragment());
            TestSupport.await(() -> host.findViewById(R.id.banner_one) != null && banner(host).getChildCount() == 2);
            shadowOf(host).clearNextStartedActivities();
            banner(host).getChildAt(0).performClick();
            // Both addresses carry the member's token and the source; the contact address already
            // has a query, so its parameters follow an ampersand.
            assertEquals(BaseApi.BASEZHUANQU + "2?shareH5=false&appToken=" + token + "&source=and", webAddress(shadowOf(host).getNextStartedActivity()));
            banner(host).getChildAt(1).performClick();
            assertEquals(BaseApi.lianxi + "&shareH5=false&appToken=" + token + "&source=and", webAddress(shadowOf(host).getNextStartedActivity()));
        } finally {
            synchronized (mall) {
                top.add("advs", seed);
            }
        }
    }

    @Test
    public void homeWithOneFloorShowsItAndNoOthers() {
        JsonArray floors = new JsonArray();
        // Only the first floor is left in the catalogue.
        floors.add(catalogCopy("floors").get(0));
        withCatalog("floors", floors, () -> {
            FragmentActivity host = showInActivity(new NewHomeFragment());
            TestSupport.await(() -> count(host, R.id.rv_tab_data) == 3);
            // The second floor's section is hidden, and the hot list holds one floor.
            assertEquals(View.GONE, host.findViewById(R.id.layout_bao).getVisibility());
            assertEquals(1, count(host, R.id.rv_data_hot));
        });
    }

    @Test
    public void floorGoodsShowTheirActivityTag() {
        JsonArray floors = catalogCopy("floors");
        // Puts goods 1001 first in the third floor's first child, so that floor shows a goods with
        // a tag.
        floors.get(2).getAsJsonObject().getAsJsonArray("childs").get(0).getAsJsonObject().getAsJsonArray("goods").set(0, new JsonPrimitive(1001));
        withCatalog("floors", floors, () -> {
            FragmentActivity host = showInActivity(new NewHomeFragment());
            RecyclerView hot = host.findViewById(R.id.rv_data_hot);
            TestSupport.await(() -> count(host, R.id.rv_data_hot) == 2);
            // The hot list's second row is bound directly, because it may lie outside the laid-out
            // area.
            RecyclerView goods = bound(hot, 1).itemView.findViewById(R.id.rv_tab_data);
            TextView tag = bound(goods, 0).itemView.findViewById(R.id.txt_tag);
            assertEquals(View.VISIBLE, tag.getVisibility());
            // The tag of goods 1001 is visible and shows its text.
            assertEquals("折", tag.getText().toString());
        });
    }

    @Test
    public void aScannedCodeOfPlainTextIsShownWhenNoAppOpensIt() {
        FragmentActivity host = showInActivity(new NewHomeFragment());
        TestSupport.click(host.findViewById(R.id.btn_right_img_saoyisao));
        // The scan screen's intent, answered below as if a code had been read.
        Intent scan = shadowOf(host).getNextStartedActivity();
        // From here on, an activity start that nothing can handle throws as it would on a device,
        // so plain text has to fall back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "门店编号 8801"));
        // Runs the main-thread work the result left behind.
        TestSupport.idle();
        assertEquals("门店编号 8801", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryAnswerWithoutCategoriesShowsAnEmptyList() {
        // A null value removes the categories entry, so the answer has none.
        withCatalog("categories", null, () -> {
            FragmentActivity host = showInActivity(new SortFragment());
            RecyclerView left = host.findViewById(R.id.rv_left);
            // The adapter is set once the answer arrives, and it then holds no rows.
            TestSupport.await(() -> left.getAdapter() != null);
            assertEquals(0, left.getAdapter().getItemCount());
        });
    }

    @Test
    public void aSubcategoryWithoutChildrenShowsNoGridAndOpensNoOtherCategory() {
        JsonArray categories = catalogCopy("categories");
        // Removes the third-level children of the second category's first subcategory.
        categories.get(1).getAsJsonObject().getAsJsonArray("childs").get(0).getAsJsonObject().remove("childs");
        withCatalog("categories", categories, () -> {
            FragmentActivity host = showInActivity(new SortFragment());
            RecyclerView left = host.findViewById(R.id.rv_left);
            RecyclerView right = host.findViewById(R.id.rv_right);
            TestSupport.await(() -> right.getChildCount() == 2);
            left.getChildAt(1).findViewById(R.id.txt_title).performClick();
            TestSupport.await(() -> right.getChildCount() == 1);
            View cups = right.getChildAt(0);
            assertEquals("杯壶", text(cups, R.id.txt_child_title));
            // Without children the grid stays empty, and a tap on the title opens nothing.
            assertEquals(0, ((RecyclerView) cups.findViewById(R.id.rv_child)).getChildCount());
            cups.findViewById(R.id.txt_child_title).performClick();
            assertNull(shadowOf(host).getNextStartedActivity());
        });
    }

    /** The list's row at the position, bound by its adapter apart from layout. */
    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a holder for the item's view type and binds it without adding it to the list, so
        // any position can be read regardless of layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** A copy of the server's catalogue entry. */
    private static JsonArray catalogCopy(String key) {
        // A deep copy, so edits made before withCatalog leave the server's seed untouched.
        return ((JsonObject) privateField(privateField(TestSupport.server(), "mall"), "catalog")).getAsJsonArray(key).deepCopy();
    }

    /** Runs the steps while the server's catalogue holds the value under the key (nothing when null), then its seed again. */
    private static void withCatalog(String key, JsonElement value, Runnable steps) {
        Object mall = privateField(TestSupport.server(), "mall");
        JsonObject catalog = (JsonObject) privateField(mall, "catalog");
        // The seed element is kept so that it can be restored in finally even when the steps fail.
        JsonElement seed = catalog.get(key);
        synchronized (mall) {
            // The key is removed first, so a null value leaves it absent.
            catalog.remove(key);
            if (value != null) {
                catalog.add(key, value);
            }
        }
        try {
            steps.run();
        } finally {
            synchronized (mall) {
                catalog.add(key, seed);
            }
        }
    }

    private static ViewPager banner(FragmentActivity host) {
        // The banner view's first child is its ViewPager.
        return (ViewPager) ((ViewGroup) host.findViewById(R.id.banner_one)).getChildAt(0);
    }

    private static int count(FragmentActivity host, int list) {
        RecyclerView view = host.findViewById(list);
        // Reads 0 while the list is not inflated, so await can poll before the view exists.
        return view == null ? 0 : view.getAdapter().getItemCount();
    }
}
