/*
 * Dialog that asks for a reason: an edit field prefilled with the constructor's reason, a title,
 * and confirm and cancel buttons handled by onClick. Confirm hands the trimmed text to the
 * IBackReasonListener set through setCallBack and closes the dialog. The title and callback are
 * read from fields, so both must be set before the dialog is shown and confirmed.
 */
package com.zalvonor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.listener.IBackReasonListener;
import com.zalvonor.yopoint.R;

/**
 * 编辑对话框
 */
public class EditDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private TextView tv_title;
    private EditText et_reason;
    private IBackReasonListener backReasonListener;
    private String reason;
    private String title;

    public void setCallBack(IBackReasonListener back) {
        this.backReasonListener = back;
    }

    public EditDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public EditDialog(Context context, int theme, String reason) {
        super(context, theme);
        this.mContext = context;
        this.reason = reason;
    }


    /**
     * Stores the title; initView reads it once in onCreate, so a call made after the dialog is
     * created does not change the shown title.
     */
    public void getEditDialogTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reback);
        initView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Text that ValidateUtil.validateEmpty treats as empty shows a prompt toast and keeps
            // the dialog open.
            if (ValidateUtil.validateEmpty(et_reason)) {
                ToastView.show(BaseActivity.context
                        .getString(R.string.promotion_backreason));

            } else {
                // backReasonListener must have been set through setCallBack, since it is called
                // here with no null check.
                backReasonListener.reBackReason(et_reason.getText()
                        .toString().trim());
                dismiss();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void initView() {
        et_reason = (EditText) findViewById(R.id.et_reason);
        et_reason.setText(reason);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }
}
