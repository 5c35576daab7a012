/*
 * Holds order-submission data as a serializable tree of beans. At the top are the add*, addrInvo*
 * and price fields plus a list of DateInfoBean entries. Each entry has its own totals and a list
 * of GoodsCartsBean lines, and each line wraps one GoodsBean. Every class only holds values
 * through getters and setters, with no logic or validation. Every amount and count is a String, so
 * callers must parse values themselves and handle null for fields never set. Because each nested
 * class implements Serializable, the whole tree can be serialized as one object, as long as the
 * objects stored in youhuiBean and etList are serializable too.
 */
package com.altenix.mall.app.ui.main.shopcar;

import java.io.Serializable;
import java.util.List;

/**
 * 订单提交页面
 * */
public class OrderCommitModel implements Serializable {

    /**
     * Every field here starts as null. Only DateInfoBean.msg has a default, so these getters
     * return null until the matching setter runs.
     */
    private String addName;
    private String addZip;
    private String addMobile;
    private String addId;
    private String addInfo;
    private String addrInvoId;
    /**
     * The addrInvo* group is a second set of values kept apart from the add* group. Setting a
     * field in one group never changes the other.
     */
    private String addrInvoName;
    private String addrInvoZip;
    private String addrInvoMobile;
    private String addInfoInvo;
    private String fullcutPrice;// 满减金额
    private String addStatus;
    /**
     * The price fields are text, not numbers. No code here links totalPrices, paymentPrice,
     * shipPrice, ratesPrice or fullcutPrice, so any agreement between them is up to whoever fills
     * them.
     */
    private String ratesPrice;
    private String totalPrices;
    private String paymentPrice;
    private String shipPrice;// 邮费
    private List<DateInfoBean> dateInfo;

    public String getAddName() {
        return addName;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public String getAddZip() {
        return addZip;
    }

    public void setAddZip(String addZip) {
        this.addZip = addZip;
    }

    public String getAddMobile() {
        return addMobile;
    }

    public void setAddMobile(String addMobile) {
        this.addMobile = addMobile;
    }

    public String getAddId() {
        return addId;
    }

    public void setAddId(String addId) {
        this.addId = addId;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public String getAddrInvoId() {
        return addrInvoId;
    }

    public void setAddrInvoId(String addrInvoId) {
        this.addrInvoId = addrInvoId;
    }

    public String getAddrInvoName() {
        return addrInvoName;
    }

    public void setAddrInvoName(String addrInvoName) {
        this.addrInvoName = addrInvoName;
    }

    public String getAddrInvoZip() {
        return addrInvoZip;
    }

    public void setAddrInvoZip(String addrInvoZip) {
        this.addrInvoZip = addrInvoZip;
    }

    public String getAddrInvoMobile() {
        return addrInvoMobile;
    }

    public void setAddrInvoMobile(String addrInvoMobile) {
        this.addrInvoMobile = addrInvoMobile;
    }

    public String getAddInfoInvo() {
        return addInfoInvo;
    }

    public void setAddInfoInvo(String addInfoInvo) {
        this.addInfoInvo = addInfoInvo;
    }

    public String getFullcutPrice() {
        return fullcutPrice;
    }

    public void setFullcutPrice(String fullcutPrice) {
        this.fullcutPrice = fullcutPrice;
    }

    public String getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(String addStatus) {
        this.addStatus = addStatus;
    }

    public String getRatesPrice() {
        return ratesPrice;
    }

    public void setRatesPrice(String ratesPrice) {
        this.ratesPrice = ratesPrice;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(String totalPrices) {
        this.totalPrices = totalPrices;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(String shipPrice) {
        this.shipPrice = shipPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through this reference show up
     * in this object. The result is null until setDateInfo is called.
     */
    public List<DateInfoBean> getDateInfo() {
        return dateInfo;
    }

    public void setDateInfo(List<DateInfoBean> dateInfo) {
        this.dateInfo = dateInfo;
    }

    /**
     * One element of dateInfo, holding its own store*, company*, goodsCount and total fields plus
     * the goodsCarts lines. Like the outer class it computes nothing: goodsTotalPrice,
     * zoomtotalPrice and totalPrice are not derived from goodsCarts here.
     */
    public static class DateInfoBean implements Serializable {
        private String id;
        /**
         * msg is the only field with a default, so getMsg returns an empty string rather than null
         * until setMsg is called. An explicit setMsg(null) still stores null.
         */
        private String msg = "";
        private String companyid;
        private String companyname;
        private String storeId;
        private String storeName;
        private String storeShipPrice;
        private String goodsCount;
        private String zoomPrice;
        private String zoomtotalPrice;
        private String goodsTotalPrice;
        private String totalPrice;
        /**
         * A plain flag that is false by default. Its accessors are named isIsShow and setIsShow,
         * built from the field name as it stands.
         */
        private boolean isShow;

        /**
         * Java serialization writes every non-transient field, so serializing a DateInfoBean fails
         * unless the object stored here is serializable.
         */
        private UserYouHuiBean youhuiBean;
        /**
         * The element type is left open as List<?>, so callers get no type information and must
         * cast elements themselves. The same serialization rule applies to the list and every item
         * in it.
         */
        private List<?> etList;
        private List<GoodsCartsBean> goodsCarts;


        public UserYouHuiBean getYouhuiBean() {
            return youhuiBean;
        }

        public void setYouhuiBean(UserYouHuiBean youhuiBean) {
            this.youhuiBean = youhuiBean;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreShipPrice() {
            return storeShipPrice;
        }

        public void setStoreShipPrice(String storeShipPrice) {
            this.storeShipPrice = storeShipPrice;
        }

        public String getZoomPrice() {
            return zoomPrice;
        }

        public void setZoomPrice(String zoomPrice) {
            this.zoomPrice = zoomPrice;
        }

        public String getZoomtotalPrice() {
            return zoomtotalPrice;
        }

        public void setZoomtotalPrice(String zoomtotalPrice) {
            this.zoomtotalPrice = zoomtotalPrice;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(String goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public List<?> getEtList() {
            return etList;
        }

        public void setEtList(List<?> etList) {
            this.etList = etList;
        }

        /**
         * Like getDateInfo, this returns the stored list reference, which is null until set.
         */
        public List<GoodsCartsBean> getGoodsCarts() {
            return goodsCarts;
        }

        public void setGoodsCarts(List<GoodsCartsBean> goodsCarts) {
            this.goodsCarts = goodsCarts;
        }


        /**
         * One line of an entry's goodsCarts list. It holds an id, a nested GoodsBean, and price,
         * orig_price, spec_info and count as strings.
         */
        public static class GoodsCartsBean implements Serializable {
            private String id;
            /**
             * The goods details are a separate object that is null until setGoods runs. Chaining
             * getGoods().getGoods_name() on a line that was never given one throws
             * NullPointerException.
             */
            private GoodsBean goods;
            private String goodsUrl;
            /**
             * price and orig_price are independent strings. Nothing here compares them, derives
             * one from the other, or multiplies count into any total.
             */
            private String price;
            private String orig_price;
            private String spec_info;
            private String count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public void setGoodsUrl(String goodsUrl) {
                this.goodsUrl = goodsUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOrig_price() {
                return orig_price;
            }

            public void setOrig_price(String orig_price) {
                this.orig_price = orig_price;
            }

            public String getSpec_info() {
                return spec_info;
            }

            public void setSpec_info(String spec_info) {
                this.spec_info = spec_info;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            /**
             * The innermost bean, holding id, name, tax and price strings. tax_rate, taxes and
             * goods_price sit side by side with no calculation linking them here.
             */
            public static class GoodsBean implements Serializable{
                private String id;
                private String goods_name;
                private String tax_rate;
                private String goods_price;
                private String taxes;
                private String goods_choice_type;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getTax_rate() {
                    return tax_rate;
                }

                public void setTax_rate(String tax_rate) {
                    this.tax_rate = tax_rate;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getTaxes() {
                    return taxes;
                }

                public void setTaxes(String taxes) {
                    this.taxes = taxes;
                }

                public String getGoods_choice_type() {
                    return goods_choice_type;
                }

                /**
                 * Like every setter in this tree, this stores the given value unchanged, with no
                 * trimming, parsing or null check.
                 */
                public void setGoods_choice_type(String goods_choice_type) {
                    this.goods_choice_type = goods_choice_type;
                }
            }

        }
    }
}
