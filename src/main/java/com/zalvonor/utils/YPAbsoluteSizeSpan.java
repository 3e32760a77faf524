/*
 * Builds SpannableStrings that carry one style span: an absolute text size over the leading
 * characters, or a foreground colour over a range.
 */
package com.zalvonor.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Function:   自定义绝对像素大小
 */
public class YPAbsoluteSizeSpan {
    private YPAbsoluteSizeSpan() {
    }

    /**
     * 设置字体绝对大小
     *
     * @param text
     * @param dip
     * @param last
     * @return
     */
    public static SpannableString setTextSize(String text, int dip, int last) {
        SpannableString ss = new SpannableString(text);
        // The single-argument AbsoluteSizeSpan treats its value as pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(dip);
        // The span covers offsets 0 to last; a last beyond the text length makes setSpan throw.
        ss.setSpan(ass, 0, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

     public static SpannableString setTextColorSpan(String text, int color, int start, int last) {
        SpannableString ss = new SpannableString(text);
        // 设置字体颜色
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        // The colour covers the half-open range [start, last); e.g. start 2 and last 5 colour
        // characters 2 to 4.
        ss.setSpan(fcs, start, last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
