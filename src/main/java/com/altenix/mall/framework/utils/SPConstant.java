package com.altenix.mall.framework.utils;

/**
 * Keys of the values kept in the "lg_config" preferences (see SharedPreferenceUtils).
 */
public class SPConstant {
    public static final String ISLOGIN = "isLogin";
    public static final String USERID = "userId";
    public static final String USER = "user";
    public static final String LOGO = "logo";
    public static final String H5TOKEN = "h5Token";
    public static final String clientid = "clientid";
    public static final String isFrist = "isFrist";
    public static final String ISB2C = "isB2C";
}
