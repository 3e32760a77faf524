/*
 * Fetches the country list through CountryCodeDao and reduces it to a plain list of country code
 * strings for the caller. No token is read, and error listeners pass straight through to the DAO.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.CountryInfo;
import com.zalvonor.common.wsbean.result.CountryResult;
import com.zalvonor.management.dao.CountryCodeDao;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeBusiness {

    private static CountryCodeBusiness countryCodeBusiness = new CountryCodeBusiness();
    private CountryCodeDao countryCodeDao;

    private CountryCodeBusiness() {
        countryCodeDao = CountryCodeDao.shareInstance();
    }

    public static CountryCodeBusiness shareInstance() {
        return countryCodeBusiness;
    }

    public void getCountryCode(final SuccessListener<List<String>> success, ErrorListener... error) {
        countryCodeDao.getCountryCode(new SuccessListener<CountryResult>() {
            @Override
            public void onSuccess(CountryResult result) {
                // When no success listener is given, the result is ignored and no list is built.
                if (success !=null){
                    // A new list is made on each success, so the caller gets an empty list, not
                    // null, when the result or its array is null or empty.
                    List<String> codeList = new ArrayList<>();
                    if (result !=null && result.getCountryAry() !=null
                            && result.getCountryAry().length > 0){
                        CountryInfo[] countryInfo = result.getCountryAry();
                        for (int i = 0; i < result.getCountryAry().length; i ++){
                            // Entries with a null code are skipped and the rest keep their order.
                            // For example, codes A, null, C give a two-element list of A and C.
                            if (countryInfo[i].getCtCd() !=null){
                                codeList.add(countryInfo[i].getCtCd());
                            }
                        }
                    }
                    success.onSuccess(codeList);
                }
            }
        }, error);
    }
}
