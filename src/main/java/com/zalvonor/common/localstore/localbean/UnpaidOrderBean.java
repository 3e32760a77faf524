/*
 * Stores a pending-payment order locally as an ORMLite row in table t_unpaid_order. The
 * one-argument constructor copies it field by field from a YoShopOrderResult. All amounts, the
 * date and the cash-on-delivery flag are kept as the strings the result supplies, without parsing
 * or checks, so any formatting is left to whoever reads them back. The generated id is the only
 * column the result does not provide.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;

import java.io.Serializable;

/**
 * 待支付订单
 */
@DatabaseTable(tableName = "t_unpaid_order")
public class UnpaidOrderBean implements Serializable {
    /**
     * ORMLite builds rows read from the table through this no-argument constructor, and every
     * field keeps its default until the columns are filled in.
     */
    public UnpaidOrderBean() {
    }

    /**
     * Copies 13 values from the order result. A null result throws NullPointerException on the
     * first getter, and null fields inside the result are stored as null.
     */
    public UnpaidOrderBean(YoShopOrderResult bean) {
        this.isCod = bean.getIsCod();
        this.mtCode = bean.getMtCode();
        this.mtName = bean.getMtName();
        this.payAmt = bean.getPayAmt();
        this.poKeyId = bean.getPoKeyId();
        this.curCode = bean.getCurCode();
        this.initAmt = bean.getInitAmt();
        this.taxAmt = bean.getTaxAmt();
        this.serviceFeeAmt = bean.getServiceFeeAmt();
        this.discAmt = bean.getDiscAmt();
        this.freightAmt = bean.getFreightAmt();
        this.txDate = bean.getTxDate();
        this.eatOrder = bean.isEatOrder();
    }

    /**
     * Assigned by the database on insert; it stays 0 in an object that has not been created
     * through a DAO.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Kept as a string flag rather than a boolean, so it holds exactly the values the order result
     * sends.
     */
    @DatabaseField
    private String isCod; //货到付款标识
    @DatabaseField
    private String mtCode; //商户编号
    @DatabaseField
    private String mtName; //商户名称
    @DatabaseField
    private String payAmt; //支付金额
    @DatabaseField
    private String poKeyId; //订单主键
    @DatabaseField
    private String curCode; //币种
    /**
     * Like the other amount fields, this holds the amount text unchanged; no total of tax, fees,
     * discount or freight is computed here.
     */
    @DatabaseField
    private String initAmt;
    @DatabaseField
    private String taxAmt;
    @DatabaseField
    private String serviceFeeAmt;
    @DatabaseField
    private String discAmt;
    @DatabaseField
    private String freightAmt;
    /**
     * Transaction date as text from the order result, with no parsing or format check.
     */
    @DatabaseField
    private String txDate;
    /**
     * The only boolean copied from the result, through its isEatOrder getter.
     */
    @DatabaseField
    private boolean eatOrder;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsCod() {
        return isCod;
    }

    public void setIsCod(String isCod) {
        this.isCod = isCod;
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

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getPoKeyId() {
        return poKeyId;
    }

    public void setPoKeyId(String poKeyId) {
        this.poKeyId = poKeyId;
    }

    public String getCurCode() {
        return curCode;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public String getInitAmt() {
        return initAmt;
    }

    public void setInitAmt(String initAmt) {
        this.initAmt = initAmt;
    }

    public String getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(String taxAmt) {
        this.taxAmt = taxAmt;
    }

    public String getServiceFeeAmt() {
        return serviceFeeAmt;
    }

    public void setServiceFeeAmt(String serviceFeeAmt) {
        this.serviceFeeAmt = serviceFeeAmt;
    }

    public String getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(String discAmt) {
        this.discAmt = discAmt;
    }

    public String getFreightAmt() {
        return freightAmt;
    }

    public void setFreightAmt(String freightAmt) {
        this.freightAmt = freightAmt;
    }

    public String getTxDate() {
        return txDate;
    }

    public void setTxDate(String txDate) {
        this.txDate = txDate;
    }

    public boolean isEatOrder() {
        return eatOrder;
    }

    public void setEatOrder(boolean eatOrder) {
        this.eatOrder = eatOrder;
    }
}
