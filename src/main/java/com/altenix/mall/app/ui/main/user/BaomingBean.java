package com.altenix.mall.app.ui.main.user;

/**
 * Reply of courseApplyUser/app/save (and of userCourse/app/givingCourse): {code, msg}.
 */
public class BaomingBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
