/*
 * Fetches members currently at the shop through MemberCardDao and passes the caller either the
 * member list or only its count.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PersonInfo;
import com.zalvonor.common.wsbean.result.PersonResult;
import com.zalvonor.management.dao.MemberCardDao;

import java.util.List;

/**
 * 会员卡业务类
 */

public class MemberCardBusiness {
    /**
     * Eager single instance reached through shareInstance.
     */
    private static MemberCardBusiness memberCardBusiness = new MemberCardBusiness();

    private MemberCardDao memberCardDao;

    private MemberCardBusiness() {
        memberCardDao = MemberCardDao.shareInstance();
    }

    public static MemberCardBusiness shareInstance() {
        return memberCardBusiness;
    }


    /**
     * Uses the merchant code stored in LocalParamers, passes false to the DAO, and hands on the
     * result's member list.
     */
    public void getInShopVip(final SuccessListener<List<PersonInfo>> success, ErrorListener... errorListener) {
        String merchantCode = LocalParamers.shareInstance().getMertCode();
        memberCardDao.getAtShopStatusMember(merchantCode, false, new SuccessListener<PersonResult>() {
            @Override
            public void onSuccess(PersonResult personResult) {
                if (success != null) {
                    success.onSuccess(personResult.getPersonInfos());
                }
            }
        }, errorListener);
    }

    /**
     * 单纯获取到店会员的数量
     *
     * @param merchantCode
     * @param success
     * @param errorListener
     */
    public void getInShopVipOnlySize(String merchantCode, final SuccessListener<Integer> success, ErrorListener... errorListener) {
        // Unlike getInShopVip, the merchant code comes from the caller and true is passed to the
        // DAO. Only the count from getPersonInfosSize reaches the listener.
        memberCardDao.getAtShopStatusMember(merchantCode, true, new SuccessListener<PersonResult>() {
            @Override
            public void onSuccess(PersonResult personResult) {
                if (success != null) {
                    //数据已请求成功后回调result，获取到店会员条数
                    success.onSuccess(personResult.getPersonInfosSize());
                }
            }
        }, errorListener);
    }
}
