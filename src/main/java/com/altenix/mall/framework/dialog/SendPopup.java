/*
 * Centered popup that posts one list entry's id together with a typed phone number to the
 * ZIXUNHUI_GAVING endpoint. onCreate shows the entry's category name and wires two buttons: cancel
 * only closes, and submit reads the phone field and calls send. send posts the stored app token,
 * the id and the phone text with OkGo and parses the answer as a BaomingBean; the popup closes
 * only when the code is 200.
 */
package com.altenix.mall.framework.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.main.user.BaomingBean;
import com.altenix.mall.app.ui.main.user.mycoursepagebean;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import es.dmoral.toasty.Toasty;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Gives one voucher to the user with the phone number typed in (userCourse/app/givingCourse).
 */
public class SendPopup extends CenterPopupView {
    private Activity activity;
    /**
     * Supplies both the category name shown in the popup and the id sent with the request.
     */
    private mycoursepagebean.DataBean.ListBean item;

    public SendPopup(Activity activity, mycoursepagebean.DataBean.ListBean item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_send;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView sendName = findViewById(R.id.send_name);
        EditText sendPhone = findViewById(R.id.send_phone);
        // The empty-string concatenation turns a null name into the text "null".
        sendName.setText("" + item.getCategoryName());
        findViewById(R.id.send_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.send_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the button is tapped and sent exactly as typed,
                // untrimmed; nothing here checks the number.
                send(sendPhone.getText().toString());
            }
        });
    }

    private void send(String mobile) {
        // The token is read from shared preferences under H5TOKEN and is an empty string when none
        // is stored; the request is tagged with this popup.
        OkGo.<String>post(BaseApi.ZIXUNHUI_GAVING)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("id", item.getId())
                .params("mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BaomingBean bean = new Gson().fromJson(s, BaomingBean.class);
                        // Any other code shows the server's message in an error toast and leaves
                        // the popup open, so the number can be corrected and sent again.
                        if (bean.getCode() == 200) {
                            Toasty.success(activity, "" + bean.getMsg()).show();
                            dismiss();
                        } else {
                            Toasty.error(activity, "" + bean.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network failure is only logged: no toast appears and the popup stays
                        // open.
                        Log.e("onError: ", e + "/*/*");
                    }
                });
    }
}
