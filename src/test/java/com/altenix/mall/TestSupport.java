package com.altenix.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.MallServer;

/** Starts the mall server stand-in once per test run and points the app at it; waits for replies; shared test steps. */
public final class TestSupport {
    /** The password of every member the tests register. */
    public static final String PASSWORD = "abc12345";
    private static final AtomicInteger PHONES = new AtomicInteger();
    private static MallServer server;

    private TestSupport() {
    }

    /**
     * Starts the server (once) and sets mall.host before the app's BaseApi is read. Also lets ButterKnife's
     * clicks through again: it re-enables them by a post to the main looper, which Robolectric drops between tests.
     */
    public static synchronized MallServer server() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = MallServer.start(0);
            System.setProperty("mall.host", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper and lays the views out until the condition holds: network and io threads are real. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Runs what is due on the main thread and lays the views out again. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Pulls a refresh layout up past its footer, as a finger would, which asks for the next page. */
    public static void pullUp(View layout) {
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        float pull = 300 * layout.getResources().getDisplayMetrics().density;
        long time = SystemClock.uptimeMillis();
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 20}, {MotionEvent.ACTION_MOVE, y - pull},
                {MotionEvent.ACTION_UP, y - pull}}) {
            MotionEvent event = MotionEvent.obtain(time, time, (int) step[0], x, step[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A tap, then the main looper runs (ButterKnife's click guard opens again there). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    // ---------------------------------------------------------------- the server, as other clients use it

    /** A phone number that no member has yet. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000L);
    }

    /** A new member (level 1, 800 points, balance 1000) registered through the server's API; gives the phone. */
    public static String registerMember() throws Exception {
        String phone = newPhone();
        call("mobile/getMsgCode", "phone", phone, "templateId", "2");
        call("mobile/register", "userName", "", "mobile", phone, "password", PASSWORD, "code", server.smsCode(phone, "2"));
        return phone;
    }

    /** Logs the member in through the server's API and stores the login as LoginPresenter does; gives the answer. */
    public static JsonObject logIn(String phone) throws Exception {
        JsonObject login = call("mobile/user_login", "loginName", phone, "password", PASSWORD);
        UserModel user = new Gson().fromJson(login.get("data"), UserModel.class);
        SharedPreferenceUtils.setBooleanData(SPConstant.ISLOGIN, true);
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, login.get("token").getAsString());
        SharedPreferenceUtils.setStringData(SPConstant.USERID, user.getId() + "");
        SharedPreferenceUtils.setStringData(SPConstant.USER, new Gson().toJson(user));
        return login;
    }

    /** A form post to the server; gives its JSON answer as it is. */
    public static JsonObject post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** A form post to the server whose answer must report success (status true, or code 200 for the course API). */
    public static JsonObject call(String path, String... params) throws Exception {
        JsonObject answer = post(path, params);
        assertTrue(path + ": " + answer, answer.has("code") ? answer.get("code").getAsInt() == 200 : answer.get("status").getAsBoolean());
        return answer;
    }

    /** Loads an H5 page as the WebView would, which adds the token where the address has none; gives the HTML. */
    public static String page(String address, String token) throws Exception {
        String url = address.contains("appToken=") ? address : address + (address.contains("?") ? "&" : "?") + "appToken=" + token;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** The member orders the goods through the H5 pages (address, cart, submit order): gives {orderId, price}. */
    public static String[] orderGoods(String token, String goodsId, int count) throws Exception {
        page(server.baseUrl() + "h5/pages/editAddress/editAddress", token);
        call("mobile/goods/add_goods_cart", "appToken", token, "goods_id", goodsId, "count", "" + count);
        String line = call("mobile/goods/cart_list", "appToken", token).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("goodsCarts").get(0).getAsJsonObject().get("id").getAsString();
        Matcher order = Pattern.compile("price=([0-9.]+)&amp;orderId=(\\d+)")
                .matcher(page(server.baseUrl() + "h5/pages/submitOrder/submitOrder?goodsCartId=" + line, token));
        assertTrue(order.find());
        return new String[]{order.group(2), order.group(1)};
    }

    /** Test-only: a private field of the server stand-in's state, or of a screen that shows no sign of it. */
    public static Object privateField(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- screens

    public static String h5Token() {
        return SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, "");
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent a screen's start method makes, started from a plain activity. */
    public static Intent intentMadeBy(Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The fragment shown in a plain activity, as a tab shows it. */
    public static FragmentActivity showInActivity(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The next screen the activity started, which must be of the type. */
    public static Intent nextStarted(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The web address an intent opens. */
    public static String webAddress(Intent intent) {
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof String && ((String) value).startsWith("http")) {
                return (String) value;
            }
        }
        throw new AssertionError("no address in " + intent);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root (depth first) that the test accepts, or null. */
    public static View findView(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findView(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view under root that reads the text, or null. */
    public static View viewWithText(View root, String text) {
        return findView(root, view -> view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.equals(((TextView) view).getText().toString()));
    }
}
