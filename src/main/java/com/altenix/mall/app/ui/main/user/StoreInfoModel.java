package com.altenix.mall.app.ui.main.user;

/**
 * The data of seller/my_store_info when the user has a store (status true).
 */
public class StoreInfoModel {

    private String storeStatus;

    public String getStoreStatus() {
        return storeStatus;
    }
}
