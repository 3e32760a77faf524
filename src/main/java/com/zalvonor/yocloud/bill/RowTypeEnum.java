/*
 * Kinds of row a Row can carry; constructors without a type use text.
 */
package com.zalvonor.yocloud.bill;

public enum RowTypeEnum {
  text, barCode, image, qrCode, cutPaper, newRow;
}
