/*
 * Central table of server addresses: absolute URLs of H5 pages and endpoints built from a
 * configurable host, and relative endpoint paths that the Retrofit interfaces in this package put
 * into their @POST annotations. Every host field reads the system property mall.host once and
 * falls back to the same default, so all hosts resolve to one server unless code reassigns them.
 * The absolute URLs are plain strings that callers open or extend with IDs. The relative paths are
 * compile-time constants, which annotation values require.
 */
package com.altenix.mall.app.api;

public class BaseApi {
    public static String baseHost = System.getProperty("mall.host", "https://service.mall.example/");
    /**
     * Reads the same property and default as baseHost, so URLs built on baseHostH5 and baseHost
     * differ only in their paths.
     */
    public static String baseHostH5 = System.getProperty("mall.host", "https://service.mall.example/");
    public static String baseHostxianshang = System.getProperty("mall.host", "https://service.mall.example/");
    public static String baseHostzixunhun = System.getProperty("mall.host", "https://service.mall.example/") + "api/";
    /**
     * Static fields are initialized in source order, so each derived field must stay below the
     * host it reads; moved above it, the host would still be null and the string would start with
     * "null".
     */
    public static String not = baseHost + "phoneh5_zh/404.html";

    public static String H5HOME = baseHost + "h5";
    public static String baseUrl = baseHost + "mobile/";
    public static String ALLORDER = baseHostH5 + "h5/pages/myOrder/myOrder";
    public static String UPLOAD_IMG = baseUrl + "upload";


    public static final String PDD = baseHost + "phoneh5_zh/collage.html?acId=";
    public static final String MS = baseHost + "h5/pages/activity/seckil?acId=";
    public static final String ACT = baseHost + "phoneh5_zh/activity.html?act_id=";
    public static final String GOODDETIAL = baseHost + "h5/pages/productDetail/productDetail?goApp=index/index&id=";
    public static final String HYGOODS = baseHost + "h5/pages/productList/productList?key=会员商品&id=66366&type=1";
    public static final String MYACCOUNT = baseHostH5 + "h5/pages/userInfo/userInfo?logins=3";
    public static final String MYORDERS = baseHostH5 + "h5/pages/myOrder/myOrder";
    /**
     * Callers append the status value after status=; MYORDERS is the same page without the
     * parameter.
     */
    public static final String MYORDER = baseHostH5 + "h5/pages/myOrder/myOrder?status=";
    public static final String TUIHUAN = baseHost + "phoneh5_zh/reject_order.html";
    public static final String ACC = baseHost + "phoneh5_zh/accountManage.html?type=1";
    public static final String JIFENSHOP = baseHost + "phoneh5_zh/myIntegral.html";
    public static final String DUIHUANJILU = baseHost + "phoneh5_zh/integralconvert_record.html";
    public static final String JIFENSEARCH = baseHost + "phoneh5_zh/integralSearch.html";
    public static final String JIFENSHOPCAR = baseHost + "phoneh5_zh/integralconvert_repertoire.html";
    public static final String YUE = baseHost + "phoneh5_zh/accountBalanceDetail.html?type=1";
    public static final String JIFEN = baseHost + "phoneh5_zh/myIntegraldetails.html";
    public static final String JIFENMINGXI = baseHost + "phoneh5_zh/particulars.html";
    /**
     * Same URL as MYORDERS and ALLORDER, since the host and path match.
     */
    public static final String YOUHUIQUAN = baseHostH5 + "h5/pages/myOrder/myOrder";
    public static final String FANLI = baseHost + "phoneh5_zh/MyRatioLog.html";
    public static final String TUIJIANREN = baseHost + "phoneh5_zh/MyRecRatio.html";
    public static final String YEARMEMBER = baseHostH5 + "h5/pages/memberCenter/memberUpdate?goApp=index/index";
    public static final String QINGSHEZHUANQU = baseHostH5 + "h5/pages/activity/section1";
    public static final String BASEZHUANQU = baseHost + "h5/pages/activity/section";

    public static final String TOUSUGUANLI = baseHost + "/phoneh5_zh/complaintManage.html";
    public static final String OPENSTORE = baseHost + "phoneSaler/freeShop.html";
    public static final String FOLLOWSHOP = baseHostH5 + "h5/pages/collect/collect";
    public static final String FOLLOWSTORE = baseHost + "phoneh5_zh/favoredStore.html";

    public static final String TOWFENLEI = baseHostH5 + "/h5/pages/productList/productList?goApp=classify/classify&id=";
    public static final String THREEFENLEI = baseHostH5 + "h5/pages/productList/productList?goApp=classify/classify&id=";
    public static final String JIFENDETIAL = baseHostH5 + "h5/pages/productDetail/productDetail?goApp=index/index&id=";
    public static final String CLASS = baseHost + "phoneh5_zh/classIndex.html?cId=";
    /**
     * Same value as MS; likewise ACTIVITY equals ACT, and PRODUCT and JIFENDETIAL equal
     * GOODDETIAL, because both hosts read one property.
     */
    public static final String MAIOSHA = baseHost + "h5/pages/activity/seckil?acId=";
    public static final String COLLAGE = baseHost + "h5/pages/activity/collag?acId=";
    public static final String ACTIVITY = baseHost + "phoneh5_zh/activity.html?act_id=";
    public static final String PRODUCT = baseHostH5 + "h5/pages/productDetail/productDetail?goApp=index/index&id=";
    public static final String MSG = baseHostH5 + "h5/pages/newList/newList";

    public static final String SEARCH = baseHostH5 + "h5/pages/search/search";
    public static final String STORE = baseHost + "phoneh5_zh/obussinessmanShop.html?goods_store=";
    public static final String CAR = baseHostH5 + "h5/pages/shopcart/shopcart";


    public static final String SHIMINGYANZHENG = baseUrl + "goods/checkCertificationAndLevel";
    public static final String PAYMONEY = baseHostH5 + "h5/pages/submitOrder/submitOrder";
    public static final String IDCART = baseHostH5 + "h5/pages/editID/editID";
    public static final String EDITADDRESS = baseHostH5 + "h5/pages/editAddress/editAddress";
    public static final String coupon = baseHost + "phoneh5_zh/couponIndex.html";
    public static final String HUIYUAN = baseHostH5 + "h5/pages/memberCenter/memberCenter";
    public static final String INVITE = baseHost + "phoneh5_zh/member-recruitment.html";
    public static final String NEWINVITE = baseHostH5 + "h5/pages/memberCenter/memberShare?goApp=index/index";
    public static final String FAPIAO = baseHostH5 + "h5/pages/invoiceList/invoiceList";
    public static final String FOOTPRINTGOODS = baseHostH5 + "h5/pages/footprint/footprint?goApp=my/my";
    public static final String ADRESS = baseHostH5 + "h5/pages/address/address?manage=1&goApp=my/my";
    public static final String lianxi = baseHostH5 + "h5/pages/agree/agreeMe?goApp=my/my";
    public static final String REGISTER = baseHostH5 + "h5/pages/agree/agreeUser?goApp=startApp/startApp";
    public static final String PRIVACY = baseHostH5 + "h5/pages/agree/agreeYinsi?goApp=startApp/startApp";
    /**
     * These three end in ?, so callers append a whole query string such as a=1&b=2.
     */
    public static final String HEXIAO = baseHost + "h5/pages/lesson/lesson?";
    public static final String SHARELIANJIE = baseHost + "h5/pages/lesson/detail?";
    public static final String UNIONPAY = baseHost + "mobile/unionPay/h5orderPay?";
    /**
     * Built on baseUrl, so it points under mobile/ rather than at an H5 page; the user ID is
     * appended after user_id=.
     */
    public static final String SHAREFRIEND = baseUrl + "regInviter?user_id=";



    /**
     * From here on the values are paths relative to the base URL of whichever Retrofit client the
     * interfaces are created with, and Retrofit joins the two. Fields without public, such as
     * CONFIG, JIESUAN and PAYMENT, are visible only inside this package.
     */
    static final String CONFIG = "getConfig";
    public static final String H5TOKEN = "get_apptoken";
    public static final String HOMEFLOOR = "index_mall_ycw";
    public static final String INDEX_MESSAGE = "index_message";
    public static final String JINGDONG_MESSAGE = "jdJos/getEditId";
    /**
     * Shared by HomeApi.getAdvertList and ScoreApi.getAdvertList, which post to this path with the
     * same response type.
     */
    public static final String BANNERDATA = "buyer/advertListByCode";
    public static final String KFPHONE = "buyer/kf_info";


    public static final String ORDERSID = "orders_price";
    public static final String SELLER_MY_STORE = "seller/my_store_info";
    public static final String SHOPCARTLIST = "goods/cart_list";
    public static final String UPDATESHOPCARNUM = "goods/update_cart_goods";
    public static final String DELETESHOPGOOD = "goods/remove_goods_cart";
    /**
     * Package-private, yet usable in ShopCarApi.buyNow because that interface lives in the same
     * package.
     */
    static final String JIESUAN = "buyer/buy_now";
    public static final String GETDEFAULTADDRESS = "buyer/address_detail";
    static final String GETCARNUM = "get_cart_number";
    public static final String PAYSALT = "getPwSalt";
    public static final String SAVEPAYMENTPWD = "buyer/save_paypwd";
    public static final String UPDATELOGINPASS = "reset_password";
    public static final String RESETLOGINPASS = "reset_password_p";
    public static final String UPDATEPAYMENTPASSWORD = "buyer/update_payPwdByPassword";
    public static final String SELLER_CHECK_PHONE = "buyer/validation_phone";

    public static final String PROVINGACCOUNT = "buyer/findPassword";


    public static final String HOME_LOGIN = "user_login";
    public static final String GETMSGCODE = "getMsgCode";
    public static final String GETSESSION = "getSession";


    public static final String WXBIND = "appWxBindLogin";

    public static final String HOME_REGISTER = "register";
    public static final String HOME_CATEGORY = "mall_category";
    public static final String HOME_LEFT_CATEGORY = "category_details";
    public static final String GETUSER = "getUserInfo";
    static final String PAYMENT = "orderPay";
    /**
     * Used by both HomeApi.getLogo and LoginApi.getLogo.
     */
    public static final String LOG = "init_logo";
    public static final String POINTLIST = "buyer/integral_goods_list";
    public static final String POINTLISTSILDE = "buyer/advertList_mark";
    public static final String POINTCARTLIST = "buyer/cart_integral_list";

    public static final String ADDPOINTCART = "buyer/cart_integral_save";

    public static final String DELETEPOINT = "buyer/cart_integral_delete";

    public static final String UPDATEPOINTNUM = "buyer/cart_integral_update";


    public static final String JIFENQUXIAODINGDAN = "buyer/cancel_integral_order";
    public static final String POINTSHOUHUO = "buyer/complete_order";


    static final String findOrderCountByRedis = "buyer/findOrderCountByRedis";
    public static final String POINTDUIHUAN = "buyer/exchang_integral_goods";


    public static final String POINTDUIHUANJILU = "buyer/exchange_record";
    public static final String GETACTIVITYGOODS = "getActivityGoods";
    public static final String GETGOODSBYACTIVITY = "goods/getGoodsByActivity";
    public static final String UPLOAD = "upload";
    public static final String UPLOADHEADERIMAGE = "buyer/update_photo";
    public static final String JIFENZHIFU = "integrationPay";

    public static final String W_login = "appWxLogin";
    static final String PayPwdByPhoneAndEmail = "buyer/update_PayPwdByPhoneAndEmail";

    public static final String ZIXUNHUI_IMG = baseHostzixunhun + "course/app/findAndToUserCoursePage";
    public static final String ZIXUNHUI_DATA = baseHostzixunhun + "course/app/detail";
    public static final String ZIXUNHUI_COMMITORDER = baseHostzixunhun + "courseOrder/app/commitOrder";
    public static final String ZIXUNHUI_PAYORDER = baseHostzixunhun + "courseOrder/app/payOrder";
    public static final String ZIXUNHUI_SAVE = baseHostzixunhun + "courseApplyUser/app/save";
    public static final String ZIXUNHUI_MYCOURSE = baseHostzixunhun + "userCourse/app/findMyCoursePage";
    public static final String ZIXUNHUI_GAVING = baseHostzixunhun + "userCourse/app/givingCourse";
    public static final String ZIXUNHUI_ORDERLIST = baseHostzixunhun + "courseOrder/app/orderList";
    public static final String ZIXUNHUI_PAYTYPE = baseHostzixunhun + "common/app/payType";
    public static final String ZIXUNHUI_DINGDANXIANGQING = baseHostzixunhun + "courseOrder/app/orderDetail";
    /**
     * Unlike its neighbours, built on baseUrl, so it resolves under mobile/ instead of api/.
     */
    public static final String ZIXUNHUI_IMAGETOKEN = baseUrl + "getCommentToken";
    public static final String ZIXUNHUI_ISDATA = baseHostzixunhun + "courseApplyUser/app/detail";
    /**
     * Uses baseHostxianshang, so it has no api/ prefix.
     */
    public static final String ZIXUNHUI_UPLOAD = baseHostxianshang + "res/swf_upload.htm";

}
