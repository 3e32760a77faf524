/*
 * Builds the order ticket rows. getPrintContent renders the header, then each printable product,
 * then a short footer. Product and TC names print in VBIG style, and TC groups are split by
 * dividers. While walking the products it also sums the printed quantity and passes that to
 * handleFooter. The footer keeps only the subtotal, the dates, the remark, the barcode and the app
 * name.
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

public class BillOrder extends Bill {

    public BillOrder(String lang, OrderBean orderBean, PageWidth pageWidth){
        super(lang,orderBean,TicketTypeEnum.order,pageWidth);
    }

    public List<Row> getPrintContent(){
        int iCurNo=0;
        // qtyTotal sums quantities of printed products only. prodNum counts every list entry,
        // skipped ones included, so it tracks the position in the product list.
        int qtyTotal=0;
        int prodNum=0;
        OrderBean orderBean=getOrder();
        if(orderBean!=null){
            handleDeskNo();
            head();
            for(ProductBean productBean:orderBean.getProductList()){
                prodNum++;
                // Entries with quantity zero or less still advance prodNum but add nothing to
                // qtyTotal or the ticket.
                if(productBean.getQty() <= 0)continue;
                qtyTotal=qtyTotal+productBean.getQty();
                if("TC".equals(productBean.getProdType())){
                    iCurNo++;
                    System.out.println(productBean.getProdAliasName()+"==========="+iCurNo);
                    handleProduct(productBean);
                    List<ProductAttachBean> stdAttachList = getAttach(productBean.getAttachList(), 1);
                    if(stdAttachList!=null && stdAttachList.size()>0)iCurNo++;
                    // One row per first-level child: its name, its price when above zero, the
                    // parent's remark, a colon, then comma-joined second-level items as "name
                    // price ×qty" with optional "  +extra" and "  disc".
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
                        // The last character, a comma or the colon when there are no second-level
                        // items, is cut off.
                        addContent(imprName.substring(0,imprName.length()-1));
                    }
                    if(!"".equals(converStr(productBean.getTcAmountShow())))addContent(productBean.getTcAmountShow());
                    // A divider follows a TC group only when later entries exist. In a 3-entry
                    // list, a TC product at the third entry (prodNum 3) gets none, because the
                    // footer opens with its own divider; later entries with qty ≤ 0 still count.
                    if (orderBean.getProductList().size() > prodNum) {
                        addContent(PrintUtils.getSplit('-', getWidth()));
                    }
                } else {
                    iCurNo++;
                    handleProduct(productBean);
                    System.out.println(productBean.getProdAliasName() + "------------" + iCurNo);
                }
            }
            handleFooter(qtyTotal);
        }
        return getPrintList();
    }

    private void handleFooter(int qtyTotal){
        OrderBean orderBean=getOrder();
        getLang();
        String barCode=orderBean.getBarCode();
        addContent(PrintUtils.getSplit('-', getWidth()));
        String stotal=getText("stotal");
        // The subtotal row appears in VBIG style only when the subtotal is non-null and above
        // zero.
        if(orderBean.getSubTotal()!=null && orderBean.getSubTotal().floatValue()>0) {
            addContent(new RowStyle(FontWeightEnum.VBIG),stotal+":"+getSpaces(SubString.length(stotal),getWidth())+df.format(orderBean.getSubTotal()));
        }
        addContent(" ");
        addContent(getText("createDate")+":"+sdf.format(orderBean.getCreateDate()));
        if (orderBean.getRemark() != null && !"".equals(orderBean.getRemark())) {
            addContent(getText("remark")+":" + orderBean.getRemark());
        }
        addContent(" ");
        if(!isEmpty(barCode))addContent(RowTypeEnum.barCode,barCode);
        // printDate is the current time, unlike the order's createDate above.
        addContent(getText("printDate")+":"+sdf.format(new Date()));
        addContent(getText("appName"));
        addDeskNo();
    }

    /**
     * A TC product prints one VBIG bracketed row with price, discount text and remark run
     * together. Other products print the name in VBIG, then a normal row "  price ×qty = amount"
     * with optional "  +optAmt" (non-null, above zero) and "  disc". The price row is omitted for
     * negative prices.
     */
    private void handleProduct(ProductBean productBean){
        String prodName=productBean.getProdName();
        Double amount=productBean.getAmount();
        Double optAmount=productBean.getOptAmt();
        String disc=converStr(productBean.getDisc());
        Integer qty=productBean.getQty();
        if("TC".equals(productBean.getProdType())){
            String tcName=productBean.getProdName();
            Double tcAmountStr=productBean.getPrice();
            String tcRemark=converStr(productBean.getRemark());
            addContent(new RowStyle(FontWeightEnum.VBIG),"\u3010"+tcName+"\u3011 $"+df.format(tcAmountStr)+disc+tcRemark);
        }else{
            String prodNameLine=prodName;
            String prodPriceLine="  "+df.format(productBean.getPrice())+" \u00d7"+qty+" = "+df.format(amount)
                    +(optAmount!=null&&optAmount>0?"  +"+df.format(optAmount):"")
                    +(!disc.equals("")?"  "+disc:"");
            addContent(new RowStyle(FontWeightEnum.VBIG),prodNameLine);
            if(productBean.getPrice()>=0){
                addContent(prodPriceLine);
            }
        }
    }

}
