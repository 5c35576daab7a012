/*
 * Feeds the left column: each row shows one top-level category name, and a parallel list of flags
 * marks which row is selected. The inner holder reads those flags to pick the background, text
 * color and divider visibility, and forwards title taps to the listener the adapter holds. Callers
 * move the selection with setIsClicks, which clears every flag, sets one and redraws all rows.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ResourceUtil;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;
import com.altenix.mall.framework.view.Recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SortLeftAdapter extends BaseRecycleAdapter<CategoryModel.CategroyBean> {

    /**
     * Kept index-aligned with mList; onBindData reads it by row position, so its size must cover
     * every position that gets bound.
     */
    private List<Boolean> isClicks;

    public SortLeftAdapter(Context mContext, List<CategoryModel.CategroyBean> mList) {
        super(mContext);
        this.mList = mList == null ? new ArrayList<>() : mList;
        //初始化集合，标记哪个条目被点击
        isClicks = new ArrayList<>();
        // Only row 0 starts selected. An empty or null list leaves isClicks empty.
        for (int i = 0; i < this.mList.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }

    /**
     * Exactly one flag ends up true: with three rows and i=2 the flags become false, false, true.
     * An i outside 0..size-1 makes set throw IndexOutOfBoundsException after the other flags are
     * already cleared.
     */
    public void setIsClicks(int i){
        for (int index = 0; index < isClicks.size(); index++){
            isClicks.set(index, false);
        }
        isClicks.set(i, true);
        // A full redraw is used because both the previously selected row and the new one change
        // appearance.
        this.notifyDataSetChanged();
    }

    OnItemClickListener<CategoryModel.CategroyBean> onItemClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener<CategoryModel.CategroyBean> listener) {
        /*这里把内部的listener转化为使用适配器的人的listener*/
        onItemClickListener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        // Each holder captures the listener current at its creation, so the listener must be set
        // before rows are first created; a later call does not reach existing holders.
        return new SortLeftVH(view, onItemClickListener);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_sort_left;
    }

    @Override
    protected int getViewType(int position, CategoryModel.CategroyBean categroyBean) {
        return 1;
    }

    class SortLeftVH extends BaseViewHolder<CategoryModel.CategroyBean> {

        @BindView(R.id.view_line)
        View view;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;

        OnItemClickListener<CategoryModel.CategroyBean> onItemClickListener;

        public SortLeftVH(View view, OnItemClickListener<CategoryModel.CategroyBean> onItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBindData(CategoryModel.CategroyBean data, int position) {
            txtTitle.setText(data.getClassName());

            if (isClicks.get(position)) {
                //true为被选中条目，横线可见，背景色为白
                this.view.setVisibility(View.VISIBLE);
                this.layoutView.setBackgroundResource(R.color.white);
                this.txtTitle.setTextColor(ResourceUtil.getColor(mContext,R.color.red));

            } else {
                this.view.setVisibility(View.INVISIBLE);
                this.layoutView.setBackgroundResource(R.color.cf5);
                this.txtTitle.setTextColor(ResourceUtil.getColor(mContext, R.color.c1));
            }

            // The handler is replaced on every bind, so a tap always reports the data and position
            // from the holder's latest bind.
            txtTitle.setOnClickListener(view -> {
                onItemClickListener.onItemClick(this, data, position);
            });
        }
    }
}
