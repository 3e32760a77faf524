/*
 * Stand-in for the UnionPay UPPay SDK (com.unionpay), which no registry serves; its native part
 * is not loaded. Written from the app's callers: starting a payment. No payment is ever made:
 * the pay screen answers "cancel" to the activity that started it (UPPayStandInActivity).
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    /**
     * Request code of the pay screen's result.
     */
    private static final int REQUEST_CODE = 10;

    /**
     * Opens the pay screen for the transaction number tn. Only an activity can get its result.
     */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(context, UPPayStandInActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
