/*
 * Builds a check ticket that lists each unit of each product on its own numbered line, then a
 * quantity total and a footer. getPrintContent prints the desk number and head once. It passes
 * each product with positive quantity, and each sub-item of a TC, to handleProduct, and sums the
 * top-level quantities for handleFooter.
 */
package com.zalvonor.yocloud.bill;

import com.zalvonor.yocloud.TicketTypeEnum;
import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bean.ProductAttachBean;
import com.zalvonor.yocloud.bean.ProductBean;
import com.zalvonor.yocloud.style.FontWeightEnum;
import com.zalvonor.yocloud.style.RowStyle;
import com.zalvonor.yocloud.util.PageWidth;

import java.util.Date;
import java.util.List;

public class BillProductCheck extends Bill {
  public BillProductCheck(String langCode, OrderBean orderBean, PageWidth pageWidth) {
    super(langCode, orderBean, TicketTypeEnum.productCheck, pageWidth);
  }

  @Override
  public List<Row> getPrintContent() {

    OrderBean order = this.getOrder();

    if(order != null){

      this.handleDeskNo();
      this.head();

      int cutIndex = 0;
      int total = 0;
      List<ProductBean> productList = order.getProductList();
      for(ProductBean productBean : productList){

        if(productBean.getQty().intValue() <= 0){
          continue;
        }
        // Only top-level quantities are summed, so TC sub-items print lines but add nothing to
        // total.
        total = total + productBean.getQty();

        String prodType = productBean.getProdType();
        if("TC".equals(prodType)){//套餐
          //主体
          cutIndex++;
          System.out.println(productBean.getProdAliasName()+"==========="+cutIndex);
          // The TC body is printed before its sub-items; for it handleProduct prints only
          // attachments.
          this.handleProduct(productBean);
          List<ProductAttachBean> attachList = this.getAttach(productBean.getAttachList(), 1);
          if(attachList != null && attachList.size() > 0){
            cutIndex++;
          }
          //下级
          List<ProductBean> pbList = productBean.getPbList();
          for(ProductBean p : pbList){
            List<ProductBean> productBeanList = p.getPbList();
            for(ProductBean pb : productBeanList){
              cutIndex++;
              this.handleProduct(pb);
            }
          }
          continue;
        }
        cutIndex++;
        this.handleProduct(productBean);
        System.out.println(productBean.getProdAliasName()+"------------"+cutIndex);
      };
      this.handleFooter(total);
    }
    return this.getPrintList();
  }

  private void handleFooter(int total) {

    getLang();

    OrderBean order = getOrder();

    String remark = order.getRemark();

    addContent(new RowStyle(FontWeightEnum.BIG),getText("total") + ":" + "       " + total);
    addContent(" ");
    addContent(getText("createDate") + ":" + sdf.format(getOrder().getCreateDate()));
    if(!isEmpty(remark)){
      addContent(getText("remark") + ":" + remark);
    }
    addContent(" ");
    // The print time is the current clock time, unlike the order's creation date above.
    addContent(getText("printDate") + ":" + sdf.format(new Date()));
    addContent(getText("appName"));

    addDeskNo();
  }

  /**
   * Prints one VBIG line per unit with that unit's attachments in parentheses. Example: quantity
   * 2, with unit 1 having Sugar qty 2 and Ice with no qty, gives 1.Tea(Sugar ×2,Ice) then 2.Tea.
   */
  private void handleProduct(ProductBean productBean) {
    String prodAliasName = productBean.getProdAliasName();
    Integer qty = productBean.getQty();
    List<ProductAttachBean> attachList = productBean.getAttachList();
    //打产品
    int index = 0;
    while (index < qty){
      index++;
      // index is incremented first, so getAttach receives 1 for the first unit.
      List<ProductAttachBean> currJList = this.getAttach(attachList, index);
      String prodLine = index +"." + prodAliasName;
      if("TC".equals(productBean.getProdType())){
        // A TC body gets no number or name, so its line holds only the parenthesised attachments,
        // or is empty when there are none.
        prodLine = "";
      }
      if(currJList != null && currJList.size() > 0){
        prodLine = prodLine+"(";
        int i = 0;
        for(; currJList != null && i < currJList.size(); i++){
          ProductAttachBean attach = currJList.get(i);
          String str = "";
          Integer aqty = attach.getAttachQty();
          if(aqty != null && aqty > 0){
            str = attach.getAttachName() + " ×" + aqty;
          }else{
            // Without a positive quantity the attachment's name is printed, not its remark.
            str = attach.getAttachName();
          }
          if(i == 0){
            prodLine = prodLine + str;
          }else{
            prodLine = prodLine + "," + str;
          }
        }
        prodLine = prodLine + ")";
        addContent(new RowStyle(FontWeightEnum.VBIG),prodLine);
      }else{
        addContent(new RowStyle(FontWeightEnum.VBIG),prodLine);
      }
    }
  }

}
