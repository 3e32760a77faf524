/*
 * One printable line holding its text, its style and a row type that marks it as text or as a
 * special row such as a bar code, cut or blank line.
 */
package com.zalvonor.yocloud.bill;

import com.zalvonor.yocloud.style.RowStyle;

public class Row {
  private RowStyle rowStyle;
  private String content;
  private RowTypeEnum rowType;

  /**
   * Constructors given no type make a text row, and those given no style get a new default
   * RowStyle.
   */
  public Row(String content){
    this.rowStyle = new RowStyle();
    this.content = content;
    this.rowType = RowTypeEnum.text;
  }
  public Row(RowStyle rowStyle,String content){
    this.rowStyle = rowStyle;
    this.content = content;
    this.rowType = RowTypeEnum.text;
  }
  public Row(RowTypeEnum rowType,String content){
    this.rowStyle = new RowStyle();
    this.content = content;
    this.rowType = rowType;
  }
  public Row(RowTypeEnum rowType,RowStyle rowStyle,String content){
    this.rowStyle = rowStyle;
    this.content = content;
    this.rowType = rowType;
  }

  public RowStyle getRowStyle() {
    return rowStyle;
  }

  public void setRowStyle(RowStyle rowStyle) {
    this.rowStyle = rowStyle;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public RowTypeEnum getRowType() {
    return rowType;
  }

  public void setRowType(RowTypeEnum rowType) {
    this.rowType = rowType;
  }
}
