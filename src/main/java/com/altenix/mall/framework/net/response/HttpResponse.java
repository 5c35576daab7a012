/*
 * Holds the envelope the mall backend wraps around every payload, and offers getters only.
 * DefaultTransformer decides the flow from status: true passes data on, and false turns message
 * into the error.
 */
package com.altenix.mall.framework.net.response;

/**
 * Envelope of every answer of the mall backend:
 * {"status":true,"message":"...","data":...,"token":"...","statusStr":"...","wxdata":"..."}.
 * token, statusStr and wxdata come with some answers only.
 */
public class HttpResponse<T> {

    /**
     * A field absent from the JSON keeps its Java default, so a missing status reads as false and
     * counts as a failure.
     */
    private boolean status;
    private String message;
    private T data;
    private String token;
    private String statusStr;
    private String wxdata;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getWxdata() {
        return wxdata;
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", token='" + token + '\'' +
                ", statusStr='" + statusStr + '\'' +
                ", wxdata='" + wxdata + '\'' +
                '}';
    }
}
