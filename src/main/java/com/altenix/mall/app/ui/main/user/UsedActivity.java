/*
 * Sets up a RecyclerView inside a pull-to-refresh layout. onInitView configures the refresh
 * header, footer and listeners, and onEvent attaches the adapter and its click handler. Refresh
 * and load-more load nothing; they only end their animations two seconds later. Tapping any row
 * opens OrderActivity.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altenix.mall.R;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class UsedActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    RecyclerView rv_used;

    @Override
    protected int getLayoutId() {
        return R.layout.usedlayout;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        for (int i = 0; i < 10; i++) {
            list.add(i,"条目" + i);
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after a 2000 ms delay without changing any data.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same as refresh: load-more only ends its animation after 2000 ms.
                refreshlayout.finishLoadMore(2000);


            }
        });
    }

    @Override
    protected void onEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //设置布局管理器
        rv_used.setLayoutManager(manager);
        //设置adapter
        MettingUsedItemDataAdaptr adaptr = new MettingUsedItemDataAdaptr();
        rv_used.setAdapter(adaptr);
        //条目点击事件
        adaptr.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same screen; the tapped position is not passed on.
                Intent intent = new Intent(mContext,OrderActivity.class);
                startActivity(intent);
            }
        });
    }
    List<String> list = new ArrayList<>();
}
