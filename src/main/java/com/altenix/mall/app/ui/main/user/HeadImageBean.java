/*
 * Holds a single image URL string with a plain getter and setter.
 */
package com.altenix.mall.app.ui.main.user;

public class HeadImageBean {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
