/*
 * Holds the home page response that HomeLogic.getHomeFloor emits. It carries a slide group, an
 * advert list, floors of goods grouped under child tabs, activity entries, first-level categories,
 * a few strings and several boolean switches. Each nested class mirrors one part of that response
 * and is static, so it can be created without a HomeModel. No method checks or converts data:
 * every getter returns the field as stored. So lists that were never set come back null, and
 * booleans that were never set read false. HomeTabAdapter displays IndexFloorBean.ChildsBean
 * entries as its tabs.
 */
package com.altenix.mall.app.ui.main.home;

import java.util.List;

public class HomeModel {
    private String xcxLogo;
    private String mall_trpe;
    private IndexSlideBean index_slide;
    /**
     * Reached only through getAdvertList and setAdvertList. The field is named adverList while the
     * accessors say AdvertList, so code that maps by field name sees adverList and code that maps
     * by property name sees advertList.
     */
    private List<AdvertListBean> adverList;
    private List<IndexFloorBean> index_floor;
    private List<IndexActivityBean> index_activity;
    private List<FirstClassBean> first_class;
    /**
     * Typed as Object, so whatever value is stored is kept as is; callers must check its type and
     * cast it themselves.
     */
    private Object currentUser;
    /**
     * The five switches below are primitive booleans, so a switch that was never set reads as
     * false and can never be null.
     */
    private boolean integralStoreSwitch;//积分开关
    private boolean weixinSubCash;//微信提现开关
    private boolean zfbSubCash;//支付宝提现开关
    private boolean subCash;//提现开关
    private boolean realSubCash;//实名提现开关

    public String getXcxLogo() {
        return xcxLogo;
    }

    public void setXcxLogo(String xcxLogo) {
        this.xcxLogo = xcxLogo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * model.
     */
    public List<FirstClassBean> getFirst_class() {
        return first_class;
    }

    public void setFirst_class(List<FirstClassBean> first_class) {
        this.first_class = first_class;
    }

    public Object getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(Object currentUser) {
        this.currentUser = currentUser;
    }

    public boolean isIntegralStoreSwitch() {
        return integralStoreSwitch;
    }

    public void setIntegralStoreSwitch(boolean integralStoreSwitch) {
        this.integralStoreSwitch = integralStoreSwitch;
    }

    /**
     * Reads only subCash. No getter combines it with weixinSubCash, zfbSubCash or realSubCash, so
     * callers decide how these flags interact.
     */
    public boolean isSubCash() {
        return subCash;
    }

    public void setSubCash(boolean subCash) {
        this.subCash = subCash;
    }

    public boolean isZfbSubCash() {
        return zfbSubCash;
    }

    public void setZfbSubCash(boolean zfbSubCash) {
        this.zfbSubCash = zfbSubCash;
    }

    public boolean isWeixinSubCash() {
        return weixinSubCash;
    }

    public void setWeixinSubCash(boolean weixinSubCash) {
        this.weixinSubCash = weixinSubCash;
    }

    public boolean isRealSubCash() {
        return realSubCash;
    }

    public void setRealSubCash(boolean realSubCash) {
        this.realSubCash = realSubCash;
    }

    public String getMall_trpe() {
        return mall_trpe;
    }

    public void setMall_trpe(String mall_trpe) {
        this.mall_trpe = mall_trpe;
    }

    public IndexSlideBean getIndex_slide() {
        return index_slide;
    }

    public void setIndex_slide(IndexSlideBean index_slide) {
        this.index_slide = index_slide;
    }

    /**
     * Returns the floors in stored order, or null if they were never set.
     */
    public List<IndexFloorBean> getIndex_floor() {
        return index_floor;
    }

    public void setIndex_floor(List<IndexFloorBean> index_floor) {
        this.index_floor = index_floor;
    }

    public List<AdvertListBean> getAdvertList() {
        return adverList;
    }

    public void setAdvertList(List<AdvertListBean> adverList) {
        this.adverList = adverList;
    }

    public List<IndexActivityBean> getIndex_activity() {
        return index_activity;
    }

    public void setIndex_activity(List<IndexActivityBean> index_activity) {
        this.index_activity = index_activity;
    }

    /**
     * One home floor: a template type number, a name, an id and its child tabs. The template type
     * is an int, so a missing value reads as 0.
     */
    public static class IndexFloorBean {

        private int gf_template_type;
        private String gf_name;
        private int id;
        /**
         * Each child can become one tab in HomeTabAdapter, which shows the child's gf_name as the
         * tab title.
         */
        private List<ChildsBean> childs;

        public int getGf_template_type() {
            return gf_template_type;
        }

        public void setGf_template_type(int gf_template_type) {
            this.gf_template_type = gf_template_type;
        }

        public String getGf_name() {
            return gf_name;
        }

        public void setGf_name(String gf_name) {
            this.gf_name = gf_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        /**
         * One tab under a floor. gf_list_goods holds that tab's goods, and its getter returns null
         * when the list was never set.
         */
        public static class ChildsBean {

            private String gf_name;
            private int id;
            private List<GfListGoodsBean> gf_list_goods;

            public String getGf_name() {
                return gf_name;
            }

            public void setGf_name(String gf_name) {
                this.gf_name = gf_name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<GfListGoodsBean> getGf_list_goods() {
                return gf_list_goods;
            }

            public void setGf_list_goods(List<GfListGoodsBean> gf_list_goods) {
                this.gf_list_goods = gf_list_goods;
            }

            /**
             * One goods entry. Every price is kept as a String, so any arithmetic or comparison
             * needs parsing first. Inventory, goods id and sale count are ints that read 0 when
             * unset.
             */
            public static class GfListGoodsBean {

                private int goods_inventory;//库存
                private String activity_title;//活动标题
                private String currentPrice;//现价
                private String goodsName;//名称
                /**
                 * Independent of currentPrice and storePrice; no method here derives one price
                 * from another.
                 */
                private String goodsPrice;
                private int goodsId;//id
                private String imgPath;//图片
                private String storePrice;//商城价格
                /**
                 * Starts as "0.00" rather than null, so a reader gets that text unless a setter or
                 * deserialization replaces it.
                 */
                private String variable_price = "0.00";
                private boolean recomend;//是否推荐
                private int saleNum;
                /**
                 * Starts empty rather than null for the same reason, though setActivity_tag can
                 * still store a null.
                 */
                private String activity_tag = "";

                public int getSaleNum() {
                    return saleNum;
                }

                public void setSaleNum(int saleNum) {
                    this.saleNum = saleNum;
                }

                public String getActivity_tag() {
                    return activity_tag;
                }

                public void setActivity_tag(String activity_tag) {
                    this.activity_tag = activity_tag;
                }

                public int getGoods_inventory() {
                    return goods_inventory;
                }

                public void setGoods_inventory(int goods_inventory) {
                    this.goods_inventory = goods_inventory;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public String getImgPath() {
                    return imgPath;
                }

                public void setImgPath(String imgPath) {
                    this.imgPath = imgPath;
                }

                public String getStorePrice() {
                    return storePrice;
                }

                public void setStorePrice(String storePrice) {
                    this.storePrice = storePrice;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getVariable_price() {
                    return variable_price;
                }

                public void setVariable_price(String variable_price) {
                    this.variable_price = variable_price;
                }

                public boolean isRecomend() {
                    return recomend;
                }

                public void setRecomend(boolean recomend) {
                    this.recomend = recomend;
                }


                public String getCurrentPrice() {
                    return currentPrice;
                }

                public void setCurrentPrice(String currentPrice) {
                    this.currentPrice = currentPrice;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getActivity_title() {
                    return activity_title;
                }

                public void setActivity_title(String activity_title) {
                    this.activity_title = activity_title;
                }
            }
        }
    }


    /**
     * Slide group settings. Show type and status are ints that read 0 when unset, ap_type is a
     * String, and advs holds the individual slides.
     */
    public static class IndexSlideBean {

        private int ap_show_type;
        private String ap_type;
        private int id;
        private int ap_status;
        private List<AdvsBean> advs;

        public int getAp_show_type() {
            return ap_show_type;
        }

        public void setAp_show_type(int ap_show_type) {
            this.ap_show_type = ap_show_type;
        }

        public String getAp_type() {
            return ap_type;
        }

        public void setAp_type(String ap_type) {
            this.ap_type = ap_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAp_status() {
            return ap_status;
        }

        public void setAp_status(int ap_status) {
            this.ap_status = ap_status;
        }

        public List<AdvsBean> getAdvs() {
            return advs;
        }

        public void setAdvs(List<AdvsBean> advs) {
            this.advs = advs;
        }

        /**
         * A single slide. ad_type is a number and ad_type_value is a String paired with it;
         * nothing here checks that the two agree.
         */
        public static class AdvsBean {

            private String ad_type_value;
            private int ad_type;
            private String ad_url;
            private String imgPath;
            private int id;
            private String ad_title;

            public String getAd_type_value() {
                return ad_type_value;
            }

            public void setAd_type_value(String ad_type_value) {
                this.ad_type_value = ad_type_value;
            }

            public int getAd_type() {
                return ad_type;
            }

            public void setAd_type(int ad_type) {
                this.ad_type = ad_type;
            }

            public String getAd_url() {
                return ad_url;
            }

            public void setAd_url(String ad_url) {
                this.ad_url = ad_url;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAd_title() {
                return ad_title;
            }

            public void setAd_title(String ad_title) {
                this.ad_title = ad_title;
            }
        }
    }

    /**
     * One activity entry on the home page. acId and id are separate ints, so the activity's id and
     * the entry's own key can differ.
     */
    public static class IndexActivityBean {

        private String nav_url;
        private int nav_mark;
        private int acId; //活动id
        private int activityType;
        private String ac_title; //活动title
        private String ac_img; //活动图片
        private int id;  //主键

        public String getNav_url() {
            return nav_url;
        }

        public void setNav_url(String nav_url) {
            this.nav_url = nav_url;
        }

        public int getNav_mark() {
            return nav_mark;
        }

        public void setNav_mark(int nav_mark) {
            this.nav_mark = nav_mark;
        }

        public int getAcId() {
            return acId;
        }

        public void setAcId(int acId) {
            this.acId = acId;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getAc_title() {
            return ac_title;
        }

        public void setAc_title(String ac_title) {
            this.ac_title = ac_title;
        }

        public String getAc_img() {
            return ac_img;
        }

        public void setAc_img(String ac_img) {
            this.ac_img = ac_img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One advert. It has img_url and imgUrl as separate fields with separate accessors, and
     * setting one leaves the other unchanged. A reader must therefore choose which one holds the
     * image.
     */
    public static class AdvertListBean {
        private String ad_type_value; //广告跳转值
        private String ad_url;
        private int ad_type; //广告类型
        /**
         * Kept as a String; no date parsing happens in this class.
         */
        private String addTime; //添加时间
        private String img_url;
        private int id;//主键
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAd_type_value() {
            return ad_type_value;
        }

        public void setAd_type_value(String ad_type_value) {
            this.ad_type_value = ad_type_value;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getAd_type() {
            return ad_type;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One first-level category. Its fields have no access modifier, so code in this package can
     * read and write them directly, bypassing the accessors.
     */
    public static class FirstClassBean {
        int id;
        String className;
        String icon_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getIcon_img() {
            return icon_img;
        }

        public void setIcon_img(String icon_img) {
            this.icon_img = icon_img;
        }
    }
}
