/*
 * Editable live state of one dining table for a merchant: per-head amounts, guest counts, group,
 * name, open flag, unpaid-order count, current order id and printer info. A table can hold child
 * tables of the same type in subTableInfos, with counts of opened and unopened children kept in
 * separate fields that are set on their own and not derived from the list. The four amount and
 * head-count getters turn null or blank values into "0", so callers never get null or blank from
 * them, while the other getters return fields as stored.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 桌台信息表---可以修改的
 */
public class TableInfo implements Serializable{
	/**
	 * 主键ID
	 */
	private String keyid="".intern();
	/**
	 * 当前商户的商户号
	 */
	private String memberCode="".intern();
	
	private String adultAmt="".intern();
	
	private String childAmt="".intern();

	/**
	 * 成人
	 */
	private String adults="".intern();

	/**
	 * 小孩
	 */
	private String children="".intern();
	
	private boolean eatByHimself=false;

	/**
	 * 当前选中的桌台组
	 */
	private TableGroupInfo tableGroupInfo;

	/**
	 * 桌台名称
	 */
	private String tableName="".intern();

	/**
	 * 启用时间
	 */
	private String useDate="".intern();

	/**
	 * 币种代码
	 */
	private String currencyCode="".intern();

	/**
	 * 桌台是否开台
	 */
	private boolean tableByOpened=false;

	/**
	 * 桌台未支付的订单数
	 */
	private long noPayOrderCount=0L;

	/**
	 * 客户人数
	 */
	private String gustQty="".intern();

	private String lastDate="".intern();

	private String orderKeyId = "";

	//是否有子桌
	private boolean hasSubTable=false;

	/**
	 * Child tables, each a full TableInfo that may have children of its own; starts as an empty
	 * list, so getSubTableInfos returns null only if setSubTableInfos was given null.
	 */
	private List<TableInfo> subTableInfos=new ArrayList<TableInfo>();

	//已开台的子台
	int usedSubTableCount=0;

	//未开台的子台
	int unUsedSubTableCount=0;

	/**
	 * Stored flag, not computed from subTableInfos; set it alongside the list.
	 */
	public boolean isHasSubTable() {
	    return hasSubTable;
    }

    public void setHasSubTable(boolean hasSubTable) {
        this.hasSubTable = hasSubTable;
    }

    /**
     * Returns the live list, so adding to it changes this table's children directly.
     */
    public List<TableInfo> getSubTableInfos() {
        return subTableInfos;
    }

    /**
     * Keeps the given list reference; later changes to that list show up here.
     */
    public void setSubTableInfos(List<TableInfo> subTableInfos) {
        this.subTableInfos = subTableInfos;
    }

    /**
     * Stored count, not computed from the children's tableByOpened flags.
     */
    public int getUsedSubTableCount() {
        return usedSubTableCount;
    }

    public void setUsedSubTableCount(int usedSubTableCount) {
        this.usedSubTableCount = usedSubTableCount;
    }

    public int getUnUsedSubTableCount() {
        return unUsedSubTableCount;
    }

    public void setUnUsedSubTableCount(int unUsedSubTableCount) {
        this.unUsedSubTableCount = unUsedSubTableCount;
    }

    public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	/**
	 * Guest quantity stays a string and, unlike adults and children, has no "0" fallback on read.
	 */
	public String getGustQty() {
		return gustQty;
	}

	public void setGustQty(String gustQty) {
		this.gustQty = gustQty;
	}

	/**
	 * 当前店铺的云打印信息
	 */
	private CloudPrinterInfo cloudPrinterInfo;
	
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

	/**
	 * Falls back to "0" when the stored value is null or only whitespace; for example "  " gives
	 * "0", while " 12 " is returned untrimmed as " 12 ".
	 */
	public String getAdultAmt() {
		if(this.adultAmt != null && !this.adultAmt.trim().equals("")) {
            return adultAmt;
        }
		return "0";
	}

	public void setAdultAmt(String adultAmt) {
		this.adultAmt = adultAmt;
	}

	/**
	 * Same null-or-blank to "0" fallback as getAdultAmt.
	 */
	public String getChildAmt() {
		if(this.childAmt !=null && !this.childAmt.trim().equals("")){
		    return childAmt;
        }
		return "0";
	}

	public void setChildAmt(String childAmt) {
		this.childAmt = childAmt;
	}

	/**
	 * Adult head count with the same fallback; a setAdults(null) call reads back as "0".
	 */
	public String getAdults() {
		if(this.adults != null && !this.adults.trim().equals("")){
            return adults;
        }
		return "0";
	}

	public void setAdults(String adults) {
		this.adults = adults;
	}

	/**
	 * Child head count with the same "0" fallback.
	 */
	public String getChildren() {
		if(this.children !=null && !this.children.trim().equals("")){
            return children;
        }
		return "0";
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public boolean isEatByHimself() {
		return eatByHimself;
	}

	public void setEatByHimself(boolean eatByHimself) {
		this.eatByHimself = eatByHimself;
	}

	public TableGroupInfo getTableGroupInfo() {
		return tableGroupInfo;
	}

	public void setTableGroupInfo(TableGroupInfo tableGroupInfo) {
		this.tableGroupInfo = tableGroupInfo;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public boolean isTableByOpened() {
		return tableByOpened;
	}

	public void setTableByOpened(boolean tableByOpened) {
		this.tableByOpened = tableByOpened;
	}

	public long getNoPayOrderCount() {
		return noPayOrderCount;
	}

	public void setNoPayOrderCount(long noPayOrderCount) {
		this.noPayOrderCount = noPayOrderCount;
	}

	/**
	 * Returns null unless a printer has been set.
	 */
	public CloudPrinterInfo getCloudPrinterInfo() {
		return cloudPrinterInfo;
	}

	public void setCloudPrinterInfo(CloudPrinterInfo cloudPrinterInfo) {
		this.cloudPrinterInfo = cloudPrinterInfo;
	}

	public String getOrderKeyId() {
		return orderKeyId;
	}

	public void setOrderKeyId(String orderKeyId) {
		this.orderKeyId = orderKeyId;
	}
}
