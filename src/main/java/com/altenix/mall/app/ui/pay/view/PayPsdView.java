/*
 * Inflates the password layout and wires its edit text and three buttons to one OnPayListener.
 * getInstance builds a fresh view on each call, and getView hands it to the dialog that shows it.
 */
package com.altenix.mall.app.ui.pay.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.altenix.mall.R;

/**
 * The pay password entry shown in the cashier's DialogWidget: the sixth digit typed hands the
 * password to onSurePay.
 */
public class PayPsdView {
    private View view;

    private PayPsdView(Context context, OnPayListener listener) {
        // Inflated with no parent, so the dialog that receives getView() supplies its layout
        // params.
        view = LayoutInflater.from(context).inflate(R.layout.layout_pay_psd, null);
        EditText password = view.findViewById(R.id.pay_psd_ed);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks for exactly six characters on every edit. Input of any other length
                // reaches no listener, and any later edit that leaves six characters calls
                // onSurePay again.
                if (s.length() == 6) {
                    listener.onSurePay(s.toString());
                }
            }
        });
        view.findViewById(R.id.pay_psd_back).setOnClickListener(v -> listener.Back());
        view.findViewById(R.id.pay_psd_forget).setOnClickListener(v -> listener.WangJiMiMa());
        view.findViewById(R.id.pay_psd_cancel).setOnClickListener(v -> listener.onCancelPay());
    }

    /**
     * Each call inflates a new view, so a caller keeps the returned instance if it needs to reuse
     * it.
     */
    public static PayPsdView getInstance(Context context, OnPayListener listener) {
        return new PayPsdView(context, listener);
    }

    public View getView() {
        return view;
    }

    public interface OnPayListener {
        void onSurePay(String password);

        void Back();

        void WangJiMiMa();

        void onCancelPay();
    }
}
