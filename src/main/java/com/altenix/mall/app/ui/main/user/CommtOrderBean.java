/*
 * Holds the order-commit reply. The new id sits one level down in data, which is null if the reply
 * omits it, so callers check data before calling getOrderId.
 */
package com.altenix.mall.app.ui.main.user;

/**
 * Reply of courseOrder/app/commitOrder: the new order's id in data.
 */
public class CommtOrderBean {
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
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
