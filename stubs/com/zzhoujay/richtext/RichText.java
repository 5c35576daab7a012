// Stand-in for the RichText library (com.zzhoujay.richtext; not served by any registry here):
// shows an HTML text in a TextView through android.text.Html, loading its <img> pictures with Glide;
// the loads are kept under the bound tag so that clear(tag) stops them.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each picture starts as an empty drawable. Once Glide delivers the bitmap, it takes the text
 * view's width inside its padding, or its own width where that is smaller or the view is not laid
 * out yet, and the text is set again so that it redraws. Loads made under a bound tag stay in a
 * static map until clear(tag).
 */
public class RichText {

    private static final Map<Object, List<SimpleTarget<Bitmap>>> TARGETS = new HashMap<>();
    private static Context sAppContext;

    private final String mHtml;
    private Object mTag;

    private RichText(String html) {
        mHtml = html;
    }

    /**
     * Sets up Glide, whose disk cache under the app's cache directory keeps the pictures.
     */
    public static void initCacheDir(Context context) {
        Glide.get(context);
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText bind(Object tag) {
        mTag = tag;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        sAppContext = textView.getContext().getApplicationContext();
        textView.setText(Html.fromHtml(mHtml == null ? "" : mHtml, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final PictureDrawable picture = new PictureDrawable();
                SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (width <= 0 || width > resource.getWidth()) {
                            width = resource.getWidth();
                        }
                        int height = resource.getHeight() * width / resource.getWidth();
                        picture.mPicture = new BitmapDrawable(textView.getResources(), resource);
                        picture.mPicture.setBounds(0, 0, width, height);
                        picture.setBounds(0, 0, width, height);
                        textView.setText(textView.getText());
                    }
                };
                if (mTag != null) {
                    List<SimpleTarget<Bitmap>> targets = TARGETS.get(mTag);
                    if (targets == null) {
                        targets = new ArrayList<>();
                        TARGETS.put(mTag, targets);
                    }
                    targets.add(target);
                }
                Glide.with(sAppContext).asBitmap().load(source).into(target);
                return picture;
            }
        }, null));
    }

    public static void clear(Object tag) {
        List<SimpleTarget<Bitmap>> targets = TARGETS.remove(tag);
        if (targets == null) {
            return;
        }
        for (SimpleTarget<Bitmap> target : targets) {
            Glide.with(sAppContext).clear(target);
        }
    }

    /**
     * Holds the place of one picture in the text: empty until Glide delivers the bitmap.
     */
    private static class PictureDrawable extends Drawable {

        Drawable mPicture;

        @Override
        public void draw(Canvas canvas) {
            if (mPicture != null) {
                mPicture.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
