/*
 * Builds a productMacauFood ticket that lists each unit of each product as n/qty followed by that
 * unit's attachments, then a footer with the creation date, remark and an optional bar code.
 * getPrintContent prints the desk number and head once. It then sends each product with positive
 * quantity, and each sub-item of a TC, to handleProduct together with the TC alias or an empty
 * string.
 */
package com.zalvonor.yocloud.bill;

import com.zalvonor.yocloud.TicketTypeEnum;
import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bean.ProductAttachBean;
import com.zalvonor.yocloud.bean.ProductBean;
import com.zalvonor.yocloud.style.FontWeightEnum;
import com.zalvonor.yocloud.style.RowStyle;
import com.zalvonor.yocloud.util.PageWidth;

import java.util.List;

public class BillProductFood extends Bill{

  boolean addHead;

  public BillProductFood(String langCode, OrderBean orderBean, PageWidth pageWidth) {
    super(langCode, orderBean, TicketTypeEnum.productMacauFood, pageWidth);
  }

  @Override
  public List<Row> getPrintContent() {
    OrderBean order = getOrder();

    if(order != null){

      this.handleDeskNo();
      this.head();

      int cutIndex = 0;
      List<ProductBean> productList = order.getProductList();
      for(ProductBean productBean : productList){

        if(productBean.getQty().intValue() <= 0){
          continue;
        }

        String prodType = productBean.getProdType();
        if("TC".equals(prodType)){//套餐
          //主体
          cutIndex++;
          System.out.println(productBean.getProdAliasName()+"==========="+cutIndex);
          // The TC passes its own alias, which handleProduct prints in brackets above each unit's
          // attachments.
          this.handleProduct(productBean,productBean.getProdAliasName());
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
              this.handleProduct(pb,productBean.getProdAliasName());
            }
          }
          continue;
        }
        cutIndex++;
        // Plain items get an empty alias, which is only printed for CO items.
        this.handleProduct(productBean,"");
        System.out.println(productBean.getProdAliasName()+"------------"+cutIndex);
      };
      this.handleFooter();
    }

    return this.getPrintList();
  }

  private void handleFooter() {
    OrderBean order = getOrder();
    getLang();

    String barCode = order.getBarCode();

    addContent(" ");
    addContent(getText("createDate") + ":" + sdf.format(order.getCreateDate()));

    String remark = order.getRemark();
    if(remark != null && !"".equals(remark)){
      addContent(getText("remark") + ":" + remark);
    }

    addContent(" ");

    // A bar code row is added only when the order has a non-empty bar code.
    if(!isEmpty(barCode)){
      addContent(RowTypeEnum.barCode,barCode);
    }

    addDeskNo();
  }

  /**
   * The unit number is printed before index is incremented, and getAttach then receives the
   * 1-based value. Example: quantity 2 prints Rice 1/2 with unit 1's attachments, then Rice 2/2
   * with unit 2's.
   */
  private void handleProduct(ProductBean productBean,String prodAliasName2) {

    String prodAliasName = productBean.getProdAliasName();
    Integer qty = productBean.getQty();
    List<ProductAttachBean> attachList = productBean.getAttachList();
    //打产品
    int index = 0;
    while (index < qty){
      String prodType = productBean.getProdType();
      String prefix = "";
      // CO sub-items show the TC alias as a bracketed prefix on the same line.
      if("CO".equals(prodType)){
        prefix = "【"+prodAliasName2+"】";
      }
      // TC bodies print no line of their own, so a unit with no attachments prints nothing.
      if(!"TC".equals(prodType)){
        addContent(prefix + prodAliasName + "   "+(index+1)+"/"+ qty);
      }
      index++;
      List<ProductAttachBean> currJList = this.getAttach(attachList, index);
      if(currJList != null && currJList.size() > 0){
        if("TC".equals(productBean.getProdType())){
          addContent("【"+prodAliasName2+"】");
        }
        for(int i = 0; currJList != null && i < currJList.size(); i++){
          ProductAttachBean attach = currJList.get(i);
          Integer aqty = attach.getAttachQty();
          // Attachments with positive quantity print as name ×qty in normal style; otherwise a
          // non-empty remark prints in VBIG style.
          if(aqty != null && aqty > 0){
            addContent(attach.getAttachName() + "  ×" + aqty);
          }else{
            String remark = attach.getRemark();
            if(remark != null && !"".equals(remark)){
              addContent(new RowStyle(FontWeightEnum.VBIG),remark);
            }
          }
        }
      }
    }
  }
}
