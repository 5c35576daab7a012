// Stand-in for zxinglibrary's CaptureActivity (com.yzq.zxinglibrary; library not served by any
// registry here): the scanner needs the device's camera, so this activity scans nothing and returns
// at once with RESULT_CANCELED and no code.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
