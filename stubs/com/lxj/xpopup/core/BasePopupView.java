// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by any registry here): the popup
// is this FrameLayout, holding the layout getImplLayoutId() names, shown in a full-screen
// translucent Dialog. A tap outside the popup or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupType;

/**
 * The popup inflates its layout once, then each show wraps it in a new translucent Dialog whose
 * container either dims the screen or, for an anchored popup, places it beside the anchor. Unlike
 * XPopup, nothing is animated here: the popup appears and disappears at once, and onShow runs
 * straight after dialog.show() rather than after a show animation ends.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private int maxWidth;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** The layout inflated into this popup on first show; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on first show, after the layout is inflated. */
    protected void onCreate() {
    }

    /** Where the popup sits on the screen when it is not attached to a view. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        final boolean attached = this instanceof AttachPopupView && popupInfo.atView != null
                && popupInfo.popupType == null;
        int gravity = popupInfo.popupType == PopupType.Center ? Gravity.CENTER : getPopupGravity();
        boolean fullWidth = !attached && gravity == Gravity.BOTTOM;
        maxWidth = fullWidth ? 0 : (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);

        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                if (attached) {
                    placeBesideAnchor(this);
                }
            }
        };
        container.setBackgroundColor(attached ? Color.TRANSPARENT : Color.parseColor("#66000000"));
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, new FrameLayout.LayoutParams(
                fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, attached ? Gravity.TOP | Gravity.START : gravity));

        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(container);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onDismiss();
                }
            }
        });
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(this);
            if (editText != null) {
                editText.requestFocus();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        dialog.show();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, popupInfo.maxHeight));
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(measureSpec), max);
        return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** Below the anchor, or above it when it does not fit below; aligned to the anchor's nearer edge. */
    private void placeBesideAnchor(View container) {
        View anchor = popupInfo.atView;
        int[] anchorLocation = new int[2];
        int[] containerLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        container.getLocationOnScreen(containerLocation);
        int anchorLeft = anchorLocation[0] - containerLocation[0];
        int anchorTop = anchorLocation[1] - containerLocation[1];
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int left = anchorLeft + width <= container.getWidth() ? anchorLeft : anchorLeft + anchor.getWidth() - width;
        left = Math.max(0, left);
        int top = anchorTop + anchor.getHeight();
        if (top + height > container.getHeight() && anchorTop - height >= 0) {
            top = anchorTop - height;
        }
        layout(left, top, left + width, top + height);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
