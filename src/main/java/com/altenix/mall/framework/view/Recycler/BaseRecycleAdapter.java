/*
 * Base adapter that lists items of type T, with view types, layouts and holders supplied by
 * subclasses, plus an optional footer row showing loading, end or failure views. Data arrives
 * through setNewData and setMoreData. With load-more on, a scroll listener added on attach calls
 * OnLoadMoreListener when the last position is visible, and the caller answers with setMoreData or
 * notifyFooterView. The footer state is whichever view sits inside one shared RelativeLayout, and
 * setLoadMoreable(true) must be called to create those views.
 */
package com.altenix.mall.framework.view.Recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Reserved view types: subclass getViewType values must differ, since onCreateViewHolder and
     * onBindViewHolder handle these two before the subclass sees them.
     */
    private static final int TYPE_FOOTER_VIEW    = 100002;
    private static final int TYPE_DEFAULT_VIEW   = 100003;
    /** 底部正在加载 */
    public static final int FOOTER_LOADING    = 100005;
    /** 底部加载结束 */
    public static final int FOOTER_END        = 100006;
    /** 底部加载失败 */
    public static final int FOOTER_FFAILD     = 100007;

    private View mViewLoading;     // 正在加载界面
    private View mViewLoadEnd;    // 加载全部
    private View mViewLoadFaild;  // 加载失败

    private static final String TAG = BaseRecycleAdapter.class.getSimpleName();
    /** 滑动是否自动加载更多 */
    protected boolean mIsAutoLoadMore = true;
    /**
     * Single container behind the footer row; its one child, swapped by addFooterView, is the
     * footer state that scrollLoadMore reads.
     */
    private RelativeLayout mLayoutFooter;
    protected boolean       mIsLoadMore;
    /** A load-more request is out: set when onLoadMore is called, cleared by setMoreData or notifyFooterView. */
    private boolean         mIsLoading;
    /**
     * Latest listener added by startLoadMore; onDetachedFromRecyclerView removes this one.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    protected OnItemClickListener<T>   mItemClickListener;
    protected Context                  mContext;
    protected List<T>                  mList;

    private   OnLoadMoreListener       mLoadMoreListener; //加载更多接口

    public BaseRecycleAdapter(Context context, List<T> data) {
        this.mContext = context;
        // A null list becomes a new ArrayList; otherwise the caller's list object is kept, and
        // setNewData, setMoreData and removeData change it in place.
        this.mList = data == null ? new ArrayList<T>() : data;
    }

    public BaseRecycleAdapter(Context context) {
        this(context, null);
    }

    /**
     * 是否自动加载更多，默认不可以
     * @param loadMoreable
     */
    public void setLoadMoreable(boolean loadMoreable) {
        this.mIsLoadMore = loadMoreable;
        // Each call with true builds new footer views; false only drops the footer row from
        // getItemCount, with no change notification here.
        if (mIsLoadMore) {
            initFooterView();
        }
    }

    private void initFooterView() {
        mViewLoading = ResourceUtils.resToView(mContext, R.layout.layout_loading);
        mViewLoadEnd = ResourceUtils.resToView(mContext, R.layout.layout_load_end);
        mViewLoadFaild = ResourceUtils.resToView(mContext, R.layout.layout_load_faild);
        // The failure view asks for the next page directly, because scrollLoadMore ignores
        // requests while that view is the footer's child.
        mViewLoadFaild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新点击先加载中占位，显示加载中
                addFooterView(mViewLoading);
                mIsLoading = true;
                mLoadMoreListener.onLoadMore();
            }
        });
        addFooterView(mViewLoading);
    }

    /**
     * 更新底部布局
     * @param state
     */
    public void notifyFooterView(int state) {
        if (!mIsLoadMore) {
            return;
        }
        // Any state ends the outstanding request; an unknown state clears the flag but leaves the
        // footer as it is.
        mIsLoading = false;
        switch (state) {
            case FOOTER_LOADING:// 加载中
                addFooterView(mViewLoading);
                break;
            case FOOTER_END:// 底部加载完全
                addFooterView(mViewLoadEnd);
                break;
            case FOOTER_FFAILD:// 加载失败，显示FooterView
                addFooterView(mViewLoadFaild);
                break;
        }
    }

    /**
     * 得到所有数据源
     * @return
     */
    public List<T> getDatas() {
        return mList;
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 设置加载更多监听
     * @param loadMoreListener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }

    /**
     * 刷新数据
     * @param data
     */
    public void setNewData(List<T> data) {
        // Cleared before copying, so passing the list from getDatas leaves the adapter empty.
        this.mList.clear();
        if (data != null && data.size() > 0) {
            this.mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     * @param data
     */
    public void setMoreData(List<T> data) {
        // Cleared even for an empty page so scrolling can ask again. Example: 20 items plus 10
        // reports rows 20 to 29 inserted, moving the footer from 20 to 30.
        mIsLoading = false;
        if (data == null || data.isEmpty()) {
            return;
        }
        int localtion = mList.size();
        mList.addAll(data);
        notifyItemRangeInserted(localtion, data.size());
    }

    public void removeData(int localtion) {
        // Indexes at or past the end are ignored.
        if (localtion < mList.size()) {
            mList.remove(localtion);
            notifyDataSetChanged();
        }
    }

    public void removeData(T data) {
        // Removes only the first element equal to data.
        if (mList.contains(data)) {
            mList.remove(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case TYPE_FOOTER_VIEW://底部
                // Every footer holder wraps this same container.
                if (mLayoutFooter == null) {
                    mLayoutFooter = new RelativeLayout(mContext);
                }
                holder = new EmptyViewHolder(mLayoutFooter);
                break;
            case TYPE_DEFAULT_VIEW://默认占位
                holder = new EmptyViewHolder(new View(mContext));
                break;
            default:
                if (getItemLayoutId(viewType) != 0) {
                    holder = getViewHolder(viewType, LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
                } else {
                    holder = new EmptyViewHolder(new View(mContext));
                }
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Footer and placeholder rows have no data to bind.
        if (holder.getItemViewType() != TYPE_FOOTER_VIEW && holder.getItemViewType() != TYPE_DEFAULT_VIEW) {
            bindCommonView(holder, position);
        }
    }

    private void bindCommonView(final BaseViewHolder holder, final int position) {
        if (mList.size() <= position) {
            return;
        }
        holder.onBindData(mList.get(position), position);
        // The position is fixed at bind time; the item is read from mList at that index when the
        // click happens.
        holder.getConvertView().setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // 10 items with load-more on give 11 rows, the footer at position 10.
        return mList.size() + (mIsLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterView(position)) {
            return TYPE_FOOTER_VIEW;
        }
        // With an empty list and load-more on the count is 1, which isFooterView rejects, so
        // position 0 is the blank placeholder rather than the footer.
        if (mList.isEmpty()) {
            return TYPE_DEFAULT_VIEW;
        }
        return getViewType(position, mList.get(position));
    }

    /**
     * 当前位置是不是底部
     * @param positon
     * @return
     */
    private boolean isFooterView(int positon) {
        return mIsLoadMore && getItemCount() > 1 && positon >= getItemCount() - 1;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so the footer is made full span here.
        if (isFooterView(holder.getLayoutPosition())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    /**
     * use for  GridLayoutManger
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 spans the footer takes all 3 and fills its own row; other rows take
                    // one cell each.
                    return isFooterView(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // A scroll listener is added on every attach, so each RecyclerView attached gets its own
        // listener; detaching removes it.
        startLoadMore(recyclerView, manager);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
    }

    /**
     * 处理加载更多
     */
    private void startLoadMore(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        if (recyclerView == null || layoutManager == null) {
            return;
        }

        recyclerView.addOnScrollListener(mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end test is last visible + 1 == count, e.g. 10 + 1 == 11 with 10 items and
                // the footer; without auto mode it is checked only when scrolling stops.
                if (mIsAutoLoadMore == false && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (findLastVisibleItemPosition(layoutManager) + 1) == getItemCount()) {
                    Log.e(TAG, "onScrollStateChanged");
                    scrollLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // In auto mode every onScrolled that reaches the end calls scrollLoadMore, which
                // covers a list short enough to show the footer without scrolling; the first
                // onScrolled that misses the end switches auto mode off, and nothing in this class
                // turns it back on.
                if (mIsAutoLoadMore && (findLastVisibleItemPosition(layoutManager) + 1) == getItemCount()) {
                    Log.e(TAG, "onScrolled");
                    scrollLoadMore();
                } else if (mIsAutoLoadMore) {
                    mIsAutoLoadMore = false;
                }
            }
        });
    }

    /**
     * 滚动加载更多
     */
    private void scrollLoadMore() {
        // Requests go out only while the footer shows the loading view and no request is out. The
        // end and failure states block further calls.
        if (mLayoutFooter == null || mLayoutFooter.getChildCount() == 0) return;
        // mIsLoading keeps the stream of onScrolled calls at the end from sending repeated
        // requests.
        if (mLayoutFooter.getChildAt(0) == mViewLoading && !mIsLoading) {
            mIsLoading = true;
            mLoadMoreListener.onLoadMore();//只是通知并不改变加载中的View
        }
    }

    /**
     * 得到最后一个可见的条目
     */
    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // One last position per span; the largest is the last visible, e.g. {7, 9, 8} gives 9.
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            return findMax(into);
        }
        // Other layout managers give -1, so the end test matches only when the count is 0.
        return -1;
    }

    private int findMax(int[] arr) {
        int max = arr[0];
        for (int value : arr) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 添加底部布局
     * @param view
     */
    private void addFooterView(View view) {
        if (view == null) return;

        if (mLayoutFooter == null) {
            mLayoutFooter = new RelativeLayout(mContext);
        }
        // Clearing first keeps exactly one child at index 0, the view scrollLoadMore compares with
        // mViewLoading; a null view leaves the footer unchanged.
        mLayoutFooter.removeAllViews();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutFooter.addView(view, lp);
    }

    /**
     * Called only for data positions of a non-empty list; its result feeds getItemLayoutId and
     * getViewHolder.
     */
    protected abstract int getViewType(int position, T data);

    /**
     * Returning 0 gives a blank holder instead of an inflated layout.
     */
    protected abstract int getItemLayoutId(int viewType);

    protected abstract BaseViewHolder getViewHolder(int viewType, View view);
}
