/*
 * Bottom popup that shows two phone numbers over the Activity given to it. It dims that Activity's
 * window to 0.6 while open and restores full opacity when dismissed by any route. A tap on its
 * content view or outside it closes the popup.
 */
package com.altenix.mall.framework.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altenix.mall.R;

public class MettingPopup extends PopupWindow{
   private String serphone,hostphone;
    private Activity mContext;
    public MettingPopup(Activity context,String serphone,String hostphone) {
        super(context);
        this.mContext = context;
        this.serphone = serphone;
        this.hostphone = hostphone;
        initView();
    }
    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_meetlayout, null);
        TextView ser = contentView.findViewById(R.id.ser);
        TextView host = contentView.findViewById(R.id.host);
        // Concatenating with an empty string turns a null number into the text null.
        ser.setText(""+serphone);
        host.setText(""+hostphone);
        setContentView(contentView);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // A background drawable is set together with outside-touchable, so outside taps dismiss
        // the popup.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        update();
        contentView.findViewById(R.id.content).setOnClickListener((v) -> dismiss());
        // Restores opacity on every dismissal, whether by content tap, outside touch or the back
        // key.
        setOnDismissListener(() -> {
            setAlpha(1F);
        });

    }
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dimming runs after showAtLocation and changes the alpha of the whole Activity window,
        // not only the area behind the popup.
        setAlpha(0.6F);
    }

    public void setAlpha(float alpha) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
