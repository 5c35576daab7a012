// Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker; library not served by any
// registry here): the image grid and the camera ("TAKE" extra) are the device's gallery and camera,
// so this activity picks nothing and returns at once with RESULT_CANCELED. A picker that chose images
// answers with result code 1004 and an ArrayList of ImageItem under "extra_result_items".
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
