// Stand-in for XPopup (com.lxj.xpopup, not served by any registry here): XPopup.Builder collects
// the settings and builds the confirm, input-confirm, centre-list and bottom-list popups, or hands
// them to a custom popup. Every popup is a BasePopupView, shown by show().
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attach popup is shown beside. */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder popupType(PopupType popupType) {
            popupInfo.popupType = popupType;
            return this;
        }

        /** The popup's greatest height, in pixels. */
        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /** Focuses the popup's text field and opens the soft keyboard when shown. */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * Title, message and two buttons. Either button dismisses the popup, then calls its
         * listener (either may be null); isHideCancel leaves only the confirm button.
         */
        public BasePopupView asConfirm(String title, String content, String cancelBtnText, String confirmBtnText,
                                       final OnConfirmListener confirmListener, final OnCancelListener cancelListener,
                                       boolean isHideCancel) {
            final CodePopupView popup = new CodePopupView(context, Gravity.CENTER);
            LinearLayout body = popup.body;
            addTitle(body, title);
            addMessage(body, content);
            LinearLayout buttons = addButtonRow(body);
            if (!isHideCancel) {
                addButton(buttons, TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText, "#666666",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();
                                if (cancelListener != null) {
                                    cancelListener.onCancel();
                                }
                            }
                        });
            }
            addButton(buttons, TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText, "#E6393B",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            if (confirmListener != null) {
                                confirmListener.onConfirm();
                            }
                        }
                    });
            return asCustom(popup);
        }

        /** Title, optional message and a text field with the hint; confirm hands on the text typed. */
        public BasePopupView asInputConfirm(String title, String content, String hint,
                                            final OnInputConfirmListener listener) {
            final CodePopupView popup = new CodePopupView(context, Gravity.CENTER);
            LinearLayout body = popup.body;
            addTitle(body, title);
            addMessage(body, content);
            final EditText input = new EditText(context);
            input.setHint(hint);
            input.setSingleLine(true);
            body.addView(input, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = addButtonRow(body);
            addButton(buttons, "取消", "#666666", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
            addButton(buttons, "确定", "#E6393B", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (listener != null) {
                        listener.onConfirm(input.getText().toString());
                    }
                }
            });
            return asCustom(popup);
        }

        /**
         * A list in the middle of the screen; checkedPosition marks one row (-1 for none). iconIds
         * is not shown. Choosing a row dismisses the popup and calls the listener.
         */
        public BasePopupView asCenterList(String title, String[] data, int[] iconIds, int checkedPosition,
                                          OnSelectListener listener) {
            return asCustom(listPopup(Gravity.CENTER, title, data, checkedPosition, listener));
        }

        /** A list at the bottom of the screen; choosing a row dismisses it and calls the listener. */
        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asCustom(listPopup(Gravity.BOTTOM, title, data, -1, listener));
        }

        private CodePopupView listPopup(int gravity, String title, final String[] data, int checkedPosition,
                                        final OnSelectListener listener) {
            final CodePopupView popup = new CodePopupView(context, gravity);
            addTitle(popup.body, title);
            ScrollView scroll = new ScrollView(context);
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(rows);
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = new TextView(context);
                // The library marks the checked row with a separate check-mark view; this stub
                // appends a tick to the row's text and recolours it.
                row.setText(i == checkedPosition ? data[i] + "  ✓" : data[i]);
                row.setTextColor(Color.parseColor(i == checkedPosition ? "#E6393B" : "#333333"));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setGravity(Gravity.CENTER);
                row.setPadding(0, dp(12), 0, dp(12));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        if (listener != null) {
                            listener.onSelect(position, data[position]);
                        }
                    }
                });
                rows.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            popup.body.addView(scroll, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            return popup;
        }

        private void addTitle(LinearLayout body, String title) {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            TextView view = new TextView(context);
            view.setText(title);
            view.setTextColor(Color.parseColor("#333333"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 0, 0, dp(12));
            body.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private void addMessage(LinearLayout body, String content) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            TextView view = new TextView(context);
            view.setText(content);
            view.setTextColor(Color.parseColor("#666666"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 0, 0, dp(12));
            body.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private LinearLayout addButtonRow(LinearLayout body) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, dp(8), 0, 0);
            body.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        private void addButton(LinearLayout row, String text, String color, View.OnClickListener listener) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(Color.parseColor(color));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, dp(10), 0, dp(10));
            button.setOnClickListener(listener);
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }

    /** The built-in popups: a white rounded panel whose rows are built in code. */
    private static class CodePopupView extends CenterPopupView {
        final LinearLayout body;
        private final int gravity;

        /**
         * In the library the confirm, input-confirm, centre-list and bottom-list popups are
         * separate view classes inflated from its own layouts, and the bottom list is a bottom
         * popup that slides up. This stub builds each of them in code on one centre-popup class
         * and sets the bottom list apart only through the gravity it returns.
         */
        CodePopupView(Context context, int gravity) {
            super(context);
            this.gravity = gravity;
            body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            body.setPadding(padding, padding, padding, padding / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(padding / 2f);
            body.setBackground(background);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected int getPopupGravity() {
            return gravity;
        }
    }
}
