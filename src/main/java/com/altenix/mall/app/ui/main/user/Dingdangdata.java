/*
 * Holds the order-detail reply: a code and one order. There is no msg field, so any message in the
 * reply is not kept.
 */
package com.altenix.mall.app.ui.main.user;

/**
 * Reply of courseOrder/app/orderDetail.
 */
public class Dingdangdata {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private int orderStatus;
        /**
         * JSON text of the course, read as CourseDetail.
         */
        private String courseDetail;

        public String getOrderId() {
            return orderId;
        }

        /**
         * An int that defaults to 0 when the key is missing.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        public String getCourseDetail() {
            return courseDetail;
        }
    }
}
