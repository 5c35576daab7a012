/*
 * Empty interface that declares no methods.
 */
package com.altenix.mall.framework.base;

public interface CommonPresenter {
}
