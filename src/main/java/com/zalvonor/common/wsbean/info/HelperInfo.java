/*
 * Serializable helper record exposed as an action-sheet item: getItemCode returns helperCode and
 * getItemName returns helperName. keyid and helperLevel are reachable only through their own
 * accessors.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

public class HelperInfo implements Serializable,IActionSheetItem {

      /**
       * Like the other string fields, starts as an empty string rather than null.
       */
      private String keyid="".intern();

      /** 编码 */
      private String helperCode="".intern();

      /** 名称  */
      private String helperName="".intern();

      /** 层级名称 */
      private String helperLevel="".intern();

    @Override
    public String getItemCode() {

        return this.helperCode;
    }

    @Override
    public String getItemName() {
        return helperName;
    }
    public String getKeyid() {
        return keyid;
    }
    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }
    public String getHelperCode() {
        return helperCode;
    }
    public void setHelperCode(String helperCode) {
        this.helperCode = helperCode;
    }
    public String getHelperName() {
        return helperName;
    }
    public void setHelperName(String helperName) {
        this.helperName = helperName;
    }
    public String getHelperLevel() {
        return helperLevel;
    }
    public void setHelperLevel(String helperLevel) {
        this.helperLevel = helperLevel;
    }

    /**
     * Returns null, giving the sheet no extra content for this item.
     */
    @Override
    public String getAddContent() {
        return null;
    }


}
