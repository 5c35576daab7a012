package com.altenix.mall.app.ui.main.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    /**
     * 复用的 Toast 实例
     */
    static Toast toast;
    /**
     * 显示 Toast，已有实例时只更新文字
     *
     * @param contexts 上下文
     * @param s        内容
     */
    public static void show(Context contexts, String s) {
        try {
            // One shared Toast is reused, so a new call replaces the text on screen instead of
            // queuing another toast.
            if (toast != null) {
                toast.setText(s);
            } else {
                toast = Toast.makeText(contexts, s, Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            // A thread without a message loop cannot make a toast, so it is shown from the main thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(contexts, s, Toast.LENGTH_SHORT).show());
        }
    }
}
