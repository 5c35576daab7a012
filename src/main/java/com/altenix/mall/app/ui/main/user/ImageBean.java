/*
 * Holds the upload reply: a code, the stored file path and a message, all read-only.
 */
package com.altenix.mall.app.ui.main.user;

/**
 * Reply of the sign-up picture upload (res/swf_upload.htm).
 */
public class ImageBean {
    private int code;
    private String filePath;
    private String message;

    public int getCode() {
        return code;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMessage() {
        return message;
    }
}
