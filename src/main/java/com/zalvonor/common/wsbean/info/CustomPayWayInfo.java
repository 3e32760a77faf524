/*
 * Serializable pay-way record that also acts as an action-sheet item: the sheet reads getItemCode
 * from gateWayCode and getItemName from yoCashAlias. The other fields are plain getter/setter
 * state with no side effects.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

public class CustomPayWayInfo implements IActionSheetItem, Serializable {

  private String yoCashAlias = "".intern();

  /**
   * Starts as "1", but setCurRate may overwrite it with any value, including null or empty.
   */
  private String curRate = "1".intern();

  private String gateWayCode = "".intern();

  private String mtwayKeyId = "".intern();

  private String curCode = "".intern();

  public String getYoCashAlias() {
    return yoCashAlias;
  }

  public void setYoCashAlias(String yoCashAlias) {
    this.yoCashAlias = yoCashAlias;
  }

  /**
   * Returns "1" whenever ValidateUtil.validateEmpty reports the stored rate empty, so after
   * setCurRate("") this still yields "1".
   */
  public String getCurRate() {
    if(ValidateUtil.validateEmpty(curRate)){
      return "1";
    }
    return curRate;
  }

  public void setCurRate(String curRate) {
    this.curRate = curRate;
  }

  @Override
  public String getItemCode() {
    return gateWayCode;
  }

  @Override
  public String getItemName() {
    return yoCashAlias;
  }

  /**
   * Returns null, so the action sheet gets no extra content for this item.
   */
  @Override
  public String getAddContent() {
    return null;
  }

  public String getGateWayCode() {
    return gateWayCode;
  }

  public void setGateWayCode(String gateWayCode) {
    this.gateWayCode = gateWayCode;
  }

  public String getMtwayKeyId() {
    return mtwayKeyId;
  }

  public void setMtwayKeyId(String mtwayKeyId) {
    this.mtwayKeyId = mtwayKeyId;
  }

  public String getCurCode() {
    return curCode;
  }

  public void setCurCode(String curCode) {
    this.curCode = curCode;
  }
}
