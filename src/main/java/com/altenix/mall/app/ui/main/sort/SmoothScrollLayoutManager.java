/*
 * Linear layout manager whose smooth scrolls bring the target item to the start of the list at an
 * adjustable pace. The pace lives in one field: the constructor sets it to the slow value, and
 * setSpeedSlow or setSpeedFast can change it later. Each smooth scroll reads the field through a
 * new LinearSmoothScroller.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    /**
     * Holds screen density times a factor. The initial 0.03f is overwritten in the constructor.
     */
    private float MILLISECONDS_PER_INCH = 0.03f;
    private Context contxt;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
        // The context must be stored before setSpeedSlow runs, because that method reads display
        // density from it.
        this.contxt = context;
        setSpeedSlow();
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return SmoothScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                    }
                    // 此处返回的数值将最终影响返回的滑动速度，特此注意!!!
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Dividing by density cancels the density stored in the field, giving 0.3
                        // ms per pixel when slow or 0.03 when fast. For example, at density 3 the
                        // slow field is 0.9, and 0.9/3 = 0.3, so a 1000-pixel scroll takes about
                        // 300 ms.
                        return MILLISECONDS_PER_INCH / displayMetrics.density;
                    }
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                            int snapPreference) {
                        // Ignores snapPreference and always aligns the item's start with the
                        // list's start. For example, viewStart 250 with boxStart 0 gives -250,
                        // which moves the item up to the top.
                        return (boxStart - viewStart);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
    // 布局时的异常只打印，不抛出
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    //设置慢速滚动
    public void setSpeedSlow() {
        float mDensity = contxt.getResources().getDisplayMetrics().density;
        MILLISECONDS_PER_INCH = mDensity *0.3f;

    }

    //设置快速滚动
    public void setSpeedFast() {
        float mDensity = contxt.getResources().getDisplayMetrics().density;
        MILLISECONDS_PER_INCH = mDensity *0.03f;
    }
}
