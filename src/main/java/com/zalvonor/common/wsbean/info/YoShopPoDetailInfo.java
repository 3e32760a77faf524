/*
 * Describes one product line of an order being added or edited. It holds the product key, the
 * quantity as text, the chosen property keys and option values, a spec, customer choices for
 * promotion matches, grouped option nodes, option remarks, the detail key and a print sort level.
 * The arrays start empty and two of the three lists start as new ArrayLists, so those can be
 * looped over without a null check until a setter stores null.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.vo.MertOptionVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YoShopPoDetailInfo implements Serializable {

    private static final long serialVersionUID = 2960791093452442648L;

    /**
     * Both start null, and the quantity is text that is never checked as a number.
     */
    private String prodKeyId;
    private String prodQty;
    /**
     * These are length-zero arrays rather than null, and their setters replace the reference
     * without copying.
     */
    private String[] propertyKeyId = new String[0];
    private MertOptionVo[] optInfoAry = new MertOptionVo[0];//点菜产品的选项的id
    private YoShopProduceSpecInfo shopProduceSpecInfo;
    /**
     * Unlike optionGroupInfos and optionRemarkInfos, this list and the spec above start null.
     */
    private List<SalesPromMatchInfo> yoShopProduceInfos;//订单套餐提醒添加产品的客户选择的数据

    private List<OptionGroupInfo> optionGroupInfos = new ArrayList<OptionGroupInfo>();//选项分组后的节点的产品的数据

    private String detailKeyid = "".intern();//detailKeyid就是修改时候查询一个单品的keyid，添加为""
    private String addProdScns = "".intern();
    //厨打打印机分类
    private int printSortLevel = 0;
    private List<OptionRemarkInfo> optionRemarkInfos = new ArrayList<>();

    public String getProdKeyId() {
        return prodKeyId;
    }

    public void setProdKeyId(String prodKeyId) {
        this.prodKeyId = prodKeyId;
    }

    public String getProdQty() {
        return prodQty;
    }

    public void setProdQty(String prodQty) {
        this.prodQty = prodQty;
    }

    public String[] getPropertyKeyId() {
        return propertyKeyId;
    }

    public void setPropertyKeyId(String[] propertyKeyId) {
        this.propertyKeyId = propertyKeyId;
    }

    public MertOptionVo[] getOptInfoAry() {
        return optInfoAry;
    }

    public void setOptInfoAry(MertOptionVo[] optInfoAry) {
        this.optInfoAry = optInfoAry;
    }

    public YoShopProduceSpecInfo getShopProduceSpecInfo() {
        return shopProduceSpecInfo;
    }

    public void setShopProduceSpecInfo(YoShopProduceSpecInfo shopProduceSpecInfo) {
        this.shopProduceSpecInfo = shopProduceSpecInfo;
    }

    public List<SalesPromMatchInfo> getYoShopProduceInfos() {
        return yoShopProduceInfos;
    }

    public void setYoShopProduceInfos(List<SalesPromMatchInfo> yoShopProduceInfos) {
        this.yoShopProduceInfos = yoShopProduceInfos;
    }

    /**
     * Returns the live list, so adding to the result changes this bean.
     */
    public List<OptionGroupInfo> getOptionGroupInfos() {
        return optionGroupInfos;
    }

    public void setOptionGroupInfos(List<OptionGroupInfo> optionGroupInfos) {
        this.optionGroupInfos = optionGroupInfos;
    }

    public String getAddProdScns() {
        return addProdScns;
    }

    public void setAddProdScns(String addProdScns) {
        this.addProdScns = addProdScns;
    }

    public String getDetailKeyid() {
        return detailKeyid;
    }

    public void setDetailKeyid(String detailKeyid) {
        this.detailKeyid = detailKeyid;
    }

    public int getPrintSortLevel() {
        return printSortLevel;
    }

    public void setPrintSortLevel(int printSortLevel) {
        this.printSortLevel = printSortLevel;
    }

    public List<OptionRemarkInfo> getOptionRemarkInfos() {
        return optionRemarkInfos;
    }

    public void setOptionRemarkInfos(List<OptionRemarkInfo> optionRemarkInfos) {
        this.optionRemarkInfos = optionRemarkInfos;
    }
}
