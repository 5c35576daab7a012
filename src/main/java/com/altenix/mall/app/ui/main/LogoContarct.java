/*
 * Groups the View, Model and Presenter contracts for three requests: getLogo, getCatagroy and
 * getCarNumber. The Model returns an Observable for each, the Presenter subscribes to it, and the
 * View receives each result through its method of the same name.
 */
package com.altenix.mall.app.ui.main;

import android.content.Context;

import com.altenix.mall.app.ui.main.sort.CategoryModel;
import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface LogoContarct {

  interface View extends BaseView{

    void getLogo(String model);

    void getCatagroy(CategoryModel model);

    void getCarNumber(int number);
  }

  interface Model extends BaseModel{
    Observable<String> getLogo(Context context);

    Observable<CategoryModel> getCatagroy(Context context);

    Observable<Integer> getCarNumber(Context context, String nearByLat, String nearByLng);
  }


  /**
   * Binding BasePresenter to View and Model gives subclasses typed mView and mModel.
   */
  abstract class Presenter extends BasePresenter<View,Model>{
      public abstract void getLogo();

      public abstract void getCarNumber(String nearByLat, String nearByLng);

    public abstract void getCatagroy();
  }
}
