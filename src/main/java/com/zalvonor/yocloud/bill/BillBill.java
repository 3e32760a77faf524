/*
 * Assembles a full bill ticket by running the base class helpers in a fixed order: the centered
 * title block, the header, one block per ordered product, then the totals footer, which ends with
 * the desk number. Package items with prodType "TC" print a bracketed header followed by one line
 * per sub-item listing its chosen options. Other items print a name row and a price row. All rows
 * accumulate in the inherited print list, which getPrintContent returns.
 */
package com.zalvonor.yocloud.bill;

import com.zalvonor.yocloud.TicketTypeEnum;
import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bean.ProductAttachBean;
import com.zalvonor.yocloud.bean.ProductBean;
import com.zalvonor.yocloud.style.FontWeightEnum;
import com.zalvonor.yocloud.style.RowStyle;
import com.zalvonor.yocloud.util.PageWidth;
import com.zalvonor.yocloud.util.PrintUtils;
import com.zalvonor.yocloud.util.SubString;

import java.util.Date;
import java.util.List;

/**
 * 账单
 */
public class BillBill extends Bill {

    /**
     * 构造函数
     *
     * @param pageWidth 使用纸张
     */
    public BillBill(String lang, OrderBean order, PageWidth pageWidth) {
        // The bill type makes the base constructor choose the bill title, and it turns on the shop
        // address, phone and head-count lines in head.
        super(lang, order, TicketTypeEnum.bill, pageWidth);
    }

    @Override
    public List<Row> getPrintContent() {
        OrderBean order = getOrder();
        // With no order, nothing is added and the list is returned as it stands.
        if (order == null) return getPrintList();

        handleDeskNo();

        head();
        List<ProductBean> pblist = order.getProductList();

        int cnt = 0;
        for (ProductBean pb : pblist) {
            // Items with a zero or negative quantity are left off the bill entirely.
            if (pb.getQty() <= 0) {
                continue;
            }
            if ("TC".equals(pb.getProdType())) {
                // cnt only feeds the console trace lines; it does not change the printed rows.
                cnt++;
                System.out.println(pb.getProdAliasName() + "===========" + cnt);
                handleProduct(pb);
                List<ProductAttachBean> attachList = getAttach(pb.getAttachList(), 1);
                if (attachList != null && attachList.size() > 0)
                    cnt++;
                List<ProductBean> pbllist = pb.getPbList();
                for (ProductBean pbl : pbllist) {
                    String prodName = pbl.getProdName();
                    Double price = pbl.getPrice();

                    String disc = converStr(pb.getRemark());
                    // Each sub-item line starts with the name, the price when positive, the
                    // package remark and a colon. Each option then appends its name, price,
                    // quantity, any extra charge and its discount, followed by a comma.
                    String temp = prodName + (price > 0 ? " $" + df.format(price) : "") + disc + ":";
                    for (ProductBean op : pbl.getPbList()) {
                        String popName = op.getProdName();
                        String popAliasName = op.getProdAliasName();
                        Double amount = op.getAmount() == null ? 0 : op.getAmount();
                        Double optAmt = op.getOptAmt() == null ? 0 : op.getOptAmt();
                        String opDisc = converStr(op.getDisc());
                        Integer qty = op.getQty();
                        temp += popName + "  " + formatDb(op.getPrice())
                                + " ×" + qty + (optAmt > 0 ? "  +" + formatDb(optAmt) : "") + (opDisc.equals("") ? "" : "  " + opDisc) + ",";
                    }

                    // Dropping the last character removes the trailing comma, or the colon when a
                    // sub-item has no options. For example, sub-item "Drink" at price 0 with
                    // option "Tea" at 2 and quantity 1 builds "Drink:Tea   2.00 ×1," and prints
                    // "Drink:Tea   2.00 ×1".
                    addContent(temp.substring(0, temp.length() - 1));
                }

                if (!"".equals(converStr(pb.getTcAmountShow()))) {
                    addContent(pb.getTcAmountShow());
                }

            } else {
                cnt++;
                handleProduct(pb);
                System.out.println(pb.getProdAliasName() + "------------" + cnt);
            }
        }

        handleFooter();
        return getPrintList();
    }

    /**
     * Adds the totals and closing block. Each amount line appears only when its value is positive,
     * and discounts carry a minus sign. Labels are padded with getSpaces(len, width) so amounts
     * sit toward the right: a label 5 units long on width 48 gets 29 spaces.
     */
    private void handleFooter() {
        OrderBean order = getOrder();
        String lang = getLang();
        int width = getWidth();
        String barCode = order.getBarCode();

        addContent(PrintUtils.getSplit('-', width));

        String totalAmount = getText("totalAmount");
        if (order.getTotalAmount().floatValue() > 0) {
            addContent(totalAmount + ":" + getSpaces(SubString.length(totalAmount), width) + df.format(order.getTotalAmount()));
        }
        String totalDiscAmountStr = getText("totalDiscAmount");
        if (order.getTotalDiscAmount().floatValue() > 0) {
            addContent(totalDiscAmountStr + ":" + getSpaces(SubString.length(totalDiscAmountStr), width) + "-" + df.format(order.getTotalDiscAmount()));
        }
        String memberDiscStr = getText("memberDiscAmount");
        if (!"".equals(converStr(order.getMemberDisc()))) {
            addContent(memberDiscStr + ":" + order.getMemberDisc());
        }

        String diyDiscAmountStr = getText("diyDiscAmount");
        if (order.getDiyDiscAmount().floatValue() > 0) {
            addContent(diyDiscAmountStr + ":" + getSpaces(SubString.length(diyDiscAmountStr), width) + "-" + df.format(order.getDiyDiscAmount()));
        }

        String totalTaxAmount = getText("totalTaxAmount");
        if (order.getTotalTaxAmount().floatValue() > 0) {
            addContent(totalTaxAmount + ":" + getSpaces(SubString.length(totalTaxAmount), width) + df.format(order.getTotalTaxAmount()));
        }

        String serviceAmountStr = getText("serviceAmount");
        if (order.getServiceAmount().floatValue() > 0) {
            addContent(serviceAmountStr + ":" + getSpaces(SubString.length(serviceAmountStr), width) + df.format(order.getServiceAmount()));
        }

        // The paid-amount block, with the other and return amounts, prints only when the real
        // amount is positive. The pay status is counted in the padding length so the amount stays
        // aligned.
        if (order.getRealAmount().floatValue() > 0) {
            addContent(PrintUtils.getSplit('-', width));
            String realAmount = getText("realAmount");
            int len = SubString.length(realAmount + converStr(order.getPayStatus()));
            addContent(new RowStyle(FontWeightEnum.VBIG), realAmount + ":" + converStr(order.getPayStatus()) + getSpaces(len, width) + df.format(order.getRealAmount()));

            if (!converStr(order.getOtherAmount()).equals("")) {
                addContent(order.getOtherAmount());
            }

            String returnAmount = getText("returnAmount");
            if (!converStr(order.getReturnAmount()).equals("")) {
                addContent(new RowStyle(FontWeightEnum.VBIG), returnAmount + ":" + getSpaces(SubString.length(returnAmount), width) + order.getReturnAmount());
            }

        }

        // A single space becomes one blank separator row through addContent(String).
        addContent(" ");
        addContent(getText("createDate") + ":" + sdf.format(order.getCreateDate()));

        if (!converStr(order.getCashier()).equals("")) {
            addContent(getText("cashier") + ":" + order.getCashier());
        }

        if (!converStr(order.getPrintBy()).equals("")) {
            addContent(getText("printBy") + ":" + order.getPrintBy());
        }

        if (!converStr(order.getPrintTimes()).equals("")) {
            addContent(getText("printTimes") + ":" + order.getPrintTimes());
        }
        if (order.getRemark() != null && !"".equals(order.getRemark())) {
            addContent(getText("remark") + ":" + order.getRemark());
        }

        addContent(" ");
        String qrCode = order.getQrCode();
        // A barcode prints only when there is no QR code, so a ticket shows at most one of the two
        // codes.
        if (isEmpty(qrCode)) {
            if (!isEmpty(barCode)) {
                addContent(RowTypeEnum.barCode, barCode);
            }
        }
        addContent(getText("printDate") + ":" + sdf.format(new Date()));
        addContent(getText("appName"));


        // 订单二维码
        if (!isEmpty(qrCode)) {
            addContent(" ");
            addContent(getText("duBao"));
            addContent(RowTypeEnum.qrCode, qrCode);
        }
        String pt = order.getPromotionalText();
        if (!isEmpty(pt)) {
            addContent(pt);
        }

        // The desk number block is added last so that it ends the ticket.
        addDeskNo();
    }

    /**
     * Formats a single product. A TC package prints one bracketed header with its price, discount
     * and remark. Any other product prints its name on one row, then price, quantity, amount,
     * extra charge and discount on the next; that second row is skipped when the price is
     * negative.
     */
    private void handleProduct(ProductBean pb) {
        String prodName = pb.getProdName();
        Double amount = pb.getAmount();
        Double optAmt = pb.getOptAmt();
        String disc = converStr(pb.getDisc());
        Integer qty = pb.getQty();

        if ("TC".equals(pb.getProdType())) {
            String prodNameAll = pb.getProdName();
            Double price = pb.getPrice();

            String remark = converStr(pb.getRemark());
            addContent("【" + prodNameAll + "】" + " $" + df.format(price) + disc + remark);
        } else {
            // For example, price 12, quantity 2 and amount 24 give "  12.00 ×2 = 24.00". The
            // price must be non-null here.
            String temp = "  " + df.format(pb.getPrice()) + " ×" + qty + " = " + df.format(amount)
                    + (optAmt != null && optAmt > 0 ? "  " + "+" + df.format(optAmt) : "") + (disc.equals("") ? "" : "  " + disc);
            addContent(prodName);
            if (pb.getPrice() >= 0) {
                addContent(temp);
            }
        }
    }
}
