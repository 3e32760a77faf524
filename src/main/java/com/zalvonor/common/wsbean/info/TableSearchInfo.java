/*
 * Search request for table management: page, merchant code, optional table status, group id and
 * table name filters. Page defaults to "1", merchant code and group id to empty, and status and
 * name stay null until set.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 桌台管理，查询使用的实体
 */
public class TableSearchInfo implements Serializable{
	
	/**
	 * 当前页
	 */
	private String reqPage="1".intern();
	/**
	 * 当前商户的商户号
	 */
	private String memberCode="".intern();

	/**
	 * Maps the table's open state to a numeric code: Closed is 0 and Opend is 1.
	 */
	public static enum StatusEnum{
		Closed(0), Opend(1);

		private int status;

		StatusEnum(int status){
			this.status=status;
		}

		public int getStatus() {
			return status;
		}
	}

	/**
	 * Stays null until setTableStatus is called.
	 */
	private TableSearchInfo.StatusEnum tableStatus;

	private String tableGroupKeyid="".intern();

	public String getTableGroupKeyid() {
		return tableGroupKeyid;
	}

	public void setTableGroupKeyid(String tableGroupKeyid) {
		this.tableGroupKeyid = tableGroupKeyid;
	}

	public TableSearchInfo.StatusEnum getTableStatus() {
		return tableStatus;
	}

	public void setTableStatus(TableSearchInfo.StatusEnum tableStatus) {
		this.tableStatus = tableStatus;
	}

	/**
	 * Declared between accessors; starts null, unlike the other string filters, which start with a
	 * value.
	 */
	private String tableName;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public String getReqPage() {
		return reqPage;
	}

	public void setReqPage(String reqPage) {
		this.reqPage = reqPage;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	
}
