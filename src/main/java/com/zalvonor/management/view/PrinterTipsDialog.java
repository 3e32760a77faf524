package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalvonor.management.R;

/**
 * Tip shown while the phone scans for the printer's Wi-Fi: how to put the printer into
 * configuration mode. The only button closes it.
 */
public class PrinterTipsDialog extends Dialog implements android.view.View.OnClickListener {

    public PrinterTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The alert layout in its tip form: text and one button.
        setContentView(R.layout.activity_alert_view);

        findViewById(R.id.comfirm_btn_div).setVisibility(View.GONE);
        findViewById(R.id.tip_btn_div).setVisibility(View.VISIBLE);
        findViewById(R.id.et_edittext).setVisibility(View.GONE);
        findViewById(R.id.tv_title).setVisibility(View.GONE);

        TextView tv_context = findViewById(R.id.tv_context);
        tv_context.setVisibility(View.VISIBLE);
        tv_context.setText(R.string.configure_printer_tips);

        Button btn_tip_confirm = findViewById(R.id.btn_tip_confirm);
        btn_tip_confirm.setText(R.string.confirm);
        btn_tip_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
