/*
 * Builds a loading indicator in a plain Dialog and configures it through chained setters that each
 * return the same instance. create inflates dialog_kprogresshud, keeps the indicator container and
 * the two text views, and puts them in an untitled dialog with a transparent window background, so
 * only the layout's own box is drawn. Callers set labels, dimming and cancel behavior, then call
 * show and later dismiss; both check isShowing first, so repeated calls do nothing.
 */
package com.altenix.mall.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altenix.mall.R;

/**
 * Loading HUD: a dark rounded box with an indicator and up to two text lines, shown in a dialog
 * that dims the screen behind it.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private Dialog mProgressDialog;
    private FrameLayout mIndicatorContainer;
    private TextView mLabelText;
    private TextView mDetailsText;

    private KProgressHUD(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_kprogresshud, null);
        mIndicatorContainer = view.findViewById(R.id.hud_indicator);
        mLabelText = view.findViewById(R.id.hud_label);
        mDetailsText = view.findViewById(R.id.hud_details_label);
        mProgressDialog = new Dialog(context);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(view);
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches never close the HUD, but the back key still cancels it unless
        // setCancellable(false) is called, since a Dialog starts out cancelable.
        mProgressDialog.setCanceledOnTouchOutside(false);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // Clearing first keeps a single indicator in the container however often setStyle runs,
        // including the call the constructor makes.
        mIndicatorContainer.removeAllViews();
        switch (style) {
            case SPIN_INDETERMINATE:
                mIndicatorContainer.addView(new ProgressBar(mIndicatorContainer.getContext()));
                break;
        }
        return this;
    }

    public KProgressHUD setLabel(String label) {
        setText(mLabelText, label);
        return this;
    }

    /**
     * A null details label hides the second line.
     */
    public KProgressHUD setDetailsLabel(String detailsLabel) {
        setText(mDetailsText, detailsLabel);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = mProgressDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        // dimAmount alone has no visible effect; FLAG_DIM_BEHIND turns dimming on, and the value,
        // from 0 for none to 1 for full black, sets how dark the screen behind gets.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mProgressDialog.setCancelable(isCancellable);
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            mProgressDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
        // Only null hides the view; an empty string keeps it visible with no text. setLabel
        // follows the same rule.
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
