/*
 * A scanner screen for prepaid-card cashier work: handleResult sorts each scan by format and
 * content and sends it to the matching server call. For QR codes, an extracted check code
 * activates a card. Failing that, "voucher:" and "txCode:" strings are verified as paid orders
 * through checkUseVoucher. For Code 128, plain card numbers open a web page, while refill-marked
 * codes look up card data and open the refill-card payment screen. Each network callback and each
 * rejected scan shows a result or a toast and then calls finish().
 */
package com.zalvonor.management.ui.scan.summiscan;

import android.content.Intent;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.NFCBusiness;
import com.zalvonor.management.business.RefillCardBusiness;
import com.zalvonor.management.business.VerifyVoucherBusiness;
import com.zalvonor.management.ui.RefillCardPayActivity;
import com.zalvonor.management.ui.VerifyTransactionActivity;
import com.zalvonor.management.utils.LanguageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.wsbean.result.CheckTransResult;

public class PrepaidCardCashierBySumMiActivity extends SunMiScanOldActivity {


    @Override
    public void handleResult(String codeFormat, final String barcode) {
        // A format is accepted when codeFormat occurs anywhere inside the joined alias string, so
        // "QR_CODE", "QRCode" and "QR-Code" all match.
        if ("QR_CODE&QRCode&QR-Code".indexOf(codeFormat)>=0) {//QR_CODE
            final String checkCode = RefillCardBusiness.shareInstance().extractCheckCode(barcode);
            // A check code takes priority. The voucher and transaction prefixes are tried only
            // when extraction gives an empty result.
            if (!ValidateUtil.validateEmpty(checkCode)) {
                RefillCardBusiness.shareInstance().activeCard(checkCode, new SuccessListener<GetRefillCardResult>() {
                    @Override
                    public void onSuccess(GetRefillCardResult getRefillCardResult) {
                        // If the result has a refill code, the whole result goes to the payment
                        // screen; otherwise activation success is shown and the screen closes.
                        if (!ValidateUtil.validateEmpty(getRefillCardResult.getRfCode())) {
                            Intent intent = new Intent(BaseActivity.context,RefillCardPayActivity.class);
                            intent.putExtra("GetRefillCardResult",getRefillCardResult);
                            startActivity(intent);
                            finish();
                        }else {
                            ToastView.showSuccess(getString(R.string.activaSuccess));
                            finish();
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        ToastView.showNormalTips(error.getErrorMessage());
                        finish();
                    }
                });

            } else if(barcode.indexOf("voucher:") == 0){//处理未核销的voucher
                // Takes the second field split on ":". "voucher:ABC" gives "ABC", while "voucher:"
                // gives "", which skips verification.
                String code = barcode.split(":", -1)[1];
                if(!ValidateUtil.validateEmpty(code))
                    checkUseVoucher(code);
            }else if(barcode.indexOf("txCode:") == 0 &&
                    barcode.indexOf("" + ";txDate:") != -1 &&
                    barcode.indexOf("poCode:") != -1 &&
                    barcode.indexOf("" + "@:K") == -1){//处理未核销的指定订单交易

                // Reached only when the text starts with "txCode:", contains ";txDate:" and
                // "poCode:", and has no "@:K". Everything after "poCode:" except the last
                // character is kept: "txCode:1;txDate:2;poCode:P77;" gives "P77".
                String code = barcode.substring(barcode.indexOf("poCode:")+7, barcode.length()-1);
                if(!ValidateUtil.validateEmpty(code))
                    checkUseVoucher(code);
            }else{
                ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                this.finish();
            }
        }

        else if ("CODE_128&CODE-128&Code128".indexOf(codeFormat)>=0) {//BARCODE_CODE128
            // A Code 128 value with no "YPR=" that does not start with ":" is treated as a plain
            // card number; any other value goes through extractRefillCode.
            if(barcode.indexOf("YPR=") < 0 && barcode.indexOf(":") != 0){
                if(!ValidateUtil.validateEmpty(barcode)){
                    // The query string carries the raw barcode, the merchant code, the stored
                    // token and the app locale.
                    forwardWebpage("https://merchant-portal.example/appMertLang.action?act=4"
                            + "&cardCode=" + barcode + "&mertCode=" + LocalParamers.shareInstance().getMertCode()
                            + "&tokenId=" + LocalParamers.shareInstance().getYPToken()
                            + "&appLocale=" + LanguageUtil.getLocalLang(), true);
                    finish();
                }
            }else {
                String scanMark = RefillCardBusiness.shareInstance().extractRefillCode(barcode);
                if (!ValidateUtil.validateEmpty(scanMark)) {
                    // The scanned refill code is looked up, and the returned card result is opened
                    // in the payment screen.
                    NFCBusiness.shareInstance().getNFCInfo(scanMark, new SuccessListener<GetRefillCardResult>() {
                        @Override
                        public void onSuccess(final GetRefillCardResult getRefillCardResult) {
                            Intent intent = new Intent(BaseActivity.context,RefillCardPayActivity.class);
                            intent.putExtra("GetRefillCardResult",getRefillCardResult);
                            startActivity(intent);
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


    /**
     * 查询 验证码
     * @param verifyCode 验证码
     */
    private void checkUseVoucher(String verifyCode) {

        // On success, opens the transaction verification screen with the CheckTransResult; on
        // error, shows the server message and closes.
        VerifyVoucherBusiness.shareInstance().updateOrderPaid(verifyCode, new SuccessListener<CheckTransResult>() {
            @Override
            public void onSuccess(CheckTransResult checkTransResult) {
                Intent intent = new Intent(BaseActivity.context,VerifyTransactionActivity.class);
                intent.putExtra("CheckTransResult",checkTransResult);
                startActivity(intent);
                finish();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                ToastView.showNormalTips(error.getErrorMessage());
                finish();
            }
        });

    }
}
