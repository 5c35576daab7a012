/*
 * Standalone activity that shows the cart as a full screen by placing
 * ShopCarFragment.getInstance(true) in container_fragment when the view is initialized. It has no
 * presenter view, so getView returns null.
 */
package com.altenix.mall.app.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.altenix.mall.R;
import com.altenix.mall.app.ui.main.shopcar.ShopCarFragment;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.base.BaseView;

public class ShopCarActivity extends BaseActivity {
    private FragmentTransaction mTransaction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        replaceFragment(ShopCarFragment.getInstance(true));
    }

    @Override
    protected void onEvent() {

    }

    public void replaceFragment(Fragment fragment) {
        // Each call starts a new transaction with slide animations; commitAllowingStateLoss lets
        // the replace run even after state was saved, though that change can then be lost on
        // restore.
        mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.setCustomAnimations(R.anim.applib_push_left_in, R.anim.applib_push_left_out);
        mTransaction.replace(R.id.container_fragment, fragment);
        mTransaction.commitAllowingStateLoss();
    }


}
