/*
 * Carries an order id and total price across an Intent or Bundle by writing both to a Parcel and
 * reading them back through CREATOR in the same order.
 */
package com.altenix.mall.app.ui.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A submitted mall order handed to the pay screen: its id and total price.
 */
public class CommitSucessModel implements Parcelable {
    private String orderId;
    private double totalPrice;

    public CommitSucessModel() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them, string first and then double;
     * changing the order on one side only would misread the parcel.
     */
    protected CommitSucessModel(Parcel in) {
        orderId = in.readString();
        totalPrice = in.readDouble();
    }

    public static final Creator<CommitSucessModel> CREATOR = new Creator<CommitSucessModel>() {
        @Override
        public CommitSucessModel createFromParcel(Parcel in) {
            return new CommitSucessModel(in);
        }

        @Override
        public CommitSucessModel[] newArray(int size) {
            return new CommitSucessModel[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeDouble(totalPrice);
    }
}
