/*
 * Describes an advert position and the adverts placed in it. The outer class carries the
 * position's encoding, status, type and display mode, and the nested AdvsBean carries each
 * advert's title, type, image and link fields. HomeContract.Model delivers a list of AdvertModel,
 * and HomeAdAdapter renders AdvsBean items by their img_url.
 */
package com.altenix.mall.app.ui.main.home;

import java.util.List;

public class AdvertModel {

    private String ap_encoding;
    private int id;
    private int ap_status;
    private String ap_type;

    /**
     * Holds the display mode as a plain int, next to the String ap_type; the code here attaches no
     * meaning to either value.
     */
    private int ap_show_type;


    public int getAp_show_type() {
        return ap_show_type;
    }

    public void setAp_show_type(int ap_show_type) {
        this.ap_show_type = ap_show_type;
    }


    public String getAp_type() {
        return ap_type;
    }

    public void setAp_type(String ap_type) {
        this.ap_type = ap_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAp_status() {
        return ap_status;
    }

    public void setAp_status(int ap_status) {
        this.ap_status = ap_status;
    }

    public String getAp_encoding() {
        return ap_encoding;
    }

    public void setAp_encoding(String ap_encoding) {
        this.ap_encoding = ap_encoding;
    }

    /**
     * Stays null until setAdvs is called, and getAdvs returns the stored list reference itself.
     */
    private List<AdvsBean> advs;

    public List<AdvsBean> getAdvs() {
        return advs;
    }

    public void setAdvs(List<AdvsBean> advs) {
        this.advs = advs;
    }

    /**
     * Declared static, so an AdvsBean can be created and bound by HomeAdAdapter without any outer
     * AdvertModel instance.
     */
    public static class AdvsBean {

        /**
         * The advert type is kept twice, as the int ad_type and the String ad_type_value, and the
         * two are read and written independently.
         */
        private int ad_type;

        private String ad_title;
        private String ad_type_value;

        /**
         * imgPath is a separate field from img_url, and HomeAdAdapter loads only img_url into its
         * image view.
         */
        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        private String img_url;
        private String ad_url;
        private String imgPath;

        public String getAd_type_value() {
            return ad_type_value;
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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }
    }
}
