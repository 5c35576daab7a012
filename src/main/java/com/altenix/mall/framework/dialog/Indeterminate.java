/*
 * Contract for an indicator whose animation speed can be scaled.
 */
package com.altenix.mall.framework.dialog;

public interface Indeterminate {

    void setAnimationSpeed(float scale);

}
