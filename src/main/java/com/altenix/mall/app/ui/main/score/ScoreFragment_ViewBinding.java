/*
 * Puts the views from a ScoreFragment layout into the fragment's fields and sends clicks on three
 * of those views to its onViewClicked method; unbind undoes all of this. The constructor looks up
 * each id under the root view it is given, and Butter Knife's Utils throws if a required view is
 * missing or has the wrong type. The three clickable views are also kept in this object's own
 * fields, because unbind needs them to remove the listeners. unbind may run only once; it clears
 * the target's view fields and every listener set here.
 */
package com.altenix.mall.app.ui.main.score;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altenix.mall.R;

import ezy.ui.layout.LoadingLayout;

public class ScoreFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call can be detected and rejected.
     */
    private ScoreFragment target;

    private View rightImageView;
    private View searchView;
    /**
     * ScoreFragment has no field for this view, so this reference is the only way unbind can reach
     * it to remove its listener.
     */
    private View jifenduihuanView;

    public ScoreFragment_ViewBinding(final ScoreFragment target, View view) {
        this.target = target;

        target.titleImgLeft1 = Utils.findRequiredViewAsType(view, R.id.title_img_left1, "field 'titleImgLeft1'", ImageView.class);
        target.titleImgLeft2 = Utils.findRequiredViewAsType(view, R.id.title_img_left2, "field 'titleImgLeft2'", ImageView.class);
        // The view is fetched without a type first, so the same instance can be cast into the
        // target field and also get the click listener; the description string names both uses for
        // error messages.
        View view1 = Utils.findRequiredView(view, R.id.title_img_right1, "field 'titleImgRight1' and method 'onViewClicked'");
        target.titleImgRight1 = Utils.castView(view1, R.id.title_img_right1, "field 'titleImgRight1'", ImageView.class);
        rightImageView = view1;
        // DebouncingOnClickListener drops taps that come too close together, so a fast double tap
        // calls onViewClicked only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.title_search, "field 'titleSearch' and method 'onViewClicked'");
        target.titleSearch = Utils.castView(view2, R.id.title_search, "field 'titleSearch'", EditText.class);
        searchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.points = Utils.findRequiredViewAsType(view, R.id.points, "field 'points'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadView = Utils.findRequiredViewAsType(view, R.id.load_view, "field 'loadView'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.bannerOne = Utils.findRequiredViewAsType(view, R.id.banner_one, "field 'bannerOne'", BGABanner.class);
        // This view is only a click target: nothing is assigned into the fragment for it, and the
        // description names only the method.
        View view3 = Utils.findRequiredView(view, R.id.jifenduihuan, "method 'onViewClicked'");
        jifenduihuanView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreFragment target = this.target;
        // A second call fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImgLeft1 = null;
        target.titleImgLeft2 = null;
        target.titleImgRight1 = null;
        target.titleSearch = null;
        target.points = null;
        target.recyclerView = null;
        target.loadView = null;
        target.refreshLayout = null;
        target.bannerOne = null;

        // Removing the listeners drops the anonymous classes' references to the fragment, which
        // the views would otherwise keep alive after unbind.
        rightImageView.setOnClickListener(null);
        rightImageView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        jifenduihuanView.setOnClickListener(null);
        jifenduihuanView = null;
    }
}
