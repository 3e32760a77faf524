/*
 * Builds one reusable modal dialog that shows as a confirm, tip, single-line edit or taller
 * text-area alert, depending on the chosen alert type. Callers create it, fill its fields through
 * the setters and then call show(); onCreate inflates the layout, wires the buttons and copies
 * every field into the views in one pass, so values set after the first show are not displayed.
 * Each button click closes the dialog first and then reports to whichever listener is set, passing
 * the typed text to the edit listener.
 */
package com.zalvonor.management.view.alert;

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

import com.zalvonor.common.view.listener.CancelListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.InputTypeEnum;

/**
 * Listens for its own button clicks, so all three buttons share the single onClick dispatch below.
 */
class AlertDialogView extends Dialog implements View.OnClickListener {

    /**
     * Defaults to a confirm layout when no type is set before the dialog is shown.
     */
    private AlertTypeEnum alertType = AlertTypeEnum.COMFIRM;
    private InputTypeEnum inputType;
    private RelativeLayout comfirm_btn_div;
    private RelativeLayout tip_btn_div;
    private Button btn_tip_confirm;
    private Button btn_confirm;
    private Button btn_cancel;
    private TextView tv_title;
    private TextView tv_context;
    private EditText et_edittext;
    private ImageView iv_icon;

    /**
     * Text fields start as empty strings so the views show blank text, and the cursor index below
     * is 0, when a caller never sets them.
     */
    private String title = "";
    private String description = "";
    private String comfirmText = "";
    private String cancelText = "";
    private String hintString = "";
    private String editString = "";
    /**
     * At most one of these is meant to fire per click; see onClick for which one wins when both
     * confirm listeners are set.
     */
    private ComfirmListener comfirmListener;
    private CancelListener cancelListener;
    private EditComfirmListener editComfirmListener;

    public AlertDialogView(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialogView(Context context) {
        super(context);
    }

    /**
     * Runs on the first show(), so every setter must be called before that call for its value to
     * reach the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_view);

        initView();

        // Must follow initView, because it writes into the view fields that initView looks up.
        setViewContext();
    }

    private void initView() {
        comfirm_btn_div = (RelativeLayout) this.findViewById(R.id.comfirm_btn_div);
        tip_btn_div = (RelativeLayout) this.findViewById(R.id.tip_btn_div);
        btn_tip_confirm = (Button) this.findViewById(R.id.btn_tip_confirm);
        btn_confirm = (Button) this.findViewById(R.id.btn_confirm);
        btn_cancel = (Button) this.findViewById(R.id.btn_cancel);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_context = (TextView) this.findViewById(R.id.tv_context);
        et_edittext = (EditText) this.findViewById(R.id.et_edittext);
        iv_icon = (ImageView) this.findViewById(R.id.iv_icon);

        btn_tip_confirm.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * Each branch switches the button row, edit box, icon, title and message on or off for one
     * alert type; an alert type with no branch keeps the layout's own visibility while still
     * getting the texts set below.
     */
    private void setViewContext() {
        if (alertType == AlertTypeEnum.COMFIRM) {
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            et_edittext.setVisibility(View.GONE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tv_context.setVisibility(View.VISIBLE);
        } else if (alertType == AlertTypeEnum.TIP) {
            comfirm_btn_div.setVisibility(View.GONE);
            tip_btn_div.setVisibility(View.VISIBLE);
            et_edittext.setVisibility(View.GONE);
            iv_icon.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tv_context.setVisibility(View.VISIBLE);
        } else if (alertType == AlertTypeEnum.EDIT) {
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            et_edittext.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_context.setVisibility(View.GONE);
            // getDimension returns pixels as a float, so the cast drops the fraction; EDIT and
            // TEXTAREA differ only in which dimension sets this height.
            et_edittext.setHeight((int) BaseActivity.context.getResources().getDimension(R.dimen.height_10_160));
        } else if (alertType == AlertTypeEnum.TEXTAREA) {
            comfirm_btn_div.setVisibility(View.VISIBLE);
            tip_btn_div.setVisibility(View.GONE);
            et_edittext.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_context.setVisibility(View.GONE);
            et_edittext.setHeight((int) BaseActivity.context.getResources().getDimension(R.dimen.height_30_160));
        }
        tv_title.setText(title);
        // The description is parsed as HTML inside a center tag, so any markup in it is rendered
        // instead of shown as plain text.
        tv_context.setText(Html.fromHtml("<center>" + description + "</center>"));
        // With no input type the edit box keeps the input type from the layout.
        if (inputType != null) {
            et_edittext.setInputType(inputType.getTypeCode());
            // Compares type codes rather than enum constants, so any input type sharing the
            // decimal code also gets the ValidateUtil.decimalPlaces call.
            if (inputType.getTypeCode() == InputTypeEnum.NUMBER_DECIMAL.getTypeCode()) {
                ValidateUtil.decimalPlaces(et_edittext);
            }
        }
        et_edittext.setHint(hintString);
        et_edittext.setText(editString);
        // Puts the cursor after any prefilled text; for "12.5" the selection index is 4.
        et_edittext.setSelection(editString.length());

        // A confirm label equal to one of these fixed values is swapped for the app's confirm
        // string resource; any other text, empty included, is shown as given on both confirm
        // buttons.
        if ("\u786e\u5b9a".equals(comfirmText) || "\u78ba\u5b9a".equals(comfirmText) || "OK".equals(comfirmText)) {
            btn_confirm.setText(BaseActivity.context.getString(R.string.confirm));
            btn_tip_confirm.setText(BaseActivity.context.getString(R.string.confirm));
        } else {
            btn_confirm.setText(comfirmText);
            btn_tip_confirm.setText(comfirmText);
        }

        // Same swap for the cancel label, using the app's cancel string resource when the text
        // matches a fixed value.
        if ("\u53d6\u6d88".equals(cancelText) || "Cancel".equals(cancelText)) {
            btn_cancel.setText(BaseActivity.context.getString(R.string.cancel));
        } else {
            btn_cancel.setText(cancelText);
        }
    }

    /**
     * Closes the dialog before calling any listener, so a listener that opens another dialog is
     * not covered by this one.
     */
    @Override
    public void onClick(View v) {
        this.dismiss();
        int id = v.getId();
        if (id == R.id.btn_tip_confirm) {
            if (comfirmListener != null) {
                comfirmListener.doComfirm();
            }

        } else if (id == R.id.btn_confirm) {
            // A plain confirm listener takes priority; the edit listener receives the box text
            // only when no plain confirm listener is set.
            if (comfirmListener != null) {
                comfirmListener.doComfirm();
            } else if (editComfirmListener != null) {
                editComfirmListener.doComfirm(et_edittext.getText().toString());
            }

        } else if (id == R.id.btn_cancel) {
            if (cancelListener != null) {
                cancelListener.doCancel();
            }
        }
    }

    public void setComfirmListener(ComfirmListener comfirmListener) {
        this.comfirmListener = comfirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setEditComfirmListener(EditComfirmListener editComfirmListener) {
        this.editComfirmListener = editComfirmListener;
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

    public void setHintText(String hintString) {
        this.hintString = hintString;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Only read in setViewContext, so changing it after the dialog is first shown does not change
     * the layout.
     */
    public void setAlertType(AlertTypeEnum alertType) {
        this.alertType = alertType;
    }

    public void setInputType(InputTypeEnum inputType) {
        this.inputType = inputType;
    }

    /**
     * Pairs each alert style with a display name and a numeric code string from "1" to "5"; the
     * dialog itself compares constants and reads neither value.
     */
    enum AlertTypeEnum {
        COMFIRM("确认框", "1"),
        TIP("提示框", "2"),
        EDIT("编辑框", "3"),
        TEXTAREA("文本框", "4"),
        TEXTAREA_TIP("文本提示框", "5");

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
