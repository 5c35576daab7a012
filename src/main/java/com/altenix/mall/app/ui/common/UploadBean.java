package com.altenix.mall.app.ui.common;

/**
 * One uploaded picture in the answer of upload: the id that buyer/update_photo takes as photo_id.
 */
public class UploadBean {

    private String id;

    public String getId() {
        return id;
    }
}
