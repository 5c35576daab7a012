// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker; library not served by any registry here):
// one picked image, as the picker's result intent carries it (a Serializable ArrayList of these).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
    public long size;
}
