/*
 * Returns a scanned linear product barcode (CODE 128, EAN-13, EAN-8, UPC-E or UPC-A) to the caller
 * in the codeValue extra with result code RESULT_FLAG; any other format shows the scan-failure
 * toast and closes.
 */
package com.zalvonor.management.ui.scan.zxingscan;

import android.content.Intent;

import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.management.R;
import com.zalvonor.management.constants.YoPointConstants;

/**
 * 通过zxing扫描条形码
 */

public class ScanCodeByZXingActivity extends ZxingScanActivity{
	
	@Override
	public void handleResult(String fromat, String resultValue) {
		// Each list holds the spellings of one format joined by &, and a format matches when its
		// name appears anywhere in a list.
		if("CODE_128&CODE-128&Code128".indexOf(fromat) >= 0
			|| "EAN-13&EAN_13".indexOf(fromat) >= 0
			|| "EAN-8&EAN_8".indexOf(fromat) >= 0
			|| "UPC-E&UPC_E".indexOf(fromat) >= 0
			|| "UPC-A&UPC_A".indexOf(fromat) >= 0){
			Intent intent=new Intent();
			intent.putExtra("codeValue", resultValue);
			setResult(YoPointConstants.RESULT_FLAG, intent);
			finish();
	    }else{
	    	ToastView.showNormalTips(getString(R.string.qr_scann_fail));
			finish();
	    }
	}
}
