/*
 * Builds the shared request parameters in a new insertion-ordered map on each call: the H5 token
 * read from shared preferences with an empty-string default under appToken, plus resource set to
 * android.
 */
package com.altenix.mall.app.api;

import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseParamsMapUtil {
    public static Map<String, Object> getParamsMap() {
        Map<String,Object> map = new LinkedHashMap<>();
        String h5token = SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN,"");
        map.put("appToken",h5token);
        map.put("resource","android");
        return map;
    }
}
