package com.altenix.mall.app.ui.main.shopcar;

import java.io.Serializable;

/**
 * Coupon entry of a store in OrderCommitModel; none of its fields are read.
 */
public class UserYouHuiBean implements Serializable {
}
