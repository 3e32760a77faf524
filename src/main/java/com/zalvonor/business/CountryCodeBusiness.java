/*
 * Wraps CountryCodeDao for the country code list and the SMS verification flow: requesting a code,
 * checking it, and activating or reactivating a personal account. None of these methods reads a
 * token. Each one hands its arguments to the DAO and relays the result to the success listener
 * when one is supplied, while the error listeners pass through unchanged. getCountryCode is the
 * only method that reshapes the result before returning it.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.ActiveAcctInfo;
import com.zalvonor.common.wsbean.info.CountryInfo;
import com.zalvonor.common.wsbean.info.DysnCodeInfo;
import com.zalvonor.common.wsbean.result.CheckPhoneCodeResult;
import com.zalvonor.common.wsbean.result.CountryResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.CountryCodeDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountryCodeBusiness {

    /**
     * Eager singleton; the private constructor keeps callers on shareInstance.
     */
    private static CountryCodeBusiness countryCodeBusiness = new CountryCodeBusiness();

    private CountryCodeDao countryCodeDao = CountryCodeDao.shareInstance();

    private CountryCodeBusiness() {

    }

    public static CountryCodeBusiness shareInstance() {
        return countryCodeBusiness;
    }


    public void getCountryCode(final SuccessListener<List<CountryInfo>> success, ErrorListener... errorListener) {
        countryCodeDao.getCountryCode(new SuccessListener<CountryResult>() {
            @Override
            public void onSuccess(CountryResult body) {

                if (success != null) {

                    // A fresh ArrayList gives the caller a growable list. When the body has no
                    // country array the caller gets an empty list instead of null.
                    List<CountryInfo> resultList = new ArrayList<>();

                    // For example, a body holding three countries yields a three-element list, and
                    // a null array yields an empty one.
                    if (body.getCountryAry() != null) {
                        resultList.addAll(Arrays.asList(body.getCountryAry()));
                    }

                    success.onSuccess(resultList);
                }
            }
        }, errorListener);
    }


    public void getDysnCode(DysnCodeInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Asks the server to send a verification code described by info, then forwards the raw
        // YPRestResult.
        countryCodeDao.getDysnCode(info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {
                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);

    }

    // 重新激活个人信息
    public void reActivePersonAccount(ActiveAcctInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Follows the same DAO-and-forward pattern as activePersonAccount, but calls the
        // reactivation endpoint.
        countryCodeDao.reActivePersonAccount(info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 个人短信验证激活
    public void activePersonAccount(ActiveAcctInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        countryCodeDao.activePersonAccount(info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 检查短信验证信息是否正确
    public void checkDysnCode(String phone, String code, DysnCodeInfo info, final SuccessListener<CheckPhoneCodeResult> success, ErrorListener... errorListener) {
        // The phone and code travel alongside info; the CheckPhoneCodeResult body carries the
        // verdict and is forwarded unchanged.
        countryCodeDao.checkDysnCode(phone, code, info, new SuccessListener<CheckPhoneCodeResult>() {
            @Override
            public void onSuccess(CheckPhoneCodeResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

}
