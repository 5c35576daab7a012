/*
 * Builds multipart form bodies from local file paths and posts them through the UploadApi Retrofit
 * service, returning a list of UploadBean results. Both buildParms overloads add one part named
 * "file" for each non-empty path. The typed overload first adds an uploadType field, and
 * buildParmsOfUser appends a user_id field. Each upload method picks a builder, calls build(),
 * sends the body through uplaodImg and applies DefaultTransformer; only the untyped upload defers
 * this until subscription.
 */
package com.altenix.mall.app.ui.common;

import android.content.Context;
import android.text.TextUtils;

import com.altenix.mall.app.api.UploadApi;
import com.altenix.mall.framework.net.http.HttpUtils;
import com.altenix.mall.framework.net.transformer.DefaultTransformer;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UploadLogic {

    /**
     * 上传图片
     */
    public Observable<List<UploadBean>> uploadImg(Context mContext, List<String> imgNames, String uploadType) {
        // build() runs here, before any subscriber exists, so an exception while building reaches
        // the caller directly rather than the Observable's error path.
        return HttpUtils.getInstance(mContext).getRetofitClinet().builder(UploadApi.class)
                .uplaodImg(buildParms(imgNames, uploadType).build()).compose(new DefaultTransformer<>());
    }


    public MultipartBody.Builder buildParms(List<String> imgNames, String uploadType) {
        String type = "multipart/form-data";
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("uploadType", uploadType);
        // TextUtils.isEmpty is true for null as well as "", so such entries add no part; a null
        // list itself throws at this loop.
        for (String url : imgNames) {
            if (!TextUtils.isEmpty(url)) {
                File file = new File(url);
                // Every file part is declared as multipart/form-data whatever the file's real
                // type, and the path's last segment becomes the part's filename.
                RequestBody body = RequestBody.create(MediaType.parse(type), file);
                builder.addFormDataPart("file", file.getName(), body);
            }
        }
        return builder;
    }

    /**
     * 不会自动添加用户id的上传
     */
    public Observable<List<UploadBean>> uploadImg(Context mContext, List<String> imgNames) {
        return Observable.defer(() -> HttpUtils.getInstance(mContext).getRetofitClinet().builder(UploadApi.class)
                .uplaodImg(buildParms(imgNames).build())).compose(new DefaultTransformer<>());
    }

    /**
     * 会自动添加用户id的上传
     */
    public Observable<List<UploadBean>> uploadImgOfUser(Context mContext, List<String> imgNames) {
        return HttpUtils.getInstance(mContext).getRetofitClinet().builder(UploadApi.class)
                .uplaodImg(buildParmsOfUser(imgNames).build()).compose(new DefaultTransformer<>());
    }


    /**
     * Same as the typed overload, but without the uploadType part. If no path is non-empty, the
     * builder has no parts, and OkHttp's build() throws on an empty multipart body; uploadImg
     * defers the build, so the subscriber gets that as an error.
     */
    public MultipartBody.Builder buildParms(List<String> imgNames) {
        String type = "multipart/form-data";
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (String url : imgNames) {
            if (!TextUtils.isEmpty(url)) {
                File file = new File(url);
                RequestBody body = RequestBody.create(MediaType.parse(type), file);
                builder.addFormDataPart("file", file.getName(), body);
            }
        }
        return builder;
    }

    /**
     * 会自动添加用户id的上传参数
     */
    public MultipartBody.Builder buildParmsOfUser(List<String> imgNames) {
        MultipartBody.Builder builder = buildParms(imgNames);
        // Added after the file parts, so user_id is the last part; it also keeps the body
        // non-empty when no path is usable.
        builder.addFormDataPart("user_id", SharedPreferenceUtils.getUserId());
        return builder;
    }
}
