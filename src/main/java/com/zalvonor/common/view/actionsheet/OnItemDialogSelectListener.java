/*
 * Callback that receives the item the user picked in the dialog.
 */
package com.zalvonor.common.view.actionsheet;

public interface OnItemDialogSelectListener {
	public void didItemSelected(IActionSheetItem item );
}
