/*
 * Wraps an ImageInfo array in a YPRestResult subtype; imageInfoAry has no initializer, so it stays
 * null until setImageInfoAry is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ImageInfo;

public class ImageResult extends YPRestResult {
    private static final long serialVersionUID = 4097101964314901994L;
    private ImageInfo[] imageInfoAry;

    public ImageInfo[] getImageInfoAry() {
        return this.imageInfoAry;
    }

    public void setImageInfoAry(ImageInfo[] imageInfoAry) {
        this.imageInfoAry = imageInfoAry;
    }
}
