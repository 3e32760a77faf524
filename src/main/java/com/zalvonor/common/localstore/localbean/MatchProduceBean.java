/*
 * Represents a product picked for an order, persisted to t_match_produce through ORMLite, with its
 * prices, quantity, spec and selection state kept as strings. The constructors copy product fields
 * from a YoShopProduceInfo and take promotion, spec and merchant values from the caller; the
 * shorter overloads chain into a base constructor and then add specKeyid or prodscn. The selected
 * options, the option groups and their count have no @DatabaseField, so they live only in memory,
 * and clone copies both lists element by element so a copy can be edited without touching the
 * original. The price getters turn the stored strings into doubles for arithmetic.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "t_match_produce")
public class MatchProduceBean implements Serializable, Cloneable {
    /**
     * Database-generated key; every constructor here leaves it 0 until ORMLite inserts the row.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String specKeyid;
    @DatabaseField
    private String prodscn;
    @DatabaseField
    private String prodKeyId;
    @DatabaseField
    private String prodName;
    @DatabaseField
    private String selected;//商品的选中状态：1表示选中
    @DatabaseField
    private String salesPromKeyid;
    @DatabaseField
    private String prodQty;
    @DatabaseField
    private String promPrice;
    @DatabaseField
    private String prodPrice;
    @DatabaseField
    private boolean printLabelStatus;
    @DatabaseField
    private boolean hasOptions;
    @DatabaseField
    private String detailKeyid;//订单详情数据库的ID
    @DatabaseField
    private String merchantCode;
    @DatabaseField
    private boolean oldFlag;//区分是否是上次缓存数据
    /**
     * Not persisted; it starts as "0" and changes only through its setter, and setSelectedOptions
     * does not update it.
     */
    private String selectedOptionsCount = "0";
    /**
     * These lists are not persisted, so a bean loaded from the table through the no-arg
     * constructor starts with both lists empty.
     */
    private List<ProduceOptionBean> selectedOptions = new ArrayList<>();//商品选中的选项
    private List<OptionGroupBean> optionGroupBeans = new ArrayList<>();


    public MatchProduceBean() {
    }

    /**
     * Marks the product as selected and sets hasOptions only when optFlag equals "1"; any other
     * value, including null, gives false. specKeyid, prodscn and merchantCode stay null.
     */
    public MatchProduceBean(YoShopProduceInfo produce,
                            String salesPromKeyid, String promPrice) {
        this.prodKeyId = produce.getProdKeyId();
        this.prodName = produce.getProdName();
        this.salesPromKeyid = salesPromKeyid;
        this.promPrice = promPrice;
        this.prodPrice = produce.getProdPrice();
        this.selected = "1";
        this.prodQty = produce.getProdQty();
        this.printLabelStatus = produce.isPrintLabelStatus();

        if ("1".equals(produce.getOptFlag()))
            hasOptions = true;
        else
            hasOptions = false;
    }

    /**
     * Unlike the other constructors, this one takes hasOptions from produce.isAddition() rather
     * than optFlag, and it does not copy printLabelStatus, which therefore stays false.
     */
    public MatchProduceBean(YoShopProduceInfo produce, String specKeyid,
                            String salesPromKeyid, String prodscn, String promPrice, String merchantCode) {
        this.specKeyid = specKeyid;
        this.prodscn = prodscn;
        this.prodKeyId = produce.getProdKeyId();
        this.prodName = produce.getProdName();
        this.salesPromKeyid = salesPromKeyid;
        this.promPrice = promPrice;
        this.prodPrice = produce.getProdPrice();
        this.selected = "1";
        this.prodQty = produce.getProdQty();
        this.merchantCode = merchantCode;
        if (produce.isAddition()) {
            hasOptions = true;
        } else {
            hasOptions = false;
        }
    }

    /**
     * Same as the (produce, salesPromKeyid, promPrice) constructor plus merchantCode; the two
     * overloads that start with merchantCode chain into it.
     */
    public MatchProduceBean(String merchantCode, YoShopProduceInfo produce,
                            String salesPromKeyid, String promPrice) {
        this.prodKeyId = produce.getProdKeyId();
        this.prodName = produce.getProdName();
        this.salesPromKeyid = salesPromKeyid;
        this.promPrice = promPrice;
        this.prodPrice = produce.getProdPrice();
        this.selected = "1";
        this.prodQty = produce.getProdQty();
        this.printLabelStatus = produce.isPrintLabelStatus();
        this.merchantCode = merchantCode;

        if ("1".equals(produce.getOptFlag()))
            hasOptions = true;
        else
            hasOptions = false;
    }

    /**
     * super.clone copies every field, including the two list references, so both lists are
     * replaced here with new lists of element clones; without this, option edits on the copy would
     * show in the original. Both lists must be non-null, because the loops iterate over them.
     */
    @Override
    public MatchProduceBean clone() throws CloneNotSupportedException {
        MatchProduceBean matchProduceBean = (MatchProduceBean) super.clone();
        List<ProduceOptionBean> selectedOptionsClone = new ArrayList<>();
        for (ProduceOptionBean p : selectedOptions) {
            selectedOptionsClone.add(p.clone());
        }
        matchProduceBean.setSelectedOptions(selectedOptionsClone);
        List<OptionGroupBean> optionGroupBeansClone = new ArrayList<>();
        for (OptionGroupBean o : optionGroupBeans) {
            optionGroupBeansClone.add(o.clone());
        }
        matchProduceBean.setOptionGroupBeans(optionGroupBeansClone);
        return matchProduceBean;
    }

    public MatchProduceBean(String merchantCode, YoShopProduceInfo produce,
                            String specKeyid, String salesPromKeyid,
                            String promPrice) {
        // Runs the shared constructor first, then sets specKeyid, which that constructor leaves
        // null.
        this(merchantCode, produce, salesPromKeyid, promPrice);
        this.specKeyid = specKeyid;
    }

    public MatchProduceBean(String merchantCode, YoShopProduceInfo produce,
                            String specKeyid, String salesPromKeyid, String prodscn,
                            String promPrice) {
        // Adds both prodscn and specKeyid on top of the shared constructor, which sets neither.
        this(merchantCode, produce, salesPromKeyid, promPrice);
        this.prodscn = prodscn;
        this.specKeyid = specKeyid;
    }

    public MatchProduceBean(YoShopProduceInfo produce, String specKeyid,
                            String salesPromKeyid, String promPrice) {
        this(produce, salesPromKeyid, promPrice);
        this.specKeyid = specKeyid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpecKeyid() {
        return specKeyid;
    }

    public void setSpecKeyid(String specKeyid) {
        this.specKeyid = specKeyid;
    }

    public String getProdscn() {
        return prodscn;
    }

    public void setProdscn(String prodscn) {
        this.prodscn = prodscn;
    }

    public String getProdKeyId() {
        return prodKeyId;
    }

    public void setProdKeyId(String prodKeyId) {
        this.prodKeyId = prodKeyId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSalesPromKeyid() {
        return salesPromKeyid;
    }

    public void setSalesPromKeyid(String salesPromKeyid) {
        this.salesPromKeyid = salesPromKeyid;
    }

    public String getPromPrice() {
        return promPrice;
    }

    public void setPromPrice(String promPrice) {
        this.promPrice = promPrice;
    }

    public String getProdQty() {
        return prodQty;
    }

    public void setProdQty(String prodQty) {
        this.prodQty = prodQty;
    }

    /**
     * Returns 0 when ValidateUtil.validateEmpty flags promPrice and otherwise parses it, so
     * "12.50" gives 12.5 and non-numeric text throws NumberFormatException.
     */
    public double getPromPriceD() {
        if (ValidateUtil.validateEmpty(promPrice))
            return 0;
        return Double.parseDouble(promPrice);
    }

    public String getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }

    /**
     * Follows the same rule as getPromPriceD, applied to prodPrice: an empty price counts as 0 and
     * any other text is parsed.
     */
    public double getProdPriceD() {
        if (ValidateUtil.validateEmpty(prodPrice))
            return 0;
        return Double.parseDouble(prodPrice);
    }

    /**
     * Parses prodscn with no empty check, so "1002" gives 1002L while a null or non-numeric
     * prodscn throws NumberFormatException.
     */
    public Long getProdscnLong() {
        return Long.valueOf(getProdscn());
    }

    public boolean isHasOptions() {
        return hasOptions;
    }

    public void setHasOptions(boolean hasOptions) {
        this.hasOptions = hasOptions;
    }


    /**
     * Never returns null: a null detailKeyid comes back as "", so callers can compare or
     * concatenate it without a null check.
     */
    public String getDetailKeyid() {
        if (detailKeyid == null) {
            return "";
        } else {
            return detailKeyid;
        }
    }

    public void setDetailKeyid(String detailKeyid) {
        this.detailKeyid = detailKeyid;
    }


    public List<ProduceOptionBean> getSelectedOptions() {
        return selectedOptions;
    }

    /**
     * Keeps the given list itself, not a copy; clone uses this setter to attach its copied list.
     */
    public void setSelectedOptions(List<ProduceOptionBean> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public boolean isPrintLabelStatus() {
        return printLabelStatus;
    }

    public void setPrintLabelStatus(boolean printLabelStatus) {
        this.printLabelStatus = printLabelStatus;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getSelectedOptionsCount() {
        return selectedOptionsCount;
    }

    public void setSelectedOptionsCount(String selectedOptionsCount) {
        this.selectedOptionsCount = selectedOptionsCount;
    }

    public boolean isOldFlag() {
        return oldFlag;
    }

    public void setOldFlag(boolean oldFlag) {
        this.oldFlag = oldFlag;
    }

    public List<OptionGroupBean> getOptionGroupBeans() {
        return optionGroupBeans;
    }

    public void setOptionGroupBeans(List<OptionGroupBean> optionGroupBeans) {
        this.optionGroupBeans = optionGroupBeans;
    }
}
