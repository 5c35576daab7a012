// Stand-in for LoadingLayout (ezy.ui.layout, not served by any registry here): a FrameLayout whose
// children from the layout file are the content, shown in one of four states: content, loading,
// empty or error. The error state has a retry button that calls the retry listener.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The three state panels are built in the constructor as full-size, white, clickable children, and
 * onFinishInflate then counts every other child as content; show() makes one panel visible and
 * hides the content, or shows only the content when given null. The retry button reads the
 * listener at click time, so the listener can be set at any point after construction.
 */
public class LoadingLayout extends FrameLayout {
    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View.OnClickListener retryListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = stateView("加载中...", true, false);
        emptyView = stateView("暂无数据", false, false);
        errorView = stateView("加载失败", false, true);
        show(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != loadingView && child != emptyView && child != errorView) {
                contentViews.add(child);
            }
        }
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View stateView) {
        for (View content : contentViews) {
            content.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        loadingView.setVisibility(stateView == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(stateView == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(stateView == errorView ? VISIBLE : GONE);
    }

    private View stateView(String text, boolean progress, boolean retry) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        if (progress) {
            view.addView(new ProgressBar(getContext()));
        }
        TextView message = new TextView(getContext());
        message.setText(text);
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        view.addView(message);
        if (retry) {
            Button button = new Button(getContext());
            button.setText("点击重试");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
            view.addView(button);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
