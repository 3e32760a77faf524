/*
 * Static entry points that build, configure and show the app's modal dialogs, all attached to the
 * shared BaseActivity.context with the MyAlertDialog style. The short overloads fill in defaults
 * and pass down to showAlert, showEidtAlert or showEditDialogAlert, which copy title, texts, input
 * type and listeners onto a fresh dialog before calling show(), since the dialogs read these
 * values when first shown. Default title and button labels come from string resources once, when
 * the class is first loaded. The remaining methods create a specific dialog class per call, and
 * three of them also keep the newest instance in a static field.
 */
package com.zalvonor.management.view.alert;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.listener.CancelListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.view.listener.EditViewComfirmListener;
import com.zalvonor.common.view.listener.ItemsSelectListener;
import com.zalvonor.common.wsbean.info.PresetDataInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.view.FeeDetailDialogView;
import com.zalvonor.management.view.InputProdNumDialogView;
import com.zalvonor.management.view.OrderSourcePickerView;
import com.zalvonor.management.view.ReasonOfCancellationDialogView;
import com.zalvonor.management.view.ShowInputNumbDialog;
import com.zalvonor.management.view.WeightUnitDialog;
import com.zalvonor.view.alert.InputTypeEnum;

import java.util.List;

public class AlertView {

    /**
     * Resolved during class initialization, so BaseActivity.context must already be set when any
     * method here is first called, and later language changes do not update these texts.
     */
    private static final String defaultTitle = BaseActivity.context.getString(R.string.app_name);
    private static final String defaultComfirmText = BaseActivity.context.getString(R.string.confirm);
    private static final String defaultCancelText = BaseActivity.context.getString(R.string.cancel);

    /**
     * Each matching show method replaces this reference with its newly created dialog; nothing
     * here reads it back.
     */
    private static ReasonOfCancellationDialogView cancellationDialogView;
    private static ShowInputNumbDialog showInputNumbDialog;
    private static WeightUnitDialog weightUnitDialog;

    private AlertView() {
    }

    /**
     * Tip with no listener: tapping its confirm button only closes the dialog.
     */
    public static void showTipsDialog(String description) {
        showTipsDialog(description, null);
    }

    /**
     * The cancel text is passed but the TIP layout hides the two-button row, so only the single
     * confirm button is visible.
     */
    public static void showTipsDialog(String description, ComfirmListener comfirmListener) {
        showAlert(AlertDialogView.AlertTypeEnum.TIP, defaultTitle, description, defaultComfirmText, comfirmListener,
                AlertView.defaultCancelText, null);
    }

    public static void showConfirmDialog(String description, ComfirmListener comfirmListener) {
        showConfirmDialog(description, comfirmListener, null);
    }

    public static void showConfirmDialog(String description, ComfirmListener comfirmListener, CancelListener cancelListener) {
        showConfirmDialog(description, AlertView.defaultComfirmText, comfirmListener, AlertView.defaultCancelText,
                cancelListener);
    }

    /**
     * The caller picks both labels; passing text equal to the stock confirm or cancel word is
     * turned back into the string resource by the dialog.
     */
    public static void showConfirmDialog(String description, String childConfirmText, ComfirmListener comfirmListener, String cancelText) {
        showConfirmDialog(description, childConfirmText, comfirmListener, cancelText, null);
    }

    public static void showConfirmDialog(String description, String childConfirmText, ComfirmListener comfirmListener,
                                         String cancelText, CancelListener cancelListener) {
        showAlert(AlertDialogView.AlertTypeEnum.COMFIRM, AlertView.defaultTitle, description, childConfirmText, comfirmListener, cancelText,
                cancelListener);
    }

    /**
     * Listeners are set only when non-null; the dialog's listener fields already start null, so
     * skipping the call keeps them unset.
     */
    private static void showAlert(AlertDialogView.AlertTypeEnum alertTypeEnum, String title, String description, String childConfirmText,
                                  ComfirmListener comfirmListener, String cancelText, CancelListener cancelListener) {
        AlertDialogView alertDialogView = new AlertDialogView(BaseActivity.context, R.style.MyAlertDialog);
        alertDialogView.setAlertType(alertTypeEnum);
        alertDialogView.setTitle(title);
        alertDialogView.setDescription(description);
        alertDialogView.setComfirmText(childConfirmText);
        alertDialogView.setCancelText(cancelText);
        // Only the plain confirm listener is wired here, so clicking confirm with a null listener
        // just dismisses.
        if (comfirmListener != null) {
            alertDialogView.setComfirmListener(comfirmListener);
        }
        if (cancelListener != null) {
            alertDialogView.setCancelListener(cancelListener);
        }
        // Must come last: show() triggers onCreate, which copies all the values set above into the
        // views.
        alertDialogView.show();
    }

    /**
     * Adds new text: the hint is shown and the box starts empty, with the cursor at index 0.
     */
    public static void showAddEditTextDialog(String title, String hintString, EditComfirmListener editListener) {
        showAddEditTextDialog(title, hintString, null, editListener);
    }

    public static void showAddEditTextDialog(String title, String hintString, InputTypeEnum inputType,
                                             EditComfirmListener editListener) {
        showEditTextDialog(title, hintString, "", inputType, editListener);
    }

    /**
     * Edits existing text: the box is prefilled and the hint is empty, so nothing shows behind the
     * text.
     */
    public static void showRewriteEditTextDialog(String title, String editString, EditComfirmListener editListener) {
        showRewriteEditTextDialog(title, editString, null, editListener);
    }

    public static void showRewriteEditTextDialog(String title, String editString, InputTypeEnum inputType,
                                                 EditComfirmListener editListener) {
        showEditTextDialog(title, "", editString, inputType, editListener);
    }

    public static void showEditTextDialog(String title, String hintString, String editString,
                                          EditComfirmListener editListener) {
        showEditTextDialog(title, hintString, editString, null, editListener);
    }

    /**
     * Full form for single-line input; the other edit-text overloads end here, with a null input
     * type leaving the layout's own keyboard type.
     */
    public static void showEditTextDialog(String title, String hintString, String editString, InputTypeEnum inputType,
                                          EditComfirmListener editListener) {
        showEidtAlert(AlertDialogView.AlertTypeEnum.EDIT, inputType, title, hintString, editString, AlertView.defaultComfirmText, editListener, AlertView.defaultCancelText, null);
    }

    /**
     * Uses the taller TEXTAREA layout with no hint, prefilled text or input type, and the default
     * button labels.
     */
    public static void showTextAreaConfirmDialog(String title, EditComfirmListener editComfirmListener) {
        showEidtAlert(AlertDialogView.AlertTypeEnum.TEXTAREA, null, title, "", "", AlertView.defaultComfirmText, editComfirmListener, AlertView.defaultCancelText, null);
    }

    /**
     * Mirrors showAlert but wires the edit listener, so the confirm button hands back the typed
     * text; no plain confirm listener is set, which keeps the dialog's fallback to the edit
     * listener reachable.
     */
    private static void showEidtAlert(AlertDialogView.AlertTypeEnum alertTypeEnum, InputTypeEnum inputType, String title, String hintString, String editString,
                                      String childComfirmText, EditComfirmListener editComfirmListener, String cancelText, CancelListener cancelListener) {
        AlertDialogView alertDialogView = new AlertDialogView(BaseActivity.context, R.style.MyAlertDialog);
        alertDialogView.setAlertType(alertTypeEnum);
        alertDialogView.setInputType(inputType);
        alertDialogView.setTitle(title);
        alertDialogView.setHintText(hintString);
        alertDialogView.setEditString(editString);
        alertDialogView.setComfirmText(childComfirmText);
        alertDialogView.setCancelText(cancelText);
        if (editComfirmListener != null) {
            alertDialogView.setEditComfirmListener(editComfirmListener);
        }
        if (cancelListener != null) {
            alertDialogView.setCancelListener(cancelListener);
        }
        alertDialogView.show();
    }

    /**
     * Configures a two-field edit dialog: the first and second hint and text values go to matching
     * setters in the same order as the parameters.
     */
    private static void showEditDialogAlert(AlertDialogEditView.AlertTypeEnum alertTypeEnum, InputTypeEnum inputType, String title, String editText1, String editText2,
                                            String hintString1, String hintString2, String childComfirmText, EditViewComfirmListener editViewComfirmListener, String cancelText, CancelListener cancelListener) {
        AlertDialogEditView alertDialogEditView = new AlertDialogEditView(BaseActivity.context, R.style.MyAlertDialog);
        alertDialogEditView.setAlertEditType(alertTypeEnum);
        alertDialogEditView.setInputType(inputType);
        alertDialogEditView.setTitle(title);
        alertDialogEditView.setHintTextFirst(hintString1);
        alertDialogEditView.setHintTextSecond(hintString2);
        alertDialogEditView.setEditFirst(editText1);
        alertDialogEditView.setEditSecond(editText2);
        alertDialogEditView.setComfirmText(childComfirmText);
        alertDialogEditView.setCancelText(cancelText);
        if (editViewComfirmListener != null) {
            alertDialogEditView.setEditComfirmListener(editViewComfirmListener);
        }
        if (cancelListener != null) {
            alertDialogEditView.setCancelListener(cancelListener);
        }
        alertDialogEditView.show();
    }

    /**
     * Both fields and both hints start empty, with no input type and the default labels.
     */
    public static void showTextAreaConfirmEditDialog(String title, EditViewComfirmListener viewComfirmListener) {
        showEditDialogAlert(AlertDialogEditView.AlertTypeEnum.EDIT, null, title, "", "", "", "", AlertView.defaultComfirmText, viewComfirmListener, AlertView.defaultCancelText, null);
    }

    /**
     * Same as the empty variant, but the caller supplies the starting text and hint for each of
     * the two fields.
     */
    public static void showTextAreaConfirmEditDialogContent(String title, String editText1, String editText2,
                                                            String hintString1, String hintString2, EditViewComfirmListener viewComfirmListener) {
        showEditDialogAlert(AlertDialogEditView.AlertTypeEnum.EDIT, null, title, editText1, editText2, hintString1, hintString2, AlertView.defaultComfirmText, viewComfirmListener, AlertView.defaultCancelText, null);
    }

    /**
     * Created fresh for every call, so no state carries over between uses of this dialog.
     */
    public static void showInputProdNumView(String prodName, InputProdNumDialogView.OnConfirmListener confirmListener) {
        InputProdNumDialogView inputProdNumDialogView = new InputProdNumDialogView(BaseActivity.context, R.style.MyAlertDialog);
        inputProdNumDialogView.setOnConfirmListener(confirmListener);
        inputProdNumDialogView.setProdName(prodName);
        inputProdNumDialogView.show();
    }

    public static void showFeeDetailDialogView(GetPoResult getPoResult) {
        FeeDetailDialogView feeDetailDialogView = new FeeDetailDialogView(BaseActivity.context, R.style.MyAlertDialog);
        feeDetailDialogView.setGetPoResult(getPoResult);
        feeDetailDialogView.show();
    }

    /**
     * The preset list and the reason listener are passed straight to the new dialog before it is
     * shown.
     */
    public static void showReasonOfCancellationDialogView(List<PresetDataInfo> presetDataInfoList, ReasonOfCancellationDialogView.ReasonListener reasonListener) {
        cancellationDialogView = new ReasonOfCancellationDialogView(BaseActivity.context, R.style.MyAlertDialog);
        cancellationDialogView.setPresetDataInfoList(presetDataInfoList);
        cancellationDialogView.setOnSelectListener(reasonListener);
        cancellationDialogView.show();
    }

    /**
     * Only the edit listener is configured; this dialog receives no title or texts from here.
     */
    public static void showInputNumbDialogView(EditComfirmListener editComfirmListener) {
        showInputNumbDialog = new ShowInputNumbDialog(BaseActivity.context, R.style.MyAlertDialog);
        showInputNumbDialog.setEditComfirmListener(editComfirmListener);
        showInputNumbDialog.show();
    }

    /**
     * The current unit is set before show() so the dialog can start from it.
     */
    public static void showWeightUnitDialog(String weightUnit, EditComfirmListener editComfirmListener) {
        weightUnitDialog = new WeightUnitDialog(BaseActivity.context, R.style.MyAlertDialog);
        weightUnitDialog.setWeightUnit(weightUnit);
        weightUnitDialog.setEditComfirmListener(editComfirmListener);
        weightUnitDialog.show();
    }

    /**
     * The two item lists and the selection listener are handed over in one call before the picker
     * is shown.
     */
    public static void showOrderSourceDialogView(List<IActionSheetItem> list, List<IActionSheetItem> otherList, ItemsSelectListener listener) {
        OrderSourcePickerView orderSourcePickerView = new OrderSourcePickerView(BaseActivity.context, R.style.MyAlertDialog);
        orderSourcePickerView.setOrderSourcePickerView(list, otherList, listener);
        orderSourcePickerView.show();
    }
}
