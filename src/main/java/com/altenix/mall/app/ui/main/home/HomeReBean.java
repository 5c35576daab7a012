/*
 * Holds the goods response that HomeLogic.getGoodsByActivity emits. It carries a title, images,
 * begin, end and current time strings, a row count and the list of ReListBean goods that
 * HomeReAdapter displays. Only getters exist.
 */
package com.altenix.mall.app.ui.main.home;

import java.util.ArrayList;
import java.util.List;

public class HomeReBean {
    /**
     * These fields have no access modifier, so same-package code can read them directly; no method
     * in this class changes them.
     */
    String title;
    String navImgPath;
    String ossUrl;
    String beginTime;
    String endTime;
    String currentTime;
    int rowCount;
    List<ReListBean> reList;

    public String getOssUrl() {
        return ossUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getRowCount() {
        return rowCount;
    }

    public List<ReListBean> getReList() {
        // A missing list yields a new empty ArrayList on every call. That list is not stored, so
        // adding to it leaves the bean unchanged.
        if (reList == null) {
            return new ArrayList<>();
        }
        return reList;
    }

    public String getNavImgPath() {
        return navImgPath;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing HomeReBean. Its prices are
     * Doubles and can be null, unlike the int id, which reads 0.
     */
    public class ReListBean {
        int id;
        Double ag_price;
        Double goods_price;
        Double vip_price;
        String goods_name;
        String imgPath;

        public int getId() {
            return id;
        }

        public Double getAg_price() {
            return ag_price;
        }

        public Double getGoods_price() {
            return goods_price;
        }

        public Double getVip_price() {
            return vip_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
