/*
 * Serializable promotion match record: string identity and pricing fields plus three lists, one of
 * MatchProduceInfo, one of YoShopProduceInfo and one of names. The lists start as empty ArrayLists
 * and the getters return them directly, so callers can add items without calling a setter.
 * getPromPriceD turns the string promPrice into a double for arithmetic.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SalesPromMatchInfo implements Serializable {
    private String keyid = "".intern();
    private String memberCode = "".intern();
    private String promName = "".intern();
    private String promPrice = "".intern();
    private String chooseCount = "".intern();
    /**
     * Setters replace these lists wholesale and accept null, after which the matching getter
     * returns null instead of an empty list.
     */
    private List<MatchProduceInfo> chooseProductInfo = new ArrayList<MatchProduceInfo>();
    private List<YoShopProduceInfo> optionProductInfo = new ArrayList<YoShopProduceInfo>();
    private List<String> optionCstNames = new ArrayList<String>();

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getPromName() {
        return promName;
    }

    public void setPromName(String promName) {
        this.promName = promName;
    }

    public String getPromPrice() {
        return promPrice;
    }

    public void setPromPrice(String promPrice) {
        this.promPrice = promPrice;
    }

    public String getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(String chooseCount) {
        this.chooseCount = chooseCount;
    }

    public List<MatchProduceInfo> getChooseProductInfo() {
        return chooseProductInfo;
    }

    public void setChooseProductInfo(List<MatchProduceInfo> chooseProductInfo) {
        this.chooseProductInfo = chooseProductInfo;
    }

    public List<YoShopProduceInfo> getOptionProductInfo() {
        return optionProductInfo;
    }

    public void setOptionProductInfo(List<YoShopProduceInfo> optionProductInfo) {
        this.optionProductInfo = optionProductInfo;
    }

    public List<String> getOptionCstNames() {
        return optionCstNames;
    }

    public void setOptionCstNames(List<String> optionCstNames) {
        this.optionCstNames = optionCstNames;
    }

    /**
     * Returns 0 when ValidateUtil.validateEmpty reports promPrice empty; otherwise it parses the
     * string. For example, "12.50" gives 12.5, while text such as "abc" makes Double.parseDouble
     * throw NumberFormatException.
     */
    public double getPromPriceD() {
        if (ValidateUtil.validateEmpty(promPrice)) {
            return 0;
        } else {
            return Double.parseDouble(promPrice);
        }
    }
}
