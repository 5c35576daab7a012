/*
 * Holds the sign-up lookup reply as a code plus one record of text fields and an int id. Because
 * data may be null, every read of a field needs a null check on data first.
 */
package com.altenix.mall.app.ui.main.user;

/**
 * Reply of courseApplyUser/app/detail: the user's sign-up record, data null when there is none.
 */
public class ISdataBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String userName;
        private String mobile;
        private String idCard;
        private String addr;
        private String attribution;
        private String industry;
        private String image;

        /**
         * Stays 0 when the reply has no id key.
         */
        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getAddr() {
            return addr;
        }

        public String getAttribution() {
            return attribution;
        }

        public String getIndustry() {
            return industry;
        }

        public String getImage() {
            return image;
        }
    }
}
