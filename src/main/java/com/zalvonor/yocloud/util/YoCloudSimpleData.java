/*
 * Builds printer command strings for an order, one per bill type, rendering images on the Java
 * side with BufferedImage. The logo is kept as an image and turned into a hex command string by
 * bitMapPrintStr, while barcodes and QR codes are drawn with PrintUtils and written through
 * eu.writeImage. The constructors pass their arguments to init in SimpleData, and setLogo and
 * setSunmi must come before toData to take effect. toData loops over bill types and copies, gets
 * tagged lines from a DataFormatter, and handle turns each tag into font and alignment commands.
 */
package com.zalvonor.yocloud.util;

import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.util.img.ImgToByteData;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * YOCLOUD生成打印字符串类，继承{@link SimpleData}。
 */
public class YoCloudSimpleData extends SimpleData {
    /**
     * Logo image; when non-null it is converted and printed at the top of each consumer and bill
     * copy.
     */
    private BufferedImage logo;
    /**
     * When true, each copy leaves out the leading bell and the two extra blank rows and paper cut
     * at its end.
     */
    private boolean isSunmi;

    /**
     * @param order             OrderBean实例
     * @param lang              语言
     * @param type              打印纸类型:如58(58小票纸)
     * @param billTypeCopiesMap 打印券类型及对应的打印份数
     */
    public YoCloudSimpleData(OrderBean order, String lang, String type, HashMap<String, Integer> billTypeCopiesMap) {
        // Command type defaults to "esc", the only value for which a #BAR# line on "58" paper
        // becomes a barcode command.
        init(order, lang, type, "esc", billTypeCopiesMap);
    }

    public YoCloudSimpleData(OrderBean order, String lang, String type, String cmdType, HashMap<String, Integer> billTypeCopiesMap) {
        init(order, lang, type, cmdType, billTypeCopiesMap);
    }

    /**
     * 生成json
     */
    public JSONObject toJsonData() throws Exception {
        // The JSON object gets one string member per bill type in billTypeCopiesMap.
        return JSONObject.fromObject(toData());
    }


    /**
     * 生成打印数据
     */
    public HashMap<String, String> toData() throws Exception {
        try {
            HashMap<String, String> printMap = new HashMap<>();
            // HashMap iteration gives no fixed order; each bill type yields one map entry holding
            // all its copies joined together.
            for (Map.Entry<String, Integer> entry : billTypeCopiesMap.entrySet()) {
                String billType = entry.getKey();
                // Every entry is built here, product and productCheck included, whatever the
                // order's product list holds.
                int copies = entry.getValue();
                // Bill types with no branch below, notice among them, keep an empty title.
                String title = "";
                if ("cashier".equals(billType))
                    title = ResourceCulture.getString(lang, "voucherCashier");
                else if ("consumer".equals(billType) || "consumerMacauFood".equals(billType))
                    title = ResourceCulture.getString(lang, "voucherConsumer");
                else if ("product".equals(billType))
                    title = ResourceCulture.getString(lang, "voucherProduct");
                else if ("productCheck".equals(billType))
                    title = ResourceCulture.getString(lang, "voucherProductCheck");
                else if ("productMacauFood".equals(billType))
                    title = ResourceCulture.getString(lang, "voucher");
                else if ("order".equals(billType))
                    title = ResourceCulture.getString(lang, "orderVoucher");
                else if ("bill".equals(billType))
                    title = ResourceCulture.getString(lang, "bill");

                StringBuilder printSB = new StringBuilder();
                // Copies of 0 or less put an empty string into the map; otherwise each copy is
                // formatted again from the order.
                for (int i = 0; i < copies; i++) {
                    if (!isSunmi) {
                        append(printSB, eu.bell(), 0);
                    }
                    // The logo image is converted again by bitMapPrintStr on every copy.
                    if (getLogo() != null && ("consumer".equals(billType) || "bill".equals(billType))) {
                        append(printSB, bitMapPrintStr(getLogo()), 0);
                        append(printSB, eu.newRow(), 0);
                    }

                    List<String> list = new ArrayList<>();
                    // Notice bills skip the formatter and print the inherited noticeData as a
                    // single line.
                    if (billType.equals("notice")) {
                        list.add(noticeData);
                        list.add(" ");
                    } else {
                        // consumerMacauFood uses the food formatter and every other type the
                        // general one; the trailing " " becomes one blank row in handle.
                        list = ("consumerMacauFood".equals(billType) ? new DataFormatterFoodImpl()
                                : new DataFormatterImpl()).getPrintContent(lang, order, billType, title, pageWith);
                        list.add(" ");
                    }
                    append(printSB, handle(list, title, billType), 0);


                    // Sunmi copies end after two blank rows; the others get four blank rows and
                    // then a paper cut.
                    append(printSB, eu.newRow(), 0);
                    append(printSB, eu.newRow(), 0);
                    if (!isSunmi) {
                        append(printSB, eu.newRow(), 0);
                        append(printSB, eu.newRow(), 0);
                        append(printSB, eu.cutPaper(), 0);
                    }
                }
                printMap.put(billType, printSB.toString());
            }

            return printMap;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 处理每一行数据，如果是#QUEUE#、#POSITION#开头的标记为打印对应的特殊处理。
     */
    private String handle(List<String> data, String title, String billType) throws Exception {
        // Lines are tested against the tags in order and the first match wins; each tag is
        // stripped by a substring offset equal to its length, so "#MER#Cafe" (tag of 5 characters)
        // prints "Cafe". Control sequences are appended with width 0 and text with a width from
        // pageWith.
        StringBuilder sb = new StringBuilder();
        for (String s : data) {
            // A blank line gives one row per character: " " gives one row, "   " three, and ""
            // none.
            if (s.trim().equals("")) {
                for (int i = 0; i < s.length(); i++) {
                    append(sb, eu.newRow(), 0);
                }
            } else if (s.startsWith("#DESK_NO#")) {//排队桌号
                String no = s.substring(9);
                append(sb, eu.bigFont(), 0);
                append(sb, eu.alignCenter(), 0);
                append(sb, no, pageWith.getBiggerWidth());
                append(sb, eu.alignLeft(), 0);
            } else if (s.startsWith("#TAKEWAY#")) {//外带号
                String no = s.substring(9);
                append(sb, eu.bigFont(), 0);
                append(sb, eu.alignCenter(), 0);
                append(sb, no, pageWith.getBiggerWidth());
                append(sb, eu.alignLeft(), 0);
            } else if (s.startsWith("#TITLE#")) {//打印抬头（商户名称或打印活子名称）
                s = s.substring(7);
                append(sb, eu.vBigFont(), 0);
                append(sb, eu.alignCenter(), 0);
                append(sb, s, pageWith.getTextWidth());
                append(sb, eu.alignLeft(), 0);
            } else if (s.startsWith("#HBIG#")) {//横放大字体，字体大小不同
                s = s.substring(6);
                append(sb, eu.hBigFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#VBIG#")) {//竖放大字体，字体大小不同
                s = s.substring(6);
                append(sb, eu.vBigFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#QUEUE#") && s.length() > 7) {
                s = s.substring(7);
                append(sb, eu.bigFont(), 0);
                append(sb, s, pageWith.getBigWidth());
            } else if (s.startsWith("#POSITION#") && s.length() > 10) {
                s = s.substring(10);
                append(sb, eu.bigFont(), 0);
                append(sb, s, pageWith.getBigWidth());
            } else if (s.startsWith("#NOTICE#")) {
                s = s.substring(8);
                append(sb, eu.bigFont(), 0);
                append(sb, s, pageWith.getBigWidth());
            } else if (s.startsWith("#MER#")) {
                s = s.substring(5);
                append(sb, eu.bigFont(), 0);
                append(sb, eu.alignCenter(), 0);
                append(sb, s, pageWith.getBigWidth());
                append(sb, eu.alignLeft(), 0);
            } else if (s.startsWith("#TOTAL_QTY#")) {
                s = s.substring(11);
                append(sb, eu.bigFont(), 0);
                append(sb, s, pageWith.getBigWidth());
            } else if (s.startsWith("#TOTAL_AMOUNT#")) {
                s = s.substring(14);
                append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getvBigWidth());
            } else if (s.startsWith("#DISC_AMOUNT#")) {
                s = s.substring(13);
                append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#TOTAL_TAX_AMOUNT#")) {
                s = s.substring(18);
                append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#SERVICE_AMOUNT#")) {
                s = s.substring(16);
                append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#REAL_AMOUNT#")) {
                s = s.substring(13);
                append(sb, eu.vBigFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#PRODUCT_NAME_NORMAL#")) {
                s = s.substring(21);
                append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#PRODUCT_NAME_BIG#")) {
                s = s.substring(18);
                append(sb, eu.bigFont(), 0);
                append(sb, s, pageWith.getBigWidth());
                // Big product names get an extra row after them, unlike the other big-font tags.
                append(sb, eu.newRow(), 0);
            } else if (s.startsWith("#ATTACH#")) {
                s = s.substring(8);
                append(sb, eu.vBigFont(), 0);
                append(sb, s, pageWith.getvBigWidth());
            } else if (s.startsWith("#PRODUCT_QTY_PRICE#")) {
                s = s.substring(19);
                append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#PRODUCT_QTY#")) {
                s = s.substring(13);
                append(sb, eu.bigFont(), 0);
                append(sb, s, pageWith.getBigWidth());
            } else if (s.startsWith("#BAR#")) {
                // On "58" paper the code goes through eu; on any other paper a new 550 by 70
                // barcode image is drawn from the payload for each #BAR# line.
                if (printerType.equals("58")) {
                    String code = s.substring(5);
                    if (cmdType.equals("esc")) {
                        append(sb, eu.barCode(code), 0);
                    } else {
                        // 非esc指令保留原始标记行
                        append(sb, s, 0);
                    }
                    append(sb, eu.newRow(), 0);
                } else {
                    append(sb, eu.initPrinter(), 0);
                    append(sb, eu.normalFont(), 0);
                    s = s.substring(5);
                    try {
                        BufferedImage image = PrintUtils.genBarCode(s, 550, 70);
                        append(sb, eu.writeImage(image), 0);
                    } catch (Exception e) {
                        // A failure is only logged: no image is printed, but the closing
                        // initPrinter still follows and later lines are processed.
                        e.printStackTrace();
                    }
                    append(sb, eu.initPrinter(), 0);
                }
            } else if (s.startsWith("#QRD_TIP#")) {
                s = s.substring(9);
                append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else if (s.startsWith("#QRD#")) {
                append(sb, eu.initPrinter(), 0);
                append(sb, eu.normalFont(), 0);
                s = s.substring(5);
                try {
                    // The QR image is 300 by 300 and is drawn again for every #QRD# line.
                    BufferedImage image = PrintUtils.genQrCode(s, 300, 300);
                    append(sb, eu.writeImage(image), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                append(sb, eu.initPrinter(), 0);
            } else if (s.startsWith("■") || s.startsWith("〓") || s.startsWith("-")) {
                append(sb, eu.normalFont(), 0);
                append(sb, s, 0);
            } else if (s.equals("#CUTPAPER#")) {
                append(sb, eu.cutPaper(), 0);
            } else if (s.startsWith("#REMARK#")) {
                s = s.substring(8);
                // Remarks print in big font on product bills and in normal font on all others.
                if ("product".equals(billType)) {
                    append(sb, eu.bigFont(), 0);
                } else
                    append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            } else {
                append(sb, eu.normalFont(), 0);
                append(sb, s, pageWith.getTextWidth());
            }
        }
        return sb.toString();
    }

    /**
     * 打印图片
     */
    public String bitMapPrintStr(BufferedImage buffImg) {
        String returnString;

        // The width passed to rasterBmpToSendData is 368 for "58" paper and 626 for every other
        // type; a null printerType also gets 626 because the literal is the receiver of equals.
        if ("58".equals(printerType)) {
            // The hex command string is always preceded by CR LF, so the image starts on a fresh
            // line.
            returnString = "\r\n" + PrintUtils.bytesToHexString(new ImgToByteData().rasterBmpToSendData(buffImg, "center", 368));
        } else {
            returnString = "\r\n" + PrintUtils.bytesToHexString(new ImgToByteData().rasterBmpToSendData(buffImg, "center", 626));
        }

        return returnString;
    }


    public BufferedImage getLogo() {
        return logo;
    }

    public void setLogo(BufferedImage logo) {
        // Read only by toData, so the logo must be set before calling it; null turns the logo off.
        this.logo = logo;
    }

    public boolean isSunmi() {
        return isSunmi;
    }

    /**
     * Read by toData for every copy of every bill type.
     */
    public void setSunmi(boolean sunmi) {
        isSunmi = sunmi;
    }
}
