/*
 * Models the cart reply as nested beans. Each DataBean groups one store's cart lines, each
 * GoodsCartsBean is one line, and the goods record of that line sits in GoodsBean. Only count and
 * the two choosed flags have setters. A screen can therefore mark stores and lines and change a
 * quantity in memory, while every other value stays as the reply gave it. Prices and stock are
 * held as strings, so any sum or comparison has to parse them first.
 */
package com.altenix.mall.app.ui.main.shopcar;

import java.util.List;

/**
 * goods/cart_list answers a list of DataBean (one per store), so the outer class only hosts the
 * nested beans. The "choosed" flags are set on the phone only.
 */
public class ShopCarModel {

    /**
     * One store's group. goodsCarts stays null if the reply leaves it out, so callers check it
     * before iterating.
     */
    public static class DataBean {
        private String storeId;
        private String storeName;
        /**
         * Nothing here ties this flag to the choosed flags of the store's lines; whoever toggles
         * one has to update the others.
         */
        private boolean choosed;
        private List<GoodsCartsBean> goodsCarts;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public List<GoodsCartsBean> getGoodsCarts() {
            return goodsCarts;
        }

        public static class GoodsCartsBean {
            private String id;
            private String count;
            private String price;
            private String orig_price;
            private String spec_info;
            private String goodsUrl;
            private String buyOneFlag;
            private boolean choosed;
            /**
             * The nested goods record stays null when the reply has no goods object.
             */
            private GoodsBean goods;

            public String getId() {
                return id;
            }

            public String getCount() {
                return count;
            }

            /**
             * The quantity is stored as text, so a new value of 3 goes in as "3".
             */
            public void setCount(String count) {
                this.count = count;
            }

            public String getPrice() {
                return price;
            }

            public String getOrig_price() {
                return orig_price;
            }

            public String getSpec_info() {
                return spec_info;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public String getBuyOneFlag() {
                return buyOneFlag;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private String id;
                private String goods_name;
                private String goods_status;
                private String goods_inventory;
                private String start_quality;

                public String getId() {
                    return id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_status() {
                    return goods_status;
                }

                public String getGoods_inventory() {
                    return goods_inventory;
                }

                public String getStart_quality() {
                    return start_quality;
                }
            }
        }
    }
}
