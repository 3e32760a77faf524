/*
 * Turns Chinese text into Hanyu Pinyin with pinyin4j, either as whole syllables or as one initial
 * per character. Each character is looked up on its own; where a character has several readings
 * the first one returned is used, and a character with no reading is copied unchanged. Both
 * methods return "" for null.
 */
package com.zalvonor.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinYinKit {

    private PinYinKit() {
    }

    /**
     * Lowercase, no tone marks, and ü written as v, so each syllable is plain ASCII letters.
     */
    private static HanyuPinyinOutputFormat getFormat() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    /**
     * 全拼，如 "北京" 为 "beijing"；非汉字原样保留
     */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = getFormat();
        StringBuilder builder = new StringBuilder();
        try {
            for (char c : text.toCharArray()) {
                // Only characters in U+4E00 to U+9FA5 are looked up; anything else skips the
                // library call and is copied.
                String[] pinyins = Character.toString(c).matches("[\\u4E00-\\u9FA5]+")
                        ? PinyinHelper.toHanyuPinyinStringArray(c, format) : null;
                if (pinyins != null && pinyins.length > 0) {
                    builder.append(pinyins[0]);
                } else {
                    builder.append(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 每个字的拼音首字母，如 "北京" 为 "bj"；非汉字原样保留
     */
    public static String getPinYinHeadChar(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // This overload uses the library's default format, which adds a tone digit such as
            // "bei3"; only the first letter is kept, so the tone does not matter. Unlike
            // getPingYin, no character range is checked first.
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                builder.append(pinyins[0].charAt(0));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
