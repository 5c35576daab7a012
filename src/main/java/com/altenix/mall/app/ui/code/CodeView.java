/*
 * Receives the string returned when the code request succeeds.
 */
package com.altenix.mall.app.ui.code;

import com.altenix.mall.framework.base.BaseView;

public interface CodeView extends BaseView {
    void getMsdCode(String code);
}
