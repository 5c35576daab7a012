package com.altenix.mall.app.ui.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.altenix.mall.R;

/**
 * A titled dialog around a view given by addView. The confirm button calls doConfirm and leaves
 * the dialog open (the caller may refuse the input); the cancel button closes it, then calls
 * doCancel.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String title, String confirmButtonText, String cancelButtonText, ClickListenerInterface clickListenerInterface) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.custom_dialog_title)).setText(title);
        TextView confirm = findViewById(R.id.custom_dialog_confirm);
        confirm.setText(confirmButtonText);
        confirm.setOnClickListener(v -> clickListenerInterface.doConfirm());
        TextView cancel = findViewById(R.id.custom_dialog_cancel);
        cancel.setText(cancelButtonText);
        cancel.setOnClickListener(v -> {
            dismiss();
            clickListenerInterface.doCancel();
        });
    }

    public void addView(View view) {
        ((ViewGroup) findViewById(R.id.custom_dialog_content)).addView(view);
    }

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
