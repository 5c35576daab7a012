/*
 * Feeds the right column: each row is a second-level category whose title opens a web page and
 * whose nested three-column grid lists its third-level children. Binding builds a fresh child
 * adapter per row and wires taps: a child tap opens the login screen when the stored login flag is
 * false, else a web page for that child; a title tap opens the page for the row itself without any
 * login check.
 */
package com.altenix.mall.app.ui.main.sort;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.view.Recycler.BaseRecycleAdapter;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;

import java.util.List;

public class SortRightAdapter extends BaseRecycleAdapter<CategoryModel.CategroyBean.ChildsBeanX> {

    public SortRightAdapter(Context mContext, List<CategoryModel.CategroyBean.ChildsBeanX> mList) {
        super(mContext);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new SortRightVH(view);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_sort_right;
    }

    @Override
    protected int getViewType(int position, CategoryModel.CategroyBean.ChildsBeanX childsBeanX) {
        return 1;
    }

    class SortRightVH extends BaseViewHolder<CategoryModel.CategroyBean.ChildsBeanX> {

        @BindView(R.id.txt_child_title)
        TextView txtChildTitle;
        @BindView(R.id.rv_child)
        RecyclerView rvChild;

        public SortRightVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override

        public void onBindData(CategoryModel.CategroyBean.ChildsBeanX data, int position) {
            txtChildTitle.setText(data.getClassName());
            // With null children, the grid and the title click handler left from an earlier bind
            // are cleared.
            if (data.getChilds() != null) {
                // A new adapter, layout manager and animator are set on every bind, because a
                // recycled holder would otherwise keep showing the previous row's grid.
                SortRightChildAdapter adapter = new SortRightChildAdapter(mContext, data.getChilds());
                rvChild.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvChild.setItemAnimator(new DefaultItemAnimator());
                rvChild.setAdapter(adapter);
                adapter.setOnItemClickListener((holder, child, childPosition) -> {
                    // The flag is read on each tap, so logging in while the screen stays open
                    // takes effect without rebinding; the default false means a missing flag
                    // counts as logged out.
                    if(!SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN,false)){//用户没有登陆，进行登陆
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // The URL is the constant followed by id and name: a child with id 12 and
                        // name Shoes gives the constant then 12&type=1&key=Shoes.
                        WebViewActivity.start(mContext, BaseApi.THREEFENLEI
                                + child.getId() + "&type=1&key=" + child.getClassName());
                    }
                });
                txtChildTitle.setOnClickListener(view -> WebViewActivity.start(mContext, BaseApi.TOWFENLEI
                        +data.getId()+ "&type=1&key=" + data.getClassName()));
            } else {
                rvChild.setAdapter(null);
                txtChildTitle.setOnClickListener(null);
            }
        }
    }
}
