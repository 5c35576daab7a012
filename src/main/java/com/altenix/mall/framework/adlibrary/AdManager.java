/*
 * Builds and shows the advert dialog in one call. The builder setters tune padding, aspect ratio
 * and tap handling. showAdDialog then sizes a ViewPager from the screen, fills it with one
 * Glide-loaded ImageView per AdInfo and plays an enter animation. The Dialog is kept so that
 * dismissAdDialog, which the close button also uses, can close it later.
 */
package com.altenix.mall.framework.adlibrary;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.altenix.mall.R;
import com.altenix.mall.framework.adlibrary.bean.AdInfo;
import com.altenix.mall.framework.base.BasePagerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup that shows the adverts as pages of pictures, with a close button below them.
 */
public class AdManager {

    /**
     * The enter animation the home page asks for: the adverts slide up from the bottom. Any other
     * value scales them in from the centre.
     */
    private static final int ANIM_FROM_BOTTOM = -11;

    private Context mContext;
    private List<AdInfo> mAdInfoList;
    private OnImageClickListener mOnImageClickListener;
    /**
     * Space in dp left on each side of the pictures.
     */
    private int mPadding = 44;
    /**
     * Width of the pictures divided by their height.
     */
    private float mWidthPerHeight = 0.75f;
    /**
     * Null until showAdDialog runs. Each call replaces it, so dismissAdDialog closes only the
     * latest dialog.
     */
    private Dialog mAdDialog;

    public AdManager(Context context, List<AdInfo> adInfoList) {
        this.mContext = context;
        this.mAdInfoList = adInfoList;
    }

    /**
     * The setters return this so calls can be chained before showAdDialog; padding and ratio
     * changes made after it do not resize a dialog already shown.
     */
    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.mOnImageClickListener = onImageClickListener;
        return this;
    }

    public AdManager setPadding(int padding) {
        this.mPadding = padding;
        return this;
    }

    public AdManager setWidthPerHeight(float widthPerHeight) {
        this.mWidthPerHeight = widthPerHeight;
        return this;
    }

    public void showAdDialog(int animType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ad, null);
        ViewPager viewPager = contentView.findViewById(R.id.ad_viewpager);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Width is the screen minus the dp padding on both sides, converted with the density: on a
        // 1080 px screen at density 3 with 44 dp, 1080 - 2*132 = 816 px.
        params.width = metrics.widthPixels - 2 * (int) (mPadding * metrics.density);
        // Height follows from the ratio: 816 / 0.75 = 1088 px.
        params.height = (int) (params.width / mWidthPerHeight);
        viewPager.setLayoutParams(params);

        List<View> pages = new ArrayList<>();
        for (AdInfo adInfo : mAdInfoList) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(mContext).load(adInfo.getActivityImg()).into(imageView);
            // The listener is read at tap time, so one set after showAdDialog still takes effect;
            // without one, taps do nothing.
            imageView.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(v, adInfo);
                }
            });
            pages.add(imageView);
        }
        // All pages are built up front, one view per advert; an empty list gives an empty pager.
        viewPager.setAdapter(new BasePagerAdapter(pages));
        contentView.findViewById(R.id.ad_close).setOnClickListener(v -> dismissAdDialog());

        // The animation is started on the content view before the dialog shows, so it plays when
        // the view is first drawn.
        contentView.findViewById(R.id.ad_content).startAnimation(createEnterAnimation(animType));
        mAdDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mAdDialog.setContentView(contentView);
        mAdDialog.show();
    }

    public void dismissAdDialog() {
        if (mAdDialog != null) {
            mAdDialog.dismiss();
        }
    }

    private Animation createEnterAnimation(int animType) {
        AnimationSet set = new AnimationSet(true);
        if (animType == ANIM_FROM_BOTTOM) {
            // Slides from one parent height below into place.
            set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0));
        } else {
            // Grows from half size about its own centre.
            set.addAnimation(new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        }
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo adInfo);
    }
}
