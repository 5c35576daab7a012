/*
 * Gson fills these fields by name from the JSON answer, and the getters only read them back for
 * the Alipay or WeChat pay call.
 */
package com.altenix.mall.app.ui.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of orderPay / integrationPay: payUrl is Alipay's order string; the other fields are
 * WeChat's prepay request.
 */
public class OrderPayModel {
    private String payUrl;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is "package", which is a Java keyword, so the field has another name and this
     * annotation maps the key to it.
     */
    @SerializedName("package")
    private String packageX;
    private String paySign;

    public String getPayUrl() {
        return payUrl;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPaySign() {
        return paySign;
    }
}
