/*
 * A scanner that returns a refill-card lookup to the calling screen. A QR check code or a refill
 * code extracted from Code 128 is passed to queryRefillCard. On success the activity returns
 * RESULT_OK with "cashValue" and "checkCode", the code used for the query. Plain Code 128 card
 * numbers, empty extractions and other formats get a scan-failure toast. Every branch ends in
 * finish().
 */
package com.zalvonor.management.ui.scan.summiscan;

import android.content.Intent;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.management.R;
import com.zalvonor.management.business.RefillCardBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.wsbean.result.MemberCardTxResult;

public class RefillCardQueryBySunMiActivity extends SunMiScanOldActivity {

    @Override
    public void handleResult(String codeFormat, final String barcode) {
        // A format matches when codeFormat occurs inside the joined alias string.
        if ("QR_CODE&QRCode&QR-Code".indexOf(codeFormat)>=0){
            final String checkCode=RefillCardBusiness.shareInstance().extractCheckCode(barcode);
            if (!ValidateUtil.validateEmpty(checkCode)){
                RefillCardBusiness.shareInstance().queryRefillCard(checkCode, new SuccessListener<MemberCardTxResult>() {
                    @Override
                    public void onSuccess(MemberCardTxResult memberCardTxResult) {
                        Intent it = new Intent();
                        it.putExtra("cashValue", memberCardTxResult.getCashValue());
                        // Returns the extracted check code, not the raw barcode, so the caller can
                        // reuse it.
                        it.putExtra("checkCode",checkCode);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        ToastView.showNormalTips(error.getErrorMessage());
                        finish();
                    }
                });
            }else {
                ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                finish();
            }
        }else if ("CODE_128&CODE-128&Code128".indexOf(codeFormat)>=0){
            // Plain card numbers (no "YPR=" and not starting with ":") are rejected, because this
            // screen only queries refill codes.
            if(barcode.indexOf("YPR=") < 0 && barcode.indexOf(":") !=0){
                //普通的实体卡(mifare)
                ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                finish();
            }else{
                // Declared final so the success callback can return the same code it queried.
                final String scanMark = RefillCardBusiness.shareInstance().extractRefillCode(barcode);
                if (!ValidateUtil.validateEmpty(scanMark)){
                    RefillCardBusiness.shareInstance().queryRefillCard(scanMark, new SuccessListener<MemberCardTxResult>() {
                        @Override
                        public void onSuccess(MemberCardTxResult memberCardTxResult) {
                            Intent it = new Intent();
                            it.putExtra("cashValue", memberCardTxResult.getCashValue());
                            it.putExtra("checkCode", scanMark);
                            setResult(RESULT_OK, it);
                            finish();
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(NetWorkError error) {
                            ToastView.showNormalTips(error.getErrorMessage());
                            finish();
                        }
                    });
                }else {
                    ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                    finish();
                }
            }
        }else{
            ToastView.showNormalTips(getString(R.string.qr_scann_fail));
            finish();
        }
    }
}
