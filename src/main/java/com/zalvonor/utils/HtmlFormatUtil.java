/*
 * Wraps an HTML fragment in a full page whose viewport tag and image style fit it to a
 * device-width WebView.
 */
package com.zalvonor.utils;

/**
 * WebView 显示富文本：图片按屏幕宽度缩放
 */
public class HtmlFormatUtil {

    private HtmlFormatUtil() {
    }

    /**
     * 给内容加上页面头，图片宽度不超过屏幕、高度按比例；null 当作空内容
     */
    public static String getNewContent(String htmlText) {
        StringBuilder builder = new StringBuilder();
        builder.append("<html><head>");
        builder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
        builder.append("<style>img{max-width:100%;height:auto;}</style>");
        builder.append("</head><body>");
        // The fragment is appended unescaped, so its own tags render inside the body.
        if (htmlText != null) {
            builder.append(htmlText);
        }
        builder.append("</body></html>");
        return builder.toString();
    }
}
