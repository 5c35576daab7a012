/*
 * Holds the course detail reply as a code and msg wrapped around one DataBean. Both classes are
 * Serializable so that the whole reply can travel as an Intent extra. The nested DataBean has to
 * stay Serializable as well; otherwise putting the outer object into the Intent fails with
 * NotSerializableException. Any new field type added to either class must be Serializable for the
 * same reason.
 */
package com.altenix.mall.app.ui.main.user;

import java.io.Serializable;

/**
 * Reply of course/app/detail: {code, msg, data}. Passed whole to LookOrderActivity as an extra.
 */
public class CourseDetailBean implements Serializable {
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

    /**
     * Every field type here is a primitive or a String, which keeps the whole bean serializable.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private int courseCategoryId;
        private String courseCategoryName;
        private String lecturer;
        /**
         * The begin and end times are kept as text, just as the reply sends them.
         */
        private String courseBeginTime;
        private String courseEndTime;
        private double coursePrice;
        private double placePrice;
        /**
         * Taken from the reply as it is; it is not computed here from coursePrice and placePrice,
         * and nothing checks that it equals their sum.
         */
        private double totalPrice;
        private String maimImage;
        /**
         * HTML text.
         */
        private String description;
        private String address;
        private String hotelName;
        private String hotelPhone;
        private String servicePhone;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCourseCategoryId() {
            return courseCategoryId;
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

        public double getPlacePrice() {
            return placePrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getMaimImage() {
            return maimImage;
        }

        public String getDescription() {
            return description;
        }

        public String getAddress() {
            return address;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getHotelPhone() {
            return hotelPhone;
        }

        public String getServicePhone() {
            return servicePhone;
        }
    }
}
