/*
 * Shows a paged list fetched from BaseApi.ZIXUNHUI_MYCOURSE with status USED,END. lazyFetchData
 * issues the first request, pull-to-refresh clears the list and restarts at page 1, and load-more
 * asks for the next page. Each response is parsed with Gson and appended to the list field that
 * backs the adapter. The pages field tracks the last requested page and is rolled back when a
 * later page is empty or fails. An empty first page hides the refresh layout and shows the notdata
 * image.
 */
package com.altenix.mall.app.ui.main.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

public class SimpleCardRightFragment extends BaseFragment {
    private String mTitle;
    TextView title;
    SmartRefreshLayout refreshLayout;
    RecyclerView rv_data_hot;
    ImageView notdata;
    /**
     * Holds every page loaded since the last refresh; the adapter is given this same list in
     * onEvent and after each successful load.
     */
    private List<MyUsercoursepagebean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Starts at 1; load-more raises it before the request, and an empty or failed later page
     * lowers it again, never below 1.
     */
    int pages = 1;
    public static SimpleCardRightFragment getInstance(String title) {
        SimpleCardRightFragment sf = new SimpleCardRightFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Responses are appended to list, so without this clear a refresh would show page
                // 1 twice.
                list.clear();
                adapter.notifyDataSetChanged();
                pages = 1;
                commitorder(pages);
                      //清除列表数据并初始化页数
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request and lowered again if that page
                // comes back empty or the request fails.
                pages++;
                commitorder(pages);

            }
        });

    }

    /**
     * The page argument is fixed for this call, while the pages field can change before the
     * callback runs. The callbacks use page to pick which animation to finish and use pages only
     * for the rollback.
     */
    private void commitorder(int page) {
        // Sends the token saved under SPConstant.H5TOKEN (empty if none), the page number and the
        // status filter, tagged with this fragment.
        OkGo.post(BaseApi.ZIXUNHUI_MYCOURSE)
                .tag(this)
                .cacheKey("cacheKey")            //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("pageNo", page)
                .params("status", "USED,END")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("onSuccess: ", s + "/*/*");
                        // The adapters are registered for both primitive and boxed long, double
                        // and int, so numeric fields use them whichever form is declared.
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(long.class, new LongTypeAdapter())
                                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                                .registerTypeAdapter(int.class, new IntTypeAdapter())
                                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                .create();
                        MyUsercoursepagebean myUsercoursepagebean = gson.fromJson(s, MyUsercoursepagebean.class);
                        if (myUsercoursepagebean.getCode() == 200) {
                            // An empty page 1 also enters here so the empty state can be shown.
                            // For example, page 1 with 0 items leaves list empty, which hides
                            // refreshLayout and shows notdata.
                            if (myUsercoursepagebean.getData().getList().size() > 0 || page == 1) {
                                for (int i = 0; i < myUsercoursepagebean.getData().getList().size(); i++) {
                                    list.add(myUsercoursepagebean.getData().getList().get(i));
                                }
                                if (list.size() > 0) {
                                    adapter.setNewData(list);
                                    notdata.setVisibility(View.GONE);
                                } else {
                                    refreshLayout.setVisibility(View.GONE);
                                    notdata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty later page undoes the load-more increment: 4 goes back
                                // to 3, so the next load-more asks for page 4 again.
                                if (pages > 1) {
                                    pages--;
                                }
                            }
                        } else {
                            // Any code other than 200 shows the raw response body as an error
                            // toast.
                            Toasty.error(mContext, s + "").show();
                        }
                        // Page 1 comes from a refresh or the first lazy load; any other page comes
                        // from load-more.
                        if (page != 1) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("onError: ", e.getCause() + "/*/*");
                        // A failed later page rolls pages back just like an empty one.
                        if (page != 1) {
                            if (pages > 1) {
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
    protected void onEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_data_hot.setLayoutManager(manager);
        adapter = new MettingUsedItemDataAdaptr();
        rv_data_hot.setAdapter(adapter);
        adapter.setNewData(list);
        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Assigned in onEvent; the refresh listener and the request callbacks dereference it.
     */
    private MettingUsedItemDataAdaptr adapter;
    //实现懒加载
    @Override
    protected void lazyFetchData() {
        Log.e("lazyFetchData: ", "right");
        // pages is still 1 here, so the first load takes the page 1 path and ends as a refresh.
        commitorder(pages);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor("#ffff6739")
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.leftlayout;
    }

    @Override
    protected BaseView getViewImp() {
        return null;
    }

}
