package com.altenix.mall.app.ui.main.home;

/**
 * One element of the jdJos/getEditId reply. The home page only logs the list, so no field is read.
 */
public class JingDongBean {
}
