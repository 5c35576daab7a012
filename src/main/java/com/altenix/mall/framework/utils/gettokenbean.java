/*
 * Maps a JSON reply carrying a status code and a nested data object whose one field is a token
 * string.
 */
package com.altenix.mall.framework.utils;

/**
 * Answer of getCommentToken: {"code":200,"data":{"token":"..."}}.
 */
public class gettokenbean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
