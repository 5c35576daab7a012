/*
 * Shows the points-mall page: a banner, the user's points and a paged goods list that supports
 * pull-to-refresh and load-more. onInitView wires the refresh, load-more and retry listeners and
 * sends the first advert and page-1 list requests. The presenter answers through getAdvertList,
 * getPointList or showErrorWithStatus. The listeners and these callbacks share the page and
 * loadingMore fields, and mList is the same list the adapter draws from. An exchange tap must pass
 * local stock and points checks before addPointCart is requested, and its success opens the points
 * cart web page.
 */
package com.altenix.mall.app.ui.main.score;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.main.home.AdvertModel;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.base.BaseFragment;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.ResourceUtil;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.utils.Utils;
import com.altenix.mall.framework.view.Recycler.BaseViewHolder;
import com.altenix.mall.framework.view.Recycler.OnItemClickListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view, item-click listener and exchange-button listener, so the adapter's
 * callbacks land here.
 */
public class ScoreFragment extends BaseFragment<ScoreHomeLogic, ScoreHomeImp> implements ScoreHomeConarct.View, OnItemClickListener<ScoreModel>, ScoreAdapter.OnExchangeClick {
    public static String TAG = ScoreFragment.class.getSimpleName();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadView)
    LoadingLayout loadView;
    @BindView(R.id.banner_one)
    BGABanner bannerOne;
    @BindView(R.id.title_img_left1)
    ImageView titleImgLeft1;
    @BindView(R.id.title_img_left2)
    ImageView titleImgLeft2;
    @BindView(R.id.title_img_right1)
    ImageView titleImgRight1;
    @BindView(R.id.title_search)
    EditText titleSearch;
    @BindView(R.id.points)
    TextView points;
    ScoreAdapter scoreAdapter;
    /**
     * Holds the page last requested, starting at 1: refresh and retry reset it, load-more raises
     * it before requesting, and a failed load-more lowers it back.
     */
    int page = 1;

    /**
     * Every adapter built in initAdapter gets this same list, so changes here followed by
     * notifyDataSetChanged redraw the rows, and the data survives a layout switch.
     */
    List<ScoreModel> mList=new ArrayList<>();


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        titleImgLeft1.setVisibility(View.GONE);
        titleImgLeft2.setVisibility(View.GONE);
        titleSearch.setVisibility(View.VISIBLE);
        // The search box cannot take focus, so a tap goes to onViewClicked and opens the search
        // web page.
        titleSearch.setFocusable(false);
        titleImgRight1.setBackground(ResourceUtil.getDrawable(mContext, R.drawable.chang_1));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));


        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // show starts true, so the first adapter is the two-column grid with VH1 rows.
        initAdapter(show);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh reloads only the list from page 1; unlike retry and load-more, it does not
            // request adverts again.
            page = 1;
            initData(page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, e.g. from 2 to 3, and loadingMore lets
            // showErrorWithStatus drop it back to 2 if the request fails.
            page++;
            loadingMore = true;
            mPresenter.getAdvertList();
            initData(page);
        });

        loadView.setRetryListener(v -> {
            page = 1;
            mPresenter.getAdvertList();
            initData(page);
        });

        mPresenter.getAdvertList();
        initData(page);
    }

    /**
     * Builds a fresh adapter in the chosen style over the same mList: true gives a two-column grid
     * with the flag layout, false a single-column list. Both listeners are attached again to the
     * new adapter.
     */
    private void initAdapter(boolean flag) {
        if (flag) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        scoreAdapter=new ScoreAdapter(mContext,mList,flag);
        recyclerView.setAdapter(scoreAdapter);
        scoreAdapter.setOnItemClickListener(this);
        scoreAdapter.setOnExchangeClick(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored user's points each time the page resumes; a logged-out user sees 0.
        points.setText(SharedPreferenceUtils.isLogin() ? SharedPreferenceUtils.getUser().getIntegral() + "" : "0");
    }

    private void initData(int page) {
        // Always sorts by addTime in descending order with an empty keyword, and takes the user id
        // from stored preferences.
        mPresenter.getPointList(SharedPreferenceUtils.getUserId(), page + "", "addTime", "desc", "");//加入时间
    }

    @Override
    protected void lazyFetchData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score;
    }


    @Override
    protected void onEvent() {

    }


    @OnClick({R.id.jifenduihuan, R.id.title_img_right1, R.id.title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jifenduihuan:
                WebViewActivity.start(mContext, BaseApi.DUIHUANJILU);
                break;
            case R.id.title_img_right1:
                // Flips show, swaps the title icon and rebuilds the adapter; rows are redrawn from
                // the existing mList without a new request.
                if (show) {
                    show = false;
                    titleImgRight1.setBackgroundResource(R.drawable.change_2);
                   initAdapter(show);
                } else {
                    show = true;
                    titleImgRight1.setBackgroundResource(R.drawable.chang_1);
                    initAdapter(show);
                }
                break;
            case R.id.title_search:
                WebViewActivity.start(mContext, BaseApi.JIFENSEARCH);
                break;
        }
    }

    boolean show = true;
    // True while a load-more request is out, so its failure can step page back.
    boolean loadingMore;


    @Override
    public void showErrorWithStatus(String msg) {
        // A failed load-more from page 3 sets page back to 2, so the next load-more asks for 3
        // again. The error view replaces the list only when no rows are shown. Both spinners stop,
        // and the no-more-data state is cleared so paging can resume.
        showError(msg);
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        if (scoreAdapter.getItemCount() == 0) {
            loadView.showError();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);

    }

    @Override
    public void getPointsSilde(List<BannerModel> bannerModels) {

    }

    @Override
    public void getEorr(String s) {

    }

    @Override
    public void addPointCart() {
        // Runs after the cart request succeeds; the cart web page opens only when isLogined()
        // returns true.
        if(isLogined()){
            WebViewActivity.start(mContext, BaseApi.JIFENSHOPCAR);
        }
    }

    @Override
    public void getPointList(List<ScoreModel> scroes) {
        // Any list answer ends the load-more, so a later error no longer steps the page back.
        loadingMore = false;
        // Page 1 replaces the whole list and resets the no-more-data state; later pages append.
        if(page==1){
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
            // An empty first page empties the list and shows the empty view.
            if (scroes.size()==0){
                mList.clear();
                scoreAdapter.notifyDataSetChanged();
                loadView.showEmpty();
                return;
            }
            mList.clear();
            mList.addAll(scroes);
            scoreAdapter.notifyDataSetChanged();
        }else {
            // e.g. if page 4 returns nothing, the current rows stay and the footer stops with no
            // more data; page stays at 4 until a refresh or retry resets it.
            if (scroes.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            mList.addAll(scroes);
            scoreAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        }
        // Reached only when rows were added, since both empty cases return early.
        loadView.showContent();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onItemClick(BaseViewHolder holder, ScoreModel scoreModel, int position) {
        // Detail URL is the base plus the item id and the user's points, e.g. id 15 and 300 points
        // give JIFENDETIAL + "15&myIntegral=300"; logged out sends 0.
        WebViewActivity.start(mContext, BaseApi.JIFENDETIAL + scoreModel.getId() + "&myIntegral=" + (SharedPreferenceUtils.isLogin() ? SharedPreferenceUtils.getUser().getIntegral() : 0));
    }

    @Override
    public void getAdvertList(List<AdvertModel> advertModels) {
        initBannerOne(advertModels);
    }

    /**
     * Only entries whose ap_encoding equals the fixed code fill the banner; if several match, the
     * last one's data and handlers win. Auto-play runs only when there is more than one ad, and a
     * tap passes the ad's type and URL to Utils.sildeStart.
     */
    private void initBannerOne(List<AdvertModel> advertModels) {
        // A null or empty list leaves the banner as it was.
        if (advertModels == null || advertModels.size() == 0) {
            return;
        }
        for (AdvertModel adM : advertModels) {

            if ("AP100006".equals(adM.getAp_encoding())) {
                bannerOne.setAutoPlayAble(adM.getAdvs().size() > 1);
                bannerOne.setData(R.layout.item_home_banner, adM.getAdvs(), null);
                bannerOne.setAdapter(new BGABanner.Adapter<ImageView, AdvertModel.AdvsBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertModel.AdvsBean model, int position) {
                        ImageManager.displayImage(mContext, model.getImg_url(), itemView);
                    }
                });
                bannerOne.setDelegate(new BGABanner.Delegate<ImageView, AdvertModel.AdvsBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertModel.AdvsBean model, int position) {
                        String url = model.getAd_url();
                        Utils.sildeStart(mContext, model.getAd_type(), url);
                    }
                });
            }
        }

    }

    @Override
    public void exChang(ScoreModel scoreModel, int postion) {
        if (isLogined()){
            if(scoreModel.getIg_goods_count()<=0){
                showError("库存不足");
                return;
            }
            if (scoreModel.getIg_goods_integral()>SharedPreferenceUtils.getUser().getIntegral()){
                showError("积分不足");
                return;
            }
            // Ids and points go to the presenter as strings; success comes back through
            // addPointCart().
            mPresenter.addPointCart(SharedPreferenceUtils.getUserId(),scoreModel.getId()+"",scoreModel.getIg_goods_integral()+"");
        }
    }


}
