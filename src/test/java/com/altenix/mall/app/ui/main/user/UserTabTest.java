/*
 * Drives the user tab of MainActivity under Robolectric against a local MallServer, checking that
 * profile data, order badges, page entries, account states and avatar uploads reach the screen and
 * the shared preferences. logIn registers and logs in a fresh member before each test. Each test
 * then calls open, which builds MainActivity, selects the fourth tab, finds the UserFragment and
 * waits until the member's phone shows as the name. The view, text and click helpers all read
 * through that fragment's view, so they need open to have run first. account and the late-upload
 * test reach the server's private state by reflection while holding the monitor of its mall
 * object, and close tears the activity down after each test.
 */
package com.altenix.mall.app.ui.main.user;

import static com.altenix.mall.TestSupport.call;
import static com.altenix.mall.TestSupport.nextStarted;
import static com.altenix.mall.TestSupport.orderGoods;
import static com.altenix.mall.TestSupport.privateField;
import static com.altenix.mall.TestSupport.viewWithText;
import static com.altenix.mall.TestSupport.webAddress;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.TestSupport;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.main.MainActivity;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.MallServer;

/**
 * The "me" tab (UserFragment in MainActivity) against the server stand-in. Each test logs in a new
 * member (level 1, 800 points, balance 1000, education fund 300, two course vouchers).
 */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {
    private MallServer server;
    private String phone;
    private String token;
    /**
     * Parsed back to an Integer in account as the key of the server's users map, so it must stay
     * the decimal id the login answer gives.
     */
    private String userId;
    /**
     * Kept so that close and the late-upload test can drive pause, stop and destroy on the same
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set by open from the fragment manager; it stays null until then, so view and text cannot be
     * used before open.
     */
    private UserFragment user;

    @Before
    public void logIn() throws Exception {
        server = TestSupport.server();
        phone = TestSupport.registerMember();
        JsonObject login = TestSupport.logIn(phone);
        // This token is used only for direct server calls from the test, such as orderGoods and
        // getUserInfo, not for the app's own requests.
        token = login.get("token").getAsString();
        userId = login.getAsJsonObject("data").get("id").getAsString();
    }

    /** Closes the test's main screen, so that its tab leaves EventBus and the next test's events reach only its own. */
    @After
    public void close() {
        // main is null when a test failed before open, and a test that already destroyed the
        // activity itself must not destroy it a second time.
        if (main != null && !main.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void profileFillsThePageSavesTheUserAndOffersMembership() {
        open();
        // These values follow the member registerMember creates: 800 points, a balance shown with
        // two decimals, two vouchers and a fund of 300.
        assertEquals("800", text(R.id.jifenmingxis));
        assertEquals("1000.00", text(R.id.yue_text));
        assertEquals("2", text(R.id.txt_zxhNum));
        assertEquals("300", text(R.id.txt_jyjjNum));
        assertEquals("0\n关注店铺", text(R.id.follow_dianpu));
        assertTrue(text(R.id.code).matches("邀请码：\\w+"));
        assertEquals(View.GONE, view(R.id.person_level).getVisibility());
        assertEquals(View.GONE, view(R.id.adress).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.txt_tuiJianMen).getVisibility());
        assertEquals(phone, SharedPreferenceUtils.getUser().getUsername());
        // A tap on the avatar shows an action sheet instead of starting an activity, which
        // pickAvatar relies on.
        view(R.id.person_icon).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Confirming the membership dialog opens the YEARMEMBER page and dismisses the dialog.
        Dialog member = dialogWith("是");
        member.findViewById(R.id.tv_yes).performClick();
        assertEquals(BaseApi.YEARMEMBER, openedPage());
        assertFalse(member.isShowing());
    }

    @Test
    public void orderBadgesShowTheCountsAndTheServicePhoneIsKept() throws Exception {
        // Goods 1001 are ordered before the tab opens, so the first load already counts the order;
        // it shows on badges one and five while badge two stays hidden.
        orderGoods(token, "1001", 1);
        open();
        // The badges and the service phone arrive by separate asynchronous requests, so both are
        // awaited before any assertion.
        TestSupport.await(() -> view(R.id.one_top).getVisibility() == View.VISIBLE && "4000000000".equals(user.phone));
        assertEquals("1", text(R.id.one_top));
        assertEquals("1", text(R.id.five_top));
        assertEquals(View.GONE, view(R.id.two_top).getVisibility());
    }

    @Test
    public void anExpiredTokenIsReplacedThroughGetAppToken() throws Exception {
        open();
        // Posting USERFRAGMENT makes the tab reload with the overwritten token; the test waits
        // until the stored token changes and then uses the new one in a direct getUserInfo call.
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, "expired");
        EventBusManager.post(EventType.USERFRAGMENT);
        TestSupport.await(() -> !"expired".equals(TestSupport.h5Token()));
        call("mobile/getUserInfo", "appToken", TestSupport.h5Token(), "user_id", userId);
    }

    @Test
    public void aDisabledAccountOnRefreshResetsThePageAndOnlyLetsTheUserOut() throws Exception {
        open();
        // clientid and isFrist are set beforehand so that the later assertions can show logging
        // out keeps them.
        SharedPreferenceUtils.setStringData(SPConstant.clientid, "cid-1");
        SharedPreferenceUtils.setBooleanData(SPConstant.isFrist, false);
        // The account is disabled on the server only, and autoRefresh makes the tab reload and
        // meet that state.
        account("disabled", true);
        ((SmartRefreshLayout) view(R.id.refreshLayout)).autoRefresh();
        Dialog out = dialogWith("退出");
        assertEquals("您的账号已被禁用。", ((TextView) out.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, out.findViewById(R.id.tv_yes).getVisibility());
        assertEquals("登录/注册", text(R.id.person_name));
        assertEquals("0", text(R.id.txt_zxhNum));
        assertEquals(View.GONE, view(R.id.one_top).getVisibility());

        // tv_no is the only button left, and pressing it clears the login flag and the H5 token
        // while clientid and isFrist keep their values.
        out.findViewById(R.id.tv_no).performClick();
        assertFalse(SharedPreferenceUtils.isLogin());
        assertEquals("", TestSupport.h5Token());
        assertEquals("cid-1", SharedPreferenceUtils.getStringData(SPConstant.clientid, ""));
        assertFalse(SharedPreferenceUtils.getBooleanData(SPConstant.isFrist, true));
        // idle runs the pending work, after which the user tab is hidden and both the login entry
        // and an order entry lead to LoginActivity.
        TestSupport.idle();
        assertTrue(user.isHidden());
        click(R.id.txt_login);
        nextStarted(main, LoginActivity.class);
        click(R.id.order_one);
        nextStarted(main, LoginActivity.class);
    }

    @Test
    public void myShopFollowsTheStatusTheServerGives() throws Exception {
        open();
        // With the storeStatus the member starts with, the first tap opens the OPENSTORE page;
        // storeStatus "1" then gives one toast, "0" another, and neither starts an activity.
        view(R.id.tv_myshop).performClick();
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(BaseApi.OPENSTORE, openedPage());
        account("storeStatus", "1");
        click(R.id.tv_myshop);
        // The status check is an asynchronous request, so the toast is awaited rather than read at
        // once.
        TestSupport.await(() -> "获取店铺状态失败".equals(ShadowToast.getTextOfLatestToast()));
        account("storeStatus", "0");
        click(R.id.tv_myshop);
        TestSupport.await(() -> "平台暂时关闭了申请店铺功能".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pageEntriesOpenTheirPages() throws Exception {
        open();
        // LinkedHashMap keeps the insertion order, so the entries are clicked in the listed order
        // and a failure names the first entry that went wrong.
        Map<Integer, String> pages = new LinkedHashMap<>();
        pages.put(R.id.txt_fanLi, BaseApi.HUIYUAN);
        pages.put(R.id.fapiao, BaseApi.FAPIAO);
        pages.put(R.id.txt_tuiJianMen, BaseApi.YEARMEMBER);
        pages.put(R.id.address, BaseApi.ADRESS);
        // The four order entries share MYORDER and differ only in the suffix appended to it.
        pages.put(R.id.order_one, BaseApi.MYORDER + "10");
        pages.put(R.id.order_two, BaseApi.MYORDER + "27");
        pages.put(R.id.order_three, BaseApi.MYORDER + "30");
        pages.put(R.id.order_four, BaseApi.MYORDER + "40");
        pages.put(R.id.order_five, BaseApi.MYORDERS);
        pages.put(R.id.follow_dianpu, BaseApi.FOLLOWSTORE);
        pages.put(R.id.follow_shangpin, BaseApi.FOLLOWSHOP);
        // follow_shangpin and shcView lead to the same FOLLOWSHOP page.
        pages.put(R.id.shcView, BaseApi.FOLLOWSHOP);
        pages.put(R.id.jifenmingxi, BaseApi.JIFEN);
        pages.put(R.id.jifenmingxiss, BaseApi.JIFENMINGXI);
        pages.put(R.id.jiaoyimingxi, BaseApi.YUE);
        pages.put(R.id.yue, BaseApi.ACC);
        pages.put(R.id.zjView, BaseApi.FOOTPRINTGOODS);
        pages.put(R.id.yhjView, BaseApi.YOUHUIQUAN);
        pages.put(R.id.person_zhanghuguanli, BaseApi.MYACCOUNT);
        pages.put(R.id.tousuguanli, BaseApi.TOUSUGUANLI);
        pages.put(R.id.lianxikefu, BaseApi.lianxi);
        for (Map.Entry<Integer, String> page : pages.entrySet()) {
            click(page.getKey());
            assertEquals(page.getValue(), openedPage());
        }
        click(R.id.jifenshop);
        assertNull(shadowOf(main).getNextStartedActivity());
        click(R.id.gzhView);
        assertEquals("目前您还没有关注商品", ShadowToast.getTextOfLatestToast());
        // A single file in image_manager_disk_cache under the cache directory gives the clear
        // action something to remove; confirming it deletes the whole directory and shows a toast.
        File cached = new File(new File(main.getCacheDir(), "image_manager_disk_cache"), "cached.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
        click(R.id.ll_eliminate);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertFalse(cached.getParentFile().exists());
        assertEquals("缓存清除成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coursesEntryOpensTheCourseListWithTheCounters() {
        open();
        view(R.id.Rlzxh).performClick();
        // The counters reach CourselistActivity as string extras carrying the same values the
        // profile shows.
        Intent list = nextStarted(main, CourselistActivity.class);
        assertEquals("2", list.getStringExtra("txt_zxhNum"));
        assertEquals("300", list.getStringExtra("txt_jyjNum"));
    }

    @Test
    public void avatarPickedInTheGalleryIsUploadedAndSet() throws Exception {
        open();
        // Arbitrary bytes, compared byte for byte after download, so the server must store the
        // upload unchanged.
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4};
        Dialog sheet = pickAvatar(bytes);
        assertFalse(sheet.isShowing());
        TestSupport.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The avatar address is read straight from the server and must lie under files/ of its
        // base URL.
        String avatar = call("mobile/getUserInfo", "appToken", token, "user_id", userId).getAsJsonObject("data").get("url").getAsString();
        assertTrue(avatar.startsWith(server.baseUrl() + "files/"));
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void avatarUploadAnsweredAfterTheTabClosesIsDropped() throws Exception {
        open();
        Object mall = privateField(server, "mall");
        // The uploads map grows by one entry when the server stores an upload, which the loop
        // below watches for.
        Map<Integer, ?> uploads = (Map<Integer, ?>) privateField(mall, "uploads");
        // mall.wait releases the monitor, so the server thread can store the upload; the loop
        // gives up after 750 waits of 20 ms, about 15 seconds.
        synchronized (mall) {
            int stored = uploads.size();
            pickAvatar(new byte[]{(byte) 0xff, (byte) 0xd8, 5});
            // The main looper stands still meanwhile, so the answer waits there until the screen is gone.
            for (int i = 0; i < 750 && uploads.size() == stored; i++) {
                mall.wait(20);
            }
        }
        // Gives the server's answer time to reach the app while the main looper is still stopped.
        Thread.sleep(500);
        // RxJava hands an error thrown in a callback to the thread's handler, which ends the app.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // The handler is replaced only around destroy and idle, and the finally block restores it
        // so later tests keep the original one.
        thread.setUncaughtExceptionHandler((t, e) -> crash.set(e));
        try {
            // idle runs the queued answer on the main looper after the tab is gone; the test
            // passes only if nothing reached the handler.
            controller.pause().stop().destroy();
            TestSupport.idle();
        } finally {
            thread.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash.get());
    }

    /** Picks a picture with these bytes for the avatar in the gallery, which starts its upload; returns the action sheet. */
    private Dialog pickAvatar(byte[] bytes) throws Exception {
        // The storage permission is granted before the tap, so the gallery path runs without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view(R.id.person_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        viewWithText(sheet.getWindow().getDecorView(), "图库").performClick();
        Intent pick = nextStarted(main, PictureSelectorActivity.class);
        // The picture is written to the app cache and handed back as a LocalMedia in the selection
        // extra, in the form the picker returns.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        Files.write(picture.toPath(), bytes);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(picture.getPath(), null, false));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        return sheet;
    }

    // ---- the way in

    /** MainActivity with the user tab selected; waits for the profile to be filled. */
    private void open() {
        // setup takes the activity through create, start and resume; child 3 is the fourth tab.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((ViewGroup) main.findViewById(R.id.navigate_tab_layout)).getChildAt(3).performClick();
        TestSupport.idle();
        // The loop keeps the last UserFragment it meets in the fragment manager.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                user = (UserFragment) fragment;
            }
        }
        assertNotNull(user);
        TestSupport.await(() -> phone.equals(text(R.id.person_name)));
        // Draining every started activity leaves later checks seeing only the activities each test
        // causes.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The main screen's own permission request.
        }
    }

    private View view(int id) {
        // getView is null before open and after the activity is destroyed.
        return user.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** A click after the last one's debounce has been lifted. */
    private void click(int id) {
        // TestSupport.click lifts the debounce, so consecutive clicks in a test are not swallowed.
        TestSupport.click(view(id));
    }

    /** The shown dialog whose tv_no or tv_yes reads the text; waits for it. */
    private static Dialog dialogWith(String text) {
        // A one-element array lets the lambda hand back the dialog; if several match, the last one
        // in the shown list wins.
        Dialog[] found = new Dialog[1];
        TestSupport.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View button = dialog.isShowing() ? viewWithText(dialog.getWindow().getDecorView(), text) : null;
                // The id check makes sure the text was found on a button and not in the dialog's
                // message.
                if (button != null && (button.getId() == R.id.tv_no || button.getId() == R.id.tv_yes)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The address of the web page the main screen opened. */
    private String openedPage() {
        // webAddress reads the address from the WebViewActivity intent that nextStarted returns.
        return webAddress(nextStarted(main, WebViewActivity.class));
    }

    /** Test-only: an administrator's change to the account (disabled, storeStatus), which no app call makes. */
    @SuppressWarnings("unchecked")
    private void account(String name, Object value) throws Exception {
        // Holding the mall monitor keeps the server thread from reading the account while the
        // field changes; the value must match the field's type, such as Boolean true for disabled
        // and a String for storeStatus.
        Object mall = privateField(server, "mall");
        synchronized (mall) {
            Object account = ((Map<Integer, Object>) privateField(mall, "users")).get(Integer.valueOf(userId));
            Field field = account.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(account, value);
        }
    }
}
