/*
 * Builds and measures lines for receipt text lists: subclasses append strings such as "#MER#name"
 * to a List<String>, and PrintOuterImpl later handles each line by its leading tag. Order fields
 * that are null or blank are skipped rather than written as empty lines; converStr turns null into
 * "" before each trim check. length counts chars at or above 0x80 as two, so the padding helpers
 * can line up mixed text.
 */
package com.zalvonor.yocloud.util;

import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bean.ProductAttachBean;

import java.util.ArrayList;
import java.util.List;

public abstract class DataFormatterImplParent implements DataFormatter {

    /**
     * Adds up to three tagged lines in the order queue number, merchant name, position. A field
     * that is null or only whitespace adds nothing, so the list may gain no lines.
     */
    protected void addFoodHead(List<String> list, String type, OrderBean data, int n) {
        if (!converStr(data.getFoodQueueNo()).trim().equals("")) {
            addContent(list, "#QUEUE#" + data.getFoodQueueNo());
        }
        if (!converStr(data.getMerchantName()).trim().equals("")) {
            addContent(list, "#MER#" + data.getMerchantName());
        }
        if (!converStr(data.getFoodPositionNo()).trim().equals("")) {
            addContent(list, "#POSITION#" + data.getFoodPositionNo());
        }
    }

    protected void addFoodFooter(List<String> list, String type, OrderBean data, int n) {
        // The rule of n '=' characters is added even when all five fields below are blank.
        list.add(PrintUtils.getSplit('=', n));
        String netelTel = converStr(data.getFoodMerTelNo());
        String netelUrl = converStr(data.getFoodNetelNameEn());
        String netelQQ = converStr(data.getFoodNetelNameTw());
        String netelWC = converStr(data.getFoodNetelTelNo());
        String bus = converStr(data.getFoodNetelUrl());
        // The five values are added untrimmed, in getter order, each only when it is not blank
        // after trimming.
        if (!"".equals(netelTel.trim())) {
            addContent(list, netelTel);
        }
        if (!"".equals(netelUrl.trim())) {
            addContent(list, netelUrl);
        }

        if (!"".equals(netelQQ.trim())) {
            addContent(list, netelQQ);
        }
        if (!"".equals(netelWC.trim())) {
            addContent(list, netelWC);
        }
        if (!"".equals(bus.trim())) {
            addContent(list, bus);
        }
    }

    protected String getSpaces(int n) {
        String s = "";
        for (int i = 0; i < n; i++) {
            s += " ";
        }
        return s;
    }

    /**
     * Pads by n - count - 14 spaces: n = 48 and count = 10 give 24 spaces, and a result of zero or
     * less gives "".
     */
    protected String getSpaces(int count, int n) {
        String s = "";
        for (int i = 0; i < n - count - 14; i++) {
            s += " ";
        }
        return s;
    }

    /**
     * Never returns null: a null list gives an empty result, otherwise the entries whose getIdx
     * equals target, in input order.
     */
    protected List<ProductAttachBean> getAttach(List<ProductAttachBean> attach, int target) {
        List<ProductAttachBean> rst = new ArrayList<ProductAttachBean>();
        if (attach == null) {
            return rst;
        }
        for (ProductAttachBean p : attach) {
            if (target == p.getIdx()) {
                rst.add(p);
            }
        }
        return rst;
    }

    /**
     * A whitespace-only string is not empty here, unlike the trim checks above.
     */
    protected boolean isEmpty(String cs) {
        return cs == null || "".equals(cs);
    }

    protected void addContent(List<String> list, String str) {
        if (str != null) {
            list.add(str);
        }
    }

    public static boolean isLetter(char c) { // 用来判断是否为字符
        int k = 0x80;
        return c / k == 0 ? true : false;
    }

    /**
     * Example: "a中" gives 3, since 'a' is below 0x80 and counts 1 while the other char counts 2.
     */
    public int length(String s) { // 计算字符串的长度
        if (s == null) {
            return 0;
        }
        char[] c = s.toCharArray();
        int len = 0;
        for (int i = 0; i < c.length; i++) {
            len++;
            if (!isLetter(c[i])) {
                len++;
            }
        }
        return len;
    }

    protected String converStr(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

}
