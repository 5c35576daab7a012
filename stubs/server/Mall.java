// Stand-in for the app's mall server (service.mall.example): the state it keeps (users, tokens, SMS
// codes, catalogue from catalog.json, carts, points cart, orders, balances, pay passwords, uploads,
// courses, vouchers, course orders, sign-up records, WeChat identities) and the work done on it.
// Payments through a provider (Alipay, WeChat, UnionPay) are answered as the provider's stand-in
// would and are never marked paid here; only balance/points payments with the pay password are.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Mall {

    /** A refused call; the message is shown to the user by the app. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(500, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String TOKEN_EXPIRED = "登录过期";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        int id;
        String username;
        String mobile;
        String password;
        String email = "";
        String payPwd;
        String salt;
        boolean payPwdVerified;
        double balance;
        int integral;
        double eduPrice;
        int levelId;
        String levelName;
        boolean certified;
        String defaultAddress = "";
        String url;
        String referralCode;
        int parentId;
        String openid;
        String unionid;
        String pushId = "";
        int unread;
        // An administrator's doing (no app call changes them): a disabled account is refused on every
        // token call; storeStatus is the statusStr of seller/my_store_info ("-1": no store yet).
        boolean disabled;
        String storeStatus = "-1";
    }

    static final class CartLine {
        int id;
        int goodsId;
        int count;
    }

    static final class Order {
        String id;
        int userId;
        boolean integral;
        double price;
        int points;
        int status = 10;
        String addTime;
        final List<Map<String, Object>> items = new ArrayList<>();
    }

    static final class Voucher {
        int id;
        int userId;
        JsonObject type;
        String status = "WAITING";
        String createTime;
    }

    static final class CourseOrder {
        String id;
        int userId;
        int courseId;
        double total;
        int status = 10;
        String message;
        String courseDetail;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    final String host;
    final JsonObject catalog;
    private final LocalDateTime loadedAt = LocalDateTime.now();

    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Integer, Integer> stock = new HashMap<>();
    private final Map<Integer, JsonObject> integralGoods = new LinkedHashMap<>();
    private final Map<Integer, Integer> integralStock = new HashMap<>();
    private final Map<Integer, JsonObject> voucherTypes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, List<CartLine>> carts = new HashMap<>();
    private final Map<Integer, List<CartLine>> integralCarts = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Request.Part> uploads = new HashMap<>();
    private final Map<String, String[]> wechat = new HashMap<>();
    private final List<Voucher> vouchers = new ArrayList<>();
    private final Map<String, CourseOrder> courseOrders = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> signUps = new HashMap<>();
    private final Map<String, Integer> commentTokens = new HashMap<>();
    private int nextUserId = 10001;
    private int nextLineId = 1;
    private int nextOrderId = 100001;
    private int nextUploadId = 1;
    private int nextVoucherId = 1;
    private int nextCourseOrderId = 900001;
    private int nextSignUpId = 1;

    Mall(String catalogText, String host) {
        this.host = host;
        catalog = gson.fromJson(catalogText.replace("{host}", host), JsonObject.class);
        for (JsonElement e : catalog.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(g.get("id").getAsInt(), g);
            stock.put(g.get("id").getAsInt(), g.get("inventory").getAsInt());
        }
        for (JsonElement e : catalog.getAsJsonArray("integralGoods")) {
            JsonObject g = e.getAsJsonObject();
            integralGoods.put(g.get("id").getAsInt(), g);
            integralStock.put(g.get("id").getAsInt(), g.get("count").getAsInt());
        }
        for (JsonElement e : catalog.getAsJsonArray("voucherTypes")) {
            voucherTypes.put(e.getAsJsonObject().get("categoryId").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : catalog.getAsJsonArray("courses")) {
            courses.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- helpers

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String at(JsonObject o, String hoursKey) {
        return loadedAt.plusHours(o.get(hoursKey).getAsLong()).format(TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Lower-case hex MD5, as the app's Md5Util hashes the pay password. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String phone(String text) {
        return text.startsWith("+") ? text.substring(1) : text;
    }

    private static double number(String text, double otherwise) {
        try {
            return text.isEmpty() ? otherwise : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static int integer(String text, int otherwise) {
        try {
            return text.isEmpty() ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static <T> List<T> page(List<T> all, String pageNo, int size) {
        if (pageNo.isEmpty()) {
            return all;
        }
        int from = (Math.max(1, integer(pageNo, 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- users, tokens, SMS

    String newToken(User user) {
        String token = "T" + hex(16);
        tokens.put(token, user.id);
        return token;
    }

    User userByToken(String token) {
        Integer id = tokens.get(token);
        if (id == null) {
            throw new Fail(401, TOKEN_EXPIRED);
        }
        if (users.get(id).disabled) {
            throw new Fail("您的账号已被禁用。");
        }
        return users.get(id);
    }

    User userById(String id) {
        User user = users.get(integer(id, -1));
        if (user == null) {
            throw new Fail("用户不存在");
        }
        return user;
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(phone(mobile))) {
                return u;
            }
        }
        return null;
    }

    String sendSms(String phoneNumber, String templateId) {
        String p = phone(phoneNumber);
        if (p.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        if (("3".equals(templateId) || "5".equals(templateId)) && userByMobile(p) == null) {
            throw new Fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(p + "|" + templateId, code);
        System.out.println("[mall-server] SMS to " + p + " (template " + templateId + "): " + code);
        return code;
    }

    String smsCode(String phoneNumber, String templateId) {
        return smsCodes.get(phone(phoneNumber) + "|" + templateId);
    }

    private void checkSms(String phoneNumber, String templateId, String code, boolean consume) {
        String key = phone(phoneNumber) + "|" + templateId;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) {
            throw new Fail("验证码错误");
        }
        if (consume) {
            smsCodes.remove(key);
        }
    }

    private User createUser(String mobile, String password) {
        JsonObject seed = catalog.getAsJsonObject("newUser");
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.username = mobile;
        u.password = password;
        u.balance = seed.get("balance").getAsDouble();
        u.integral = seed.get("integral").getAsInt();
        u.eduPrice = seed.get("eduPrice").getAsDouble();
        u.levelId = seed.get("userLevelId").getAsInt();
        u.levelName = seed.get("levelName").getAsString();
        u.certified = seed.get("certified").getAsBoolean();
        u.url = host + "img/avatar" + u.id + ".png";
        u.referralCode = "RC" + u.id;
        users.put(u.id, u);
        for (JsonElement e : seed.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            for (int i = 0; i < v.get("count").getAsInt(); i++) {
                giveNewVoucher(u, voucherTypes.get(v.get("categoryId").getAsInt()));
            }
        }
        return u;
    }

    private void giveNewVoucher(User u, JsonObject type) {
        Voucher v = new Voucher();
        v.id = nextVoucherId++;
        v.userId = u.id;
        v.type = type;
        v.createTime = now();
        vouchers.add(v);
    }

    void register(String email, String mobile, String password, String code, String referralCode) {
        if (mobile.isEmpty() || password.isEmpty()) {
            throw new Fail("请输入手机号和密码");
        }
        if (userByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        checkSms(mobile, "2", code, true);
        User u = createUser(phone(mobile), password);
        u.email = email;
        for (User parent : users.values()) {
            if (!referralCode.isEmpty() && referralCode.equals(parent.referralCode)) {
                u.parentId = parent.id;
            }
        }
    }

    User login(String loginName, String password, String pushId) {
        for (User u : users.values()) {
            if ((u.mobile.equals(phone(loginName)) || u.username.equals(loginName) || u.email.equals(loginName) && !u.email.isEmpty())
                    && u.password.equals(password)) {
                u.pushId = pushId;
                return u;
            }
        }
        throw new Fail("用户名或密码错误");
    }

    void validatePhone(String phoneNumber, String code, String useType) {
        User u = userByMobile(phoneNumber);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        checkSms(phoneNumber, "change_paypwd".equals(useType) ? "5" : "3", code, false);
        if ("change_paypwd".equals(useType)) {
            u.payPwdVerified = true;
        }
    }

    void resetPassword(String mobile, String newPassword, String code) {
        User u = userByMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (newPassword.isEmpty()) {
            throw new Fail("请输入新密码");
        }
        checkSms(mobile, "3", code, true);
        u.password = newPassword;
    }

    void savePayPwd(User u, String payPwd, String code) {
        checkSms(u.mobile, "5", code, true);
        setPayPwd(u, payPwd);
    }

    void updatePayPwdByPhone(User u, String payPwd) {
        if (!u.payPwdVerified) {
            throw new Fail("请先验证手机号");
        }
        u.payPwdVerified = false;
        setPayPwd(u, payPwd);
    }

    void updatePayPwdByPassword(User u, String payPwd, String oldPayPwd) {
        if (u.payPwd == null || !u.payPwd.equals(oldPayPwd)) {
            throw new Fail("原支付密码错误");
        }
        setPayPwd(u, payPwd);
    }

    private void setPayPwd(User u, String payPwd) {
        if (!payPwd.matches("\\d{6}")) {
            throw new Fail("支付密码为6位数字");
        }
        u.payPwd = payPwd;
    }

    Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("username", u.username);
        m.put("mobile", u.mobile);
        m.put("email", u.email);
        m.put("truename", "");
        m.put("sex", 0);
        m.put("url", u.url);
        m.put("integral", u.integral);
        m.put("integralTotal", (double) u.integral);
        m.put("availablebalance", u.balance);
        m.put("availableProfit", u.balance);
        m.put("pay", u.payPwd != null);
        m.put("levelName", u.levelName);
        m.put("userLevelId", u.levelId);
        m.put("areaName", "");
        m.put("referralCode", u.referralCode);
        m.put("defaultAdddress", u.defaultAddress);
        m.put("goodsCount", "0");
        m.put("storeCount", 0);
        m.put("storeId", 0);
        m.put("footprintCountNum", 0);
        m.put("favoriteCountNum", 0);
        m.put("couponCountNum", 0);
        int waiting = 0;
        for (Voucher v : vouchers) {
            if (v.userId == u.id && "WAITING".equals(v.status)) {
                waiting++;
            }
        }
        m.put("modle_course_amount", String.valueOf(waiting));
        m.put("eduPrice", u.eduPrice == Math.floor(u.eduPrice) ? String.valueOf((long) u.eduPrice) : money(u.eduPrice));
        return m;
    }

    // ---------------------------------------------------------------- WeChat sign-in stand-in

    /** The stand-in takes any code as a WeChat user; the same code always names the same user. */
    String[] wechatIdentity(String code) {
        if (code.isEmpty()) {
            throw new Fail("无效的授权码");
        }
        // WeChat's own sign-in accepts an authorization code only once and only for a few minutes,
        // and WeChat issues the openid, unionid and access token itself. Here any non-empty code
        // is accepted as often as it is sent, and all three values are MD5 digests of the code, so
        // repeating a code gives the same identity and the same user.
        String openid = "o" + md5("openid" + code).substring(0, 27);
        String[] identity = {md5("access" + code), "u" + md5("unionid" + code).substring(0, 27), openid};
        wechat.put(openid, identity);
        return identity;
    }

    User userByUnionid(String unionid) {
        for (User u : users.values()) {
            if (unionid.equals(u.unionid)) {
                return u;
            }
        }
        return null;
    }

    String wxdata(String[] identity) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", identity[0]);
        m.put("expires_in", 7200);
        m.put("refresh_token", md5("refresh" + identity[0]));
        m.put("openid", identity[2]);
        m.put("scope", "snsapi_userinfo");
        m.put("unionid", identity[1]);
        return gson.toJson(m);
    }

    User wxBind(String code, String mobile, String accessToken, String unionid, String openid) {
        String[] identity = wechat.get(openid);
        if (identity == null || !identity[0].equals(accessToken) || !identity[1].equals(unionid)) {
            throw new Fail("无效的授权码");
        }
        if (mobile.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        checkSms(mobile, "2", code, true);
        User u = userByMobile(mobile);
        if (u == null) {
            u = createUser(phone(mobile), hex(8));
        } else if (u.unionid != null && !u.unionid.equals(unionid)) {
            throw new Fail("该手机号已绑定其他微信");
        }
        u.unionid = unionid;
        u.openid = openid;
        return u;
    }

    // ---------------------------------------------------------------- catalogue

    private Map<String, Object> floorGoods(int id) {
        JsonObject g = goods.get(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", id);
        m.put("goodsName", g.get("name").getAsString());
        m.put("imgPath", g.get("img").getAsString());
        m.put("currentPrice", money(g.get("price").getAsDouble()));
        m.put("goodsPrice", money(g.get("goodsPrice").getAsDouble()));
        m.put("storePrice", money(g.get("price").getAsDouble()));
        m.put("variable_price", money(g.get("vipPrice").getAsDouble()));
        m.put("saleNum", g.get("saleNum").getAsInt());
        m.put("goods_inventory", stock.get(id));
        m.put("activity_tag", g.get("activityTag").getAsString());
        m.put("activity_title", "");
        m.put("recomend", false);
        return m;
    }

    Map<String, Object> home() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mall_trpe", catalog.get("mall_trpe").getAsString());
        m.put("integralStoreSwitch", catalog.get("integralStoreSwitch").getAsBoolean());
        List<Map<String, Object>> firstClass = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> fc = new LinkedHashMap<>();
            fc.put("id", c.get("id").getAsInt());
            fc.put("className", c.get("className").getAsString());
            fc.put("icon_img", c.get("icon_img").getAsString());
            firstClass.add(fc);
        }
        m.put("first_class", firstClass);
        List<Map<String, Object>> floors = new ArrayList<>();
        int floorId = 1;
        for (JsonElement e : catalog.getAsJsonArray("floors")) {
            JsonObject f = e.getAsJsonObject();
            Map<String, Object> floor = new LinkedHashMap<>();
            floor.put("id", floorId++);
            floor.put("gf_name", f.get("gf_name").getAsString());
            floor.put("gf_template_type", 1);
            List<Map<String, Object>> childs = new ArrayList<>();
            for (JsonElement ce : f.getAsJsonArray("childs")) {
                JsonObject c = ce.getAsJsonObject();
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("id", floorId++);
                child.put("gf_name", c.get("gf_name").getAsString());
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement id : c.getAsJsonArray("goods")) {
                    list.add(floorGoods(id.getAsInt()));
                }
                child.put("gf_list_goods", list);
                childs.add(child);
            }
            floor.put("childs", childs);
            floors.add(floor);
        }
        m.put("index_floor", floors);
        List<Map<String, Object>> acts = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            Map<String, Object> act = new LinkedHashMap<>();
            act.put("id", a.get("acId").getAsInt());
            act.put("acId", a.get("acId").getAsInt());
            act.put("activityType", a.get("activityType").getAsInt());
            act.put("ac_title", a.get("title").getAsString());
            act.put("ac_img", a.get("img").getAsString());
            act.put("nav_url", "");
            act.put("nav_mark", 0);
            acts.add(act);
        }
        m.put("index_activity", acts);
        return m;
    }

    List<Map<String, Object>> adverts(String codes) {
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 1;
        for (JsonElement e : catalog.getAsJsonArray("adverts")) {
            JsonObject a = e.getAsJsonObject();
            String code = a.get("ap_encoding").getAsString();
            if (!codes.contains(code)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id++);
            m.put("ap_encoding", code);
            m.put("ap_status", 1);
            m.put("ap_type", "img");
            m.put("ap_show_type", 0);
            List<Map<String, Object>> advs = new ArrayList<>();
            for (JsonElement ae : a.getAsJsonArray("advs")) {
                JsonObject ad = ae.getAsJsonObject();
                Map<String, Object> adv = new LinkedHashMap<>();
                adv.put("id", ad.get("id").getAsInt());
                adv.put("ad_title", ad.get("ad_title").getAsString());
                adv.put("ad_type", ad.get("ad_type").getAsInt());
                adv.put("ad_type_value", ad.get("ad_type_value").getAsString());
                adv.put("ad_url", ad.get("ad_url").getAsString());
                adv.put("imgPath", ad.get("img").getAsString());
                adv.put("img_url", ad.get("img").getAsString());
                advs.add(adv);
            }
            m.put("advs", advs);
            list.add(m);
        }
        return list;
    }

    private JsonObject activity(String acId) {
        for (JsonElement e : catalog.getAsJsonArray("activities")) {
            if (e.getAsJsonObject().get("acId").getAsString().equals(acId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("活动不存在");
    }

    Map<String, Object> session(String acId) {
        JsonObject a = activity(acId);
        long current = System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activityType", a.get("activityType").getAsString());
        m.put("beginTime", at(a, "beginHours"));
        m.put("endTime", at(a, "endHours"));
        m.put("currentTime", current);
        m.put("acImgPath", a.get("img").getAsString());
        m.put("acTitle", a.get("title").getAsString());
        m.put("mark", "");
        m.put("storeId", "0");
        List<Map<String, Object>> sessions = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, Object> sm = new LinkedHashMap<>();
            sm.put("id", s.get("id").getAsInt());
            sm.put("activityId", a.get("acId").getAsInt());
            sm.put("activityType", a.get("activityType").getAsString());
            sm.put("addTime", loadedAt.format(TIME));
            sm.put("beginTime", at(s, "beginHours"));
            sm.put("endTime", at(s, "endHours"));
            sm.put("currentTime", current);
            sm.put("deleteStatus", false);
            sessions.add(sm);
        }
        m.put("sessionId", sessions);
        return m;
    }

    /** The activity's goods; a name (the app sends its session id there) leaves out goods of the other sessions. */
    List<Map<String, Object>> activityGoods(String acId, String name) {
        JsonObject a = activity(acId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("goods")) {
            if (!name.isEmpty() && e.getAsJsonObject().has("sessionId") && !e.getAsJsonObject().get("sessionId").getAsString().equals(name)) {
                continue;
            }
            int id = e.getAsJsonObject().get("goodsId").getAsInt();
            JsonObject g = goods.get(id);
            String img = g.get("img").getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("goodsName", g.get("name").getAsString());
            m.put("ossUrl", host);
            m.put("gnamePath", img.startsWith(host) ? img.substring(host.length()) : img);
            m.put("minacprice", e.getAsJsonObject().get("acPrice").getAsDouble());
            m.put("minskuprice", g.get("price").getAsDouble());
            m.put("vipPrice", g.get("vipPrice").getAsDouble());
            m.put("sales", g.get("saleNum").getAsInt());
            m.put("bstocks", String.valueOf(stock.get(id)));
            m.put("endTime", at(a, "endHours"));
            list.add(m);
        }
        return list;
    }

    Map<String, Object> goodsByActivity(String actId) {
        JsonObject a = activity(actId);
        String img = a.get("img").getAsString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", a.get("title").getAsString());
        m.put("ossUrl", host);
        m.put("navImgPath", img.startsWith(host) ? img.substring(host.length()) : img);
        m.put("beginTime", at(a, "beginHours"));
        m.put("endTime", at(a, "endHours"));
        m.put("currentTime", System.currentTimeMillis());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("goods")) {
            int id = e.getAsJsonObject().get("goodsId").getAsInt();
            JsonObject g = goods.get(id);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", id);
            r.put("goods_name", g.get("name").getAsString());
            r.put("imgPath", g.get("img").getAsString());
            r.put("ag_price", e.getAsJsonObject().get("acPrice").getAsDouble());
            r.put("goods_price", g.get("price").getAsDouble());
            r.put("vip_price", g.get("vipPrice").getAsDouble());
            list.add(r);
        }
        m.put("reList", list);
        m.put("rowCount", list.size());
        return m;
    }

    Map<String, Object> category() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : catalog.getAsJsonObject("version").entrySet()) {
            m.put(e.getKey(), e.getValue());
        }
        m.put("categroy", catalog.getAsJsonArray("categories"));
        return m;
    }

    Map<String, Object> config() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appLogo", catalog.get("logo").getAsString());
        m.put("payType", catalog.getAsJsonArray("payType"));
        return m;
    }

    int unread(String userId) {
        User u = users.get(integer(userId, -1));
        return u == null ? 0 : u.unread;
    }

    void readMessages(User u) {
        u.unread = 0;
    }

    // ---------------------------------------------------------------- cart

    private List<CartLine> cart(User u) {
        return carts.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    void addCart(User u, String goodsId, String count) {
        int id = integer(goodsId, -1);
        JsonObject g = goods.get(id);
        if (g == null) {
            throw new Fail("商品不存在");
        }
        int n = Math.max(integer(count, 1), g.get("startQuality").getAsInt());
        for (CartLine line : cart(u)) {
            if (line.goodsId == id) {
                n += line.count;
                checkCount(g, n);
                line.count = n;
                return;
            }
        }
        checkCount(g, n);
        CartLine line = new CartLine();
        line.id = nextLineId++;
        line.goodsId = id;
        line.count = n;
        cart(u).add(line);
    }

    private void checkCount(JsonObject g, int count) {
        if (count < g.get("startQuality").getAsInt()) {
            throw new Fail("起购数量为" + g.get("startQuality").getAsInt());
        }
        if (count > stock.get(g.get("id").getAsInt())) {
            throw new Fail("库存不足");
        }
    }

    List<Map<String, Object>> cartList(User u) {
        Map<Integer, Map<String, Object>> byStore = new LinkedHashMap<>();
        for (CartLine line : cart(u)) {
            JsonObject g = goods.get(line.goodsId);
            int storeId = g.get("storeId").getAsInt();
            Map<String, Object> group = byStore.computeIfAbsent(storeId, k -> {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("storeId", storeId);
                s.put("storeName", storeName(storeId));
                s.put("goodsCarts", new ArrayList<Map<String, Object>>());
                return s;
            });
            Map<String, Object> gm = new LinkedHashMap<>();
            gm.put("id", String.valueOf(line.goodsId));
            gm.put("goods_name", g.get("name").getAsString());
            gm.put("goods_status", g.get("status").getAsString());
            gm.put("goods_inventory", String.valueOf(stock.get(line.goodsId)));
            gm.put("start_quality", String.valueOf(g.get("startQuality").getAsInt()));
            Map<String, Object> lm = new LinkedHashMap<>();
            lm.put("id", line.id);
            lm.put("count", String.valueOf(line.count));
            lm.put("price", money(g.get("price").getAsDouble()));
            lm.put("orig_price", money(g.get("goodsPrice").getAsDouble()));
            lm.put("spec_info", g.get("spec").getAsString());
            lm.put("goodsUrl", g.get("img").getAsString());
            lm.put("buyOneFlag", "1");
            lm.put("goods", gm);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> lines = (List<Map<String, Object>>) group.get("goodsCarts");
            lines.add(lm);
        }
        return new ArrayList<>(byStore.values());
    }

    private String storeName(int storeId) {
        for (JsonElement e : catalog.getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("id").getAsInt() == storeId) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private CartLine line(User u, String lineId) {
        for (CartLine line : cart(u)) {
            if (String.valueOf(line.id).equals(lineId.trim())) {
                return line;
            }
        }
        throw new Fail("购物车商品不存在");
    }

    void updateCart(User u, String lineId, String abs) {
        CartLine line = line(u, lineId);
        int count = integer(abs, -1);
        checkCount(goods.get(line.goodsId), count);
        line.count = count;
    }

    void removeCart(User u, String ids) {
        List<CartLine> remove = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                remove.add(line(u, id));
            }
        }
        if (remove.isEmpty()) {
            throw new Fail("请选择商品");
        }
        cart(u).removeAll(remove);
    }

    /** The H5 order page's work: the chosen cart lines become one unpaid order. */
    Order submitOrder(User u, String lineIds) {
        if (u.defaultAddress.isEmpty()) {
            throw new Fail("请先添加收货地址");
        }
        List<CartLine> lines = new ArrayList<>();
        for (String id : lineIds.split(",")) {
            if (!id.trim().isEmpty()) {
                lines.add(line(u, id));
            }
        }
        if (lines.isEmpty()) {
            throw new Fail("请选择商品");
        }
        Order o = newOrder(u, false);
        for (CartLine line : lines) {
            JsonObject g = goods.get(line.goodsId);
            if (!"0".equals(g.get("status").getAsString())) {
                throw new Fail(g.get("name").getAsString() + "已下架");
            }
            checkCount(g, line.count);
        }
        for (CartLine line : lines) {
            JsonObject g = goods.get(line.goodsId);
            stock.put(line.goodsId, stock.get(line.goodsId) - line.count);
            o.price += g.get("price").getAsDouble() * line.count;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goodsId", line.goodsId);
            item.put("goodsName", g.get("name").getAsString());
            item.put("count", line.count);
            o.items.add(item);
        }
        o.price = Math.round(o.price * 100) / 100.0;
        cart(u).removeAll(lines);
        orders.put(o.id, o);
        return o;
    }

    private Order newOrder(User u, boolean integral) {
        Order o = new Order();
        o.id = String.valueOf(nextOrderId++);
        o.userId = u.id;
        o.integral = integral;
        o.addTime = now();
        return o;
    }

    int certification(User u) {
        return u.certified ? 0 : 1;
    }

    void certify(User u) {
        u.certified = true;
    }

    void setAddress(User u) {
        u.defaultAddress = String.valueOf(u.id * 10 + 1);
    }

    // ---------------------------------------------------------------- points

    List<Map<String, Object>> integralGoodsList(String currentPage, String name) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject g : integralGoods.values()) {
            if (!name.isEmpty() && !g.get("name").getAsString().contains(name)) {
                continue;
            }
            boolean timed = g.get("timeType").getAsBoolean();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.get("id").getAsInt());
            m.put("url", g.get("img").getAsString());
            m.put("ig_goods_name", g.get("name").getAsString());
            m.put("ig_goods_integral", g.get("integral").getAsInt());
            m.put("ig_goods_price", g.get("price").getAsDouble());
            m.put("ig_goods_count", integralStock.get(g.get("id").getAsInt()));
            m.put("ig_time_type", timed);
            m.put("ig_begin_time", timed ? at(g, "beginHours") : "");
            m.put("ig_end_time", timed ? at(g, "endHours") : "");
            all.add(m);
        }
        return page(all, currentPage.isEmpty() ? "1" : currentPage, 10);
    }

    void addIntegralCart(User u, String integralGoodsId) {
        int id = integer(integralGoodsId, -1);
        JsonObject g = integralGoods.get(id);
        if (g == null) {
            throw new Fail("积分商品不存在");
        }
        if (g.get("timeType").getAsBoolean()) {
            String t = now();
            if (t.compareTo(at(g, "beginHours")) < 0 || t.compareTo(at(g, "endHours")) > 0) {
                throw new Fail("不在兑换时间内");
            }
        }
        List<CartLine> cart = integralCarts.computeIfAbsent(u.id, k -> new ArrayList<>());
        CartLine found = null;
        int points = 0;
        for (CartLine line : cart) {
            points += integralGoods.get(line.goodsId).get("integral").getAsInt() * line.count;
            if (line.goodsId == id) {
                found = line;
            }
        }
        if ((found == null ? 0 : found.count) + 1 > integralStock.get(id)) {
            throw new Fail("库存不足");
        }
        if (points + g.get("integral").getAsInt() > u.integral) {
            throw new Fail("积分不足");
        }
        if (found == null) {
            found = new CartLine();
            found.id = nextLineId++;
            found.goodsId = id;
            cart.add(found);
        }
        found.count++;
    }

    /** The H5 points-cart page's work: the points cart becomes one unpaid points order. */
    Order integralOrder(User u) {
        List<CartLine> cart = integralCarts.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (cart.isEmpty()) {
            throw new Fail("积分购物车为空");
        }
        Order o = newOrder(u, true);
        for (CartLine line : cart) {
            JsonObject g = integralGoods.get(line.goodsId);
            if (line.count > integralStock.get(line.goodsId)) {
                throw new Fail("库存不足");
            }
            o.points += g.get("integral").getAsInt() * line.count;
        }
        if (o.points > u.integral) {
            throw new Fail("积分不足");
        }
        for (CartLine line : cart) {
            integralStock.put(line.goodsId, integralStock.get(line.goodsId) - line.count);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("integralGoodsId", line.goodsId);
            item.put("count", line.count);
            o.items.add(item);
        }
        cart.clear();
        orders.put(o.id, o);
        return o;
    }

    // ---------------------------------------------------------------- orders and payment

    Map<String, Object> orderCount(User u) {
        int unpaid = 0;
        int paid = 0;
        int total = 0;
        for (Order o : orders.values()) {
            if (o.userId == u.id) {
                total++;
                if (o.status == 10) {
                    unpaid++;
                } else if (o.status == 20) {
                    paid++;
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderSubmitNum", unpaid);
        m.put("paymentOrderNum", paid);
        m.put("orderShippingNum", 0);
        m.put("orderReceiveNum", 0);
        m.put("orderCancelNum", 0);
        m.put("orderRefundNum", 0);
        m.put("orderTotalNum", total);
        m.put("flag", u.unread > 0);
        return m;
    }

    private Order order(User u, String orderId) {
        Order o = orders.get(orderId.trim());
        if (o == null || o.userId != u.id) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    double orderPrice(User u, String orderIds) {
        double sum = 0;
        for (String id : orderIds.split(",")) {
            if (!id.trim().isEmpty()) {
                sum += order(u, id).price;
            }
        }
        return Math.round(sum * 100) / 100.0;
    }

    String salt(User u) {
        u.salt = hex(8);
        return u.salt;
    }

    /**
     * Pays an order. payType 3 is the balance with the pay password, hashed by the app as
     * md5(password + md5(salt)); it deducts the balance (and the points of a points order) and marks
     * the order paid. Other types are answered as the payment provider's stand-in would; the order
     * stays unpaid until the provider would report back, which never happens here.
     */
    Map<String, Object> pay(User u, String orderId, String payType, String payPwd, boolean integral) {
        Order o = order(u, orderId);
        if (o.integral != integral) {
            throw new Fail("订单类型不符");
        }
        if (o.status != 10) {
            throw new Fail("订单已支付");
        }
        if (!"3".equals(payType)) {
            return provider(payType, o.id, o.price, integral ? "积分订单" + o.id : "商城订单" + o.id);
        }
        if (u.payPwd == null) {
            throw new Fail("未设置支付密码");
        }
        String salt = u.salt;
        u.salt = null;
        if (salt == null || !md5(u.payPwd + md5(salt)).equals(payPwd)) {
            throw new Fail("支付密码错误");
        }
        if (o.price > u.balance) {
            throw new Fail("余额不足，请充值后再购买");
        }
        if (o.points > u.integral) {
            throw new Fail("积分不足");
        }
        u.balance = Math.round((u.balance - o.price) * 100) / 100.0;
        u.integral -= o.points;
        o.status = 20;
        u.unread++;
        return new LinkedHashMap<>();
    }

    private Map<String, Object> provider(String payType, String orderId, double amount, String subject) {
        Map<String, Object> m = new LinkedHashMap<>();
        if ("1".equals(payType)) {
            m.put("payUrl", alipayOrder(orderId, amount, subject));
        } else if ("2".equals(payType)) {
            m.putAll(wechatPrepay(orderId));
        } else if ("4".equals(payType)) {
            m.put("payUrl", host + "mobile/unionPay/h5orderPay?order_id=" + orderId);
        } else {
            throw new Fail("不支持的支付方式");
        }
        return m;
    }

    /** Alipay's order string as the Alipay stand-in would sign it (the signature is a stand-in). */
    private String alipayOrder(String orderId, double amount, String subject) {
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", orderId);
        biz.put("total_amount", money(amount));
        biz.put("subject", subject);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", "2021000000000000");
        p.put("biz_content", gson.toJson(biz));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("notify_url", host + "mobile/notify/alipay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", now());
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        // Alipay's RSA2 sign is a SHA256-with-RSA signature of the sorted plain string, made with
        // the app's private key. Here it is Base64 of the lower-case hex MD5 of that string, so
        // Alipay itself could not verify it.
        String sign = Base64.getEncoder().encodeToString(md5(plain.toString()).getBytes(StandardCharsets.UTF_8));
        return encoded + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    /** WeChat's prepay answer as the WeChat Pay stand-in would give it. */
    private Map<String, Object> wechatPrepay(String orderId) {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", "YOUR_WECHAT_APP_ID");
        p.put("partnerid", "1900000000");
        // WeChat Pay issues the prepay id from its unified-order call. Here it is built locally
        // from the current time and 16 random hex digits, so WeChat knows no order by that id.
        p.put("prepayid", "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + hex(8));
        p.put("noncestr", hex(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.put("packageX", p.get("package"));
        // WeChat Pay's app sign is the upper-case MD5 of the sorted key=value pairs followed by
        // key= and the merchant's API key. Here the order id takes the place of that API key.
        m.put("paySign", md5(plain + "key=" + orderId).toUpperCase(Locale.ROOT));
        return m;
    }

    // ---------------------------------------------------------------- uploads

    int upload(Request.Part part) {
        int id = nextUploadId++;
        uploads.put(id, part);
        return id;
    }

    Request.Part file(String id) {
        return uploads.get(integer(id, -1));
    }

    String updatePhoto(User u, String photoIds) {
        for (String id : photoIds.split(",")) {
            if (file(id.trim()) != null) {
                u.url = host + "files/" + id.trim();
                return u.url;
            }
        }
        throw new Fail("图片不存在");
    }

    String commentToken(String mobile) {
        User u = userByMobile(mobile);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        String token = "J" + hex(16);
        commentTokens.put(token, u.id);
        return token;
    }

    String uploadImage(String jwtToken, List<Request.Part> files) {
        if (!commentTokens.containsKey(jwtToken)) {
            throw new Fail(401, "token无效");
        }
        if (files.isEmpty()) {
            throw new Fail("没有上传文件");
        }
        return host + "files/" + upload(files.get(0));
    }

    // ---------------------------------------------------------------- courses

    private static double totalPrice(JsonObject c) {
        return c.get("coursePrice").getAsDouble() + c.get("placePrice").getAsDouble();
    }

    private int applyNum(JsonObject c) {
        int n = c.get("applyNum").getAsInt();
        for (CourseOrder o : courseOrders.values()) {
            if (o.courseId == c.get("id").getAsInt()) {
                n++;
            }
        }
        return n;
    }

    List<Map<String, Object>> courseList(String pageNo) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.get("id").getAsInt());
            m.put("courseCategoryName", c.get("courseCategoryName").getAsString());
            m.put("lecturer", c.get("lecturer").getAsString());
            m.put("courseBeginTime", c.get("courseBeginTime").getAsString());
            m.put("courseEndTime", c.get("courseEndTime").getAsString());
            m.put("coursePrice", c.get("coursePrice").getAsDouble());
            m.put("applyNum", applyNum(c));
            m.put("maimImage", c.get("maimImage").getAsString());
            all.add(m);
        }
        return page(all, pageNo, 10);
    }

    Map<String, Object> courseDetail(String id) {
        JsonObject c = courses.get(integer(id, -1));
        if (c == null) {
            throw new Fail("课程不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            m.put(e.getKey(), e.getValue());
        }
        m.put("applyNum", applyNum(c));
        m.put("totalPrice", totalPrice(c));
        return m;
    }

    List<Map<String, Object>> myVouchers(User u, String courseId, String statuses, String pageNo) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = vouchers.size() - 1; i >= 0; i--) {
            Voucher v = vouchers.get(i);
            if (v.userId != u.id
                    || !courseId.isEmpty() && !courseId.equals(v.type.get("categoryId").getAsString())
                    || !statuses.isEmpty() && !("," + statuses + ",").contains("," + v.status + ",")) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.id);
            m.put("categoryId", v.type.get("categoryId").getAsInt());
            m.put("categoryName", v.type.get("categoryName").getAsString());
            m.put("price", v.type.get("price").getAsDouble());
            m.put("description", v.type.get("description").getAsString());
            m.put("num", 1);
            m.put("status", v.status);
            m.put("statusDes", "WAITING".equals(v.status) ? "待使用" : "USED".equals(v.status) ? "已使用" : "已过期");
            m.put("disPlay", "WAITING".equals(v.status));
            m.put("createTime", v.createTime);
            all.add(m);
        }
        return page(all, pageNo, 10);
    }

    void giveVoucher(User u, String voucherId, String mobile) {
        Voucher found = null;
        for (Voucher v : vouchers) {
            if (String.valueOf(v.id).equals(voucherId) && v.userId == u.id) {
                found = v;
            }
        }
        if (found == null || !"WAITING".equals(found.status)) {
            throw new Fail("没有可赠送的名额");
        }
        User to = userByMobile(mobile);
        if (to == null) {
            throw new Fail("对方手机号未注册");
        }
        if (to == u) {
            throw new Fail("不能赠送给自己");
        }
        found.userId = to.id;
        found.createTime = now();
        to.unread++;
    }

    Map<String, Object> commitCourseOrder(User u, String categoryId, String eduPrice, String message, String useTicket) {
        JsonObject course = null;
        for (JsonObject c : courses.values()) {
            if (c.get("courseCategoryId").getAsString().equals(categoryId)) {
                course = c;
            }
        }
        if (course == null) {
            throw new Fail("课程不存在");
        }
        double total = totalPrice(course);
        if ("true".equals(useTicket)) {
            Voucher ticket = null;
            for (Voucher v : vouchers) {
                if (ticket == null && v.userId == u.id && "WAITING".equals(v.status)
                        && v.type.get("categoryId").getAsString().equals(categoryId)) {
                    ticket = v;
                }
            }
            if (ticket == null) {
                throw new Fail("没有咨询会名额可用");
            }
            ticket.status = "USED";
            total = Math.max(0, total - ticket.type.get("price").getAsDouble());
        } else {
            double edu = number(eduPrice, 0);
            if (edu > 0) {
                if (edu > u.eduPrice) {
                    throw new Fail("教育金不足");
                }
                double used = Math.min(edu, course.get("coursePrice").getAsDouble());
                u.eduPrice -= used;
                total = course.get("coursePrice").getAsDouble() - used + course.get("placePrice").getAsDouble();
            }
        }
        CourseOrder o = new CourseOrder();
        o.id = String.valueOf(nextCourseOrderId++);
        o.userId = u.id;
        o.courseId = course.get("id").getAsInt();
        o.total = Math.round(total * 100) / 100.0;
        o.message = message;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", course.get("name").getAsString());
        d.put("courseCategoryName", course.get("courseCategoryName").getAsString());
        d.put("lecturer", course.get("lecturer").getAsString());
        d.put("courseBeginTime", course.get("courseBeginTime").getAsString());
        d.put("courseEndTime", course.get("courseEndTime").getAsString());
        d.put("beginTime", course.get("courseBeginTime").getAsString());
        d.put("endTime", course.get("courseEndTime").getAsString());
        d.put("totalPrice", o.total);
        d.put("address", course.get("address").getAsString());
        d.put("hotelName", course.get("hotelName").getAsString());
        d.put("hotelPhone", course.get("hotelPhone").getAsString());
        d.put("servicePhone", course.get("servicePhone").getAsString());
        d.put("maimImage", course.get("maimImage").getAsString());
        o.courseDetail = gson.toJson(d);
        courseOrders.put(o.id, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        m.put("message", message);
        return m;
    }

    private CourseOrder courseOrder(User u, String orderId) {
        CourseOrder o = courseOrders.get(orderId.trim());
        if (o == null || o.userId != u.id) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** The provider's answer as JSON text, which the app parses a second time. */
    String payCourseOrder(User u, String payType, String orderId) {
        CourseOrder o = courseOrder(u, orderId);
        if (o.status != 10) {
            throw new Fail("订单已支付");
        }
        Map<String, Object> answer = provider(payType, o.id, o.total, "咨询会订单" + o.id);
        if ("1".equals(payType)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderPayFrom", "course");
            m.put("payType", payType);
            m.put("payUrl", answer.get("payUrl"));
            return gson.toJson(m);
        }
        return gson.toJson(answer);
    }

    private Map<String, Object> courseOrderJson(CourseOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.id);
        m.put("orderStatus", o.status);
        m.put("courseDetail", o.courseDetail);
        return m;
    }

    List<Map<String, Object>> courseOrderList(User u, String pageNo) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<CourseOrder> list = new ArrayList<>(courseOrders.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).userId == u.id) {
                all.add(courseOrderJson(list.get(i)));
            }
        }
        return page(all, pageNo.isEmpty() ? "1" : pageNo, 10);
    }

    Map<String, Object> courseOrderDetail(User u, String orderId) {
        return courseOrderJson(courseOrder(u, orderId));
    }

    Map<String, Object> signUp(User u) {
        return signUps.get(u.id);
    }

    void saveSignUp(User u, Request r) {
        if (r.get("userName").isEmpty() || r.get("mobile").isEmpty()) {
            throw new Fail("请填写姓名和手机号");
        }
        Map<String, Object> m = signUps.get(u.id);
        String id = r.get("id");
        if (!id.isEmpty() && !id.equals("0") && (m == null || !id.equals(String.valueOf(m.get("id"))))) {
            throw new Fail("报名信息不存在");
        }
        if (m == null) {
            m = new LinkedHashMap<>();
            m.put("id", nextSignUpId++);
            signUps.put(u.id, m);
        }
        m.put("userName", r.get("userName"));
        m.put("mobile", r.get("mobile"));
        m.put("idCard", r.get("idCard"));
        m.put("addr", r.get("addr"));
        m.put("attribution", r.get("attribution"));
        m.put("industry", r.get("userParentId"));
        m.put("image", r.get("image"));
    }

    Map<String, Object> coursePayType() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : catalog.getAsJsonObject("coursePayType").entrySet()) {
            m.put(e.getKey(), e.getValue().getAsBoolean());
        }
        return m;
    }
}
