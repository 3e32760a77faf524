/*
 * Holds the answer to a transaction query on top of the common REST result fields: transaction
 * date, channel, member identity, type, order number, last check details and five yes/no flags.
 * Strings start empty except yp, which starts as "0"; flags start false except isMtTran, which
 * starts true. The flags are Boolean wrappers, so they can also be set to null.
 */
package com.zalvonor.management.wsbean.result;

import com.zalvonor.common.wsbean.result.YPRestResult;

/**
 * 交易信息查询结果
 *
 */
public class CheckTransResult extends YPRestResult {

    /**
     * Fixed id ties serialized instances to this field layout; it should change only when the
     * layout becomes incompatible.
     */
    private static final long serialVersionUID = -5398562817722642326L;

    /**
     * 交易日期
     */
    private String txDate = "".intern();
    /**
     * 交易信息
     */
    private String yp = "0";
    /**
     * 交易渠道
     */
    private String srcCode = "".intern();
    /**
     * 会员身份名称
     */
    private String membName = "".intern();
    /**
     * 会员身份编码
     */
    private String membCode = "".intern();
    /**
     * true 为商户交易
     */
    private Boolean isMtTran = true;
    /**
     * 交易验证结果 true交易有效，false为无效交易
     */
    private Boolean isValid = false;
    /**
     * 最后校验人
     */
    private String lstCheckBy = "".intern();
    /**
     * 最后校验日期
     */
    private String lstCheckDate = "".intern();
    /**
     * 交易过账是否已经过期
     */
    private Boolean isExpired = false;
    /**
     * 交易是否被校验
     */
    private Boolean isChecked = false;
    /**
     * true 为当地清算的交易
     */
    private Boolean isYpTran = false;
    /**
     * 交易类型
     */
    private String txTypeValue = "".intern();
    /**
     * 订单号
     */
    private String poCode = "".intern();

    public String getTxDate() {
        return txDate;
    }

    public void setTxDate(String txDate) {
        this.txDate = txDate;
    }

    /**
     * Defaults to "0" rather than empty, unlike the other string fields.
     */
    public String getYp() {
        return yp;
    }

    public void setYp(String yp) {
        this.yp = yp;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getMembName() {
        return membName;
    }

    public void setMembName(String membName) {
        this.membName = membName;
    }

    public String getMembCode() {
        return membCode;
    }

    public void setMembCode(String membCode) {
        this.membCode = membCode;
    }

    /**
     * Accessors drop the "is" prefix, so the bean property names are mtTran, valid, expired,
     * checked and ypTran, not the field names.
     */
    public Boolean getMtTran() {
        return isMtTran;
    }

    public void setMtTran(Boolean mtTran) {
        isMtTran = mtTran;
    }

    /**
     * Returns a Boolean that is null if a setter stored null; unboxing it into a boolean then
     * throws NullPointerException.
     */
    public Boolean getValid() {
        return isValid;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
    }

    public String getLstCheckBy() {
        return lstCheckBy;
    }

    public void setLstCheckBy(String lstCheckBy) {
        this.lstCheckBy = lstCheckBy;
    }

    /**
     * Dates are kept as plain strings; no format is checked when they are set.
     */
    public String getLstCheckDate() {
        return lstCheckDate;
    }

    public void setLstCheckDate(String lstCheckDate) {
        this.lstCheckDate = lstCheckDate;
    }

    public Boolean getExpired() {
        return isExpired;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public Boolean getYpTran() {
        return isYpTran;
    }

    public void setYpTran(Boolean ypTran) {
        isYpTran = ypTran;
    }

    public String getTxTypeValue() {
        return txTypeValue;
    }

    public void setTxTypeValue(String txTypeValue) {
        this.txTypeValue = txTypeValue;
    }

    public String getPoCode() {
        return poCode;
    }

    public void setPoCode(String poCode) {
        this.poCode = poCode;
    }
}
