/*
 * Marker type bounding the model parameter of the base activity and fragment.
 */
package com.altenix.mall.framework.base;

public interface BaseModel {
}
