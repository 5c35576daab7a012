/*
 * View contract passed to presenter binding; reports errors as message strings.
 */
package com.altenix.mall.framework.base;

public interface BaseView<T> {

    void showErrorWithStatus(String msg);
}
