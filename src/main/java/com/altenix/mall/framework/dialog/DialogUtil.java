/*
 * Shows the app's loading spinner, bottom action sheet and two-button confirm dialog with shared
 * default text, colours and style, so callers pass only what differs. Every public entry first
 * calls canShow. When the context is null or is an Activity that is finishing, the entry returns
 * null instead of a dialog, so callers must null-check the result. The short showConfirm overloads
 * fill in defaults and pass through to one of two builders. The two builders differ only in
 * whether canceledOnTouchOutside is applied. The defaults are static and shared by every call in
 * the process.
 */
package com.altenix.mall.framework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ActionSheet;

public class DialogUtil {
    /**
     * Static, non-final defaults: changing one here affects every later dialog shown through this
     * class.
     */
    private static KProgressHUD.Style defaultStyle = KProgressHUD.Style.SPIN_INDETERMINATE;
    private static String defaultLoading = "加载中...";
    private static Float defaultDimAmount = 0.3f;

    /**
     * Style resource handed to ActionSheet.setTheme for every sheet built here.
     */
    private static int defaultActionSheetStyle = R.style.ActionSheetStyleIOS7;

    private static String defaultColor = "#ffffff";
    private static String defaultTitle = "温馨提示";
    private static String defaultConfirmStr = "确定";
    private static String defaultCancelStr = "取消";
    /**
     * A colour resource id, not a colour value; it is turned into a colour through getColor only
     * when a confirm dialog is built.
     */
    private static int defaultConfirmColor = R.color.c_fe5f36;

    /**
     * Uses the default label and a dim amount of 0.3 with no details line.
     */
    public static KProgressHUD showLoading(Context context) {
        return showLoading(context, defaultLoading, null, defaultDimAmount);
    }

    /**
     * Returns null without showing anything when canShow fails; otherwise returns the HUD already
     * shown, built with cancellable off, so the caller must keep it to dismiss it.
     */
    public static KProgressHUD showLoading(Context context, String label, String details, Float dimAmount) {
        if (!canShow(context)) {
            return null;
        }
        return KProgressHUD.create(context)
                .setStyle(defaultStyle)
                .setLabel(label)
                .setDetailsLabel(details)
                .setDimAmount(dimAmount)
                .setCancellable(false)
                .show();
    }

    /**
     * Every argument goes straight to the ActionSheet builder; the title is always null and the
     * theme is the default style. Returns null when canShow fails.
     */
    public static ActionSheet showActionSheet(Context context, String[] itemTexts, boolean isCancelableOnTouchOutside, ActionSheet.ItemClikListener itemClikListener, String cancelText, ActionSheet.CancelClickListener cancelClickListener, ActionSheet.DismissListener dismissListener, boolean itemClickAutoDismiss) {
        if (!canShow(context)) {
            return null;
        }
        return ActionSheet.init(context)
                .setTitle(null)
                .setTheme(defaultActionSheetStyle)
                .setItemTexts(itemTexts)
                .setCancelableOnTouchOutside(isCancelableOnTouchOutside)
                .setItemClickListener(itemClikListener)
                .setCancelText(cancelText, cancelClickListener)
                .setDismissListener(dismissListener)
                .setItemClickAutoDismiss(itemClickAutoDismiss)
                .show();
    }

    /**
     * A null context gives false, an Activity gives false once it is finishing, and any other
     * context, such as an application context, gives true.
     */
    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing();
        }
        return true;
    }

    /**
     * 默认color、title、confirmStr、cancelStr和MainColor
     */
    public static Dialog showConfirm(Context context, String content, ColorDialog.OnPositiveListener onPositiveListener) {
        // Goes through the eight-argument overload, so the dialog gets the default confirm colour,
        // no negative listener and no canceledOnTouchOutside setting.
        return showConfirm(context, defaultColor, defaultTitle, content, defaultConfirmStr, onPositiveListener, defaultCancelStr, null);
    }

    /**
     * 默认color、title、confirmStr、cancelStr和MainColor
     */
    public static Dialog showConfirm(Context context, String content, boolean canceledOnTouchOutside, ColorDialog.OnPositiveListener onPositiveListener, ColorDialog.OnNegativeListener onNegativeListener) {
        // Goes through the nine-argument overload, which adds the default confirm colour and
        // reaches the builder that applies canceledOnTouchOutside.
        return showConfirm(context, defaultColor, defaultTitle, content, canceledOnTouchOutside, defaultConfirmStr, onPositiveListener, defaultCancelStr, onNegativeListener);
    }

    /**
     * 默认MainColor
     */
    public static Dialog showConfirm(Context context, String color, String title, String content, boolean canceledOnTouchOutside, String confirmStr, ColorDialog.OnPositiveListener onPositiveListener, String cancelStr, ColorDialog.OnNegativeListener onNegativeListener) {
        return showConfirm(context, color, title, content, confirmStr, defaultConfirmColor, canceledOnTouchOutside, onPositiveListener, cancelStr, onNegativeListener);
    }

    public static Dialog showConfirm(Context context, String color, String title, String content, String confirmStr, ColorDialog.OnPositiveListener onPositiveListener, String cancelStr, ColorDialog.OnNegativeListener onNegativeListener) {
        return showConfirm(context, color, title, content, confirmStr, defaultConfirmColor, onPositiveListener, cancelStr, onNegativeListener);
    }

    /**
     * Title and content colours come from fixed resources; only the confirm text colour varies.
     * confirmStrColorId must name a colour resource, or getColor throws
     * Resources.NotFoundException.
     */
    public static Dialog showConfirm(Context context, String color, String title, String content, String confirmStr, int confirmStrColorId, boolean canceledOnTouchOutside, ColorDialog.OnPositiveListener onPositiveListener, String cancelStr, ColorDialog.OnNegativeListener onNegativeListener) {
        if (!canShow(context)) {
            return null;
        }

        final ColorDialog dialog = new ColorDialog(context);
        dialog.setColor(color);
        int titleTextColor = context.getResources().getColor(R.color.c1);
        dialog.setTitleTextColor(titleTextColor);
        int contentTextColor = context.getResources().getColor(R.color.c2);
        dialog.setContentTextColor(contentTextColor);
        int positiveTextColor = context.getResources().getColor(confirmStrColorId);
        dialog.setPositiveTextColor(positiveTextColor);

        dialog.setAnimationEnable(true);
        dialog.setTitle(title);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setContentText(content);
        dialog.setPositiveListener(confirmStr, onPositiveListener);
        // Both listeners are attached before show, which is chained onto the last setter's result.
        dialog.setNegativeListener(cancelStr, onNegativeListener)
                .show();

        return dialog;
    }

    /**
     * Same steps as the builder above, except that canceledOnTouchOutside is never set, so the
     * dialog keeps ColorDialog's own behaviour for outside touches.
     */
    public static Dialog showConfirm(Context context, String color, String title, String content, String confirmStr, int confirmStrColorId, ColorDialog.OnPositiveListener onPositiveListener, String cancelStr, ColorDialog.OnNegativeListener onNegativeListener) {
        if (!canShow(context)) {
            return null;
        }

        final ColorDialog dialog = new ColorDialog(context);
        dialog.setColor(color);
        int titleTextColor = context.getResources().getColor(R.color.c1);
        dialog.setTitleTextColor(titleTextColor);
        int contentTextColor = context.getResources().getColor(R.color.c2);
        dialog.setContentTextColor(contentTextColor);
        int positiveTextColor = context.getResources().getColor(confirmStrColorId);
        dialog.setPositiveTextColor(positiveTextColor);

        dialog.setAnimationEnable(true);
        dialog.setTitle(title);
        dialog.setContentText(content);
        dialog.setPositiveListener(confirmStr, onPositiveListener);
        dialog.setNegativeListener(cancelStr, onNegativeListener)
                .show();

        return dialog;
    }
}
