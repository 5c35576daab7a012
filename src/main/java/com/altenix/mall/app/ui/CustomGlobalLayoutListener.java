/*
 * Scrolls a root view so that a chosen child stays above the soft keyboard, and scrolls it back to
 * 0 when the keyboard closes; register it on a view tree observer.
 */
package com.altenix.mall.app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class CustomGlobalLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener{
    private View mRootView;
    
    private View mScrollToView;
    
    private Context mContext;
    
    public CustomGlobalLayoutListener(Context context, View rootView, View scrollToView) {
        mContext = context;
        mRootView = rootView;
        mScrollToView = scrollToView;
    }
    
    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        int rootInvisibleHeight = mRootView.getRootView().getHeight() - rect.bottom;
        // More than 100 hidden pixels counts as an open keyboard. For example, a visible bottom of
        // 1200 and a target bottom of 1300 give 100, plus a 50-pixel margin, for a scroll of 150.
        if (rootInvisibleHeight > 100) {
            int[] location = new int[2];
            mScrollToView.getLocationInWindow(location);
            int scrollHeight = (location[1] + mScrollToView.getHeight()) - rect.bottom;
            mRootView.scrollTo(0, scrollHeight + 50 );
            
        }else{
            //键盘隐藏
            mRootView.scrollTo(0, 0 );
        }
    }
}
