/*
 * Shows a confirm dialog with a title, HTML content and two labelled buttons on the shared alert
 * layout. The setters only store values in fields. When the dialog is first created, onCreate
 * hides the unused parts of the layout and copies those fields into the views, so the texts must
 * be set before the first show. A tap on either button dismisses the dialog and then calls the
 * matching listener, if one is set.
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

import com.zalvonor.view.listener.CancelListener;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

/**
 * 自定义标题、内容及按钮文字的确认框。
 */
class YoAlertView extends Dialog implements android.view.View.OnClickListener {

    private Button btn_confirm;

    private Button btn_cancel;

    private TextView tv_title;

    private TextView tv_context;

    /**
     * Every text defaults to an empty string, so a dialog shown without setters gets blank labels
     * and "<center></center>" as its content.
     */
    private String title = "";//对话框的标题
    private String description = "";//对话框的内容

    private String comfirmText = "";//"确定"按钮文字

    private String cancelText = "";//"取消"按钮文字

    private ComfirmListener comfirmListener;

    private CancelListener cancelListener;

    public YoAlertView(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as AlertDialogView: the title and both buttons show, the icon, the tip
        // button and the edit box do not.
        setContentView(R.layout.activity_alert_view);

        initView();

        setViewContext();
    }

    /**
     * Each id below must exist in activity_alert_view, because the found views are cast and used
     * without null checks. The layout is shared, so every part this dialog does not use is hidden
     * here.
     */
    private void initView() {
        RelativeLayout comfirm_btn_div = (RelativeLayout) findViewById(R.id.comfirm_btn_div);
        RelativeLayout tip_btn_div = (RelativeLayout) findViewById(R.id.tip_btn_div);
        EditText et_edittext = (EditText) findViewById(R.id.et_edittext);
        ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_context = (TextView) findViewById(R.id.tv_context);

        comfirm_btn_div.setVisibility(View.VISIBLE);
        tip_btn_div.setVisibility(View.GONE);
        et_edittext.setVisibility(View.GONE);
        iv_icon.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        tv_context.setVisibility(View.VISIBLE);

        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * 设置标题、内容与按钮文字
     */
    private void setViewContext() {
        tv_title.setText(title);
        // The content is parsed as HTML, as in AlertDialogView.
        tv_context.setText(Html.fromHtml("<center>" + description + "</center>"));
        btn_confirm.setText(comfirmText);
        btn_cancel.setText(cancelText);
    }

    @Override
    public void onClick(View v) {
        // Closes first, then calls the listener of the button that was tapped, if one was set.
        dismiss();
        // Only the two buttons register this listener, so any other id falls through and the
        // dialog is just closed.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            if (comfirmListener != null) {
                comfirmListener.doComfirm();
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

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null description is joined as the text "null" inside the center tags, and markup in it is
     * rendered rather than shown as written.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setComfirmText(String comfirmText) {
        this.comfirmText = comfirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }
}
