/*
 * Builds the cashier receipt as a list of print rows. The constructor fixes the ticket type to
 * cashier. getPrintContent walks the order's product list and writes each printable product
 * through handleProduct; for TC products it also writes the two nested pbList levels beneath them.
 * handleFooter then appends the totals, the paid-amount block and the closing lines. Every row
 * goes through the inherited addContent, so the order of the calls is the order on paper. With a
 * null order, nothing is added and getPrintList is returned as it stands.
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

public class BillCashier extends Bill {

    public BillCashier(String lang, OrderBean orderBean, PageWidth pageWidth){
        super(lang,orderBean,TicketTypeEnum.cashier,pageWidth);
    }

    public List<Row> getPrintContent(){
        // iCurNo counts printed entries, plus one when getAttach(…, 1) returns attachments for a
        // TC product; here it feeds only the console trace.
        int iCurNo=0;
        OrderBean orderBean=getOrder();
        if(orderBean!=null){
            // handleDeskNo runs before head() and addDeskNo closes the footer, so the desk
            // handling brackets every other row.
            handleDeskNo();
            head();
            for(ProductBean productBean:orderBean.getProductList()){
                // Products with zero or negative quantity are left off entirely, nested items of a
                // TC product included.
                if(productBean.getQty()<=0)continue;
                if("TC".equals(productBean.getProdType())){
                    iCurNo++;
                    System.out.println(productBean.getProdAliasName()+"==========="+iCurNo);
                    handleProduct(productBean);
                    List<ProductAttachBean> stdAttachList= getAttach(productBean.getAttachList(),1);
                    if(stdAttachList!=null && stdAttachList.size()>0)iCurNo++;
                    // Each first-level child becomes one row: its name, its price when above zero,
                    // the parent's remark and a colon. Then comes every second-level child as
                    // "name  price ×qty", with "  +extra" when optAmt is above zero (null counts
                    // as 0) and "  disc" when the discount text is non-empty, each followed by a
                    // comma.
                    for(ProductBean imProdBean:productBean.getPbList()){
                        String prodName=imProdBean.getProdName();
                        Double optAmt=imProdBean.getPrice();
                        String remark=converStr(productBean.getRemark());
                        String imprName=prodName+ (optAmt>0?" $"+df.format(optAmt):"")+remark+":";
                        for(ProductBean immProdBean:imProdBean.getPbList()){
                            String imPrdName=immProdBean.getProdName();
                            Double imPrdAmount=(immProdBean.getOptAmt()==null?0D:immProdBean.getOptAmt());
                            String disc=converStr(immProdBean.getDisc());
                            Integer qty=immProdBean.getQty();
                            String imImprName=imPrdName+ "  " + formatDb(immProdBean.getPrice()) + " \u00d7"+qty+
                                    (imPrdAmount>0?"  +"+formatDb(imPrdAmount):"")+
                                    (!disc.equals("")?"  "+disc:"");
                            imprName=imprName+imImprName+",";
                        }
                        // Dropping the last character removes the trailing comma, or the colon
                        // when there are no second-level items; for example, "A:B  p ×2," prints
                        // as "A:B  p ×2".
                        addContent(imprName.substring(0,imprName.length()-1));
                    }
                    // The TC amount text is printed verbatim, and only when converStr gives a
                    // non-empty string.
                    if(!"".equals(converStr(productBean.getTcAmountShow())))addContent(productBean.getTcAmountShow());
                }else{
                    iCurNo++;
                    handleProduct(productBean);
                    System.out.println(productBean.getProdAliasName()+"------------"+iCurNo);
                }
            }
            handleFooter();
        }
        return getPrintList();
    }


    /**
     * Rows follow a fixed order. First a divider and each amount line only when its value is above
     * zero; the member discount line needs non-empty text instead. Then the paid-amount block, the
     * staff and remark lines, the barcode, the print time and the app name. Discount amounts carry
     * a leading "-".
     */
    private void handleFooter(){
        OrderBean orderBean=getOrder();
        getLang();
        int width=getWidth();
        String barCode=orderBean.getBarCode();
        addContent(PrintUtils.getSplit('-', width));
        String totalTitle=getText("totalAmount");
        if (orderBean.getTotalAmount().floatValue() > 0)
            addContent(totalTitle+":"+getSpaces(SubString.length(totalTitle),width)+df.format(orderBean.getTotalAmount()));
        String totalDiscTitle=getText("totalDiscAmount");
        if(orderBean.getTotalDiscAmount().floatValue()>0)
            addContent(totalDiscTitle+":"+getSpaces(SubString.length(totalDiscTitle),width)+"-"+df.format(orderBean.getTotalDiscAmount()));
        String memberDiscTitle=getText("memberDiscAmount");
        if(!"".equals(converStr(orderBean.getMemberDisc())))
            addContent(memberDiscTitle+":"+orderBean.getMemberDisc());
        String diyDiscTitle=getText("diyDiscAmount");
        if(orderBean.getDiyDiscAmount().floatValue()>0)
            addContent(diyDiscTitle+":"+getSpaces(SubString.length(diyDiscTitle),width)+"-"+df.format(orderBean.getDiyDiscAmount()));
        String totalTaxTitle=getText("totalTaxAmount");
        if(orderBean.getTotalTaxAmount().floatValue()>0)
            addContent(totalTaxTitle+":"+getSpaces(SubString.length(totalTaxTitle),width)+df.format(orderBean.getTotalTaxAmount()));
        String serviceAmontTitle=getText("serviceAmount");
        if(orderBean.getServiceAmount().floatValue()>0)
            addContent(serviceAmontTitle+":"+getSpaces(SubString.length(serviceAmontTitle),width)+df.format(orderBean.getServiceAmount()));
        // The divider, the VBIG real amount and the other/return amount lines appear only when the
        // real amount is above zero.
        if(orderBean.getRealAmount().floatValue()>0){
            addContent(PrintUtils.getSplit('-', width));
            String realAmountTitle=getText("realAmount");
            // Padding is measured on the title plus the pay status, so inserting the status after
            // the colon still lines the amount up with the other rows.
            int plen=SubString.length(realAmountTitle+converStr(orderBean.getPayStatus()));
            addContent(new RowStyle(FontWeightEnum.VBIG),realAmountTitle+":"+converStr(orderBean.getPayStatus())+getSpaces(plen,width)+df.format(orderBean.getRealAmount()));
            if(!converStr(orderBean.getOtherAmount()).equals(""))addContent(orderBean.getOtherAmount());
            String returnAmountTitle=getText("returnAmount");
            if(!converStr(orderBean.getReturnAmount()).equals("")) {
                addContent(new RowStyle(FontWeightEnum.VBIG),returnAmountTitle+":"+getSpaces(SubString.length(returnAmountTitle),width)+orderBean.getReturnAmount());
            }
        }
        addContent(" ");
        addContent(getText("createDate")+":"+sdf.format(orderBean.getCreateDate()));
        if (!converStr(orderBean.getCashier()).equals("")) {
            addContent(getText("cashier")+":"+ orderBean.getCashier());
        }
        if (!converStr(orderBean.getPrintBy()).equals("")) {
            addContent(getText("printBy")+":" + orderBean.getPrintBy());
        }
        if (!converStr(orderBean.getPrintTimes()).equals("")) {
            addContent(getText("printTimes")+":" + orderBean.getPrintTimes());
        }
        if (orderBean.getRemark() != null && !"".equals(orderBean.getRemark())) {
            addContent(getText("remark")+":" + orderBean.getRemark());
        }
        addContent(" ");

        if(!isEmpty(barCode))addContent(RowTypeEnum.barCode,barCode);
        // Unlike createDate above, printDate uses the current time, so each reprint shows a new
        // print date.
        addContent(getText("printDate")+":"+sdf.format(new Date()));
        addContent(getText("appName"));
        addDeskNo();
    }

    /**
     * A TC product prints as one bracketed line, with price, discount text and remark run together
     * without separators. Any other product prints its name, then "  price ×qty = amount" with an
     * optional "  +optAmt" (non-null and above zero) and "  disc". The price line is omitted when
     * the price is negative.
     */
    private void handleProduct(ProductBean productBean) {
        String prodName=productBean.getProdName();
        Double amount=productBean.getAmount();
        Double optAmount=productBean.getOptAmt();
        String disc=converStr(productBean.getDisc());
        Integer qty=productBean.getQty();
        if("TC".equals(productBean.getProdType())){
            String tcName=productBean.getProdName();
            Double tcAmountStr=productBean.getPrice();
            String tcRemark=converStr(productBean.getRemark());
            addContent("\u3010"+tcName+"\u3011 $"+df.format(tcAmountStr)+disc+tcRemark);
        }else{
            String prodNameLine=prodName;
            String prodPriceLine="  "+df.format(productBean.getPrice())+" \u00d7"+qty+" = "+df.format(amount)
                    +(optAmount!=null&&optAmount>0?"  +"+df.format(optAmount):"")
                    +(!disc.equals("")?"  "+disc:"");
            addContent(prodNameLine);
            if(productBean.getPrice()>=0){
                addContent(prodPriceLine);
            }
        }
    }

}
