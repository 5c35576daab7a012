/*
 * Holds one page of the order list as code and msg around data.list. Each ListBean keeps only the
 * order id, the status and the course text, so the course must be parsed again before it can be
 * displayed.
 */
package com.altenix.mall.app.ui.main.user;

import java.util.List;

/**
 * One page of courseOrder/app/orderList.
 */
public class Myorderbean {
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
        private List<ListBean> list;

        /**
         * null when the reply omits the list, which is separate from an empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderId;
            /**
             * 10 to pay, 20 to verify, 30 done, 40 refunded.
             */
            private int orderStatus;
            /**
             * JSON text of the course, read as coursedealbean.
             */
            private String courseDetail;

            public String getOrderId() {
                return orderId;
            }

            /**
             * A status outside the four listed values, including 0 for a missing key, matches none
             * of them.
             */
            public int getOrderStatus() {
                return orderStatus;
            }

            public String getCourseDetail() {
                return courseDetail;
            }
        }
    }
}
