package com.altenix.mall.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import server.MallServer;

/** Login, register, forgotten passwords and WeChat sign-in, through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private MallServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenLogsIn() throws Exception {
        String phone = newUser("pw1234");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_yzm);
        assertEquals(4, text(login, R.id.login_yzm).length());
        type(login, R.id.login_name, phone);
        type(login, R.id.login_pwd, "wrong1");
        type(login, R.id.login_code, text(login, R.id.login_yzm));
        assertTrue(login.findViewById(R.id.login_ok).isEnabled());
        String captcha = text(login, R.id.login_yzm);
        click(login, R.id.login_ok);
        TestSupport.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(captcha.equals(text(login, R.id.login_yzm)));
        assertEquals("", text(login, R.id.login_code));
        assertFalse(login.findViewById(R.id.login_ok).isEnabled());

        type(login, R.id.login_pwd, "pw1234");
        type(login, R.id.login_code, text(login, R.id.login_yzm).toUpperCase());
        click(login, R.id.login_ok);
        TestSupport.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertLoggedIn(phone);
    }

    @Test
    public void aWrongCaptchaIsClearedAndKeepsLoginOff() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, "13800000000");
        type(login, R.id.login_pwd, "pw1234");
        String captcha = text(login, R.id.login_yzm);
        type(login, R.id.login_code, (captcha.charAt(0) == '0' ? "1" : "0") + captcha.substring(1));
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(login, R.id.login_code));
        assertFalse(login.findViewById(R.id.login_ok).isEnabled());
    }

    @Test
    public void registerSendsTheCodeRegistersAndLogsIn() throws Exception {
        String phone = newPhone();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.reg_phone_ed, phone);
        click(register, R.id.retrtwo_huoqu);
        TestSupport.await(() -> register.findViewById(R.id.chronometer).getVisibility() == View.VISIBLE);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, register.findViewById(R.id.retrtwo_huoqu).getVisibility());
        type(register, R.id.retrtwo_hint_yzm, server.smsCode(phone, "2"));
        type(register, R.id.reg_pwd_ed, "pw1234");
        type(register, R.id.reg_pwdtwo_ed, "pw1234");
        ((CheckBox) register.findViewById(R.id.reg_checbox)).setChecked(true);
        click(register, R.id.reg_ok);
        TestSupport.await(register::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertLoggedIn(phone);
    }

    @Test
    public void registerRefusesPasswordsThatDiffer() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.reg_phone_ed, newPhone());
        type(register, R.id.retrtwo_hint_yzm, "123456");
        type(register, R.id.reg_pwd_ed, "pw1234");
        type(register, R.id.reg_pwdtwo_ed, "pw1235");
        click(register, R.id.reg_ok);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(register, R.id.reg_pwd_ed));
        assertEquals("", text(register, R.id.reg_pwdtwo_ed));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgotPasswordFromLoginSetsANewPassword() throws Exception {
        String phone = newUser("pw1234");
        Activity forget = forgetPwFromLogin(phone);
        type(forget, R.id.retrtwo_hint_yzm, server.smsCode(phone, "3"));
        type(forget, R.id.newPs, "newpw88");
        type(forget, R.id.newPsT, "newpw88");
        click(forget, R.id.queren);
        TestSupport.await(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(phone, "newpw88"));
        assertFalse(logIn(phone, "pw1234"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() throws Exception {
        String phone = newUser("pw1234");
        Activity forget = forgetPwFromLogin(phone);
        String code = server.smsCode(phone, "3");
        type(forget, R.id.retrtwo_hint_yzm, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.newPs, "newpw88");
        type(forget, R.id.newPsT, "newpw88");
        click(forget, R.id.queren);
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        assertTrue(logIn(phone, "pw1234"));
    }

    @Test
    public void updatePasswordSavesTheNewPasswordWithTheCheckedCode() throws Exception {
        String phone = newUser("pw1234");
        call("getMsgCode", "phone", phone, "templateId", "3");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpdatePasswordActivity.start(host, phone, server.smsCode(phone, "3"));
        Activity update = Robolectric.buildActivity(UpdatePasswordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        type(update, R.id.onepass, "newpw88");
        type(update, R.id.twopass, "newpw88");
        click(update, R.id.update_ok);
        TestSupport.await(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(phone, "newpw88"));
    }

    @Test
    public void forgetPsdTwoChecksTheCodeThenOpensUpdatePassword() throws Exception {
        String phone = newUser("pw1234");
        Intent intent = new Intent(app, ForgetPsdTwoActivity.class).putExtra(ForgetPsdTwoActivity.TAG, phone);
        Activity two = Robolectric.buildActivity(ForgetPsdTwoActivity.class, intent).setup().get();
        assertEquals("验证码将发送至" + phone.substring(0, 4) + "*****" + phone.substring(9), text(two, R.id.retrtwo_tishi));
        click(two, R.id.retrtwo_huoqu);
        TestSupport.await(() -> two.findViewById(R.id.chronometer).getVisibility() == View.VISIBLE);
        String code = server.smsCode(phone, "3");
        type(two, R.id.retrtwo_hint_yzm, code);
        click(two, R.id.retrtwo_ok);
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(two).getNextStartedActivity()) != null);
        assertEquals(UpdatePasswordActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(phone, next[0].getStringExtra(UpdatePasswordActivity.TAG));
        assertEquals(code, next[0].getStringExtra(UpdatePasswordActivity.TAG + "1"));

        click(two, R.id.retrtwo_kefu);
        Intent kefu = shadowOf(two).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), kefu.getComponent().getClassName());
        assertEquals(BaseApi.lianxi, kefu.getStringExtra("WebViewActivity"));
    }

    @Test
    public void weChatSignInOfABoundUserLogsIn() throws Exception {
        String code = "wx" + new Random().nextInt(1000000);
        String phone = newPhone();
        JsonObject wx = JsonParser.parseString(call("appWxLogin", "code", code).get("wxdata").getAsString()).getAsJsonObject();
        call("getMsgCode", "phone", phone, "templateId", "2");
        assertTrue(call("appWxBindLogin", "code", server.smsCode(phone, "2"), "mobile", phone, "access_token", wx.get("access_token").getAsString(),
                "unionid", wx.get("unionid").getAsString(), "openid", wx.get("openid").getAsString()).get("status").getAsBoolean());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txt_login_wechat);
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
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(BindPhoneActivity.class.getName(), next[0].getComponent().getClassName());

        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, next[0]).setup().get();
        String phone = newPhone();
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
        args.content = "weixin://sendresp?appid=" + WXManager.APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
    }

    private Activity forgetPwFromLogin(String phone) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.zhaohuimiam);
        Intent intent = shadowOf(login).getNextStartedActivity();
        Activity forget = Robolectric.buildActivity(ForgetPwActivity.class, intent).setup().get();
        type(forget, R.id.proving_name, phone);
        click(forget, R.id.retrtwo_huoqu);
        TestSupport.await(() -> forget.findViewById(R.id.chronometer).getVisibility() == View.VISIBLE);
        return forget;
    }

    private void assertLoggedIn(String phone) {
        assertTrue(SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false));
        assertFalse(SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, "").isEmpty());
        assertEquals(phone, SharedPreferenceUtils.getUser().getMobile());
        assertEquals(SharedPreferenceUtils.getUserId(), String.valueOf(SharedPreferenceUtils.getUser().getId()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps as a user would: LoginActivity ignores a tap within 500 ms of the last one. */
    private static void click(Activity activity, int id) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String newPhone() {
        return "137" + (10000000 + new Random().nextInt(89999999));
    }

    /** A member registered through the server's API (for the jobs that start from an existing account). */
    private String newUser(String password) throws Exception {
        String phone = newPhone();
        call("getMsgCode", "phone", phone, "templateId", "2");
        call("register", "userName", "", "mobile", phone, "password", password, "code", server.smsCode(phone, "2"), "regType", "2", "referralCode", "");
        return phone;
    }

    private boolean logIn(String phone, String password) throws Exception {
        return call("user_login", "loginName", phone, "password", password, "pushUserID", "").get("status").getAsBoolean();
    }

    private JsonObject call(String name, String... params) throws Exception {
        StringBuilder url = new StringBuilder(server.baseUrl() + "mobile/" + name + "?resource=android");
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
