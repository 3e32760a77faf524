/*
 * Turns a scanned code into a card activation, a card payment, a voucher redemption or a web page,
 * chosen by symbology and text. A QR code is first tried as a stored-value check code to activate.
 * Failing that, it is parsed as a single-order voucher or a multi-order poCode, and both are
 * redeemed through checkUseVoucher. A CODE 128 refill code loads the card's NFC info for
 * RefillCardPayActivity, other CODE 128 text opens a web page, and unrecognised codes show a
 * failure toast before closing.
 */
package com.zalvonor.management.ui.scan.zxingscan;

import android.content.Intent;
import android.net.Uri;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.management.R;
import com.zalvonor.management.business.NFCBusiness;
import com.zalvonor.management.business.RefillCardBusiness;
import com.zalvonor.management.business.VerifyVoucherBusiness;
import com.zalvonor.management.ui.RefillCardPayActivity;
import com.zalvonor.management.ui.VerifyTransactionActivity;
import com.zalvonor.management.utils.LanguageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.wsbean.result.CheckTransResult;

/**
 * 扫码验证交易
 */

public class PrepaidCardCashierByZXingActivity extends ScanCodeByZXingActivity {


	@Override
	public void handleResult(String fromat, String resultValue){
		// indexOf succeeds when the format name appears anywhere in this &-joined list, so
		// QR_CODE, QRCode and QR-Code all match; the same test selects CODE 128 further down.
		if("QR_CODE&QRCode&QR-Code".indexOf(fromat) >= 0){
            //如果是扫储值码
            String checkCode = RefillCardBusiness.shareInstance().extractCheckCode(resultValue);
            // A non-empty check code takes the card-activation path; otherwise the text is tried
            // as a voucher code below.
            if(ValidateUtil.validateEmpty(checkCode) == false){
                RefillCardBusiness.shareInstance().activeCard(
                        checkCode,
                        new SuccessListener<GetRefillCardResult>() {
                            @Override
                            public void onSuccess(GetRefillCardResult result) {
                                // After activation, a non-empty rfCode sends the result on to
                                // RefillCardPayActivity; without one the activation itself is the
                                // outcome and only a success toast is shown.
                                if(ValidateUtil.validateEmpty(result.getRfCode()) == false){
                                    Intent intent = new Intent(context, RefillCardPayActivity.class);
                                    intent.putExtra("GetRefillCardResult", result);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    ToastView.showSuccess(getString(R.string.activaSuccess));
                                    finish();
                                }
                            }
                        },
                        new ErrorListener() {
                            @Override
                            public void onError(NetWorkError e) {
                                ToastView.showNormalTips(e.getErrorMessage());
                                finish();
                            }
                        }
                );
            }else{
                // The prefix must sit at position 0; splitting with limit -1 keeps trailing empty
                // parts, so "voucher:" yields an empty code rather than a missing element,
                // "voucher:AB12" gives "AB12" and "voucher:A:B" gives "A".
                if(resultValue.indexOf("voucher:") == 0){
                    //如果是使用订单二维码
                    String voucherCode = resultValue.split(":", -1)[1];
                    // An empty voucher code neither toasts nor finishes.
                    if (ValidateUtil.validateEmpty(voucherCode) == false) {
                        //单笔订单抵用券
                        checkUseVoucher(voucherCode);
                    }
                }else if(resultValue.indexOf("txCode:") == 0 && resultValue.indexOf(";txDate:") != -1 && resultValue.indexOf("poCode:") != -1 && resultValue.indexOf("@:K") == -1){
                    // Reached only for text that starts with "txCode:", contains ";txDate:" and
                    // "poCode:", and lacks "@:K". The code runs from after "poCode:" up to the last character:
                    // "txCode:1;txDate:2;poCode:PO9;" gives "PO9".
                    String voucherCode = resultValue.substring(resultValue.indexOf("poCode:")+7, resultValue.length() - 1);
                    if (ValidateUtil.validateEmpty(voucherCode) == false) {
                        //多笔订单抵用券
                        checkUseVoucher(voucherCode);
                    }
                }else{
                    //无法识别的二维码
                    ToastView.showNormalTips(getString(R.string.qr_scann_fail));
                    finish();
                }
            }
		}else if("CODE_128&CODE-128&Code128".indexOf(fromat) >= 0){
			// A CODE 128 value is read as a refill code when it contains YPR= anywhere or starts
			// with a colon.
			if(resultValue.indexOf("YPR=") >= 0 || resultValue.indexOf(":") == 0){
				String refillCode = RefillCardBusiness.shareInstance().extractRefillCode(resultValue);
				if(ValidateUtil.validateEmpty(refillCode) == false){
					// Unlike the QR path, a successful NFC lookup always opens
					// RefillCardPayActivity, with no rfCode check.
					NFCBusiness.shareInstance().getNFCInfo(
							refillCode,
							new SuccessListener<GetRefillCardResult>() {
								@Override
								public void onSuccess(GetRefillCardResult result) {
									Intent intent = new Intent(context, RefillCardPayActivity.class);
									intent.putExtra("GetRefillCardResult", result);
									startActivity(intent);
									finish();
								}
							},
							new ErrorListener() {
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
				// Any other non-empty CODE 128 text is treated as a card code and opened as a web
				// page, URL-encoded and joined with the stored merchant code, token and current
				// language; empty text neither toasts nor finishes.
				if(ValidateUtil.validateEmpty(resultValue) == false){
					forwardWebpage("https://www.shop-portal.example/appMertLang.action?act=4&cardCode=" + Uri.encode(resultValue)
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

	/**
	 * Sends the voucher or poCode to updateOrderPaid, then shows the returned transaction in
	 * VerifyTransactionActivity; a network error shows its message and closes.
	 */
	private void checkUseVoucher(String orderNo){
		VerifyVoucherBusiness.shareInstance().updateOrderPaid(orderNo, new SuccessListener<CheckTransResult>() {
			@Override
			public void onSuccess(CheckTransResult result) {
				Intent intent = new Intent(context, VerifyTransactionActivity.class);
				intent.putExtra("CheckTransResult", result);
				startActivity(intent);
				finish();
			}
		}, new ErrorListener() {
			@Override
			public void onError(NetWorkError e) {
				ToastView.showNormalTips(e.getErrorMessage());
				finish();
			}
		});
	}
}
