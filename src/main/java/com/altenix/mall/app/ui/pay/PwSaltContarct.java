/*
 * Declares the presenter, model and view roles for fetching a password salt: the model returns the
 * salt as an Observable, and the view receives the resulting string.
 */
package com.altenix.mall.app.ui.pay;

import android.content.Context;

import com.altenix.mall.framework.base.BaseModel;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.base.BaseView;

import rx.Observable;

public interface PwSaltContarct {
  abstract class Presenter extends BasePresenter<View, Model> {
    
    public abstract void getPwSalt();
    
  }
  
  interface Model extends BaseModel {
    
    Observable<String> getPwSalt(Context context);

  }
  
  interface View extends BaseView {
    
    void getPwSalt(String salt);
    
  }
  
}
