/*
 * Shows a styled dialog in one of several forms: a two-button confirm, a one-button tip, or a
 * single text field that is normal height for EDIT and taller for TEXTAREA. Setters only store
 * values. onCreate, reached on the first show(), inflates the layout, binds the widgets in
 * initView and applies the stored values in setViewContext, so everything must be set beforehand.
 * A button click first dismisses the dialog, then calls the confirm, edit-confirm or cancel
 * listener that matches that button.
 */
package com.zalvonor.view.alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.listener.CancelListener;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.listener.EditComfirmListener;
import com.zalvonor.yopoint.R;

/**
 * 带统一样式的提示框。
 */
class AlertDialogView extends Dialog implements android.view.View.OnClickListener {

    private Button btn_tip_confirm;

    private Button btn_confirm;

    private Button btn_cancel;

    private TextView tv_title;

    private TextView tv_context;

    private EditText et_edittext;


    private RelativeLayout comfirm_btn_div;

    private RelativeLayout tip_btn_div;

    /**
     * Read only in setViewContext; COMFIRM applies unless setAlertType is called before show().
     */
    private AlertTypeEnum alertType = AlertTypeEnum.COMFIRM;//对话框的类型

    private String title = "";//对话框的标题
    private String description = "";//对话框的内容

    private String comfirmText = "";//"确定"按钮文字

    private String cancelText = "";//"取消"按钮文字

    /**
     * When set, it takes priority over editComfirmListener on btn_confirm, and the field text is
     * not passed on.
     */
    private ComfirmListener comfirmListener;

    /**
     * Receives the field's text on confirm, but only when no ComfirmListener is set.
     */
    private EditComfirmListener editComfirmListener;

    private CancelListener cancelListener;

    private ImageView iv_icon;

    private String hintString = "";

    /**
     * Must not be null, because setViewContext calls length() on it to place the cursor.
     */
    private String editString = "";

    /**
     * Its getTypeCode value is handed straight to EditText.setInputType, so it must form valid
     * input-type flags; null keeps the layout's input type.
     */
    private InputTypeEnum inputType;


    public AlertDialogView(Context context, int theme) {
        super(context, theme);
    }

    public AlertDialogView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alert_view);

        //初始化视图的内容
        initView();

        //设置视图的一些属性与显示
        setViewContext();
    }

    /**
     * 给对话框的一些控件对象进行赋值
     */
    private void initView() {

        comfirm_btn_div = (RelativeLayout) findViewById(R.id.comfirm_btn_div);
        tip_btn_div = (RelativeLayout) findViewById(R.id.tip_btn_div);
        btn_tip_confirm = (Button) findViewById(R.id.btn_tip_confirm);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_context = (TextView) findViewById(R.id.tv_context);
        et_edittext = (EditText) findViewById(R.id.et_edittext);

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
        // Every branch also sets et_edittext's visibility, so the field appears only for EDIT and
        // TEXTAREA. TEXTAREA_TIP matches no branch and keeps the layout values.
        if (alertType == AlertTypeEnum.COMFIRM) {
            //确认对话框
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            et_edittext.setVisibility(View.GONE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);

            tv_context.setVisibility(View.VISIBLE);
        } else if (alertType == AlertTypeEnum.TIP) {
            //提示对话框
            comfirm_btn_div.setVisibility(View.GONE);
            tip_btn_div.setVisibility(View.VISIBLE);
            et_edittext.setVisibility(View.GONE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);

            tv_context.setVisibility(View.VISIBLE);

        } else if (alertType == AlertTypeEnum.EDIT) {
            //编辑对话框
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            et_edittext.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);

            tv_context.setVisibility(View.GONE);
            // Height comes from BaseActivity.context's resources. getDimension returns pixels as a
            // float, and the cast truncates it, for example 52.8 becomes 52.
            et_edittext.setHeight((int) BaseActivity.context.getResources().getDimension(R.dimen.height_10_160));
        } else if (alertType == AlertTypeEnum.TEXTAREA) {
            //文本框编辑对话框
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            et_edittext.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);

            tv_context.setVisibility(View.GONE);
            // TEXTAREA differs from EDIT only in using the height_30_160 dimension instead of
            // height_10_160.
            et_edittext.setHeight((int) BaseActivity.context.getResources().getDimension(R.dimen.height_30_160));
        }

        //设置表题、提醒内容、点击按钮上的字面量
        tv_title.setText(title);
        tv_context.setText(Html.fromHtml("<center>" + description + "</center>"));
        if (inputType != null) {
            et_edittext.setInputType(inputType.getTypeCode());
            // Compares type codes rather than enum constants, and adds the decimal limit only when
            // the code matches NUMBER_DECIMAL's.
            if (inputType.getTypeCode() == InputTypeEnum.NUMBER_DECIMAL.getTypeCode()) {
                ValidateUtil.decimalPlaces(et_edittext);//限制小数位数
            }
        }
        et_edittext.setHint(hintString);
        et_edittext.setText(editString);
        // Puts the cursor after the preset text; for example, a preset of "abc" places it at index
        // 3, and an empty preset places it at 0.
        et_edittext.setSelection(editString.length());
        btn_confirm.setText(comfirmText);
        btn_tip_confirm.setText(comfirmText);
        btn_cancel.setText(cancelText);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before dispatch closes the dialog on every button, even when no listener is
        // set; the EditText still holds its text when it is read below.
        dismiss();
        int id = v.getId();
        if (id == R.id.btn_tip_confirm) {
            if (comfirmListener != null) {
                comfirmListener.doComfirm();
            }
        } else if (id == R.id.btn_confirm) {

            // A plain ComfirmListener wins, so an edit dialog must be built without one for its
            // text to reach editComfirmListener.
            if (comfirmListener != null) {
                comfirmListener.doComfirm();
            } else {
                if (editComfirmListener != null) {
                    editComfirmListener.doComfirm(et_edittext.getText().toString());
                }

            }

        } else if (id == R.id.btn_cancel) {
            if (cancelListener != null) {
                cancelListener.doCancel();
            }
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


    public void setEditComfirmListener(EditComfirmListener editComfirmListener) {
        this.editComfirmListener = editComfirmListener;

    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument resolves here and is only stored
     * for tv_title.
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

    public void setHintText(String hint) {
        this.hintString = hint;
    }

    public void setEditString(String editString) {
        this.editString = editString;

    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAlertType(AlertTypeEnum alertType) {
        this.alertType = alertType;
    }

    public void setInputType(InputTypeEnum inputType) {
        this.inputType = inputType;
    }

    /**
     * 该枚举类型代表对话框的类型：
     * 确认框：Dialog对象包含：“确认”、“取消”等按钮
     * 提示框：Dialog对象只包含一个确认按钮
     * 编辑框：Dialog对象包含：“确认”、“取消”等按钮、并拥有一个EditText对象
     * 文本框：Dialog对象包含：“确认”、“取消”等按钮、并拥有一个较高的EditText对象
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
