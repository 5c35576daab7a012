/*
 * Carries one activity session record: image path, title, type, begin, current and end times,
 * mark, store id, and a list of nested session-id entries. The fields are package-private and the
 * outer class has getters but no setters, so values can only be assigned from within this package
 * or by reflection. All times are kept as strings, and nothing here parses or compares them.
 */
package com.altenix.mall.app.ui.main.home;

import java.util.List;

public class SessionBean {

    String acImgPath;
    String acTitle;
    String activityType;
    String beginTime;
    String currentTime;
    String endTime;
    String mark;
    String storeId;
    /**
     * Stays null until assigned; getSessionId returns this list object itself, not a copy.
     */
    List<SessionIdBean> sessionId;

    public String getEndTime() {
        return endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public List<SessionIdBean> getSessionId() {
        return sessionId;
    }

    public String getAcImgPath() {
        return acImgPath;
    }

    public String getAcTitle() {
        return acTitle;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getMark() {
        return mark;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Being an inner, non-static class, each instance needs an enclosing SessionBean; only
     * activityType and currentTime have setters.
     */
    public class SessionIdBean {

        int activityId;
        String activityType;
        String addTime;
        String beginTime;
        String currentTime;
        /**
         * Boxed, so getDeleteStatus returns null when the value was never set, and unboxing that
         * result to a boolean throws.
         */
        Boolean deleteStatus;
        String endTime;
        int id;

        public Boolean getDeleteStatus() {
            return deleteStatus;
        }

        public int getActivityId() {
            return activityId;
        }

        public int getId() {
            return id;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }
    }
}
