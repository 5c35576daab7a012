/*
 * Holds one reply with two parts: the app version fields and a three-level category tree. The tree
 * runs CategroyBean at the top, ChildsBeanX in the middle and ChildsBean at the leaves. Only the
 * two lower levels carry an id, and only the leaves carry an icon image. The childs list at any
 * level stays null when the reply leaves it out.
 */
package com.altenix.mall.app.ui.main.sort;

import java.util.List;

/**
 * Data of mall_category: the category tree plus the app version fields MainActivity checks.
 */
public class CategoryModel {
    /**
     * The version is kept as the string the reply sent; comparing it with the installed version is
     * up to the caller.
     */
    private String app_android_version;
    private String app_android_url;
    private String app_update_desc;
    /**
     * false when the reply lacks the key.
     */
    private boolean app_update_must;
    private List<CategroyBean> categroy;

    public String getApp_android_version() {
        return app_android_version;
    }

    public String getApp_android_url() {
        return app_android_url;
    }

    public String getApp_update_desc() {
        return app_update_desc;
    }

    public boolean getApp_update_must() {
        return app_update_must;
    }

    public List<CategroyBean> getCategroy() {
        return categroy;
    }

    /**
     * The top level has a name and children but no id.
     */
    public static class CategroyBean {
        private String className;
        private List<ChildsBeanX> childs;

        public String getClassName() {
            return className;
        }

        public List<ChildsBeanX> getChilds() {
            return childs;
        }

        public static class ChildsBeanX {
            private int id;
            private String className;
            private List<ChildsBean> childs;

            public int getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }

            public List<ChildsBean> getChilds() {
                return childs;
            }

            public static class ChildsBean {
                private int id;
                private String className;
                private String icon_img;

                public int getId() {
                    return id;
                }

                public String getClassName() {
                    return className;
                }

                public String getIcon_img() {
                    return icon_img;
                }
            }
        }
    }
}
