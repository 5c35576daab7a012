// Stand-in for PictureSelector's selection settings (com.luck.picture.lib; library not served by any
// registry here). The gallery and the camera are the device's, and the stand-in PictureSelectorActivity
// shows neither, so the look and selection settings have nothing to act on and only keep the chain;
// forResult starts the picker for the fragment's result.
package com.luck.picture.lib;

import android.content.Intent;
import android.support.v4.app.Fragment;

public final class PictureSelectionModel {

    private final Fragment mFragment;

    PictureSelectionModel(Fragment fragment) {
        mFragment = fragment;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        return this;
    }

    public PictureSelectionModel compressGrade(int compressGrade) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public void forResult(int requestCode) {
        mFragment.startActivityForResult(new Intent(mFragment.getActivity(), PictureSelectorActivity.class), requestCode);
    }
}
