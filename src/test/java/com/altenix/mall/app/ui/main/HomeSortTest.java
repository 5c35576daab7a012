package com.altenix.mall.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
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
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import server.MallServer;

/** The home tab (NewHomeFragment) and the category tab (SortFragment) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeSortTest {
    private MallServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void homeShowsTheServersBannerFloorsAndActivities() {
        FragmentActivity host = open(new NewHomeFragment());
        await(() -> count(host, R.id.rv_act) > 0 && count(host, R.id.rv_act_1) > 0 && count(host, R.id.rv_act_2) > 0);
        assertEquals(2, banner(host).getAdapter().getCount());
        assertEquals("为你推荐", text(host.findViewById(R.id.layout_tui), R.id.txt_title));
        assertEquals("爆款专区", text(host, R.id.txt_title_1));
        assertEquals(3, count(host, R.id.rv_tab_data));
        assertEquals(3, count(host, R.id.rv_tab_data_1));
        assertEquals(2, count(host, R.id.rv_data_hot));
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_miao).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_time).getVisibility());
        assertEquals(3, count(host, R.id.rv_act));
        assertEquals(2, count(host, R.id.rv_act_1));
        assertEquals(2, count(host, R.id.rv_act_2));
    }

    @Test
    public void aCategoryTitleOpensItsProductList() {
        FragmentActivity host = open(new SortFragment());
        RecyclerView left = host.findViewById(R.id.rv_left);
        RecyclerView right = host.findViewById(R.id.rv_right);
        await(() -> right.getChildCount() == 2);
        assertEquals("休闲零食", text(right.getChildAt(0), R.id.txt_child_title));
        left.getChildAt(1).findViewById(R.id.txt_title).performClick();
        await(() -> right.getChildCount() == 1);
        View cups = right.getChildAt(0);
        assertEquals(1, ((RecyclerView) cups.findViewById(R.id.rv_child)).getChildCount());
        cups.findViewById(R.id.txt_child_title).performClick();
        assertEquals(BaseApi.TOWFENLEI + "21&type=1&key=杯壶", opened(host));
    }

    @Test
    public void aGoodsBannerOpensTheProductOfItsAddress() throws Exception {
        logIn();
        FragmentActivity host = open(new NewHomeFragment());
        await(() -> banner(host).getChildCount() > 0);
        shadowOf(host).clearNextStartedActivities();
        assertEquals(0, banner(host).getCurrentItem());
        banner(host).getChildAt(0).performClick();
        assertEquals(BaseApi.baseHostH5 + "h5/pages/productDetail/productDetail?goApp=index/index&id=1001", opened(host));
    }

    private static FragmentActivity open(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static ViewPager banner(FragmentActivity host) {
        return (ViewPager) ((ViewGroup) host.findViewById(R.id.banner_one)).getChildAt(0);
    }

    private static int count(FragmentActivity host, int list) {
        RecyclerView view = host.findViewById(list);
        return view == null ? 0 : view.getAdapter().getItemCount();
    }

    private static String text(FragmentActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the replies arrive and lays the views out again until done holds. */
    private static void await(BooleanSupplier done) {
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** The address of the page the screen opened. */
    private static String opened(FragmentActivity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof String && ((String) value).startsWith("http")) {
                return (String) value;
            }
        }
        throw new AssertionError("no address in " + intent);
    }

    /** A new member who logged in, stored as the app stores a login (the login screens are tested elsewhere). */
    private void logIn() throws Exception {
        String phone = "137" + (10000000 + new Random().nextInt(89999999));
        call("getMsgCode", "phone", phone, "templateId", "2");
        call("register", "userName", "", "mobile", phone, "password", "pw1234", "code", server.smsCode(phone, "2"), "referralCode", "");
        JsonObject login = call("user_login", "loginName", phone, "password", "pw1234", "pushUserID", "");
        SharedPreferenceUtils.setBooleanData(SPConstant.ISLOGIN, true);
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, login.get("token").getAsString());
        SharedPreferenceUtils.setStringData(SPConstant.USERID, login.getAsJsonObject("data").get("id").getAsString());
        SharedPreferenceUtils.setStringData(SPConstant.USER, login.getAsJsonObject("data").toString());
    }

    private JsonObject call(String name, String... params) throws Exception {
        StringBuilder url = new StringBuilder(server.baseUrl() + "mobile/" + name + "?appToken=&resource=android");
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(name + ": " + answer, answer.get("status").getAsBoolean());
            return answer;
        }
    }
}
