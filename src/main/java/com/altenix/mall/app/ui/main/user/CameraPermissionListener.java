package com.altenix.mall.app.ui.main.user;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.altenix.mall.framework.utils.PermissionUtil;

/**
 * Opens the camera once camera permission is granted. The photo is returned to
 * UserFragment.onActivityResult under CHOOSE_REQUEST.
 */
class CameraPermissionListener implements PermissionUtil.RequestPermission {

    final UserFragment userFragment;

    CameraPermissionListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public void onRequestPermissionSuccess() {
        // Uses the same request code as the gallery, so onActivityResult handles both sources
        // through one branch.
        PictureSelector.create(userFragment)
                .openCamera(PictureMimeType.ofImage())
                .theme(userFragment.themeId)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// multiple or single 单选或者多选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(1)
                .compressGrade(3)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onRequestPermissionFailed() {

    }
}
