/*
 * Connects CreatPayPsdActivity to its layout. It fills the three password EditText fields by id
 * and sends debounced clicks on the button view to onViewClicked, which runs toNext. unbind nulls
 * the three fields, removes the click listener and rejects a second call.
 */
package com.altenix.mall.app.ui.pay.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altenix.mall.R;

public class CreatPayPsdActivity_ViewBinding implements Unbinder {
    private CreatPayPsdActivity target;

    private View shezhiZhifuBtView;

    public CreatPayPsdActivity_ViewBinding(CreatPayPsdActivity target) {
        // When only the activity is given, lookups start from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CreatPayPsdActivity_ViewBinding(final CreatPayPsdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType is expected to fail at bind time if an id is missing or has the
        // wrong type, rather than leaving a field null.
        target.shezhiZhifuYuan = Utils.findRequiredViewAsType(source, R.id.shezhi_zhifu_yuan, "field 'shezhiZhifuYuan'", EditText.class);
        target.shezhiZhifuXin = Utils.findRequiredViewAsType(source, R.id.shezhi_zhifu_xin, "field 'shezhiZhifuXin'", EditText.class);
        target.shezhiZhifuXintwo = Utils.findRequiredViewAsType(source, R.id.shezhi_zhifu_xintwo, "field 'shezhiZhifuXintwo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.shezhi_zhifu_bt, "method 'onViewClicked'");
        // The button view is kept in a field so that unbind can detach its listener.
        shezhiZhifuBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreatPayPsdActivity target = this.target;
        // target doubles as the bound flag. It is null after the first unbind, so a repeated call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shezhiZhifuYuan = null;
        target.shezhiZhifuXin = null;
        target.shezhiZhifuXintwo = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        shezhiZhifuBtView.setOnClickListener(null);
        shezhiZhifuBtView = null;
    }
}
