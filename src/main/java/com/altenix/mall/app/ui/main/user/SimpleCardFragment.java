/*
 * Shows a list fetched from the server and returns the tapped item's price and category name to
 * the hosting activity as a result. The title given to getInstance is shown in the header and also
 * sent as courseId to the request started in onInitView. The reply replaces the list field and is
 * pushed into the adapter created in onEvent, and the click listener reads from that same list.
 * Pull-to-refresh and load-more only close their indicators; neither reloads data.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.framework.base.BaseFragment;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SimpleCardFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlse)
    TextView titlse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data_hot)
    RecyclerView rv_data_hot;
    private String mTitle;
    /**
     * Created in onEvent. The network callback calls setNewData on it, so it must exist by the
     * time the reply arrives.
     */
    MettingItemDataAdaptr adapter;
    /**
     * Starts empty and is replaced, not appended to, by each successful reply. The click listener
     * indexes into whichever list is current, so its positions match the adapter's data.
     */
    List<mycoursepagebean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * The title is stored in a plain field rather than in fragment arguments, so only instances
     * built through this method have it set.
     */
    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment sf = new SimpleCardFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor("#ffff6739")
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected BaseView getViewImp() {
        return null;
    }

    @Override
    protected void onInitView(Bundle state) {
        // Sends mTitle as the courseId of the request.
        commitorder(mTitle);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only closes the refresh indicator after 2000 ms; no request is made.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Marks the list as fully loaded at once, so load-more never fetches more items.
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        titlse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,UsedActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts the token and courseId. On code 200 the returned list replaces list and the adapter's
     * data; otherwise the raw reply is shown in an error toast.
     */
    private void commitorder(String id) {
        OkGo.<String>post(BaseApi.ZIXUNHUI_MYCOURSE)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("courseId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("onSuccess: ", s + "/*/*");
                        Gson gson = new Gson();
                        mycoursepagebean coursePage = gson.fromJson(s, mycoursepagebean.class);
                        if (coursePage.getCode() == 200) {
                            mycoursepagebean.DataBean data = coursePage.getData();
                            list = data.getList();
                            adapter.setNewData(list);
                        } else {
                            Toasty.error(mContext, "" + s).show();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("onError: ", e.getCause() + "/*/*");
                        Toasty.error(mContext, "网络错误").show();
                    }
                });
    }

    @Override
    protected void lazyFetchData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.leftlayout;
    }

    @Override
    protected void onEvent() {
        // Sets up the list view with the initial empty list, which stays shown until the request
        // from onInitView replaces it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_data_hot.setLayoutManager(layoutManager);
        adapter = new MettingItemDataAdaptr();
        rv_data_hot.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("money", list.get(position).getPrice());
                intent.putExtra("name", list.get(position).getCategoryName());
                mContext.setResult(100, intent);
                mContext.finish();
            }
        });
        title.setText(mTitle+"/*/*");
    }
}
