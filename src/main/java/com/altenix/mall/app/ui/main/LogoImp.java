/*
 * Each method subscribes to the matching Model observable. It passes a success value to the View
 * method of the same name and a failure's message to showErrorWithStatus. Every method relies on
 * mModel, mView and mContext from BasePresenter being set before the call, and registers its
 * subscription through addSubscribe.
 */
package com.altenix.mall.app.ui.main;

import com.altenix.mall.app.ui.main.sort.CategoryModel;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

public class LogoImp extends LogoContarct.Presenter {
  @Override
  public void getLogo() {
    addSubscribe(mModel.getLogo(mContext).subscribe(new RxSubscriber<String>() {
      @Override
      public void onSuccess(String model) {
        mView.getLogo(model);
      }

      @Override
      protected void onError(ResponeThrowable responeThrowable) {
        mView.showErrorWithStatus(responeThrowable.message);
      }
    }));
  }

  @Override
  public void getCarNumber(String nearByLat, String nearByLng) {
    addSubscribe(mModel.getCarNumber(mContext,nearByLat,nearByLng).subscribe(new RxSubscriber<Integer>() {
      @Override
      public void onSuccess(Integer number) {
        // number is unboxed to int for the View, so a null emission would throw a
        // NullPointerException.
        mView.getCarNumber(number);
      }

      @Override
      protected void onError(ResponeThrowable responeThrowable) {
        mView.showErrorWithStatus(responeThrowable.message);
      }
    }));
  }

  @Override
  public void getCatagroy() {
    addSubscribe(mModel.getCatagroy(mContext).subscribe(new RxSubscriber<CategoryModel>() {
      @Override
      public void onSuccess(CategoryModel model) {
          mView.getCatagroy(model);
      }

      @Override
      protected void onError(ResponeThrowable responeThrowable) {
        mView.showErrorWithStatus(responeThrowable.message);
      }
    }));
  }


}
