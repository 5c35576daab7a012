/*
 * Category screen with a left list of top-level categories and a right list of the selected
 * category's children. onInitView prepares both lists and requests the data. When the
 * CategoryModel arrives, the left adapter is built, the right list starts with the first
 * category's children, and each left click swaps the right list's data. A failure switches the
 * loading layout to its error state, and its retry runs the same request again.
 */
package com.altenix.mall.app.ui.main.sort;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.altenix.mall.R;
import com.altenix.mall.framework.base.BaseFragment;
import com.altenix.mall.framework.base.BaseView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseFragment<SortLogic, SortImp> implements SortContract.View {


    LoadingLayout mLoadingLayout;

    RecyclerView rvLeft;

    RecyclerView rvRight;

    TextView titleContent;

    SortLeftAdapter leftAdapter;
    SortRightAdapter sortRightAdapter;
    List<CategoryModel.CategroyBean.ChildsBeanX> mList;

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        titleContent.setText("分类");

        // The left list uses the custom layout manager so that a clicked category scrolls smoothly
        // to the top.
        rvLeft.setLayoutManager(new SmoothScrollLayoutManager(mContext));
        rvLeft.setItemAnimator(new DefaultItemAnimator());

        mList = new ArrayList<>();
        // The right adapter is created once, empty, and only its data is replaced later. The left
        // adapter, by contrast, is rebuilt on every response.
        sortRightAdapter = new SortRightAdapter(mContext, mList);
        rvRight.setLayoutManager(new LinearLayoutManager(mContext));
        rvRight.setItemAnimator(new DefaultItemAnimator());
        rvRight.setAdapter(sortRightAdapter);
        mLoadingLayout.setRetryListener(v -> mPresenter.getCatagroy());
        mPresenter.getCatagroy();


    }

    @Override
    public void showErrorWithStatus(String msg) {
        showError(msg);
        mLoadingLayout.showError();
    }

    //分类
    @Override
    public void getCatagroy(CategoryModel catagroy) {
        mLoadingLayout.showContent();
        List<CategoryModel.CategroyBean> categroyModelList = catagroy.getCategroy();
        leftAdapter = new SortLeftAdapter(mContext, categroyModelList);
        rvLeft.setAdapter(leftAdapter);
        // With a null or empty category list, the right list keeps whatever data it already had.
        if (categroyModelList != null && !categroyModelList.isEmpty()) {
            sortRightAdapter.setNewData(categroyModelList.get(0).getChilds());
        }
        // Marks the clicked position in the left adapter, scrolls that row to the top, and shows
        // its children in the right list.
        leftAdapter.setOnItemClickListener((holder, item, position) -> {
            leftAdapter.setIsClicks(position);
            rvLeft.smoothScrollToPosition(position);
            sortRightAdapter.setNewData(item.getChilds());
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sort;
    }


    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void onEvent() {

    }


    @Override
    protected void lazyFetchData() {

    }

}
