/*
 * Builds a bottom action sheet. The setters only store options and return the same instance; show
 * turns them into views inside a new Dialog. show inflates dialog_action_sheet, adds one row per
 * item text, fills the cancel row, and opens the dialog pinned to the bottom at full width. Taps
 * report back through three listener interfaces, and dismiss closes the dialog that the last show
 * opened.
 */
package com.altenix.mall.framework.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenix.mall.R;

/**
 * Bottom sheet of text items with a cancel row, built through a chain of setters and shown in a
 * dialog that uses the given theme. Item indexes start at 0.
 */
public class ActionSheet {

    private Context mContext;
    private Dialog mDialog;
    /**
     * Stays 0 unless setTheme is called, and then the Dialog uses the context's default dialog
     * theme.
     */
    private int mTheme;
    private String mTitle;
    private String[] mItemTexts;
    private boolean mCancelableOnTouchOutside;
    private ItemClikListener mItemClickListener;
    private String mCancelText;
    private CancelClickListener mCancelClickListener;
    private DismissListener mDismissListener;
    private boolean mItemClickAutoDismiss = true;

    private ActionSheet(Context context) {
        this.mContext = context;
    }

    public static ActionSheet init(Context context) {
        return new ActionSheet(context);
    }

    /**
     * A null title shows no title row.
     */
    public ActionSheet setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public ActionSheet setTheme(int theme) {
        this.mTheme = theme;
        return this;
    }

    public ActionSheet setItemTexts(String[] itemTexts) {
        this.mItemTexts = itemTexts;
        return this;
    }

    public ActionSheet setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.mCancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    public ActionSheet setItemClickListener(ItemClikListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        return this;
    }

    public ActionSheet setCancelText(String cancelText, CancelClickListener cancelClickListener) {
        this.mCancelText = cancelText;
        this.mCancelClickListener = cancelClickListener;
        return this;
    }

    public ActionSheet setDismissListener(DismissListener dismissListener) {
        this.mDismissListener = dismissListener;
        return this;
    }

    /**
     * With false, an item tap leaves the sheet open; the caller dismisses it.
     */
    public ActionSheet setItemClickAutoDismiss(boolean itemClickAutoDismiss) {
        this.mItemClickAutoDismiss = itemClickAutoDismiss;
        return this;
    }

    public ActionSheet show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_sheet, null);
        TextView titleText = view.findViewById(R.id.action_sheet_title);
        if (mTitle != null) {
            titleText.setText(mTitle);
            titleText.setVisibility(View.VISIBLE);
        }
        LinearLayout itemLayout = view.findViewById(R.id.action_sheet_items);
        // setItemTexts must have been called before show, because the loop reads the array's
        // length; an empty array shows only the cancel row.
        for (int i = 0; i < mItemTexts.length; i++) {
            // The loop counter is copied to a final local so each row's listener keeps its own
            // index: the third row reports 2.
            final int index = i;
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_action_sheet, itemLayout, false);
            item.setText(mItemTexts[i]);
            item.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    // The listener runs before the auto-dismiss, so it sees the sheet still
                    // showing and may close it itself; dismiss then finds it closed and does
                    // nothing.
                    mItemClickListener.onItemClick(this, index);
                }
                if (mItemClickAutoDismiss) {
                    dismiss();
                }
            });
            itemLayout.addView(item);
        }
        TextView cancelText = view.findViewById(R.id.action_sheet_cancel);
        cancelText.setText(mCancelText);
        cancelText.setOnClickListener(v -> {
            if (mCancelClickListener != null) {
                mCancelClickListener.onCancelClick(this);
            }
            // The cancel row always closes the sheet, whatever was passed to
            // setItemClickAutoDismiss.
            dismiss();
        });

        // Every show builds a fresh dialog and replaces mDialog, so dismiss reaches only the
        // latest one.
        mDialog = new Dialog(mContext, mTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // The transparent background and MATCH_PARENT width let the layout's own shape span the
        // bottom of the screen edge to edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        mDialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        // Fires for every way the sheet closes: an item tap, the cancel row, an outside touch when
        // enabled, and the back key.
        mDialog.setOnDismissListener(dialog -> {
            if (mDismissListener != null) {
                mDismissListener.onDismiss(this);
            }
        });
        mDialog.show();
        return this;
    }

    public void dismiss() {
        // Does nothing before the first show, while mDialog is still null, or once the dialog is
        // already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface ItemClikListener {
        void onItemClick(ActionSheet actionSheet, int index);
    }

    public interface CancelClickListener {
        void onCancelClick(ActionSheet actionSheet);
    }

    public interface DismissListener {
        void onDismiss(ActionSheet actionSheet);
    }
}
