/*
 * Holds a page reply as code, then data, then list. Only the fields shown for a used voucher are
 * kept, and any other key in the reply is dropped.
 */
package com.altenix.mall.app.ui.main.user;

import java.util.List;

/**
 * Reply of userCourse/app/findMyCoursePage for the used vouchers.
 */
public class MyUsercoursepagebean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Stays null when the reply has no list key, so an empty page needs a null check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String categoryName;
            private double price;
            private String description;
            private String createTime;

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * A double that is 0.0 when the key is missing.
             */
            public double getPrice() {
                return price;
            }

            public String getDescription() {
                return description;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
