/*
 * Gives static entry points that build and show the action-sheet dialogs at once. The list
 * overloads differ only in which ItemDialogView constructor they call: with or without a
 * preselected item, custom cancel text, icon rows and a title. The listener-only overload opens
 * the language picker instead.
 */
package com.zalvonor.common.view.actionsheet;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.common.R;
import com.zalvonor.common.view.LanguagePickerView;
import com.zalvonor.common.view.listener.EditComfirmListener;

import java.util.List;

/**
 * Description: ActionSheet 工具类<br>
 */
public class ItemView {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ItemView(){

    }

    public static void showItems(String title, List<? extends IActionSheetItem> listdata, OnItemDialogSelectListener listener) {
        // A null selection means no row starts checked.
        showItems(title, listdata,null, listener);
    }

    public static void showItems(String title, List<? extends IActionSheetItem> listdata, IActionSheetItem selected, OnItemDialogSelectListener listener) {
        new ItemDialogView(title, listdata,selected, listener).show();
    }


    public static void showItems(String title, List<? extends IActionSheetItem> listdata,IActionSheetItem selected, String cancleText,  OnItemDialogSelectListener listener) {
        new ItemDialogView(title, listdata,selected,cancleText, listener).show();
    }

    public static void showItems(String title, List<? extends IActionSheetItem> listdata, IActionSheetItem selected, boolean isHaveImag, OnItemDialogSelectListener listener) {
        new ItemDialogView(title, listdata,selected,isHaveImag, listener).show();
    }

    public static void showItems(List<? extends IActionSheetItem> listdata, IActionSheetItem selected, boolean isHaveImag, OnItemDialogSelectListener listener) {
        // The null title leaves the dialog's title view with its layout text.
        new ItemDialogView(null, listdata,selected,isHaveImag, listener).show();
    }

    /**
     * Passes ArouterBaseActivity.context and MyAlertDialog as the style, and the listener receives
     * the chosen language's type code.
     */
    public static void showItems(EditComfirmListener listener){
        new LanguagePickerView(ArouterBaseActivity.context,listener, R.style.MyAlertDialog).show();
    }
}
