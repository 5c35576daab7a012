/*
 * Persists app settings and the logged-in user in one private SharedPreferences file, reached
 * through the application Context so callers need no Context of their own. Typed get and set
 * helpers wrap the raw API, and each setter opens an editor and commits synchronously. The user
 * record is kept as one Gson JSON string under SPConstant.USER. The pay flag and default address
 * updates read that record, change one field and write the whole string back, so they do nothing
 * until setUser has stored a user.
 */
package com.altenix.mall.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.altenix.mall.app.application.MyApplication;
import com.altenix.mall.app.ui.login.bean.UserModel;

/**
 * SharedPreferences工具类
 */

public class SharedPreferenceUtils {

    /**
     * Name of the preferences file that every read and write in this class goes through, so
     * changing it leaves data saved under the old name unread.
     */
    private static final String FILENAME = "lg_config";
    /**
     * Reassigned by each setter just before use, so it carries no state from one call to the next.
     */
    private static SharedPreferences.Editor editor;
    static Context context;

    /**
     * 获取应用的Context
     */
    public static Context getContext() {
        return MyApplication.getContext();
    }


    /**
     * 获取SharedPreferences对象
     */
    public static SharedPreferences getSharedPreferences() {
        // Looked up on each call rather than cached; MODE_PRIVATE limits the file to this app.
        return getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

   //是否登录
    public static Boolean isLogin() {
        // Returns a boxed Boolean that is never null here, since false is the fallback when the
        // key is absent.
        return getSharedPreferences().getBoolean(SPConstant.ISLOGIN, false);
    }

    //用户ID
    public static String getUserId(){

        return  getSharedPreferences().getString(SPConstant.USERID, "");
    }

    //保存用户对象信息
    public static void setUser(UserModel data) {
        // A null user is written as the JSON text "null", which getUser reads back as null.
        String user=new Gson().toJson(data);
        setStringData(SPConstant.USER, user);
    }

    //保存用户头像
    public static void setLogo(String logo) {
        setStringData(SPConstant.LOGO, logo);
    }

    //获取用户头像
    public static String getLogo(){
        return getSharedPreferences().getString(SPConstant.LOGO,"");
    }

    //从sp中获取user数据
    public static UserModel getUser() {
        String string = getSharedPreferences().getString(SPConstant.USER, "");
        // Gson returns null for the empty fallback string, so a missing record yields null rather
        // than an empty model.
        UserModel model = new Gson().fromJson(string, UserModel.class);
        return model;
    }

    //是否已经购买过
    public static void setIsPay(boolean isBuy) {
        UserModel user = getUser();
        // Without a stored user there is nothing to update, so the flag is not saved at all.
        if (user == null) return;
        user.setPay(isBuy);
        setUser(user);
    }

    public static boolean isPay() {
        UserModel user = getUser();
        // A missing user counts as not paid.
        return user != null && user.isPay();
    }

    //保存用户默认收货地址ID
    public static void setDefaultAdddress(String addressId){
        UserModel user = getUser();
        if (user == null) return;
        user.setDefaultAdddress(addressId);
        setUser(user);
    }

    /************************************************基本工具类************************************************************************************/

    /**
     * 获取SharedPreferences中保存的boolean类型数据
     *
     * @param key          保存在SP中的键名
     * @param defaultValue 默认值
     * @return 返回保存在SP中的对于键名的值，否则，返回缺省值
     */
    public static Boolean getBooleanData(String key, Boolean defaultValue) {
        // defaultValue is unboxed for getBoolean, so it must not be null.
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    /**
     * 保存boolean类型数据到SP中
     *
     * @param key  保存在SP中的键名
     * @param data 保存到SP中的数据
     */
    public static void setBooleanData(String key, Boolean data) {
        // commit writes to disk on the calling thread and its success result is not checked; every
        // setter below follows the same steps.
        editor = getSharedPreferences().edit();
        editor.putBoolean(key, data);
        editor.commit();
    }

    /**
     * 获取SharedPreferences中保存的String类型数据
     *
     * @param key          保存在SP中的键名
     * @param defaultValue 默认值
     * @return 返回保存在SP中的对于键名的值，否则，返回缺省值
     */
    public static String getStringData(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    /**
     * 保存String类型数据到SP中
     *
     * @param key  保存在SP中的键名
     * @param data 保存到SP中的数据
     */
    public static void setStringData(String key, String data) {
        editor = getSharedPreferences().edit();
        editor.putString(key, data);
        editor.commit();
    }

    /**
     * 获取SharedPreferences中保存的int类型数据
     *
     * @param key          保存在SP中的键名
     * @param defaultValue 默认值
     * @return 返回保存在SP中的对于键名的值，否则，返回缺省值
     */
    public static int getIntData(String key, int defaultValue) {
        return getSharedPreferences().getInt(key, defaultValue);
    }

    /**
     * 保存int类型数据到SP中
     *
     * @param key  保存在SP中的键名
     * @param data 保存到SP中的数据
     */
    public static void setIntData(String key, int data) {
        editor = getSharedPreferences().edit();
        editor.putInt(key, data);
        editor.commit();
    }

    /**
     * 获取SharedPreferences中保存的long类型数据
     *
     * @param key          保存在SP中的键名
     * @param defaultValue 默认值
     * @return 返回保存在SP中的对于键名的值，否则，返回缺省值
     */
    public static long getLongData(String key, long defaultValue) {
        return getSharedPreferences().getLong(key, defaultValue);
    }

    /**
     * 保存long类型数据到SP中
     *
     * @param key  保存在SP中的键名
     * @param data 保存到SP中的数据
     */
    public static void setLongData(String key, long data) {
        editor = getSharedPreferences().edit();
        editor.putLong(key, data);
        editor.commit();
    }

    /**
     * 保存float类型数据到SP中
     *
     * @param key  保存在SP中的键名
     * @param data 保存到SP中的数据
     */
    public static void setFloatData(String key, float data) {
        editor = getSharedPreferences().edit();
        editor.putFloat(key, data);
        editor.commit();
    }

    /**
     * 获取SharedPreferences中保存的float类型数据
     *
     * @param key          保存在SP中的键名
     * @param defaultValue 默认值
     * @return 返回保存在SP中的对于键名的值，否则，返回缺省值
     */
    public static float getFloatData(String key, float defaultValue) {
        return getSharedPreferences().getFloat(key, defaultValue);
    }


}
