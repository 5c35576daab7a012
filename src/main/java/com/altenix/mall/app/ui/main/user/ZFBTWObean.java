/*
 * Plain data holder for three string payment fields, orderPayFrom, payType and payUrl, each with a
 * getter and setter and null until set.
 */
package com.altenix.mall.app.ui.main.user;

public class ZFBTWObean {
    private String orderPayFrom;
    private String payType;
    private String payUrl;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderPayFrom() {
        return orderPayFrom;
    }

    public void setOrderPayFrom(String orderPayFrom) {
        this.orderPayFrom = orderPayFrom;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
