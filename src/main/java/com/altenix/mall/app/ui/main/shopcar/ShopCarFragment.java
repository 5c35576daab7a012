/*
 * Drives the shopping-cart screen. It fetches the cart through the presenter on each resume,
 * pull-to-refresh or retry, and shows stores and their goods through ShopCarAdapter. It handles
 * the adapter's callbacks for the store and goods checkboxes, quantity changes and item taps.
 * Selection lives in the isChoosed flags of the DataBean and GoodsCartsBean objects, and after
 * each change calculate() re-sums the totals into the bottom bar. The bianji button switches
 * between a delete mode and a checkout mode, and the pay button's label decides which one
 * onViewClicked runs. Checkout first posts to BaseApi.SHIMINGYANZHENG, then opens the IDCART page,
 * the address editor, or a PAYMONEY page that jieSuan builds from the selection.
 */
package com.altenix.mall.app.ui.main.shopcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.login.bean.UserModel;
import com.altenix.mall.app.ui.main.user.ToastUtils;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.base.BaseFragment;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.eventbus.EventAction;
import com.altenix.mall.framework.utils.MoneyUtils;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.utils.Utils;

import ezy.ui.layout.LoadingLayout;

import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the view for the presenter, which calls getShopCartList, deleteGoods and the
 * updateShopCarNum methods. It also takes the row events from ShopCarAdapter through OnEventClick.
 */
public class ShopCarFragment extends BaseFragment<ShopCarLogic, ShopCarImp> implements ShopCarContarct.View, ShopCarAdapter.OnEventClick {
    /**
     * Also serves as the Bundle key for the show-back flag in getInstance and onInitView.
     */
    public static String TAG = ShopCarFragment.class.getSimpleName();
    LoadingLayout loadView;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * The last item whose quantity was sent to the presenter. The updateShopCarNum callbacks write
     * the new count into it, so only one pending update is tracked at a time.
     */
    ShopCarModel.DataBean.GoodsCartsBean bean;
    /**
     * The count TextView passed to doUpdataNum. updateShopCarNum casts it to TextView and writes
     * the new quantity into it.
     */
    View showCountView;
    private String currentcount;
    Button bianji;
    TextView isvip;

    ShopCarAdapter mAdapter; TextView titleContent; ImageView titleImgLeft2;

    TextView shopcarJiage;
    TextView all_shop;
    Button shopcarPay;
    ImageView chbAll;
    ImageView item_ckb;
    LinearLayout carTop;
    RelativeLayout shopCarButtom;
    TextView textView1;
    //返回到上一页面
    ImageView mIvLeft1;
    /**
     * The quantity requested by doUpdataNum. It is applied to bean only when updateShopCarNum is
     * called back.
     */
    int count = 0;
    /**
     * The default address id. When it is empty, checkout opens the address editor instead of
     * jieSuan.
     */
    String mAddressId;
    boolean isShowBack = false;
    private UserModel user;
   /**
    * Counts bianji clicks: an odd value means edit (delete) mode. getShopCartList and deleteGoods
    * reset it to 0, so the next click enters edit mode again.
    */
   int number=0;

    /**
     * The flag is read back in onInitView to decide whether the left title icon becomes a back
     * button.
     */
    public static ShopCarFragment getInstance(boolean isShowBack) {
        ShopCarFragment fragment = new ShopCarFragment();
        Bundle args = new Bundle();
        args.putBoolean(TAG, isShowBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The user is read once per view creation, so the isvip badge reflects the login state at
        // that moment.
        user= SharedPreferenceUtils.getUser();
        if (getArguments() != null) {
            isShowBack = getArguments().getBoolean(TAG, false);
        }

        // Without the flag, mIvLeft1 keeps its layout image and gets no click handler.
        if (isShowBack) {
            mIvLeft1.setImageResource(R.drawable.w_back);
            mIvLeft1.setOnClickListener(view -> mContext.onBackPressed());
        }
        // When logged out or the level name is null, isvip keeps its layout visibility.
        if (user != null && user.getLevelName()!=null){
            if (user.getLevelName().equals("普通会员")) {
                isvip.setVisibility(View.VISIBLE);
            } else {
                isvip.setVisibility(View.GONE);

            }
        }
        //获取收货地址 ID
        if (SharedPreferenceUtils.isLogin()) {
            // Read only when logged in, because getUser() is used without a null check here.
            mAddressId = SharedPreferenceUtils.getUser().getDefaultAdddress();
        }
        titleContent.setText("购物车");
        // Load-more is turned off because each request returns the whole cart.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind));
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setFocusable(true);
        refreshLayout.setFocusableInTouchMode(false);
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        mAdapter = new ShopCarAdapter(mContext);
        mAdapter.setOnEventClick(this);
        recyclerView.setAdapter(mAdapter);
        // Stays in loading until getShopCartList or showErrorWithStatus replaces it.
        loadView.showLoading();
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        loadView.setRetryListener(view -> getData());

        mAdapter.setOnItemClickListener((holder, bean, position) -> {
        });
        // The item_ckb box and the chb_all view (through onViewClicked) both run the same
        // selectAll.
        item_ckb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
        //奇数次点击进入编辑模式，偶数次点击恢复结算模式
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the first click gives number 1, which is odd, so the label becomes "完成"
                // and pay becomes "删除". The second click gives 2, which is even, so the price
                // views come back and pay shows "去结算(0)" until the next calculate() rewrites it.
                number++;
                if (oddOrEven2(number).equals("奇数")) {
                    bianji.setText("完成");
                    shopcarJiage.setVisibility(View.GONE);
                    textView1.setVisibility(View.GONE);
                    shopcarPay.setText("删除");
                }else if (oddOrEven2(number).equals("偶数")){
                    bianji.setText("编辑商品");
                    shopcarJiage.setVisibility(View.VISIBLE);
                    textView1.setVisibility(View.VISIBLE);
                    shopcarPay.setText("去结算(0)");
                }


            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means the cart is reloaded after returning from the web pages
        // opened at checkout.
        getData();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
      ImmersionBar.with(this).statusBarColorTransformEnable(false)
          .statusBarColor(R.color.white)
          .statusBarDarkFont(true)
       .fitsSystemWindows(true)
       .keyboardEnable(false).init();

    }

    /**
     * Logged-out users get the empty view and no request is sent.
     */
    private void getData() {
        if (Utils.isLogined(mContext)) {
            mPresenter.getShopCartList(SharedPreferenceUtils.getUserId() ,"1");
        }else {
            loadView.showEmpty();
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * Left empty because loading happens in onResume.
     */
    @Override
    protected void lazyFetchData() {
    }


    @Override
    public void showErrorWithStatus(String str) {
        // The error page replaces the list only when nothing was loaded before. The top and bottom
        // bars are hidden either way.
        showError(str);
        if (mAdapter.getItemCount() == 0) {
            loadView.showError();
        }
        carTop.setVisibility(View.GONE);
        shopCarButtom.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void getShopCartList(List<ShopCarModel.DataBean> data) {
        // Refresh is finished first so that the spinner also stops on the empty-result path.
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        if (data == null || data.size() == 0) {
            loadView.showEmpty();
            carTop.setVisibility(View.GONE);
            shopCarButtom.setVisibility(View.GONE);
            return;
        }
        loadView.showContent();

        // Stores with no goods are dropped before the adapter sees the list, so every shown store
        // has at least one row.
        Iterator<ShopCarModel.DataBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getGoodsCarts().size() <= 0) {
                iterator.remove();
            }
        }
        mAdapter.setNewData(data);
        // Checked again because the removal above can empty the list. Example: stores holding 3
        // and 1 goods make all_shop show "4".
        if (data.size() > 0) {
            // all_shop shows the goods count of all stores together.
            int goodsNum = 0;
            for (int i = 0; i < data.size(); i++) {
                List<ShopCarModel.DataBean.GoodsCartsBean> goodsCarts = data.get(i).getGoodsCarts();
                goodsNum += goodsCarts.size();
            }
            all_shop.setText(goodsNum+"");
        }

        // A new list clears the totals and the select-all boxes, and leaves edit mode.
        shopcarJiage.setText("¥0.00");
        // Matches the "结算(n)" format that calculate() writes, so a later calculate overwrites it
        // in place.
        shopcarPay.setText("结算(0)");
        totalPrice = 0.00;
        totalCount = 0;
        chbAll.setSelected(false);
        item_ckb.setSelected(false);
        bianji.setText("编辑商品");
        // With number back at 0, the label "编辑商品" and the counter agree again.
        number = 0;
        shopcarJiage.setVisibility(View.VISIBLE);
        textView1.setVisibility(View.VISIBLE);
        carTop.setVisibility(View.VISIBLE);
        shopCarButtom.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteGoods() {
        //删除成功后重新获取列表
        refreshLayout.autoRefresh();
        // The totals are cleared at once, while the autoRefresh above reloads the list and resets
        // the selection through getShopCartList.
        shopcarJiage.setText("¥0.00");
        shopcarPay.setText("结算(0)");
        totalPrice = 0.00;
        totalCount = 0;
        bianji.setText("编辑商品");
        chbAll.setSelected(false);
        item_ckb.setSelected(false);
        number = 0;
        shopcarJiage.setVisibility(View.VISIBLE);
        textView1.setVisibility(View.VISIBLE);

    }

    @Override
    public void updateShopCarNum() {
        // Presenter success callback for doUpdataNum. It applies the pending count to the
        // remembered bean and its TextView, then recomputes totals, because price times count
        // changes.
        bean.setCount(count + "");
        ((TextView) showCountView).setText(count + "");
        mAdapter.notifyDataSetChanged();
        calculate();

    }

    @Override
    public void updateShopCarNumOne() {
        // Presenter success callback for doUpdataNumOne. It stores the typed count on the bean and
        // relies on the adapter rebind to show it.
        bean.setCount(currentcount + "");
        mAdapter.notifyDataSetChanged();
        calculate();

    }

    @Override
    public void buyNow(OrderCommitModel orderCommitModel) {
        // Only logs the address id and does not navigate.
        Log.e(TAG, "buyNow: " + orderCommitModel.getAddId() + "/*");

    }


    @Override
    public void ShopCarStoreBox(ShopCarModel.DataBean model, boolean ischeck) {
        // The store flag is toggled, while each child is set to !ischeck from the caller. So the
        // goods follow the argument, not the store's new flag. Example: ischeck true clears every
        // item in that store.
        model.setChoosed(!model.isChoosed());
        for (ShopCarModel.DataBean.GoodsCartsBean goodsCarts : model.getGoodsCarts()) {
            goodsCarts.setChoosed(!ischeck);
        }
        if (isAllCheck()) {
            item_ckb.setSelected(true);
            chbAll.setSelected(true);
        } else {
            item_ckb.setSelected(false);
            chbAll.setSelected(false);
        }
        mAdapter.notifyDataSetChanged();

        calculate();
    }

    @Override
    public void checkedBox(int groupPosition, ShopCarModel.DataBean.GoodsCartsBean model) {
        // Toggles one item, makes its store box match whether all of that store's items are now
        // chosen, then syncs both select-all boxes from the store flags.
        model.setChoosed(!model.isChoosed());
        if (isAllChildCheck(groupPosition)) {
            mAdapter.getDatas().get(groupPosition).setChoosed(true);
        } else {
            mAdapter.getDatas().get(groupPosition).setChoosed(false);
        }
        if (isAllCheck()) {
            item_ckb.setSelected(true);
            chbAll.setSelected(true);
        } else {
            item_ckb.setSelected(false);
            chbAll.setSelected(false);
        }

        mAdapter.notifyDataSetChanged();

        calculate();
    }

    /**
     * A store with no goods counts as fully checked, because the loop never runs.
     */
    private boolean isAllChildCheck(int groupPosition) {
        boolean isTrue = true;

        List<ShopCarModel.DataBean.GoodsCartsBean> childs = mAdapter.getDatas().get(groupPosition).getGoodsCarts();

        for (ShopCarModel.DataBean.GoodsCartsBean childPackageSBean : childs) {
            if (!childPackageSBean.isChoosed())
                return false;
        }

        return isTrue;
    }

    /**
     * Looks only at store flags, not items. An empty adapter list returns true.
     */
    private boolean isAllCheck() {
        boolean isTrue = true;
        for (ShopCarModel.DataBean storesBean : mAdapter.getDatas()) {
            if (!storesBean.isChoosed()) {
                return false;
            }
        }

        return isTrue;
    }

    @Override
    public void doUpdataNum(boolean add, ShopCarModel.DataBean.GoodsCartsBean data, View showCountView) {
        bean = data;
        this.showCountView = showCountView;
        // The count string must parse as an int, or a NumberFormatException is thrown. Example:
        // "3" with add becomes 4. Decreasing from 1 returns early without a request, so this path
        // never goes below 1.
        int num = Integer.parseInt(bean.getCount());
        if (add) {
            num++;
        } else {
            if (num == 1) return;
            num--;
        }
        count = num;
        // The request carries the cart row id, not the goods id.
        mPresenter.updateShopCarNum(SharedPreferenceUtils.getUserId(), data.getId() + "", count + "");
    }

    @Override
    public void onChilidClick(ShopCarModel.DataBean.GoodsCartsBean data) {
        // Goods id "102005" opens BaseApi.YEARMEMBER. Every other id opens BaseApi.PRODUCT
        // followed by that id.
        if (data.getGoods().getId()
            .equals("102005")) {
            //跳转年度会员
            WebViewActivity.start(mContext, BaseApi.YEARMEMBER);
        } else {
            WebViewActivity.start(mContext, BaseApi.PRODUCT + data.getGoods().getId(), null);
        }
    }


    @Override
    public void doUpdataNumOne(ShopCarModel.DataBean.GoodsCartsBean data,String count) {
        bean = data;
        currentcount = count;
        // The typed count is sent as given, with no range check, unlike the plus and minus path.
        mPresenter.updateShopCarNumOne(SharedPreferenceUtils.getUserId(), data.getId() + "", currentcount + "");
    }

    /**
     * Bound from the layout. The pay button's current label, not the number counter, decides
     * between delete and checkout.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.chb_all:
                selectAll();
                break;
            case R.id.shopcar_pay:
                if ("删除" .equals(shopcarPay.getText().toString())) {
                    deleteShop();
                } else {
                    toCommit(); }

                break;
            // This title button deletes whatever is selected, in either mode.
            case R.id.title_img_right2:
                deleteShop();
                break;
            default:
                break;
        }
    }

    private void toCommit() {
        // calculate() counts only selected items with status "0" and inventory not "0". So a
        // positive total means at least one such item is chosen, which jieSuan needs.
        if (totalPrice <= 0) {
            showError("请选择商品");
            return;
        }

        if (isLogined()) {
             // Posts the H5 token and parses the reply as ShipinDataBean. The fixed cache key with
             // CacheMode.DEFAULT applies to every call.
             OkGo.<String>post(BaseApi.SHIMINGYANZHENG)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e(TAG, "onSuccess: "+s );
                        ShipinDataBean result = new Gson().fromJson(s, ShipinDataBean.class);
                        // A false status does nothing. Data 1 sends the user to the IDCART page
                        // instead of checkout.
                        if (result.isStatus()) {
                            if (result.getData()==1) {
                                WebViewActivity.start(mContext,
                                    BaseApi.IDCART+"?appToken=" + SharedPreferenceUtils
                                        .getStringData(SPConstant.H5TOKEN, "")+"&resource=android");
                            }else {
                                // The address is re-read because it may have been set on the
                                // address page since the view was created.
                                String levelName = SharedPreferenceUtils.getUser().getLevelName();
                                if (SharedPreferenceUtils.isLogin()) {
                                    mAddressId = SharedPreferenceUtils.getUser().getDefaultAdddress();
                                }
                                // For the "普通会员" level, any selected item with goods id "102005"
                                // stops checkout with a toast.
                                if ("普通会员".equals(levelName)) {

                                    List<ShopCarModel.DataBean> data = mAdapter.getDatas();
                                    for (int i = 0; i < data.size(); i++) {
                                        List<ShopCarModel.DataBean.GoodsCartsBean> goodsCarts =
                                            data.get(i).getGoodsCarts();
                                        for (int j = 0; j < goodsCarts.size(); j++) {
                                            if (goodsCarts
                                                .get(j)
                                                .isChoosed()) {
                                                if (goodsCarts.get(j)
                                                    .getGoods()
                                                    .getId()
                                                    .equals("102005")) {
                                                    ToastUtils.show(mContext,"年度会员需要单独购买");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(mAddressId)) {
                                        jieSuan();
                                    } else {
                                        WebViewActivity.start(mContext,
                                            BaseApi.EDITADDRESS+"?appToken=" + SharedPreferenceUtils
                                                .getStringData(SPConstant.H5TOKEN, "")+"&resource=android");
                                    }

                                } else {
                                    // Other levels: a selected item with id "102005" asks for
                                    // confirmation first; then one jieSuan or address page.
                                    List<ShopCarModel.DataBean> data = mAdapter.getDatas();
                                    for (int i = 0; i < data.size(); i++) {
                                        List<ShopCarModel.DataBean.GoodsCartsBean> goodsCarts =
                                            data.get(i).getGoodsCarts();
                                        for (int j = 0; j < goodsCarts.size(); j++) {
                                            if (goodsCarts
                                                .get(j)
                                                .isChoosed()) {
                                                if (goodsCarts.get(j)
                                                    .getGoods()
                                                    .getId()
                                                    .equals("102005")) {
                                                    // Cancel does nothing. Confirm goes on to jieSuan or
                                                    // the address editor. The return below ends the
                                                    // scan, so at most one dialog shows and the direct
                                                    // path after the loops is skipped.
                                                    new XPopup.Builder(ShopCarFragment.this
                                                        .getContext())
                                                        .asConfirm("友情提示",
                                                            "您的订单中含有年度会员，"
                                                                + "是否续费",
                                                            "取消", "确定",
                                                            new OnConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    if (!TextUtils.isEmpty(
                                                                        mAddressId)) {
                                                                        jieSuan();
                                                                    } else {
                                                                        WebViewActivity.start(
                                                                            mContext,
                                                                            BaseApi.EDITADDRESS
                                                                                + "?appToken="
                                                                                + SharedPreferenceUtils
                                                                                .getStringData(
                                                                                    SPConstant
                                                                                        .H5TOKEN,
                                                                                    "")+"&resource=android");
                                                                    }
                                                                }
                                                            }, null, false)
                                                        .show();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when no selected item has goods id "102005".
                                    if (!TextUtils.isEmpty(mAddressId)) {
                                        jieSuan();
                                    } else {
                                        WebViewActivity.start(mContext,
                                            BaseApi.EDITADDRESS+"?appToken=" + SharedPreferenceUtils
                                                .getStringData(SPConstant.H5TOKEN, "")+"&resource=android");
                                    }

                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures are only logged, and the user sees no message.
                        Log.e("onError: ",e+"/*/*" );
                    }
                });

            }
        }


    private void jieSuan() {
        String goodsCartId = "";
        String id = "";
        String storeId = "";
        // Every store id is added, whether selected or not, while goods and cart ids come only
        // from chosen items with status "0" and inventory not "0".
        for (ShopCarModel.DataBean data : mAdapter.getDatas()) {
            storeId = storeId + data.getStoreId() + ",";
            for (ShopCarModel.DataBean.GoodsCartsBean packageSBean : data.getGoodsCarts()) {
                if (packageSBean.isChoosed()) {
                    //仅结算状态正常且有库存的商品
                    if (packageSBean.getGoods().getGoods_status().equals("0")&&(!packageSBean
                        .getGoods().getGoods_inventory().equals("0"))) {
                        id = id + packageSBean.getGoods().getId() + ",";
                        goodsCartId = goodsCartId + packageSBean.getId() + ",";
                                }
                }
            }

        }

        // substring drops the trailing comma. Example: stores 7 and 9 and a chosen cart row 11
        // holding goods 21 give goodsCartId=11, id=21, storeId=7,9. An empty goodsCartId would
        // throw, which toCommit's total check prevents.
        WebViewActivity.start(mContext,
            BaseApi.PAYMONEY + "?goodsCartId=" + goodsCartId
                .substring(0, goodsCartId.length() - 1) + "&id="
                + id.substring(0, id.length() - 1) + "&storeId="
                + storeId.substring(0, storeId.length() - 1) + "&appToken="
                + SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, "")+"&resource=android&acType=1&shopCart=true");

    }

    /**
     * Unlike jieSuan, this collects every chosen row regardless of status or stock. The id list is
     * passed on with its trailing comma.
     */
    private void deleteShop() {
        String id = "";
        boolean isChecked = false;
        for (ShopCarModel.DataBean data : mAdapter.getDatas()) {
            for (ShopCarModel.DataBean.GoodsCartsBean packageSBean : data.getGoodsCarts()) {
                if (packageSBean.isChoosed()) {
                    isChecked = true;
                    id = id + packageSBean.getId() + ",";
                }
            }

        }
        if (!isChecked) {
            showNormal("请选择删除的商品");
            return;
        }
        mPresenter.deleteGoods(id);
    }

    //cart
    TextView titleImgRight2; private double totalPrice =
        0.00; //商品总价
    private int totalCount = 0; //商品总数



    private void selectAll() {
        // The two boxes are flipped separately, but chbAll's new state is the one copied into
        // every store and item.
        chbAll.setSelected(!chbAll.isSelected());
        item_ckb.setSelected(!item_ckb.isSelected());
        for (ShopCarModel.DataBean storesBean : mAdapter.getDatas()) {
            storesBean.setChoosed(chbAll.isSelected());
            for (ShopCarModel.DataBean.GoodsCartsBean packageSBean : storesBean.getGoodsCarts()) {
                packageSBean.setChoosed(chbAll.isSelected());
            }

        }
        mAdapter.notifyDataSetChanged();

        calculate();
    }

    /**
     * 计算选中商品的数量和总价
     */

    private void calculate() {
        // Rows with status other than "0" or inventory "0" are skipped even when chosen.
        // totalCount counts rows, not units. Example: price "12.5" times count "2" plus "3" times
        // "1" gives 28.0 with totalCount 2.
        totalCount = 0;
        totalPrice = 0.00;
        for (ShopCarModel.DataBean storesBean : mAdapter.getDatas()) {
            for (ShopCarModel.DataBean.GoodsCartsBean packageSBean : storesBean.getGoodsCarts()) {
                if (packageSBean.getGoods().getGoods_status().equals("0")&&(!packageSBean
                    .getGoods().getGoods_inventory().equals("0"))) {
                    if (packageSBean.isChoosed()) {
                        totalCount++;
                        totalPrice += Double.valueOf(packageSBean.getPrice()) * Integer.valueOf(
                            packageSBean.getCount());
                    }
                }


            }
        }
        // In edit mode the labels are left alone, so the pay button keeps "删除" while selections
        // change.
        String s = bianji.getText().toString();
        if (s.equals("完成")) {
            //编辑模式下不显示价格
        }else {
            if (totalCount > 0) {
                // The "(会员价)" suffix is added only when at least one countable row is selected.
                shopcarJiage.setText("¥" + MoneyUtils.checkMoneys(totalPrice + "") + "(会员价)");
            }else {
                shopcarJiage.setText("¥" + MoneyUtils.checkMoneys(totalPrice + ""));
            }
            shopcarPay.setText("结算(" + totalCount + ")");
        }



    }

    @Override
    protected void onEventBusListener(EventAction action) {
        super.onEventBusListener(action);
    }

    public String oddOrEven2(int num){
        // Tests the lowest bit: 1 gives the odd string and 0 gives the even one. Example: 3 in
        // binary is 11, so it is odd.
        return (num&1)==1?"奇数":"偶数";
}

}
