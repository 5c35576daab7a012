/*
 * Declares no fields, methods or superclass beyond Object.
 */
package com.altenix.mall.app.ui.main.home;

public class HomeMultipleRecycleAdapter {
}
