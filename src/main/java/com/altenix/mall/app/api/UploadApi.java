/*
 * Posts a prebuilt MultipartBody as the raw request body to the relative upload path and returns a
 * list of UploadBean results; the body keeps its own multipart content type.
 */
package com.altenix.mall.app.api;

import com.altenix.mall.app.ui.common.UploadBean;
import com.altenix.mall.framework.net.response.HttpResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UploadApi {

    @POST(BaseApi.UPLOAD)
    Observable<HttpResponse<List<UploadBean>>>uplaodImg(@Body MultipartBody requestBody);


}
