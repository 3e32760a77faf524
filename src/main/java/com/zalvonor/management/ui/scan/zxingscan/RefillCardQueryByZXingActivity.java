/*
 * Looks up a stored-value card from a scanned code and hands its cash value back to the calling
 * activity instead of opening a new screen. QR codes pass through extractCheckCode, and CODE 128
 * barcodes with a refill marker pass through extractRefillCode; either code then goes to
 * queryRefillCard. On success the result intent carries cashValue and checkCode with RESULT_OK,
 * and every failure shows a toast and closes without calling setResult.
 */
package com.zalvonor.management.ui.scan.zxingscan;

import android.content.Intent;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.management.R;
import com.zalvonor.management.business.RefillCardBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.wsbean.result.MemberCardTxResult;

/**
 * Overrides handleResult without calling super, so the EAN and UPC formats the parent accepts are
 * rejected here.
 */
public class RefillCardQueryByZXingActivity extends ScanCodeByZXingActivity {

    @Override
    public void handleResult(String fromat, String resultValue) {
        if("QR_CODE&QRCode&QR-Code".indexOf(fromat) >= 0){
            //当前收银码
            String checkCode = RefillCardBusiness.shareInstance().extractCheckCode(resultValue);
            // An empty extracted code fails immediately, without any network call.
            if(ValidateUtil.validateEmpty(checkCode) == false){
                RefillCardBusiness.shareInstance().queryRefillCard(
                        checkCode,
                        new SuccessListener<MemberCardTxResult>() {
                            @Override
                            public void onSuccess(MemberCardTxResult result) {
                                Intent intent=new Intent();
                                intent.putExtra("cashValue", result.getCashValue());
                                // The barcode branch below stores its refill code under this same
                                // key, so callers read one key for both kinds of code.
                                intent.putExtra("checkCode", checkCode);
                                setResult(RESULT_OK,intent);
                                // Closing after setResult returns the balance to whichever
                                // activity started this one for a result.
                                finish();
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError e) {
                                ToastView.showNormalTips(e.getErrorMessage());
                                finish();
                            }
                        }
                );
            }else{
                ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                finish();
            }
        }else if("CODE_128&CODE-128&Code128".indexOf(fromat) >= 0){
            // Same refill-code test as the sibling scanners, but CODE 128 text without the marker
            // is rejected instead of being opened as a web page.
            if(resultValue.indexOf("YPR=") >= 0 || resultValue.indexOf(":") == 0) {
                String refillCode = RefillCardBusiness.shareInstance().extractRefillCode(resultValue);
                if (ValidateUtil.validateEmpty(refillCode) == false) {
                    RefillCardBusiness.shareInstance().queryRefillCard(
                            refillCode,
                            new SuccessListener<MemberCardTxResult>() {
                                @Override
                                public void onSuccess(MemberCardTxResult result) {
                                    Intent intent=new Intent();
                                    intent.putExtra("cashValue", result.getCashValue());
                                    intent.putExtra("checkCode", refillCode);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            }, new ErrorListener() {
                                @Override
                                public void onError(NetWorkError e) {
                                    ToastView.showNormalTips(e.getErrorMessage());
                                    finish();
                                }
                            }
                    );
                }else{
                    ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                    finish();
                }
            }else{
                ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                finish();
            }
        }else{
            ToastView.showNormalTips(getString(R.string.qr_scann_fail));
            finish();
        }
    }
}
