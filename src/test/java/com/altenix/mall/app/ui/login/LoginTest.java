/*
 * Exercises the login, registration, password-reset and WeChat sign-in screens end to end. Each
 * test fills fields and taps buttons as a user would, waits with TestSupport.await for server
 * replies, then checks toasts, started intents and the stored login state. SMS codes are read back
 * from the server by phone and template id: 2 for registration and binding, 3 for password resets.
 * The helpers at the end hold steps several tests repeat: reaching the reset screen from login,
 * replaying WeChat's reply, checking the stored member, and trying a password directly against the
 * login endpoint.
 */
package com.altenix.mall.app.ui.login;

import static com.altenix.mall.TestSupport.nextStarted;
import static com.altenix.mall.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.altenix.mall.R;
import com.altenix.mall.TestSupport;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.login.activity.BindPhoneActivity;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.start.ForgetPsdTwoActivity;
import com.altenix.mall.app.ui.start.RegisterActivity;
import com.altenix.mall.app.ui.start.UpdatePasswordActivity;
import com.altenix.mall.app.ui.start.updataPs.ForgetPwActivity;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.wxapi.WXEntryActivity;
import com.altenix.mall.wxapi.WXManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import server.MallServer;

/** Login, register, forgotten passwords and WeChat sign-in, through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The shared server, used to read back the SMS codes it issued.
     */
    private MallServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenLogsIn() throws Exception {
        String phone = TestSupport.registerMember();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping the captcha makes a new one of four characters, which the test reads from the
        // view and types into the code field.
        click(login, R.id.login_yzm);
        assertEquals(4, text(login, R.id.login_yzm).length());
        type(login, R.id.login_name, phone);
        type(login, R.id.login_pwd, "wrong1");
        // A matching captcha, with name and password filled, enables the login button.
        type(login, R.id.login_code, text(login, R.id.login_yzm));
        assertTrue(login.findViewById(R.id.login_ok).isEnabled());
        // Kept to prove that the refusal below replaces the captcha.
        String captcha = text(login, R.id.login_yzm);
        click(login, R.id.login_ok);
        // The refusal comes from the server, so this polls until its toast appears.
        TestSupport.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the captcha is renewed, the typed code cleared and login disabled again,
        // so the next attempt needs the new captcha.
        assertFalse(captcha.equals(text(login, R.id.login_yzm)));
        assertEquals("", text(login, R.id.login_code));
        assertFalse(login.findViewById(R.id.login_ok).isEnabled());

        type(login, R.id.login_pwd, TestSupport.PASSWORD);
        // Upper-casing the captcha still passes, so the check ignores letter case.
        type(login, R.id.login_code, text(login, R.id.login_yzm).toUpperCase());
        click(login, R.id.login_ok);
        TestSupport.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertLoggedIn(phone);
    }

    @Test
    public void aWrongCaptchaIsClearedAndKeepsLoginOff() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, "13800000000");
        type(login, R.id.login_pwd, TestSupport.PASSWORD);
        String captcha = text(login, R.id.login_yzm);
        // Swaps the first character for 0, or for 1 when it already is 0, so the code always
        // differs in one place: a3F9 becomes 03F9.
        type(login, R.id.login_code, (captcha.charAt(0) == '0' ? "1" : "0") + captcha.substring(1));
        // The check runs as the code is typed: the toast and the clearing come without any tap on
        // login.
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(login, R.id.login_code));
        assertFalse(login.findViewById(R.id.login_ok).isEnabled());
    }

    @Test
    public void registerSendsTheCodeRegistersAndLogsIn() throws Exception {
        String phone = TestSupport.newPhone();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.reg_phone_ed, phone);
        click(register, R.id.retrtwo_huoqu);
        // The code request is asynchronous; success shows the countdown and hides the send button.
        TestSupport.await(() -> register.findViewById(R.id.chronometer).getVisibility() == View.VISIBLE);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, register.findViewById(R.id.retrtwo_huoqu).getVisibility());
        // Template 2 is the id the registration code is filed under on the server.
        type(register, R.id.retrtwo_hint_yzm, server.smsCode(phone, "2"));
        type(register, R.id.reg_pwd_ed, TestSupport.PASSWORD);
        type(register, R.id.reg_pwdtwo_ed, TestSupport.PASSWORD);
        ((CheckBox) register.findViewById(R.id.reg_checbox)).setChecked(true);
        click(register, R.id.reg_ok);
        TestSupport.await(register::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertLoggedIn(phone);
    }

    @Test
    public void registerRefusesPasswordsThatDiffer() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.reg_phone_ed, TestSupport.newPhone());
        // The code was never requested, yet the mismatch is reported at once, without waiting, and
        // both password fields are emptied.
        type(register, R.id.retrtwo_hint_yzm, "123456");
        type(register, R.id.reg_pwd_ed, TestSupport.PASSWORD);
        type(register, R.id.reg_pwdtwo_ed, "pw1235");
        click(register, R.id.reg_ok);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(register, R.id.reg_pwd_ed));
        assertEquals("", text(register, R.id.reg_pwdtwo_ed));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordFromLoginSetsANewPassword() throws Exception {
        String phone = TestSupport.registerMember();
        Activity forget = forgetPwFromLogin(phone);
        type(forget, R.id.retrtwo_hint_yzm, server.smsCode(phone, "3"));
        type(forget, R.id.newPs, "newpw88");
        type(forget, R.id.newPsT, "newpw88");
        click(forget, R.id.queren);
        TestSupport.await(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The reset is proven on the server itself: the new password logs in and the old one no
        // longer does.
        assertTrue(canLogIn(phone, "newpw88"));
        assertFalse(canLogIn(phone, TestSupport.PASSWORD));
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() throws Exception {
        String phone = TestSupport.registerMember();
        Activity forget = forgetPwFromLogin(phone);
        String code = server.smsCode(phone, "3");
        // Picks a six-digit code that cannot equal the one issued: 111111 if the real code is
        // 000000, else 000000.
        type(forget, R.id.retrtwo_hint_yzm, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.newPs, "newpw88");
        type(forget, R.id.newPsT, "newpw88");
        click(forget, R.id.queren);
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        // A refused reset leaves the old password working.
        assertTrue(canLogIn(phone, TestSupport.PASSWORD));
    }

    @Test
    public void updatePasswordSavesTheNewPasswordWithTheCheckedCode() throws Exception {
        String phone = TestSupport.registerMember();
        // The code is requested through the API, not the screen, and handed to the update screen
        // with the phone, as the reset flow passes them.
        TestSupport.call("mobile/getMsgCode", "phone", phone, "templateId", "3");
        String code = server.smsCode(phone, "3");
        Activity update = TestSupport.start(UpdatePasswordActivity.class,
                TestSupport.intentMadeBy(host -> UpdatePasswordActivity.start(host, phone, code)));
        type(update, R.id.onepass, "newpw88");
        type(update, R.id.twopass, "newpw88");
        click(update, R.id.update_ok);
        TestSupport.await(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn(phone, "newpw88"));
    }

    @Test
    public void forgetPsdTwoChecksTheCodeThenOpensUpdatePassword() throws Exception {
        String phone = TestSupport.registerMember();
        Intent intent = new Intent(app, ForgetPsdTwoActivity.class).putExtra(ForgetPsdTwoActivity.TAG, phone);
        Activity two = Robolectric.buildActivity(ForgetPsdTwoActivity.class, intent).setup().get();
        // The hint masks the middle of the number: for 13812345678 it shows the first four digits
        // 1381, five asterisks, then 78 from index 9 on.
        assertEquals("验证码将发送至" + phone.substring(0, 4) + "*****" + phone.substring(9), text(two, R.id.retrtwo_tishi));
        click(two, R.id.retrtwo_huoqu);
        TestSupport.await(() -> two.findViewById(R.id.chronometer).getVisibility() == View.VISIBLE);
        String code = server.smsCode(phone, "3");
        type(two, R.id.retrtwo_hint_yzm, code);
        click(two, R.id.retrtwo_ok);
        // The next screen starts only after the server checks the code, so this polls for it.
        TestSupport.await(() -> shadowOf(two).peekNextStartedActivity() != null);
        Intent update = nextStarted(two, UpdatePasswordActivity.class);
        assertEquals(phone, update.getStringExtra(UpdatePasswordActivity.TAG));
        // The checked code travels under the TAG extra name plus 1, and the phone under TAG alone.
        assertEquals(code, update.getStringExtra(UpdatePasswordActivity.TAG + "1"));

        click(two, R.id.retrtwo_kefu);
        // The support link opens the web screen on BaseApi.lianxi, passed under the extra named
        // WebViewActivity.
        assertEquals(BaseApi.lianxi, nextStarted(two, WebViewActivity.class).getStringExtra("WebViewActivity"));
    }

    @Test
    public void weChatSignInOfABoundUserLogsIn() throws Exception {
        // Random, so repeated runs are unlikely to reuse a WeChat identity on the server.
        String code = "wx" + new Random().nextInt(1000000);
        String phone = TestSupport.newPhone();
        // The server answers appWxLogin with a JSON string in wxdata, parsed here for the access
        // token, unionid and openid that binding needs.
        JsonObject wx = JsonParser.parseString(TestSupport.post("mobile/appWxLogin", "code", code).get("wxdata").getAsString()).getAsJsonObject();
        TestSupport.call("mobile/getMsgCode", "phone", phone, "templateId", "2");
        // Binds that WeChat identity to a new phone with a registration SMS code before the app
        // ever signs in.
        TestSupport.call("mobile/appWxBindLogin", "code", server.smsCode(phone, "2"), "mobile", phone, "access_token", wx.get("access_token").getAsString(),
                "unionid", wx.get("unionid").getAsString(), "openid", wx.get("openid").getAsString());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txt_login_wechat);
        // Without the WeChat client the tap ends in this toast, so the reply is injected directly
        // instead.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        weChatAnswers(code);
        TestSupport.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertLoggedIn(phone);
    }

    @Test
    public void weChatSignInOfANewUserBindsAPhoneAndLogsIn() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        weChatAnswers("wx" + new Random().nextInt(1000000));
        // An identity not yet bound leads to the bind-phone screen once the server answers.
        TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = nextStarted(login, BindPhoneActivity.class);

        Activity bind = TestSupport.start(BindPhoneActivity.class, next);
        String phone = TestSupport.newPhone();
        type(bind, R.id.reg_phone_ed, phone);
        click(bind, R.id.retrtwo_huoqu);
        TestSupport.await(() -> bind.findViewById(R.id.chronometer).getVisibility() == View.VISIBLE);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.retrtwo_hint_yzm, server.smsCode(phone, "2"));
        click(bind, R.id.reg_ok);
        TestSupport.await(bind::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertLoggedIn(phone);
    }

    // ---------------------------------------------------------------- helpers

    /** WeChat's answer to the app's SendAuth request, sent to the app's entry activity as WeChat's SDK sends it. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_login_duzun";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the app's own WeChat id, as in a reply from WeChat.
        args.content = "weixin://sendresp?appid=" + WXManager.APP_ID;
        args.bundle = bundle;
        // send starts an activity in the app's own package. The intent it started is taken from
        // the application shadow to build the entry activity, which must finish at once.
        assertTrue(MMessageActV2.send(app, args));
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
    }

    private Activity forgetPwFromLogin(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Reaches the reset screen as a user does, through the forgot link on login, then requests
        // a code and waits until the countdown shows it was sent.
        click(login, R.id.zhaohuimiam);
        Activity forget = TestSupport.start(ForgetPwActivity.class, nextStarted(login, ForgetPwActivity.class));
        type(forget, R.id.proving_name, phone);
        click(forget, R.id.retrtwo_huoqu);
        TestSupport.await(() -> forget.findViewById(R.id.chronometer).getVisibility() == View.VISIBLE);
        return forget;
    }

    private void assertLoggedIn(String phone) {
        // Checks each piece a login stores: the flag, a non-empty H5 token, the member's phone,
        // and a user id that matches the stored member's id.
        assertTrue(SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false));
        assertFalse(TestSupport.h5Token().isEmpty());
        assertEquals(phone, SharedPreferenceUtils.getUser().getMobile());
        assertEquals(SharedPreferenceUtils.getUserId(), String.valueOf(SharedPreferenceUtils.getUser().getId()));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps as a user would: LoginActivity ignores a tap within 500 ms of the last one. */
    private static void click(Activity activity, int id) throws InterruptedException {
        // 550 ms leaves a 50 ms margin over that window, so taps in a row are not dropped.
        Thread.sleep(550);
        TestSupport.click(activity.findViewById(id));
    }

    private static boolean canLogIn(String phone, String password) throws Exception {
        // Tries the credentials against the login endpoint directly and reports the reply's status
        // field.
        return TestSupport.post("mobile/user_login", "loginName", phone, "password", password).get("status").getAsBoolean();
    }
}
