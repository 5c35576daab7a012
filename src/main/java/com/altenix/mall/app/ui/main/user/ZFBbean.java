package com.altenix.mall.app.ui.main.user;

/**
 * Reply of courseOrder/app/payOrder for Alipay: msg holds the JSON text of ZFBTWObean.
 */
public class ZFBbean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
