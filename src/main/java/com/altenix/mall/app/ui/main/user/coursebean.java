/*
 * Holds one page of the course list. The list sits two levels down, under data, and either level
 * can be null when the reply leaves it out, so handling an empty page needs both checks.
 */
package com.altenix.mall.app.ui.main.user;

import java.util.List;

/**
 * One page of course/app/findAndToUserCoursePage: {code, msg, data:{list:[...]}}.
 */
public class coursebean {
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
            private String courseCategoryName;
            private String lecturer;
            /**
             * The begin and end times stay as text, just as the reply sends them.
             */
            private String courseBeginTime;
            private String courseEndTime;
            /**
             * A missing price reads as 0.0, which cannot be told apart from a real price of 0.
             */
            private double coursePrice;
            /**
             * Stays 0 when the key is missing.
             */
            private int applyNum;
            private String maimImage;

            public int getId() {
                return id;
            }

            public String getCourseCategoryName() {
                return courseCategoryName;
            }

            public String getLecturer() {
                return lecturer;
            }

            public String getCourseBeginTime() {
                return courseBeginTime;
            }

            public String getCourseEndTime() {
                return courseEndTime;
            }

            public double getCoursePrice() {
                return coursePrice;
            }

            public int getApplyNum() {
                return applyNum;
            }

            public String getMaimImage() {
                return maimImage;
            }
        }
    }
}
