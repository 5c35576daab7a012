/*
 * Shows a swipeable intro of full-screen pictures with a row of indicator dots, and leaves for the
 * main screen when the start text or the tip view is tapped. The imgs list is shared: the adapter
 * gets it while it is empty, and initImgs then adds one page view per picture and notifies the
 * adapter. Swipes and dot taps both go through setCurDot, which moves the enabled state from the
 * old dot to the new one and keeps currentIndex in step with the pager. Leaving stores false under
 * SPConstant.isFrist before MainActivity opens.
 */
package com.altenix.mall.app.ui.start;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.altenix.mall.R;
import com.altenix.mall.app.ui.main.MainActivity;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BasePagerAdapter;
import com.altenix.mall.framework.base.BaseView;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * pagerFrist and txtStart are set by GuideActivity_ViewBinding from the layout.
     */
    ViewPager pagerFrist;
    TextView txtStart;
    /**
     * There is one page per drawable, and the dot count and the last-page check are both sized
     * from this array. With two entries, the pages are 0 and 1.
     */
    private int picture[] = {R.drawable.startuplogo2, R.drawable.startuplogo3};
    private List<View> imgs = new ArrayList<>();
    private BasePagerAdapter adapter;
    private ImageView dots[];
    private int currentIndex;//记录当前选中位置
    @Override
    protected int getLayoutId() {
        // Sets up the status bar as a side effect, before the layout id is returned.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();

        return R.layout.activity_guide;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        // The adapter gets imgs while it is still empty. initImgs fills the list afterwards and
        // calls notifyDataSetChanged.
        adapter = new BasePagerAdapter(imgs);
        pagerFrist.setAdapter(adapter);
        pagerFrist.addOnPageChangeListener(this);
        initImgs();
        initDots();

    }


    private void initDots() {
        // Expects the layout's dot container to hold at least one ImageView child per picture, in
        // page order. A missing child or one of another type fails on the lines below.
        LinearLayout ll = findViewById(R.id.ll);
        dots = new ImageView[picture.length];

        for (int i = 0; i < picture.length; i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(false);//都设为未选中
            // A tap moves both the pager and the dot, and onPageSelected also calls setCurDot.
            // Whichever call runs second returns early, because currentIndex already matches.
            // Example: on page 0, tapping dot 1 enables dot 1, disables dot 0 and sets
            // currentIndex to 1.
            dots[i].setOnClickListener(v -> {
                //点击跳转对应的Page
                int position = (int) v.getTag();
                setCurView(position);
                setCurDot(position);
            });
            dots[i].setTag(i);//设置位置tag，方便取出与当前位置对应
        }

        currentIndex = 0;
        dots[currentIndex].setEnabled(true);//设置为选中状态
    }

    //设置当前view
    private void setCurView(int position) {
        // Positions outside the picture range are ignored rather than passed to the pager.
        if (position < 0 || position >= picture.length) {
            return;
        }
        pagerFrist.setCurrentItem(position);
    }

    //设置当前指示点
    private void setCurDot(int positon) {
        // Returning when positon equals currentIndex matters. Otherwise the next two lines would
        // enable the dot and then disable that same dot, leaving no dot selected.
        if (positon < 0 || positon > picture.length || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(true);
        dots[currentIndex].setEnabled(false);
        currentIndex = positon;
    }

    private void initImgs() {
        for (int i = 0; i < picture.length; i++) {
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setImageResource(picture[i]);
            imgs.add(img);
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onEvent() {

    }

    /**
     * With two pictures, the start text is shown only while position is 1, the last page.
     * Scrolling back to page 0 hides it again.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //滑动时
        if (position == imgs.size() - 1) {
            txtStart.setVisibility(View.VISIBLE);
        } else {
            txtStart.setVisibility(View.GONE);
        }
    }

    public void toNextActivity() {
        // The flag is written before MainActivity starts and before this screen finishes.
        SharedPreferenceUtils.setBooleanData(SPConstant.isFrist, false);
        MainActivity.start(mContext);
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        //滑动切换后
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //滑动状态发生变化时

    }

    /**
     * Both the start text and the tip view call this, so either tap leaves the guide.
     */
    public void onViewClicked() {
        toNextActivity();
    }

    @Override
    protected BaseView getView() {
        return null;
    }
}
