/*
 * Holds the course fields parsed from the text of an order list item. Its time fields are named
 * courseBeginTime and courseEndTime, whereas CourseDetail uses beginTime and endTime, so the two
 * classes read different keys. Unlike CourseDetail, it carries no address or phone numbers.
 */
package com.altenix.mall.app.ui.main.user;

/**
 * The course JSON that an order list item carries as text.
 */
public class coursedealbean {
    private String name;
    private String lecturer;
    private String courseBeginTime;
    private String courseEndTime;
    private double totalPrice;
    private String maimImage;

    public String getName() {
        return name;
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

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getMaimImage() {
        return maimImage;
    }
}
