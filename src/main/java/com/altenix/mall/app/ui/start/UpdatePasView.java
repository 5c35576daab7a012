/*
 * View contract for password requests: updatePsd receives the successful response.
 */
package com.altenix.mall.app.ui.start;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseView;

public interface UpdatePasView extends BaseView {
    void updatePsd(CommonModel t);
}
