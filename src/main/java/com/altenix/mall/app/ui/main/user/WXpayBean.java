package com.altenix.mall.app.ui.main.user;

/**
 * Reply of courseOrder/app/payOrder for WeChat: msg holds the JSON text of PayBeans.
 */
public class WXpayBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
