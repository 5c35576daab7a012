/*
 * Declares an empty class with no fields or methods.
 */
package com.altenix.mall.app.ui.main.shopcar;

public class MyCarFragment {
}
