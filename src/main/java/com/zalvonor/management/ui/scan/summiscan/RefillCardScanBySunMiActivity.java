/*
 * Scans a refill card and returns its balance to the calling screen. QR check codes and Code 128
 * refill codes are passed to queryRefillCard, and the result comes back with RESULT_OK,
 * "cashValue" and "checkCode". Unlike the query-only screen, a plain Code 128 card number opens a
 * web page with the card, merchant, token and locale. Failed extractions and other formats show a
 * scan-failure toast and close.
 */
package com.zalvonor.management.ui.scan.summiscan;

import android.content.Intent;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.management.R;
import com.zalvonor.management.business.RefillCardBusiness;
import com.zalvonor.management.utils.LanguageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.wsbean.result.MemberCardTxResult;

public class RefillCardScanBySunMiActivity extends SunMiScanOldActivity {

    @Override
    public void handleResult(String codeFormat, final String barcode) {
        if("QR_CODE&QRCode&QR-Code".indexOf(codeFormat) >= 0){
            final String checkCode = RefillCardBusiness.shareInstance().extractCheckCode(barcode);
            // Only a non-empty check code is queried; there is no voucher or transaction fallback
            // here.
            if(!ValidateUtil.validateEmpty(checkCode)){
                RefillCardBusiness.shareInstance().queryRefillCard(checkCode, new SuccessListener<MemberCardTxResult>() {
                    @Override
                    public void onSuccess(MemberCardTxResult memberCardTxResult) {
                        Intent it = new Intent();
                        it.putExtra("cashValue", memberCardTxResult.getCashValue());
                        it.putExtra("checkCode", checkCode);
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
            }else{
                ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                finish();
            }
        }else if ("CODE_128&CODE-128&Code128".indexOf(codeFormat)>=0){
            // A value with no "YPR=" that does not start with ":" is taken as a plain card number;
            // anything else is treated as a refill code.
            if(barcode.indexOf("YPR=") < 0 && barcode.indexOf(":") !=0){
                //普通的实体卡(mifare)
                if(!ValidateUtil.validateEmpty(barcode)){
                    // The raw barcode goes straight into the query string, next to the merchant
                    // code, token and app locale.
                    forwardWebpage("https://merchant-portal.example/appMertLang.action?act=0"
                            + "&cardCode=" + barcode + "&mertCode=" + LocalParamers.shareInstance().getMertCode()
                            + "&tokenId=" + LocalParamers.shareInstance().getYPToken()
                            + "&appLocale=" + LanguageUtil.getLocalLang(), true);
                    finish();
                }
            }else{
                // The value returned as "checkCode" is this extracted refill code, not the scanned
                // text.
                final String scanMark = RefillCardBusiness.shareInstance().extractRefillCode(barcode);
                if(!ValidateUtil.validateEmpty(scanMark)) {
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
                }else{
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
