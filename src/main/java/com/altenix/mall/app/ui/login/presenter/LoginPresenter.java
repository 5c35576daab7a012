/*
 * Runs a login through LoginLogic. When the response status is true, it turns the data into a
 * UserModel, saves the login state to shared preferences and hands the user to LoginView. A false
 * status and a failed request both end in showErrorWithStatus with a message.
 */
package com.altenix.mall.app.ui.login.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.login.model.LoginLogic;
import com.altenix.mall.app.ui.login.view.LoginView;
import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;
import com.altenix.mall.framework.net.response.HttpResponse;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

public class LoginPresenter extends BasePresenter {
    LoginView loginView;
    LoginLogic loginLogic;
    public LoginPresenter(Context context, LoginView loginView, LoginLogic loginLogic) {
        mContext = context;
        this.loginLogic = loginLogic;
        this.loginView = loginView;
    }

    /**
     * The subscription is handed to addSubscribe from BasePresenter, and its callbacks arrive on
     * the main thread because of LoginLogic's schedulers.
     */
    public void Login(String phoneNum, String password,String deviceId) {
        addSubscribe(loginLogic.Login(mContext, phoneNum, password,deviceId)
                .subscribe(new RxSubscriber<HttpResponse>() {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        if (response.isStatus()) {
                            Gson gson = new Gson();
                            // getData is serialized back to JSON and parsed again, which turns
                            // whatever object it holds into a typed UserModel. Keys that UserModel
                            // lacks are dropped here.
                            String json = gson.toJson(response.getData());
                            UserModel user = gson.fromJson(json, UserModel.class);
                            // Preferences are written before loginView.Login, so code run from
                            // that callback can already read the token, the id and the saved user
                            // JSON.
                            SharedPreferenceUtils.setBooleanData(SPConstant.ISLOGIN, true);
                            SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, response.getToken());
                            SharedPreferenceUtils.setStringData(SPConstant.USERID, user.getId() + "");
                            SharedPreferenceUtils.setStringData(SPConstant.USER, new Gson().toJson(user));
                            loginView.Login(user);
                        } else {
                            loginView.showErrorWithStatus(response.getMessage());
                        }
                    }

                    @Override
                    protected void onError(ResponeThrowable responeThrowable) {
                        loginView.showErrorWithStatus(responeThrowable.message);
                    }
                }));
    }
}
