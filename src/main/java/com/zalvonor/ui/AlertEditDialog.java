/*
 * Edits a cloud printer's name in an activity that uses a dialog layout. It reads a
 * CloudPrinterInfo from the "printerInfo" extra and fills the text field with its name. Cancel
 * only finishes. Update writes the edited text back into that object, broadcasts it under the
 * action "action_printer_name", then finishes.
 */
package com.zalvonor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.yopoint.R;

public class AlertEditDialog  extends Activity {

	private CloudPrinterInfo printerInfo;

	LinearLayout btn_layout_cancel,btn_layout_update;
	EditText edit_printer_name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_edit_printername);
		initView();
		registListener();
	}
	
	private void initView(){
		Intent intent = getIntent();
		edit_printer_name = (EditText) findViewById(R.id.edit_printer_name);
		btn_layout_cancel = (LinearLayout) findViewById(R.id.btn_layout_cancel);
		btn_layout_update = (LinearLayout) findViewById(R.id.btn_layout_update);
		// The launching intent must provide this extra, because getPrintName is called on it
		// straight away.
		printerInfo = (CloudPrinterInfo) intent.getSerializableExtra("printerInfo");
		edit_printer_name.setText(printerInfo.getPrintName());
	}
	
	private void registListener(){
		registBtnCancel();
		registBtnUpdate();
	}
	
	private void registBtnCancel(){
		findViewById(R.id.btn_layout_cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void registBtnUpdate(){
		findViewById(R.id.btn_layout_update).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any text is accepted, including an empty name; receivers get the whole updated
				// object, not just the name.
				String printerName = edit_printer_name.getText().toString();
				printerInfo.setPrintName(printerName);

				Intent intent = new Intent();
				intent.putExtra("printerInfo",printerInfo);
				intent.setAction("action_printer_name");
				sendBroadcast(intent);
				finish();
			}
		});
	}
}
