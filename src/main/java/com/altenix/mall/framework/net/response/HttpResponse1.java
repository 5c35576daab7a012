package com.altenix.mall.framework.net.response;

/**
 * The same envelope as HttpResponse, with untyped data: the phone binding answer.
 */
public class HttpResponse1 {

    private boolean status;
    private String message;
    private Object data;
    private String token;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
