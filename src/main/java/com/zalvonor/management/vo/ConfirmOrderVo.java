/*
 * Carries the data shown when an order is confirmed: the chosen dish spec entries, the total as
 * text, table and receipt address details, the order way, a remark and several flags. Every
 * reference field except orderWayEnum starts with a non-null default (an empty list, empty strings
 * or fresh objects), so getters return non-null values until a setter passes null. Setters keep
 * the given reference as is, so the list returned by getProduceSpecVoList is the same one other
 * code holds, and edits to it show here.
 */
package com.zalvonor.management.vo;

import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.management.constants.dim.OrderWayEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单数据vo
 *
 */
public class ConfirmOrderVo implements Serializable{

    /**
     * Fixed version id keeps the serialized form readable across rebuilds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 菜品vo集合
     */
    private List<ProduceSpecVo> produceSpecVoList  =   new ArrayList<ProduceSpecVo>();
    /**
     * 订单总额
     */
    private String totalAmt         =   "";
    /**
     * 餐桌信息
     */
    private TableInfo tableInfo     =   new TableInfo();
    /**
     * 接单方式
     */
    private OrderWayEnum orderWayEnum;
    /**
     * Starts as an empty ReceiptAddressBean rather than null, like tableInfo.
     */
    private ReceiptAddressBean receiptBean  =   new ReceiptAddressBean();
    /**
     * 备注信息
     */
    private String remark           =   "";

    /**
     * Starts false; the accessors follow the boolean bean pattern, so the property reads as
     * freeService.
     */
    private boolean isFreeService;

    private String tableInput = "";

    /**
     * String literals are already interned, so this is the same empty string as a plain "".
     */
    private String printTime = "".intern();

    /**
     * Starts at -1, not 0, until setProdScn gives it a value.
     */
    private int prodScn = -1;

    private boolean packageStatus=false;

    public List<ProduceSpecVo> getProduceSpecVoList() {
        return produceSpecVoList;
    }

    public void setProduceSpecVoList(List<ProduceSpecVo> produceSpecVoList) {
        this.produceSpecVoList = produceSpecVoList;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public ReceiptAddressBean getReceiptBean() {
        return receiptBean;
    }

    public void setReceiptBean(ReceiptAddressBean receiptBean) {
        this.receiptBean = receiptBean;
    }

    public OrderWayEnum getOrderWayEnum() {
        return orderWayEnum;
    }

    public void setOrderWayEnum(OrderWayEnum orderWayEnum) {
        this.orderWayEnum = orderWayEnum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isFreeService() {
        return isFreeService;
    }

    public void setFreeService(boolean freeService) {
        isFreeService = freeService;
    }

    public String getTableInput() {
        return tableInput;
    }

    public void setTableInput(String tableInput) {
        this.tableInput = tableInput;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public int getProdScn() {
        return prodScn;
    }

    public void setProdScn(int prodScn) {
        this.prodScn = prodScn;
    }

    public boolean isPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(boolean packageStatus) {
        this.packageStatus = packageStatus;
    }

}
