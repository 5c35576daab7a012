/*
 * Shows two tabs, titled "待使用" and "已使用", each with a fragment in a swipeable ViewPager. The first
 * tab's fragment receives the "course" string from the launching intent; the second receives its
 * own title. The fragments are built once in onInitView and stored in mFragments. The private
 * pager adapter serves them by position, with titles from mTitles. onEvent links the sliding tab
 * strip to the pager and selects the first tab.
 */
package com.altenix.mall.app.ui.main.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.altenix.mall.R;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;

import java.util.ArrayList;

import butterknife.BindView;

public class MettingActivity extends BaseActivity  {

    @BindView(R.id.tl_4)
    SlidingTabLayout tl_4;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.back)
    ImageView back;
    private MyPagerAdapter mAdapter;
    /**
     * Indexed in step with mTitles by the pager adapter, so both must keep the same length and
     * order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "待使用", "已使用"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(final Bundle savedInstanceState) {
        // Null if the launching intent has no "course" extra; it is passed to the first fragment
        // as is.
        String course = getIntent().getStringExtra("course");
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(SimpleCardFragment.getInstance(course));
            } else {
                mFragments.add(SimpleCardRightFragment.getInstance(mTitles[i]));
            }

        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onEvent() {
        // The tab strip reads its tab count and titles from the pager's adapter.
        tl_4.setViewPager(vp);
        vp.setCurrentItem(0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mettinglayout;
    }


    /**
     * Returns the prebuilt fragments instead of creating new ones. getPageTitle reads mTitles by
     * the same position, so a third fragment without a third title would index past the array.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
