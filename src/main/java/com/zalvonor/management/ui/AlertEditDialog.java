/*
 * Lets the user rename a cloud printer. It shows the CloudPrinterInfo passed as printerInfo in an
 * edit field. On update, it writes the new name into that object and broadcasts it with action
 * action_printer_name before closing; cancel just closes.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.management.R;

public class AlertEditDialog extends Activity {
	EditText edit_printer_name;
	private CloudPrinterInfo printerInfo;

	LinearLayout btn_layout_cancel, btn_layout_update;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_edit_printername);
		initView();
		registListener();
	}

	private void initView() {
		Intent intent = getIntent();
		edit_printer_name = (EditText) findViewById(R.id.edit_printer_name);
		btn_layout_cancel = (LinearLayout) findViewById(R.id.btn_layout_cancel);
		btn_layout_update = (LinearLayout) findViewById(R.id.btn_layout_update);
		// The intent must carry printerInfo; without it the next line throws.
		printerInfo = (CloudPrinterInfo) intent.getSerializableExtra("printerInfo");
		edit_printer_name.setText(printerInfo.getPrintName());
	}

	private void registListener() {
		registBtnCancel();
		registBtnUpdate();
	}

	private void registBtnCancel() {
		// Looks the cancel view up again by id, so it must run after setContentView.
		findViewById(R.id.btn_layout_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void registBtnUpdate() {
		findViewById(R.id.btn_layout_update).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name is taken exactly as typed, with no trimming and with empty text
				// allowed.
				String printerName = edit_printer_name.getText().toString();
				printerInfo.setPrintName(printerName);
				Intent intent = new Intent();
				intent.putExtra("printerInfo", printerInfo);
				intent.setAction("action_printer_name");
				// The result is sent as a broadcast, not through setResult, so only a receiver
				// registered for action_printer_name sees it.
				sendBroadcast(intent);
				finish();
			}
		});
	}
}
