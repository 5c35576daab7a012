/*
 * Shows the details of one course and lets the user sign up for it, share it or open customer
 * chat. onInitView reads the "id" extra and two string extras from the launching intent, posts the
 * id and the stored token, parses the JSON reply into CourseDetailBean and fills the views. The
 * parsed bean is kept in a field that the sign-up and share listeners check before acting. Sign-up
 * forwards the bean and both extras to LookOrderActivity and closes this screen. The RichText
 * cache is set up in onInitView and released in onDestroy.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.SharePopup;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.dialog.LookOrderActivity;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.wxapi.WXManager;
import com.zzhoujay.richtext.RichText;

import es.dmoral.toasty.Toasty;

import okhttp3.Call;
import okhttp3.Response;

public class ClassDataActivity extends BaseActivity {
    @BindView(R.id.kechengfei)
    TextView kechengfei;
    @BindView(R.id.changdifei)
    TextView changdifei;
    @BindView(R.id.classname)
    TextView classname;
    @BindView(R.id.title_content)
    TextView title_content;
    @BindView(R.id.classtime)
    TextView classtime;
    @BindView(R.id.game_intro)
    TextView game_intro;
    @BindView(R.id.lijibaoming)
    Button lijibaoming;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mainimage)
    ImageView mainimage;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.lianxikefu)
    LinearLayout lianxikefu;
    /**
     * Stays null until a reply with code 200 and non-null data arrives, so taps on sign-up or
     * share before that do nothing.
     */
    private CourseDetailBean courseDetailBean;
    /**
     * Both values are copied unchanged from the launch intent and only passed on to
     * LookOrderActivity; they are null if the launcher did not supply them.
     */
    private String txt_zxhNum;
    private String txt_jyjNum;

    @Override
    protected int getLayoutId() {
        return R.layout.classdatalayout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        txt_zxhNum = getIntent().getStringExtra("txt_zxhNum");
        txt_jyjNum = getIntent().getStringExtra("txt_jyjNum");
        // The cache directory has to be set before RichText.from is used in the success callback.
        RichText.initCacheDir(this);
        // Falls back to -1 when the launcher gave no "id" extra, and the request is still sent
        // with that value.
        int id = getIntent().getIntExtra("id", -1);
        // The request is tagged with this activity and carries the token saved under
        // SPConstant.H5TOKEN, or an empty string if none is stored.
        OkGo.<String>post(BaseApi.ZIXUNHUI_DATA)
                .tag(this)
                .params("id", id)
                .cacheKey("cacheKey")
                .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("onSuccess: ", s + "/*/*");
                        Gson gson = new Gson();
                        CourseDetailBean bean = gson.fromJson(s, CourseDetailBean.class);
                        // Only code 200 with a non-null data block updates the views; code 200
                        // with null data changes nothing and shows no message.
                        if (bean.getCode() == 200) {
                            CourseDetailBean.DataBean data = bean.getData();
                            if (data != null) {
                                courseDetailBean = bean;
                                // Appending "" turns the value into text, so a price of 50 shows
                                // as "50" and a null value shows as "null".
                                changdifei.setText(data.getPlacePrice() + "");
                                kechengfei.setText(data.getCoursePrice() + "");
                                title_content.setText(data.getCourseCategoryName() + "");
                                Glide.with(mContext).load(data.getMaimImage()).into(mainimage);
                                // With a begin time "09:00" and an end time "11:00", the label is
                                // followed by "09:00--11:00".
                                classtime.setText("课程时间:" + data.getCourseBeginTime() + "--" + data.getCourseEndTime());
                                classname.setText(data.getName() + "");
                                // Renders the description as rich text bound to this activity,
                                // which is what RichText.clear(this) in onDestroy releases.
                                RichText.from(data.getDescription()).bind(ClassDataActivity.this).into(game_intro);
                                Log.e("onSuccess: ", data.getDescription() + "/*");
                                Log.e("onSuccessss: ", data.getMaimImage() + "/*");
                            }
                        } else {
                            // Shows the server's message as an error toast; if the message is
                            // null, the toast shows the text "null".
                            Toasty.error(mContext, bean.getMsg()+ "").show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failures are only logged, so the views keep their layout defaults and
                        // courseDetailBean stays null.
                        Log.e("onError: ", e.getCause() + "/*/*");
                    }
                });
        //加载
        imageView.setImage(ImageSource.resource(R.drawable.kechengbg));
        lijibaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseDetailBean != null) {
                    Intent intent = new Intent(ClassDataActivity.this, LookOrderActivity.class);
                    intent.putExtra("bean", courseDetailBean);
                    intent.putExtra("txt_zxhNum", txt_zxhNum);
                    intent.putExtra("txt_jyjNum", txt_jyjNum);
                    startActivity(intent);
                    // The activity finishes after starting the order screen, so pressing back
                    // there does not come back here.
                    finish();
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseDetailBean!=null) {
                    toShare(v, courseDetailBean);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lianxikefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web chat page in WebViewActivity, with the stored user's username
                // URL-encoded as the clientId query parameter.
                WebViewActivity.start(mContext,"https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=203.0.113.10&urlTitle=示例店铺&clientId="+Uri.encode(SharedPreferenceUtils.getUser().getUsername()));
            }
        });
    }

    @Override
    protected BaseView getView() {
        // Returns null because this screen uses no presenter view.
        return null;
    }

    @Override
    protected void onEvent() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rich text that was bound to this activity when the description was
        // rendered.
        RichText.clear(this);
    }

    private void toShare(View v, CourseDetailBean data) {
        // Built from the course category id rather than from the "id" extra; for example, a
        // category id of 12 gives SHARELIANJIE followed by "id=12".
        String url = BaseApi.SHARELIANJIE+"id="+data.getData().getCourseCategoryId();
        // The popup passes the chosen share type, and the callback hands it to WXManager together
        // with the category name, main image, course name and link, with 0 as the third argument.
        SharePopup popup = new SharePopup(mContext, shareType -> {
            WXManager.getInstance().shareUrl(mContext, shareType, 0, data.getData().getCourseCategoryName(), data.getData().getMaimImage(), data.getData().getName(), url);
        });
        popup.show(v);
    }
}
