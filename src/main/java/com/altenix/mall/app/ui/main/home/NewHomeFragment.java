/*
 * Builds the mall home screen: a pull-to-refresh list whose single header view holds ad banners,
 * two product floors with a "more" button each, the flash-sale, group-buy and discount strips and
 * a category grid, with the remaining floors shown as rows of the list itself. onInitView creates
 * the header through getHeaderView and then asks the presenter for ads, logo and floors; the
 * presenter answers through the HomeContract.View callbacks, which fill the adapters and show or
 * hide each header section. Activity data is loaded in steps: getHomeFloor passes the activity
 * list to initAct, which requests sessions or discount goods; getSession picks a session and
 * requests its goods, and getActivityGoods finally starts the countdown. The floor counters, the
 * activity ids used by the "more" links, the countdown timer and the Kepler task with its loading
 * dialog are fields shared between these steps and the click listeners. Most item clicks first
 * check isLogined() and then open a web page for the item.
 */
package com.altenix.mall.app.ui.main.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gyf.immersionbar.ImmersionBar;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.application.MyApplication;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.app.ui.web.WebViewSyhActivity;
import com.altenix.mall.framework.adlibrary.AdManager;
import com.altenix.mall.framework.adlibrary.bean.AdInfo;
import com.altenix.mall.framework.base.BaseFragment;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.dialog.LoadingDialog;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.utils.DataUtil;
import com.altenix.mall.framework.utils.DensityUtil;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.ListSortUtil;
import com.altenix.mall.framework.utils.PermissionUtil;
import com.altenix.mall.framework.utils.ResourceUtil;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.utils.Utils;
import com.sxjs.common.util.ScreenUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment<HomeLogic, HomeImp> implements HomeContract.View {
    TextView txt_title1;
    TextView txt_title2;
    ImageView img_back;
    RecyclerView rv_show;
    RecyclerView rv_act;
    RecyclerView rv_act_1;
    TextView txt_more_act;
    TextView txt_more_act_1;
    @BindView(R.id.layout_ad)
    LinearLayout layout_ad;
    TextView txt_more_1;
    LinearLayout layout_miao;
    TextView txt_strat;
    LinearLayout layout_time;
    TextView txt_more_act_2;
    RecyclerView rv_act_2;
    LinearLayout layout_tuan;
    LinearLayout layout_bao;
    LinearLayout layout_zhe;
    RecyclerView rv_tab_data;
    RecyclerView rv_tab_data_1;
    LinearLayout layout_tui;
    RecyclerView rvActivity;
    TextView txt_time_title;
    TextView txt_more;
    HomeAdAdapter homeAdAdapter;
    HomeAcAdapter homeAcAdapter;
    HomeAcAdapter homeAcAdapter1;
    HomeReAdapter homeReAdapter;
    TextView txt_h;
    TextView txt_m;
    TextView txt_s;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque; set to
     * 80dp in onInitView.
     */
    private int height = 0;
    /**
     * Running total of vertical scroll passed to changAlpha; it only grows or shrinks by each dy,
     * so it must see every scroll step to stay in step with the list.
     */
    private int overallXScroll = 0;
    HomeActivityAdapter homeActivityAdapter;
    LoadingDialog dialog;
    /**
     * Flash-sale countdown; cancelled and replaced each time initTime starts a new one, so only
     * one timer ticks at a time.
     */
    CountDownTimer timer;
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Task returned by the Kepler web-view call; kept so that cancelling the loading dialog can
     * cancel it, and cleared once any status other than 1 arrives.
     */
    KelperTask mKelperTask;
    /**
     * Created in onInitView; mOpenAppAction posts through it so its UI work runs on the thread
     * that created the fragment's views.
     */
    Handler mHandler;
    @BindView(R.id.rv_data_hot)
    RecyclerView rvDataHot;
    @BindView(R.id.home_sc)
    SmartRefreshLayout homeSc;

    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    //最热卖部分的适配器
    HomeHotAdapter adapter;
    /**
     * Adapter of the first floor's goods grid; itemDataAdaptr1 below serves the second floor.
     */
    ItemDataAdaptr itemDataAdaptr;
    ItemDataAdaptr itemDataAdaptr1;
    @BindView(R.id.common_title)
    RelativeLayout title;
    @BindView(R.id.fm_home_message_img)
    ImageView imageNews;
    @BindView(R.id.common_title_search)
    LinearLayout commonTitleSearch;
    @BindView(R.id.person)
    ImageView people;
    BGABanner bannerOne;
    BGABanner bannerTwo;
    View inviteHy;
    View upgradeHy;
    LinearLayout botFive;
    View hw;//海外
    View zx;//轻奢
    View zk;//折扣
    View jf;//积分
    /**
     * Child groups of the first floor; the first "more" button cycles through them by index currt.
     */
    List<HomeModel.IndexFloorBean.ChildsBean> childsBeans;
    List<HomeModel.IndexFloorBean.ChildsBean> childsBeans1;
    /**
     * Index into childsBeans of the group now shown; max is the group count set in initFloor.
     */
    int currt = 0;
    int max;
    /**
     * Same cycling pair as currt and max, for the second floor and its "more" button.
     */
    int currt1 = 0;
    int max1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtil.requestAllPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailed() {


            }
        }, new RxPermissions(mContext));


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }


    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // Must exist before any Kepler status arrives, because mOpenAppAction posts through it.
        mHandler = new Handler();
        height = DensityUtil.dip2px(mContext, 80);
        // These requests go out before the list is set up below; their answers land in callbacks
        // that rely on the header views created by getHeaderView.
        mPresenter.getLogo();
        mPresenter.getAdvertList();
        mPresenter.getHomeFloor();
        homeSc.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        homeSc.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.Translate));
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        rvDataHot.setLayoutManager(manager2);
        adapter = new HomeHotAdapter();
        // The header is built and added at position 0 before the adapter is attached, so every
        // header field is set before any data callback can fill it.
        View view = getHeaderView();
        adapter.addHeaderView(view, 0);
        rvDataHot.setAdapter(adapter);

        // A pull-to-refresh reloads ads, floors, the unread-message flag and the Kepler message
        // list; the logo is loaded only once. The spinner is stopped in getHomeFloor or
        // showErrorWithStatus.
        homeSc.setOnRefreshListener(refreshLayout -> {
            mPresenter.getAdvertList();
            mPresenter.getHomeFloor();
            mPresenter.getIndexMessage();
            mPresenter.getJingDongMessage();
        });
        // Nothing is paged in; a load-more gesture is closed at once and the footer shows that
        // there is no more data.
        homeSc.setOnLoadMoreListener(refreshLayout -> {

            homeSc.finishLoadMoreWithNoMoreData();
        });

        // The error state set by showErrorWithStatus offers this retry, which reloads only the ads
        // and the floors.
        mLoadingLayout.setRetryListener(v -> {
            mPresenter.getAdvertList();
            mPresenter.getHomeFloor();
        });


    }

    //改变标题透明度
    private void changAlpha(int dy) {
        // Alpha follows the share of the fade distance already scrolled: with height 240 px and a
        // total of 120 px, percent is 0.5 and alpha is 127; at or below zero the bar is clear and
        // past height it is fully white.
        overallXScroll = overallXScroll + dy;
        if (overallXScroll <= 0) {
            //未滑动时透明度
            title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (overallXScroll > 0 && overallXScroll <= height) {
            //按滑动距离百分比设置透明度
            float percent = (float) overallXScroll / height;
            int alpha = (int) (255 * percent);
            title.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

            commonTitleSearch.setBackground(ResourceUtil.getDrawable(mContext,R.drawable.button_circle_tou_20));


        } else {
            title.setBackgroundColor(Color.argb(255, 255, 255, 255));
            commonTitleSearch.setBackground(ResourceUtil.getDrawable(mContext,R.drawable.button_circle_f5));
        }
    }

    /**
     * Inflates the list header and binds every view in it; the fields set here are used later by
     * the data callbacks, so this must run before any of them.
     */
    private View getHeaderView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home, null, false);
        bannerOne = view.findViewById(R.id.banner_one);
        bannerTwo = view.findViewById(R.id.banner_two);
        botFive = view.findViewById(R.id.botFive);
        rvActivity = view.findViewById(R.id.rv_activity);
        // The category grid starts hidden; nothing in this class makes it visible again.
        rvActivity.setVisibility(View.GONE);
        inviteHy = view.findViewById(R.id.inviteJl);
        upgradeHy = view.findViewById(R.id.upgradeHy);
        hw = view.findViewById(R.id.botOne);
        zx = view.findViewById(R.id.botTwo);
        zk = view.findViewById(R.id.botThree);
        jf = view.findViewById(R.id.botFour);

        inviteHy.setOnClickListener(v -> {
            if (isLogined()) {
                WebViewActivity.start(mContext, BaseApi.NEWINVITE);
            }
        });
        upgradeHy.setOnClickListener(v -> {
            if (isLogined()) {

                WebViewActivity.start(mContext, BaseApi.YEARMEMBER);
            }
        });
        // The overseas, discount and points entries do not open a page here; they post startSort
        // on the event bus for another screen to handle.
        hw.setOnClickListener(v -> {
            EventBusManager.post(EventType.startSort);

        });
        zx.setOnClickListener(v -> {
            if (isLogined()) {

                WebViewActivity.start(mContext, BaseApi.QINGSHEZHUANQU);
            }
        });
        zk.setOnClickListener(v -> {
            EventBusManager.post(EventType.startSort);

        });
        jf.setOnClickListener(v -> {
            EventBusManager.post(EventType.startSort);

        });

        // Opens a fixed mobile page through the Kepler web-view service; its progress is reported
        // to mOpenAppAction.
        botFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://m.jd.com/?isopen=1&ad_od=1&allowJDApp=1";
                if (isNullOrEmpty(url)) {

                    Toast.makeText(mContext, "URL为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The returned task is stored so the loading dialog's cancel listener can cancel
                // it.
                mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, url, mKeplerAttachParameter,
                        mOpenAppAction);

            }
        });



        txt_title1 = view.findViewById(R.id.txt_title);
        txt_title2 = view.findViewById(R.id.txt_title_1);

        txt_more = view.findViewById(R.id.txt_more);
        txt_more_1 = view.findViewById(R.id.txt_more_1);


        layout_tuan = view.findViewById(R.id.layout_tuan);
        layout_bao = view.findViewById(R.id.layout_bao);
        layout_tui = view.findViewById(R.id.layout_tui);
        layout_zhe = view.findViewById(R.id.layout_zhe);

        rv_tab_data = view.findViewById(R.id.rv_tab_data);
        rv_tab_data_1 = view.findViewById(R.id.rv_tab_data_1);
        rv_tab_data.setLayoutManager(new GridLayoutManager(mContext, 2));
        itemDataAdaptr = new ItemDataAdaptr();
        rv_tab_data.setAdapter(itemDataAdaptr);
        // Both floor grids open the product page of the tapped goods id, for example PRODUCT
        // followed by "42" for goods 42.
        itemDataAdaptr.setOnItemClickListener((adapter, view1, position) -> {
            if (isLogined()) {
                HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean bean = (HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean) adapter.getData().get(position);
                String goodId = String.valueOf(bean.getGoodsId());
                WebViewActivity.start(mContext, BaseApi.PRODUCT + goodId);
            }
        });
        rv_tab_data_1.setLayoutManager(new GridLayoutManager(mContext, 2));
        itemDataAdaptr1 = new ItemDataAdaptr();
        rv_tab_data_1.setAdapter(itemDataAdaptr1);
        itemDataAdaptr1.setOnItemClickListener((adapter, view1, position) -> {
            if (isLogined()) {
                HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean bean = (HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean) adapter.getData().get(position);
                String goodId = String.valueOf(bean.getGoodsId());
                WebViewActivity.start(mContext, BaseApi.PRODUCT + goodId);
            }
        });

        // Steps to the next child group and wraps to 0 at max: with max 3 the index goes 0, 1, 2,
        // 0. The new group's goods replace the grid's data.
        txt_more.setOnClickListener(v -> {
            if (currt < max) {
                currt++;
                if (currt == max) {
                    currt = 0;
                }
            }
            List<HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean> gf_list_goods = childsBeans.get(currt).getGf_list_goods();
            itemDataAdaptr.setNewData(gf_list_goods);
        });
        // Same cycling for the second floor, using currt1 and max1.
        txt_more_1.setOnClickListener(v -> {
            if (currt1 < max1) {
                currt1++;
                if (currt1 == max1) {
                    currt1 = 0;
                }
            }
            List<HomeModel.IndexFloorBean.ChildsBean.GfListGoodsBean> gf_list_goods = childsBeans1.get(currt1).getGf_list_goods();
            itemDataAdaptr1.setNewData(gf_list_goods);
        });

        layout_miao = view.findViewById(R.id.layout_miao);
        // Hidden until initTime finds a session with both start and end times.
        layout_miao.setVisibility(View.GONE);
        txt_strat = view.findViewById(R.id.txt_start);
        layout_time = view.findViewById(R.id.layout_time);
        txt_time_title = view.findViewById(R.id.txt_time_title);
        txt_h = view.findViewById(R.id.txt_h);
        txt_m = view.findViewById(R.id.txt_m);
        txt_s = view.findViewById(R.id.txt_s);
        txt_more_act = view.findViewById(R.id.txt_more_act);
        txt_more_act_1 = view.findViewById(R.id.txt_more_act_1);
        txt_more_act_2 = view.findViewById(R.id.txt_more_act_2);
        // The activity ids here are filled in by initAct once the floor data arrives; before that
        // they are null.
        txt_more_act.setOnClickListener(v -> {
            WebViewActivity.start(mContext, BaseApi.MAIOSHA + miaoActId, null);
        });
        txt_more_act_1.setOnClickListener(v -> {
            WebViewActivity.start(mContext, BaseApi.COLLAGE + tuanActId, null);
        });
        txt_more_act_2.setOnClickListener(v -> {
            WebViewActivity.start(mContext, BaseApi.ACTIVITY + zheActId, null);
        });
        rv_act = view.findViewById(R.id.rv_act);
        rv_act_1 = view.findViewById(R.id.rv_act_1);
        rv_act_2 = view.findViewById(R.id.rv_act_2);
        homeAcAdapter = new HomeAcAdapter();
        homeAcAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (isLogined()) {
                ActivityGoodBean bean = (ActivityGoodBean) adapter.getData().get(position);
                String goodsId = String.valueOf(bean.getId());
                WebViewActivity.start(mContext, BaseApi.PRODUCT + goodsId, null);
            }
        });
        homeAcAdapter1 = new HomeAcAdapter();
        // Marks this adapter as the group-buy variant; the flash-sale adapter above keeps the
        // default.
        homeAcAdapter1.setIsTuan(true);
        homeAcAdapter1.setOnItemClickListener((adapter, view1, position) -> {
            if (isLogined()) {
                ActivityGoodBean bean = (ActivityGoodBean) adapter.getData().get(position);
                String goodsId = String.valueOf(bean.getId());
                WebViewActivity.start(mContext, BaseApi.PRODUCT + goodsId, null);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_act.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_act_1.setLayoutManager(manager1);
        rv_act.setAdapter(homeAcAdapter);
        rv_act_1.setAdapter(homeAcAdapter1);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_act_2.setLayoutManager(manager2);
        homeReAdapter = new HomeReAdapter();
        rv_act_2.setAdapter(homeReAdapter);
        homeReAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (isLogined()) {
                HomeReBean.ReListBean bean = (HomeReBean.ReListBean) adapter.getData().get(position);
                String goodsId = String.valueOf(bean.getId());
                WebViewActivity.start(mContext, BaseApi.PRODUCT + goodsId, null);

            }
        });
        img_back = view.findViewById(R.id.img_back);
        rv_show = view.findViewById(R.id.rv_show);
        rv_show.setLayoutManager(new GridLayoutManager(mContext, 2));
        homeAdAdapter = new HomeAdAdapter();
        rv_show.setAdapter(homeAdAdapter);
        // The ad grid routes each tap through Utils.sildeStart with the ad's type and url, after
        // the login check.
        homeAdAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (isLogined()) {
                    AdvertModel.AdvsBean bean = (AdvertModel.AdvsBean) adapter.getData().get(position);
                    String url = bean.getAd_url();
                    Utils.sildeStart(mContext, bean.getAd_type(), url);

                }

            }
        });


        homeActivityAdapter = new HomeActivityAdapter(mContext);
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 4);
        rvActivity.setLayoutManager(manager3);
        rvActivity.setAdapter(homeActivityAdapter);
        // Category taps open the channel page for the category id.
        homeActivityAdapter.setOnItemClickListener((holder, bean, position) -> {
            if (isLogined()) {
                //跳转新频道的H5
                WebViewActivity.start(mContext, BaseApi.CLASS + bean.id);
            }
        });
        return view;
    }


    private boolean isNullOrEmpty(String str) {
        // True for a null or zero-length string.
        if (str == null || str.length() == 0 || "".equals(str)) {
            return true;
        }
        return false;
    }

    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void dialogShow() {
        // The dialog is created once and reused; its cancel listener marks the stored Kepler task
        // as cancelled.
        if (dialog == null) {

            dialog = new LoadingDialog(mContext);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });

        }
        dialog.show();
    }

    //    打开京东app
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        // Status callbacks are posted to the handler so dialog and toast calls run on the
        // handler's thread.
        @Override
        public void onStatus(final int status, String msg) {

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Status 1 shows the loading dialog; any other status clears the stored task
                    // and hides the dialog, and status 3 also shows the not-installed toast.
                    if (status == 1) {
                        dialogShow();
                    } else {
                        mKelperTask = null;
                    }

                    if (status == 3) {
                        Toast.makeText(mContext, "您未安装京东app", Toast.LENGTH_SHORT).show();

                    }

                    if (status != 1) {
                        //隐藏loading
                        dialogDiss();

                    }

                }
            });
        }
    };



    @OnClick({R.id.btn_right_img_xinxi, R.id.btn_right_img_saoyisao, R.id.common_title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //扫描二维码
            case R.id.btn_right_img_saoyisao:
                // Checks camera and storage grants through PackageManager, asks for permissions
                // when the check fails, then opens the scanner in either case; its result comes
                // back to onActivityResult with request code 100.
                PackageManager pm = mContext.getPackageManager();
                boolean permission_camera = (PackageManager.PERMISSION_GRANTED ==
                        pm.checkPermission("android.permission.CAMERA", mContext.getPackageName()));
                boolean rd_permission = (PackageManager.PERMISSION_GRANTED ==
                        pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", mContext.getPackageName()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permission_camera || !rd_permission) {
                    askPermission();
                }
                Intent intent1 = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent1, 100);
                break;
            //搜索
            case R.id.common_title_search:
                // Search opens without a login check, unlike the message entry below.
                WebViewActivity.start(mContext, BaseApi.SEARCH);
                break;

            case R.id.btn_right_img_xinxi:
                if (isLogined()) {
                    WebViewActivity.start(mContext, BaseApi.MSG);

                }
                break;

        }
    }

    /**
     * 申请权限
     */
    private void askPermission() {
        // Requests every permission again through RxPermissions; neither outcome changes what the
        // caller does next.
        PermissionUtil.requestAllPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailed() {


            }
        }, new RxPermissions(mContext));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 100 is the scanner started from onViewClicked; a cancelled scan or
            // missing "codedContent" extra ends here with nothing shown.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null || data.getStringExtra("codedContent") == null)
                        return;
                    //获取二维码/条形码扫描的结果
                    String res = data.getStringExtra("codedContent");
                    Log.i("onActivityResult: ", "二维码" + res);
                    // The scanned text is tried as a URI for any app that can view it.
                    Uri uri = Uri.parse(res);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(it);
                    } catch (ActivityNotFoundException e) {
                        // Plain text, or an address no app opens: the scanned text is shown instead.
                        showNormal(res);
                    }
                }
                break;


        }
    }


    @Override
    public void showErrorWithStatus(String msg) {

        // Called when a request fails: stops the refresh spinner, shows the message and switches
        // the loading layout to its error state, whose retry listener reloads ads and floors.
        Log.e("kkkk", "error啦！！！");
        if (homeSc != null) {
            homeSc.finishRefresh();
        }
        showError(msg);

        if (mLoadingLayout != null) {
            mLoadingLayout.showError();
        }

    }

    @Override
    public void getHomeFloor(HomeModel bean) {
        // The content is shown and the spinner stopped before the null check, so an empty answer
        // still ends the loading state.
        mLoadingLayout.showContent();
        if (homeSc != null) {
            homeSc.finishRefresh();
        }
        if (bean == null) {
            return;
        }
        boolean show = bean.isIntegralStoreSwitch();
        // Tells other screens whether the points store is switched on.
        EventBusManager.post(EventType.showJiFen, show);

        //设置是否跳转到b2c
        SharedPreferenceUtils.setBooleanData(SPConstant.ISB2C, "B2C".equals(bean.getMall_trpe()));
        // The category grid is filled from first_class but only when index_activity is present.
        if (bean.getIndex_activity() != null) {
            //分类
            homeActivityAdapter.setNewData(bean.getFirst_class());

        }
        //首页数据
        if (bean.getIndex_floor() != null) {
            // Floors are laid out before activities, so the sections fill in that order.
            initFloor(bean.getIndex_floor());
        }
        //活动
        if (bean.getIndex_activity() != null) {
            initAct(bean.getIndex_activity());
        }


    }

    /**
     * Each activity of type 5 or 4 starts a session request and type 2 a discount-goods request;
     * other types are skipped. Later entries of the same type overwrite the stored id that the
     * "more" links use.
     */
    private void initAct(List<HomeModel.IndexActivityBean> index_activity) {

        for (HomeModel.IndexActivityBean bean : index_activity) {
            if (bean.getActivityType() == 5 || bean.getActivityType() == 4) {
                mPresenter.getSession(bean, bean.getAcId() + "");
                if (bean.getActivityType() == 5) {
                    Log.e("tg", "走过秒杀！");
                    miaoActId = String.valueOf(bean.getAcId());
                } else {
                    Log.e("tg", "走过团购！");

                    tuanActId = String.valueOf(bean.getAcId());

                }
            } else if (bean.getActivityType() == 2) {
                Log.e("tg", "走过折扣！");

                mPresenter.getGoodsByActivity(bean.getAcId() + "");
                zheActId = String.valueOf(bean.getAcId());
            }
        }
    }

    private void startTo(HomeModel.AdvertListBean bean) {
        // Routes a banner ad through the shared Utils.sildeStart dispatcher by its type and url.
        String url = bean.getAd_url();
        Utils.sildeStart(mContext, bean.getAd_type(), url);


    }

    @Override
    public void getLogo(String url) {

    }


    @Override
    public void getAdvertList(List<AdvertModel> list) {
        // Ad slots are told apart by their encoding; some encodings match a branch that does
        // nothing.
        if (list == null || list.size() == 0) {
            return;
        }
        for (AdvertModel bean : list) {
            if ("AP100004".equals(bean.getAp_encoding())) {
                initBannerOne(bean);
            } else if ("AP100005".equals(bean.getAp_encoding())) {
                //列表

            } else if ("AP100008".equals(bean.getAp_encoding())) {
                //弹出页
                if (MyApplication.isShow) {
                    // The pop-up ad is shown only while the application-wide isShow flag is true,
                    // and initDialog clears it.
                    initDialog(bean);
                }

            } else if ("AP100009".equals(bean.getAp_encoding())) {
                //文字滚动栏

            } else if ("AP100110".equals(bean.getAp_encoding())) {
//                活动推广位
                    initBannerTwo(bean);

            }

        }
    }

    private void intitRv(AdvertModel bean) {
        // Returns without touching the grid when the slot has no ads, so the old data stays.
        if (bean == null || bean.getAdvs() == null || bean.getAdvs().size() == 0) {
            return;
        }

        homeAdAdapter.setNewData(bean.getAdvs());

    }

    private void initDialog(final AdvertModel bean) {

        // Cleared before building the dialog so later refreshes skip the pop-up unless the flag is
        // set true again.
        MyApplication.isShow = false;

        List<AdInfo> data = new ArrayList<>();
        // Each ad is copied into an AdInfo with its image, url, type and type value for AdManager.
        for (AdvertModel.AdvsBean adv : bean.getAdvs()) {
            AdInfo adInfo = new AdInfo();
            adInfo.setActivityImg(adv.getImg_url());
            adInfo.setAd_url(adv.getAd_url());
            adInfo.setAd_type_value(adv.getAd_type_value());
            adInfo.setAd_type(adv.getAd_type());
            data.add(adInfo);
        }
        final AdManager adManager = new AdManager(mContext, data);
        // A tapped ad is routed like the other ads and then the dialog is closed.
        adManager.setOnImageClickListener((view, advInfo) -> {
            String url = advInfo.getAd_url();
            Utils.sildeStart(mContext, advInfo.getAd_type(), url);
            adManager.dismissAdDialog();

        }).setPadding(100).setWidthPerHeight(0.5f)
                .showAdDialog(-11);
    }


    @Override
    public void getEorr(String msg) {

        showError(msg);

    }

    @Override
    public void getSession(HomeModel.IndexActivityBean activityBean, SessionBean sessionBean) {
        // Called with both the activity and its session list; intitSessionData decides which goods
        // to request next.
        intitSessionData(activityBean, sessionBean);
    }

    String tuanActId;
    String zheActId;
    String miaoActId;

    /**
     * Shows at most three flash-sale goods: a list of 5 becomes its first 3 through subList, a
     * view over the same list; a null list is passed through unchanged. The countdown for the
     * chosen session starts afterwards.
     */
    @Override
    public void getActivityGoods(SessionBean.SessionIdBean sessionIdBean, List<ActivityGoodBean> goodBeanList) {


        List<ActivityGoodBean> shownGoods;
        if (goodBeanList != null && goodBeanList.size() > 3) {

            shownGoods = goodBeanList.subList(0, 3);

        } else {
            shownGoods = goodBeanList;
        }

        homeAcAdapter.setNewData(shownGoods);

        initTime(sessionIdBean);
    }

    @Override
    public void getTuanActivityGoods(SessionBean session, List<ActivityGoodBean> goodBeanList) {

        // A null or empty group-buy list hides the whole section; otherwise every item is shown.
        if (goodBeanList == null) {
            layout_tuan.setVisibility(View.GONE);
            return;
        }
        if (goodBeanList.size() == 0) {
            layout_tuan.setVisibility(View.GONE);
        } else {
            layout_tuan.setVisibility(View.VISIBLE);
            homeAcAdapter1.setNewData(goodBeanList.subList(0, goodBeanList.size()));

        }
    }

    //初始化倒计时
    private void initTime(SessionBean.SessionIdBean sessionIdBean) {

        // Without both a start and an end time the section stays as it was.
        if (TextUtils.isEmpty(sessionIdBean.getBeginTime()) || TextUtils.isEmpty(sessionIdBean.getEndTime()))
            return;
        layout_miao.setVisibility(View.VISIBLE);
        long begin = DataUtil.stringToLong(sessionIdBean.getBeginTime());
        long end = DataUtil.stringToLong(sessionIdBean.getEndTime());
        long current = DataUtil.stringToLong2(sessionIdBean.getCurrentTime());
        // Before the start only the "starting" label shows; while running the countdown shows; at
        // an exact boundary or after the end the section is hidden.
        if (begin > current) {
            txt_strat.setVisibility(View.VISIBLE);
            layout_time.setVisibility(View.INVISIBLE);
        } else if (begin < current && current < end) {
            txt_strat.setVisibility(View.GONE);
            layout_time.setVisibility(View.VISIBLE);
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Counts down from the time left, for example end minus current of 60000 ms ticks for
            // about one minute.
            timer = new CountDownTimer(end - current, 1000) {
                // 每秒钟调用这个方法
                @Override
                public void onTick(long millisUntilFinished) {
                    long MS_DAY = 1000 * 60 * 60 * 24;
                    long MS_HOUR = 1000 * 60 * 60;
                    long MS_MINUTE = 1000 * 60;

                    // Splits the remaining time into day, hour, minute and second: 90061000 ms
                    // gives 1 day, 1 hour, 1 minute and 1 second, shown as "01" each.
                    long cur = millisUntilFinished;
                    long day = cur / MS_DAY;// 天
                    cur -= MS_DAY * day;//减掉day天的毫秒数
                    long hour = cur / MS_HOUR;
                    cur -= MS_HOUR * hour;//减掉hour小时的毫秒数
                    long minute = cur / MS_MINUTE;
                    cur -= MS_MINUTE * minute;//减掉minute分钟的毫秒数
                    long second = cur / 1000;
                    String dayText;
                    String hourText;
                    String minuteText;
                    String secondText;
                    if (day < 10)
                        dayText = "0" + day;
                    else
                        dayText = "" + day;

                    if (hour < 10)
                        hourText = "0" + hour;
                    else
                        hourText = "" + hour;

                    if (minute < 10)
                        minuteText = "0" + minute;
                    else
                        minuteText = "" + minute;

                    if (second < 10)
                        secondText = "0" + second;
                    else
                        secondText = "" + second;

                    //设置文本
                    txt_time_title.setText(String.format("还剩%s天", dayText));
                    txt_h.setText(hourText);
                    txt_m.setText(minuteText);
                    txt_s.setText(secondText);
                    // Hides the section on the last full second, just before onFinish would.
                    if (day == 0 && hour == 0 && minute == 0 && second == 1) {
                        layout_miao.setVisibility(View.GONE);
                    }
                }

                // 倒计时结束之后调用这个方法
                @Override
                public void onFinish() {
                    txt_h.setText("00");
                    txt_m.setText("00");
                    txt_s.setText("00");
                    layout_miao.setVisibility(View.GONE);

                }
            }.start();
        } else {
            layout_miao.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGoodsByActivity(HomeReBean bean) {
        // Null or empty discount data hides the section; otherwise the banner image is the OSS
        // base joined with navImgPath and at most three goods are shown.
        if (bean == null) {
            layout_zhe.setVisibility(View.GONE);
            return;
        }
        if (bean.reList == null || bean.reList.size() == 0) {
            layout_zhe.setVisibility(View.GONE);
        } else {
            layout_zhe.setVisibility(View.VISIBLE);
            ImageManager.displayImage(mContext, bean.ossUrl + bean.navImgPath, img_back);
            homeReAdapter.setNewData(bean.reList.size() > 3 ? bean.reList.subList(0, 3) : bean.reList);
        }


    }

    @Override
    public void getIndexMessage(IndexMessageBean bean) {
        ///是否有未读消息
        boolean hasNew = bean.isNew_message() > 0 ? true : false;
        imageNews.setVisibility(hasNew ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getJingDongMessage(List<JingDongBean> jData) {
        // The Kepler message list is only logged here.
        Log.e("getJingDongMessage: ", jData + "/*/*/*");
    }

    /**
     * Picks the session whose goods are to be loaded. For flash sales ("5"), sessions already past
     * their end are dropped; while the activity is running and sessions remain, they are sorted by
     * beginTime ascending and the earliest id is used. Group buys ("4") take the earliest session
     * by beginTime.
     */
    private void intitSessionData(HomeModel.IndexActivityBean indexActivityBena, SessionBean bean) {
        if (bean == null)
            return;
        List<SessionBean.SessionIdBean> list = bean.sessionId;
        String sessionId = "";
        String acId = String.valueOf(indexActivityBena.getAcId());
        if (bean.getActivityType().equals("5")) {
            //秒杀
            layout_miao.setVisibility(View.GONE);
            long begin = DataUtil.stringToLong(bean.getBeginTime());
            long end = DataUtil.stringToLong(bean.getEndTime());
            long current = DataUtil.stringToLong2(bean.getCurrentTime());
            List<SessionBean.SessionIdBean> endedSessions = new ArrayList<>();
            for (SessionBean.SessionIdBean session : list) {
                long endTime = DataUtil.stringToLong(session.getEndTime());
                //解析时间
                long nowTime = DataUtil.stringToLong2(bean.getCurrentTime());
                if (nowTime > endTime) {
                    endedSessions.add(session);
                }

            }
            // Sessions ended before the server's current time are removed from the bean's own
            // list.
            list.removeAll(endedSessions);
            if (begin < current && current < end && list.size() > 0) {
                //排序
                new ListSortUtil<SessionBean.SessionIdBean>().sort(list, "beginTime", "asc");
                sessionId = String.valueOf(list.get(0).getId());

            }

            // Goods are requested for the first remaining session even when the activity is not
            // running; then sessionId is still the empty string and the list keeps its server
            // order.
            if (list.size() > 0) {
                SessionBean.SessionIdBean sessionIdBean = list.get(0);
                // The session is given the activity type and current time so initTime can compare
                // them later.
                sessionIdBean.setActivityType(bean.getActivityType());
                sessionIdBean.setCurrentTime(bean.getCurrentTime());
                mPresenter.getActivityGoods(list.get(0), acId, sessionId);
            }

        }
        if (bean.getActivityType().equals("4")) {
            //团购
            if (list.size() > 0) {

                new ListSortUtil<SessionBean.SessionIdBean>().sort(list, "beginTime", "asc");
                sessionId = String.valueOf(list.get(0).getId());
            }
            // Requested even with no sessions, in which case sessionId stays empty.
            mPresenter.getTuanActivityGoods(bean, acId, sessionId);

        }


    }

    /**
     * Floor 0 feeds the first goods grid, floor 1 the second, and floors from index 2 on become
     * rows of the main list. Both child lists are reset first, so a shorter answer does not leave
     * stale groups behind.
     */
    private void initFloor(List<HomeModel.IndexFloorBean> index_floor) {

        childsBeans = null;
        childsBeans1 = null;
        if (index_floor.size() > 0) {
            childsBeans = index_floor.get(0).getChilds();
        }
        if (index_floor.size() > 1) {

            childsBeans1 = index_floor.get(1).getChilds();
        }
        // A floor section is shown only when its first group has goods; with a single group there
        // is nothing to cycle to, so its "more" button is hidden.
        if (childsBeans == null || childsBeans.size() == 0 ||
                childsBeans.get(0) == null || childsBeans.get(0).getGf_list_goods() == null || childsBeans.get(0).getGf_list_goods().size() == 0) {
            layout_tui.setVisibility(View.GONE);
        } else {
            layout_tui.setVisibility(View.VISIBLE);

            if (childsBeans.size() == 1) {
                txt_more.setVisibility(View.GONE);
            }

            itemDataAdaptr.setNewData(childsBeans.get(0).getGf_list_goods());


        }
        if (childsBeans1 == null || childsBeans1.size() == 0 ||
                childsBeans1.get(0) == null || childsBeans1.get(0).getGf_list_goods() == null || childsBeans1.get(0).getGf_list_goods().size() == 0) {
            layout_bao.setVisibility(View.GONE);
        } else {
            layout_bao.setVisibility(View.VISIBLE);

            if (childsBeans1.size() == 1) {
                txt_more_1.setVisibility(View.GONE);
            }

            itemDataAdaptr1.setNewData(childsBeans1.get(0).getGf_list_goods());

        }
        // The cycle limits follow the new group counts; currt and currt1 keep their old values.
        max = childsBeans == null ? 0 : childsBeans.size();
        max1 = childsBeans1 == null ? 0 : childsBeans1.size();
        //最后的新的列表
        if (index_floor.size() > 0) {
            txt_title1.setText(index_floor.get(0).getGf_name());
        }
        if (index_floor.size() > 1) {
            txt_title2.setText(index_floor.get(1).getGf_name());
        }

        // Takes the floors after the first two: of 5 floors, indexes 2 to 4; with 1 or 2 floors
        // the sublist is empty. Floors without child groups are left out.
        List<HomeModel.IndexFloorBean> laterFloors = index_floor.subList(Math.min(2, index_floor.size()), index_floor.size());
        List<HomeModel.IndexFloorBean> shownFloors = new ArrayList<>();
        for (HomeModel.IndexFloorBean bean : laterFloors) {
            if (bean.getChilds() != null && bean.getChilds().size() > 0) {
                shownFloors.add(bean);
            }
        }
        adapter.setNewData(shownFloors);
    }

    private void initBannerOne(AdvertModel bean) {
        //海报
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerOne.getLayoutParams();
        ///宽高比
        int height1 = ScreenUtil.getWidth(mContext) / 2;
        params.height = height1;
        bannerOne.setLayoutParams(params);
        // Auto-play is enabled only when there is more than one ad to rotate.
        bannerOne.setAutoPlayAble(bean.getAdvs().size() > 1);
        bannerOne.setData(R.layout.item_home_banner, bean.getAdvs(), null);
        bannerOne.setAdapter(new BGABanner.Adapter<ImageView, AdvertModel.AdvsBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertModel.AdvsBean model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageManager.displayImage(mContext, model.getImgPath(), itemView);
            }
        });
        bannerOne.setDelegate(new BGABanner.Delegate<ImageView, AdvertModel.AdvsBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertModel.AdvsBean model, int position) {
                String url = model.getAd_url();
                // Clicks are routed by ad_type_value. Values "1" to "4" check the stored login
                // flag and open the matching activity page in WebViewSyhActivity with the H5
                // token; "50" opens the light-luxury channel; 5 to 49 open the activity page of
                // that number; 51 to 98 open zone number value minus 49; "99" opens the contact
                // page; anything else is treated as a product.
                String type = model.getAd_type_value();
                Intent intent;
                String h5Token = SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, "");
                if (type.equals("1")) {
                    boolean isLogined = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);
                    if (!isLogined) {
                        intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mContext, WebViewSyhActivity.class);
                        intent.putExtra("type", BaseApi.baseHost + "h5/pages/activity/activity1?shareH5=false&appToken=" + h5Token);
                        startActivity(intent);
                    }
                } else if (type.equals("2")) {
                    boolean isLogined = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);
                    if (!isLogined) {
                        intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mContext, WebViewSyhActivity.class);
                        intent.putExtra("type", BaseApi.baseHost + "h5/pages/activity/activity2?shareH5=false&appToken=" + h5Token);
                        startActivity(intent);
                    }
                } else if (type.equals("3")) {
                    boolean isLogined = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);
                    if (!isLogined) {
                        intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mContext, WebViewSyhActivity.class);
                        intent.putExtra("type", BaseApi.baseHost + "h5/pages/activity/activity3?shareH5=false&appToken=" + h5Token);
                        startActivity(intent);
                    }

                } else if (type.equals("4")) {
                    boolean isLogined = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);
                    if (!isLogined) {
                        intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mContext, WebViewSyhActivity.class);
                        intent.putExtra("type", BaseApi.baseHost + "h5/pages/activity/activity4?shareH5=false&appToken=" + h5Token);
                        startActivity(intent);
                    }
                } else if (type.equals("50")) {//轻奢频道
                    if (isLogined()) {
                        WebViewActivity.start(mContext, BaseApi.QINGSHEZHUANQU);
                    }
                } else if (Integer.parseInt(type) < 50 && Integer.parseInt(type) > 4) {
                    if (isLogined()) {
                        WebViewActivity.start(mContext, com.altenix.mall.app.api.BaseApi.baseHost + "h5/pages/activity/activity" + type + "?shareH5=false&appToken=" + h5Token + "&source=and");

                    }

                } else if (Integer.parseInt(type) < 99 && Integer.parseInt(type) > 50) {
                    if (isLogined()) {
                        // Maps the type onto a zone number: type 52 gives zone 3.
                        int type3 = Integer.parseInt(type) - 49;
                        WebViewActivity.start(mContext, com.altenix.mall.app.api.BaseApi.BASEZHUANQU + type3 + "?shareH5=false&appToken=" + h5Token + "&source=and");
                    }

                } else if (type.equals("99")) {
                    if (isLogined()) {
                        WebViewActivity.start(mContext, com.altenix.mall.app.api.BaseApi.lianxi + "&shareH5=false&appToken=" + h5Token + "&source=and");
                    }
                } else {
                    //商品
                    if (isLogined()) {
                        // The product id is the text after the first '=' in the ad url, so
                        // "x?id=42" gives "42", which is placed into the product detail page url.
                        String[] split = url.split("=");
                        String id = split[1];
                        url = BaseApi.baseHostH5 + "h5/pages/productDetail/productDetail?goApp=index/index&id=" + id;
                        Utils.sildeStart(mContext, model.getAd_type(), url);

                    }


                }

            }
        });
    }

    private void initBannerTwo(AdvertModel bean) {
        // Without ads the second banner is hidden and left unset.
        if (bean == null || bean.getAdvs() == null || bean.getAdvs().size() == 0) {
            bannerTwo.setVisibility(View.GONE);
            return;
        }
        bannerTwo.setVisibility(View.GONE);

        //海报
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerTwo.getLayoutParams();
        ///宽高比
        int height1 = ScreenUtil.getWidth(mContext) / 2;
        params.height = height1;
        bannerTwo.setLayoutParams(params);
        bannerTwo.setAutoPlayAble(bean.getAdvs().size() > 1);
        bannerTwo.setData(R.layout.item_home_banner, bean.getAdvs(), null);
        bannerTwo.setAdapter(new BGABanner.Adapter<ImageView, AdvertModel.AdvsBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertModel.AdvsBean model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageManager.displayImage(mContext, model.getImgPath(), itemView);
            }
        });
        bannerTwo.setDelegate(new BGABanner.Delegate<ImageView, AdvertModel.AdvsBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertModel.AdvsBean model, int position) {
                String url = model.getAd_url();
                // Clicks on the second banner go through the shared dispatcher after the login
                // check.
                if (isLogined()) {
                    Utils.sildeStart(mContext, model.getAd_type(), url);

                }

            }
        });
    }


    private void start(String goodsId) {
        // Opens the goods detail page for the given id.
        WebViewActivity.start(mContext, BaseApi.GOODDETIAL + goodsId);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Status bar with dark text, no colour transform, and content laid out to fit the system
        // windows.
        ImmersionBar
                .with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onEvent() {
    }

    @Override
    protected void onEventBusListener(EventAction event) {
        super.onEventBusListener(event);
        // A double-click event scrolls the main list back to the top, but only once it has child
        // views.
        if (event.type == EventType.doubleClick) {
            if (rvDataHot != null && rvDataHot.getChildCount() > 0) {
                rvDataHot.scrollToPosition(0);
            }
        }

    }

    @Override
    protected void lazyFetchData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread flag and the Kepler messages are refreshed every time the fragment resumes,
        // besides on pull-to-refresh.
        mPresenter.getIndexMessage();
        mPresenter.getJingDongMessage();



    }


}
