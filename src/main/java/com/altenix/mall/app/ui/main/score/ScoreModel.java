/*
 * Holds one goods entry of the list reply, with read-only fields. A key the reply lacks leaves its
 * field at the Java default: 0, 0.0, false or null.
 */
package com.altenix.mall.app.ui.main.score;

/**
 * One points goods of buyer/integral_goods_list. Times are "yyyy-MM-dd HH:mm:ss" text.
 */
public class ScoreModel {
    private int id;
    private String url;
    private String ig_goods_name;
    private int ig_goods_integral;
    private double ig_goods_price;
    private int ig_goods_count;
    /**
     * A boolean here, so it carries only a yes or no, with false when the reply omits it.
     */
    private boolean ig_time_type;
    /**
     * The begin and end times stay as text; comparing them against the clock means parsing them
     * with the pattern given in the class comment.
     */
    private String ig_begin_time;
    private String ig_end_time;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getIg_goods_name() {
        return ig_goods_name;
    }

    public int getIg_goods_integral() {
        return ig_goods_integral;
    }

    public double getIg_goods_price() {
        return ig_goods_price;
    }

    public int getIg_goods_count() {
        return ig_goods_count;
    }

    public boolean isIg_time_type() {
        return ig_time_type;
    }

    public String getIg_begin_time() {
        return ig_begin_time;
    }

    public String getIg_end_time() {
        return ig_end_time;
    }
}
