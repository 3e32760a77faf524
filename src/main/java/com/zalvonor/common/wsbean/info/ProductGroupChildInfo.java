/*
 * Forms a tree node of product groups: each node holds its own ProductGroupInfo, a list of child
 * nodes of this same type and a checkbox selection flag, so a whole hierarchy can be serialized
 * and walked recursively.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductGroupChildInfo implements Serializable {
	
    private static final long serialVersionUID = 6412853679596495220L;
    /**
     * Both the group and the child list start non-null, so a freshly built node is an empty leaf.
     */
    private ProductGroupInfo parentProductGroupInfo = new ProductGroupInfo() ;
	private List<ProductGroupChildInfo> listChildGroupInfo = new ArrayList<ProductGroupChildInfo>();
	private boolean isCheckboxChoose ;
	public ProductGroupInfo getParentProductGroupInfo() {
		return parentProductGroupInfo;
	}
	public void setParentProductGroupInfo(
			ProductGroupInfo parentProductGroupInfo) {
		this.parentProductGroupInfo = parentProductGroupInfo;
	}
	public List<ProductGroupChildInfo> getListChildGroupInfo() {
		return listChildGroupInfo;
	}
	public void setListChildGroupInfo(
			List<ProductGroupChildInfo> listChildGroupInfo) {
		this.listChildGroupInfo = listChildGroupInfo;
	}
	/**
	 * Returns the isCheckboxChoose flag, which is false until set.
	 */
	public boolean getCheckboxStatue() {
		return isCheckboxChoose;
	}
	public void setCheckboxStatue(boolean isCheckboxChoose) {
		this.isCheckboxChoose = isCheckboxChoose;
	}
	
	

}
