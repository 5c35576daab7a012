// Stand-in for ImmersionBar 3.x's SimpleImmersionFragment (com.gyf.immersionbar, not served by any
// registry here): a support Fragment that calls initImmersionBar() whenever it is shown.
package com.gyf.immersionbar.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    /** Applies this fragment's status-bar settings (ImmersionBar.with(this)...init()). */
    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && getView() != null && !isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getActivity() != null && getView() != null && getUserVisibleHint()) {
            initImmersionBar();
        }
    }
}
