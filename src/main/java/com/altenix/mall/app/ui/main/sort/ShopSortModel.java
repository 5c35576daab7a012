package com.altenix.mall.app.ui.main.sort;

/**
 * Data of category_details. Only the element type of ShopSortAdapter is read.
 */
public class ShopSortModel {

    public static class CategoryBean {
        private String icon_img;
        private String className;

        public String getIcon_img() {
            return icon_img;
        }

        public String getClassName() {
            return className;
        }
    }
}
