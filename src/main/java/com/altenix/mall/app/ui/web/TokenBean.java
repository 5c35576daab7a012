package com.altenix.mall.app.ui.web;

/**
 * The answer of get_apptoken, not wrapped in HttpResponse: data is the appToken of the H5 pages.
 */
public class TokenBean {

    private boolean status;
    private String data;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
