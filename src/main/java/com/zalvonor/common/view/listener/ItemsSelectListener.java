/*
 * Callback that delivers the list of action sheet items the user selected.
 */
package com.zalvonor.common.view.listener;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.util.List;

public interface ItemsSelectListener {

    void didItemSelected(List<IActionSheetItem> actionSheetItems);

}
