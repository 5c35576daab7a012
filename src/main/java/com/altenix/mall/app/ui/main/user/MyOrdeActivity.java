/*
 * Shows the orders returned for the stored token as a paged list with pull-to-refresh and
 * load-more. onInitView requests page 1 and wires the back button and the refresh layout. onEvent
 * builds the RecyclerView and its adapter and opens an order's screen on click. Every load goes
 * through GetList, whose callback appends each page's rows to the shared list, steps the shared
 * pages counter back on an empty or failed page, and stops the matching spinner. When the server
 * reports an expired login, a new H5 token is fetched and stored, so the next pull-down sends it.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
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
import com.altenix.mall.app.ui.web.TokenBean;
import com.altenix.mall.app.ui.web.WebModel;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;

import butterknife.BindView;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrdeActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_myorder)
    RecyclerView rv_myorder;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Rows of every page loaded since the last refresh, in request order. The adapter is handed
     * this same list through setNewData, so clearing or appending here changes what it shows.
     */
    private List<Myorderbean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Created in onEvent. The refresh listener and the response callback both use it, so onEvent
     * must have run before either fires.
     */
    private  MyOrderItemDataAdaptr adapter;
    /**
     * 1-based number of the last page requested. Load-more raises it before the request; an empty
     * or failed page lowers it again.
     */
    int pages = 1;
    @BindView(R.id.notdata)
    ImageView notdata;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Loads page 1 on entry. Because the page argument is 1, the response stops the refresh
        // spinner rather than the load-more one.
        GetList(pages);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared (and the adapter, which shows this same list, told) and the
                // counter reset before requesting page 1, so a refresh does not append page 1 a
                // second time.
                list.clear();
                adapter.notifyDataSetChanged();
                pages = 1;
                GetList(pages);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves first so the request asks for the next page. If that page
                // comes back empty or fails, the counter is stepped back.
                pages++;
                GetList(pages);
            }
        });
    }
    /**
     * Requests one page using the token stored under H5TOKEN. The page argument, not the field,
     * chooses which spinner to stop, because the field may change while the request is in flight.
     */
    private void GetList(int page) {
        // The token is read again for each request, so a token stored by saveH5Token is sent from
        // the next call on. The cache key is a fixed string that MySimpleCardFragment's request
        // also uses.
        OkGo.post(BaseApi.ZIXUNHUI_ORDERLIST)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("pageNo", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Expects the body to parse to a Myorderbean whose data and list are
                        // present. A 200 code with an empty list counts as an empty page.
                        Myorderbean myorderbean = new Gson().fromJson(s, Myorderbean.class);
                        if (myorderbean.getCode()==200) {
                            if (myorderbean.getData().getList().size()>0){
                                // Appends rather than replaces. For example, two pages of 10 rows
                                // leave 20 rows, with page 2 after page 1.
                                for (int i = 0; i < myorderbean.getData().getList().size(); i++) {
                                    list.add(myorderbean.getData().getList().get(i));
                                }
                                if (list.size()>0){
                                    notdata.setVisibility(View.GONE);
                                    // Passing the same list each time makes the adapter show every
                                    // row loaded so far, not only the new page.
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
                            Log.e("onSuccess: ", list.size() + "/*/*");
                        }else{
                            // failed page: step back so the next load-more retries it
                            if (pages>1){
                                pages--;
                            }
                            // Only this exact message starts a token renewal; any other non-200
                            // reply just steps the counter back. The page is not requested again
                            // here: the toast shown after renewal adds a prompt to pull down.
                            if (myorderbean.getMsg().equals("登录过期")) {
                                getH5Token(myorderbean.getMsg() + "请下拉刷新");
                            }
                        }
                        // Chooses by the page this request asked for. Page 1 comes from entry or
                        // pull-down; any other page comes from load-more.
                        if (page != 1) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("onError: ", e.getCause() + "/*/*");
                        // As in onSuccess: the failed page is stepped back and its indicator stopped.
                        if (page != 1) {
                            // The guard keeps the counter at 1 or more, so a later request never
                            // asks for page 0.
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

    /**
     * Fetches a new H5 token. On success it stores the token under H5TOKEN and shows s as a toast.
     * A null result or an error leaves the stored token as it was and shows nothing.
     */
    private void getH5Token(String s) {
        WebModel.getH5Token(mContext).subscribe(new RxSubscriber<TokenBean>() {
            @Override
            protected void onError(ResponeThrowable ex) {

            }

            @Override
            public void onSuccess(TokenBean t) {
                if (t == null) return;

                saveH5Token(t.getData());
                ToastUtils.show(mContext, ""+s);
            }
        });
    }

    /**
     * Overwrites the value that GetList sends as appToken.
     */
    private void saveH5Token(String h5token) {
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, h5token);
    }


    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myorderlayout;
    }

    @Override
    protected void onEvent() {
        // Vertical list. The adapter has no rows until the first non-empty page arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_myorder.setLayoutManager(linearLayoutManager);
        adapter = new MyOrderItemDataAdaptr();
        rv_myorder.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only status 20, the code the adapter labels 待核销, opens OrderActivity with the
                // order id under the "order" extra; any other status shows a toast instead.
                // position indexes list, which matches the adapter's rows because both hold the
                // same list object.
                if (list.get(position).getOrderStatus()==20){
                    Intent intent = new Intent(mContext, OrderActivity.class);
                    intent.putExtra("order",list.get(position).getOrderId());
                    startActivity(intent);
                }else{
                    Toasty.info(mContext,"订单状态不为待核销").show();
                }
            }
        });
    }
}
