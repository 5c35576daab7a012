/*
 * Order confirmation screen for a course. It fills its views from the CourseDetailBean and the
 * count strings passed in the starting Intent. The user can apply either a voucher picked in
 * Course, returned through onActivityResult, or the fund amount through the checkbox, and the
 * payable total shown in money is recalculated. The two discounts are kept exclusive by reading UI
 * text: keyongjian contains 张可用 only while no voucher is applied, and jiantou shows x while one
 * is. The pay button hands the shown total, message and both flags to PayOrderActivity and
 * finishes.
 */
package com.altenix.mall.framework.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.main.user.ClassDataActivity;
import com.altenix.mall.app.ui.main.user.Course;
import com.altenix.mall.app.ui.main.user.CourseDetailBean;
import com.altenix.mall.app.ui.main.user.PayOrderActivity;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LookOrderActivity extends BaseActivity {

    ImageView back;
    LinearLayout title, ditu;
    TextView titlename;
    TextView peoplename;
    TextView classtime;
    TextView classmoney;
    TextView dizhi;
    TextView dizhixiangqing;
    ImageView touxiang;
    TextView jiantou;
    CheckBox checkbox;
    EditText liuyan;
    TextView xianzhi;
    LinearLayout minger;
    ImageView callphone;
    TextView keyongjian;
    TextView money;
    Button lijizhifu;
    /**
     * Id of the entry last picked in Course; -1 until a result arrives. It is sent back to Course
     * so the picker receives the current pick.
     */
    private int xuanzhongid = -1;
    /**
     * Fund amount from the Intent; set to an empty string when no fund is available and reloaded
     * from the Intent when a voucher blocks the fund.
     */
    private String txt_jyjNum;
    /**
     * Set when a voucher result arrives and cleared when jiantou removes it; passed to
     * PayOrderActivity.
     */
    private boolean iszixunhui;
    /**
     * True only while the checkbox is checked with a usable amount; decides whether eduprice
     * carries txt_jyjNum or an empty string.
     */
    private boolean isjiaoyujin = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            xuanzhongid = bundle.getInt("xuanzhongid");
            String name = bundle.getString("name");
            double money = bundle.getDouble("money");
            // The two discounts exclude each other: picking a voucher unchecks the fund first,
            // while the count label still shows, so the listener restores the total and the flag.
            checkbox.setChecked(false);
            jiantou.setText("x");
            // The discount comes off the undiscounted class price, not the current total: class
            // price 300.0 with voucher money 50.0 shows 250.0. A non-numeric class price text
            // throws NumberFormatException.
            double classmoneys = Double.parseDouble(this.classmoney.getText().toString());
            this.money.setText((classmoneys - money) + "");
            // Replacing the count label with the voucher name is what makes the checkbox listener
            // treat a voucher as applied.
            keyongjian.setText(name + "");
            iszixunhui = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.looklayout;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        String txt_zxhNum = getIntent().getStringExtra("txt_zxhNum");
        txt_jyjNum = getIntent().getStringExtra("txt_jyjNum");
        // The label must contain 张可用, since the checkbox listener checks for that text to know
        // that no voucher is applied.
        keyongjian.setText(txt_zxhNum + "张可用");
        // Without a fund amount, the checkbox keeps its layout text; the listener refuses to check
        // it only when that text reads 暂无可用.
        if (txt_jyjNum != null && !TextUtils.isEmpty(txt_jyjNum)) {
            checkbox.setText("" + txt_jyjNum);
        }
        // Throws NumberFormatException here, before any view is filled, when the count extra is
        // missing or not an integer; minger parses it again later.
        Integer.parseInt(txt_zxhNum);
        CourseDetailBean courseDetailBean = (CourseDetailBean) getIntent().getSerializableExtra("bean");

        if (courseDetailBean != null) {
            titlename.setText("" + courseDetailBean.getData().getCourseCategoryName());
            peoplename.setText("主讲人:" + courseDetailBean.getData().getLecturer());
            classtime.setText("课程时间:" + courseDetailBean.getData().getCourseBeginTime()
                    + "--" + courseDetailBean.getData().getCourseEndTime());
            // The total price fills both classmoney and money; classmoney keeps the undiscounted
            // base that later recalculations read.
            classmoney.setText(courseDetailBean.getData().getTotalPrice() + "");
            money.setText(courseDetailBean.getData().getTotalPrice() + "");
            dizhi.setText(courseDetailBean.getData().getAddress() + "");
            dizhixiangqing.setText(courseDetailBean.getData().getHotelName() + "");
            Glide.with(mContext).load(courseDetailBean.getData().getMaimImage()).into(touxiang);
        }
        liuyan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length out of 50, so 12 characters give 12/50.
                if (s.length() == 50) {
                    xianzhi.setText(s.length() + "/50");
                } else {
                    liuyan.setFocusable(true);
                    xianzhi.setText(s.length() + "/50");
                }
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The fund is handled here only while no voucher is applied, that is, while the
                // label still contains 张可用.
                if (keyongjian.getText().toString().contains("张可用")) {
                    if (checkbox.getText().toString().equals("暂无可用")) {
                        checkbox.setChecked(false);
                        Toasty.info(mContext, "暂没教育金可用").show();
                        isjiaoyujin = false;
                        txt_jyjNum = "";
                    } else {
                        if (checkbox.isChecked()) {
                            checkbox.setChecked(true);
                            isjiaoyujin = true;
                            // If the fund exceeds the course price, only the place price is paid;
                            // otherwise the payable is course minus fund plus place. With course
                            // 200, fund 50 and place 30 the result is 180.0. With a fund of 250 it
                            // is 30.0, and with a fund of exactly 200 the second path also gives
                            // 30.0.
                            double jiaoyujinprice = Double.parseDouble(txt_jyjNum);
                            double courseprice = courseDetailBean.getData().getCoursePrice();
                            if (jiaoyujinprice > courseprice) {
                                money.setText(courseDetailBean.getData().getPlacePrice() + "");
                            } else {
                                double zhichu = courseprice - jiaoyujinprice;
                                double zhichuprice = zhichu + courseDetailBean.getData().getPlacePrice();
                                money.setText(zhichuprice + "");
                            }

                        } else {
                            checkbox.setChecked(false);
                            isjiaoyujin = false;
                            // Unchecking restores the full total price and drops any fund
                            // discount.
                            money.setText(courseDetailBean.getData().getTotalPrice() + "");

                        }
                    }
                } else {
                    // With a voucher applied, the fund is refused and the box is forced back to
                    // unchecked.
                    Toasty.info(mContext, "咨询会与教育金二选一").show();
                    checkbox.setChecked(false);
                    isjiaoyujin = false;
                    // The fund amount stays for a later check once the voucher is removed.
                    txt_jyjNum = getIntent().getStringExtra("txt_jyjNum");
                }

            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the course details with the same id and the original counts, and
                // finishes so this screen leaves the back stack.
                if (courseDetailBean != null) {
                    Intent intent = new Intent(mContext, ClassDataActivity.class);
                    intent.putExtra("id", courseDetailBean.getData().getId());
                    intent.putExtra("txt_zxhNum", txt_zxhNum);
                    intent.putExtra("txt_jyjNum", getIntent().getStringExtra("txt_jyjNum"));
                    startActivity(intent);
                    finish();
                }
            }
        });
        jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "x" showing, a tap removes the voucher: it restores the count label and the
                // undiscounted total. Otherwise it opens the voucher picker.
                if (jiantou.getText().toString().equals("x")) {
                    keyongjian.setText(txt_zxhNum + "张可用");
                    jiantou.setText(">");
                    money.setText(classmoney.getText());
                    iszixunhui = false;
                } else {
                    // Uses the same request code 100 as minger; onActivityResult does not tell the
                    // two launches apart.
                    Intent intent = new Intent(LookOrderActivity.this, Course.class);
                    intent.putExtra("course", "" + courseDetailBean.getData().getCourseCategoryId());
                    startActivityForResult(intent, 100);
                }
            }
        });
        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MettingPopup takes an Activity and dims that Activity's window, so mContext must
                // be typed as one.
                new MettingPopup(mContext, courseDetailBean.getData().getServicePhone(), courseDetailBean.getData().getHotelPhone()).show(v);

            }
        });
        minger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the picker only when the voucher count is above zero, passing the current
                // pick along.
                if (Integer.parseInt(txt_zxhNum) > 0) {
                    Intent intent = new Intent(LookOrderActivity.this, Course.class);
                    intent.putExtra("course", "" + courseDetailBean.getData().getCourseCategoryId());
                    intent.putExtra("xuanzhongid", xuanzhongid);
                    startActivityForResult(intent, 100);


                } else {
                    Toasty.info(mContext, "没有咨询会名额可用").show();
                }
            }
        });
        lijizhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseDetailBean != null) {
                    Intent intent = new Intent(LookOrderActivity.this, PayOrderActivity.class);
                    // Sends the displayed total text as it is, so whatever discount the screen
                    // shows is what gets passed on. eduprice holds the fund amount only while the
                    // fund is in use.
                    intent.putExtra("money", money.getText().toString());
                    intent.putExtra("name", courseDetailBean.getData().getCourseCategoryName());
                    intent.putExtra("ids", courseDetailBean.getData().getCourseCategoryId());
                    intent.putExtra("message", liuyan.getText().toString() + "");
                    if (!isjiaoyujin) {
                        intent.putExtra("eduprice", "");
                    } else {
                        intent.putExtra("eduprice", txt_jyjNum);
                    }
                    intent.putExtra("iszixunhui", iszixunhui);
                    intent.putExtra("isjiaoyujin", isjiaoyujin);
                    startActivity(intent);
                    finish();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        ditu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation needs the named map package installed; the address and hotel name
                // texts are joined directly into the geocoder URI's query.
                if (isAvilible(mContext, "com.baidu.BaiduMap")) {
                    Toasty.info(mContext, "即将用百度地图打开导航").show();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + dizhi.getText().toString() + dizhixiangqing.getText().toString()));
                    startActivity(intent);
                } else {
                    Toasty.info(mContext, "请安装百度地图方可导航").show();
                }
            }
        });
    }

    @Override
    protected void onEvent() {

    }

    private void commitorder() {
        PostRequest post = OkGo.post(BaseApi.ZIXUNHUI_COMMITORDER);
        post.tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("onSuccess: ", s + "/*/*");
                        Toasty.error(mContext, "" + s).show();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e("onError: ", e.getCause() + "/*/*");
                    }
                });
    }

    /**
     * Returns false when the package list is null or lacks the name. Flags 0 is enough here, since
     * only package names are compared.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 逐一取出包名，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
