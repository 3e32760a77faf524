/*
 * Holds one product line being built or revised: the product info, the chosen spec bean, promotion
 * matches, option groups, options, remarks and price totals kept as strings. A caller constructs
 * it from a YoShopProduceInfo and may set prodQty. It then calls packDefaultFirstSpecBean or
 * packReviseSpecBean, which pick the first spec or a virtual spec, scale its discount price by
 * prodQty and seed both totals from it. copy() produces a new line with cloned beans and lists and
 * a cart count of "1". The *D getters turn the string prices into doubles, giving 0 for empty
 * strings.
 */
package com.zalvonor.common.vo;

import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.constants.dim.ProduceTypeEnum;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.OptionRemarkBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.util.YpNumberUtil;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProduceSpecVo implements Serializable {


    private static final long serialVersionUID = 1L;

    private YoShopProduceBean produceBean;

    private YoShopProduceSpecBean specBean;

    /**
     * Starts empty rather than null; the setters swap in the caller's list and the getters hand
     * out the live list, so outside edits change this object.
     */
    private List<SalesPromMatchBean> salesPromMatchBeans = new ArrayList<>();

    private List<OptionGroupBean> optionGroupBeans = new ArrayList<>();

    private List<ProduceOptionBean> produceOptionBeans = new ArrayList<>();

    private List<OptionRemarkBean> optionRemarkBeans = new ArrayList<>();

    /**
     * Money values are held as strings defaulting to "0"; getOptionsPriceD, getMatchPriceD,
     * getGroupOptionPriceD and getOrderTotalAmountD parse them, and a non-numeric string makes
     * Double.valueOf throw NumberFormatException.
     */
    private String optionsPrice = "0";

    private String prodTotalAmount = "0";

    private String orderTotalAmount = "0";

    private String matchPrice = "0";

    private String groupOptionPrice = "0";

    private String options = "";

    /**
     * Both pack methods and copy() set this to true; while it is true, getCartNum returns 0
     * without touching specBean.
     */
    private boolean isNewBean = false;
    private boolean hasSpec = false;

    /**
     * Stays -1 until setIndex is called; nothing in this class reads it.
     */
    private int index = -1;

    private String remark = "";

    private String detailKeyId = "";

    private int sortLevel = 0;

    /**
     * Multiplier for the spec discount price in the pack methods, so it must be set before packing
     * to affect prodTotalAmount; copy() does not carry it over, so the copy starts at 1.
     */
    private double prodQty = 1;

    private int prodCount = 0;

    private YoShopProduceInfo yoShopProduceInfo;


    /**
     * yoShopProduceInfo must not be null, since its print sort level is read at once to seed
     * sortLevel; produceBean and specBean stay null until a pack method or setter fills them.
     */
    public ProduceSpecVo(YoShopProduceInfo yoShopProduceInfo){

        this.yoShopProduceInfo = yoShopProduceInfo;

        this.sortLevel = yoShopProduceInfo.getPrintSortLevel();

    }

    /**
     * Returns 0 for a line marked new; otherwise it reads the spec bean's add-cart count, so
     * specBean must be set before this is called on a line not marked new.
     */
    public int getCartNum(){
        int cartnum = 0;
        if(!isNewBean){
            cartnum = specBean.getAddCartNum();
        }

        return cartnum;
    }


    /**
     * Replaces the info, spec bean and produce bean, recomputes both totals and marks the line
     * new; the info's spec list must not be null because its size is read.
     */
    public void packDefaultFirstSpecBean(YoShopProduceInfo yoShopProduceInfo){
        this.yoShopProduceInfo = yoShopProduceInfo;

        // A non-empty spec list means the first spec is used and the produce bean is typed
        // PACK_HAS_SPEC; an empty list builds a virtual spec from the product itself and types it
        // PACK_NO_SPEC.
        if(this.yoShopProduceInfo.getYoShopProduceSpecInfos().size()>0){//规格品

            YoShopProduceSpecBean _bean = new YoShopProduceSpecBean(yoShopProduceInfo.getYoShopProduceSpecInfos().get(0), this.yoShopProduceInfo);

            // The scaled price is written back as a string built from a double: a discount price
            // of 12.5 with prodQty 2 becomes "25.0".
            _bean.setDiscPrice(""+(_bean.getDiscPriceD()*prodQty));

            this.specBean = _bean;
            this.produceBean = new YoShopProduceBean(this.yoShopProduceInfo, ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode());
            this.hasSpec = true;
        }else{ //普通品或套餐
            YoShopProduceSpecBean _bean = new YoShopProduceSpecBean();
            _bean.packVirtualBean(this.yoShopProduceInfo);

            _bean.setDiscPrice(""+(_bean.getDiscPriceD()*prodQty));

            this.specBean = _bean;
            this.produceBean = new YoShopProduceBean(this.yoShopProduceInfo, ProduceTypeEnum.PACK_NO_SPEC.getTypeCode());
            this.hasSpec = false;
        }

        // Both totals start equal to the scaled spec price; no option or promotion price is added
        // here.
        prodTotalAmount = this.specBean.getDiscPrice();
        orderTotalAmount = this.specBean.getDiscPrice();

        this.isNewBean = true;
    }

    /**
     * Runs the same steps as packDefaultFirstSpecBean, with the same first-spec-or-virtual choice,
     * prodQty scaling, totals and new-line flag.
     */
    public void packReviseSpecBean(YoShopProduceInfo yoShopProduceInfo){
        this.yoShopProduceInfo = yoShopProduceInfo;

        if(yoShopProduceInfo.getYoShopProduceSpecInfos().size()>0){//规格品

            YoShopProduceSpecBean _bean = new YoShopProduceSpecBean(yoShopProduceInfo.getYoShopProduceSpecInfos().get(0), this.yoShopProduceInfo);

            _bean.setDiscPrice(""+(_bean.getDiscPriceD()*prodQty));

            this.specBean = _bean;
            this.produceBean = new YoShopProduceBean(this.yoShopProduceInfo, ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode());
            this.hasSpec = true;
        }else{ //普通品或套餐
            YoShopProduceSpecBean _bean = new YoShopProduceSpecBean();
            _bean.packVirtualBean(this.yoShopProduceInfo);

            _bean.setDiscPrice(""+(_bean.getDiscPriceD()*prodQty));

            this.specBean = _bean;
            this.produceBean = new YoShopProduceBean(this.yoShopProduceInfo, ProduceTypeEnum.PACK_NO_SPEC.getTypeCode());
            this.hasSpec = false;
        }

        prodTotalAmount = this.specBean.getDiscPrice();
        orderTotalAmount = this.specBean.getDiscPrice();

        this.isNewBean = true;
    }

    /**
     * Builds a new line from the same info object, so sortLevel is re-read from it rather than
     * copied; index, detailKeyId, prodQty, prodCount and optionRemarkBeans keep their defaults in
     * the copy. The line must already be packed, because produceBean and specBean are cloned
     * directly.
     */
    public ProduceSpecVo copy() {

        ProduceSpecVo copySpecVo = new ProduceSpecVo(this.yoShopProduceInfo);

        copySpecVo.setProdTotalAmount(this.getProdTotalAmount());
        copySpecVo.setOrderTotalAmount(this.getOrderTotalAmount());
        copySpecVo.setMatchPrice(this.getMatchPrice());
        copySpecVo.setHasSpec(this.isHasSpec());
        copySpecVo.setGroupOptionPrice(this.getGroupOptionPrice());
        copySpecVo.setOptions(this.getOptions());
        // The flag copied here is overwritten to true before returning, so every copy reports
        // itself as new and getCartNum returns 0 for it.
        copySpecVo.setNewBean(this.isNewBean);
        copySpecVo.setOptionsPrice(this.optionsPrice);
        copySpecVo.setRemark(this.getRemark());

        // A CloneNotSupportedException is swallowed, which leaves the copy's produceBean null; the
        // same holds for specBean below.
        try{
            YoShopProduceBean _produceBean = this.produceBean.clone();
            // Each cloned bean is reset to a cart count of "1", so the copy starts as a single
            // unit.
            _produceBean.setCartNum("1");
            copySpecVo.setProduceBean(_produceBean);

        }catch(CloneNotSupportedException e){}


        try{
            YoShopProduceSpecBean _specBeanclone = this.specBean.clone();
            _specBeanclone.setCartNum("1");
            copySpecVo.setSpecBean(_specBeanclone);
        }catch(CloneNotSupportedException e){}

        // Each promotion match, option group and option is cloned one by one, so edits on the copy
        // do not reach this line's beans; if a clone throws, the list keeps only the clones made
        // before it.
        List<SalesPromMatchBean> tmpMatchList = new ArrayList<SalesPromMatchBean>();
        try{
            for(SalesPromMatchBean matchBean: this.salesPromMatchBeans) {
                tmpMatchList.add(matchBean.clone());
            }
        }catch (CloneNotSupportedException e){}
        copySpecVo.setSalesPromMatchBeans(tmpMatchList);

        List<OptionGroupBean> tmpOptionGroupBeans = new ArrayList<OptionGroupBean>();

        try{
            for(OptionGroupBean optionGroupBean: this.optionGroupBeans) {
                tmpOptionGroupBeans.add(optionGroupBean.clone());
            }
        }catch (CloneNotSupportedException e){}
        copySpecVo.setOptionGroupBeans(tmpOptionGroupBeans);

        List<ProduceOptionBean> tmpProduceOptionBeans = new ArrayList<ProduceOptionBean>();

        try{
            for(ProduceOptionBean produceOptionBean: this.produceOptionBeans) {
                tmpProduceOptionBeans.add(produceOptionBean.clone());
            }
        }catch (CloneNotSupportedException e){}

        copySpecVo.setProduceOptionBeans(tmpProduceOptionBeans);
        copySpecVo.setNewBean(true);

        return copySpecVo;
    }

    public YoShopProduceInfo getYoShopProduceInfo() {
        return yoShopProduceInfo;
    }

    public void setYoShopProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
    }

    public YoShopProduceSpecBean getSpecBean() {
        return specBean;
    }

    public void setSpecBean(YoShopProduceSpecBean specBean) {
        this.specBean = specBean;
    }


    public List<SalesPromMatchBean> getSalesPromMatchBeans() {
        return salesPromMatchBeans;
    }

    public List<OptionGroupBean> getOptionGroupBeans() {
        return optionGroupBeans;
    }

    public List<ProduceOptionBean> getProduceOptionBeans() {
        return produceOptionBeans;
    }

    public YoShopProduceBean getProduceBean() {
        return produceBean;
    }

    public void setProduceBean(YoShopProduceBean produceBean) {
        this.produceBean = produceBean;
    }

    public void setSalesPromMatchBeans(List<SalesPromMatchBean> salesPromMatchBeans) {
        this.salesPromMatchBeans = salesPromMatchBeans;
    }

    public void setOptionGroupBeans(List<OptionGroupBean> optionGroupBeans) {
        this.optionGroupBeans = optionGroupBeans;
    }

    public void setProduceOptionBeans(List<ProduceOptionBean> produceOptionBeans) {
        this.produceOptionBeans = produceOptionBeans;
    }

    public boolean isNewBean() {
        return isNewBean;
    }

    public void setNewBean(boolean newBean) {
        isNewBean = newBean;
    }

    /**
     * Parses prodTotalAmount with Double.parseDouble and hands the value to
     * YpNumberUtil.decimalFormat_2; an empty or non-numeric total throws NumberFormatException,
     * unlike the *D getters, which guard empty strings.
     */
    public String getProdTotalAmountFormat(){
        return YpNumberUtil.decimalFormat_2(Double.parseDouble(prodTotalAmount));
    }

    public String getProdTotalAmount() {
        return prodTotalAmount;
    }

    public void setProdTotalAmount(String prodTotalAmount) {
        this.prodTotalAmount = prodTotalAmount;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getOptionsPrice() {
        return optionsPrice;
    }

    public void setOptionsPrice(String optionsPrice) {
        this.optionsPrice = optionsPrice;
    }

    /**
     * Gives 0 when ValidateUtil.validateEmpty reports optionsPrice empty, otherwise the parsed
     * value, so "3.5" returns 3.5; getMatchPriceD and getGroupOptionPriceD use the same guard.
     */
    public double getOptionsPriceD(){

        if(!ValidateUtil.validateEmpty(optionsPrice)){
            return Double.valueOf(optionsPrice);
        }

        return 0;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    /**
     * Checks for an empty total before parsing, so an empty orderTotalAmount gives 0 instead of
     * throwing.
     */
    public double getOrderTotalAmountD(){
        if(ValidateUtil.validateEmpty(this.getOrderTotalAmount())){
            return 0;
        }
        return Double.valueOf(this.getOrderTotalAmount());
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMatchPrice() {
        return matchPrice;
    }

    public double getMatchPriceD(){

        if(!ValidateUtil.validateEmpty(matchPrice)){
            return Double.valueOf(matchPrice);
        }

        return 0;
    }

    public void setMatchPrice(String matchPrice) {
        this.matchPrice = matchPrice;
    }

    public String getGroupOptionPrice() {
        return groupOptionPrice;
    }

    public double getGroupOptionPriceD(){

        if(!ValidateUtil.validateEmpty(groupOptionPrice)){
            return Double.valueOf(groupOptionPrice);
        }

        return 0;
    }

    public void setGroupOptionPrice(String groupOptionPrice) {
        this.groupOptionPrice = groupOptionPrice;
    }

    public boolean isHasSpec() {
        return hasSpec;
    }

    public void setHasSpec(boolean hasSpec) {
        this.hasSpec = hasSpec;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDetailKeyId() {
        return detailKeyId;
    }

    public void setDetailKeyId(String detailKeyId) {
        this.detailKeyId = detailKeyId;
    }

    public List<OptionRemarkBean> getOptionRemarkBeans() {
        return optionRemarkBeans;
    }

    /**
     * Returns a new list of the remark beans whose getOptRmkKeyId ValidateUtil.validateEmpty
     * reports empty, in their original order; the same bean references are added, so edits to them
     * show in optionRemarkBeans too.
     */
    public List<OptionRemarkBean> getCustomOptionRemarkBeans(){

        List<OptionRemarkBean> customOptionRemarkBeans = new ArrayList<>();

        for(OptionRemarkBean optionRemarkBean:this.optionRemarkBeans){
            if(ValidateUtil.validateEmpty(optionRemarkBean.getOptRmkKeyId())){
                customOptionRemarkBeans.add(optionRemarkBean);
            }
        }

        return customOptionRemarkBeans;
    }

    public void setOptionRemarkBeans(List<OptionRemarkBean> optionRemarkBeans) {
        this.optionRemarkBeans = optionRemarkBeans;
    }

    public int getSortLevel() {
        return sortLevel;
    }

    public void setSortLevel(int sortLevel) {
        this.sortLevel = sortLevel;
    }

    public double getProdQty() {
        return prodQty;
    }

    public void setProdQty(double prodQty) {
        this.prodQty = prodQty;
    }

    public int getProdCount() {
        return prodCount;
    }

    public void setProdCount(int prodCount) {
        this.prodCount = prodCount;
    }
}
