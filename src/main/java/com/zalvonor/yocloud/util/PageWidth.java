/*
 * Holds six integer widths named for text, split lines and the enlarged font sizes. Each starts at
 * 0, and the setters store any value without checks; the accessors for vBigWidth use a lowercase
 * v.
 */
package com.zalvonor.yocloud.util;

public class PageWidth {
	private int textWidth;
	private int subSplitWidth;
	private int splitWidth;
	private int bigWidth;
	private int vBigWidth;
	private int biggerWidth;

	public PageWidth() {
	}

	public int getTextWidth() {
		return textWidth;
	}

	public void setTextWidth(int textWidth) {
		this.textWidth = textWidth;
	}

	public int getSubSplitWidth() {
		return subSplitWidth;
	}

	public void setSubSplitWidth(int subSplitWidth) {
		this.subSplitWidth = subSplitWidth;
	}

	public int getBigWidth() {
		return bigWidth;
	}

	public void setBigWidth(int bigWidth) {
		this.bigWidth = bigWidth;
	}

	public int getvBigWidth() {
		return vBigWidth;
	}

	public void setvBigWidth(int vBigWidth) {
		this.vBigWidth = vBigWidth;
	}

	public int getBiggerWidth() {
		return biggerWidth;
	}

	public void setBiggerWidth(int biggerWidth) {
		this.biggerWidth = biggerWidth;
	}

	public int getSplitWidth() {
		return splitWidth;
	}

	public void setSplitWidth(int splitWidth) {
		this.splitWidth = splitWidth;
	}

}
