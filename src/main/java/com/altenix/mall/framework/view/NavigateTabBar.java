package com.altenix.mall.framework.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenix.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment tabs of a FragmentActivity. The bar holds its own fragment container above the row of
 * tabs, so it should fill the screen. A tap on a tab only reaches the select listener, which
 * decides whether to call showFragment. Each tab's fragment is kept under the tab's title as
 * fragment tag and is hidden, not removed, when another tab shows.
 */
public class NavigateTabBar extends LinearLayout implements View.OnClickListener {

    private static final String KEY_CURRENT_TAB = "NavigateTabBar.currentTab";
    private static final int COLOR_TITLE = Color.parseColor("#666666");
    private static final int COLOR_TITLE_SELECTED = Color.parseColor("#E4393C");

    private List<ViewHolder> mViewHolderList = new ArrayList<>();
    private LinearLayout mTabLayout;
    private OnTabSelectedListener mTabSelectListener;
    /**
     * Index of the tab that shows; restored from the saved state, and shown as soon as that tab
     * is added.
     */
    private int mCurrentSelectedTab;

    public NavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_navigate_tab_bar, this, true);
        mTabLayout = findViewById(R.id.navigate_tab_layout);
    }

    public void addTab(Class<? extends Fragment> fragmentClass, TabParam tabParam) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_navigate_tab, mTabLayout, false);
        ViewHolder holder = new ViewHolder();
        holder.tag = tabParam.title;
        holder.tabIndex = mViewHolderList.size();
        holder.fragmentClass = fragmentClass;
        holder.tabParam = tabParam;
        holder.tabIcon = tabView.findViewById(R.id.navigate_tab_icon);
        holder.tabTitle = tabView.findViewById(R.id.navigate_tab_title);
        holder.tabTitle.setText(tabParam.title);
        tabView.setTag(holder);
        tabView.setOnClickListener(this);
        mTabLayout.addView(tabView);
        mViewHolderList.add(holder);

        if (holder.tabIndex == mCurrentSelectedTab) {
            showFragment(holder);
        } else {
            updateTab(holder, false);
        }
    }

    public void setTabSelectListener(OnTabSelectedListener tabSelectListener) {
        this.mTabSelectListener = tabSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (mTabSelectListener != null) {
            mTabSelectListener.onTabSelected((ViewHolder) v.getTag());
        }
    }

    /**
     * Shows the holder's fragment, creating it the first time, hides the other tabs' fragments and
     * marks the holder's tab as selected.
     */
    public void showFragment(ViewHolder holder) {
        FragmentManager fragmentManager = getFragmentActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (ViewHolder tab : mViewHolderList) {
            Fragment fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab == holder) {
                if (fragment == null) {
                    transaction.add(R.id.navigate_fragment_container,
                            Fragment.instantiate(getContext(), tab.fragmentClass.getName()), tab.tag);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            updateTab(tab, tab == holder);
        }
        transaction.commit();
        mCurrentSelectedTab = holder.tabIndex;
    }

    /**
     * Shows the tab at index without asking the select listener.
     */
    public void setCurrentSelectedTab(int index) {
        mCurrentSelectedTab = index;
        if (index < mViewHolderList.size()) {
            showFragment(mViewHolderList.get(index));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_TAB, mCurrentSelectedTab);
    }

    /**
     * Call before the tabs are added. A null state (first start) keeps the first tab.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentSelectedTab = savedInstanceState.getInt(KEY_CURRENT_TAB, 0);
        }
    }

    private void updateTab(ViewHolder holder, boolean selected) {
        holder.tabIcon.setImageResource(selected ? holder.tabParam.selectedIconResId : holder.tabParam.iconResId);
        holder.tabTitle.setTextColor(selected ? COLOR_TITLE_SELECTED : COLOR_TITLE);
    }

    private FragmentActivity getFragmentActivity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    public static class TabParam {
        private int iconResId;
        private int selectedIconResId;
        private String title;

        public TabParam(int iconResId, int selectedIconResId, String title) {
            this.iconResId = iconResId;
            this.selectedIconResId = selectedIconResId;
            this.title = title;
        }
    }

    /**
     * One tab; tag is the tab's title.
     */
    public static class ViewHolder {
        public String tag;
        private int tabIndex;
        private Class<? extends Fragment> fragmentClass;
        private TabParam tabParam;
        private ImageView tabIcon;
        private TextView tabTitle;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }
}
