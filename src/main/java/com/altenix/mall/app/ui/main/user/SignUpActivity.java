/*
 * Runs a sign-up form that fills itself from any record already on the server, lets the user pick
 * a city, a category and a photo, and saves the form. On start, IsData asks the server for an
 * existing record, and a background thread parses a bundled province JSON into the three aligned
 * lists the city picker reads. Picking a photo starts a chain: commitphonetoken fetches an upload
 * token, commitphone passes it on, and okHttpUploadImage shrinks the image and uploads it, storing
 * the returned path in filePathUpImage. The commit button then calls commitdata for a new record
 * or iscommitdata when recordId is non-zero. These steps share recordId, recordImage, filePath,
 * filePathUpImage and isRelese.
 */
package com.altenix.mall.app.ui.main.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.utils.GetJsonDataUtil;
import com.altenix.mall.framework.utils.JsonBean;
import com.altenix.mall.framework.utils.PhoneFormatCheckUtils;
import com.altenix.mall.framework.utils.RegexUtil;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.framework.utils.gettokenbean;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    TextView city;
    Button btn_commit;
    LinearLayout craete;
    EditText name;
    EditText phone;
    EditText idcard;
    EditText home;
    ImageView back;
    RelativeLayout rel_chahao;
    ImageView images;
    ImageView chahao;
    ImageView setimages;
    private Thread thread;

    /**
     * Written only by the handler on the main thread after parsing finishes. The city click reads
     * it, so the picker never opens on half-built option lists.
     */
    private boolean isLoaded = false;
    TextView hangye;

    /**
     * The three message codes mHandler handles: start parsing, parsing done, and parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Province level of the city picker, replaced whole by initJsonData. Index i here matches
     * index i in options2Items and options3Items.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Per province, the list of city names, in the same order as that province's cities in the
     * JSON.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Per province, then per city, the list of area names; options3Items.get(p).get(c) lines up
     * with options2Items.get(p).get(c).
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Local path of the picked image, read again by okHttpUploadImage when the token reply arrives
     * rather than being passed along the chain.
     */
    private String filePath;
    /**
     * Server path from the last successful upload; null until an upload succeeds and again after
     * the remove button is pressed, and a null value blocks the commit.
     */
    private String filePathUpImage;
    /**
     * Set from the token reply before it is handed to commitphone; each photo pick replaces it.
     */
    private String uploadToken;
    /**
     * Taken from the starting intent and passed unchanged to OrderActivity after a successful
     * save.
     */
    private String order;

    @Override
    protected int getLayoutId() {
        // The returned layout is expected to contain the views held in this class's view fields.
        return R.layout.signuplayout;
    }

    @Override
    protected BaseView getView() {
        // Returns null, so no BaseView is supplied to the base class.
        return null;
    }

    /**
     * Created in a field initializer while the activity is built on the main thread, so the
     * no-argument Handler is tied to the main looper and every branch below runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Because thread is an instance field, this guard allows only one parsing
                    // thread for each activity instance, even if MSG_LOAD_DATA arrives more than
                    // once.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    Toast.makeText(SignUpActivity.this, "数据解析成功", Toast.LENGTH_SHORT).show();
                    // isLoaded belongs to this instance, so a later instance waits for its own
                    // parsing to finish.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    Toast.makeText(SignUpActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Read once here; it is null if the launching intent carried no "order" extra, and that
        // null is passed along to OrderActivity.
        order = getIntent().getStringExtra("order");
        hangye.setOnClickListener(this);
        city.setOnClickListener(this);


        craete.setOnClickListener(this);
        // The record lookup and the province parsing run at the same time. The lookup's reply
        // comes through OkGo's callback, and the parsing is kicked off by a short thread that only
        // posts MSG_LOAD_DATA back to mHandler.
        IsData();
        //子线程中解析省市区数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 通知开始解析省市区数据
                mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            }
        }).start();

        btn_commit.setOnClickListener(this);
        back.setOnClickListener(this);
        chahao.setOnClickListener(this);
    }

    @Override
    protected void onEvent() {

    }

    /**
     * REQUEST_CODE_SELECT is used for both the camera and the gallery launch, so both results
     * reach the same branch of onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.craete:
                //图片地址

                new XPopup.Builder(this)
                        .asBottomList("", new String[]{"拍照", "相册"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // The text of the chosen entry picks the path: only the
                                        // gallery label opens the picker grid without the "TAKE"
                                        // extra, and any other label, here the camera one, opens
                                        // it with "TAKE" set to true.
                                        if (text.equals("相册")) {
                                            Intent intent = new Intent(SignUpActivity.this, ImageGridActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        } else {
                                            Intent intent = new Intent(SignUpActivity.this, ImageGridActivity.class);
                                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        }
                                    }
                                })

                        .show();

                break;
            case R.id.hangye:

                // The chosen label is written straight into hangye, and the commit check only
                // requires that text to differ from its placeholder, so any entry of this list
                // passes.
                new XPopup.Builder(this).maxHeight(800)
                        .asCenterList("请选择行业类别", new String[]{"批发零售", "家装建材", "美容美发", "酒店餐饮", "教育培训",
                                        "生产制造", "服装鞋帽", "IT互联网", "汽车服务","娱乐服务","农林渔牧","文体产业","地产销售"
                                        ,"酒水饮料","商品贸易","建筑工程","金融保险",  "商业服务", "广告媒体" ,"食品加工", "医疗器械" ,"仓储物流"
                                        ,"医美整形" ,"能源矿产", "物业公司" ,"足疗按摩",  "第三方服务机构"  ,"非盈利机构","其他行业"},
                                null, 1,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        Toasty.success(mContext, "" + text).show();
                                        // 所属行业
                                        hangye.setText("" + text);
                                    }
                                })
                        .show();
                break;
            case R.id.city:
                // Before parsing finishes, a click only shows a waiting toast and does not queue
                // the picker, so the user has to tap again.
                if (isLoaded) {
                    showPickerView();
                } else {
                    Toast.makeText(SignUpActivity.this, "等待数据解析完成", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_commit:
                // recordId is the id of the sign-up record found by IsData. A value of 0 means
                // there is no existing sign-up, so a new record is saved without an id. Any other
                // value goes to iscommitdata and is sent back as "id".
                if (recordId == 0) {
                    String nameText = name.getText().toString();
                    String phoneText = phone.getText().toString();
                    String idcardText = idcard.getText().toString();
                    String cityText = city.getText().toString();
                    String hangyeText = hangye.getText().toString();
                    String homeText = home.getText().toString();

                    // The checks run in a fixed order: name not empty, phone accepted by
                    // PhoneFormatCheckUtils, ID accepted by RegexUtil, city and category changed
                    // from their placeholders, photo uploaded. The first one that fails shows its
                    // warning and stops, and home is sent without any check.
                    if (!nameText.isEmpty()) {
                        if (phoneText != null) {
                            if (PhoneFormatCheckUtils.isPhoneLegal(phoneText)) {
                                if (idcardText != null) {
                                    if (RegexUtil.isRealIDCard(idcardText)) {
                                        // City and category count as chosen only when their text
                                        // differs exactly from the placeholder strings, so any
                                        // other text, including text loaded by IsData, passes.
                                        if (cityText != null && !cityText.equals("请选择所在城市 >")) {


                                            if (hangyeText != null && !hangyeText.equals("请选择行业类型 >")) {

                                             // filePathUpImage is set only when the upload reply
                                             // arrives, so pressing commit right after picking a
                                             // photo still shows the photo warning until the
                                             // upload finishes.
                                             if (filePathUpImage != null) {
                                                    commitdata(nameText, phoneText, idcardText, cityText, hangyeText, homeText, filePathUpImage);
                                                } else {
                                                    Toasty.warning(mContext, "请选择照片").show();
                                                }

                                            } else {
                                                Toasty.warning(mContext, "请选择所属行业").show();
                                            }

                                        } else {
                                            Toasty.warning(mContext, "请选择所在地址").show();
                                        }
                                    } else {
                                        Toasty.warning(mContext, "请输入正确的身份证号码").show();
                                    }
                                } else {
                                    Toasty.warning(mContext, "请输入正确的身份证号码").show();
                                }
                            } else {
                                Toasty.warning(mContext, "请输入正确的手机号码").show();
                            }

                        } else {
                            Toasty.warning(mContext, "请输入正确的手机号码").show();
                        }
                    } else {
                        Toasty.warning(mContext, "请输入正确的真实姓名").show();
                    }
                } else {
                    // 已有信息，修改
                    String nameText = name.getText().toString();
                    String phoneText = phone.getText().toString();
                    String idcardText = idcard.getText().toString();
                    String cityText = city.getText().toString();
                    String hangyeText = hangye.getText().toString();
                    String homeText = home.getText().toString();
                    // Same checks in the same order as the new-record branch; only the photo rule
                    // and the call that follows differ.
                    if (!nameText.isEmpty()) {
                        if (phoneText != null) {
                            if (PhoneFormatCheckUtils.isPhoneLegal(phoneText)) {
                                if (idcardText != null) {
                                    if (RegexUtil.isRealIDCard(idcardText)) {
                                        if (cityText != null && !cityText.equals("请选择所在城市 >")) {


                                            if (hangyeText != null && !hangyeText.equals("请选择行业类型 >")) {
                                                // isRelese is set only by the remove button. Until
                                                // it is set, the image already on the server
                                                // (recordImage) is resent; after that, a newly uploaded
                                                // path is required.
                                                if (isRelese) {
                                                    if (filePathUpImage != null) {
                                                        iscommitdata(nameText, phoneText, idcardText, cityText, hangyeText, homeText, filePathUpImage, recordId);
                                                    } else {
                                                        Toasty.warning(mContext, "请选择照片").show();
                                                    }

                                                } else {
                                                    // recordImage is set only when IsData got a non-zero
                                                    // id, which this branch requires, so it holds the
                                                    // image URL from the server.
                                                    if (recordImage  != null) {
                                                        iscommitdata(nameText, phoneText, idcardText, cityText, hangyeText, homeText, recordImage, recordId);
                                                    } else {
                                                        Toasty.warning(mContext, "请选择照片").show();
                                                    }
                                                }
                                            } else {
                                                Toasty.warning(mContext, "请选择所属行业").show();
                                            }

                                        } else {
                                            Toasty.warning(mContext, "请选择所在地址").show();
                                        }
                                    } else {
                                        Toasty.warning(mContext, "请输入正确的身份证号码").show();
                                    }
                                } else {
                                    Toasty.warning(mContext, "请输入正确的身份证号码").show();
                                }
                            } else {
                                Toasty.warning(mContext, "请输入正确的手机号码").show();
                            }

                        } else {
                            Toasty.warning(mContext, "请输入正确的手机号码").show();
                        }
                    } else {
                        Toasty.warning(mContext, "请输入正确的真实姓名").show();
                    }
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.chahao:
                // Brings back the add-photo area so a new picture can be picked; the upload that
                // follows refills filePathUpImage.
                rel_chahao.setVisibility(View.GONE);
                craete.setVisibility(View.VISIBLE);
                // Both the local path and the uploaded one are cleared, so a new picture is needed.
                filePath = "";
                filePathUpImage = null;
                // 重新选择照片
                isRelese = true;

                break;
        }
    }

    /**
     * Walks from the last character to the first and returns false at the first non-digit: "12a"
     * fails at index 2. An empty string skips the loop and returns true, and a null argument
     * throws at length().
     */
    public static boolean isNumeric(String str) {
        int i = str.length();

        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results whose result code is exactly 1004 are handled; any other code, including a
        // cancelled pick, is ignored without a message.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // This local list hides the images field for the rest of the block.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    // Each item overwrites filePath and starts its own token request, so with
                    // several items filePath ends as the last item's path, and each upload reads
                    // filePath only when its token reply arrives.
                    for (int i = 0; i < images.size(); i++) {
                        filePath = images.get(i).path;
                        rel_chahao.setVisibility(View.VISIBLE);
                        craete.setVisibility(View.GONE);
                        Glide.with(mContext)
                                .load(Uri.fromFile(new File(filePath)))
                                .into(setimages);
                        Log.e("onActivityResult: ", images.get(i).path + "/*" + images.get(i).size);
                        commitphonetoken();
                    }
                }
            } else if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        filePath = images.get(i).path;
                        // Unlike the selection branch, this shows setimages itself instead of
                        // rel_chahao.
                        setimages.setVisibility(View.VISIBLE);
                        craete.setVisibility(View.GONE);
                        Glide.with(mContext)
                                .load(Uri.fromFile(new File(filePath)))
                                .into(setimages);
                        //添加图片返回
                        commitphonetoken();
                    }
                    Log.e("onActivityResult: ", images.get(0).path);
                }

            } else {
                // Reached when data is null or the request code is neither of the two above.
                Toast.makeText(SignUpActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Reads the whole file into memory in 1024-byte chunks; a 2500-byte file takes three reads of
     * 1024, 1024 and 452 bytes before read returns -1.
     */
    public byte[] readStream(String path) throws Exception {
        FileInputStream inStream = new FileInputStream(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * Stays 0 until IsData gets a reply with a non-zero id, and the commit button chooses between
     * save and update on this value.
     */
    private int recordId;
    /**
     * URL of the image already stored for the record, resent by an update when the photo was not
     * removed.
     */
    private String recordImage;

    /**
     * 查询是否有信息
     */
    private void IsData() {

        try {
            // Every OkGo request in this class uses the same cache key "cacheKey" with
            // CacheMode.DEFAULT. The callbacks run after this method returns, so the surrounding
            // try only covers building and sending the request.
            OkGo.<String>post(BaseApi.ZIXUNHUI_ISDATA)
                    .tag(this)
                    .cacheKey("cacheKey")            //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                    .cacheMode(CacheMode.DEFAULT)
                    .params("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""))
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {


                            Gson gson = new Gson();

                            Log.e("onSuccessis: ", s + "/*/*");

                            // Any code other than 200 shows the whole raw reply text as an error
                            // toast.
                            ISdataBean iSdataBean = gson.fromJson(s, ISdataBean.class);

                            if (iSdataBean.getCode() == 200) {
                                // Any returned data switches the form to the photo-shown state,
                                // but the fields and recordImage are filled only when the id is
                                // non-zero.
                                if (iSdataBean.getData() != null) {
                                    craete.setVisibility(View.GONE);
                                    rel_chahao.setVisibility(View.VISIBLE);

                                    // With data present but an id of 0, the photo area is switched
                                    // to shown while all fields and recordImage stay empty, and
                                    // the form saves as new.
                                    recordId = iSdataBean.getData().getId();
                                    if (recordId != 0) {
                                        name.setText("" + iSdataBean.getData().getUserName());
                                        phone.setText("" + iSdataBean.getData().getMobile());
                                        idcard.setText("" + iSdataBean.getData().getIdCard());
                                        city.setText("" + iSdataBean.getData().getAddr());
                                        // The record's attribution fills hangye and its industry
                                        // fills home; on save hangye goes back as "attribution"
                                        // while home goes out as "userParentId".
                                        hangye.setText("" + iSdataBean.getData().getAttribution());
                                        home.setText("" + iSdataBean.getData().getIndustry());

                                        recordImage = iSdataBean.getData().getImage();

                                        Glide.with(mContext)
                                                .load(recordImage)
                                                .into(setimages);
                                        setimages.setVisibility(View.VISIBLE);
                                        craete.setVisibility(View.GONE);

                                    }

                                }
                            } else {
                                Toasty.error(mContext, "" + s).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Failures are only logged, so the form stays blank and recordId stays
                            // 0, and a later commit saves as a new record.
                            Log.e("onErroris: ", e + "/*/*");
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一步，查看当前登录的手机号码
     */
    private void commitphonetoken() {
        // The stored user JSON must parse and contain "mobile". An empty value makes the
        // JSONObject constructor throw, which is caught below, so no token request and no upload
        // happen.
        String user = SharedPreferenceUtils.getStringData(SPConstant.USER, "");
        try {
            JSONObject jsonObject = new JSONObject(user);
            String phone = jsonObject.getString("mobile");
            // The user's mobile number is sent as "userToken" to get the token for the upload
            // step.
            OkGo.<String>post(BaseApi.ZIXUNHUI_IMAGETOKEN)
                    .tag(this)
                    .cacheKey("cacheKey")            //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                    .cacheMode(CacheMode.DEFAULT)
                    .params("userToken", phone)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            Log.e("onSuccess: ", s + "/*/*");
                            Gson gson = new Gson();
                            // Only a code of 200 continues to the upload; any other code shows the
                            // raw reply and leaves filePathUpImage unchanged.
                            gettokenbean gettokenbean = gson.fromJson(s, gettokenbean.class);
                            if (gettokenbean.getCode() == 200) {
                                uploadToken = gettokenbean.getData().getToken();
                                commitphone(uploadToken);
                            } else {
                                Toasty.error(mContext, "" + s).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Only the cause of the exception is logged, and the chain stops here
                            // without any message to the user.
                            Log.e("onError: ", e.getCause() + "/*/*");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片上传
     */
    private void commitphone(String token) {

        // The user JSON is parsed again, and a parse failure stops the upload. The mobile number
        // read here is not passed on; only the token reaches okHttpUploadImage.
        String user = SharedPreferenceUtils.getStringData(SPConstant.USER, "");
        try {
            JSONObject jsonObject = new JSONObject(user);
            String phone = jsonObject.getString("mobile");

            okHttpUploadImage(token);

        } catch (Exception e) {
            Log.e("commitphone: ", "" + e);
            e.printStackTrace();
        }
    }

    private void okHttpUploadImage(String token) {
            // 压缩后上传至服务器
            File mCutFile = getimage(filePath);
            // getimage gives null when the compressed file cannot be written; the upload is then
            // skipped without any message.
            if (mCutFile == null) {
                return;
            }

            MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");
            RequestBody body = RequestBody.create(MEDIA_TYPE_JPG, mCutFile);
            // Multipart form with two parts: the compressed file under "file" with the name
            // "image.jpg", and the token under "jwtToken".
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "image.jpg", body)
                    .addFormDataPart("jwtToken", token)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseApi.ZIXUNHUI_UPLOAD)
                    .post(multipartBody)
                    .build();

            // A separate client is built for each upload, with 10-second connect, read and write
            // timeouts, instead of going through OkGo like the other requests.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            // OkHttp runs these callbacks on its own worker thread, not the main thread, so
            // filePathUpImage is assigned from that thread.
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("ff", "uploadMultiFile() e=" + e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {


                    Gson gson = new Gson();
                    String s = response
                            .body().string();
                    // The body is read as a string once; a reply that is not valid JSON makes
                    // fromJson throw here inside the callback.
                    ImageBean imageBean = gson.fromJson(s, ImageBean.class);
                    if (imageBean.getCode() == 200) {
                        // Stored for the commit; whichever upload reply arrives last sets the
                        // value that gets sent.
                        filePathUpImage = imageBean.getFilePath();
                        ToastUtils.show(mContext, "图片解析完成");



                    }else {
                        ToastUtils.show(mContext, imageBean.getMessage());
                    }


                }
            });

    }

    /**
     * Decodes the image at a reduced size and hands the bitmap to compressImages. A 4000x3000
     * photo gives be = 8, which is decoded as 500x375. A 3000x4000 photo gives be = 5, which
     * BitmapFactory rounds down to the power of two 4, giving 750x1000.
     */
    private File getimage(String pathName) {

        File file = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 只读取图片尺寸
        // With inJustDecodeBounds set, this call fills outWidth and outHeight without allocating
        // pixels, and its return value is not used.
        BitmapFactory.decodeFile(pathName, options);// 读取图片信息

        // 计算图片缩放比例
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int be = 1;// be=1表示不缩放
        // Square images match neither branch, so a 2000x2000 photo is decoded at full size with be
        // = 1.
        if (width > height && width > 480f) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (options.outWidth / 480f);

        } else if (width < height && height > 800f) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (options.outHeight / 800f);
        }
        // Keeps the sample size at 1 or more before it goes into inSampleSize.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;// 设置采样率
        // Second decode with inJustDecodeBounds off, now returning the scaled bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

        file = compressImages(bitmap);//  官方 api 压缩
        return file;


    }

    /*官方API 压缩*/
    public File compressImages(Bitmap bitmap) {
        // The first pass uses quality 80, but the loop below starts its retries from 90 because
        // quality begins at 100 and drops by 10 before each retry.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 初始化一个流对象
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 按80%质量压缩到baos中
        int quality = 100;
        // The loop runs while the JPEG is over 20 KB by integer division, that is from 21504 bytes
        // up. A 60 KB result is recompressed at 90, 80, 70 and so on, stopping at quality 0 after
        // at most ten retries even if still too large.
        int CompressSize = 20;

        // 大于20KB时逐步降低质量重新压缩
        while (baos.toByteArray().length / 1024 > CompressSize && quality > 0) {
            baos.reset();// 重置baos即清空baos
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        String filename = "image" + ".jpg";
        // Every compression writes the same fixed file name in the external storage root, so each
        // upload overwrites the previous file. A failed write is logged and gives null, so nothing
        // is uploaded.
        final File f = new File(Environment.getExternalStorageDirectory(), filename);
        try (FileOutputStream fos = new FileOutputStream(f)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The returned file is the same path on every call, so a later pick overwrites it before
        // or during an earlier upload.
        Log.d("=-=-=-=-=-", "compressImage: " + f);
        return f;
    }

    /**
     * Starts false, so an update resends recordImage; the remove button sets it to true, and from
     * then on the update needs a freshly uploaded path.
     */
    boolean isRelese = false;
    /**
     * 修改报名信息
     */
    private void iscommitdata(String name, String phone, String idcard, String city, String hangye, String home, String img, int id) {
        // The user JSON is parsed only as a gate: if it fails, the JSONException below stops the
        // request, and the parsed object is not used for the parameters.
        String user = SharedPreferenceUtils.getStringData(SPConstant.USER, "");
        try {
            JSONObject jsonObject = new JSONObject(user);

            HttpParams params = new HttpParams();
            // The same H5TOKEN value that IsData used names the user whose record is updated.
            params.put("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""));
            params.put("userName", "" + name);//姓名
            params.put("mobile", "" + phone);//手机
            params.put("idCard", "" + idcard);//身份证
            params.put("addr", "" + city);//城市
            params.put("userParentId", "" + home);
            params.put("attribution", "" + hangye);//所属行业
            params.put("image", "" + img);
            // This "id" field is the only parameter that differs from commitdata, and both methods
            // post to ZIXUNHUI_SAVE.
            params.put("id", "" + id);


            OkGo.<String>post(BaseApi.ZIXUNHUI_SAVE)
                    .tag(this)
                    .cacheKey("cacheKey")            //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                    .cacheMode(CacheMode.DEFAULT)
                    .params(params)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("onSuccessupdata: ", s + "/*/*");

                            Gson gson = new Gson();
                            BaomingBean baomingBean = gson.fromJson(s, BaomingBean.class);
                            // Success needs both code 200 and the exact message "操作成功". Any other
                            // reply, including code 200 with another message, shows the raw reply
                            // and keeps the form open.
                            if (baomingBean.getCode() == 200 && baomingBean.getMsg().equals("操作成功")) {
                                baomingBean.getMsg();
                                Intent intent = new Intent(SignUpActivity.this, OrderActivity.class);
                                intent.putExtra("order", order);
                                startActivity(intent);
                                Toasty.error(mContext, "" + baomingBean.getMsg()).show();
                                finish();

                            } else {
                                Toasty.error(mContext, "" + s).show();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Log.e("onError: ", e.getCause() + "/*/*");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存报名信息
     */
    private void commitdata(String name, String phone, String idcard, String city, String hangye, String home, String img) {
        // As in iscommitdata, a user JSON that fails to parse stops the save before any request is
        // sent.
        String user = SharedPreferenceUtils.getStringData(SPConstant.USER, "");
        try {
            JSONObject jsonObject = new JSONObject(user);

            HttpParams params = new HttpParams();

            // No "id" is put here, which is what makes this call create a record instead of
            // updating one.
            params.put("appToken", SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, ""));
            params.put("userName", "" + name);//姓名
            params.put("mobile", "" + phone);//手机
            params.put("idCard", "" + idcard);//身份证
            params.put("addr", "" + city);//城市
            params.put("userParentId", "" + home);
            params.put("attribution", "" + hangye);//所属行业
            params.put("image", "" + img);

            OkGo.<String>post(BaseApi.ZIXUNHUI_SAVE)
                    .tag(this)
                    .cacheKey("cacheKey")            //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                    .cacheMode(CacheMode.DEFAULT)
                    .params(params)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("onSuccessupdata: ", s + "/*/*");

                            Gson gson = new Gson();
                            BaomingBean baomingBean = gson.fromJson(s, BaomingBean.class);
                            // On success OrderActivity is started with the stored order before
                            // this activity finishes, so the back action does not return to the
                            // form.
                            if (baomingBean.getCode() == 200 && baomingBean.getMsg().equals("操作成功")) {
                                baomingBean.getMsg();
                                Intent intent = new Intent(SignUpActivity.this, OrderActivity.class);
                                intent.putExtra("order", order);
                                startActivity(intent);
                                Toasty.success(mContext, "" + baomingBean.getMsg()).show();

                                finish();

                            } else {
                                Toasty.error(mContext, "" + s).show();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Log.e("onError: ", e.getCause() + "/*/*");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择城市
     */
    private void showPickerView() {// 弹出选择器
        // The three indexes from the picker are used with the same lists passed to setPicker
        // below, so they always refer to aligned entries.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(SignUpActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx =
                        (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                        + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2) : "")
                        + (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0
                                ? options3Items.get(options1).get(option2).get(options3)
                                : "");

                // The three names are joined with no separator, so province P, city C and area D
                // give "PCD". An empty level adds nothing, and the result is what the commit check
                // compares with the city placeholder.
                city.setText("" + tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The lists are passed as they are when the picker opens; isLoaded makes sure initJsonData
        // has finished filling them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Returns one JsonBean for each array element, in array order.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // The whole array is parsed at once, so malformed JSON throws here and the method
            // returns an empty list.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // An element that is not an object gives null from optJSONObject and throws on
                // toString, which ends the loop with only the earlier elements kept.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Runs on the parsing thread; the failure toast is shown by mHandler on the main
            // thread.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Runs on the worker thread started by mHandler, and may run only once per instance because
     * the lists below are appended to, not cleared.
     */
    private void initJsonData() {//解析数据

        // Reads the asset "province.json" into one string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // Replaces the province list with the new object, so the picker and these loops use the
        // same list.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, one city list and one list of area lists are built and appended
        // together, which keeps all three levels at the same index.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // The inner loop keeps city c of province i at index c in both CityList and
            // Province_AreaList.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the areas into a new list instead of keeping the bean's own list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Sent only after all three lists are built, so isLoaded turns true on the main thread
        // only once the picker data is complete.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Drops queued messages so no parsing toast or isLoaded update runs after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
