/*
 * Holds the alignment and font weight for one printed row. Each constructor falls back to left
 * alignment and NORMAL weight for whichever of the two it is not given.
 */
package com.zalvonor.yocloud.style;

public class RowStyle {
	
	private AlignEnum align;
	private FontWeightEnum fontWeight;
	
	public RowStyle(){
		setAlign(AlignEnum.left);
		setFontWeight(FontWeightEnum.NORMAL);
	}
	
	public RowStyle(FontWeightEnum fwe){
		setAlign(AlignEnum.left);
		setFontWeight(fwe);
	}
	
	public RowStyle(AlignEnum ae,FontWeightEnum fwe){
		setAlign(ae);
		setFontWeight(fwe);
	}

	public AlignEnum getAlign() {
		return align;
	}

	public void setAlign(AlignEnum align) {
		this.align = align;
	}

	public FontWeightEnum getFontWeight() {
		return fontWeight;
	}

	public void setFontWeight(FontWeightEnum fontWeight) {
		this.fontWeight = fontWeight;
	}

}
