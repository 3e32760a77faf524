/*
 * Holds per-order print settings. init must run before use, since it stores the order, language
 * and printer options and creates the Esc2StrUtils and PageWidth objects.
 */
package com.zalvonor.yocloud.util;

import com.zalvonor.yocloud.bean.OrderBean;

import java.util.HashMap;

public class SimpleData {

    HashMap<String, Integer> billTypeCopiesMap;
    String cmdType;
    Esc2StrUtils eu;
    String lang;
    String noticeData;
    OrderBean order;
    PageWidth pageWith;
    String printerType;

    /**
     * A CRLF goes before cmd in every case except when the first test passes and sb is still
     * empty.
     */
    public void append(StringBuilder sb, String cmd, int billType) {
        if (cmd.startsWith("")) {
            if (sb.toString().equals("")) {
                sb.append(cmd);
            } else {
                sb.append("\r\n" + cmd);
            }
        } else {
            sb.append("\r\n" + cmd);
        }
    }

    public void init(OrderBean order, String lang, String printerType, String cmdType, HashMap<String, Integer> billTypeCopiesMap) {
        this.order = order;
        this.lang = lang;
        this.printerType = printerType;
        this.billTypeCopiesMap = billTypeCopiesMap;
        this.cmdType = cmdType;
        eu = new Esc2StrUtils();
        pageWith = new PageWidth();
        // printerType "58" selects the narrower widths and any other value the wider set; a null
        // type throws here.
        if (printerType.equals("58")) {
            pageWith.setTextWidth(40);
            pageWith.setBigWidth(20);
            pageWith.setvBigWidth(40);
            pageWith.setBiggerWidth(12);
            pageWith.setSubSplitWidth(32);
            pageWith.setSplitWidth(16);
        } else {
            pageWith.setTextWidth(62);
            pageWith.setBigWidth(30);
            pageWith.setvBigWidth(62);
            pageWith.setBiggerWidth(20);
            pageWith.setSubSplitWidth(48);
            pageWith.setSplitWidth(24);
        }
    }

    public void setNoticeData(String noticeData) {
        // The "#NOTICE#" prefix has the "#tag#" form that PrintUtilsForAndroid.getArr strips and
        // repeats on each piece.
        this.noticeData = "#NOTICE#" + noticeData;
    }
}
