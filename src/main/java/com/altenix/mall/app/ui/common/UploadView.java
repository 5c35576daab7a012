/*
 * Receives the comma-separated ids of images the server reports as uploaded.
 */
package com.altenix.mall.app.ui.common;

import com.altenix.mall.framework.base.BaseView;

public interface UploadView extends BaseView {
    void uploadImg(String ids);
}
