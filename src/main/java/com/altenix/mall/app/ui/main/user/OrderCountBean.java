/*
 * Holds a set of order counts, one int per status, plus a boolean flag, with a getter and setter
 * for each; no method combines or checks the values.
 */
package com.altenix.mall.app.ui.main.user;

public class OrderCountBean {

    /**
     * Counts that are never set stay 0. orderTotalNum is its own field and is not computed from
     * the other counts, so nothing here keeps it consistent with them.
     */
    private int orderTotalNum;
    private int paymentOrderNum;
    private int orderSubmitNum;        //待接单
    private int orderShippingNum;       //待发货
    private int orderReceiveNum;   //待收货
    private int orderCancelNum;       //已取消
    private int orderRefundNum;    //已退款

    public int getOrderSubmitNum() {
        return orderSubmitNum;
    }

    public void setOrderSubmitNum(int orderSubmitNum) {
        this.orderSubmitNum = orderSubmitNum;
    }

    public int getOrderShippingNum() {
        return orderShippingNum;
    }

    public void setOrderShippingNum(int orderShippingNum) {
        this.orderShippingNum = orderShippingNum;
    }

    /**
     * Declared between accessors but an ordinary field like the rest; it defaults to false and is
     * touched only through its own getter and setter.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(int orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public int getOrderRefundNum() {
        return orderRefundNum;
    }

    public void setOrderRefundNum(int orderRefundNum) {
        this.orderRefundNum = orderRefundNum;
    }

    public int getOrderReceiveNum() {
        return orderReceiveNum;
    }

    public void setOrderReceiveNum(int orderReceiveNum) {
        this.orderReceiveNum = orderReceiveNum;
    }

    public int getPaymentOrderNum() {
        return paymentOrderNum;
    }

    public void setPaymentOrderNum(int paymentOrderNum) {
        this.paymentOrderNum = paymentOrderNum;
    }

    public int getOrderCancelNum() {
        return orderCancelNum;
    }

    public void setOrderCancelNum(int orderCancelNum) {
        this.orderCancelNum = orderCancelNum;
    }


}
