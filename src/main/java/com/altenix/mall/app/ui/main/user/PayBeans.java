package com.altenix.mall.app.ui.main.user;

import com.altenix.mall.app.ui.pay.bean.OrderPayModel;

/**
 * The WeChat prepay fields that the pay reply carries as JSON text in msg: the same fields as the
 * mall's pay answer.
 */
public class PayBeans extends OrderPayModel {
}
