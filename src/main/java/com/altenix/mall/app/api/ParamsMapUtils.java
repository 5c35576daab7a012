/*
 * Builds the parameter maps that the app's API layer sends as request bodies, with one static
 * builder per server call. Every builder except getWLogin, getH5UserIdToken and getH5SyhToken
 * starts from the inherited base map returned by getDefaultParams, adds the keys that call needs,
 * and returns that map. Values come either from the arguments or, in many builders, from
 * SharedPreferenceUtils at the moment of the call, such as the stored user id. The static field
 * mapparam is overwritten at the start of each builder that uses it, so no builder reads values
 * left by an earlier call. No call order between builders is needed, and keys are plain strings
 * whose spelling differs from call to call.
 */
package com.altenix.mall.app.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsMapUtils extends BaseParamsMapUtil {
    /**
     * Shared by every builder except getH5UserIdToken and getH5SyhToken, which declare a local
     * variable of the same name. Each builder reassigns it before adding keys, so after a call it
     * points at the map just returned and never feeds an earlier map into a later request.
     */
    private static Map<String, Object> mapparam;

    /**
     * Delegates to the inherited getParamsMap. Keys added by a builder go through Map.put, so a
     * key the base map already holds is replaced by the builder's value rather than duplicated.
     */
    public static Map<String, Object> getDefaultParams() {
        return getParamsMap();
    }

    /**
     * The caller supplies the id here, unlike updateHeadImage and many later builders that read it
     * from SharedPreferenceUtils.getUserId.
     */
    public static Map<String, Object> getUserParms(String userId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        return mapparam;
    }

    /**
     * user_id reflects whatever id is stored in preferences when this runs; only the photo id
     * comes from the caller.
     */
    public static Map<String, Object> updateHeadImage(String photoId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("photo_id", photoId);
        return mapparam;
    }

    /**
     * The category id is sent under the generic key "id", the same key several unrelated builders
     * use for their own ids.
     */
    public static Map<String, Object> getLeftCategory(String categoryId) {
        mapparam = getDefaultParams();
        mapparam.put("id", categoryId);
        return mapparam;
    }

    /**
     * The code value is one fixed string literal written as a bracketed, quoted list, so the
     * server receives a single string and not a list of separate values.
     */
    public static Map<String, Object> getAdvertList() {
        mapparam = getDefaultParams();
        mapparam.put("code", "['AP100004','AP100005','AP100006','AP100008','AP100009','AP100110']");
        return mapparam;
    }

    /**
     * user_id is present in both branches. It gets the stored USERID only when ISLOGIN is true;
     * with ISLOGIN false it is "" even if a USERID is still stored. The "id" value is a fixed
     * literal that never depends on arguments.
     */
    public static Map<String, Object> getHomeFloor() {
        mapparam = getDefaultParams();
        if (SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false)) {
            mapparam.put("user_id", SharedPreferenceUtils.getStringData(SPConstant.USERID, ""));
        } else {
            mapparam.put("user_id", "");
        }
        mapparam.put("id", "262158");
        return mapparam;
    }

    /**
     * The activity id goes under the camel-case key acId, while getGoodsByActivity sends its id
     * under act_id.
     */
    public static Map<String, Object> getSession(String acId) {
        mapparam = getDefaultParams();
        mapparam.put("acId", acId);
        return mapparam;
    }

    public static Map<String, Object> getGoodsByActivity(String actId) {
        mapparam = getDefaultParams();
        mapparam.put("act_id", actId);
        return mapparam;
    }

    public static Map<String, Object> getActivityGoods(String acId, String name) {
        // This starts from getSession's map, so the result has the same keys as getSession plus
        // the name filter added here.
        mapparam = getSession(acId);
        mapparam.put("name", name);
        return mapparam;
    }

    /**
     * The three arguments are stored unchanged; the push id is sent under pushUserID.
     */
    public static Map<String, Object> login(String loginName, String password, String pushId) {
        mapparam = getDefaultParams();
        mapparam.put("loginName", loginName);
        mapparam.put("password", password);
        mapparam.put("pushUserID", pushId);
        return mapparam;
    }

    public static Map<String, Object> register(String userName, String mobile, String password, String code, String referralCode) {
        // Beyond the base keys the map gets six entries: the five arguments plus the regType
        // literal.
        mapparam = getDefaultParams();
        mapparam.put("userName", userName);
        mapparam.put("mobile", mobile);
        mapparam.put("password", password);
        mapparam.put("code", code);
        // regType is the same literal on every call.
        mapparam.put("regType", "2");
        mapparam.put("referralCode", referralCode);
        return mapparam;
    }

    /**
     * The type argument is sent under templateId, not under a key named type.
     */
    public static Map<String, Object> getMsdCode(String phone, String type) {
        mapparam = getDefaultParams();
        mapparam.put("phone", phone);
        mapparam.put("templateId", type);
        return mapparam;
    }

    /**
     * The phone number is sent under userName.
     */
    public static Map<String, Object> retrieve(String phone) {
        mapparam = getDefaultParams();
        mapparam.put("userName", phone);
        return mapparam;
    }

    /**
     * The phone number goes under phone_num, unlike getMsdCode which uses phone.
     */
    public static Map<String, Object> checkPhone(String phone, String code, String useType) {
        mapparam = getDefaultParams();
        mapparam.put("phone_num", phone);
        mapparam.put("code", code);
        mapparam.put("useType", useType);
        return mapparam;
    }

    /**
     * The first argument is stored as user_id and the token as bak_reset_type, the key
     * updateLoginPass fills with "0" or "3".
     */
    public static Map<String, Object> updatePsd(String phon, String psd, String token) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", phon);
        mapparam.put("newPassword", psd);
        mapparam.put("bak_reset_type", token);
        return mapparam;
    }

    /**
     * Here the phone goes under mobile and the token under code, so the key set differs from
     * updatePsd even though the arguments look alike.
     */
    public static Map<String, Object> restPsd(String phone, String psd, String token) {
        mapparam = getDefaultParams();
        mapparam.put("mobile", phone);
        mapparam.put("newPassword", psd);
        mapparam.put("code", token);
        return mapparam;
    }

    /**
     * Same shape as storeSearch; the two differ only in the key holding the search text,
     * goods_name here.
     */
    public static Map<String, Object> homeSearch(String content, String userId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("goods_name", content);
        return mapparam;
    }

    /**
     * The search text goes under store_name; otherwise identical to homeSearch.
     */
    public static Map<String, Object> storeSearch(String content, String userId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("store_name", content);
        return mapparam;
    }

    /**
     * Argument to key mapping: type becomes types, useId becomes to_user_id and currentId becomes
     * currentPage.
     */
    public static Map<String, Object> getNewsList(String type, String useId, String currentId) {
        mapparam = getDefaultParams();
        mapparam.put("types", type);
        mapparam.put("to_user_id", useId);
        mapparam.put("currentPage", currentId);
        return mapparam;
    }

    /**
     * The sender name is sent under the lower-case key fromusername.
     */
    public static Map<String, Object> getZhanNeiNewsList(String fromName, String currentId) {
        mapparam = getDefaultParams();
        mapparam.put("fromusername", fromName);
        mapparam.put("currentPage", currentId);
        return mapparam;
    }

    /**
     * user_id and userId are distinct keys, so both ids are present in the map side by side.
     */
    public static Map<String, Object> deleteNews(String userId, String fromUserId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("userId", fromUserId);
        return mapparam;
    }

    /**
     * Three ids are sent; useId ends up under user_id next to fromUserId and toUserId.
     */
    public static Map<String, Object> getZhanNeiNews(String fromId, String toUserId, String useId) {
        mapparam = getDefaultParams();
        mapparam.put("fromUserId", fromId);
        mapparam.put("toUserId", toUserId);
        mapparam.put("user_id", useId);
        return mapparam;
    }

    /**
     * Sender, receiver and message text pass through unchanged.
     */
    public static Map<String, Object> sendNews(String fromuser, String toUser, String content) {
        mapparam = getDefaultParams();
        mapparam.put("fromUser", fromuser);
        mapparam.put("toUser", toUser);
        mapparam.put("content", content);
        return mapparam;
    }

    /**
     * Pages search results by user id, user name and currentPage.
     */
    public static Map<String, Object> getSearchNewsList(String userId, String userName, String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("userName", userName);
        mapparam.put("currentPage", currentPage);
        return mapparam;
    }

    /**
     * The two-argument getPointList sends a different set of keys.
     */
    public static Map<String, Object> getPointList(String userId, String currentPage, String orderBy, String orderType, String goodsName) {
        // goodsName is sent under ig_goods_name; the page and sort arguments keep plain key names.
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("orderBy", orderBy);
        mapparam.put("currentPage", currentPage);
        mapparam.put("orderType", orderType);
        mapparam.put("ig_goods_name", goodsName);
        return mapparam;
    }

    /**
     * Only the mark value is added to the base keys.
     */
    public static Map<String, Object> getBannerList(String mark) {
        mapparam = getDefaultParams();
        mapparam.put("mark", mark);
        return mapparam;
    }

    /**
     * The user id goes under igo_user_id, not user_id.
     */
    public static Map<String, Object> getRecordList(String userId, String currentPage, String orderBy, String orderType) {
        mapparam = getDefaultParams();
        mapparam.put("igo_user_id", userId);
        mapparam.put("orderBy", orderBy);
        mapparam.put("currentPage", currentPage);
        mapparam.put("orderType", orderType);
        return mapparam;
    }

    public static Map<String, Object> reciveScoreOrder(String integralOrderId, String userId) {
        mapparam = getDefaultParams();
        mapparam.put("integral_order_id", integralOrderId);
        // user_id is added only for a non-empty userId. With null or "" the request carries
        // integral_order_id alone.
        if (!TextUtils.isEmpty(userId))
            mapparam.put("user_id", userId);
        return mapparam;
    }

    /**
     * igcIds is sent as integral_goods_id and cnt as integral.
     */
    public static Map<String, Object> addPointCart(String userId, String igcIds, String cnt) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("integral_goods_id", igcIds);
        mapparam.put("integral", cnt);
        return mapparam;
    }

    /**
     * The type argument becomes cart_type.
     */
    public static Map<String, Object> getShopCartList(String userId, String type) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("cart_type", type);
        return mapparam;
    }

    /**
     * Only the cart entry id is added, under "id".
     */
    public static Map<String, Object> deleteGoods(String id) {
        mapparam = getDefaultParams();
        mapparam.put("id", id);
        return mapparam;
    }

    /**
     * The first argument is stored as user_id and the type argument under the key abs.
     */
    public static Map<String, Object> updateShopCarNum(String id, String goods_cart_id, String type) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", id);
        mapparam.put("goods_cart_id", goods_cart_id);
        mapparam.put("abs", type);
        return mapparam;
    }

    /**
     * Pages the point cart by user id and currentPage.
     */
    public static Map<String, Object> getProintCartList(String userId, String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("currentPage", currentPage);
        return mapparam;
    }

    /**
     * igcId goes under igc_id.
     */
    public static Map<String, Object> deletePoint(String userId, String igcId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("igc_id", igcId);
        return mapparam;
    }

    /**
     * Same integral_goods_id key as addPointCart, plus a plain type key.
     */
    public static Map<String, Object> updatePointNum(String userId, String integralGoodsId, String type) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("integral_goods_id", integralGoodsId);
        mapparam.put("type", type);
        return mapparam;
    }

    /**
     * user_id is read from preferences; the address id goes under "id".
     */
    public static Map<String, Object> getdefaultAdress(String adressId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("id", adressId);
        return mapparam;
    }

    /**
     * user_id comes from preferences; the four arguments pass through with address_id and integral
     * kept as given.
     */
    public static Map<String, Object> pointExchange(String cartIds, String content, String address_id, String integral) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("cartIds", cartIds);
        mapparam.put("content", content);
        mapparam.put("address_id", address_id);
        mapparam.put("integral", integral);
        return mapparam;
    }

    /**
     * follow_type and type_id together name what is being followed for the given user.
     */
    public static Map<String, Object> follow(String userId, String followType, String typeId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("follow_type", followType);
        mapparam.put("type_id", typeId);
        return mapparam;
    }


    /**
     * The gsp argument is sent as sku_id, the key buyNow uses for its activity id.
     */
    public static Map<String, Object> addShopCar(String goodsId, String count, String gsp, String userId) {
        mapparam = getDefaultParams();
        mapparam.put("goods_id", goodsId);
        mapparam.put("count", count);
        mapparam.put("sku_id", gsp);
        mapparam.put("user_id", userId);
        return mapparam;
    }

    /**
     * sessioncart_id is added only for a non-empty sessionId, while user_id is always put. For
     * example getCarNum("12", "") yields user_id "12" and no sessioncart_id key.
     */
    public static Map<String, Object> getCarNum(String userId, String sessionId) {
        mapparam = getDefaultParams();
        if (!TextUtils.isEmpty(sessionId))
            mapparam.put("sessioncart_id", sessionId);
        mapparam.put("user_id", userId);
        return mapparam;

    }

    /**
     * The argument names differ from the keys: add_id goes to addr_id, is_invoice to invoiceAddr,
     * buy_nums to count and storId to store_id.
     */
    public static Map<String, Object> buyNow(String userId, String goodsId, String add_id, String is_invoice, String buy_nums, String gsp, String storId, String activity_id, String goodCartIds) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("goods_id", goodsId);
        mapparam.put("addr_id", add_id);
        mapparam.put("invoiceAddr", is_invoice);
        mapparam.put("count", buy_nums);
        mapparam.put("gsp", gsp);
        mapparam.put("store_id", storId);
        // sku_id holds the activity id and is added only when it is non-empty; with null or "" the
        // map has no sku_id key at all.
        if (!TextUtils.isEmpty(activity_id))
            mapparam.put("sku_id", activity_id);
        mapparam.put("goodscart_id", goodCartIds);
        return mapparam;
    }

    public static Map<String, Object> commitOrder(String invoiceType, String invoice, String taxPayerNum, String storeId, String addrId,
                                                  String invoiceAddr, String goodsId, String userId, String goodsCartId, String message, String shipping,
                                                  String shippingTime, String shipPrice, String map2json) {
        // Six optional text fields are turned from null into "" so their keys always hold a
        // string; invoiceType, the ids and invoiceAddr pass through as given.
        mapparam = getDefaultParams();
        mapparam.put("invoiceType", invoiceType);
        mapparam.put("invoice", invoice == null ? "" : invoice);
        mapparam.put("taxPayerNum", taxPayerNum == null ? "" : taxPayerNum);
        mapparam.put("user_id", userId);
        mapparam.put("goods_id", goodsId);
        mapparam.put("addr_id", addrId);
        mapparam.put("invoiceAddr", invoiceAddr);
        mapparam.put("store_id", storeId);
        mapparam.put("goodsCartId", goodsCartId);
        mapparam.put("message", message == null ? "" : message);
        mapparam.put("shipping", shipping == null ? "" : shipping);
        mapparam.put("shippingTime", shippingTime == null ? "" : shippingTime);
        mapparam.put("shipPrice", shipPrice == null ? "" : shipPrice);
        // A null map2json is replaced with Gson's serialisation of an empty HashMap, the string
        // "{}", so the key always carries a JSON object.
        mapparam.put("map2json", map2json == null ? new Gson().toJson(new HashMap<String, String>()) : map2json);
        return mapparam;
    }

    /**
     * The single order id goes under the plural key orderIds.
     */
    public static Map<String, Object> getNewPrice(String orderId) {
        mapparam = getDefaultParams();
        mapparam.put("orderIds", orderId);
        return mapparam;
    }

    /**
     * Carries both the payment choice and the client details: callBackUrl and version come from
     * the caller and loginSource is the fixed "android" literal, the same one getWLogin sends.
     */
    public static Map<String, Object> orderPay(String isUseRebate, String payType, String userId, String orderId, String password, String callBackUrl, String version) {
        mapparam = getDefaultParams();
        mapparam.put("isUseRebate", isUseRebate);
        mapparam.put("payType", payType);
        mapparam.put("user_id", userId);
        mapparam.put("order_id", orderId);
        // pay_pwd is added only when password is non-empty. For example orderPay("0", "balance",
        // "7", "99", "", url, "1") produces no pay_pwd key.
        if (!TextUtils.isEmpty(password))
            mapparam.put("pay_pwd", password);
        mapparam.put("callBackUrl", callBackUrl);
        mapparam.put("version", version);
        mapparam.put("loginSource", "android");
        return mapparam;
    }

    public static Map<String, Object> pointPay(String isUseRebate, String payType, String userId, String callBackUrl) {
        // The arguments map to keys by position, not by name: isUseRebate is sent as pay_pwd and
        // userId as order_id, while user_id is read from preferences.
        mapparam = getDefaultParams();
        mapparam.put("pay_pwd", isUseRebate);
        mapparam.put("payType", payType);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("order_id", userId);
        mapparam.put("callBackUrl", callBackUrl);
        return mapparam;
    }

    /**
     * Sends user_id and the store id under "id".
     */
    public static Map<String, Object> getStoreData(String userId, String id) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("id", id);
        return mapparam;
    }

    /**
     * Uses camel-case userId and storeId, unlike getStoreData.
     */
    public static Map<String, Object> getStoreDiscountData(String userId, String id) {
        mapparam = getDefaultParams();
        mapparam.put("userId", userId);
        mapparam.put("storeId", id);
        return mapparam;
    }

    /**
     * The second argument is sent as couponId.
     */
    public static Map<String, Object> getStoreYouHui(String userId, String id) {
        mapparam = getDefaultParams();
        mapparam.put("userId", userId);
        mapparam.put("couponId", id);
        return mapparam;
    }

    public static Map<String, Object> getGoodData(String begin, String gcId, String signType, String orderBy, String brandIds, String propertyIds) {
        // signType is stored under the key sginType; max is fixed at "20" and userId comes from
        // preferences.
        mapparam = getDefaultParams();
        mapparam.put("begin", begin);
        mapparam.put("gc_id", gcId);
        mapparam.put("sginType", signType);
        mapparam.put("orderBy", orderBy);
        // Null brand or property id lists become "", so gbids and gpids are always present;
        // getGoodData(..., null, "3") sends gbids "" and gpids "3".
        mapparam.put("gbids", brandIds == null ? "" : brandIds);
        mapparam.put("gpids", propertyIds == null ? "" : propertyIds);
        mapparam.put("max", "20");
        mapparam.put("userId", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * Only store_id is added.
     */
    public static Map<String, Object> getGoodTypeData(String storeId) {
        mapparam = getDefaultParams();
        mapparam.put("store_id", storeId);
        return mapparam;
    }

    /**
     * Pages a store category by store id, class id and currentPage.
     */
    public static Map<String, Object> getStoreClassData(String userId, String storeId, String id, String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("store_id", storeId);
        mapparam.put("class_id", id);
        mapparam.put("currentPage", currentPage);
        return mapparam;
    }

    /**
     * pageSize is the fixed literal "10"; only the page number varies.
     */
    public static Map<String, Object> getComplaintDate(String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("pageSize", "10");
        mapparam.put("currentPage", currentPage);
        return mapparam;
    }

    /**
     * Only the complaint id is added.
     */
    public static Map<String, Object> cancleComplaint(String complaintId) {
        mapparam = getDefaultParams();
        mapparam.put("complaint_id", complaintId);
        return mapparam;
    }

    /**
     * The talk is tied to the stored user id and the given complaint.
     */
    public static Map<String, Object> sendDialogue(String complaintId, String talkContent) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("complaint_id", complaintId);
        mapparam.put("talk_content", talkContent);
        return mapparam;
    }

    /**
     * No user id is added here; the complaint id identifies the record.
     */
    public static Map<String, Object> saveComlaint(String complaintId, String content, String photo) {
        mapparam = getDefaultParams();
        mapparam.put("complaint_id", complaintId);
        mapparam.put("content", content);
        mapparam.put("photo", photo);
        return mapparam;
    }

    /**
     * Only the category id gc_id is added.
     */
    public static Map<String, Object> getGoodFiliter(String gcId) {
        mapparam = getDefaultParams();
        mapparam.put("gc_id", gcId);
        return mapparam;
    }

    /**
     * Uses size and page as key names; size is fixed at "10".
     */
    public static Map<String, Object> getMyRefereeData(String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("size", "10");
        mapparam.put("page", currentPage);
        return mapparam;
    }

    /**
     * Mixes size "10" with a currentPage key, and mType goes under type.
     */
    public static Map<String, Object> getYouHuiData(String currentPage, String mType) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("size", "10");
        mapparam.put("currentPage", currentPage);
        mapparam.put("type", mType);
        return mapparam;
    }

    /**
     * The user id comes from preferences and the follow type from the caller.
     */
    public static Map<String, Object> getFollowData(String followType) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("follow_type", followType);
        return mapparam;
    }

    /**
     * The stored user id is sent next to goods_id.
     */
    public static Map<String, Object> getGoodDetail(String goodsId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("goods_id", goodsId);
        return mapparam;
    }

    /**
     * The SKU lookup id goes under "id".
     */
    public static Map<String, Object> getGoodsSku(String id) {
        mapparam = getDefaultParams();
        mapparam.put("id", id);
        return mapparam;
    }

    /**
     * The goods id goes under goods_id.
     */
    public static Map<String, Object> getEvaluateCount(String id) {
        mapparam = getDefaultParams();
        mapparam.put("goods_id", id);
        return mapparam;
    }

    /**
     * mType is sent as ebv and max is fixed at "10".
     */
    public static Map<String, Object> getEvaluateData(String goodsId, String currentPage, String mType) {
        mapparam = getDefaultParams();
        mapparam.put("goods_id", goodsId);
        mapparam.put("currentPage", currentPage);
        mapparam.put("ebv", mType);
        mapparam.put("max", "10");
        return mapparam;
    }

    public static Map<String, Object> saveAddress(String id, String trueName, String telephone, String mobile, String post, String address, String defaultAddress, String areaId, String userId) {
        // post is sent as zip and address as area_info; all nine arguments pass through unchanged.
        mapparam = getDefaultParams();
        mapparam.put("id", id);
        mapparam.put("trueName", trueName);
        mapparam.put("telephone", telephone);
        mapparam.put("mobile", mobile);
        mapparam.put("zip", post);
        mapparam.put("area_info", address);
        mapparam.put("defaultAddress", defaultAddress);
        mapparam.put("area_id", areaId);
        mapparam.put("user_id", userId);
        return mapparam;
    }

    /**
     * Sends only the three keys needed to mark an address default.
     */
    public static Map<String, Object> saveDfaultAddress(String userId, String id,String defaultAddress) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("id", id);
        mapparam.put("defaultAddress", defaultAddress);
        return mapparam;
    }

    /**
     * Only the address id is added, under "id".
     */
    public static Map<String, Object> getIdParams(String addressId) {
        mapparam = getDefaultParams();
        mapparam.put("id", addressId);
        return mapparam;
    }

    /**
     * The caller picks the key. Because user_id is put after it, a call such as
     * updateBasicData("user_id", "x") ends with the stored user id, not "x".
     */
    public static Map<String, Object> updateBasicData(String key, String value) {
        mapparam = getDefaultParams();
        mapparam.put(key, value);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * The phone goes under telePhone with a capital P.
     */
    public static Map<String, Object> bangPhone(String phone) {
        mapparam = getDefaultParams();
        mapparam.put("telePhone", phone);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * The phone argument is stored as pay_pwd.
     */
    public static Map<String, Object> verifPayPass(String phone) {
        mapparam = getDefaultParams();
        mapparam.put("pay_pwd", phone);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    public static Map<String, Object> creatPsd(String paypasswordSetting, String phoneCode) {
        // userName is read through SharedPreferenceUtils.getUser at call time; the two arguments
        // fill pay_pwd and code.
        mapparam = getDefaultParams();
        mapparam.put("pay_pwd", paypasswordSetting);
        mapparam.put("userName", SharedPreferenceUtils.getUser().getUsername());
        mapparam.put("code", phoneCode);
        return mapparam;
    }

    /**
     * The new pay password goes to pay_pwd and the original one to password.
     */
    public static Map<String, Object> updatePaymentOldPwd(String originalPassword, String newPayPassword) {
        mapparam = getDefaultParams();
        mapparam.put("pay_pwd", newPayPassword);
        mapparam.put("password", originalPassword);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * Only the new pay password and the stored user id are added.
     */
    public static Map<String, Object> updatePayPwdByPhoneAndEmail(String newPayPassword) {
        mapparam = getDefaultParams();
        mapparam.put("pay_pwd", newPayPassword);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    public static Map<String, Object> updateLoginPass(int num, String psd, String isLogin, String oldPassword) {
        // Only num == 1 selects bak_reset_type "0" without oldPassword; any other value, including
        // 0 or 2, sends "3" together with oldPassword. For example num 2 with oldPassword "a" adds
        // bak_reset_type "3" and oldPassword "a".
        mapparam = getDefaultParams();
        mapparam.put("newPassword", psd);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        if (num == 1) {
            mapparam.put("bak_reset_type", "0");
        } else {
            mapparam.put("bak_reset_type", "3");
            mapparam.put("oldPassword", oldPassword);

        }
        return mapparam;
    }

    /**
     * password is always sent as an empty string next to the new phone.
     */
    public static Map<String, Object> updatePhone(String phone) {
        mapparam = getDefaultParams();
        mapparam.put("telePhone", phone);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("password", "");
        return mapparam;
    }

    /**
     * Keyed by store_id instead of user_id.
     */
    public static Map<String, Object> updateStorePhone(String storeId, String phone) {
        mapparam = getDefaultParams();
        mapparam.put("telePhone", phone);
        mapparam.put("store_id", storeId);
        return mapparam;
    }

    /**
     * The three-argument overload lists balance records; the six-argument overload below builds a
     * different key set for a payment request.
     */
    public static Map<String, Object> getBalanceData(String type, String begin, String balanceType) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        // balance_type is sent only when non-empty.
        if (!TextUtils.isEmpty(balanceType))
            mapparam.put("balance_type", balanceType);
        mapparam.put("begin", begin);
        mapparam.put("type", type);
        return mapparam;
    }

    public static Map<String, Object> getBalanceData(String payType, String storeId, String type, String amount, String comments, String callBackUrl) {
        // user_id comes from preferences; the six arguments pass through as amount, payType, type,
        // store_id, comments and callBackUrl.
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("amount", amount);
        mapparam.put("payType", payType);
        mapparam.put("type", type);
        mapparam.put("store_id", storeId);
        mapparam.put("comments", comments);
        mapparam.put("callBackUrl", callBackUrl);
        return mapparam;
    }

    /**
     * Unlike the five-argument getPointList, the user id is read from preferences and a type key
     * replaces the sort keys.
     */
    public static Map<String, Object> getPointList(String type, String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("currentPage", currentPage);
        mapparam.put("type", type);
        return mapparam;
    }

    public static Map<String, Object> getOrderList(String userId, String currentPage, String orderStatus, String keyWord) {
        // The caller passes the user id here; the one-argument overload below reads it from
        // preferences.
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        // A null keyWord becomes "" so condition is always present.
        mapparam.put("currentPage", currentPage);
        mapparam.put("order_status", orderStatus);
        mapparam.put("condition", keyWord == null ? "" : keyWord);
        return mapparam;
    }

    /**
     * The four-argument overload takes the user id from the caller; the three-argument cancelOrder
     * reads it from preferences.
     */
    public static Map<String, Object> cancelOrder(String id, String state_info, String other_state_info, String userId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("id", id);
        mapparam.put("state_info", state_info);
        mapparam.put("other_state_info", other_state_info);
        return mapparam;
    }

    /**
     * Sends the order id under "id" with the caller's user id.
     */
    public static Map<String, Object> deleteOrder(String id,String userId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("id", id);
        return mapparam;
    }

    /**
     * The order id goes under camel-case orderId.
     */
    public static Map<String, Object> collect(String id) {
        mapparam = getDefaultParams();
        mapparam.put("orderId", id);
        return mapparam;
    }

    /**
     * orderId becomes of_id and reason becomes content.
     */
    public static Map<String, Object> refundOrder(String orderId, String reason,String userId) {
        mapparam = getDefaultParams();
        mapparam.put("of_id", orderId);
        mapparam.put("content", reason);
        mapparam.put("user_id", userId);
        return mapparam;
    }

    /**
     * The caller's user id is sent; the two-argument getOrderDetail reads it from preferences.
     */
    public static Map<String, Object> getOrderDetail(String orderId, String userId,String storeId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", userId);
        mapparam.put("id", orderId);
        mapparam.put("storeId", storeId);
        return mapparam;
    }

    /**
     * Only the page number and the stored user id are added.
     */
    public static Map<String, Object> getOrderList(String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("currentPage", currentPage);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * Only the of_id key is added.
     */
    public static Map<String, Object> getRefundRecordDetailList(String ofId) {
        mapparam = getDefaultParams();
        mapparam.put("of_id", ofId);
        return mapparam;
    }

    /**
     * Only the page number is added.
     */
    public static Map<String, Object> getLogisticslist(String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("currentPage", currentPage);
        return mapparam;
    }

    /**
     * orderCode goes under shipCode, and order_seller_intro and state_info are always sent as
     * empty strings.
     */
    public static Map<String, Object> sendGoods(String of_id, String ecId, String orderCode) {
        mapparam = getDefaultParams();
        mapparam.put("of_id", of_id);
        mapparam.put("ecId", ecId);
        mapparam.put("shipCode", orderCode);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("order_seller_intro", "");
        mapparam.put("state_info", "");
        return mapparam;
    }

    /**
     * Same keys as sendGoods except the two empty-string fields, with company_code under shipCode.
     */
    public static Map<String, Object> updateLogisticsList(String orderId, String ecId, String company_code) {
        mapparam = getDefaultParams();
        mapparam.put("of_id", orderId);
        mapparam.put("ecId", ecId);
        mapparam.put("shipCode", company_code);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * Only of_id is added.
     */
    public static Map<String, Object> getUpdateLogisticsList(String orderId) {
        mapparam = getDefaultParams();
        mapparam.put("of_id", orderId);
        return mapparam;
    }

    /**
     * Pairs of_id with the stored user id.
     */
    public static Map<String, Object> yesRefund(String id) {
        mapparam = getDefaultParams();
        mapparam.put("of_id", id);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * The reason is sent under content.
     */
    public static Map<String, Object> noRefund(String orderId, String reason) {
        mapparam = getDefaultParams();
        mapparam.put("of_id", orderId);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("content", reason);
        return mapparam;
    }

    /**
     * Same keys as the four-argument cancelOrder, but user_id is read from preferences.
     */
    public static Map<String, Object> cancelOrder(String id, String state_info, String other_state_info) {
        mapparam = getDefaultParams();
        mapparam.put("id", id);
        mapparam.put("state_info", state_info);
        mapparam.put("other_state_info", other_state_info);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * reason goes under refund_log and reason_info under refund_type.
     */
    public static Map<String, Object> sellerYesRefund(String cancelId, String reason, String reason_info) {
        mapparam = getDefaultParams();
        mapparam.put("of_id", cancelId);
        mapparam.put("refund_log", reason);
        mapparam.put("refund_type", reason_info);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * Same keys as the three-argument getOrderDetail, with the stored user id.
     */
    public static Map<String, Object> getOrderDetail(String id,String storeId) {
        mapparam = getDefaultParams();
        mapparam.put("id", id);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("storeId",storeId);
        return mapparam;
    }

    /**
     * changePrice goes to gcAdjustPrice, freight to shipment and finalPrice to totalPrice; userId
     * is camel case here.
     */
    public static Map<String, Object> changePrice(String orderId, String changePrice, String freight, String finalPrice) {
        mapparam = getDefaultParams();
        mapparam.put("orderId", orderId);
        mapparam.put("userId", SharedPreferenceUtils.getUserId());
        mapparam.put("gcAdjustPrice", changePrice);
        mapparam.put("shipment", freight);
        mapparam.put("totalPrice", finalPrice);
        return mapparam;
    }

    /**
     * All eight arguments pass through unchanged; ofId goes under of_id.
     */
    public static Map<String, Object> evaluationGoods(String evluateInfo, String buyVal, String img, String desEval, String serviceEval, String shipEval, String ofId, String userId) {
        mapparam = getDefaultParams();
        mapparam.put("evluateInfo", evluateInfo);
        mapparam.put("buyVal", buyVal);
        mapparam.put("img", img);
        mapparam.put("desEval", desEval);
        mapparam.put("serviceEval", serviceEval);
        mapparam.put("shipEval", shipEval);
        mapparam.put("of_id", ofId);
        mapparam.put("user_id", userId);
        return mapparam;
    }

    /**
     * Takes no arguments: currentPage is fixed at "1" and type at "0".
     */
    public static Map<String, Object> getComplaintsTitle() {
        mapparam = getDefaultParams();
        mapparam.put("currentPage", "1");
        mapparam.put("type", "0");
        return mapparam;
    }

    public static Map<String, Object> submitComplaint(String ofId, String storeId, String goodsId, String reason, String cntent, String reasonInfo, String img) {
        // reason becomes title and reasonInfo becomes describe; the stored user id is added.
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("of_id", ofId);
        mapparam.put("store_id", storeId);
        // content and photo become "" when null. type is always "1".
        mapparam.put("goods_id", goodsId);
        mapparam.put("title", reason);
        mapparam.put("content", cntent == null ? "" : cntent);
        mapparam.put("describe", reasonInfo);
        mapparam.put("photo", img == null ? "" : img);
        mapparam.put("type", "1");
        return mapparam;
    }

    public static Map<String, Object> getStoreYouhui(String storeId, String useV) {
        mapparam = getDefaultParams();
        mapparam.put("userId", SharedPreferenceUtils.getUserId());
        // Unlike getStoreYouHui, userId is read from preferences here.
        mapparam.put("storeId", storeId);
        mapparam.put("useV", useV);
        return mapparam;
    }

    /**
     * The sort order is fixed to album_sequence ascending; only the page varies.
     */
    public static Map<String, Object> geStroePhotoData(String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("currentPage", currentPage);
        mapparam.put("orderBy", "album_sequence");
        mapparam.put("orderType", "asc");
        return mapparam;
    }

    /**
     * Sends the album id with the stored user id.
     */
    public static Map<String, Object> deletePhotoAlbum(String albumId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("album_id", albumId);
        return mapparam;
    }

    /**
     * The album id goes under album_id, and name and sequence pass through.
     */
    public static Map<String, Object> editPhotoAlbum(String id, String albumName, String albumSequence) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("album_id", id);
        mapparam.put("album_name", albumName);
        mapparam.put("album_sequence", albumSequence);
        return mapparam;
    }

    /**
     * Same keys as editPhotoAlbum minus album_id.
     */
    public static Map<String, Object> creatPhotoAlbum(String photAlbumName, String albumSequence) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("album_name", photAlbumName);
        mapparam.put("album_sequence", albumSequence);
        return mapparam;
    }

    /**
     * The photos string passes through unchanged.
     */
    public static Map<String, Object> uploadImgToAlbum(String photos, String albumId) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("photos", photos);
        mapparam.put("album_id", albumId);
        return mapparam;
    }

    /**
     * Pages the photos of one album by currentPage.
     */
    public static Map<String, Object> getPhotoList(String albumId, String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("album_id", albumId);
        mapparam.put("currentPage", currentPage);
        return mapparam;
    }

    /**
     * The photo ids are sent under the key mulitId.
     */
    public static Map<String, Object> deletePhoto(String photoIds) {
        mapparam = getDefaultParams();
        mapparam.put("mulitId", photoIds);
        return mapparam;
    }

    /**
     * No user id is added; album and photo ids are sent as given.
     */
    public static Map<String, Object> setUpCover(String albumId, String photoId) {
        mapparam = getDefaultParams();
        mapparam.put("album_id", albumId);
        mapparam.put("photo_id", photoId);
        return mapparam;
    }

    /**
     * The target album goes under to_album_id.
     */
    public static Map<String, Object> movePhotos(String albumId, String photos) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("to_album_id", albumId);
        mapparam.put("photoIds", photos);
        return mapparam;
    }

    /**
     * A null filter becomes "", so goods_name is always present.
     */
    public static Map<String, Object> getShoppingSale(String fileredtext, String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("goods_name", fileredtext == null ? "" : fileredtext);
        mapparam.put("currentPage", currentPage);
        return mapparam;
    }

    /**
     * The boolean picks the recommend value: true sends "cancel_recommend", false sends
     * "recommend".
     */
    public static Map<String, Object> getShoppingRecommended(String id, boolean isCacel) {
        mapparam = getDefaultParams();
        mapparam.put("goods_id", id);

        if (isCacel) {
            mapparam.put("recommend", "cancel_recommend");
        } else {
            mapparam.put("recommend", "recommend");
        }
        return mapparam;
    }

    /**
     * The ids string goes under goods_ids.
     */
    public static Map<String, Object> getShoppingShelves(String ids) {
        mapparam = getDefaultParams();
        mapparam.put("goods_ids", ids);
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    /**
     * Pages brands by the stored user id.
     */
    public static Map<String, Object> getShoppingBrand(String currentPage) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("currentPage", currentPage);
        return mapparam;
    }

    /**
     * desc is sent as remark.
     */
    public static Map<String, Object> saveBrand(String brandName, String firstLetter, String logo, String desc) {
        mapparam = getDefaultParams();
        mapparam.put("user_id", SharedPreferenceUtils.getUserId());
        mapparam.put("brand_name", brandName);
        mapparam.put("brand_first_letter", firstLetter);
        mapparam.put("brand_logo", logo);
        mapparam.put("remark", desc);
        return mapparam;
    }
    /**
     * Same key as getH5UserIdToken, but this one keeps the base keys from getDefaultParams.
     */
    public static Map<String, Object> getH5Token() {
        mapparam = getDefaultParams();
        mapparam.put("userId", SharedPreferenceUtils.getUserId());
        return mapparam;
    }
    public static Map<String, Object> getH5UserIdToken() {
        // The local map shadows the static field, so mapparam is left unchanged and no base keys
        // are added; the result holds only userId.
        Map<String, Object> mapparam = new LinkedHashMap<>();
        mapparam.put("userId", SharedPreferenceUtils.getUserId());
        return mapparam;
    }

    public static Map<String, Object> getH5SyhToken() {
        // Also a local map without base keys; appToken is read from the H5TOKEN preference with ""
        // passed as the fallback argument.
        Map<String, Object> mapparam = new LinkedHashMap<String, Object>();
        mapparam.put("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN,""));
        return mapparam;
    }

    /**
     * A null explanation becomes "", so gold_exchange_info is always present.
     */
    public static Map<String, Object> saveGold(String payPass, String payType, String postGold, String goldExplain) {
        mapparam = getDefaultParams();
        mapparam.put("user_id",SharedPreferenceUtils.getUserId());
        mapparam.put("pay_pwd", payPass);
        mapparam.put("gold_payment", payType);
        mapparam.put("gold_money",postGold);
        mapparam.put("gold_exchange_info", goldExplain==null?"":goldExplain);
        return mapparam;
    }

    public static Map<String, Object> getWLogin(String code,String version) {
        // A fresh LinkedHashMap replaces the base map, so this request has no keys from
        // getDefaultParams; clintId is read from the clientid preference.
        mapparam = new LinkedHashMap<>();
        mapparam.put("code", code);
        mapparam.put("clintId", SharedPreferenceUtils.getStringData(SPConstant.clientid,""));
        mapparam.put("version", version);
        mapparam.put("loginSource","android");
        return mapparam;
    }

    public static Map<String, Object> bindPhone(String mobilCode,String phone,String accessToken,String unionid,String openid) {
        // Unlike getWLogin this keeps the base keys, and it reads the same clientid preference
        // into clintId.
        mapparam = getDefaultParams();
        mapparam.put("code",mobilCode);
        mapparam.put("mobile", phone);
        mapparam.put("access_token", accessToken);
        mapparam.put("unionid", unionid);
        mapparam.put("openid",openid);
        mapparam.put("clintId",SharedPreferenceUtils.getStringData(SPConstant.clientid,""));
        return mapparam;
    }
}
