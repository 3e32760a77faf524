/*
 * Holds the conditions for ranking by dish, namely a product group code and a product type. It
 * also serves as an action sheet entry: the item code is the product type, the item name is the
 * group code, and there is no added content.
 */
package com.zalvonor.common.wsbean.search;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

/**
 * 按菜品排行的条件
 */
public class ProdSellSearchInfo extends ReportSearchInfo implements IActionSheetItem{

    private static final long serialVersionUID = 8750742149538915094L;

    public String getProdGrpCode() {
        return prodGrpCode;
    }

    public void setProdGrpCode(String prodGrpCode) {
        this.prodGrpCode = prodGrpCode;
    }

    private String prodGrpCode;


    /**
     * 产品类型
     */
    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    private String prodType;



    @Override
    public String getItemCode() {
        // An action sheet built from these objects therefore identifies each entry by its product
        // type, not by its group code.
        return prodType;
    }

    @Override
    public String getItemName() {
        return prodGrpCode;
    }

    @Override
    public String getAddContent() {
        // Always null, so entries never carry extra content.
        return null;
    }
}
