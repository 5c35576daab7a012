/*
 * Call builder() first: it inflates the layout and creates the Dialog that setTitle, addSheetItem
 * and show all use, so calling any of them before builder() meets null fields. Items are added to
 * a LinearLayout in call order. The window is pinned to the bottom at full width, with a
 * transparent background and a slide animation.
 */
package com.altenix.mall.framework.dialog;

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
 * Bottom sheet with an optional title, a list of coloured items and a cancel row. Tapping an item
 * closes the sheet and calls the item's listener with the item's index, from 0.
 */
public class ActionSheetDialog {

    private Context mContext;
    private Dialog mDialog;
    private TextView mTitleText;
    private LinearLayout mItemLayout;

    public ActionSheetDialog(Context context) {
        this.mContext = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_sheet, null);
        mTitleText = view.findViewById(R.id.action_sheet_title);
        mItemLayout = view.findViewById(R.id.action_sheet_items);
        // The lambda reads mDialog at tap time, after it has been assigned below.
        view.findViewById(R.id.action_sheet_cancel).setOnClickListener(v -> mDialog.dismiss());
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mTitleText.setText(title);
        // The title view becomes visible only when setTitle is called.
        mTitleText.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // The index is the child count before adding, so the first item gets 0, the second 1, and
        // so on.
        int which = mItemLayout.getChildCount();
        // Inflated against the layout without attaching, so its layout params come from the item
        // layout; it is added further down.
        TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_action_sheet, mItemLayout, false);
        item.setText(text);
        item.setTextColor(Color.parseColor(color.color));
        item.setOnClickListener(v -> {
            mDialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        mItemLayout.addView(item);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public enum SheetItemColor {
        /**
         * Hex string that is passed to Color.parseColor when the item is added.
         */
        Red("#FD4A2E");

        private String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
