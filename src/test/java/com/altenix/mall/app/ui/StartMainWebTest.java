/*
 * Drives the app's first screens through Robolectric. Each test builds or starts an activity, acts
 * on its views or its web client, then checks started intents, stored preferences, toasts and
 * loaded addresses. TestSupport supplies the shared server and the login, polling and intent
 * helpers. The main looper is idled by hand wherever a screen waits on a timer, and
 * TestSupport.await polls wherever a screen waits on the server. The web tests take
 * BaseWebViewClient from the WebView's shadow and feed it addresses directly, as a page link
 * would.
 */
package com.altenix.mall.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.altenix.mall.TestSupport.nextStarted;
import static com.altenix.mall.TestSupport.webAddress;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.altenix.mall.R;
import com.altenix.mall.TestSupport;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.consult.ConsultActivity;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.main.MainActivity;
import com.altenix.mall.app.ui.pay.activity.PayOrderActivity;
import com.altenix.mall.app.ui.start.GuideActivity;
import com.altenix.mall.app.ui.start.StartActivity;
import com.altenix.mall.app.ui.web.BaseWebViewClient;
import com.altenix.mall.app.ui.web.JavaScriptinterface;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.app.ui.web.WebViewSyhActivity;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;

/** Start and consent, the guide, the main screen and the web screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartMainWebTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void firstRunAsksConsentAndGoesToTheGuideLaterRunsGoToMain() {
        // With the first-run flag at its default, start shows the consent dialog at once, and
        // ShadowDialog hands it back as the latest dialog.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView message = consent.findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no promise of text order, so the links are sorted by where they start:
        // links[0] is the first link in the message and links[1] the second.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        // Each link starts a web screen on its own address, which webAddress reads back from the
        // started intent.
        links[0].onClick(message);
        assertEquals(BaseApi.REGISTER, webAddress(shadowOf(start).getNextStartedActivity()));
        links[1].onClick(message);
        assertEquals(BaseApi.PRIVACY, webAddress(shadowOf(start).getNextStartedActivity()));
        consent.findViewById(android.R.id.button1).performClick();
        // After consent the screen waits before moving on: at 1900 ms nothing has started, and 100
        // ms more, 2000 ms in all, brings the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        nextStarted(start, GuideActivity.class);
        assertTrue(start.isFinishing());

        // Consent alone did not clear the first-run flag, so a fresh start asks again; refusing
        // with the negative button closes the screen and opens nothing.
        StartActivity refused = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // With the flag cleared, the screen goes straight to the main screen after two seconds of
        // looper time.
        SharedPreferenceUtils.setBooleanData(SPConstant.isFrist, false);
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        nextStarted(later, MainActivity.class);
    }

    @Test
    public void guideDotsFollowThePagesAndStartOnTheLastOpensMain() {
        // The guide has two pages; the enabled dot marks the current page, and the start text
        // shows only on the last page.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.pager_frist);
        ViewGroup dots = guide.findViewById(R.id.ll);
        View startText = guide.findViewById(R.id.txtStart);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());
        assertEquals(View.GONE, startText.getVisibility());

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        assertEquals(View.VISIBLE, startText.getVisibility());

        startText.performClick();
        // The default of true is passed so that reading false proves the tap stored the flag,
        // rather than the key being absent.
        assertFalse(SharedPreferenceUtils.getBooleanData(SPConstant.isFrist, true));
        nextStarted(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainScreenChecksTheVersionRefreshesTokenAndLogoAndOpensTheCart() throws Exception {
        String loginToken = logIn();
        Application app = RuntimeEnvironment.getApplication();
        // Sets the installed version name before the main screen starts, so its version check runs
        // against 0.9.0 and shows the dialog the await below waits for.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen's start-up work ends asynchronously, so this polls for three results: the
        // fragment tagged dialog, an H5 token other than the one login gave, and a stored logo.
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && !loginToken.equals(TestSupport.h5Token()) && !SharedPreferenceUtils.getLogo().isEmpty());
        assertEquals(TestSupport.server().baseUrl() + "img/logo.png", SharedPreferenceUtils.getLogo());
        assertTrue(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).isCancelable());
        // Camera must be among the permissions the screen asked for on start.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        ViewGroup tabs = main.findViewById(R.id.navigate_tab_layout);
        // The third tab, index 2, opens the cart page while logged in, with the current H5 token
        // and source=and appended.
        tabs.getChildAt(2).performClick();
        assertEquals(BaseApi.CAR + "?appToken=" + TestSupport.h5Token() + "&source=and", webAddress(shadowOf(main).getNextStartedActivity()));
        // With the login flag cleared, the same tab sends the user to login instead.
        SharedPreferenceUtils.setBooleanData(SPConstant.ISLOGIN, false);
        tabs.getChildAt(2).performClick();
        nextStarted(main, LoginActivity.class);

        // Both presses come at once. The first only shows the toast and keeps the task; the second
        // moves the task to the back.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void webScreenFetchesTheTokenFirstAndFollowsThePageLinks() throws Exception {
        logIn();
        // Emptying the stored H5 token makes the web screen fetch one before loading, so the await
        // waits for the first loaded URL, which must then carry a non-empty token.
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, "");
        WebViewActivity web = open(BaseApi.CAR);
        WebView view = web.findViewById(R.id.web_open);
        TestSupport.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        String token = TestSupport.h5Token();
        assertNotEquals("", token);
        assertEquals(BaseApi.CAR + "?appToken=" + token + "&source=and", shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getJavascriptInterface("android") instanceof JavaScriptinterface);

        BaseWebViewClient client = (BaseWebViewClient) shadowOf(view).getWebViewClient();
        // A product-detail link is not loaded in place: it starts a new screen carrying that exact
        // address.
        String product = BaseApi.baseHostH5 + "h5/pages/productDetail/productDetail?id=1001";
        client.shouldOverrideUrlLoading(view, product);
        assertEquals(product, webAddress(shadowOf(web).getNextStartedActivity()));
        // FOLLOWSHOP, by contrast, loads in the same view with token and source appended.
        client.shouldOverrideUrlLoading(view, BaseApi.FOLLOWSHOP);
        assertEquals(BaseApi.FOLLOWSHOP + "?appToken=" + token + "&source=and", shadowOf(view).getLastLoadedUrl());
        // Back first steps back through the view's history, here to the cart, and leaves the
        // screen open.
        web.onBackPressed();
        assertEquals(BaseApi.CAR + "?appToken=" + token + "&source=and", shadowOf(view).getLastLoadedUrl());
        assertFalse(web.isFinishing());

        client.shouldOverrideUrlLoading(view, BaseApi.baseHostH5 + "h5/pages/pay/payType?price=59.00&orderId=7");
        nextStarted(web, PayOrderActivity.class);
        assertTrue(web.isFinishing());
    }

    @Test
    public void aUrlThatAlreadyCarriesAnAppTokenGetsTheCurrentOne() throws Exception {
        String token = logIn();
        // The address ends in an empty appToken parameter. The intent gets a stale value appended,
        // and the loaded address must carry the current token in its place.
        String page = BaseApi.baseHost + "h5/pages/activity/activity1?shareH5=false&appToken=";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewSyhActivity.class).putExtra("type", page + "Tstale");
        WebViewSyhActivity web = TestSupport.start(WebViewSyhActivity.class, intent);
        assertEquals(page + token, shadowOf((WebView) web.findViewById(R.id.web_open)).getLastLoadedUrl());
    }

    @Test
    public void loggedOutPagesCanShareAndShowTheirInvalidTokenMessage() throws Exception {
        WebViewActivity web = open(BaseApi.lianxi);
        WebView view = web.findViewById(R.id.web_open);
        BaseWebViewClient client = (BaseWebViewClient) shadowOf(view).getWebViewClient();
        // The share link carries the goods page URL-encoded in its url parameter; with one
        // present, a popup window is shown.
        String goods = URLEncoder.encode(BaseApi.baseHostH5 + "h5/pages/productDetail/productDetail?id=1001", "UTF-8");
        client.shouldOverrideUrlLoading(view, BaseApi.baseHostH5 + "share?url=" + goods + "&goodsName=cup&shareGoodsImg=&goodsDesc=");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        client.shouldOverrideUrlLoading(view, BaseApi.baseHostH5 + "tj/token/invalid_2?msg=" + URLEncoder.encode("账号已在别处登录", "UTF-8"));
        assertEquals("账号已在别处登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksWithoutAddressOpenNothingAndTheBrowserTakesOnlyWebAddresses() throws Exception {
        WebViewActivity web = open(BaseApi.lianxi);
        WebView view = web.findViewById(R.id.web_open);
        BaseWebViewClient client = (BaseWebViewClient) shadowOf(view).getWebViewClient();
        // A share link without a url parameter is still consumed, returning true, but opens no
        // popup.
        assertTrue(client.shouldOverrideUrlLoading(view, BaseApi.baseHostH5 + "share?goodsName=cup&shareGoodsImg=&goodsDesc="));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        assertTrue(client.shouldOverrideUrlLoading(view, "app://openurl?url="));
        assertTrue(client.shouldOverrideUrlLoading(view, "app://openurl?url=" + URLEncoder.encode("file:///sdcard/help.html", "UTF-8")));
        assertNull(shadowOf(web).getNextStartedActivity());
        String help = "https://www.example.com/help";
        client.shouldOverrideUrlLoading(view, "app://openurl?url=" + URLEncoder.encode(help, "UTF-8"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(help, browser.getDataString());
    }

    @Test
    public void consultScreenOpensOnItsLayout() {
        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class).setup().get();
        // The content frame holding exactly one child shows that the screen set its layout.
        assertEquals(1, ((ViewGroup) consult.findViewById(android.R.id.content)).getChildCount());
    }

    /**
     * Lets WebViewActivity.start build its own intent on a host from TestSupport, then starts the
     * screen from that intent, so the extras match what callers send.
     */
    private static WebViewActivity open(String url) {
        return TestSupport.start(WebViewActivity.class, TestSupport.intentMadeBy(host -> WebViewActivity.start(host, url)));
    }

    /** A new member who logged in (the login screens are tested elsewhere); gives the token. */
    private static String logIn() throws Exception {
        // Registers a fresh member, logs in through the API and returns the token field of the
        // reply.
        return TestSupport.logIn(TestSupport.registerMember()).get("token").getAsString();
    }
}
