/*
 * Plain data holder for one banner advert: an int id, an int ad type with a string type value, the
 * target ad URL, the image URL and an add-time string. Each field has a matching getter and setter
 * with no checks, so unset fields stay at Java's 0 or null.
 */
package com.altenix.mall.app.ui.main.score;

public class BannerModel {

    private int id;
    private int ad_type;
    private String ad_type_value;
    private String ad_url;
    private String img_url;
    private String addTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_type_value() {
        return ad_type_value;
    }

    public void setAd_type_value(String ad_type_value) {
        this.ad_type_value = ad_type_value;
    }
}
