/*
 * Wires CashierActivity to its layout: it assigns the price TextView to syPrice and routes
 * debounced clicks on the pay view to onViewClicked. unbind clears these references and the
 * listener, and it may run only once.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class CashierActivity_ViewBinding implements Unbinder {
    private CashierActivity target;

    private View txtPayView;

    public CashierActivity_ViewBinding(CashierActivity target) {
        // When no root view is given, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CashierActivity_ViewBinding(final CashierActivity target, View source) {
        this.target = target;

        View view;
        target.syPrice = Utils.findRequiredViewAsType(source, R.id.sy_price, "field 'syPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onViewClicked'");
        txtPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CashierActivity target = this.target;
        // target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.syPrice = null;

        txtPayView.setOnClickListener(null);
        txtPayView = null;
    }
}
