/*
 * Shows the WAITING courses for the course id passed in the "course" extra and returns the one the
 * user taps to the calling screen. onInitView sends the request and sets up the refresh layout,
 * and onEvent creates the adapter. Both work on the shared list field, which is the adapter's data
 * and also the source for click lookups. A reply appends the filtered items to that list and
 * refreshes the adapter. A tap sets result code 100 with the item's price, category name and id,
 * then finishes. Pull-to-refresh and load-more only end their animations and never fetch again.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Course extends BaseActivity {
    @BindView(R.id.rv_data_hot)
    RecyclerView rv_data_hot;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MettingItemDataAdaptr adapteritem;
    /**
     * Serves as both the adapter's data and the list that click positions index into; items are
     * only ever appended to it.
     */
    List<mycoursepagebean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.coursemingerlayout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Sent as the courseId parameter; it is null if the launcher did not supply the extra.
        String course = getIntent().getStringExtra("course");
        commitorder(course);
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
                // Does not fetch again; it just closes the refresh header after 2000 ms.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the footer as having no more data right away, so only the first reply is
                // ever shown.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void commitorder(String course) {
        // The request asks for status WAITING, and the reply is filtered for that status again on
        // the client.
        PostRequest post = OkGo.post(BaseApi.ZIXUNHUI_MYCOURSE)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT).params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("courseId", course)
                .params("status", "WAITING");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("onSuccess: ", s + "/*/*");
                // Registers the numeric adapters for both the primitive and the boxed form of
                // long, double and int, so numeric fields of either form are parsed through them.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(long.class, new LongTypeAdapter())
                        .registerTypeAdapter(Long.class, new LongTypeAdapter())
                        .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                        .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                // The local variable has the same name as the class, which is why the class is
                // written with its full package name here.
                mycoursepagebean mycoursepagebean = gson.fromJson(s, com.altenix.mall.app.ui.main.user.mycoursepagebean.class);
                if (mycoursepagebean.getCode() == 200) {
                    List<mycoursepagebean.DataBean.ListBean> pageList = mycoursepagebean.getData().getList();
                    // Keeps items only if their display flag is true and their status is exactly
                    // "WAITING". For example, statuses WAITING, DONE and WAITING with display
                    // flags true, true and false leave only the first item.
                    for (int i = 0; i < pageList.size(); i++) {
                        if (pageList.get(i).getDisPlay()&& pageList.get(i).getStatus().equals("WAITING")) {
                            list.add(pageList.get(i));
                        }
                    }
                    // Passes the same list object the adapter already holds, so the adapter
                    // redraws with the items just appended.
                    adapteritem.setNewData(list);
                } else {
                    // When the code is not 200, the raw response body is shown as the error text.
                    Toasty.error(mContext, s + "").show();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Log.e("onError: ", e.getCause() + "/*/*");
                // Network failures show an error toast and leave the list unchanged.
                Toasty.error(mContext, "网络错误").show();
            }
        });
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    private int currentPosition = 0;

    @Override
    protected void onEvent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_data_hot.setLayoutManager(layoutManager);


        // The adapter starts with the shared list, which may still be empty, and is refreshed when
        // the reply arrives.
        adapteritem = new MettingItemDataAdaptr();
        rv_data_hot.setAdapter(adapteritem);
        adapteritem.setNewData(list);
        adapteritem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                adapteritem.notifyDataSetChanged();
                Intent mIntent = new Intent();
                // The position indexes the shared list, which is the same object the adapter
                // displays, so it points at the tapped row.
                mIntent.putExtra("money", list.get(position).getPrice());
                mIntent.putExtra("name", list.get(position).getCategoryName());
                mIntent.putExtra("xuanzhongid", list.get(position).getId());
                mContext.setResult(100, mIntent);  //参数解释（1：返回码（成功还是失败），2：Intent信息返回）
                // The activity finishes right after the result is set, so the caller receives code
                // 100 with the three extras.
                mContext.finish();
            }

        });
    }

}
