/*
 * Horizontal alignment choices for a printed row, with left as RowStyle's default.
 */
package com.zalvonor.yocloud.style;

public enum AlignEnum {
	
	left,
	center,
	right

}
