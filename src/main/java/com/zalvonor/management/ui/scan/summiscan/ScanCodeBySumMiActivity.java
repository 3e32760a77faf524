/*
 * Returns any QR, Code 128 or EAN-13 scan to the caller unchanged under "codeValue" with
 * YoPointConstants.RESULT_FLAG; every other format gets a scan-failure toast and closes.
 */
package com.zalvonor.management.ui.scan.summiscan;

import android.content.Intent;

import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.management.R;
import com.zalvonor.management.constants.YoPointConstants;

public class ScanCodeBySumMiActivity extends SunMiScanOldActivity {


    @Override
    public void handleResult(String codeFormat, String barcode) {
        // Each alias group matches when codeFormat occurs inside it; this is the only one of these
        // scanners that also accepts EAN-13.
        if ("QR_CODE&QRCode&QR-Code".indexOf(codeFormat)>=0
                || "CODE_128&CODE-128&Code128".indexOf(codeFormat)>=0
                || "EAN-13&EAN_13".indexOf(codeFormat)>=0){
            Intent data=new Intent();
            data.putExtra("codeValue",barcode);
            setResult(YoPointConstants.RESULT_FLAG,data);
            finish();
        }else {
            ToastView.showNormalTips(getString(R.string.qr_scann_fail));
            this.finish();
        }
    }
}
