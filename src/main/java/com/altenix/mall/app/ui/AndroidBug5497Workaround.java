/*
 * Keeps an activity's content above a soft keyboard by resizing the first child of its content
 * frame whenever the visible window area changes. assistActivity only constructs an instance, and
 * the constructor registers a global layout listener on that child. Each layout pass runs
 * possiblyResizeChildOfContent, which measures the visible frame through computeUsableHeight and
 * rewrites the child's FrameLayout height. The content frame must already hold a child, so call it
 * after setContentView.
 */
package com.altenix.mall.app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 针对android虚拟键盘解决方案
 */
public class AndroidBug5497Workaround
{
    private View mChildOfContent;
    
    /**
     * Visible height seen at the last resize; it starts at 0, so the first layout pass always
     * applies a height.
     */
    private int usableHeightPrevious;
    
    private FrameLayout.LayoutParams frameLayoutParams;
    
    /**
     * 在里边加上 如下代码
     * // 解决android 虚拟键盘 盖住页面底部input事件
     * AndroidBug5497Workaround.assistActivity(this);
     *
     * @param activity Activity
     */
    public static void assistActivity(Activity activity){
        new AndroidBug5497Workaround(activity);
    }
    
    private AndroidBug5497Workaround(Activity activity){
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout(){
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }
    
    private void possiblyResizeChildOfContent(){
        int usableHeightNow = computeUsableHeight();
        if(usableHeightNow != usableHeightPrevious){
            int usableHeightSansKeyboard = mChildOfContent.getRootView()
                    .getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap over a quarter of the root height means a keyboard is showing: root 2000 and
            // visible 1200 give a gap of 800, which is over 500, so the height becomes 1200; a
            // small gap keeps the full 2000.
            if(heightDifference > (usableHeightSansKeyboard / 4)){
                // 键盘被打开
                frameLayoutParams.height = usableHeightSansKeyboard
                        - heightDifference;
            }else{
                // 键盘被隐藏
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
    
    private int computeUsableHeight(){
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
    
}
