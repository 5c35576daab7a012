/*
 * Shows the saved avatar URL as a circle in the given ImageView, passing the same default drawable
 * for both fallback arguments.
 */
package com.altenix.mall.framework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.altenix.mall.R;

/**
 * 加载用户头像
 */

public class TitleUtil {

    public static void getLogo(Context context,ImageView viewById){

        ImageManager.displayCircleImage(context,
                SharedPreferenceUtils.getLogo(),viewById, R.drawable.common_img_imageloder_default, R.drawable.common_img_imageloder_default);
    }
}
