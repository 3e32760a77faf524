/*
 * Builds a SpannableString copy of a plain string with one style span attached. The span is either
 * an absolute text size over a leading range or a foreground color over any range. Both helpers
 * are static and the class cannot be instantiated.
 */
package com.zalvonor.management.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class YPAbsoluteSizeSpan {
    private YPAbsoluteSizeSpan(){

    }

    /**
     * The single-argument AbsoluteSizeSpan takes the size in pixels. An endLength beyond txt's
     * length makes setSpan throw, and the inclusive flags let text inserted at either edge take
     * the size.
     */
    public static SpannableString setTextSize(String txt, int size, int endLength) {
        SpannableString Move_Msg = new SpannableString(txt);
        AbsoluteSizeSpan AbsoSpan = new AbsoluteSizeSpan(size);
        Move_Msg.setSpan(AbsoSpan, 0, endLength,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return Move_Msg;
    }

    /**
     * 设置 span之间的颜色
     * @param txt
     * @param colorRes  颜色
     * @param start 开始位置
     * @param end 结束位置
     */
    public static SpannableString setTextColorSpan(String txt,int colorRes,int start,int end){
        SpannableString Move_Msg = new SpannableString(txt);
        // colorRes is passed straight through as the color int itself.
        ForegroundColorSpan AbsoSpan = new ForegroundColorSpan(colorRes);
        Move_Msg.setSpan(AbsoSpan, start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return Move_Msg;
    }

}
