// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib; library not served by any
// registry here): the selection modes, the request code and the result extra's key.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 1;

    /** Key of the ArrayList of LocalMedia in a picker's result intent. */
    public static final String EXTRA_RESULT_SELECTION = "selection";

    private PictureConfig() {
    }
}
