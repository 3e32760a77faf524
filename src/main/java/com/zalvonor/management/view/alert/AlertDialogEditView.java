/*
 * Configurable Android dialog that shows either a confirm or tip message with an icon, or one or
 * two text fields under a title, depending on AlertTypeEnum. Callers set the type, texts, hints,
 * initial field values, input type and listeners through setters before the first show. onCreate
 * then looks up the views, and setViewContext copies all of that state into them once, so later
 * setter calls do not change a dialog already created. Button clicks go through onClick, which
 * validates the two fields before reporting a confirm; when no ComfirmListener is set, it passes
 * the entered texts to an EditViewComfirmListener.
 */
package com.zalvonor.management.view.alert;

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

import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.view.listener.CancelListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditViewComfirmListener;
import com.zalvonor.management.R;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.InputTypeEnum;

/**
 * 提示框
 */
class AlertDialogEditView extends Dialog implements android.view.View.OnClickListener {
    /**
     * Layout modes read by setViewContext; each carries a display name and a code string.
     */
    enum AlertTypeEnum {
        COMFIRM("确认框", "1"),
        TIP("提示框", "2"),
        EDIT("编辑框", "3"),
        TEXTAREA("文本框", "4"),
        TEXTAREA_TIP("文本提示框", "5");

        private String typeName;
        private String typeCode;

        private AlertTypeEnum(String typeName, String typeCode) {
            this.typeName = typeName;
            this.typeCode = typeCode;
        }

        public String getypeName() {
            return this.typeName;
        }

        public String getTypeCode() {
            return this.typeCode;
        }
    }

    private RelativeLayout comfirm_btn_div, tip_btn_div;

    private Button btn_tip_confirm, btn_confirm, btn_cancel;

    private TextView tv_title, tv_context;
    private EditText et_spCount, et_spName;
    private ImageView iv_icon;

    /**
     * At most one confirm path runs per click, because comfirmListener takes priority over
     * editViewComfirmListener in onClick.
     */
    private ComfirmListener comfirmListener;
    private CancelListener cancelListener;
    private EditViewComfirmListener editViewComfirmListener;

    private AlertTypeEnum alertType = AlertTypeEnum.COMFIRM;
    /**
     * Empty defaults mean any setter left uncalled shows blank text rather than null in
     * setViewContext.
     */
    private String title = "", description = "", comfirmText = "", cancelText = "", hintFirst = "", hintSecond = "";
    private String editString = "", editFirst = "", editSecond = "";
    /**
     * Null leaves et_spName with the layout's input type; only NUMBER_DECIMAL changes it.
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
        setContentView(R.layout.activity_alert_edit_view);
        // initView must run first, because setViewContext writes into the views it finds.
        initView();
        setViewContext();
    }

    private void initView() {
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

        btn_tip_confirm.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void setViewContext() {

        // COMFIRM and TIP show the icon and description and differ only in which button row is
        // visible. EDIT and TEXTAREA hide both and show the title with the two-button row. Any
        // other type, such as TEXTAREA_TIP, matches no branch and keeps the layout's own
        // visibility.
        if (alertType == AlertTypeEnum.COMFIRM) {
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            iv_icon.setVisibility(android.view.View.VISIBLE);
            tv_title.setVisibility(android.view.View.GONE);
            tv_context.setVisibility(android.view.View.VISIBLE);
        } else if (alertType == AlertTypeEnum.TIP) {
            comfirm_btn_div.setVisibility(View.GONE);
            tip_btn_div.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tv_context.setVisibility(View.VISIBLE);
        } else if (alertType == AlertTypeEnum.EDIT) {
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_context.setVisibility(View.GONE);
            // Only EDIT forces et_spCount to decimal number input; et_spName becomes numeric only
            // through setInputType.
            et_spCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            ValidateUtil.decimalPlaces(et_spCount);
        } else if (alertType == AlertTypeEnum.TEXTAREA) {
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_context.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        // The description is parsed as HTML inside a center tag, so markup in it is rendered
        // rather than shown literally.
        tv_context.setText(Html.fromHtml("<center>" + description + "</center>"));

        if (inputType != null) {
            if (inputType == InputTypeEnum.NUMBER_DECIMAL) {
                et_spName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                ValidateUtil.decimalPlaces(et_spName);
            }
        }

        btn_confirm.setText(comfirmText);
        btn_tip_confirm.setText(comfirmText);
        btn_cancel.setText(cancelText);
        // First values go to et_spName and Second values to et_spCount, for both text and hint.
        et_spName.setText(editFirst);
        et_spCount.setText(editSecond);
        et_spName.setHint(hintFirst);
        et_spCount.setHint(hintSecond);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The single tip button reports confirm without validation and does not dismiss, so
            // the dialog stays open after it.
            case R.id.btn_tip_confirm:
                if (comfirmListener != null) {
                    comfirmListener.doComfirm();
                }
                break;
            case R.id.btn_confirm:
                // Validation runs before either listener, whatever the type. With a
                // comfirmListener the dialog stays open after doComfirm; only the edit path passes
                // the two texts and dismisses. For example, et_spName "Apple" and et_spCount "10"
                // call doEditComfirm("Apple", "10").
                if (validate()) {
                    if (comfirmListener != null) {
                        comfirmListener.doComfirm();
                    } else if (editViewComfirmListener != null) {
                        editViewComfirmListener.doEditComfirm(et_spName.getText().toString(), et_spCount.getText().toString());
                        dismiss();
                    }
                }
                break;
            case R.id.btn_cancel:
                // Cancel closes the dialog whether or not a listener is set, after the listener
                // runs.
                if (cancelListener != null) {
                    cancelListener.doCancel();
                }
                dismiss();
                break;
        }
    }

    public void setComfirmListener(ComfirmListener comfirmListener) {
        this.comfirmListener = comfirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setEditComfirmListener(EditViewComfirmListener editViewComfirmListener) {
        this.editViewComfirmListener = editViewComfirmListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComfirmText(String comfirmText) {
        this.comfirmText = comfirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setHintTextFirst(String hintFirst) {
        this.hintFirst = hintFirst;
    }

    public void setHintTextSecond(String hintSecond) {
        this.hintSecond = hintSecond;
    }

    public void setEditFirst(String editFirst) {
        this.editFirst = editFirst;
    }

    public void setEditSecond(String editSecond) {
        this.editSecond = editSecond;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Only affects the layout if set before the first show.
     */
    public void setAlertEditType(AlertTypeEnum alertType) {
        this.alertType = alertType;
    }

    public void setInputType(InputTypeEnum inputType) {
        this.inputType = inputType;
    }

    /**
     * Checks et_spName first, then et_spCount. The first field that ValidateUtil reports empty
     * shows the shared toast and blocks the confirm, so confirm proceeds only when both checks
     * pass.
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
}
