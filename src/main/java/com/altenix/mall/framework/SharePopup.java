package com.altenix.mall.framework;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.altenix.mall.R;

/**
 * Bottom popup that lets the user share to a WeChat friend or to the WeChat timeline, and dims
 * the host Activity's window while it is open.
 */
public class SharePopup extends PopupWindow {

    private Activity mActivity;
    private OnShareListener mListener;

    public SharePopup(Activity activity, OnShareListener listener) {
        super(activity);
        this.mActivity = activity;
        this.mListener = listener;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popup_share, null);
        contentView.findViewById(R.id.share_wechat_friend).setOnClickListener(v -> {
            dismiss();
            mListener.onShare(true);
        });
        contentView.findViewById(R.id.share_wechat_timeline).setOnClickListener(v -> {
            dismiss();
            mListener.onShare(false);
        });
        contentView.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        setOnDismissListener(() -> setAlpha(1F));
    }

    /**
     * The popup is placed on the Activity's decor view, not on the given view: callers may pass a
     * view that is attached to no window.
     */
    public void show(View view) {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setAlpha(0.6F);
    }

    private void setAlpha(float alpha) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface OnShareListener {
        /**
         * @param isFriend true for a WeChat friend, false for the WeChat timeline
         */
        void onShare(boolean isFriend);
    }
}
