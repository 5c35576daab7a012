/*
 * Holds one integer new_message value; its is-named getter returns an int.
 */
package com.altenix.mall.app.ui.main.home;

public class IndexMessageBean {

    private int new_message;

    public int isNew_message() {
        return new_message;
    }

    public void setNew_message(int new_message) {
        this.new_message = new_message;
    }
}
