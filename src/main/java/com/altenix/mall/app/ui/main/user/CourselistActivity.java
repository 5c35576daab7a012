/*
 * Shows a paged course list that grows as the user scrolls. getData posts the stored token and a
 * page number, then appends the parsed items to `list`, which backs the adapter. Pull-to-refresh
 * clears `list` and reloads page 1. Load-more raises `pages` before requesting, and getData lowers
 * it again when nothing new arrives. Tapping an item opens ClassDataActivity with that item's id
 * and the two counts this screen was launched with. The right title icon opens an attached popup.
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
import com.lxj.xpopup.XPopup;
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
import com.altenix.mall.app.ui.web.TokenBean;
import com.altenix.mall.app.ui.web.WebModel;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.dialog.CustomAttachPopupMy;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.sxjs.common.base.baseadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class CourselistActivity extends BaseActivity {
    /**
     * Holds the items of every page loaded so far, in order. The same instance is handed to the
     * adapter, and item clicks index into it by position, so it must match what the list shows.
     */
    List<coursebean.DataBean.ListBean> list = new ArrayList<>();
    CourseListItemDataAdaptr adapter;
    @BindView(R.id.course_rv)
    RecyclerView course_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_img_right)
    ImageView title_img_right;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.notdata)
    ImageView notdata;
    /**
     * Page most recently requested, counted from 1; pull-to-refresh resets it to 1.
     */
    int pages = 1;
    /**
     * Read from the launching intent and passed on unchanged to ClassDataActivity; either can be
     * null if the extra was not set.
     */
    private String txt_zxhNum;
    private String txt_jyjNum;

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(final Bundle savedInstanceState) {
        txt_zxhNum = getIntent().getStringExtra("txt_zxhNum");
        txt_jyjNum = getIntent().getStringExtra("txt_jyjNum");
        // Starts the first load of page 1; the reply arrives later through the OkGo callback.
        getData(pages);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Emptying the list first makes the page-1 reply replace the old rows instead of
                // adding to them. The notify call clears the screen while the request runs.
                list.clear();
                adapter.notifyDataSetChanged();
                pages = 1;
                getData(pages);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. getData lowers it again if the page comes back empty
                // or the request fails, so the next load-more asks for the same page.
                pages++;
                getData(pages);
            }
        });
        title_img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showListDialog(title_img_right);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Posts the stored token and the page number. Only a code 200 reply adds items. A reply whose
     * message is "登录过期" fetches a new token and asks the user to pull to refresh. Every parsed
     * reply, and every failed request, then stops the matching spinner.
     */
    private void getData(final int page) {
        PostRequest request = OkGo.post(BaseApi.ZIXUNHUI_IMG)
                .tag(this)
                .cacheKey("cacheKeycourselist")
                .cacheMode(CacheMode.DEFAULT);
        // The token is read from shared preferences on every call, so a token saved by saveH5Token
        // is used by the next request. An empty string is sent when none is stored.
        request.params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN,""));
        request.params("pageNo", page);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                coursebean bean = gson.fromJson(s, coursebean.class);
                if (bean.getCode() == 200){
                    // Page 1 is handled even when it is empty, so the empty-state image can
                    // appear. A later page with no items falls to the else branch; for example,
                    // load-more asks for page 3, gets 0 items, and pages goes from 3 back to 2.
                    if ( bean.getData().getList().size()>0 || page == 1){
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            list.add(bean.getData().getList().get(i));
                        }
                        Log.e("onSuccess: ", list.size()+"/*/*");

                        // Tests the accumulated list, not this page. Only an empty first page
                        // reaches the else branch, which hides the whole refresh layout and shows
                        // the empty-state image.
                        if ( list.size()>0){
                            adapter.setNewData(list);
                            notdata.setVisibility(View.GONE);
                        }else {
                            refreshLayout.setVisibility(View.GONE);
                            notdata.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Keeps pages at 1 or above.
                        if (pages > 1) {
                            pages--;
                        }
                    }
                }
                else if(bean.getMsg().equals("登录过期")){
                     getH5Token(bean.getMsg()+ "请下拉刷新");
                }
                // Uses the request's own page argument, not the shared field, so the spinner that
                // gets stopped matches this request even if pages has changed since.
                if (page != 1) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Log.e("onError: ",e+"/*/*");
                // A failed load-more rolls the counter back, the same as an empty page. A failed
                // page-1 load only stops the refresh spinner.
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

    /**
     * Fetches a new token through WebModel. On a non-null reply it stores the token, then shows
     * msg as a toast; a null reply changes nothing.
     */
    private void getH5Token(final String msg ) {
        WebModel.getH5Token(mContext)
                .subscribe(new RxSubscriber<TokenBean>() {
                    @Override
                    protected void onError(ResponeThrowable ex) {

                    }

                    @Override
                    public void onSuccess(TokenBean bean) {
                        if (null == bean) {
                            return;
                        }
                        saveH5Token(bean.getData());
                        ToastUtils.show(mContext, ""+msg);

                    }
                });
    }

    /**
     * Writes under the same key that getData reads, so later requests send this token.
     */
    private void saveH5Token(String data) {
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onEvent() {
        // Builds a vertical list. The adapter is created here, and the refresh listener and
        // getData callbacks both call it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        course_rv.setLayoutManager(linearLayoutManager);
        adapter = new CourseListItemDataAdaptr();
        course_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ClassDataActivity.class);
                // position comes from the adapter, whose data is this same list, so the index
                // points at the tapped item.
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("txt_zxhNum",txt_zxhNum);
                intent.putExtra("txt_jyjNum",txt_jyjNum);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.courselayout;
    }

    /**
     * The same builder is passed to the popup and then used to show it, anchored at the clicked
     * icon.
     */
    private void showListDialog(ImageView v) {
        XPopup.Builder settingDialog_right = new XPopup.Builder(mContext);
        CustomAttachPopupMy attachPopupView = new CustomAttachPopupMy(mContext,settingDialog_right);
        settingDialog_right
                .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(attachPopupView)
                .show();
    }

}
