/*
 * Builds a product ticket in which each item, or each unit of an item marked for cutting, can end
 * in its own cut slip. getPrintContent first counts the printable items into totalProdQty. It then
 * walks the products again in the same order, numbering each item with cutIndex and passing it to
 * handleProduct, which prints through addProduct and asks cutPaper for a cut. cutPaper compares
 * the stored cutIndex with totalProdQty, so the last item gets no automatic cut and handleFooter
 * closes the ticket instead. addHead links them: addProduct prints the desk number and head while
 * it is false, and each cut resets it.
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

public class BillProduct extends Bill {

  /**
   * Count of printable items, worked out before printing: one per plain item with positive
   * quantity, one per TC body plus one more when getAttach with index 1 returns attachments, and
   * one per sub-item of each TC. cutPaper compares it with cutIndex.
   */
  int totalProdQty;

  /**
   * Position of the item being printed, copied in by handleProduct so cutPaper can tell whether it
   * is the last counted item.
   */
  int cutIndex;

  /**
   * Whether the head of the current slip has been printed; it starts false and is reset after
   * every cut, so the next printed item adds the desk number and head again.
   */
  boolean addHead;

  public BillProduct(String langCode, OrderBean orderBean, PageWidth pageWidth) {
    super(langCode, orderBean, TicketTypeEnum.product, pageWidth);
  }

  @Override
  public List<Row> getPrintContent() {

    OrderBean order = this.getOrder();

    if(order != null){

      // This counting loop must follow the same rules as the printing loop below, or the last
      // item's cutIndex would not equal totalProdQty and cuts would land in the wrong places.
      List<ProductBean> productList = order.getProductList();
      for(ProductBean productBean : productList){
        if(productBean.getQty().intValue() <= 0){
          continue;
        }
        String prodType = productBean.getProdType();
        if("TC".equals(prodType)){
          totalProdQty++;
          List<ProductAttachBean> attachList = this.getAttach(productBean.getAttachList(), 1);
          if(attachList != null && attachList.size() > 0){
            totalProdQty++;
          }
          List<ProductBean> pbList = productBean.getPbList();
          for(ProductBean p : pbList){
            List<ProductBean> productBeanList = p.getPbList();
            totalProdQty = totalProdQty + productBeanList.size();
          }
          continue;
        }
        totalProdQty++;
      }
      
      // This local shadows the field; handleProduct stores each value into the field for cutPaper.
      int cutIndex = 0;
      for(ProductBean productBean : productList){

        // Zero or negative quantities print nothing here, and the first loop does not count them in
        // totalProdQty either.
        if(productBean.getQty().intValue() <= 0){
          continue;
        }

        String prodType = productBean.getProdType();
        if("TC".equals(prodType)){//套餐
          //主体
          cutIndex++;
          System.out.println("组合："+productBean.getProdAliasName()+"==========="+cutIndex);
          // The body uses cutIndex after the attachment step. In the example the plain item is 1,
          // the body 2, the attachment step 3 (used by the body) and the sub-items 4 and 5. Only 5
          // is not below totalProdQty, so only it gets no cut.
          List<ProductAttachBean> attachList = this.getAttach(productBean.getAttachList(), 1);
          if(attachList != null && attachList.size() > 0){
            cutIndex++;
          }
          // The body is passed its own alias as the bracket name; addProduct prints nothing for a
          // body without attachments and returns false.
          this.handleProduct(productBean,cutIndex,productBean.getProdAliasName());
          //下级
          List<ProductBean> pbList = productBean.getPbList();
          for(ProductBean p : pbList){
            List<ProductBean> productBeanList = p.getPbList();
            for(ProductBean pb : productBeanList){
              cutIndex++;
              // Sub-items get the TC alias, which addProduct prints in brackets above CO items.
              this.handleProduct(pb,cutIndex,productBean.getProdAliasName());
            }
          }
          continue;
        }
        cutIndex++;
        System.out.println("普通："+productBean.getProdAliasName()+"------------"+cutIndex);
        this.handleProduct(productBean,cutIndex,"");
      };

      // The footer ends the last slip, which received no automatic cut because its cutIndex equals
      // totalProdQty.
      this.handleFooter();
    }

    return this.getPrintList();
  }

  /**
   * Ends the ticket with the creation date, the order remark in BIG style when present, and the
   * desk number, and adds no cut row of its own.
   */
  private void handleFooter() {

    OrderBean order = getOrder();
    getLang();

    this.addContent(RowTypeEnum.newRow);
    addContent(getText("createDate") + ":" + sdf.format(order.getCreateDate()));

    String remark = order.getRemark();
    if(remark != null && !"".equals(remark)){
      addContent(new RowStyle(FontWeightEnum.BIG),getText("remark") + ":" + remark);
    }
    this.addContent(RowTypeEnum.newRow);
    addDeskNo();
  }

  private void handleProduct(ProductBean productBean,int cutIndex,String prodAliasName2) {

    // cutPaper reads this field, not the parameter.
    this.cutIndex = cutIndex;

    OrderBean order = getOrder();
    Integer qty = productBean.getQty();

    boolean cut = productBean.isCut();
    boolean addProd;
    // Example: quantity 3 prints 1/3 then cuts, 2/3 then cuts, then 3/3 with no manual cut;
    // whether the last slip is cut depends on the single-cut check below.
    if(cut){//与指定产品一样逐切,将一道主产品数量分成几次来打印
      addProd = false;
      for(int i=0;i<qty;i++){
        addProd = this.addProduct(productBean,prodAliasName2,cutIndex,i);
        System.out.println("****==="+i+"==="+addProd+"==="+(qty-1));
        //最后一次,不逐切,还有最下面统一逐切一次
        if(i != qty-1 && addProd){
          this.cutPaper(true);
        }
      }
    }else{
      addProd = this.addProduct(productBean,prodAliasName2,cutIndex,0);
    }

    // addProd is false for a TC body without attachments, or for a cut item whose quantity is not
    // positive, so those get no cut.
    boolean singleCut = order.isSingleCut();
    if(singleCut && addProd){
      this.cutPaper(false);
    }
  }

  /**
   * A manual cut always happens; otherwise a cut is made only while cutIndex is below
   * totalProdQty. Example: with totalProdQty 3, items 1 and 2 are cut and item 3 is not. Each cut
   * slip repeats the creation date, remark and desk number, then feeds blank rows before the cut
   * row.
   */
  private void cutPaper(boolean isManual) {
    OrderBean order = getOrder();

    System.out.println("cutPaper**************"+(cutIndex < totalProdQty));
    if(cutIndex < totalProdQty || isManual){
      addContent(getText("createDate") + ":" + sdf.format(getOrder().getCreateDate()));
      String remark = order.getRemark();
      if(remark != null && !"".equals(remark)){
        addContent(new RowStyle(FontWeightEnum.BIG),getText("remark") + ":" + remark);
      }
      addDeskNo();
      this.addContent(RowTypeEnum.newRow);
      this.addContent(RowTypeEnum.newRow);
      this.addContent(RowTypeEnum.newRow);
      this.addContent(RowTypeEnum.newRow);
      this.addContent(RowTypeEnum.newRow);
      this.addContent(RowTypeEnum.newRow);
      this.addContent(RowTypeEnum.cutPaper);

      // The next printed item starts a new slip and prints the head again.
      addHead = false;
    }
  }

  private boolean addProduct(ProductBean productBean, String prodAliasName2, int c, int i) {
    String prodType = productBean.getProdType();
    String prodName = productBean.getProdName();
    String prodAliasName = productBean.getProdAliasName();
    List<ProductAttachBean> attachList = productBean.getAttachList();
    int atSize = attachList == null ? 0:attachList.size();
    boolean isCut = productBean.isCut();
    System.out.println("prodType:"+prodType+"----atSize:"+atSize+"----c::::::::::"+c+"=======addHead:"+addHead+"========atSize:"+atSize+"======isCut:"+isCut+"====i:"+i);
    int j = 0;
    // Returning here happens before the head is added, so a body with nothing to print cannot open
    // an empty slip.
    if("TC".equals(prodType) && atSize == 0){
      System.out.println("不打印套餐主体");
      return false;
    }
    Integer qty = productBean.getQty();
    if(!this.addHead){
      System.out.println("======"+productBean.getProdAliasName());
      this.handleDeskNo();
      // The head counts as printed only when head() returns true; otherwise the next item tries
      // again.
      addHead = this.head();
      System.out.println("1");
    }
    if("CO".equals(prodType)){
      this.addContent("【"+prodAliasName2+"】");
    }
    if(!"TC".equals(prodType)){
      // A cut unit shows its position, such as 2/3, and an uncut item shows the whole quantity,
      // such as x3.
      if(isCut){
        this.addContent(new RowStyle(FontWeightEnum.BIG),prodAliasName + "   "+(i+1)+"/"+ qty);
      }else{
        this.addContent(new RowStyle(FontWeightEnum.BIG),prodAliasName + "   x" + qty);
      }
    }


    if(atSize > 0){
      // Uncut items put all attachments on one BIG line joined by commas. An attachment with
      // positive quantity shows as name ×qty, otherwise its remark is used, and one with neither
      // is skipped.
      if(!isCut){

        if("TC".equals(prodType)){
          this.addContent("【" + prodAliasName2 + "】");
        }
        String atStr = "";
        for(ProductAttachBean a : attachList){
          Integer atQty = a.getAttachQty();
          if(atQty != null && atQty > 0){
            atStr = this.addStr(atStr,a.getAttachName() + "  ×" +atQty);
          }else{
            String remark = a.getRemark();
            if(!isEmpty(remark)){
              atStr = this.addStr(atStr,remark);
            }
          }
        };
        this.addContent(new RowStyle(FontWeightEnum.BIG),atStr);
      }else{
        // Cut items print only what getAttach returns for index i+1, one attachment per line, with
        // remarks in VBIG style.
        List<ProductAttachBean> currJList = this.getAttach(attachList, i+1);

          if(currJList != null && currJList.size() > 0){
            if("TC".equals(prodType)){
              this.addContent("【" + prodAliasName2 + "】");
            }
            for(; currJList != null && j < currJList.size(); j++){

              ProductAttachBean attach = currJList.get(j);

              Integer aqty = attach.getAttachQty();
              if(aqty != null && aqty > 0){
                String atStr = attach.getAttachName() + "  ×" + aqty;
                this.addContent(new RowStyle(FontWeightEnum.BIG),atStr);
              }else{
                String remark = attach.getRemark();
                if(!isEmpty(remark)){
                  this.addContent(new RowStyle(FontWeightEnum.VBIG),remark);
                }
              }
            }
          }else{
            if("TC".equals(prodType)){
              System.out.println("套餐:"+prodName+"没有另加产品,不切纸");
            }
          }
      }
    }

    // TC bodies skip the product remark.
    if(!"TC".equals(prodType)){
      if(!isEmpty(productBean.getRemark())){
        this.addContent(new RowStyle(FontWeightEnum.VBIG),getText("remark") + ":" + productBean.getRemark());
      }
    }

    return true;
  }

  /**
   * Returns a alone while atStr is empty, so the first entry gets no leading comma.
   */
  private String addStr(String atStr, String a) {
    if(isEmpty(atStr)){
      return a;
    }
    return atStr + "," + a;
  }


}
