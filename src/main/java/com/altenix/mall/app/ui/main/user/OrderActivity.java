/*
 * Shows one order's details. onInitView reads the order id from the launching intent, posts it
 * with the stored token to the order-detail endpoint, and then wires the button listeners. When
 * the reply's code is 200, the callback in commitorder parses the nested course detail, fills the
 * text and image views, draws a QR code for the order and stores the two phone numbers. The call
 * button reads those stored numbers, and the two map buttons send the address and host texts
 * filled from the reply. The save button writes a JPEG of the whole window to the shared pictures
 * folder.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.dialog.MettingPopup;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import butterknife.BindView;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.callphone)
    ImageView callphone;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.images)
    ImageView images;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.peoplename)
    TextView peoplename;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.stats)
    TextView stats;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.host)
    TextView host;
    @BindView(R.id.orderid)
    TextView orderid;
    @BindView(R.id.imerweima)
    ImageView imerweima;
    @BindView(R.id.orderids)
    TextView orderids;
    @BindView(R.id.ditu)
    ImageView ditu;
    @BindView(R.id.daohang)
    LinearLayout daohang;
    @BindView(R.id.savetupian)
    ImageView savetupian;
    @BindView(R.id.kefudianhua)
    TextView kefudianhua;
    /**
     * Null until a successful order reply sets it, so the call button does nothing before then;
     * set together with servicePhone from the same course detail.
     */
    private String hotelPhone;
    private String servicePhone;
    @Override
    protected int getLayoutId() {
        return R.layout.orderlayout;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The extra "order" carries the order id; if the intent lacks it, null is passed on to
        // commitorder and used as orderId.
        String order = getIntent().getStringExtra("order");
        commitorder(order);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both numbers are set in the same reply handler, so in practice this waits for
                // the order to load, and a tap before that is ignored.
                if (servicePhone != null && hotelPhone != null) {
                    MettingPopup mettingPopup = new MettingPopup(mContext, servicePhone, hotelPhone);
                    mettingPopup.show(v);
                }
            }
        });
        daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The daohang and ditu listeners run identical steps. The URI puts the address
                // text and then the host text directly after "address=" with no separator, so "X
                // Road" and "Y Hall" give "address=X RoadY Hall"; before the reply arrives, both
                // views hold whatever they showed earlier.
                boolean avilible = isAvilible(mContext, "com.baidu.BaiduMap");
                if (avilible) {
                    Toasty.info(mContext, "即将用百度地图打开导航").show();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + address.getText().toString() + host.getText().toString()));
                    startActivity(intent);
                } else {
                    Toasty.info(mContext, "请安装百度地图方可导航").show();
                }
            }
        });
        ditu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean avilible = isAvilible(mContext, "com.baidu.BaiduMap");
                if (avilible) {
                    Toasty.info(mContext, "即将用百度地图打开导航").show();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + address.getText().toString() + host.getText().toString()));
                    startActivity(intent);
                } else {
                    Toasty.info(mContext, "请安装百度地图方可导航").show();
                }
            }
        });
        savetupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderActivity.this.screenShort();
            }
        });
    }

    /**
     * Copies the decor view's drawing cache so the saved bitmap does not depend on that cache.
     * Caching is left enabled afterwards, and a failed save is reported to the user.
     */
    public void screenShort() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        if (bitmap != null) {
            try {
                // Any exception from saving, including an IOException from the file write, is
                // caught here and reported only as an error toast; nothing is retried.
                saveBitmap(bitmap);
            } catch (Exception e) {
                Toasty.error(mContext, "保存失败").show();
            }
        }
    }

    private void saveBitmap(Bitmap bm) throws IOException {
        // The file goes into the public pictures directory and is named by the current time in
        // milliseconds, so a time of 1234 gives "1234.jpg".
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() ;
        File tmpFile1 = new File(filePath , System.currentTimeMillis() + ".jpg") ;
        try (FileOutputStream out = new FileOutputStream(tmpFile1)) {
            // Quality 60 on a 0 to 100 scale. try-with-resources closes the stream even when
            // compress or flush throws, and that exception then propagates to screenShort.
            bm.compress(Bitmap.CompressFormat.JPEG , 60 , out) ;
            out.flush();
        }
        // Let the media scanner pick up the new image
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , Uri.fromFile(tmpFile1)));
    }
    /**
     * Copies the name of every installed package into a list and checks membership, so the cost
     * grows with the number of installed apps; a null package list gives false.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }


    @Override
    protected void onEvent() {

    }

    /**
     * The token comes from shared preferences, with "" if it was never stored. tag(this) labels
     * the request with this activity so OkGo can cancel it by that tag.
     */
    private void commitorder(final String order) {
        OkGo.post(BaseApi.ZIXUNHUI_DINGDANXIANGQING)
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .params("orderId", order)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.e("onSuccess: ", s + "/*/*");
                        Gson gson = new Gson();

                        // Parsing happens in two stages: the outer reply supplies code, status and
                        // order id, and data.getCourseDetail() is parsed again with the same Gson
                        // into CourseDetail, which feeds most of the views.
                        Dingdangdata dingdangdata = gson.fromJson(s, Dingdangdata.class);
                        if (dingdangdata.getCode() == 200) {
                            Dingdangdata.DataBean data = dingdangdata.getData();
                            if (data != null) {

                                CourseDetail courseDetail = gson.fromJson(data.getCourseDetail(), CourseDetail.class);
                                name.setText(""+courseDetail.getCourseCategoryName());

                                peoplename.setText("主讲人:" + courseDetail.getLecturer());
                                time.setText("课程时间:" + courseDetail.getBeginTime() + "--" + courseDetail.getEndTime());

                                // The codes 10, 20, 30 and 40 each map to one fixed label; for
                                // example, 30 shows "完成". Any other code leaves the stats text as
                                // it was.
                                int orderStatus = data.getOrderStatus();
                                if (orderStatus == 10) {
                                    stats.setText("待付款");

                                } else if (orderStatus == 20) {
                                    stats.setText("待核销");
                                } else if (orderStatus == 30) {
                                    stats.setText("完成");
                                } else if (orderStatus == 40) {
                                    stats.setText("已退款");

                                }
                                // Each value is joined onto a prefix or onto "", so a null value
                                // shows as the text "null" instead of throwing; a total price of
                                // 99 shows "¥99".
                                money.setText("¥" + courseDetail.getTotalPrice());
                                address.setText("" + courseDetail.getAddress());
                                host.setText("" + courseDetail.getHotelName());
                                orderid.setText(""+data.getOrderId());
                                orderids.setText("订单号:"+data.getOrderId());

                                // The label shows only the hotel phone, while the popup receives
                                // both numbers stored just below.
                                kefudianhua.setText("客服电话:"+courseDetail.getHotelPhone());
                                // Storing both numbers here is what enables the call button.
                                servicePhone=courseDetail.getServicePhone();
                                hotelPhone=courseDetail.getHotelPhone();
                                Glide.with(mContext).load(""+courseDetail.getMaimImage()).into(images);
                                // The QR content is HEXIAO, then "orderId=" and the id, drawn at 100
                                // by 100 pixels. The session token stays out of the scannable code.
                                String url = BaseApi.HEXIAO + "orderId="+order;
                                Bitmap qrCode = CodeCreator.createQRCode(url, 100, 100, null);
                                imerweima.setImageBitmap(qrCode);
                            }
                        } else {
                            // A non-200 code shows the whole raw response body in an error toast.
                            Toasty.error(mContext, "" + s).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the exception's cause is logged. The views keep their previous
                        // content and both phone fields stay null, so the call button stays inert.
                        Log.e("onError: ", e.getCause() + "/*/*");
                    }

                });

    }

}
