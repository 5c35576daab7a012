/*
 * Loads images from a URL into an ImageView through Glide, with each request bound to the given
 * context's lifecycle, in plain, rounded-corner and circular forms. The longer overloads add a
 * placeholder shown while loading and an image shown when loading fails.
 */
package com.altenix.mall.framework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads network images into views with Glide.
 */
public class ImageManager {

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * radius rounds the corners, in pixels.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes, int radius) {
        // placeholderRes and errorRes are drawable resource ids, and the corner rounding applies
        // to the loaded image.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes)
                .transform(new RoundedCorners(radius));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        // The placeholder and error options are chained onto the circle-crop options, so all three
        // apply to the same request.
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(placeholderRes)
                .error(errorRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
