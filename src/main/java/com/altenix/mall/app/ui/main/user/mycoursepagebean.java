/*
 * Holds the voucher page reply as code and msg around data.list, with one ListBean per voucher.
 * status holds a code to compare against, while statusDes holds text ready to show. disPlay is
 * false whenever the reply lacks it.
 */
package com.altenix.mall.app.ui.main.user;

import java.util.List;

/**
 * Reply of userCourse/app/findMyCoursePage: the user's vouchers.
 */
public class mycoursepagebean {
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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String categoryName;
            private double price;
            private String description;
            /**
             * 0 when the reply leaves out the count.
             */
            private int num;
            /**
             * WAITING, USED or END.
             */
            private String status;
            private String statusDes;
            private boolean disPlay;

            public int getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public double getPrice() {
                return price;
            }

            public String getDescription() {
                return description;
            }

            public int getNum() {
                return num;
            }

            /**
             * Compare this with equals and put the constant first, as in "USED".equals(status),
             * since a missing key leaves it null and == would compare references.
             */
            public String getStatus() {
                return status;
            }

            public String getStatusDes() {
                return statusDes;
            }

            public boolean getDisPlay() {
                return disPlay;
            }
        }
    }
}
