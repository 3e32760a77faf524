/*
 * Shows the smart cloud printers returned by CloudPrinterBusiness and keeps the list in step with
 * deletions and renames. onCreate runs initProperty, getIntentParamers, getDatas and initViewValue
 * in that order: a loading indicator is shown, a receiver for the "action_printer_name" broadcast
 * is registered, and the printer request is sent. The success callback builds the adapter and
 * cancels the loading indicator. The adapter field is shared by that callback and the receiver,
 * and the receiver ignores any broadcast that arrives before the adapter exists.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.PrinterManageAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CloudPrinterBusiness;

public class PrinterDetailActivity extends BaseActivity {

	@BindView(R.id.listview_printer)
	ListView listview_printer;
	@BindView(R.id.txt_no_items)
	TextView txt_no_items;
	private PrinterManageAdapter adapter;
	private CloudPrinterBusiness cloudPrinterBusiness;

	public PrinterDetailActivity() {
		// Taken in the constructor so the business object is ready before onCreate starts the
		// request.
		this.cloudPrinterBusiness = CloudPrinterBusiness.shareInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_printer_detail);
		ButterKnife.bind(this);
		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so the catch makes sure super.onDestroy still runs.
		try {
			unregisterReceiver(updatePrintNameReceiver);
		}catch (Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void initProperty() {
		// The indicator is cancelled in the success callback of getPrinterData.
		Loading.show();
	}

	@Override
	protected void getIntentParamers() {
	
		// RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast to the receiver.
		ContextCompat.registerReceiver(this, updatePrintNameReceiver, new IntentFilter("action_printer_name"),
				ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void getDatas() {
		getPrinterData();
	}

	@Override
	protected void initViewValue() {
	
	}
	
	private void getPrinterData(){
		cloudPrinterBusiness.getSmartPrinters(new SuccessListener<CloudPrinterResult>() {
			@Override
			public void onSuccess(final CloudPrinterResult result) {
				// The adapter is rebuilt each time a result arrives and replaces the list's
				// previous adapter.
				adapter = new PrinterManageAdapter(PrinterDetailActivity.this, result.getPrinters());
				listview_printer.setAdapter(adapter);
				// The ListView shows txt_no_items whenever the adapter reports no items, including
				// after the last printer is deleted.
				listview_printer.setEmptyView(findViewById(R.id.txt_no_items));
				Loading.cancel();
				adapter.setOnItemDeleteListener(new PrinterManageAdapter.OnItemDeleteListener() {
					@Override
					public void itemPostion(int position) {
						// The item is removed from the list given by result.getPrinters(), and the
						// adapter is then told to redraw; position comes from the adapter's delete
						// callback.
						result.getPrinters().remove(position);
						adapter.notifyDataSetChanged();
						listview_printer.invalidate();
					}
				});
			}
		});
	}

	private BroadcastReceiver updatePrintNameReceiver=new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast that arrives before the printer request succeeds has no adapter to update,
		// so it is dropped.
		if (adapter == null) {
			return;
		}
		// The "printerInfo" extra is cast to CloudPrinterInfo and handed to the adapter to rename
		// the matching row.
		CloudPrinterInfo printerInfo = (CloudPrinterInfo)intent.getSerializableExtra("printerInfo");
		adapter.updatePrintName(printerInfo);
	}
};


}
