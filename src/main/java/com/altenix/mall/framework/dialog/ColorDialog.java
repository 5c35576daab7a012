/*
 * A Dialog whose constructor inflates the panel, wires both buttons and sizes the window, so
 * callers only set texts, colours and listeners before show(). The listener setters also set the
 * button text and return this for chaining; the other setters work on the views directly. When
 * enabled, onStart plays a short scale-and-fade on the panel each time the dialog starts.
 */
package com.altenix.mall.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.altenix.mall.R;

/**
 * Confirm dialog: a coloured panel with a title, a text and two buttons. Either button closes the
 * dialog before its listener, if any, is called.
 */
public class ColorDialog extends Dialog {

    private View mContentView;
    private TextView mTitleText;
    private TextView mContentText;
    private TextView mPositiveButton;
    private TextView mNegativeButton;
    /**
     * False by default, so the dialog appears without the onStart animation unless
     * setAnimationEnable(true) is called before it is shown.
     */
    private boolean mAnimationEnable;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public ColorDialog(Context context) {
        super(context);
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_color, null);
        mTitleText = mContentView.findViewById(R.id.color_dialog_title);
        mContentText = mContentView.findViewById(R.id.color_dialog_content);
        mPositiveButton = mContentView.findViewById(R.id.color_dialog_positive);
        mNegativeButton = mContentView.findViewById(R.id.color_dialog_negative);
        // Dismisses first and then reads the listener at tap time, so a listener set after
        // construction is used and a missing one is skipped.
        mPositiveButton.setOnClickListener(v -> {
            dismiss();
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this);
            }
        });
        mNegativeButton.setOnClickListener(v -> {
            dismiss();
            if (mNegativeListener != null) {
                mNegativeListener.onClick(this);
            }
        });
        // Requested before setContentView, which the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView);
        Window window = getWindow();
        // A transparent window lets the rounded corners of the panel background from setColor
        // show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window width is 80% of the screen: a 1080 px wide screen gives 864 px. The height
        // wraps the content.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Colour of the panel, as "#rrggbb".
     */
    public void setColor(String color) {
        GradientDrawable background = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as a
        // colour without "#".
        background.setColor(Color.parseColor(color));
        // Converts 8 dp corners to pixels: at density 3 this is 24 px.
        background.setCornerRadius(8 * getContext().getResources().getDisplayMetrics().density);
        mContentView.setBackground(background);
    }

    public void setTitleTextColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setContentTextColor(int color) {
        mContentText.setTextColor(color);
    }

    public void setPositiveTextColor(int color) {
        mPositiveButton.setTextColor(color);
    }

    public void setAnimationEnable(boolean animationEnable) {
        this.mAnimationEnable = animationEnable;
    }

    /**
     * Overrides Dialog.setTitle to write into the panel's own title view, since the window has no
     * title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setContentText(String content) {
        mContentText.setText(content);
    }

    public ColorDialog setPositiveListener(String text, OnPositiveListener listener) {
        mPositiveButton.setText(text);
        mPositiveListener = listener;
        return this;
    }

    public ColorDialog setNegativeListener(String text, OnNegativeListener listener) {
        mNegativeButton.setText(text);
        mNegativeListener = listener;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each show, so the animation replays whenever the dialog is shown again.
        if (mAnimationEnable) {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.setDuration(200);
            mContentView.startAnimation(set);
        }
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}
