/*
 * Font weight and size options that a RowStyle can carry for a row.
 */
package com.zalvonor.yocloud.style;

public enum FontWeightEnum {
	
	NORMAL,
	BOLD,
	VBIG,
	HBIG,
	BIG,
	BIGGER

}
