/*
 * Callbacks for showing progress, info, error and success messages, or dismissing them.
 */
package com.altenix.mall.framework.base;

public interface CommonView {
    void dismiss();

    void showWithProgress(String msg);

    void showsInfoWithStatus(String msg);

    void showErrorWithStatus(String msg);

    void showSuccessWithStatus(String msg);

}
