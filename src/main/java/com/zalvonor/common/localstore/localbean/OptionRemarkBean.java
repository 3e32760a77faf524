/*
 * Stores one option remark as a row of the t_option_remark ORMLite table and converts it to and
 * from the web-service OptionRemarkInfo. The info-based constructor fills every column except the
 * generated id, taking the product key as a separate argument. toOptionRemarkInfo goes the other
 * way and carries over four of those columns.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.common.wsbean.info.OptionRemarkInfo;

import java.io.Serializable;

/**
 * 选项备注信息
 */
@DatabaseTable(tableName = "t_option_remark")
public class OptionRemarkBean implements Serializable, Cloneable{
    /**
     * Assigned by ORMLite on insert; it stays zero until the row is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String optRmkKeyId;

    @DatabaseField
    private String prodKeyId;// 商品ID

    @DatabaseField
    private String optRmkName;// 备注名称

    @DatabaseField
    private String optDetailKeyId;// 所属选项明细唯一标识号

    @DatabaseField
    private String rmkGrpKeyId;// 选项备注组标识

    /**
     * No-argument constructor used by ORMLite when it builds beans from rows.
     */
    public OptionRemarkBean() {
    }

    /**
     * A shallow copy is enough because every field is an int or a String, and Strings are
     * immutable.
     */
    @Override
    public OptionRemarkBean clone() throws CloneNotSupportedException {
        return (OptionRemarkBean) super.clone();
    }

    public OptionRemarkBean(OptionRemarkInfo optionRemarkInfo, String prodKeyId) {
        this.prodKeyId = prodKeyId;
        this.rmkGrpKeyId = optionRemarkInfo.getRmkGrpKeyId();
        this.optRmkKeyId = optionRemarkInfo.getOptRmkKeyId();
        // The info object calls this value remarkName, while the bean stores it as optRmkName.
        this.optRmkName = optionRemarkInfo.getRemarkName();
        this.optDetailKeyId = optionRemarkInfo.getOptDetailKeyId();
    }

    /**
     * Copies the four remark fields back. id and prodKeyId are not carried over, since no setter
     * for them is called here.
     */
    public OptionRemarkInfo toOptionRemarkInfo() {
        OptionRemarkInfo optionRemarkInfo = new OptionRemarkInfo();
        optionRemarkInfo.setOptDetailKeyId(this.getOptDetailKeyId());
        optionRemarkInfo.setOptRmkKeyId(this.getOptRmkKeyId());
        optionRemarkInfo.setRemarkName(this.getOptRmkName());
        optionRemarkInfo.setRmkGrpKeyId(this.getRmkGrpKeyId());
        return optionRemarkInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOptRmkKeyId() {
        return optRmkKeyId;
    }

    public void setOptRmkKeyId(String optRmkKeyId) {
        this.optRmkKeyId = optRmkKeyId;
    }

    public String getProdKeyId() {
        return prodKeyId;
    }

    public void setProdKeyId(String prodKeyId) {
        this.prodKeyId = prodKeyId;
    }

    public String getOptRmkName() {
        return optRmkName;
    }

    public void setOptRmkName(String optRmkName) {
        this.optRmkName = optRmkName;
    }

    public String getOptDetailKeyId() {
        return optDetailKeyId;
    }

    public void setOptDetailKeyId(String optDetailKeyId) {
        this.optDetailKeyId = optDetailKeyId;
    }

    public String getRmkGrpKeyId() {
        return rmkGrpKeyId;
    }

    public void setRmkGrpKeyId(String rmkGrpKeyId) {
        this.rmkGrpKeyId = rmkGrpKeyId;
    }
}
