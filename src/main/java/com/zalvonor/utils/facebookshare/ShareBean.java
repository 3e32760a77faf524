/*
 * Serializable holder with public fields for a share's title, subtitle and link; the no-argument
 * constructor leaves all three null.
 */
package com.zalvonor.utils.facebookshare;

import java.io.Serializable;

/**
 * 分享内容：标题、副标题和链接
 */
public class ShareBean implements Serializable {

    public String title;
    public String subTitle;
    public String url;

    public ShareBean() {
    }

    public ShareBean(String title, String subTitle, String url) {
        this.title = title;
        this.subTitle = subTitle;
        this.url = url;
    }
}
