// Stand-in for PictureSelector's picker activity (com.luck.picture.lib; library not served by any
// registry here): the gallery and camera are the device's, so it picks nothing and returns at once
// with RESULT_CANCELED. A picker that chose media answers RESULT_OK with an ArrayList of LocalMedia
// under PictureConfig.EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
