/*
 * Resolves a scanned stored-value card and opens RechargeActivity with its cash value and code. QR
 * codes are reduced with extractCheckCode, and CODE 128 barcodes carrying a refill marker with
 * extractRefillCode; both are then looked up with queryRefillCard. Other non-empty CODE 128 text
 * opens a web page for the card, and any other symbology shows the scan-failure toast and closes.
 */
package com.zalvonor.management.ui.scan.zxingscan;

import android.content.Intent;
import android.net.Uri;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.management.R;
import com.zalvonor.management.business.RefillCardBusiness;
import com.zalvonor.management.ui.RechargeActivity;
import com.zalvonor.management.utils.LanguageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.wsbean.result.MemberCardTxResult;

/**
 * Extends ZxingScanActivity directly rather than ScanCodeByZXingActivity, so only the formats
 * handled here are accepted.
 */
public class RefillCardScanByZXingActivity extends ZxingScanActivity {

    @Override
    public void handleResult(String fromat, String resultValue) {
        if("QR_CODE&QRCode&QR-Code".indexOf(fromat) >= 0){
            String checkCode = RefillCardBusiness.shareInstance().extractCheckCode(resultValue);
            // An empty check code is rejected with the scan-failure toast before any network call.
            if(ValidateUtil.validateEmpty(checkCode) == false){
                RefillCardBusiness.shareInstance().queryRefillCard(
                        checkCode,
                        new SuccessListener<MemberCardTxResult>() {
                            @Override
                            public void onSuccess(MemberCardTxResult result) {
                                // The balance and the code that was queried travel to
                                // RechargeActivity as extras, and finish removes the scanner from
                                // the back stack.
                                Intent intent = new Intent(context, RechargeActivity.class);
                                intent.putExtra("cashValue", result.getCashValue());
                                intent.putExtra("checkCode", checkCode);
                                startActivity(intent);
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
            // A refill code is recognised by YPR= anywhere in the text or by a leading colon;
            // other CODE 128 text falls through to the web page branch.
            if(resultValue.indexOf("YPR=") >= 0 || resultValue.indexOf(":") == 0){
                String refillCode = RefillCardBusiness.shareInstance().extractRefillCode(resultValue);
                if(ValidateUtil.validateEmpty(refillCode) == false){
                    RefillCardBusiness.shareInstance().queryRefillCard(
                            refillCode,
                            new SuccessListener<MemberCardTxResult>() {
                                @Override
                                public void onSuccess(MemberCardTxResult result) {
                                    Intent intent = new Intent(context, RechargeActivity.class);
                                    intent.putExtra("cashValue", result.getCashValue());
                                    // The refill code is sent under the key checkCode, the same
                                    // key the QR branch uses, so RechargeActivity reads one extra
                                    // for both.
                                    intent.putExtra("checkCode", refillCode);
                                    startActivity(intent);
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
                // Empty text neither toasts nor finishes.
                if(ValidateUtil.validateEmpty(resultValue) == false){
                    // Uri.encode keeps characters such as & or spaces inside the cardCode
                    // parameter; act=0 here differs from the act=4 used by the prepaid cashier
                    // scanner.
                    forwardWebpage("https://www.shop-portal.example/appMertLang.action?act=0&cardCode=" + Uri.encode(resultValue)
                            + "&mertCode=" + LocalParamers.shareInstance().getMertCode()
                            + "&tokenId=" + LocalParamers.shareInstance().getYPToken()
                            + "&appLocale=" + LanguageUtil.getLocalLang(), true);
                    finish();
                }
            }
        }else{
            ToastView.showNormalTips(getString(R.string.qr_scann_fail));
            finish();
        }
    }
}
