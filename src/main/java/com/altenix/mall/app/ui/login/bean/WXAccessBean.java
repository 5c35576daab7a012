package com.altenix.mall.app.ui.login.bean;

import java.io.Serializable;

/**
 * WeChat access data of a user who still has to bind a phone: Gson reads it from the wxdata string
 * of appWxLogin, BindPhoneActivity gets it as a Serializable extra and sends it with appWxBindLogin.
 */
public class WXAccessBean implements Serializable {
    private String access_token;
    private String unionid;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getOpenid() {
        return openid;
    }
}
