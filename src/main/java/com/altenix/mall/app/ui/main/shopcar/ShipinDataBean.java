package com.altenix.mall.app.ui.main.shopcar;

/**
 * Raw reply of goods/checkCertificationAndLevel: data 1 means the ID check is still needed.
 */
public class ShipinDataBean {
    private boolean status;
    private int data;

    public boolean isStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}
