/*
 * Runs the course screens against the test server: list, detail, order preview, checkout, sign-up
 * form, order detail, course orders and vouchers. Each test runs as a newly registered member with
 * its own token. Screens are started with the extras the previous screen would pass, and screen
 * results are fed back through receiveResult. The server is set up and read over its HTTP API.
 * failing holds the server's lock while the app's calls are cancelled, which acts like a dropped
 * connection. markPaid sets an order's status directly in the server's state.
 */
package com.altenix.mall.app.ui.main.user;

import static com.altenix.mall.TestSupport.call;
import static com.altenix.mall.TestSupport.findView;
import static com.altenix.mall.TestSupport.nextStarted;
import static com.altenix.mall.TestSupport.privateField;
import static com.altenix.mall.TestSupport.start;
import static com.altenix.mall.TestSupport.text;
import static com.altenix.mall.TestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.altenix.mall.R;
import com.altenix.mall.TestSupport;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.dialog.LookOrderActivity;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.MallServer;

/**
 * Courses, vouchers, course orders and sign-up, run through the app's screens against the server
 * stand-in. Each test logs in a new user (seeded with two vouchers of category 301).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseTest {
    /**
     * The shared test server, whose private mall state some tests lock or change.
     */
    private MallServer server;
    /**
     * The new member's phone number, used as login name and typed into sign-up forms.
     */
    private String phone;
    /**
     * App token from the login, used for direct server calls.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        server = TestSupport.server();
        phone = TestSupport.registerMember();
        token = TestSupport.logIn(phone).get("token").getAsString();
    }

    @Test
    public void courseListRefreshesTokenOpensCourseAndMenu() {
        // An expired H5 token makes the list's first call fail; the list then shows the toast and
        // stores a new token.
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, "expired");
        CourselistActivity list = start(CourselistActivity.class, counters(new Intent()));
        TestSupport.await(() -> "登录过期请下拉刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals("expired", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""));

        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView rv = list.findViewById(R.id.course_rv);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        assertEquals("家庭教育咨询会", text(first, R.id.name));
        first.performClick();
        // The row passes the course id and the counter extras on to the detail.
        Intent detail = nextStarted(list, ClassDataActivity.class);
        assertEquals(801, detail.getIntExtra("id", -1));
        assertEquals("2", detail.getStringExtra("txt_zxhNum"));

        // The title's right image opens a menu dialog, and each of its entries opens its screen.
        list.findViewById(R.id.title_img_right).performClick();
        viewWithText(dialog(), "我的订单").performClick();
        nextStarted(list, MyOrdeActivity.class);
        list.findViewById(R.id.title_img_right).performClick();
        viewWithText(dialog(), "我的咨询会").performClick();
        nextStarted(list, MyMettingActivity.class);
    }

    @Test
    public void courseListRefreshDropsRowsAndFailedCallsStopTheSpinner() {
        CourselistActivity list = start(CourselistActivity.class, counters(new Intent()));
        RecyclerView rv = list.findViewById(R.id.course_rv);
        SmartRefreshLayout layout = list.findViewById(R.id.refreshLayout);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        failedCallsStopTheSpinner(list, rv, layout);
    }

    @Test
    public void courseDetailShowsCourseAndSignsUp() {
        // Course 801 belongs to category 301.
        ClassDataActivity detail = start(ClassDataActivity.class, counters(new Intent().putExtra("id", 801)));
        TestSupport.await(() -> text(detail, R.id.classname).length() > 0);
        assertEquals("家庭教育咨询会(春季)", text(detail, R.id.classname));
        // The course fee and the venue fee, which add up to the 580.0 the order preview shows.
        assertEquals("500.0", text(detail, R.id.kechengfei));
        assertEquals("80.0", text(detail, R.id.changdifei));
        assertEquals("课程时间:2027-03-10 09:00:00--2027-03-11 17:00:00", text(detail, R.id.classtime));
        TestSupport.await(() -> text(detail, R.id.game_intro).contains("两天的家庭教育咨询会"));

        // The shared link names the course and not the member's token.
        detail.findViewById(R.id.share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_wechat_friend).performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("mall");
        // The share step logs its address under the tag mall; the last entry must end with the
        // category id and not with a token.
        assertTrue(logs.get(logs.size() - 1).msg.endsWith("web地址：" + BaseApi.SHARELIANJIE + "id=301"));
        detail.findViewById(R.id.lianxikefu).performClick();
        nextStarted(detail, WebViewActivity.class);
        detail.findViewById(R.id.lijibaoming).performClick();
        // Signing up hands the parsed detail and the counters to the preview and finishes the
        // detail screen.
        Intent look = nextStarted(detail, LookOrderActivity.class);
        assertEquals(301, ((CourseDetailBean) look.getSerializableExtra("bean")).getData().getCourseCategoryId());
        assertEquals("2", look.getStringExtra("txt_zxhNum"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void courseDetailThatFailsOffersNoShareOrSignUp() {
        // Course 999 is unknown, so the answer is an error toast and no course data.
        ClassDataActivity detail = start(ClassDataActivity.class, counters(new Intent().putExtra("id", 999)));
        TestSupport.await(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no data, share and sign-up open nothing and the screen stays open.
        detail.findViewById(R.id.share).performClick();
        detail.findViewById(R.id.lijibaoming).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void orderPreviewTakesVoucherAndGoesToPay() throws Exception {
        // The extras ClassDataActivity hands over: the parsed course detail and the two counters.
        CourseDetailBean bean = new Gson().fromJson(call("api/course/app/detail", "appToken", token, "id", "801"),
                CourseDetailBean.class);
        LookOrderActivity look = start(LookOrderActivity.class, counters(new Intent().putExtra("bean", bean)));
        // 500.0 + 80.0 = 580.0, and the member has the two seeded vouchers.
        assertEquals("580.0", text(look, R.id.money));
        assertEquals("2张可用", text(look, R.id.keyongjian));

        look.findViewById(R.id.minger).performClick();
        Intent pick = nextStarted(look, Course.class);
        // The voucher picker is opened with the course's category.
        assertEquals("301", pick.getStringExtra("course"));
        Course course = start(Course.class, pick);
        RecyclerView rv = course.findViewById(R.id.rv_data_hot);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).performClick();
        // Picking a voucher ends the picker with result code 100, which is the code passed back to
        // the preview.
        assertEquals(100, shadowOf(course).getResultCode());
        shadowOf(look).receiveResult(pick, 100, shadowOf(course).getResultIntent());
        // The voucher takes 300 off, so 580.0 − 300 = 280.0, and its name replaces the voucher
        // count.
        assertEquals("280.0", text(look, R.id.money));
        assertEquals("家庭教育咨询会", text(look, R.id.keyongjian));

        ((EditText) look.findViewById(R.id.liuyan)).setText("靠前坐");
        look.findViewById(R.id.lijizhifu).performClick();
        Intent pay = nextStarted(look, PayOrderActivity.class);
        // The checkout gets the reduced price, the category id, the message and the voucher flag.
        assertEquals("280.0", pay.getStringExtra("money"));
        assertEquals(301, pay.getIntExtra("ids", -1));
        assertEquals("靠前坐", pay.getStringExtra("message"));
        assertTrue(pay.getBooleanExtra("iszixunhui", false));

        // The title goes back to the detail and passes both counters on unchanged.
        look.findViewById(R.id.title).performClick();
        Intent back = nextStarted(look, ClassDataActivity.class);
        assertEquals("2", back.getStringExtra("txt_zxhNum"));
        assertEquals("300", back.getStringExtra("txt_jyjNum"));
    }

    @Test
    public void orderPreviewVoucherAndFundExcludeEachOther() throws Exception {
        CourseDetailBean bean = new Gson().fromJson(call("api/course/app/detail", "appToken", token, "id", "801"),
                CourseDetailBean.class);
        // The fund counter is 100 here, not 300.
        LookOrderActivity look = start(LookOrderActivity.class,
                new Intent().putExtra("bean", bean).putExtra("txt_zxhNum", "2").putExtra("txt_jyjNum", "100"));
        CheckBox fund = look.findViewById(R.id.checkbox);
        fund.performClick();
        // Checking the fund takes its 100 off: 580.0 − 100 = 480.0.
        assertEquals("480.0", text(look, R.id.money));

        // A voucher picked after the fund replaces it.
        look.findViewById(R.id.minger).performClick();
        Intent pick = nextStarted(look, Course.class);
        Course course = start(Course.class, pick);
        RecyclerView rv = course.findViewById(R.id.rv_data_hot);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).performClick();
        shadowOf(look).receiveResult(pick, 100, shadowOf(course).getResultIntent());
        // The voucher unchecks the fund, so the price is 280.0 from the voucher alone.
        assertFalse(fund.isChecked());
        assertEquals("280.0", text(look, R.id.money));

        // The fund is refused while the voucher stays; once the x removes it, the fund applies alone.
        fund.performClick();
        assertFalse(fund.isChecked());
        // The arrow removes the voucher and restores the full price.
        look.findViewById(R.id.jiantou).performClick();
        assertEquals("580.0", text(look, R.id.money));
        fund.performClick();
        assertEquals("480.0", text(look, R.id.money));
        look.findViewById(R.id.lijizhifu).performClick();
        Intent pay = nextStarted(look, PayOrderActivity.class);
        assertEquals("480.0", pay.getStringExtra("money"));
        // The payment carries the fund amount and the fund flag, and the voucher flag is false.
        assertEquals("100", pay.getStringExtra("eduprice"));
        assertTrue(pay.getBooleanExtra("isjiaoyujin", false));
        assertFalse(pay.getBooleanExtra("iszixunhui", true));
    }

    @Test
    public void checkoutCommitsOrderAndWeChatResultOpensSignUp() throws Exception {
        PayOrderActivity pay = openCheckout();
        // Balance payment is hidden for course orders, while the other payment choice is offered.
        assertEquals(View.GONE, pay.findViewById(R.id.paytype_yue).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.paytype_zhifubao).getVisibility());
        // Opening the checkout committed an order; its id is what the sign-up screen must receive.
        String orderId = orders().get(0).getAsJsonObject().get("orderId").getAsString();

        pay.findViewById(R.id.pay_submit).performClick();
        // The payment app is not installed, so submitting only shows this toast.
        TestSupport.await(() -> "您未安装微信!".equals(ShadowToast.getTextOfLatestToast()));
        // What WXPayEntryActivity posts when WeChat reports back.
        EventBusManager.post(EventType.weixin);
        // The payment-result event by itself opens sign-up for the committed order.
        assertEquals(orderId, nextStarted(pay, SignUpActivity.class).getStringExtra("order"));
    }

    @Test
    public void alipayStandInAnswersUnpaid() throws Exception {
        PayOrderActivity pay = openCheckout();
        ((RadioButton) pay.findViewById(R.id.paytype_zhifubao)).setChecked(true);
        // Paying this way gets an unpaid answer from the test server.
        pay.findViewById(R.id.pay_submit).performClick();
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The order's status on the server is 10 after the failed payment.
        assertEquals(10, orders().get(0).getAsJsonObject().get("orderStatus").getAsInt());
    }

    @Test
    public void checkoutShowsEachFailedAnswersMessage() {
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, "expired");
        // Both of the checkout's calls use the expired token.
        start(PayOrderActivity.class, checkout());
        // Both the pay-type call and the order commit are refused; each toast reads its own answer.
        TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Each shown toast's text is read from its shadow's private field, so every one of
            // them must carry the server's message.
            assertEquals("登录过期", privateField(shadowOf(toast), "text"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void signUpFormUploadsPictureSavesAndReloads() throws Exception {
        // The form parses its city data on start and shows a toast once it is done.
        SignUpActivity form = start(SignUpActivity.class, new Intent().putExtra("order", "900001"));
        TestSupport.await(() -> "数据解析成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.idcard)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.home)).setText("李四");

        // Picks the second province with its first city and district.
        pickCity(form);
        form.findViewById(R.id.hangye).performClick();
        viewWithText(dialog(), "教育培训").performClick();
        assertEquals("教育培训", text(form, R.id.hangye));

        // The upload starts as soon as a picture is picked, and the delete mark shows at once.
        pickPicture(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rel_chahao).getVisibility());
        TestSupport.await(() -> "图片解析完成".equals(ShadowToast.getTextOfLatestToast()));

        form.findViewById(R.id.btn_commit).performClick();
        // Commit saves the form on the server and then opens the order screen; the test waits for
        // that start.
        TestSupport.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("900001", nextStarted(form, OrderActivity.class).getStringExtra("order"));
        // The saved sign-up gives back the picked address and an image address under the server's
        // files path.
        JsonObject saved = call("api/courseApplyUser/app/detail", "appToken", token).getAsJsonObject("data");
        assertEquals("广东省广州市越秀区", saved.get("addr").getAsString());
        assertTrue(saved.get("image").getAsString().startsWith(server.baseUrl() + "files/"));

        // Opening the form again loads the saved entry and hides the picture button.
        SignUpActivity again = start(SignUpActivity.class, new Intent().putExtra("order", "900001"));
        TestSupport.await(() -> "张三".equals(text(again, R.id.name)));
        assertEquals("教育培训", text(again, R.id.hangye));
        assertEquals(View.GONE, again.findViewById(R.id.craete).getVisibility());
    }

    @Test
    public void signUpFirstFailingCheckIsThePhone() {
        SignUpActivity form = start(SignUpActivity.class, new Intent().putExtra("order", "900001"));
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.phone)).setText("12345");
        // The name passes and the phone has five digits, so the phone check fails first and
        // nothing opens.
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void orderDetailShowsOrderCodeCallMapAndSavesScreen() throws Exception {
        // An unpaid order that uses no voucher.
        String orderId = commitOrder("false");
        OrderActivity order = start(OrderActivity.class, new Intent().putExtra("order", orderId));
        TestSupport.await(() -> text(order, R.id.name).length() > 0);
        assertEquals("家庭教育咨询会", text(order, R.id.name));
        assertEquals("待付款", text(order, R.id.stats));
        assertEquals("¥580.0", text(order, R.id.money));
        assertEquals("订单号:" + orderId, text(order, R.id.orderids));
        // The order code is drawn as a bitmap 100 pixels wide.
        Bitmap code = ((BitmapDrawable) ((ImageView) order.findViewById(R.id.imerweima)).getDrawable()).getBitmap();
        assertEquals(100, code.getWidth());

        order.findViewById(R.id.callphone).performClick();
        // The call button dims the window to alpha 0.6.
        assertEquals(0.6f, order.getWindow().getAttributes().alpha, 0.01f);
        order.findViewById(R.id.daohang).performClick();
        // No map app is installed, so navigation only shows a toast.
        assertEquals("请安装百度地图方可导航", ShadowToast.getTextOfLatestToast());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Counts the files before saving, since saving the screen must add exactly one picture.
        int before = pictures.list().length;
        order.findViewById(R.id.savetupian).performClick();
        assertEquals(before + 1, pictures.list().length);
    }

    @Test
    public void myOrdersOpenOnlyOrdersToVerify() throws Exception {
        String orderId = commitOrder("false");
        MyOrdeActivity orders = start(MyOrdeActivity.class, new Intent());
        RecyclerView rv = orders.findViewById(R.id.rv_myorder);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("待付款", text(row(rv, 0), R.id.stats));
        row(rv, 0).performClick();
        // An unpaid order is refused with a toast and opens nothing.
        assertEquals("订单状态不为待核销", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(orders).getNextStartedActivity());

        // Status 20 on the server makes the order one to verify; after a refresh its row opens the
        // detail.
        markPaid(orderId);
        ((SmartRefreshLayout) orders.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 1 && "待核销".equals(text(row(rv, 0), R.id.stats)));
        row(rv, 0).performClick();
        assertEquals(orderId, nextStarted(orders, OrderActivity.class).getStringExtra("order"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void signUpOpenedAgainWaitsForItsOwnCityDataAndNeedsAName() {
        SignUpActivity first = start(SignUpActivity.class, new Intent().putExtra("order", "900001"));
        TestSupport.await(() -> "数据解析成功".equals(ShadowToast.getTextOfLatestToast()));
        first.finish();
        SignUpActivity form;
        // The city data comes from the assets: holding them keeps this instance's parsing under way.
        synchronized (RuntimeEnvironment.getApplication().getAssets()) {
            form = start(SignUpActivity.class, new Intent().putExtra("order", "900001"));
            form.findViewById(R.id.city).performClick();
        }
        // A tap on the city field during parsing only shows the waiting toast.
        assertEquals("等待数据解析完成", ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> "数据解析成功".equals(ShadowToast.getTextOfLatestToast()));
        pickCity(form);

        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.idcard)).setText("11010519491231002X");
        form.findViewById(R.id.btn_commit).performClick();
        // Phone and ID are valid, so the missing name is the check that fails.
        assertEquals("请输入正确的真实姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void signUpPictureUploadLeavesNoThreadWaiting() throws Exception {
        SignUpActivity form = start(SignUpActivity.class, new Intent().putExtra("order", "900001"));
        pickPicture(form);
        TestSupport.await(() -> "图片解析完成".equals(ShadowToast.getTextOfLatestToast()));
        // The upload's answer arrives on a network thread, which must be free again once the toast is shown.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // Any thread whose stack still holds a ToastUtils frame fails the test.
                assertNotEquals(ToastUtils.class.getName(), frame.getClassName());
            }
        }
    }

    @Test
    public void orderCodeCarriesTheOrderButNotTheToken() throws Exception {
        String orderId = commitOrder("false");
        OrderActivity order = start(OrderActivity.class, new Intent().putExtra("order", orderId));
        ImageView image = order.findViewById(R.id.imerweima);
        TestSupport.await(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Copies the pixels as ARGB ints for the luminance source.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        Map<DecodeHintType, Object> hints = new HashMap<>();
        // PURE_BARCODE lets the reader decode an image that holds only the code, without searching
        // for it.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))), hints).getText();
        // The content is the verification address ending in the order id, and it must not contain
        // the member's token.
        assertTrue(content, content.startsWith(BaseApi.HEXIAO) && content.endsWith("orderId=" + orderId));
        assertFalse(content, content.contains(token));
    }

    @Test
    public void myOrdersRefreshAndLoadMoreGetOverALostConnection() throws Exception {
        // Eleven orders: ten fill the first page and one is left for the next.
        for (int i = 0; i < 11; i++) {
            commitOrder("false");
        }
        MyOrdeActivity orders = start(MyOrdeActivity.class, new Intent());
        RecyclerView rv = orders.findViewById(R.id.rv_myorder);
        SmartRefreshLayout refresh = orders.findViewById(R.id.refreshLayout);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);
        // The first row, held on to before the refresh drops it.
        View first = row(rv, 0);
        // A row tapped while the refresh is under way opens nothing and does not fail.
        failing(() -> {
            refresh.autoRefresh();
            first.performClick();
        });
        assertNull(shadowOf(orders).getNextStartedActivity());
        // The failed refresh still ends its header, and a second refresh brings the ten rows back.
        TestSupport.await(() -> "已刷新".equals(spinner(refresh, ClassicsHeader.class)));
        refresh.autoRefresh();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10 && "已刷新".equals(spinner(refresh, ClassicsHeader.class)));

        // A failed load-more returns the footer to its pull text; the next pull loads the eleventh
        // order.
        failing(() -> pullUp(orders));
        TestSupport.await(() -> "上拉加载".equals(spinner(refresh, ClassicsFooter.class)));
        pullUp(orders);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void vouchersListByStatusAndGiftOne() throws Exception {
        // Spends one of the two seeded vouchers, so one is waiting and one is used.
        commitOrder("true");
        String friend = TestSupport.registerMember();
        MyMettingActivity metting = start(MyMettingActivity.class, new Intent());
        TestSupport.idle();
        ViewPager pager = metting.findViewById(R.id.vp);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // The first tab holds two rows; the waiting one is found by its status text.
        RecyclerView left = tabs.getItem(0).getView().findViewById(R.id.rv_data_hot);
        TestSupport.await(() -> left.getAdapter().getItemCount() == 2);
        View waiting = "状态:待使用".equals(text(row(left, 0), R.id.zhaungtai)) ? row(left, 0) : row(left, 1);
        waiting.findViewById(R.id.zengsong).performClick();
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.send_phone)).setText(friend);
        send.findViewById(R.id.send_submit).performClick();
        TestSupport.await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The friend had the two seeded vouchers and now has 2 + 1 = 3, while the member has none
        // waiting.
        assertEquals(3, vouchers(call("mobile/user_login", "loginName", friend, "password", TestSupport.PASSWORD).get("token").getAsString(), "WAITING").size());
        assertEquals(0, vouchers(token, "WAITING").size());

        // The second tab shows the used voucher with its time of use.
        pager.setCurrentItem(1);
        TestSupport.idle();
        RecyclerView right = tabs.getItem(1).getView().findViewById(R.id.rv_data_hot);
        TestSupport.await(() -> right.getAdapter().getItemCount() == 1);
        assertTrue(text(row(right, 0), R.id.time).startsWith("使用时间:"));
    }

    @Test
    public void courseVouchersListAndUsedScreenOpens() {
        // Opens the voucher tabs for category 301.
        MettingActivity metting = start(MettingActivity.class, new Intent().putExtra("course", "301"));
        TestSupport.idle();
        Fragment waiting = ((FragmentPagerAdapter) ((ViewPager) metting.findViewById(R.id.vp)).getAdapter()).getItem(0);
        RecyclerView rv = waiting.getView().findViewById(R.id.rv_data_hot);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("家庭教育咨询会", text(row(rv, 0), R.id.name));
        // With rows present, the empty picture is hidden.
        assertEquals(View.GONE, waiting.getView().findViewById(R.id.notdata).getVisibility());

        // The title opens the used screen, which is started here from that intent so its adapter
        // can be checked.
        waiting.getView().findViewById(R.id.titlse).performClick();
        UsedActivity used = start(UsedActivity.class, nextStarted(metting, UsedActivity.class));
        assertTrue(((RecyclerView) used.findViewById(R.id.rv_used)).getAdapter() instanceof MettingUsedItemDataAdaptr);
    }

    @Test
    public void myVouchersFailedCallsStopTheSpinnerAndNoneLeftShowsThePicture() throws Exception {
        MyMettingActivity metting = start(MyMettingActivity.class, new Intent());
        TestSupport.idle();
        Fragment waiting = ((FragmentPagerAdapter) ((ViewPager) metting.findViewById(R.id.vp)).getAdapter()).getItem(0);
        RecyclerView rv = waiting.getView().findViewById(R.id.rv_data_hot);
        SmartRefreshLayout layout = waiting.getView().findViewById(R.id.refreshLayout);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        // Runs the shared failure checks on the waiting tab's fragment, which holds the page
        // counter.
        failedCallsStopTheSpinner(waiting, rv, layout);

        // Both vouchers go to a friend: a refresh shows no rows but the empty picture.
        String friend = TestSupport.registerMember();
        // Gives every waiting voucher to the friend over the API, which leaves the member none.
        for (JsonElement voucher : vouchers(token, "WAITING")) {
            call("api/userCourse/app/givingCourse", "appToken", token,
                    "id", voucher.getAsJsonObject().get("id").getAsString(), "mobile", friend);
        }
        layout.autoRefresh();
        // Waits for the refresh's call to finish before the checks.
        settle();
        assertNull(row(rv, 0));
        assertEquals(View.VISIBLE, waiting.getView().findViewById(R.id.notdata).getVisibility());
    }

    @Test
    public void usedVouchersRefreshDropsRowsAndFailedCallsStopTheSpinner() throws Exception {
        // Spending a voucher gives the used tab one row.
        commitOrder("true");
        MettingActivity metting = start(MettingActivity.class, new Intent().putExtra("course", "301"));
        ViewPager pager = metting.findViewById(R.id.vp);
        pager.setCurrentItem(1);
        TestSupport.idle();
        Fragment used = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView rv = used.getView().findViewById(R.id.rv_data_hot);
        SmartRefreshLayout layout = used.getView().findViewById(R.id.refreshLayout);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 1);
        failedCallsStopTheSpinner(used, rv, layout);
    }

    // ---- the way in: screens, rows, popups

    private static Intent counters(Intent intent) {
        // The two counter extras the course screens pass between them.
        return intent.putExtra("txt_zxhNum", "2").putExtra("txt_jyjNum", "300");
    }

    /** The extras LookOrderActivity hands the checkout for course 301 without a voucher. */
    private static Intent checkout() {
        // 580.0 is the full price of course 301, with neither a voucher nor the fund.
        return new Intent().putExtra("money", "580.0").putExtra("name", "家庭教育咨询会").putExtra("ids", 301)
                .putExtra("message", "").putExtra("eduprice", "").putExtra("iszixunhui", false).putExtra("isjiaoyujin", false);
    }

    private PayOrderActivity openCheckout() throws Exception {
        PayOrderActivity pay = start(PayOrderActivity.class, checkout());
        // The screen shows no sign of the order that commitorder made, which paying needs.
        TestSupport.await(() -> privateField(pay, "data") != null
                && pay.findViewById(R.id.paytype_yue).getVisibility() == View.GONE);
        // The total shows the price passed in.
        assertEquals("580.0", text(pay, R.id.tol_price));
        return pay;
    }

    private static View row(RecyclerView rv, int position) {
        // Measures and lays out the list at a fixed size so that its children exist; getChildAt
        // gives null where there is no row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(position);
    }

    /** The refresh layout's header or footer line. */
    private static String spinner(View layout, Class<? extends TextView> type) {
        // findView gives the first view of the type, so the header or footer is chosen by its
        // class.
        return ((TextView) findView(layout, type::isInstance)).getText().toString();
    }

    private static View dialog() {
        // Root view of the most recent dialog's window, searched for views and texts.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Scrolls the list to its end and pulls up past the footer, as a finger would. */
    private static void pullUp(Activity screen) {
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        RecyclerView rv = screen.findViewById(R.id.rv_myorder);
        // Scrolls to the last row so that the pull-up may load more.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestSupport.idle();
        TestSupport.pullUp(layout);
    }

    /** Picks the second province in the sign-up form's city dialog, with its first city and district. */
    private void pickCity(SignUpActivity form) {
        form.findViewById(R.id.city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView provinces = (ListView) findView(picker.getWindow().getDecorView(), view -> view instanceof ListView);
        // Calls the list's listener directly for position 1, as a tap would.
        provinces.getOnItemClickListener().onItemClick(provinces, null, 1, 1);
        viewWithText(picker.getWindow().getDecorView(), "确定").performClick();
        // The second province, followed by its first city and first district.
        assertEquals("广东省广州市越秀区", text(form, R.id.city));
    }

    /** Picks a small JPEG from the album for the sign-up form's photo, which starts its upload. */
    private void pickPicture(SignUpActivity form) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A plain 64 × 48 image, written as JPEG into the cache.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picture button opens a choice dialog, and its album entry starts the picker.
        form.findViewById(R.id.craete).performClick();
        viewWithText(dialog(), "相册").performClick();
        Intent pickRequest = shadowOf(form).getNextStartedActivity();
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers the picker request with code 1004 and the one-item list under the extra key the
        // form reads.
        shadowOf(form).receiveResult(pickRequest, 1004, new Intent().putExtra("extra_result_items", items));
    }

    // ---- the server stand-in's HTTP API (setup and server-side state)

    /**
     * A failed load-more stops its spinner and the next one asks for the same page; a refresh drops
     * the old rows at once, so none is left to tap, and when it fails its spinner stops.
     */
    private void failedCallsStopTheSpinner(Object screen, RecyclerView rv, SmartRefreshLayout layout) {
        // A load-more that is cut off stops the footer and leaves the page counter at 1, so the
        // failed page is not counted.
        failing(() -> TestSupport.pullUp(layout));
        assertEquals("上拉加载", spinner(layout, ClassicsFooter.class));
        assertEquals(1, privateField(screen, "pages"));
        // Lays out the list so that its rows exist before the refresh.
        row(rv, 0);
        failing(() -> {
            layout.autoRefresh();
            // The refresh clears the rows before any answer comes, so none is left even while its
            // call hangs.
            assertNull(row(rv, 0));
        });
        // The failed refresh still stops its header.
        assertEquals("已刷新", spinner(layout, ClassicsHeader.class));
    }

    /** The server holds its answers while the step runs and its request goes out; then the app's calls fail, as on a dropped connection. */
    private void failing(Runnable step) {
        // The lock is held across the cancel, so no answer can reach the app before it.
        synchronized (privateField(server, "mall")) {
            step.run();
            // Waits until a call is in flight, so cancelAll has something to cancel.
            TestSupport.await(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() > 0);
            OkGo.getOkHttpClient().dispatcher().cancelAll();
            // Still inside the lock, waits until the cancelled calls have left the dispatcher.
            settle();
        }
    }

    /** Waits until the app's calls have all answered, and runs what they leave for the main thread. */
    private static void settle() {
        // Running and queued calls together must reach zero.
        TestSupport.await(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount()
                + OkGo.getOkHttpClient().dispatcher().queuedCallsCount() == 0);
    }

    private String commitOrder(String useTicket) throws Exception {
        // Commits an order for category 301 at the full price; a useTicket of true spends one
        // voucher.
        return call("api/courseOrder/app/commitOrder", "appToken", token, "courseId", "301", "eduPrice", "",
                "message", "", "useTicket", useTicket).getAsJsonObject("data").get("orderId").getAsString();
    }

    private JsonArray orders() throws Exception {
        // First page of the member's course orders.
        return call("api/courseOrder/app/orderList", "appToken", token, "pageNo", "1")
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonArray vouchers(String appToken, String status) throws Exception {
        // A page of vouchers with the given status, for whichever member's token is passed.
        return call("api/userCourse/app/findMyCoursePage", "appToken", appToken, "status", status)
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    /** Test-only: the payment provider reporting the course order paid, which never happens here. */
    @SuppressWarnings("unchecked")
    private void markPaid(String orderId) throws Exception {
        Object mall = privateField(server, "mall");
        synchronized (mall) {
            // The order object in the server's private map, found by its id.
            Object order = ((Map<String, Object>) privateField(mall, "courseOrders")).get(orderId);
            Field status = order.getClass().getDeclaredField("status");
            status.setAccessible(true);
            // Status 20 is the state the order list shows as the one to verify.
            status.setInt(order, 20);
        }
    }
}
