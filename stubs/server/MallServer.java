// Stand-in for the app's mall server (service.mall.example), which cannot be had here. It serves every
// endpoint the app calls: the Retrofit calls under mobile/ (POST, parameters in the query string,
// answered as {status, message, data} plus token/statusStr/wxdata where the app reads them), get_apptoken
// ({status, message, data}), the course API under api/ (form posts, answered as {code, msg, data}), the
// two multipart uploads, uploaded files, generated placeholder images and a tiny HTML page for every H5
// page the app's WebViews open. State and work live in Mall; seed data comes from catalog.json.
//
// Tests: MallServer server = MallServer.start(0); System.setProperty("mall.host", server.baseUrl()); ...
// server.stop(). Standalone: java -cp <gson.jar>:<classes> server.MallServer [port]  (default 8080).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Each request runs on a daemon pool thread and is parsed into a Request. Runs of slashes in its
 * path are collapsed, and it is routed while holding the Mall's lock, so only one request at a
 * time touches Mall state. Routing goes by path prefix: mobile/ names become Mall calls answered
 * as status/message maps, and an unknown name falls through to an HTML page; api/ names are
 * answered as code/msg maps, and files/ serves stored uploads, typed by a JPEG signature check. A
 * Mall.Fail becomes a failure body, while any other RuntimeException gives a 500 carrying the
 * exception text. Other paths ending in an image extension get a generated 16x16 solid PNG
 * coloured from the path's hash, and all remaining paths get a small HTML page.
 */
public final class MallServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Mall mall;
    private final String baseUrl;

    private MallServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        mall = new Mall(catalogText(), baseUrl);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static MallServer start(int port) {
        try {
            return new MallServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": the value for the mall.host setting. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code sent to a phone for a template ("2" register/WeChat bind, "3" login password, "5" pay password). */
    public String smsCode(String phone, String templateId) {
        synchronized (mall) {
            return mall.smsCode(phone, templateId);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        MallServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private static String catalogText() throws IOException {
        try (InputStream in = MallServer.class.getResourceAsStream("/server/catalog.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Path file = Path.of(System.getProperty("mall.catalog", "stubs/server/catalog.json"));
        return Files.readString(file, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request r = new Request(exchange);
            String path = r.path.replaceAll("/{2,}", "/");
            synchronized (mall) {
                answer = route(r, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new Answer(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer json(Object value) {
        return new Answer(200, "application/json;charset=UTF-8", mall.gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private Answer route(Request r, String path) {
        if (path.startsWith("/mobile/")) {
            Object answer = mobile(path.substring("/mobile/".length()), r);
            if (answer != null) {
                return json(answer);
            }
        } else if (path.startsWith("/api/")) {
            return json(course(path.substring("/api/".length()), r));
        } else if (path.equals("/res/swf_upload.htm")) {
            return json(imageUpload(r));
        } else if (path.startsWith("/files/")) {
            Request.Part part = mall.file(path.substring("/files/".length()));
            if (part != null) {
                boolean jpeg = part.data.length > 1 && (part.data[0] & 0xff) == 0xff && (part.data[1] & 0xff) == 0xd8;
                return new Answer(200, jpeg ? "image/jpeg" : part.contentType.startsWith("image/") ? part.contentType : "image/png", part.data);
            }
            return new Answer(404, "text/plain", new byte[0]);
        }
        String lower = path.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            return new Answer(200, "image/png", png(path.hashCode()));
        }
        return page(path, r);
    }

    // ---------------------------------------------------------------- Retrofit calls under mobile/

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("message", "操作成功");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> failed(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("message", message);
        return m;
    }

    private Map<String, Object> loggedIn(Mall.User u) {
        Map<String, Object> m = ok(mall.userJson(u));
        m.put("message", "登录成功");
        m.put("token", mall.newToken(u));
        return m;
    }

    private Mall.User user(Request r) {
        return mall.userByToken(r.get("appToken"));
    }

    /** Answers a call under mobile/, or null when the name is no endpoint (then it is a page). */
    private Object mobile(String name, Request r) {
        try {
            return endpoint(name, r);
        } catch (Mall.Fail f) {
            if (name.equals("getCommentToken")) {
                return courseFailed(f);
            }
            Map<String, Object> m = failed(f.getMessage());
            if (name.equals("goods/checkCertificationAndLevel")) {
                m.put("data", 0);
            }
            return m;
        }
    }

    private Object endpoint(String name, Request r) {
        Map<String, Object> empty = new LinkedHashMap<>();
        switch (name) {
            case "user_login":
                return loggedIn(mall.login(r.get("loginName"), r.get("password"), r.get("pushUserID")));
            case "appWxLogin": {
                String[] identity = mall.wechatIdentity(r.get("code"));
                Mall.User u = mall.userByUnionid(identity[1]);
                if (u != null) {
                    return loggedIn(u);
                }
                Map<String, Object> m = failed("请绑定手机号");
                m.put("statusStr", "needBind");
                m.put("wxdata", mall.wxdata(identity));
                return m;
            }
            case "appWxBindLogin":
                return loggedIn(mall.wxBind(r.get("code"), r.get("mobile"), r.get("access_token"), r.get("unionid"), r.get("openid")));
            case "get_apptoken": {
                Mall.User u = mall.userById(r.get("userId"));
                Map<String, Object> m = ok(mall.newToken(u));
                m.put("message", "获取成功");
                return m;
            }
            case "getMsgCode":
                mall.sendSms(r.get("phone"), r.get("templateId"));
                return ok("验证码已发送");
            case "register":
                mall.register(r.get("userName"), r.get("mobile"), r.get("password"), r.get("code"), r.get("referralCode"));
                return ok(empty);
            case "buyer/validation_phone":
                mall.validatePhone(r.get("phone_num"), r.get("code"), r.get("useType"));
                return ok(empty);
            case "reset_password_p":
                mall.resetPassword(r.get("mobile"), r.get("newPassword"), r.get("code"));
                return ok(empty);
            case "buyer/save_paypwd":
                mall.savePayPwd(user(r), r.get("pay_pwd"), r.get("code"));
                return ok(empty);
            case "buyer/update_PayPwdByPhoneAndEmail":
                mall.updatePayPwdByPhone(user(r), r.get("pay_pwd"));
                return ok(empty);
            case "buyer/update_payPwdByPassword":
                mall.updatePayPwdByPassword(user(r), r.get("pay_pwd"), r.get("password"));
                return ok(empty);
            case "init_logo":
                return ok(mall.catalog.get("logo").getAsString());
            case "getConfig":
                return ok(mall.config());
            case "mall_category":
                return ok(mall.category());
            case "buyer/kf_info":
                return ok(mall.catalog.get("servicePhone").getAsString());
            case "index_message": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("new_message", mall.unread(r.get("userId")));
                return ok(m);
            }
            case "jdJos/getEditId":
                return ok(mall.catalog.get("jdEditIds"));
            case "index_mall_ycw":
                return ok(mall.home());
            case "buyer/advertListByCode":
                return ok(mall.adverts(r.get("code")));
            case "getSession":
                return ok(mall.session(r.get("acId")));
            case "getActivityGoods":
                return ok(mall.activityGoods(r.get("acId"), r.get("name")));
            case "goods/getGoodsByActivity":
                return ok(mall.goodsByActivity(r.get("act_id")));
            case "goods/cart_list":
                return ok(mall.cartList(user(r)));
            case "goods/add_goods_cart":
                mall.addCart(user(r), r.get("goods_id"), r.get("count"));
                return ok(empty);
            case "goods/update_cart_goods":
                mall.updateCart(user(r), r.get("goods_cart_id"), r.get("abs"));
                return ok(empty);
            case "goods/remove_goods_cart":
                mall.removeCart(user(r), r.get("id"));
                return ok(empty);
            case "goods/checkCertificationAndLevel":
                return ok(mall.certification(user(r)));
            case "buyer/integral_goods_list":
                return ok(mall.integralGoodsList(r.get("currentPage"), r.get("ig_goods_name")));
            case "buyer/cart_integral_save":
                mall.addIntegralCart(user(r), r.get("integral_goods_id"));
                return ok(empty);
            case "getUserInfo":
                return ok(mall.userJson(user(r)));
            case "buyer/findOrderCountByRedis":
                return ok(mall.orderCount(user(r)));
            case "seller/my_store_info": {
                Map<String, Object> m = failed("您还没有开通店铺");
                m.put("statusStr", user(r).storeStatus);
                return m;
            }
            case "buyer/update_photo": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("url", mall.updatePhoto(user(r), r.get("photo_id")));
                return ok(m);
            }
            case "upload": {
                if (r.files.isEmpty()) {
                    throw new Mall.Fail("没有上传文件");
                }
                List<Map<String, Object>> ids = new ArrayList<>();
                for (Request.Part part : r.files) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", mall.upload(part));
                    ids.add(m);
                }
                return ok(ids);
            }
            case "orders_price":
                return ok(mall.orderPrice(user(r), r.get("orderIds")));
            case "getPwSalt":
                return ok(mall.salt(user(r)));
            case "orderPay":
                return ok(mall.pay(user(r), r.get("order_id"), r.get("payType"), r.get("pay_pwd"), false));
            case "integrationPay":
                return ok(mall.pay(user(r), r.get("order_id"), r.get("payType"), r.get("pay_pwd"), true));
            case "getCommentToken": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("token", mall.commentToken(r.get("userToken")));
                return courseOk(m);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- course API under api/

    private static Map<String, Object> courseOk(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "操作成功");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static Map<String, Object> courseFailed(Mall.Fail f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", f.code);
        m.put("msg", f.getMessage());
        return m;
    }

    private static Map<String, Object> list(List<Map<String, Object>> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    private Map<String, Object> course(String name, Request r) {
        try {
            Mall.User u = user(r);
            switch (name) {
                case "course/app/findAndToUserCoursePage":
                    return courseOk(list(mall.courseList(r.get("pageNo"))));
                case "course/app/detail":
                    return courseOk(mall.courseDetail(r.get("id")));
                case "userCourse/app/findMyCoursePage":
                    return courseOk(list(mall.myVouchers(u, r.get("courseId"), r.get("status"), r.get("pageNo"))));
                case "userCourse/app/givingCourse": {
                    mall.giveVoucher(u, r.get("id"), r.get("mobile"));
                    Map<String, Object> m = courseOk(null);
                    m.put("msg", "赠送成功");
                    return m;
                }
                case "common/app/payType":
                    return courseOk(mall.coursePayType());
                case "courseOrder/app/commitOrder":
                    return courseOk(mall.commitCourseOrder(u, r.get("courseId"), r.get("eduPrice"), r.get("message"), r.get("useTicket")));
                case "courseOrder/app/payOrder": {
                    Map<String, Object> m = courseOk(null);
                    m.put("msg", mall.payCourseOrder(u, r.get("payType"), r.get("courseOrderId")));
                    return m;
                }
                case "courseOrder/app/orderList":
                    return courseOk(list(mall.courseOrderList(u, r.get("pageNo"))));
                case "courseOrder/app/orderDetail":
                    return courseOk(mall.courseOrderDetail(u, r.get("orderId")));
                case "courseApplyUser/app/detail":
                    return courseOk(mall.signUp(u));
                case "courseApplyUser/app/save":
                    mall.saveSignUp(u, r);
                    return courseOk(null);
                default:
                    throw new Mall.Fail(404, "接口不存在");
            }
        } catch (Mall.Fail f) {
            return courseFailed(f);
        }
    }

    private Map<String, Object> imageUpload(Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        try {
            m.put("code", 200);
            m.put("filePath", mall.uploadImage(r.get("jwtToken"), r.files));
            m.put("message", "上传成功");
        } catch (Mall.Fail f) {
            m.put("code", f.code);
            m.put("message", f.getMessage());
        }
        return m;
    }

    // ---------------------------------------------------------------- H5 pages

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A tiny HTML page naming the path. A few pages also do what the real H5 page does on the user's
     * behalf: the ID page certifies, the address page sets a default address, the order pages turn the
     * cart (or points cart) into an order and link to the app's native cashier, the message list marks
     * messages read, the product page links to adding the goods to the cart.
     */
    private Answer page(String path, Request r) {
        StringBuilder body = new StringBuilder();
        try {
            String token = r.get("appToken");
            if (path.endsWith("/h5/pages/editID/editID")) {
                mall.certify(mall.userByToken(token));
                body.append("<p>实名认证已完成</p>");
            } else if (path.endsWith("/h5/pages/editAddress/editAddress")) {
                mall.setAddress(mall.userByToken(token));
                body.append("<p>默认收货地址已保存</p>");
            } else if (path.endsWith("/h5/pages/submitOrder/submitOrder")) {
                Mall.Order o = mall.submitOrder(mall.userByToken(token), r.get("goodsCartId"));
                body.append("<p>订单 ").append(o.id).append(" 已提交</p><a id=\"pay\" href=\"").append(baseUrl)
                        .append("h5/pages/pay/payType?price=").append(Mall.money(o.price)).append("&amp;orderId=")
                        .append(o.id).append("\">去支付</a>");
            } else if (path.endsWith("/phoneh5_zh/integralconvert_repertoire.html")) {
                Mall.Order o = mall.integralOrder(mall.userByToken(token));
                body.append("<p>积分订单 ").append(o.id).append(" 已提交, 积分 ").append(o.points).append("</p><a id=\"pay\" href=\"")
                        .append(baseUrl).append("h5/pages/pay/payType?price=").append(Mall.money(o.price))
                        .append("&amp;orderId=").append(o.id).append("&amp;source=integral\">去支付</a>");
            } else if (path.endsWith("/h5/pages/newList/newList")) {
                mall.readMessages(mall.userByToken(token));
                body.append("<p>消息已读</p>");
            } else if (path.endsWith("/h5/pages/productDetail/productDetail") && !r.get("id").isEmpty()) {
                body.append("<p>商品 ").append(escape(r.get("id"))).append("</p><a id=\"cart\" href=\"").append(baseUrl)
                        .append("mobile/goods/add_goods_cart?goods_id=").append(URLEncoder.encode(r.get("id"), StandardCharsets.UTF_8))
                        .append("&amp;count=1&amp;appToken=").append(URLEncoder.encode(token, StandardCharsets.UTF_8))
                        .append("\">加入购物车</a>");
            } else if (path.endsWith("/mobile/unionPay/h5orderPay")) {
                body.append("<p>银联支付 订单 ").append(escape(r.get("order_id"))).append(" 未支付</p>");
            }
        } catch (Mall.Fail f) {
            body.append("<p>").append(escape(f.getMessage())).append("</p>");
            if (Mall.TOKEN_EXPIRED.equals(f.getMessage())) {
                body.append("<a id=\"invalid\" href=\"").append(baseUrl).append("tj/token/invalid\">重新登录</a>");
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(path) + "</title></head><body><h1>"
                + escape(path) + "</h1>" + body + "</body></html>";
        return new Answer(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- placeholder images

    /** A 16x16 PNG of one solid colour taken from the seed. */
    static byte[] png(int seed) {
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (0x40 + ((seed >> 16) & 0x7f));
                raw[row + 2 + x * 3] = (byte) (0x40 + ((seed >> 8) & 0x7f));
                raw[row + 3 + x * 3] = (byte) (0x40 + (seed & 0x7f));
            }
        }
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
                z.write(raw);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
