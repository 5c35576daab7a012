/*
 * Callback contract that receives the CommonModel of a successful phone check.
 */
package com.altenix.mall.app.ui.checkphone;

import com.altenix.mall.app.CommonModel;
import com.altenix.mall.framework.base.BaseView;

public interface CheckPhoneView extends BaseView {
    void checkPhone(CommonModel t);
}
