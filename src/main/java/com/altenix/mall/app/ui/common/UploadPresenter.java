/*
 * Uploads images through UploadLogic and reports the uploaded ids to an UploadView as one
 * comma-separated string. uploadImg sends the user_id field, uploadImg2(list) sends only files,
 * and uploadImg2(list, type) adds an uploadType field. All three share the same success and error
 * handling. Each call creates its own subscription registered with addSubscribe, so overlapping
 * calls each report separately.
 */
package com.altenix.mall.app.ui.common;

import android.content.Context;

import com.altenix.mall.framework.base.BasePresenter;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;

import java.util.List;

public class UploadPresenter extends BasePresenter {
    UploadLogic uploadLogic;
    UploadView uploadView;

    public UploadPresenter(Context mContext, UploadView uploadView, UploadLogic uploadLogic) {
        this.mContext = mContext;
        this.uploadView = uploadView;
        this.uploadLogic = uploadLogic;
    }

    /**
     * 会自动添加用户id的上传，只会连接上传好的id
     * 结果已上传好的图片的id  用逗号分割
     */
    public void uploadImg(List<String> imgNames) {
        addSubscribe(uploadLogic.uploadImgOfUser(mContext, imgNames).subscribe(new RxSubscriber<List<UploadBean>>() {
            @Override
            public void onSuccess(List<UploadBean> t) {
                // A null or empty result counts as failure; the size check also guarantees a
                // trailing comma exists for deleteCharAt to remove.
                if (t != null && t.size() >= 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (UploadBean bean : t) {
                        stringBuilder.append(bean.getId());
                        stringBuilder.append(",");
                    }
                    // Drops the final separator: ids 12 and 34 build "12,34," and become "12,34".
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    uploadView.uploadImg(stringBuilder.toString());
                } else {
                    uploadView.showErrorWithStatus("上传失败");
                }
            }

            @Override
            protected void onError(ResponeThrowable responeThrowable) {
                // Failures arrive as a ResponeThrowable, and only its message field is shown.
                uploadView.showErrorWithStatus(responeThrowable.message);
            }
        }));
    }

    /**
     * 不会自动添加用户id的上传，只会连接上传好的id
     * 结果已上传好的图片的id  用逗号分割
     */
    public void uploadImg2(List<String> imgNames) {
        // Uses the deferred upload, so an empty multipart body surfaces here in onError rather
        // than as an exception from this call.
        addSubscribe(uploadLogic.uploadImg(mContext, imgNames).subscribe(new RxSubscriber<List<UploadBean>>() {
            @Override
            public void onSuccess(List<UploadBean> t) {
                if (t != null && t.size() >= 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (UploadBean bean : t) {
                        stringBuilder.append(bean.getId());
                        stringBuilder.append(",");
                    }
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    uploadView.uploadImg(stringBuilder.toString());
                } else {
                    uploadView.showErrorWithStatus("上传失败");
                }
            }

            @Override
            protected void onError(ResponeThrowable responeThrowable) {
                uploadView.showErrorWithStatus(responeThrowable.message);
            }
        }));
    }


    public void uploadImg2(List<String> imgNames, String uploadType) {
        // Here the body is built eagerly inside uploadImg, so an exception while building escapes
        // this method before addSubscribe runs.
        addSubscribe(uploadLogic.uploadImg(mContext, imgNames, uploadType).subscribe(new RxSubscriber<List<UploadBean>>() {
            @Override
            public void onSuccess(List<UploadBean> t) {
                // Joins the ids the same way as uploadImg; this request differs only in carrying
                // the uploadType form field.
                if (t != null && t.size() >= 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (UploadBean bean : t) {
                        stringBuilder.append(bean.getId());
                        stringBuilder.append(",");
                    }
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    uploadView.uploadImg(stringBuilder.toString());
                } else {
                    uploadView.showErrorWithStatus("上传失败");
                }
            }

            @Override
            protected void onError(ResponeThrowable responeThrowable) {
                uploadView.showErrorWithStatus(responeThrowable.message);
            }
        }));
    }
}
