/*
 * Shows a paged list of the courses returned for the stored token, filtered to the WAITING and
 * USED statuses, with pull-to-refresh and load-more and a text link that opens UsedActivity.
 * onInitView requests page 1 and wires the listeners, and onEvent creates the adapter and gives it
 * the shared list up front. commitorder posts one page. Its callback appends the rows, shows an
 * empty-state image when page 1 yields nothing, and steps the shared pages counter back on an
 * empty load-more page or a failed request. It then stops the spinner that matches the page asked
 * for.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import butterknife.BindView;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MySimpleCardFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    private String mTitle;
    
    @BindView(R.id.titlse)
    TextView titlse;

    /**
     * create MySimpleCardFragment
     *
     * @param title content
     * @return MySimpleCardFragment
     */
    public static MySimpleCardFragment getInstance(String title) {
        // Sets mTitle directly on the new instance rather than through a Bundle.
        MySimpleCardFragment sf = new MySimpleCardFragment();
        sf.mTitle = title;
        return sf;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data_hot)
    RecyclerView rv_data_hot;
    @BindView(R.id.notdata)
    ImageView notdata;
    MyMettingItemDataAdaptr adapter;
    /**
     * Rows of every page since the last refresh. onEvent gives the adapter this same list object,
     * so changes here appear after setNewData or notifyDataSetChanged.
     */
    List<mycoursepagebean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based number of the last page requested. Load-more raises it before the request, and an
     * empty or failed load-more lowers it again.
     */
    int pages = 1;
    ArrayList<mycoursepagebean> mycoursepagebeans = new ArrayList<>();


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The response uses adapter, so onEvent must have created it before the callback runs.
        commitorder(pages);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                adapter.notifyDataSetChanged();
                pages = 1;
                commitorder(pages);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves first. If the page comes back empty, onSuccess steps it back
                // (onError too, if the request fails) so the next load-more asks for the same page
                // again.
                pages++;
                commitorder(pages);
            }
        });
        titlse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens UsedActivity with no extras.
                Intent intent = new Intent(mContext, UsedActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page. The status filter is one comma-separated value, and page decides which
     * spinner to stop.
     */
    private void commitorder(int page) {
        // Sends the same token, cache key and paging as MyOrdeActivity's GetList, plus a status
        // filter.
        OkGo.post(BaseApi.ZIXUNHUI_MYCOURSE)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("pageNo", page)
                .params("status","WAITING,USED")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("onSuccess: ", s + "/*/*");
                        mycoursepagebean mycoursepagebean = new Gson().fromJson(s, mycoursepagebean.class);
                        if (mycoursepagebean.getCode()==200){
                            // The page == 1 clause lets an empty first page through, so the
                            // empty-state image can show; a later page is appended only when it
                            // has rows. For example, page 1 with 0 rows hides the refresh layout
                            // and shows notdata, while page 3 with 0 rows steps pages from 3 back
                            // to 2.
                            if (mycoursepagebean.getData().getList().size()>0 || page == 1){
                                for (int i = 0; i < mycoursepagebean.getData().getList().size(); i++) {
                                    list.add(mycoursepagebean.getData().getList().get(i));
                                }
                                if (list.size()>0){
                                    notdata.setVisibility(View.GONE);
                                    adapter.setNewData(list);
                                }else{
                                    refreshLayout.setVisibility(View.GONE);
                                    notdata.setVisibility(View.VISIBLE);
                                }

                            }else{
                                // empty page: step back so the next load-more retries it
                                if (pages>1){
                                    pages--;
                                }
                            }
                        }else{
                            // A non-200 reply shows the server's message as an error toast and
                            // leaves both list and pages as they were.
                            Toasty.error(mContext,""+mycoursepagebean.getMsg()).show();
                        }
                        // Chooses by the page argument: page 1 came from entry or pull-down, so it
                        // stops the refresh header, and any other page stops the load-more footer.
                        if (page != 1) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("onError: ", e.getCause() + "/*/*");
                        if (page != 1) {
                            if (pages>1){
                                pages--;
                            }
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }


    @Override
    protected BaseView getViewImp() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.leftlayout;
    }

    @Override
    protected void onEvent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_data_hot.setLayoutManager(linearLayoutManager);
        adapter = new MyMettingItemDataAdaptr();
        rv_data_hot.setAdapter(adapter);
        // Hands over the list now, so the later setNewData calls and the refresh listener's
        // notifyDataSetChanged all act on the same object.
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void lazyFetchData() {

        // Only logs; the data is loaded from onInitView.
        Log.e("lazyFetchData: ", "left");

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons on a fixed colour, content kept below the system bars, and
        // keyboard handling turned off.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor("#ffff6739")
                .keyboardEnable(false)
                .init();
    }
}
