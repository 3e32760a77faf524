/*
 * Builds, configures and shows the alert dialogs from a single static call. Public overloads fill
 * in the default title and button labels, then pass down to private builders: showAlert and
 * showEidtAlert configure an AlertDialogView, showEditDialogAlert configures an
 * AlertDialogEditView, and showYoAlertView configures a YoAlertView. Each builder creates its
 * dialog on BaseActivity.context with the MyAlertDialog style, applies every setting, and calls
 * show() last. AlertDialogView and AlertDialogEditView read their settings only when first shown,
 * which is why show() must come last.
 */
package com.zalvonor.view.alert;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.view.listener.CancelListener;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.listener.EditComfirmListener;
import com.zalvonor.view.listener.EditViewComfirmListener;
import com.zalvonor.yopoint.R;

/**
 * 提供API让业务人员使用对话框
 * 用例：
 * 1.带“是”、“否”的确认对话框
 * showConfirmDialog( "确认永久删除该商品？" , "是" , new ComfirmListener(){
 * do{
 * 该商品已被删除。
 * }
 * } , "否" );
 * 2.带“知道了”的提示对话框
 * showTipsDialog( "您所购买的商品的种类已达允许限制" );
 * 3.带一个编辑框的确认对话框
 * showEditTextDialog( "请输入优惠券码" , "优惠券码" , "" , new EditComfirmListener(){
 * do{
 * 验证该优惠券码有效性，且该券尚未被领取。
 * }
 * } );
 * 4.带一个文本框的确认对话框
 * showTextAreaConfirmDialog( "请输入商家优惠券数量" , new EditComfirmListener(){
 * do{
 * 该优惠券数量已被更改。
 * }
 * } );
 */

public class AlertView {

    /**
     * The defaults are read once, when the class initializes, from BaseActivity.context. That
     * context must be set before any AlertView method runs, or class initialization fails, and a
     * later locale change does not update these labels.
     */
    private static final String defaultTitle = BaseActivity.context.getString(R.string.app_name);

    private static final String defaultComfirmText = BaseActivity.context.getString(R.string.confirm);

    private static final String defaultCancelText = BaseActivity.context.getString(R.string.cancel);

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private AlertView() {

    }


    /**
     * 显示带“知道了”按钮的提示对话框，title与button文字均使用缺省值
     *
     * @param description 对话框的说明文字
     */
    public static void showTipsDialog(String description) {
        //tip类型的对话框不会出现“取消”按钮。
        showTipsDialog(description, null);
    }

    /**
     * TIP hides the cancel row, so the cancel text passed here is never visible. A null
     * comfirmListener gives a button that only closes the dialog.
     */
    public static void showTipsDialog(String description, ComfirmListener comfirmListener) {
        //tip类型的对话框不会出现“取消”按钮。
        showAlert(AlertDialogView.AlertTypeEnum.TIP,
                defaultTitle,
                description,
                defaultComfirmText,
                comfirmListener,
                defaultCancelText,
                null);
    }

    /**
     * 显示带“确认”与“取消”的确认框对话框
     *
     * @param description     对话框的说明文字
     * @param comfirmListener “确认”按钮的回调函数
     */
    public static void showConfirmDialog(String description, ComfirmListener comfirmListener) {
        // Passing a null cancel listener makes cancel only close the dialog.
        showConfirmDialog(description, comfirmListener, null);
    }

    /**
     * 显示带“确认”与“取消”的确认框对话框
     *
     * @param description     对话框的说明文字
     * @param comfirmListener “确认”按钮的回调函数
     */
    public static void showConfirmDialog(String description, ComfirmListener comfirmListener, CancelListener cancelListener) {
        // Fills in the default confirm and cancel labels.
        showConfirmDialog(description, defaultComfirmText, comfirmListener, defaultCancelText, cancelListener);
    }

    /**
     * 显示带“确认”与“取消”的确认框对话框
     *
     * @param description     对话框的说明文字
     * @param comfirmText     "确定"按钮文字
     * @param comfirmListener “确认”按钮的回调函数
     * @param cancelText      "取消"按钮文字
     */
    public static void showConfirmDialog(String description, String comfirmText, ComfirmListener comfirmListener, String cancelText) {
        // Passes no cancel listener, so cancel only closes the dialog.
        showConfirmDialog(description, comfirmText, comfirmListener, cancelText, null);
    }

    /**
     * 显示带“确认”与“取消”的确认框对话框
     *
     * @param description     对话框的说明文字
     * @param comfirmText     "确定"按钮文字
     * @param comfirmListener “确认”按钮的回调函数
     * @param cancelText      "取消"按钮文字
     */
    public static void showConfirmDialog(String description, String comfirmText, ComfirmListener comfirmListener, String cancelText, CancelListener cancelListener) {
        // The title is always the app-name default, and COMFIRM hides tv_title in AlertDialogView,
        // so only the description is shown.
        showAlert(AlertDialogView.AlertTypeEnum.COMFIRM,
                defaultTitle,
                description,
                comfirmText,
                comfirmListener,
                cancelText,
                cancelListener);
    }

    /**
     * 显示带“确认”与“取消”的确认框对话框
     *
     * @param title           对话框的标题
     * @param description     对话框的说明文字
     * @param comfirmText     "确定"按钮文字
     * @param comfirmListener “确认”按钮的回调函数
     * @param cancelText      "取消"按钮文字
     */
    private static void showAlert(AlertDialogView.AlertTypeEnum alertTypeEnum,
                                  String title,
                                  String description,
                                  String comfirmText,
                                  ComfirmListener comfirmListener,
                                  String cancelText,
                                  CancelListener cancelListener) {
        //构造对话框基础实例
        AlertDialogView dialog = new AlertDialogView(BaseActivity.context, R.style.MyAlertDialog);
        // All setters must run before show(), because AlertDialogView applies them only in
        // onCreate.
        dialog.setAlertType(alertTypeEnum);
        dialog.setTitle(title);
        dialog.setDescription(description);
        dialog.setComfirmText(comfirmText);
        dialog.setCancelText(cancelText);
        // Skipping null listeners leaves the dialog's fields at their null default, so the
        // matching button only dismisses.
        if (comfirmListener != null) {
            dialog.setComfirmListener(comfirmListener);
        }
        if (cancelListener != null) {
            dialog.setCancelListener(cancelListener);
        }
        dialog.show();
    }

    /**
     * 显示带“确认”与“取消”的编辑框式对话框,“确认”、“取消”等的文字均使用缺省值
     *
     * @param title            对话框的标题
     * @param hintText         编辑框的内部提示文字
     * @param editComfirmListener 将编辑框的值回传给调用方的函数调用接口
     */
    public static void showAddEditTextDialog(String title, String hintText, EditComfirmListener editComfirmListener) {
        // A null input type keeps the layout's input type for the field.
        showAddEditTextDialog(title, hintText, null, editComfirmListener);
    }

    /**
     * 显示带“确认”与“取消”的编辑框式对话框,“确认”、“取消”等的文字均使用缺省值
     *
     * @param title               对话框的标题
     * @param hintText            编辑框的内部提示文字
     * @param inputType           输入框的输入类型
     * @param editComfirmListener 将编辑框的值回传给调用方的函数调用接口
     */
    public static void showAddEditTextDialog(String title, String hintText, InputTypeEnum inputType, EditComfirmListener editComfirmListener) {
        // An empty preset leaves the field blank with the hint visible and the cursor at 0.
        showEditTextDialog(title, hintText, "", inputType, editComfirmListener);
    }

    /**
     * 显示带“确认”与“取消”的编辑框式对话框,“确认”、“取消”等的文字均使用缺省值
     * 框内带内容修改
     *
     * @param title               对话框的标题
     * @param editString          编辑框的内部预设文字
     * @param editComfirmListener 将编辑框的值回传给调用方的函数调用接口
     */
    public static void showRewriteEditTextDialog(String title, String editString, EditComfirmListener editComfirmListener) {
        showRewriteEditTextDialog(title, editString, null, editComfirmListener);
    }

    /**
     * 显示带“确认”与“取消”的编辑框式对话框,“确认”、“取消”等的文字均使用缺省值
     * 框内带内容修改
     *
     * @param title               对话框的标题
     * @param editString          编辑框的内部预设文字
     * @param inputType           编辑框内部输入类型
     * @param editComfirmListener 将编辑框的值回传给调用方的函数调用接口
     */
    public static void showRewriteEditTextDialog(String title, String editString, InputTypeEnum inputType, EditComfirmListener editComfirmListener) {
        // The hint is empty and the preset text fills the field, with the cursor placed at its
        // end.
        showEditTextDialog(title, "", editString, inputType, editComfirmListener);
    }

    /**
     * 显示带“确认”与“取消”的编辑框式对话框，“确认”、“取消”等的文字均使用缺省值
     *
     * @param title               对话框的标题
     * @param hintText            编辑框的内部提示文字
     * @param editString          编辑框的内部预设文字
     * @param editComfirmListener 将编辑框的值回传给调用方的函数调用接口
     */
    public static void showEditTextDialog(String title, String hintText, String editString, EditComfirmListener editComfirmListener) {
        // No input type is given, so the layout's input type applies.
        showEditTextDialog(title, hintText, editString, null, editComfirmListener);
    }

    /**
     * 显示带“确认”与“取消”的编辑框式对话框，“确认”、“取消”等的文字均使用缺省值
     *
     * @param title               对话框的标题
     * @param hintText            编辑框的内部提示文字
     * @param editString          编辑框的内部预设文字
     * @param inputType           编辑框的输入类型
     * @param editComfirmListener 将编辑框的值回传给调用方的函数调用接口
     */
    public static void showEditTextDialog(String title, String hintText, String editString, InputTypeEnum inputType, EditComfirmListener editComfirmListener) {
        // No ComfirmListener is ever set, so btn_confirm falls through to editComfirmListener with
        // the field text, and cancel only closes the dialog.
        showEidtAlert(AlertDialogView.AlertTypeEnum.EDIT,
                inputType,
                title,
                hintText,
                editString,
                defaultComfirmText,
                editComfirmListener,
                defaultCancelText,
                null);
    }

    /**
     * 显示带“确认”与“取消”的文本编辑并回传内容
     *
     * @param content             对话框的标题
     * @param textAreaComfirmListener “确认”按钮的回调函数
     */
    public static void showTextAreaConfirmDialog(String content, EditComfirmListener textAreaComfirmListener) {
        // The content argument fills the title slot, which TEXTAREA shows while hiding the
        // message; the field is the taller one, blank, with no hint or input type.
        showEidtAlert(AlertDialogView.AlertTypeEnum.TEXTAREA,
                null,
                content,
                "",
                "",
                defaultComfirmText,
                textAreaComfirmListener,
                defaultCancelText,
                null);
    }

    /**
     * Shared builder for the single-field dialogs; editString must be non-null because
     * AlertDialogView takes its length.
     */
    private static void showEidtAlert(AlertDialogView.AlertTypeEnum alertTypeEnum,
                                      InputTypeEnum inputType,
                                      String title,
                                      String hintText,
                                      String editString,
                                      String comfirmText,
                                      EditComfirmListener editComfirmListener,
                                      String cancelText,
                                      CancelListener cancelListener) {
        //构造对话框基础实例
        AlertDialogView dialog = new AlertDialogView(BaseActivity.context, R.style.MyAlertDialog);
        dialog.setAlertType(alertTypeEnum);
        dialog.setInputType(inputType);

        dialog.setTitle(title);
        dialog.setHintText(hintText);
        dialog.setEditString(editString);
        dialog.setComfirmText(comfirmText);
        dialog.setCancelText(cancelText);
        // If this listener is null, the confirm button only closes the dialog, since no
        // ComfirmListener is set here.
        if (editComfirmListener != null) {
            dialog.setEditComfirmListener(editComfirmListener);
        }
        if (cancelListener != null) {
            dialog.setCancelListener(cancelListener);
        }
        dialog.show();
    }

    /**
     * Parameter order is editFirst, editSecond, hintFirst, hintSecond: both presets come before
     * both hints, so take care not to swap them at call sites.
     */
    private static void showEditDialogAlert(AlertDialogEditView.AlertTypeEnum alertTypeEnum,
                                            InputTypeEnum inputType,
                                            String title,
                                            String editFirst,
                                            String editSecond,
                                            String hintFirst,
                                            String hintSecond,
                                            String comfirmText,
                                            EditViewComfirmListener editComfirmListener,
                                            String cancelText,
                                            CancelListener cancelListener) {
        //构造对话框基础实例
        AlertDialogEditView dialog = new AlertDialogEditView(BaseActivity.context, R.style.MyAlertDialog);
        // The EDIT type restricts the second field to decimal numbers, and a null inputType leaves
        // the first field as the layout declares it.
        dialog.setAlertEditType(alertTypeEnum);
        dialog.setInputType(inputType);

        dialog.setTitle(title);
        dialog.setHintTextFirst(hintFirst);
        dialog.setHintTextSecond(hintSecond);
        dialog.setEditFirst(editFirst);
        dialog.setEditSecond(editSecond);
        dialog.setComfirmText(comfirmText);
        dialog.setCancelText(cancelText);
        if (editComfirmListener != null) {
            dialog.setEditComfirmListener(editComfirmListener);
        }
        if (cancelListener != null) {
            dialog.setCancelListener(cancelListener);
        }
        dialog.show();
    }

    /**
     * 显示带“确认”与“取消”的文本编辑并回传内容 内容体编辑，及两个子标题内容，例如添加菜单，标题为商品名称：xxxx,商品单价:xxxx
     *
     * @param title               标题
     * @param textAreaComfirmListener “确认”按钮的回调函数
     */
    public static void showTextAreaConfirmEditDialog(String title, EditViewComfirmListener textAreaComfirmListener) {
        // All presets and hints are blank, so both fields must be filled in before confirm passes
        // validation.
        showEditDialogAlert(AlertDialogEditView.AlertTypeEnum.EDIT,
                null,
                title,
                "",
                "",
                "",
                "",
                defaultComfirmText,
                textAreaComfirmListener,
                defaultCancelText,
                null);
    }

    /**
     * 显示带“确认”与“取消”的文本编辑并回传内容 内容体编辑，及两个子标题内容，例如添加菜单，标题为商品名称：xxxx,商品单价:xxxx
     *
     * @param title               标题
     * @param editFirst           标题子一的预设值
     * @param editSecond          标题子二的预设值
     * @param hintFirst           标题子一的提示内容
     * @param hintSecond          标题子二的提示内容
     * @param textAreaComfirmListener “确认”按钮的回调函数
     */
    public static void showTextAreaConfirmEditDialogContent(String title,
                                                            String editFirst,
                                                            String editSecond,
                                                            String hintFirst,
                                                            String hintSecond,
                                                            EditViewComfirmListener textAreaComfirmListener) {
        // Presets and hints go through unchanged, with the same EDIT type and default button
        // labels as the blank variant.
        showEditDialogAlert(AlertDialogEditView.AlertTypeEnum.EDIT,
                null,
                title,
                editFirst,
                editSecond,
                hintFirst,
                hintSecond,
                defaultComfirmText,
                textAreaComfirmListener,
                defaultCancelText,
                null);
    }

    /**
     * 显示自定义标题 自定义内容 自定义确认取消标题提示框
     *
     * @param title               标题
     * @param content             内容
     * @param confirmText         确认按钮标题
     * @param cancelText          取消按钮标题
     * @param comfirmListener         确认按钮回调接口
     */
    public static void showYoAlert(String title, String content, String confirmText, String cancelText,
                                   ComfirmListener comfirmListener, CancelListener cancelListener) {

        // A straight pass-through to the private builder with the same argument order.
        showYoAlertView(title, content, confirmText, cancelText, comfirmListener, cancelListener);
    }

    /**
     * Null listeners are not passed to YoAlertView; the text values are set as given.
     */
    private static void showYoAlertView(String title, String content, String confirmText, String cancelText,
                                        ComfirmListener comfirmListener, CancelListener cancelListener) {
        //构造对话框基础实例
        YoAlertView dialog = new YoAlertView(BaseActivity.context, R.style.MyAlertDialog);
        dialog.setTitle(title);
        dialog.setComfirmText(confirmText);
        dialog.setCancelText(cancelText);
        dialog.setDescription(content);
        if (comfirmListener != null) {
            dialog.setComfirmListener(comfirmListener);
        }
        if (cancelListener != null) {
            dialog.setCancelListener(cancelListener);
        }
        dialog.show();
    }

}
