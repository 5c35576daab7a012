/*
 * Holds one goods entry of an activity listing, with its names, image path parts, prices, stock,
 * sales and session timing, and exposes them only through getters.
 */
package com.altenix.mall.app.ui.main.home;

public class ActivityGoodBean{

    /**
     * The fields are package-private and have no setters, and HomeAcAdapter reads ossUrl,
     * gnamePath, goodsName, minacprice, minskuprice and sales directly rather than through the
     * getters.
     */
    int id;
    String goodsName;
    String gnamePath;
    /**
     * The boxed Double and Long fields can hold null, while the int fields id and sales default to
     * 0.
     */
    Double minskuprice;
    Double minacprice;
    String bstocks;
    String ossUrl;
    Long   sessionBeginTime;
    Long   sessionEndTime;
    String endTime;
    Long   currentTime;
    Double vipPrice;
    int    sales;

    public String getOssUrl() {
        return ossUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public Double getMinacprice() {
        return minacprice;
    }

    public Double getMinskuprice() {
        return minskuprice;
    }

    public Double getVipPrice() {
        return vipPrice;
    }

    public int getSales() {
        return sales;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public Long getSessionBeginTime() {
        return sessionBeginTime;
    }

    public Long getSessionEndTime() {
        return sessionEndTime;
    }

    public String getBstocks() {
        return bstocks;
    }

    public String getGnamePath() {
        return gnamePath;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
