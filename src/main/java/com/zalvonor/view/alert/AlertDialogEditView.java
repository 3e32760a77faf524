/*
 * Shows a styled dialog with two text fields and hands both values back on confirm. Callers set
 * the type, texts, hints, presets and listeners before show(). onCreate, reached on the first
 * show(), inflates the layout, binds the widgets in initView and copies the stored fields into
 * them in setViewContext, so setter calls made after that do not reach the views. The type decides
 * which button row, icon, title and message are visible, and for EDIT it makes the second field
 * decimal-only. onClick routes each button, and the confirm button runs validate first.
 */
package com.zalvonor.view.alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.listener.CancelListener;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.listener.EditViewComfirmListener;
import com.zalvonor.yopoint.R;

/**
 * 带统一样式的提示框。
 */
class AlertDialogEditView extends Dialog implements android.view.View.OnClickListener {

    /**
     * The tip row's only button; its label is the same comfirmText used by btn_confirm.
     */
    private Button btn_tip_confirm;

    private Button btn_confirm;

    private Button btn_cancel;

    private TextView tv_title;

    private TextView tv_context;

    private EditText et_spCount;

    private EditText et_spName;


    private RelativeLayout comfirm_btn_div;

    private RelativeLayout tip_btn_div;

    /**
     * Read only in setViewContext, so a type set after the first show() has no effect.
     */
    private AlertTypeEnum alertType = AlertTypeEnum.COMFIRM;//对话框的类型

    private String title = "";//对话框的标题
    private String description = "";//对话框的内容

    private String comfirmText = "";//"确定"按钮文字

    private String cancelText = "";//"取消"按钮文字

    /**
     * When set, this listener takes priority over editViewComfirmListener on the confirm button,
     * and the typed values are not passed on.
     */
    private ComfirmListener comfirmListener;


    /**
     * Receives the et_spName text first and the et_spCount text second; the dialog is dismissed
     * after it returns.
     */
    private EditViewComfirmListener editViewComfirmListener;

    private CancelListener cancelListener;

    private ImageView iv_icon;

    /**
     * hintFirst and editFirst go to et_spName; hintSecond and editSecond go to et_spCount.
     */
    private String hintFirst = "";

    private String hintSecond = "";

    private String editString = "";

    private String editFirst = "";

    private String editSecond = "";

    /**
     * Null keeps et_spName's input type from the layout; only NUMBER_DECIMAL changes it.
     */
    private InputTypeEnum inputType;


    public AlertDialogEditView(Context context, int theme) {
        super(context, theme);
    }

    public AlertDialogEditView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initView, because findViewById searches the content view set here and
        // would return null without it.
        setContentView(R.layout.activity_alert_edit_view);

        //初始化视图的内容
        initView();

        //设置视图的一些属性与显示
        setViewContext();
    }

    /**
     * 给对话框的一些控件对象进行赋值
     */
    private void initView() {

        // Each id is expected in the layout; if one is missing, the field stays null and the
        // listener and visibility calls that follow throw NullPointerException.
        comfirm_btn_div = (RelativeLayout) findViewById(R.id.comfirm_btn_div);
        tip_btn_div = (RelativeLayout) findViewById(R.id.tip_btn_div);
        btn_tip_confirm = (Button) findViewById(R.id.btn_tip_confirm);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_context = (TextView) findViewById(R.id.tv_context);
        et_spCount = (EditText) findViewById(R.id.et_spCount);
        et_spName = (EditText) findViewById(R.id.et_spName);

        iv_icon = (ImageView) findViewById(R.id.iv_icon);



        //为按钮绑定点击事件Listener
        btn_tip_confirm.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * 设置对话框视图的一些属性与显示
     */
    private void setViewContext() {
        // EDIT and TEXTAREA set the same visibilities, and only EDIT restricts et_spCount to
        // numbers. TEXTAREA_TIP matches no branch, so the widgets keep their layout visibility.
        if (alertType == AlertTypeEnum.COMFIRM) {
            //确认对话框
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tv_context.setVisibility(View.VISIBLE);

        } else if (alertType == AlertTypeEnum.TIP) {
            //提示对话框
            comfirm_btn_div.setVisibility(View.GONE);
            tip_btn_div.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);

            tv_context.setVisibility(View.VISIBLE);
        } else if (alertType == AlertTypeEnum.EDIT) {
            //编辑对话框
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);

            tv_context.setVisibility(View.GONE);
            et_spCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//输入框仅输入数字
            ValidateUtil.decimalPlaces(et_spCount);//限制小数位数
        } else if (alertType == AlertTypeEnum.TEXTAREA) {
            //文本框编辑对话框
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);

            tv_context.setVisibility(View.GONE);
        }

        //设置表题、提醒内容、点击按钮上的字面量
        tv_title.setText(title);
        // The description is parsed as HTML, so tags in it render as formatting; a null
        // description becomes the literal text "null" through string concatenation.
        tv_context.setText(Html.fromHtml("<center>" + description + "</center>"));
        // This restriction applies to et_spName in any type, while et_spCount's restriction comes
        // only from the EDIT branch above.
        if (inputType != null) {
            if (inputType == InputTypeEnum.NUMBER_DECIMAL) {
                et_spName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                ValidateUtil.decimalPlaces(et_spName);
            }
        }
        // Both confirm buttons get the same label; only the row made visible above is seen.
        btn_confirm.setText(comfirmText);
        btn_tip_confirm.setText(comfirmText);
        btn_cancel.setText(cancelText);

        // Presets replace the layout's text, so empty presets leave the fields blank and validate
        // rejects them until the user fills them in.
        et_spName.setText(editFirst);
        et_spCount.setText(editSecond);
        et_spName.setHint(hintFirst);
        et_spCount.setHint(hintSecond);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tip button skips validation and calls only the confirm listener.
        if (id == R.id.btn_tip_confirm) {
            if (comfirmListener != null) {
                comfirmListener.doComfirm();
            }
        } else if (id == R.id.btn_confirm) {

            // If either field is empty, validate shows a toast and returns false, and the click
            // does nothing more, so the user can correct the input.
            if (validate()) {
                // A plain ComfirmListener wins over the edit listener, and this branch calls no
                // dismiss().
                if (comfirmListener != null) {
                    comfirmListener.doComfirm();
                } else {
                    if (editViewComfirmListener != null) {
                        editViewComfirmListener.doEditComfirm(et_spName.getText().toString(),
                                et_spCount.getText().toString());
                        dismiss();
                    }

                }
            }

        } else if (id == R.id.btn_cancel) {
            // Cancel always ends in dismiss(), whether or not a listener is set.
            if (cancelListener != null) {
                cancelListener.doCancel();
            }
            dismiss();
        }
    }

    /**
     * 设置确认按钮的回调函数
     *
     * @param comfirmListener
     */
    public void setComfirmListener(ComfirmListener comfirmListener) {
        this.comfirmListener = comfirmListener;

    }


    /**
     * 设置取消按钮的回调函数
     *
     * @param cancelListener
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }


    public void setEditComfirmListener(EditViewComfirmListener editViewComfirmListener) {
        this.editViewComfirmListener = editViewComfirmListener;

    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument resolves here and is only stored
     * for tv_title, not used as the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setComfirmText(String comfirmText) {
        this.comfirmText = comfirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setHintTextFirst(String hint) {
        this.hintFirst = hint;
    }

    public void setHintTextSecond(String hint) {
        this.hintSecond = hint;
    }

    public void setEditFirst(String editString) {
        this.editFirst = editString;
    }

    public void setEditSecond(String editString) {
        this.editSecond = editString;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Must be called before the first show(), because setViewContext reads the type only once.
     */
    public void setAlertEditType(AlertTypeEnum alertType) {
        this.alertType = alertType;
    }

    public void setInputType(InputTypeEnum inputType) {
        this.inputType = inputType;
    }


    /**
     * Checks et_spName first, then et_spCount, and returns at the first empty one, so one click
     * shows at most one toast; it returns true only when neither field is reported empty.
     */
    private boolean validate() {
        if (ValidateUtil.validateEmpty(et_spName)) {
            ToastView.show(getContext().getString(R.string.alertdialog_editview_tip));

            return false;
        }
        if (ValidateUtil.validateEmpty(et_spCount)) {
            ToastView.show(getContext().getString(R.string.alertdialog_editview_tip));
            return false;
        }
        return true;
    }

    /**
     * 该枚举类型代表对话框的类型：
     * 确认框：Dialog对象包含：“确认”、“取消”等按钮
     * 提示框：Dialog对象只包含一个确认按钮
     * 编辑框：Dialog对象包含：“确认”、“取消”等按钮、并拥有EditText对象
     * 文本框：Dialog对象包含：“确认”、“取消”等按钮
     */
    enum AlertTypeEnum {
        /**
         * Each constant carries a display name and a string code from "1" to "5"; TEXTAREA_TIP has
         * no branch in setViewContext.
         */
        COMFIRM("确认框", "1"), TIP("提示框", "2"), EDIT("编辑框", "3"), TEXTAREA("文本框", "4"), TEXTAREA_TIP("文本提示框", "5");
        private String typeName;
        private String typeCode;

        AlertTypeEnum(String typeName, String typeCode) {
            this.typeName = typeName;
            this.typeCode = typeCode;
        }

        public String getypeName() {
            return typeName;
        }

        public String getTypeCode() {
            return typeCode;
        }
    }

}
