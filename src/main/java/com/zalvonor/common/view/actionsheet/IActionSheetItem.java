/*
 * Sets out what each choosable action-sheet row supplies: a display name, a code used for
 * matching, and optional extra text.
 */
package com.zalvonor.common.view.actionsheet;

public interface IActionSheetItem {

	/**
	 * 获取标题
	 */
	String getItemName();
	/**
	 * 获取itemCode
	 */
	String getItemCode();

	/**
	 * 选项附加内容 不传就不展示
	 */
    String getAddContent();
}
