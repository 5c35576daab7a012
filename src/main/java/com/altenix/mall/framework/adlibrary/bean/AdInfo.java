package com.altenix.mall.framework.adlibrary.bean;

/**
 * One advert of the home page's popup: its picture and where a tap on it leads.
 */
public class AdInfo {

    private String activityImg;
    private String ad_url;
    private String ad_type_value;
    private int ad_type;

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public void setAd_type_value(String ad_type_value) {
        this.ad_type_value = ad_type_value;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }
}
