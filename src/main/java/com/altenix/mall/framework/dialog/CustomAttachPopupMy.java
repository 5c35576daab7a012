/*
 * Shows a small menu attached to an anchor view, with two rows taken from the popup_attach_my
 * layout. onCreate wires each row: a tap closes the popup first and then starts a screen from the
 * popup's own context, MyOrdeActivity for my_order and MyMettingActivity for my_metting. Neither
 * Intent carries extras, so the opened screens get nothing from this menu.
 */
package com.altenix.mall.framework.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.altenix.mall.R;
import com.altenix.mall.app.ui.main.user.MyMettingActivity;
import com.altenix.mall.app.ui.main.user.MyOrdeActivity;

/**
 * Menu of the course list's title bar: my course orders and my vouchers.
 */
public class CustomAttachPopupMy extends AttachPopupView {

    public CustomAttachPopupMy(Context context, XPopup.Builder builder) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_attach_my;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.my_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), MyOrdeActivity.class));
            }
        });
        findViewById(R.id.my_metting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), MyMettingActivity.class));
            }
        });
    }
}
