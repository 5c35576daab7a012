// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry here):
// a FrameLayout holding one content child. Pulling down where the content cannot scroll up (or
// autoRefresh) calls the refresh listener; pulling up where it cannot scroll down calls the
// load-more listener. finishRefresh / finishLoadMore / finishLoadMoreWithNoMoreData end the state.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Drags are caught in dispatchTouchEvent, and every position change goes through moveTo, which
 * shifts the content, header and footer together. Unlike the library, a missing header or footer
 * is made on first need as a ClassicsHeader or ClassicsFooter rather than by its default creators.
 * Load-more also starts only from a pull past the bottom, whereas the library by default starts it
 * on its own when the content is scrolled to its end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final int touchSlop;
    private final int spinnerHeight;
    private View content;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_IDLE;
    private float offset;
    private ValueAnimator animator;

    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean draggingDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinnerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** The content is the one child the layout file gives. */
    @Override
    protected void onFinishInflate() {
        // A header or footer declared as a child in the layout file, which the library accepts
        // around the content, is not recognised here: if one were placed first, it would be taken
        // as the content.
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(INVISIBLE);
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spinnerHeight, Gravity.TOP));
        moveTo(offset);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(INVISIBLE);
        addView(footer, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spinnerHeight, Gravity.BOTTOM));
        moveTo(offset);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null && state != STATE_LOADING) {
            footer.setText(noMoreData ? "没有更多了" : "上拉加载");
        }
    }

    /** Shows the header and calls the refresh listener, as a pull would. */
    public void autoRefresh() {
        if (state != STATE_IDLE) {
            return;
        }
        startRefresh();
    }

    @Override
    public void finishRefresh() {
        if (state != STATE_REFRESHING) {
            return;
        }
        state = STATE_IDLE;
        if (header != null) {
            header.setText("已刷新");
        }
        animateTo(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
    }

    public void finishLoadMore() {
        if (state != STATE_LOADING) {
            return;
        }
        state = STATE_IDLE;
        if (footer != null) {
            footer.setText(noMoreData ? "没有更多了" : "上拉加载");
        }
        animateTo(0);
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (state == STATE_LOADING) {
            finishLoadMore();
        } else {
            setNoMoreData(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == STATE_IDLE && content != null) {
                    float dy = event.getY() - downY;
                    float x = event.getX() - content.getLeft();
                    float y = event.getY() - content.getTop() - content.getTranslationY();
                    if (dy > touchSlop && !canScroll(content, -1, x, y)) {
                        dragging = true;
                        draggingDown = true;
                    } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1, x, y)) {
                        dragging = true;
                        draggingDown = false;
                    }
                    if (dragging) {
                        dragStartY = event.getY();
                        ensureSpinners();
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    float pulled = (event.getY() - dragStartY) / 2;
                    float max = spinnerHeight * 2;
                    if (draggingDown) {
                        moveTo(Math.max(0, Math.min(max, pulled)));
                        header.setText(offset >= spinnerHeight ? "松开刷新" : "下拉刷新");
                    } else {
                        moveTo(Math.min(0, Math.max(-max, pulled)));
                        if (!noMoreData) {
                            footer.setText(-offset >= spinnerHeight ? "松开加载" : "上拉加载");
                        }
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void release() {
        if (draggingDown && offset >= spinnerHeight) {
            startRefresh();
        } else if (!draggingDown && -offset >= spinnerHeight && !noMoreData) {
            state = STATE_LOADING;
            footer.setText("加载中");
            animateTo(-spinnerHeight);
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore();
            }
        } else {
            animateTo(0);
        }
    }

    private void startRefresh() {
        ensureSpinners();
        state = STATE_REFRESHING;
        header.setText("刷新中");
        animateTo(spinnerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void ensureSpinners() {
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void moveTo(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
            // Every style other than FixedBehind slides with the content, as the library's
            // Translate style does; the library draws its Scale and FixedFront styles differently.
            header.setTranslationY(header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : value - spinnerHeight);
        }
        if (footer != null) {
            footer.setVisibility(value < 0 && enableLoadMore ? VISIBLE : INVISIBLE);
            footer.setTranslationY(footer.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : value + spinnerHeight);
        }
    }
}
