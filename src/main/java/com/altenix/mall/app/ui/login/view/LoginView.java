/*
 * Callback through which LoginPresenter delivers the parsed user after login.
 */
package com.altenix.mall.app.ui.login.view;

import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.framework.base.BaseView;

public interface LoginView extends BaseView{
   void Login(UserModel user);
}
