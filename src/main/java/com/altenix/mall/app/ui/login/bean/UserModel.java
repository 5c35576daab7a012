/*
 * Holds the signed-in user's profile as a plain Serializable bean with getters and setters and no
 * logic. LoginPresenter fills it through Gson from the login response data and saves it back as
 * JSON under SPConstant.USER. Because no field carries a rename, each field name is also the JSON
 * key on both trips. Fields the JSON leaves out keep their Java defaults: 0, 0.0, false or null.
 * Renaming a field changes the key Gson reads and writes, so profiles already saved under the old
 * name would lose that value.
 */
package com.altenix.mall.app.ui.login.bean;

import java.io.Serializable;

public class UserModel implements Serializable {

    /**
     * Fields typed Object take whatever JSON shape arrives. Gson gives a String, a Double for any
     * number, a map for an object or a list for an array, so callers must check the runtime type
     * before casting.
     */
    private Object address;
    private Object areaId;
    private String areaName;
    /**
     * Amounts are doubles. A JSON number such as 12.5 lands here unchanged, and a missing or null
     * key leaves 0.0, because Gson does not write null into a primitive field.
     */
    private double availableProfit;
    private double availablebalance;
    private String birthday;
    private Object email;
    private Object gold;
    /**
     * LoginPresenter writes this to SPConstant.USERID as a decimal string, so 42 becomes "42"; a
     * missing id gives "0".
     */
    private int id;
    private int integral;
    private double integralTotal;
    private String mobile;
    private Object photoId;
    private Object qqOpenid;
    private int sex;
    private Object sinaOpenid;
    private Object status;
    private int storeId;
    private Object storeQuickMenu;
    private String truename;
    private int userCredit;
    private Object userrole;
    private String username;
    private Object parentId;
    private int years;
    /**
     * goodsCount is a String while storeCount is an int, so the declared type decides what callers
     * get. Gson still reads a plain JSON number into the String as its digits, so 7 becomes "7".
     */
    private String goodsCount;
    private int storeCount;
    private String url;
    /**
     * The triple d is part of the JSON key Gson matches, so the server field must be spelled the
     * same way for this to be filled.
     */
    private String defaultAdddress;
    private double rebateTotal;
    private int userType;
    private Object authCode;
    private String referralCode;

    private Object integralStoreSwitch;
    private boolean pay;
    private int userLevelId;


    /**
     * footprintCountNum, favoriteCountNum and couponCountNum are ints that stay 0 when the login
     * data omits them.
     */
    private int footprintCountNum;
    //关注的商品和店铺的数量
    private int favoriteCountNum;

    /**
     * levelName's accessors sit above its declaration; Java and Gson only need the field to exist,
     * wherever it is declared.
     */
    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    private String levelName;

    public int getFootprintCountNum() {
        return footprintCountNum;
    }

    public void setFootprintCountNum(int footprintCountNum) {
        this.footprintCountNum = footprintCountNum;
    }

    public int getFavoriteCountNum() {
        return favoriteCountNum;
    }

    public void setFavoriteCountNum(int favoriteCountNum) {
        this.favoriteCountNum = favoriteCountNum;
    }

    public int getCouponCountNum() {
        return couponCountNum;
    }

    public void setCouponCountNum(int couponCountNum) {
        this.couponCountNum = couponCountNum;
    }

    //优惠券的数量
    private int couponCountNum;


    /**
     * The JSON keys Gson uses for these are the field names exactly, underscore and spelling
     * included.
     */
    private String eduPrice;
    private String modle_course_amount;


    /**
     * The accessor pair is named Edu_Price but wraps eduPrice. Gson reads fields, not accessors,
     * so the JSON it reads or writes uses the key eduPrice, not edu_Price.
     */
    public String getEdu_Price() {
        return eduPrice;
    }

    public void setEdu_Price(String edu_Price) {
        this.eduPrice = edu_Price;
    }

    public String getModle_course_amount() {
        return modle_course_amount;
    }

    public void setModle_course_amount(String modle_course_amount) {
        this.modle_course_amount = modle_course_amount;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public double getAvailableProfit() {
        return availableProfit;
    }

    public void setAvailableProfit(double availableProfit) {
        this.availableProfit = availableProfit;
    }

    public double getAvailablebalance() {
        return availablebalance;
    }

    public void setAvailablebalance(double availablebalance) {
        this.availablebalance = availablebalance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getGold() {
        return gold;
    }

    public void setGold(Object gold) {
        this.gold = gold;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(double integralTotal) {
        this.integralTotal = integralTotal;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Object getUserrole() {
        return userrole;
    }

    public void setUserrole(Object userrole) {
        this.userrole = userrole;
    }

    public int getUserCredit() {
        return userCredit;
    }

    public void setUserCredit(int userCredit) {
        this.userCredit = userCredit;
    }

    public Object getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Object photoId) {
        this.photoId = photoId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public Object getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(Object qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public Object getSinaOpenid() {
        return sinaOpenid;
    }

    public void setSinaOpenid(Object sinaOpenid) {
        this.sinaOpenid = sinaOpenid;
    }

    public Object getStoreQuickMenu() {
        return storeQuickMenu;
    }

    public void setStoreQuickMenu(Object storeQuickMenu) {
        this.storeQuickMenu = storeQuickMenu;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public Object getAreaId() {
        return areaId;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    /**
     * Returns null when the key is absent, unlike the int counters, which return 0.
     */
    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDefaultAdddress() {
        return defaultAdddress;
    }

    public void setDefaultAdddress(String defaultAdddress) {
        this.defaultAdddress = defaultAdddress;
    }

    public double getRebateTotal() {
        return rebateTotal;
    }

    public void setRebateTotal(double rebateTotal) {
        this.rebateTotal = rebateTotal;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public Object getAuthCode() {
        return authCode;
    }

    public void setAuthCode(Object authCode) {
        this.authCode = authCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public Object getIntegralStoreSwitch() {
        return integralStoreSwitch;
    }

    public void setIntegralStoreSwitch(Object integralStoreSwitch) {
        this.integralStoreSwitch = integralStoreSwitch;
    }

    /**
     * The boolean getter uses the is prefix, so there is no getPay; it returns false when the
     * login data omitted pay.
     */
    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
