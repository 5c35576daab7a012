/*
 * Holds the course fields parsed from the text that an order detail carries. It has no code or
 * msg, only course data, and all of its fields are read-only.
 */
package com.altenix.mall.app.ui.main.user;

/**
 * The course JSON that an order detail carries as text.
 */
public class CourseDetail {
    private String courseCategoryName;
    private String lecturer;
    private String beginTime;
    private String endTime;
    /**
     * A double, so an amount is held as a binary fraction and may need rounding for display: 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double totalPrice;
    private String address;
    private String hotelName;
    private String hotelPhone;
    private String servicePhone;
    private String maimImage;

    public String getCourseCategoryName() {
        return courseCategoryName;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getTotalPrice() {
        return totalPrice;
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

    public String getMaimImage() {
        return maimImage;
    }
}
