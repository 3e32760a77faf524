/*
 * Shows the network printers fetched from the cloud printer service and keeps the list in step
 * with edits made on other screens. onCreate shows the loading indicator, registers a receiver for
 * printer-name changes, starts the fetch and sets the title and tip texts. The list and adapter
 * appear only once the fetch's success callback runs. mList is shared by the adapter, by the
 * result handler that swaps in edited printers by key id and by the delete callback. On back, the
 * adapter's data size goes back to the caller.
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
import com.zalvonor.management.adapter.PrinterNetAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CloudPrinterBusiness;

import java.util.ArrayList;
import java.util.List;

public class PrinterSimpleDetailActivity extends BaseActivity {

    private CloudPrinterBusiness cloudPrinterBusiness = CloudPrinterBusiness.shareInstance();

    @BindView(R.id.listview_printer)
    ListView listview_printer;

    @BindView(R.id.tv_printer_title)
    TextView tv_title;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Null until the fetch's success callback builds it, which is why onBackPressed and the name
     * receiver check it first.
     */
    private PrinterNetAdapter adapter;

    /**
     * The printers shown by the adapter, also used to find and replace edited entries by key id.
     */
    private List<CloudPrinterInfo> mList = new ArrayList<>();

    /**
     * The four hooks run in this order, so the texts are set before any printer data arrives; the
     * list is filled later through the request's callback.
     */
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

    /**
     * Puts an edited printer from the 'cloudPrinterInfo' extra in place of the entry with the same
     * key id, keeping its position. For example, if the key matches mList[2], index 2 is removed
     * and the new object is inserted at 2, so the size stays the same.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            CloudPrinterInfo cloudPrinterInfo = (CloudPrinterInfo) data.getSerializableExtra("cloudPrinterInfo");
            for (int i = 0; i < mList.size(); i++) {
                if (cloudPrinterInfo.getKeyId().equals(mList.get(i).getKeyId())) {
                    mList.remove(i);
                    mList.add(i, cloudPrinterInfo);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sends the adapter's item count as 'dataSize' with RESULT_OK. If the fetch never succeeded,
     * no result is set.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (adapter != null) {
            intent.putExtra("dataSize", adapter.getDataSize());
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // An exception from unregisterReceiver is printed and does not stop super.onDestroy() from
        // running.
        try {
            unregisterReceiver(updatePrintNameReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Passes the 'printerInfo' extra of an 'action_printer_name' broadcast to the adapter.
     * Broadcasts that arrive before the list is loaded are dropped.
     */
    private BroadcastReceiver updatePrintNameReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adapter == null) {
                return;
            }
            CloudPrinterInfo cloudPrinterInfo = (CloudPrinterInfo) intent.getSerializableExtra("printerInfo");
            adapter.updatePrintName(cloudPrinterInfo);
        }
    };

    @Override
    protected void initProperty() {
        // Cancelled in the fetch's success callback.
        Loading.show();
    }

    @Override
    protected void getIntentParamers() {
        IntentFilter intentFilter = new IntentFilter("action_printer_name");
        // Registered as not exported, so broadcasts from other apps don't reach it. It stays
        // registered until onDestroy.
        ContextCompat.registerReceiver(this, updatePrintNameReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void getDatas() {
        getPrinterData();
    }

    @Override
    protected void initViewValue() {
        tv_title.setText(R.string.Common_Printer);
        tvTip.setText(R.string.net_printer_tips);
    }

    /**
     * Appends the fetched printers to mList, builds the adapter over that same list, and sets an
     * empty view for when the list is empty.
     */
    private void getPrinterData() {
        cloudPrinterBusiness.getSimplePrinters(new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult result) {
                mList.addAll(result.getPrinters());
                adapter = new PrinterNetAdapter(PrinterSimpleDetailActivity.this, mList);
                listview_printer.setAdapter(adapter);
                listview_printer.setEmptyView(findViewById(R.id.txt_no_items));
                Loading.cancel();
                adapter.setOnItemDeleteListener(new PrinterNetAdapter.OnItemDeleteListener() {
                    @Override
                    public void itemPostion(int position) {
                        // Removes from mList, the list handed to the adapter.
                        mList.remove(position);
                        // The adapter reads the shortened shared list. invalidate then asks the
                        // ListView to redraw.
                        adapter.notifyDataSetChanged();
                        listview_printer.invalidate();
                    }
                });
            }
        });
    }
}
