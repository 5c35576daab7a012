// Stand-in for OkGo's HttpParams (com.lzy.okgo, not served by any registry here): the form fields
// of a request, in the order they were put.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
