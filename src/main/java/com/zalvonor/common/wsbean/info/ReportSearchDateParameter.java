/*
 * Serializable date-range choice that can be listed as an action-sheet item. itemCode and itemName
 * supply the item's code and name, and startDay and endDay hold the range as strings that start
 * empty.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

public class ReportSearchDateParameter implements IActionSheetItem, Serializable {
    private String itemCode = "".intern();
    private String itemName = "".intern();
    private String startDay = "".intern();
    private String endDay = "".intern();

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    @Override
    public String getAddContent() {
        // Returns null for the additional content the item interface asks for, so callers that
        // show it must accept null.
        return null;
    }
}
