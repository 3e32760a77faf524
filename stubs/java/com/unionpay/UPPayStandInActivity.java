/*
 * Stand-in for the UnionPay UPPay SDK (com.unionpay), which no registry serves. Written from the
 * app's callers: the pay screen UPPayAssistEx.startPay opens. It never pays: it closes at once
 * and answers pay_result "cancel", which the caller treats as a failed payment.
 * The manifest declares it.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
