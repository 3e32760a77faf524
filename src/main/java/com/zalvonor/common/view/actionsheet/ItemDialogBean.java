/*
 * Implements IActionSheetItem as a plain value holding a name, a code and an int image value, and
 * it supplies no extra content.
 */
package com.zalvonor.common.view.actionsheet;

public class ItemDialogBean implements IActionSheetItem {
    private String itemName;
    private String itemCode;
    private int imageUrl;
    /**
     * Leaves imageUrl at 0.
     */
    public ItemDialogBean(String itemName, String itemCode) {
        this.itemName = itemName;
        this.itemCode = itemCode;
    }

    public ItemDialogBean(String itemName, String itemCode, int imageUrl) {
        this.itemName = itemName;
        this.itemCode = itemCode;
        this.imageUrl = imageUrl;
    }

    @Override
    public String getItemCode() {
        return itemCode;
    }

    @Override
    public String getItemName() {
        return itemName;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns null, so these items supply no extra line to ItemAdapter.
     */
    @Override
    public String getAddContent() {
        return null;
    }
}
