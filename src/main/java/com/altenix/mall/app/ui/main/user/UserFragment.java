/*
 * Runs the user tab of the main screen: it shows the logged-in user's profile, counters, balance
 * and order badges, and sends most taps to web pages. Loading starts in lazyFetchData,
 * pull-to-refresh or a USERFRAGMENT event bus message, each calling mPresenter.getUserData.
 * Success arrives in getUserData, which chains the order-count and service-phone requests and
 * fills the views through initData; failure arrives in showErrorWithStatus. The avatar change
 * passes from addImg through a permission listener and the picture selector to onActivityResult,
 * then to UploadPresenter, and finally to uploadImg and updateHeadImage. The fields phone,
 * askedAgain, isLevelOne and actionSheet carry state between these callbacks.
 */
package com.altenix.mall.app.ui.main.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.common.UploadLogic;
import com.altenix.mall.app.ui.common.UploadPresenter;
import com.altenix.mall.app.ui.common.UploadView;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.main.MainActivity;
import com.altenix.mall.app.ui.web.TokenBean;
import com.altenix.mall.app.ui.web.WebModel;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.SharePopup;
import com.altenix.mall.framework.base.BaseFragment;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.dialog.ActionSheetDialog;
import com.altenix.mall.framework.dialog.DialogUtil;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;
import com.altenix.mall.framework.net.response.HttpResponse;
import com.altenix.mall.framework.utils.ActionSheet;
import com.altenix.mall.framework.utils.ImageManager;
import com.altenix.mall.framework.utils.MoneyUtils;
import com.altenix.mall.framework.utils.PermissionUtil;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.wxapi.WXManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;
import ezy.ui.layout.LoadingLayout;
import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves two presenters as their view: mPresenter for user, store and order data through
 * UserContarct.View, and the lazily built uploadPresenter through UploadView.
 */
public class UserFragment extends BaseFragment<UserLogic, UserImp> implements UserContarct.View, UploadView {

    @BindView(R.id.txt_tuiJianMen)
    TextView txtTuiJianMen;

    @BindView(R.id.Rlzxh)
    RelativeLayout Rlzxh;
    @BindView(R.id.txt_zxhNum)
    TextView txt_zxhNum;
    @BindView(R.id.txt_jyjjNum)
    TextView txt_jyjjNum;
    @BindView(R.id.follow_dianpu)
    TextView followDianpu;
    @BindView(R.id.follow_shangpin)
    TextView followShangpin;
    @BindView(R.id.jifenmingxis)
    TextView jifenmingxis;
    @BindView(R.id.one_top)
    TextView one_top;
    @BindView(R.id.two_top)
    TextView two_top;
    @BindView(R.id.three_top)
    TextView three_top;
    @BindView(R.id.four_top)
    TextView four_top;
    @BindView(R.id.five_top)
    TextView five_top;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.person_icon)
    ImageView personIcon;
    @BindView(R.id.shoucanga)
    TextView shoucanga;
    @BindView(R.id.zuji)
    TextView zuji;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.jifenmingxiss)
    TextView jifenmingxiss;
    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.yueText)
    TextView yueText;
    @BindView(R.id.ke)
    TextView ke;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.txt_res)
    TextView txtRes;
    @BindView(R.id.tv_myshop)
    TextView tvMyShop;
    @BindView(R.id.loadView)
    LoadingLayout loadView;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.lianxi_kefu)
    TextView lianxikefu;
    @BindView(R.id.ll_eliminate)
    LinearLayout ll_eliminate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.adress)
    TextView adress;

    /**
     * Package-visible so that CameraPermissionListener and GalleryPermissionListener can pass it
     * to the picture selector's theme.
     */
    int themeId = R.style.picture_default_style;
    /**
     * Kept so that onActivityResult can dismiss the picture sheet once a picked image comes back.
     */
    private ActionSheet actionSheet;


    /**
     * Filled by getSevericPhone and read by toCall for both the dialog title and the tel: URI. It
     * stays empty until that reply arrives.
     */
    String phone = "";

    /**
     * Set when the user data has been asked again after a token parse failure, and cleared by the
     * next reply that loads, so that failure asks again only once.
     */
    private boolean askedAgain = false;

    /** Runs the avatar uploads; detached with the fragment so that no answer reaches it after that. */
    private UploadPresenter uploadPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only built when the first image is picked, so it can still be null
        // here.
        if (uploadPresenter != null) {
            uploadPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected BaseView getViewImp() {
        // The fragment implements UserContarct.View, so it returns itself as the view.
        return this;
    }


    @Override
    protected void onEventBusListener(EventAction event) {
        super.onEventBusListener(event);
        // Only USERFRAGMENT events reload the user data. Every other event is left to the base
        // class.
        if (event.type == EventType.USERFRAGMENT) {
            mPresenter.getUserData();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // When the ISB2C preference is true, the followed-store entry and the my-shop entry are
        // hidden. The default is false, so both stay visible.
        if (SharedPreferenceUtils.getBooleanData(SPConstant.ISB2C, false)) {

            followDianpu.setVisibility(View.GONE);
            tvMyShop.setVisibility(View.GONE);
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind));
        refreshLayout.setEnableLoadMore(false);
        // A logged-out pull ends the spinner at once, because no request is sent and no reply
        // would end it. When logged in, both getUserData and showErrorWithStatus call
        // finishRefresh.
        refreshLayout.setOnRefreshListener(rl -> {
            if (SharedPreferenceUtils.isLogin()) {
                mPresenter.getUserData();
            } else {
                rl.finishRefresh();
            }
        });
        // Logged-out users see the default round avatar. A logged-in user's avatar is loaded later
        // by initData.
        if (!SharedPreferenceUtils.isLogin()) {
            Glide.with(mContext)
                    .load(R.drawable.ic_no_head)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(personIcon);
        }
        // 清除缓存
        ll_eliminate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dialogView = LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_cache, null);
                AlertDialog dialog = new AlertDialog.Builder(mContext).setView(dialogView).setCancelable(false).create();
                dialogView.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                    // Each top-level entry in the app cache directory is deleted with its
                    // contents, and then the toast is shown.
                    for (File file : mContext.getCacheDir().listFiles()) {
                        FilesKt.deleteRecursively(file);
                    }
                    Toast.makeText(mContext, "缓存清除成功!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.tv_no).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
        // 联系客服
        lianxikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(mContext, BaseApi.lianxi);
            }
        });

        // Starts with the login listeners on the avatar, the login text and the register text.
        // initData replaces them once a logged-in user's data loads.
        initOnClick();

    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void lazyFetchData() {
        // Shows the content layout before the first user-data request is made.
        loadView.showContent();
        mPresenter.getUserData();

    }

    /**
     * A single handler serves every entry listed here. The four order tabs add the codes "10",
     * "27", "30" and "40" to MYORDER, while the fifth tab uses MYORDERS on its own.
     */
    @OnClick({R.id.txt_fanLi, R.id.fapiao, R.id.address,
            R.id.txt_tuiJianMen, R.id.Rlzxh, R.id.gzhView,

            R.id.shcView, R.id.zjView,
            R.id.yhjView, R.id.tv_myshop, R.id.follow_shangpin,


            R.id.order_one, R.id.order_two,
            R.id.order_three, R.id.order_four,
            R.id.order_five,
            R.id.follow_dianpu, R.id.jifenshop,
            R.id.jifenmingxi, R.id.jiaoyimingxi, R.id.jifenmingxiss, R.id.yue,
            R.id.person_zhanghuguanli,

            R.id.tousuguanli
    })

    public void onViewClicked(View view) {
        Intent intent;

        // Every listed tap is ignored unless isLogined() returns true, so no entry opens while
        // logged out.
        if (!isLogined()) {
            return;
        }


        switch (view.getId()) {
            case R.id.txt_fanLi:
                WebViewActivity.start(mContext, BaseApi.HUIYUAN);
                break;
            case R.id.fapiao:
                WebViewActivity.start(mContext, BaseApi.FAPIAO);
                break;
            case R.id.txt_tuiJianMen:
                WebViewActivity.start(mContext, BaseApi.YEARMEMBER);
                break;
            case R.id.address:
                WebViewActivity.start(mContext, BaseApi.ADRESS);
                break;
            case R.id.tv_myshop:
                // Only asks for the store info here. Whether a page opens or a message shows is
                // decided by getMyStroeInfo.
                mPresenter.getMyStroeInfo();
                break;
            case R.id.order_one:
                WebViewActivity.start(mContext, BaseApi.MYORDER + "10");
                break;
            case R.id.order_two:
                WebViewActivity.start(mContext, BaseApi.MYORDER + "27");
                break;
            case R.id.order_three:
                WebViewActivity.start(mContext, BaseApi.MYORDER + "30");
                break;
            case R.id.order_four:
                WebViewActivity.start(mContext, BaseApi.MYORDER + "40");
                break;
            case R.id.order_five:
                WebViewActivity.start(mContext, BaseApi.MYORDERS);
                break;
            case R.id.follow_dianpu:
                WebViewActivity.start(mContext, BaseApi.FOLLOWSTORE);
                break;

            case R.id.follow_shangpin:
                WebViewActivity.start(mContext, BaseApi.FOLLOWSHOP);
                break;
            // Switches the page inside MainActivity rather than opening a web page. This cast
            // requires the host context to be MainActivity.
            case R.id.jifenshop:
                ((MainActivity) mContext).showJIFENShop();
                break;
            case R.id.jifenmingxi:

                WebViewActivity.start(mContext, BaseApi.JIFEN);
                break;
            case R.id.jifenmingxiss:

                WebViewActivity.start(mContext, BaseApi.JIFENMINGXI);
                break;

            case R.id.jiaoyimingxi:
                WebViewActivity.start(mContext, BaseApi.YUE);
                break;
            case R.id.yue:
                WebViewActivity.start(mContext, BaseApi.ACC);
                break;


            case R.id.gzhView:
                // Only shows a fixed toast; no page is opened.
                ToastUtils.show(mContext, "目前您还没有关注商品");
                break;
            case R.id.shcView:
                // Opens the same page as the follow_shangpin entry.
                WebViewActivity.start(mContext, BaseApi.FOLLOWSHOP);
                break;
            case R.id.zjView:
                WebViewActivity.start(mContext, BaseApi.FOOTPRINTGOODS);
                break;
            case R.id.yhjView:
                WebViewActivity.start(mContext, BaseApi.YOUHUIQUAN);
                break;
            case R.id.person_zhanghuguanli:
                WebViewActivity.start(mContext, BaseApi.MYACCOUNT);//账户管理
                break;
            case R.id.tousuguanli:
                WebViewActivity.start(mContext, BaseApi.TOUSUGUANLI);//投诉管理
                break;
            case R.id.Rlzxh:
                // Passes the two numbers as they are currently shown, not freshly loaded values.
                // The keys are "txt_zxhNum" and "txt_jyjNum".
                intent = new Intent(mContext, CourselistActivity.class);
                intent.putExtra("txt_zxhNum", txt_zxhNum.getText().toString() + "");
                intent.putExtra("txt_jyjNum", txt_jyjjNum.getText().toString() + "");
                mContext.startActivity(intent);
                break;


        }

    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarColor(R.color.colorAccent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    private void addImg() {
        // Index 0 (gallery) asks for external storage write permission, and index 1 (camera) asks
        // for camera permission. Each listener opens the picture selector only on success, and its
        // failure callback is empty. Both use CHOOSE_REQUEST, which routes the pick back to
        // onActivityResult.
        actionSheet = DialogUtil.showActionSheet(getActivity(), new String[]{"图库", "拍照"}, false, (sheet, index) -> {
            switch (index) {
                case 0:
                    PermissionUtil.requestWriteExternalStorage(new GalleryPermissionListener(this), new RxPermissions(mContext), UserFragment.this);
                    break;
                case 1:
                    PermissionUtil.requestCameraPermission(new CameraPermissionListener(this), new RxPermissions(mContext), UserFragment.this);
                    break;
            }
        }, "取消", sheet -> {
        }, sheet -> {
        }, false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, so a cancelled pick leaves the sheet as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    actionSheet.dismiss();
                    // Each selected item contributes its compressed path when compression ran, or
                    // else its original path. For example, one picked photo yields a list of one
                    // path.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ArrayList<String> filelist = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        filelist.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
                    }
                    Log.e("--->", filelist.toString());
                    // Built once and reused for later uploads, then detached in onDestroy.
                    if (uploadPresenter == null) {
                        uploadPresenter = new UploadPresenter(mContext, this, new UploadLogic());
                    }
                    uploadPresenter.uploadImg2(filelist, "0");
                    break;
            }
        }
    }

    /**
     * 分享链接
     */
    private void toShare(View view) {
        // The popup reports whether the user chose WeChat as isWeiXin. The shared URL is
        // SHAREFRIEND followed by the stored user id, and the other text arguments are empty.
        new SharePopup(getActivity(), isWeiXin -> {
            WXManager.getInstance().shareUrl(getContext(), isWeiXin, 0, "", "", "", BaseApi.SHAREFRIEND + SharedPreferenceUtils.getUserId());
        }).show(view);
    }

    /**
     * Offers one red "拨打" item that dials phone directly. Android only lets ACTION_CALL dial when
     * the CALL_PHONE permission has been granted.
     */
    private void toCall() {
        new ActionSheetDialog(getActivity())
                .builder()
                .setTitle("是否拨打客服电话:" + phone)
                .addSheetItem("拨打", ActionSheetDialog.SheetItemColor.Red,
                        which -> {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        })
                .show();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Runs first, so every error ends a pull-to-refresh spinner, whichever branch follows.
        refreshLayout.finishRefresh();
        // This message triggers one new user-data request. A further failure with the same text
        // before the data loads does not request again.
        if (TextUtils.equals(
                "token解析失败", msg)
        ) {
            // For example, a first "token解析失败" finds askedAgain false, sets it and asks again. A
            // second one before any success finds it true and does nothing, and getUserData then
            // resets it.
            if (!askedAgain) {
                askedAgain = true;
                mPresenter.getUserData();
            }
        } else if (TextUtils.equals("用户被禁用，请联系系统管理员", msg) || TextUtils.equals("用户被禁用,禁止操作,请联系管理员", msg)||TextUtils.equals("您的账号已被禁用。", msg)
        ) {
            // A disabled account returns the page to its logged-out look: order badges are hidden,
            // counters are set to "0" and the name shows the login prompt.
            one_top.setVisibility(View.GONE);
            two_top.setVisibility(View.GONE);
            three_top.setVisibility(View.GONE);
            four_top.setVisibility(View.GONE);
            five_top.setVisibility(View.GONE);
            // Puts back the login listeners that initData removed, so the avatar and texts lead to
            // LoginActivity again.
            initOnClick();
            Glide.with(mContext).load(R.drawable.ic_no_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(personIcon);
            personName.setText("登录/注册");
            code.setText("邀请码：");

            txt_zxhNum.setText("0");
            txt_jyjjNum.setText("0");
            shoucanga.setText("0");
            zuji.setText("0");
            guanzhu.setText("0");
            youhui.setText("0");
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_member, null);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_yes = view.findViewById(R.id.tv_yes);
            TextView tv_no = view.findViewById(R.id.tv_no);
            View divider = view.findViewById(R.id.v_view);
            tv_yes.setText("联系我们");
            // The "联系我们" button and its divider are hidden, so "退出" is the only visible choice.
            // The dialog cannot be cancelled, so the user has to tap it.
            tv_yes.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            tv_no.setText("退出");
            tv_content.setText(msg);
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setView(view).setCancelable(false).create();
            view.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                WebViewActivity.start(mContext, BaseApi.lianxi);
                dialog.dismiss();
            });
            view.findViewById(R.id.tv_no).setOnClickListener(v -> {
                // Preferences are wiped; clientid and isFrist are read first and written back.
                String cid = SharedPreferenceUtils.getStringData(SPConstant.clientid, "");
                boolean upDateDialog = SharedPreferenceUtils.getBooleanData(SPConstant.isFrist, false);
                SharedPreferenceUtils.getSharedPreferences().edit().clear().apply();

                SharedPreferenceUtils.setBooleanData(SPConstant.isFrist, upDateDialog);
                SharedPreferenceUtils.setStringData(SPConstant.clientid, cid);
                ((MainActivity) mContext).showHome();
                // Dismissed after MainActivity has switched to its home page.
                dialog.dismiss();
            });
            dialog.show();

        }

        else {

            // Any other error requests a fresh H5 token. A null bean triggers a new user-data
            // request, a token is stored through saveH5Token, and a request failure is only
            // logged.
            WebModel.getH5Token(mContext).subscribe(new RxSubscriber<TokenBean>() {
                @Override
                public void onSuccess(TokenBean bean) {
                    if(null==bean){
                        mPresenter.getUserData();
                        return;
                    }
                    Log.e("onErrorsstoken: ", bean.getData() + bean.getMessage() + "/*/*");
                    saveH5Token(bean.getData());
                }

                @Override
                protected void onError(ResponeThrowable throwable) {
                    Log.e("onErrors: ", throwable.message + "/*/*");
                }
            });

        }
    }

    private void saveH5Token(String data) {
        // Stores the token under H5TOKEN, replacing any earlier value.
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, data);
    }

    @Override
    public void getUserData(UserModel userModel) {
        // Every successful reply, even one with a null model, also requests the order counts and
        // the service phone. Their answers arrive in findOrderCountByRedis and getSevericPhone.
        mPresenter.findOrderCountByRedis();
        mPresenter.getSevericPhone();
        refreshLayout.finishRefresh();
        // A loaded reply resets the guard, so a later token failure may trigger one more request.
        askedAgain = false;
        // A null model leaves the stored user and the current views unchanged.
        if (userModel == null) {
            return;
        }
        // The user is stored before initData runs, because initData reads it back through getUser.
        SharedPreferenceUtils.setUser(userModel);
        initData();

    }

    @Override
    public void getMyStroeInfo(HttpResponse<StoreInfoModel> httpresponse) {
        // With status true and data present, the data goes to initStore. Otherwise statusStr is
        // parsed as an int: "-1" opens the OPENSTORE page, "1" shows a failure message, and any
        // other value, such as "0", shows the closed-applications notice.
        if (httpresponse == null) {
            showError("获取店铺状态失败");
            return;
        }

        if (httpresponse.isStatus()) {
            if (httpresponse.getData() == null) {
                showError("获取店铺详情失败");
                return;
            }
            StoreInfoModel data = httpresponse.getData();
            initStore(data);
        } else {
            String statusStr = httpresponse.getStatusStr();
            int status = Integer.parseInt(statusStr);
            if (status < 0) {
                WebViewActivity.start(mContext, BaseApi.OPENSTORE);
            } else if (status == 1) {
                showError("获取店铺状态失败");
            } else {
                showNormal("平台暂时关闭了申请店铺功能");
            }

        }
    }

    @Override
    public void updateHeadImage(HeadImageBean model) {
        // Reports success and then shows the returned URL as a round avatar.
        showSuccess("上传成功");
        ImageManager.displayCircleImage(mContext, model.getUrl(), personIcon);
    }

    @Override
    public void getSevericPhone(String severicPhone) {
        // Stores the service phone for toCall. A later reply overwrites it.
        phone = severicPhone;
    }

    @Override
    public void findOrderCountByRedis(OrderCountBean data) {
        // A null reply leaves the badges as they were. Each badge is visible only when its count
        // is above zero, but its text is always set. For example, payment count 3 shows two_top as
        // "3", and refund count 0 hides four_top with the text "0".
        if (null == data) return;
        one_top.setVisibility(data.getOrderSubmitNum() > 0 ? View.VISIBLE : View.GONE);
        two_top.setVisibility(data.getPaymentOrderNum() > 0 ? View.VISIBLE : View.GONE);
        three_top.setVisibility(data.getOrderShippingNum() > 0 ? View.VISIBLE : View.GONE);
        four_top.setVisibility(data.getOrderRefundNum() > 0 ? View.VISIBLE : View.GONE);
        five_top.setVisibility(data.getOrderTotalNum() > 0 ? View.VISIBLE : View.GONE);
        one_top.setText(String.valueOf(data.getOrderSubmitNum()));
        two_top.setText(String.valueOf(data.getPaymentOrderNum()));
        three_top.setText(String.valueOf(data.getOrderShippingNum()));
        four_top.setText(String.valueOf(data.getOrderRefundNum()));
        five_top.setText(String.valueOf(data.getOrderTotalNum()));
    }

    private void initStore(StoreInfoModel data) {
        data.getStoreStatus();
    }

    private void initData() {
        // Does nothing while logged out, even though getUserData has just stored a user.
        if (SharedPreferenceUtils.isLogin()) {
            // Drops the login listeners set by initOnClick() now that a user is logged in; the
            // avatar opens the picture sheet instead.
            personIcon.setOnClickListener(v -> addImg());
            txtLogin.setOnClickListener(null);
            txtRes.setOnClickListener(null);
            UserModel model = SharedPreferenceUtils.getUser();
            if (null != model) {
                personName.setText(model.getUsername());
                // Each count is put above its label, so a store count of 5 shows as "5", a new
                // line, then the label text.
                followDianpu.setText(model.getStoreCount() + "\n" + getActivity().getString(R.string.my_guanzhudianpu));// 关注店铺
                followShangpin.setText(model.getGoodsCount() + "\n" + getActivity().getString(R.string.my_guanzhushangping));//关注商品
                jifenmingxis.setText("" + model.getIntegral());//积分明细
                zuji.setText(model.getFootprintCountNum() + "");//足迹
                shoucanga.setText(model.getGoodsCount());//收藏
                guanzhu.setText("" + 0);//关注
                youhui.setText(model.getCouponCountNum() + "");//优惠

                // 区域只对等级为6或7的用户显示
                if (TextUtils.isEmpty(model.getAreaName())) {
                    adress.setVisibility(View.GONE);
                } else {
                    if (model.getUserLevelId() == 6 || model.getUserLevelId() == 7) {
                        adress.setVisibility(View.VISIBLE);
                        adress.setText("区域：" + model.getAreaName());
                    } else {
                        adress.setVisibility(View.GONE);
                    }
                }

                //课程在线学
                if (!TextUtils.isEmpty(model.getModle_course_amount()) && !"0".equals(model.getModle_course_amount())) {
                    txt_zxhNum.setText(model.getModle_course_amount() + "");

                }
//           教育基金计划
                if (!TextUtils.isEmpty(model.getEdu_Price()) && !"0".equals(model.getEdu_Price())) {
                    txt_jyjjNum.setText(model.getEdu_Price() + "");
                }

                //判断是否能显示会员（等级）
                level.setVisibility(model.getUserLevelId() > 1 ? View.VISIBLE : View.GONE);
                isLevelOne = model.getUserLevelId() == 1;
                txtTuiJianMen.setVisibility(isLevelOne ? View.VISIBLE : View.GONE);
                code.setText("邀请码：" + model.getReferralCode());
                // The balance is turned into a string before MoneyUtils.checkMoney formats it for
                // display.
                yueText.setText(MoneyUtils.checkMoney(model.getAvailablebalance() + ""));
                ImageManager.displayCircleImage(getActivity(), model.getUrl(), personIcon);
                // 年会员提示
                if (isLevelOne) {
                    View view = LayoutInflater.from(mContext)
                            .inflate(R.layout.dialog_member, null);
                    TextView tv_yes = view.findViewById(R.id.tv_yes);
                    TextView tv_no = view.findViewById(R.id.tv_no);
                    tv_yes.setText("是");
                    tv_no.setText("否");
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setView(view).setCancelable(false).create();
                    view.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                        //年会员升级路径
                        WebViewActivity.start(mContext, BaseApi.YEARMEMBER);
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.tv_no).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            }


        }
    }

    /**
     * Each of the three views (the avatar, the login text and the register text) opens
     * LoginActivity. This is the logged-out behaviour that initData later replaces.
     */
    private void initOnClick() {
        personIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
        txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
        txtRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void uploadImg(String imgPath) {
        // Receives the uploaded image path from the upload flow and asks mPresenter to set it as
        // the head image. The result arrives in updateHeadImage.
        mPresenter.updateHeadImage(imgPath);
    }

    /**
     * Written only by initData, which also reads it right away to choose the recommend entry and
     * the prompt dialog.
     */
    private boolean isLevelOne = false;


}
