package com.altenix.mall.app.ui.main.user;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat prepay fields that the pay reply carries as JSON text in msg.
 */
public class PayBeans {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String paySign;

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
