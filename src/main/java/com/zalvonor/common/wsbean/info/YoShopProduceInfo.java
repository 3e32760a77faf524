/*
 * Represents one dish or product as a serializable bean whose text fields mostly start from
 * defaults such as "0", "0.00" or empty. It also holds nested option groups, a plain option array,
 * package spec entries and promotion match groups. The getters ending in D parse the text to
 * doubles and fall back to zero when ValidateUtil rejects it, so callers can do arithmetic
 * directly. toProductAttachBeans and getOptBean gather the options from optionGroupInfos and
 * prodOptAry and convert each one through toProductAttachBean. getMatchAmt walks
 * salesPromMatchInfos and their nested YoShopProduceInfo details to total a package price.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.util.YpNumberUtil;
import com.zalvonor.yocloud.bean.ProductAttachBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 菜品对象
 */
public class YoShopProduceInfo implements Serializable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1205464826670769923L;
    private String deleive = "0".intern();//外卖
    private String mtCode = "".intern();//商铺Code
    private String mtName = "".intern();//商铺名称
    private String logoUrl = "".intern();//商铺Logo Url
    private String prodKeyId = "".intern();//Product Id
    private String imgUrl = "".intern();//商品图片
    private String smallImgUrl = "".intern();//商品小图
    private String prodCode = "".intern();//商品Code
    private String prodName = "".intern();//商品名称
    private String prodAliasName = "".intern();//商品别名
    /**
     * Prices are kept as text such as "0.00" and are parsed only by the matching D getters, for
     * example getProdPriceD.
     */
    private String prodPrice = "0.00".intern();//商品价格
    private String prodInitPrice = "0.00".intern();//商品原价格
    private String marketPrice = "0.00".intern();//市场价格
    /**
     * May carry a decimal part such as "2.00". getProdQty strips that part as text, while
     * getProdQtyD parses the full value.
     */
    private String prodQty = "0".intern();//商品数量
    private String saleQty = "0".intern();//销售数量：月销量
    private String prodQtySimple = "0".intern();//商品数量 去掉。00
    private String unitDesc = "".intern();// 单位描述
    private String prodDesc = "".intern();//商品描述
    private String curCode = "".intern();//币种
    private String minDeliverAmt = "".intern();//最低送货金额
    private String optAmt = "0".intern();//附加商品价格
    private String disAmt = "0.00".intern();//折扣优惠额
    private String vipDiscAmt = "0.00".intern();//VIP折扣优惠额
    private String disRate = "0".intern();//折扣率
    private String disRateShow = "";//优惠类型单位 优惠： 元，特价： 元，会员价： 元
    private String savePrice = "0.00".intern();//为您节省
    private String grpCode = "".intern();
    /**
     * These arrays start empty rather than null, so the loops in toProductAttachBeans, getOptBean
     * and getMatchAmt run cleanly until a setter stores null.
     */
    private YoShopProdImgInfo[] imgAry = new YoShopProdImgInfo[0];//商品图片列表
    private FreightInfo[] freightAry = new FreightInfo[0];//收费区域列表
    private ProduceOptionInfo[] prodOptAry = new ProduceOptionInfo[0];//附加商品数组
    /**
     * A non-empty list here or in salesPromMatchInfos is enough to make isPackageProduce return
     * true.
     */
    private List<YoShopProduceSpecInfo> yoShopProduceSpecInfos = new ArrayList<>();
    private List<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<>();
    private String prodDetailKeyid = "".intern();
    private String packageType = "".intern(); //餐盒类型 0/1/2
    private String optFlag = "0".intern();//1 附加品 0  非附加品
    private String packFlag = "0".intern();//套餐标识
    private String preSpecKeyId = "".intern();//相关联的规格titleKeyid
    private List<OptionGroupInfo> optionGroupInfos = new ArrayList<>(); //商品配置的新的附加品选项
    /**
     * Unlike most text fields it has no default, so it stays null until it is set.
     */
    private String displayStatus;//Y可显示 N 不显示
    private boolean customRmkStatus;//是否自定义标签 true/false
    private boolean printMergeStatus; //打印该打印类型是为拼接 true 拼接 false 合并
    private boolean vipRate = false;
    private boolean printLabelStatus = false; //是否标签标识 该标签
    /**
     * Boxed and possibly null. getMatchAmt uses it to decide whether a match group's promotion
     * price has already been charged, and a null value counts as one distinct key.
     */
    private Long matchProScn; //匹配商品编号
    private String prodOptNames = "";
    private String remarkDesc = "".intern();//备注描述
    /**
     * Starts at 100 when never set.
     */
    private int printSortLevel = 100;//打印排序优先级
    private String infoType = "".intern(); // F 自由菜品
    private List<OptionRemarkGroupInfo> optionRemarkGroupInfos = new ArrayList<>();

    public FreightInfo[] getFreightAry() {
        return freightAry;
    }

    public List<OptionGroupInfo> getOptionGroupInfos() {
        return optionGroupInfos;
    }

    public void setOptionGroupInfos(List<OptionGroupInfo> optionGroupInfos) {
        this.optionGroupInfos = optionGroupInfos;
    }

    public String getPreSpecKeyId() {
        return preSpecKeyId;
    }

    public void setPreSpecKeyId(String preSpecKeyId) {
        this.preSpecKeyId = preSpecKeyId;
    }

    public void setFreightAry(FreightInfo[] freightAry) {
        this.freightAry = freightAry;
    }

    public YoShopProdImgInfo[] getImgAry() {
        return imgAry;
    }

    public void setImgAry(YoShopProdImgInfo[] imgAry) {
        this.imgAry = imgAry;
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

    /**
     * 数量去掉小数部分
     * @return
     */
    public String getProdQty() {
        String returnValue = this.prodQty;

        if (returnValue != null) {
            int lastIndexOf = returnValue.lastIndexOf(".");
            // The cut is made only when the last dot is past index 0. "3.00" gives "3", "12.9"
            // gives "12" (truncation, not rounding), ".5" is returned unchanged and null passes
            // through as null.
            if (lastIndexOf > 0) {
                return this.prodQty.substring(0 , lastIndexOf);
            }
        }

        return this.prodQty;
    }

    public double getProdQtyD() {
        // Only emptiness is checked before parsing, unlike the other D getters, so non-numeric
        // text reaches Double.parseDouble and throws NumberFormatException.
        if(ValidateUtil.validateEmpty(prodQty)){
            return 0d;
        }
        return Double.parseDouble(prodQty);
    }
    public String getProdQtyDesc() {
        // A non-null, non-empty unitDescDisplay wins outright. Otherwise the parsed quantity is
        // formatted by YpNumberUtil.decimalFormat_2.
        if(unitDescDisplay==null||"".equals(unitDescDisplay)){
            return YpNumberUtil.decimalFormat_2(getProdQtyD());
        }
        return unitDescDisplay;
    }

    /**
     * 判断当前菜品商品是否是附加品
     *
     * @return
     */
    public boolean isAddition() {
        // Only the exact text "1" counts, so null or any other flag value returns false.
        if("1".equals(getOptFlag())){
            return true;
        }

        return false;
    }

    /**
     * 是否是套餐菜品
     *
     * @return
     */
    public boolean isPackageProduce() {

        // Any one of three signals is enough: packFlag equal to "1", at least one spec entry, or
        // at least one match group. packFlag must not be null because equals is called on it.
        return packFlag.equals("1") || yoShopProduceSpecInfos.size() > 0 || salesPromMatchInfos.size() > 0;
    }

    public boolean isNoHasSpec() {
        // True only for a package built purely from match groups, meaning no spec entries and at
        // least one match group.
        return yoShopProduceSpecInfos.size() == 0 && salesPromMatchInfos.size() > 0;
    }

    public void setProdQty(String prodQty) {
        this.prodQty = prodQty;
    }

    public String getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl=imgUrl;
    }

    public String getCurCode() {
        return curCode;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public String getUnitDesc() {
        return unitDesc;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getMtCode() {
        return mtCode;
    }

    public void setMtCode(String mtCode) {
        this.mtCode = mtCode;
    }

    public String getMtName() {
        return mtName;
    }

    public void setMtName(String mtName) {
        this.mtName = mtName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl=logoUrl;
    }

    public String getDeleive() {
        return deleive;
    }

    public void setDeleive(String deleive) {
        this.deleive = deleive;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl=smallImgUrl;
    }

    public String getMinDeliverAmt() {
        return minDeliverAmt;
    }

    public void setMinDeliverAmt(String minDeliverAmt) {
        this.minDeliverAmt = minDeliverAmt;
    }

    public ProduceOptionInfo[] getProdOptAry() {
        return prodOptAry;
    }

    public void setProdOptAry(ProduceOptionInfo[] prodOptAry) {
        this.prodOptAry = prodOptAry;
    }

    public String getOptAmt() {
        return optAmt;
    }

    public void setOptAmt(String optAmt) {
        this.optAmt = optAmt;
    }
    public double getOptAmtD(){
        // An empty or non-numeric amount yields 0 instead of throwing. getDisAmtD, getDisRateD,
        // getProdInitPriceD, getVipDiscAmtD and getProdPriceD follow the same pattern.
        if(ValidateUtil.validateNumber(optAmt)){
            return Double.parseDouble(optAmt);
        }
        return 0d;
    }

    public String getDisAmt() {
        return disAmt;
    }
    public double getDisAmtD() {
        if(ValidateUtil.validateNumber(disAmt)){
            return Double.parseDouble(disAmt);
        }
        return 0d;
    }

    public void setDisAmt(String disAmt) {
        this.disAmt = disAmt;
    }

    public String getProdAliasName() {
        return prodAliasName;
    }

    public void setProdAliasName(String prodAliasName) {
        this.prodAliasName = prodAliasName;
    }

    public String getDisRate() {
        return disRate;
    }

    public void setDisRate(String disRate) {
        this.disRate = disRate;
    }
    public double getDisRateD(){
        if(!ValidateUtil.validateNumber(disRate)){
            return 0d;
        }
        return Double.parseDouble(getDisRate());
    }

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }


    public String getDisRateShow() {
        return disRateShow;
    }

    public void setDisRateShow(String disRateShow) {
        this.disRateShow = disRateShow;
    }

    public boolean isVipRate() {
        return vipRate;
    }

    public void setVipRate(boolean vipRate) {
        this.vipRate = vipRate;
    }

    public String getGrpCode() {
        return grpCode;
    }

    public void setGrpCode(String grpCode) {
        this.grpCode = grpCode;
    }

    public String getProdOptNames() {
        return prodOptNames;
    }

    public void setProdOptNames(String prodOptNames) {
        this.prodOptNames = prodOptNames;
    }

    public List<YoShopProduceSpecInfo> getYoShopProduceSpecInfos() {
        return yoShopProduceSpecInfos;
    }

    public void setYoShopProduceSpecInfos(List<YoShopProduceSpecInfo> yoShopProduceSpecInfos) {
        this.yoShopProduceSpecInfos = yoShopProduceSpecInfos;
    }

    public List<SalesPromMatchInfo> getSalesPromMatchInfos() {
        return salesPromMatchInfos;
    }

    public void setSalesPromMatchInfos(List<SalesPromMatchInfo> salesPromMatchInfos) {
        this.salesPromMatchInfos = salesPromMatchInfos;
    }

    public String getProdDetailKeyid() {
        return prodDetailKeyid;
    }

    public void setProdDetailKeyid(String prodDetailKeyid) {
        this.prodDetailKeyid = prodDetailKeyid;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public boolean isCustomRmkStatus() {
        return customRmkStatus;
    }

    public void setCustomRmkStatus(boolean customRmkStatus) {
        this.customRmkStatus = customRmkStatus;
    }

    public boolean isPrintLabelStatus() {
        return printLabelStatus;
    }

    public void setPrintLabelStatus(boolean printLabelStatus) {
        this.printLabelStatus = printLabelStatus;
    }

    public Long getMatchProScn() {
        return matchProScn;
    }

    public void setMatchProScn(Long matchProScn) {
        this.matchProScn = matchProScn;
    }

    public String getOptFlag() {
        return optFlag;
    }

    public void setOptFlag(String optFlag) {
        this.optFlag = optFlag;
    }

    public String getPackFlag() {
        return packFlag;
    }

    public void setPackFlag(String packFlag) {
        this.packFlag = packFlag;
    }

    public int getQty() {
        // Parses the dot-stripped text from getProdQty, so "2.00" gives 2. Empty text, null or any
        // non-digit remainder makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(getProdQty());
    }

    public String getProdInitPrice() {
        return prodInitPrice;
    }

    public void setProdInitPrice(String prodInitPrice) {
        this.prodInitPrice = prodInitPrice;
    }

    public String getVipDiscAmt() {
        return vipDiscAmt;
    }

    public void setVipDiscAmt(String vipDiscAmt) {
        this.vipDiscAmt = vipDiscAmt;
    }

    public String getRemarkDesc() {
        return remarkDesc;
    }

    public void setRemarkDesc(String remarkDesc) {
        this.remarkDesc = remarkDesc;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public boolean isPrintMergeStatus() {
        return printMergeStatus;
    }

    public void setPrintMergeStatus(boolean printMergeStatus) {
        this.printMergeStatus = printMergeStatus;
    }

    public double getProdInitPriceD() {
        if(ValidateUtil.validateNumber(prodInitPrice)){
            return Double.parseDouble(prodInitPrice);
        }
        return 0d;
    }

    public double getVipDiscAmtD() {
        if(ValidateUtil.validateNumber(vipDiscAmt)){
            return Double.parseDouble(vipDiscAmt);
        }
        return 0d;
    }

    public double getProdPriceD() {
        if(ValidateUtil.validateNumber(prodPrice)){
            return Double.parseDouble(prodPrice);
        }
        return 0;
    }

    public String getProdQtySimple() {
        return prodQtySimple;
    }

    public void setProdQtySimple(String prodQtySimple) {
        this.prodQtySimple = prodQtySimple;
    }


    /**
     * 将附加品转为 ProductAttachBean 列表
     * @return
     */
    public List<ProductAttachBean> toProductAttachBeans(){

        List<ProductAttachBean> productAttachBeans = new ArrayList<>();

        // Options from the groups go in first and prodOptAry entries are appended after them, so
        // the returned list keeps that order.
        List<ProduceOptionInfo> temp = new ArrayList<>();

        for(OptionGroupInfo info : optionGroupInfos){
            temp.addAll(info.getOptionProductInfo());
        }

        // Arrays.asList wraps the array directly; a null prodOptAry throws NullPointerException
        // here.
        temp.addAll(Arrays.asList(prodOptAry));

        for(ProduceOptionInfo produceOption:temp){
            // Each option's prodscn is parsed as a long and becomes the bean index, so a missing
            // or non-numeric prodscn throws NumberFormatException.
            productAttachBeans.add(toProductAttachBean(produceOption , Long.parseLong(produceOption.getProdscn())));
        }

        return productAttachBeans;
    }

    public ProductAttachBean toProductAttachBean(ProduceOptionInfo produceOption,long idx){

        ProductAttachBean productAttachBean = new ProductAttachBean();

        productAttachBean.setAttachName(produceOption.getOptName());
        // The price and quantity text must be numeric, and the quantity must be a whole number:
        // Integer.parseInt accepts "2" but rejects "2.00".
        productAttachBean.setAttachPrice(Double.parseDouble(produceOption.getPriceValue()));
        productAttachBean.setAttachQty(Integer.parseInt(produceOption.getQty()));

        productAttachBean.setIdx(idx);

        // For custom additions flagged "1", the option name is copied into the remark as well as
        // the attach name.
        if("1".equals(produceOption.getIsCustomAdition())){
            productAttachBean.setRemark(produceOption.getOptName());
        }

        return productAttachBean;
    }


    /**获取单品附加
     * @param prodscn
     * @return
     */
    public List<ProductAttachBean> getOptBean(String prodscn){

        // Reads the same two sources as toProductAttachBeans but keeps only options whose prodscn
        // matches. Every match gets the fixed index 1 rather than its parsed prodscn.
        List<ProductAttachBean> result = new ArrayList<>();

        List<ProduceOptionInfo> allOption = new ArrayList<>();

        for(OptionGroupInfo info : optionGroupInfos){
            allOption.addAll(info.getOptionProductInfo());
        }

        allOption.addAll(Arrays.asList(prodOptAry));

        for(ProduceOptionInfo option : allOption){
            // Null entries are skipped. Because the argument is the receiver of equals, a null
            // prodscn argument throws, while a null prodscn on an option simply fails to match.
            if(option!=null&&prodscn.equals(option.getProdscn())){
                result.add(toProductAttachBean(option,1));
            }
        }

        return result;
    }

    /**
     * 获取套餐金额
     * @return
     */
    public double getMatchAmt(){

        List<SalesPromMatchInfo> data;
        // Adds three parts for every match group: its promotion price once for each distinct
        // matchProScn among its details, price times quantity of every option on each detail (both
        // prodOptAry and option groups), and each detail's own parsed price.
        double count = 0;
        Long packScan = 0L;
        data = getSalesPromMatchInfos();

        for (SalesPromMatchInfo salesPromMatch : data) {
            // scnArr is rebuilt for each group, so the same matchProScn appearing in two groups is
            // charged in both.
            List<Long> scnArr = new ArrayList<>();
            List<YoShopProduceInfo> detailListPrd = salesPromMatch.getOptionProductInfo();

            for (YoShopProduceInfo detail : detailListPrd) {
                packScan = detail.getMatchProScn();
                // Example: a group with promotion price 20 whose details carry matchProScn 7, 7
                // and 9 adds 20 twice, giving 40 before option and detail prices.
                if (!scnArr.contains(packScan)) {
                    count += salesPromMatch.getPromPriceD();
                    scnArr.add(packScan);
                }

                double yoProOptFree = 0d;
                ProduceOptionInfo[] prodOpts = detail.getProdOptAry();
                for (ProduceOptionInfo pinfo : prodOpts) {
                    // Integer.valueOf rejects text like "1.00", so option quantities must be
                    // whole-number text. Price text goes to Double.valueOf without validation.
                    int qty = Integer.valueOf(pinfo.getQty());
                    yoProOptFree += (Double.valueOf(pinfo.getPriceValue()) * qty);
                }

                List<OptionGroupInfo> optionGroupInfos1 = detail.getOptionGroupInfos();
                for (OptionGroupInfo optionGroupInfo : optionGroupInfos1) {
                    List<ProduceOptionInfo> prodOptAry2 = optionGroupInfo.getOptionProductInfo();
                    for (ProduceOptionInfo pinfo : prodOptAry2) {
                        int qty = Integer.valueOf(pinfo.getQty());
                        yoProOptFree += (Double.valueOf(pinfo.getPriceValue()) * qty);
                    }
                }
                // Example: a detail priced 5 with one option at 2.5 and quantity 2 adds 5 from
                // options and 5 from its own price, 10 in total.
                count += yoProOptFree;
                count += detail.getProdPriceD();
            }

        }
        return count;

    }


    public int getPrintSortLevel() {
        return printSortLevel;
    }

    public void setPrintSortLevel(int printSortLevel) {
        this.printSortLevel = printSortLevel;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public List<OptionRemarkGroupInfo> getOptionRemarkGroupInfos() {
        return optionRemarkGroupInfos;
    }

    public void setOptionRemarkGroupInfos(List<OptionRemarkGroupInfo> optionRemarkGroupInfos) {
        this.optionRemarkGroupInfos = optionRemarkGroupInfos;
    }

    private int isScale ;
    /**
     * Whenever non-empty, it replaces the formatted quantity returned by getProdQtyDesc.
     */
    private String unitDescDisplay="".intern();

    public int getIsScale() {
        return isScale;
    }

    public void setIsScale(int isScale) {
        this.isScale = isScale;
    }

    public String getUnitDescDisplay() {
        return unitDescDisplay;
    }

    public void setUnitDescDisplay(String unitDescDisplay) {
        this.unitDescDisplay = unitDescDisplay;
    }
}
