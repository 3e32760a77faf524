/*
 * Splits and measures strings by size. split cuts a string into pieces of at most splitLen bytes
 * in a given encoding, and length counts each non-ASCII character as two columns.
 */
package com.zalvonor.yocloud.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SubString {

    public static ArrayList<String> split(String str, int splitLen, String encoding)
            throws UnsupportedEncodingException {
        ArrayList<String> result = new ArrayList<String>();
        int blen = 0;
        int start = 0;
        int i = 0;
        // When a character overshoots splitLen, i is not advanced, so that character starts the
        // next piece. In UTF-8 with splitLen 4, "ab中" gives "ab" and then "中" (3 bytes). A null
        // str yields an empty list.
        while (str != null && i < str.length()) {
            byte[] bs = String.valueOf(str.charAt(i)).getBytes(encoding);// 分别求出中英文下的字节数
            if (bs.length > splitLen) {// 单个字符超过截断宽度，跳过
                start = i + 1;
                i++;
            } else {
                // 如果bs取出的是中文，则blen增加2 否则是英文 blen增加1
                blen += bs.length;
                if (blen >= splitLen) {// 超过截断宽度
                    if (blen == splitLen)
                        i++;
                    result.add(str.substring(start, i));
                    blen = 0;
                    start = i;// 记录此次截断的位置，下次从这里开始计算
                } else if (blen < splitLen)
                    i++;
            }
        }
        if (str != null && start < str.length()) // 后面多余的加到数组中
            result.add(str.substring(start));
        return result;
    }

    /**
     * Every Java platform supports UTF-8, so the null return is not reached there.
     */
    public static ArrayList<String> split(String str, int splitLen) {
        try {
            return split(str, splitLen, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isLetter(char c) {
        // True exactly for chars below 128, so length("a中") is 3.
        return c / 128 == 0;
    }

    public static int length(String str) { // 字符串实际长度（格式化后）
        if (str == null)
            return 0;
        char[] ch = str.toCharArray();
        int length = 0;
        for (int i = 0; i < ch.length; i++) {
            length++;
            if (!isLetter(ch[i]))
                length++;
        }
        return length;
    }

}
