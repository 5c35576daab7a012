/*
 * Holds app configuration: a logo value and a list of pay types, each with an id, a name and an
 * open flag.
 */
package com.altenix.mall.app.ui.web;

import com.altenix.mall.app.api.BaseApi;

import java.util.List;

public class Config {

    private String appLogo;
    private List<PayTypeEntity> payType;


    public void setPayType(List<PayTypeEntity> payType) {
        this.payType = payType;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public List<PayTypeEntity> getPayType() {
        return payType;
    }

    /**
     * The stored appLogo is not read; the URL is always baseHost followed by a fixed image path.
     */
    public String getAppLogo() {
        return BaseApi.baseHost+"phoneh5_zh/image/nn@3x.png";
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing Config instance.
     */
    public class PayTypeEntity {

        private String id;
        private String name;
        private boolean open;


        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public boolean isOpen() {
            return open;
        }
    }
}
