package com.altenix.mall.app.ui.main.score;

/**
 * Element of buyer/cart_integral_list; none of its fields are read.
 */
public class ScoreCarModel {
}
