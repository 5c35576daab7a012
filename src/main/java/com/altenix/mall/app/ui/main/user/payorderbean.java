/*
 * Holds the pay-type reply: a code and msg, with one boolean per pay type in data. A type the
 * reply leaves out reads as false, the same as not open, and a null data means no type can be read
 * at all.
 */
package com.altenix.mall.app.ui.main.user;

/**
 * Reply of common/app/payType: which pay types are open.
 */
public class payorderbean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean alipay;
        private boolean wechat;
        private boolean balance;

        public boolean isAlipay() {
            return alipay;
        }

        public boolean isWechat() {
            return wechat;
        }

        public boolean isBalance() {
            return balance;
        }
    }
}
