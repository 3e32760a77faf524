/*
 * A dialog that shows a call number and closes from its close icon. The text must be passed
 * through setTextString before the dialog is first shown, because it is copied into the view only
 * once, in onCreate, which Android runs on the first show; later calls do not change what is on
 * screen. Every dismissal, whatever its cause, hands an intent with the after-pay switch action to
 * BaseActivity.sendBroadcastByBaseActivity.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

public class ShowCallNoDialog extends Dialog implements android.view.View.OnClickListener{

    private Context mContext;

    /**
     * Empty by default, so a dialog shown without setTextString displays no number.
     */
    private String textString = "";

    private TextView tv_callNum;
    private ImageView iv_close;
    private LinearLayout ll_groupParent;

    private ComfirmListener comfirmListener;

    public ShowCallNoDialog(Context context) {
        super(context);
        this.mContext=context;

    }

    public ShowCallNoDialog(Context context, int theme) {
        super(context, theme);
        this.mContext=context;

    }

    public ShowCallNoDialog(Context context, int theme, ComfirmListener listener) {
        super(context, theme);
        this.mContext=context;
        this.comfirmListener=listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showcallno);

        initView();
        setViewContext();
    }

    private void initView() {
        tv_callNum = findViewById(R.id.tv_callNum);
        iv_close = findViewById(R.id.iv_close);
        ll_groupParent = findViewById(R.id.ll_groupParent);
        iv_close.setOnClickListener(this);

        // The dismiss listener runs on dismissal by any route, not only the close icon.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent aIntent = new Intent();
                aIntent.setAction("action.switch.afterpay");
                BaseActivity.sendBroadcastByBaseActivity(aIntent);
            }
        });
    }

    private void setViewContext(){
        tv_callNum.setText(textString);
    }


    @Override
    public void onClick(View v) {

        // Any click that reaches this listener closes the dialog; only the close icon also calls
        // doComfirm, and only when a listener was given.
        dismiss();
        if (v.getId() == R.id.iv_close){
            if (comfirmListener != null){
                comfirmListener.doComfirm();
            }
        }
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public void setComfirmListener(ComfirmListener comfirmListener) {
        this.comfirmListener = comfirmListener;
    }
}
