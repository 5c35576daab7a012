/*
 * Feeds the nested grid inside each right-column row: each cell shows one third-level category's
 * icon and name. The holder makes the image as tall as its layout width, loads the icon through
 * ImageManager, and forwards image taps to the listener it captured when created, so that listener
 * must be set before cells are first laid out.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenix.mall.R;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;
import com.altenix.mall.framework.view.Recycler.OnItemClickListener;

import java.util.List;

public class SortRightChildAdapter extends BaseRecycleAdapter<CategoryModel.CategroyBean.ChildsBeanX.ChildsBean> {


    public SortRightChildAdapter(Context mContext, List<CategoryModel.CategroyBean.ChildsBeanX.ChildsBean> mList) {
        super(mContext);
        this.mContext = mContext;
        this.mList = mList;
    }

    OnItemClickListener<CategoryModel.CategroyBean.ChildsBeanX.ChildsBean> onItemClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener<CategoryModel.CategroyBean.ChildsBeanX.ChildsBean> listener) {
        onItemClickListener = listener;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new SortRightChildVH(view, onItemClickListener);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_sort_right_child;
    }

    @Override
    protected int getViewType(int position, CategoryModel.CategroyBean.ChildsBeanX.ChildsBean childsBean) {
        // Returns 0 where the other adapters return 1; either way there is a single type, so every
        // cell inflates the same layout.
        return 0;
    }

    class SortRightChildVH extends BaseViewHolder<CategoryModel.CategroyBean.ChildsBeanX.ChildsBean> {
        @BindView(R.id.img_child)
        ImageView imgChild;
        @BindView(R.id.txt_child_name)
        TextView txtChildName;


        OnItemClickListener<CategoryModel.CategroyBean.ChildsBeanX.ChildsBean> onItemClickListener;

        public SortRightChildVH(View view, OnItemClickListener<CategoryModel.CategroyBean.ChildsBeanX.ChildsBean> listener) {
            super(view);
            ButterKnife.bind(this, view);
            onItemClickListener = listener;
        }

        @Override
        public void onBindData(CategoryModel.CategroyBean.ChildsBeanX.ChildsBean data, int position) {
            //图片高度设为与宽度相同
            ViewGroup.LayoutParams pra = imgChild.getLayoutParams();
            // The width is copied from the layout params as they stand, so the image is square
            // only when that width is a fixed size rather than MATCH_PARENT or WRAP_CONTENT.
            pra.height = pra.width;
            imgChild.setLayoutParams(pra);

            ImageManager.displayImage(mContext, data.getIcon_img(), imgChild);
            txtChildName.setText(data.getClassName());

            // Only the image is clickable; the name text gets no handler, and the handler is
            // replaced each bind so it carries the current data and position.
            imgChild.setOnClickListener(view -> {
                onItemClickListener.onItemClick(this, data, position);
            });
        }
    }
}
