/*
 * Binds ForgetPayPsdActivity's hint TextView and the phone row, which serves both as the tvPhone
 * field and as the debounced click target for onViewClicked. unbind clears both fields and the
 * listener, and throws if called twice.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class ForgetPayPsdActivity_ViewBinding implements Unbinder {
    private ForgetPayPsdActivity target;

    private View phoneZhaohuiView;

    public ForgetPayPsdActivity_ViewBinding(ForgetPayPsdActivity target) {
        // When no root view is given, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPayPsdActivity_ViewBinding(final ForgetPayPsdActivity target, View source) {
        this.target = target;

        View view;
        target.wangjiTishi = Utils.findRequiredViewAsType(source, R.id.wangji_tishi, "field 'wangjiTishi'", TextView.class);
        // One lookup serves both roles: the view is found once, cast to TextView for tvPhone, and
        // also kept as phoneZhaohuiView for the listener.
        view = Utils.findRequiredView(source, R.id.phone_zhaohui, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.phone_zhaohui, "field 'tvPhone'", TextView.class);
        phoneZhaohuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPayPsdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wangjiTishi = null;
        target.tvPhone = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        phoneZhaohuiView.setOnClickListener(null);
        phoneZhaohuiView = null;
    }
}
