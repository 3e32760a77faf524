/*
 * Member-card operations for the client, each wrapping a MemberCardDao request and adapting its
 * result for the caller's SuccessListener. Most methods read the current token from LocalParamers
 * at call time and send it with the request. Their anonymous callbacks then unwrap the result; for
 * card lists the card array becomes a list, which is empty when the result or array is null.
 * Loading new cards saves every card to the MemberCardDB cache via updateByMerchantCode, loading a
 * card's detail saves the first card via updateByCardKeyId, deletion removes the local row, and
 * getMerchantVipCard reads that cache synchronously. In-shop presence is sent as YES or NO with no
 * callback, and score-to-YP conversion adjusts the caller's MemberCardInfo in place once the
 * server reports success.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.db.MemberCardDB;
import com.zalvonor.common.localstore.localbean.MemberCardBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.AtShopPersonInfo;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.wsbean.info.PersonInfo;
import com.zalvonor.common.wsbean.result.MemberCardResult;
import com.zalvonor.common.wsbean.result.PayCodeResult;
import com.zalvonor.common.wsbean.result.PersonResult;
import com.zalvonor.common.wsbean.result.TransactionResult;
import com.zalvonor.dao.MemberCardDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: MemberCardBusiness
 */

public class MemberCardBusiness {
    
    /**
     * Created eagerly when the class loads, so shareInstance never returns null and every caller
     * shares this one instance together with its DAO and DB references.
     */
    private static MemberCardBusiness memberCardBusiness = new MemberCardBusiness();
    
    /**
     * Obtained once at construction; every network request in this class goes through this DAO
     * instance.
     */
    private MemberCardDao memberCardDao = MemberCardDao.shareInstance();

    /**
     * Local card cache, written by loadNewMemberCardToLocal, loadMemberCardDetailToLocal and
     * deleteMemberCard, and read by getMerchantVipCard and getLocalMemberCards.
     */
    private MemberCardDB memberCardDB = MemberCardDB.shareInstance();

    /**
     * Private so the eager instance above stays the only one.
     */
    private MemberCardBusiness() {}

    public static MemberCardBusiness shareInstance() {
        return memberCardBusiness;
    }

    /**
     * 获取会员卡列表
     * @param success
     * @param errorListener
     */
    public void getMemberCards(final SuccessListener<List<MemberCardInfo>> success,
                               ErrorListener errorListener) {
        // The token is read on each call rather than stored, so a token that changes after
        // construction is still the one sent.
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Sends the fixed argument "1" and an empty MemberCardInfo; loadAllMemberCards sends
        // exactly the same request.
        memberCardDao.getMemberCard(tokenId, "1", new MemberCardInfo(), new SuccessListener<MemberCardResult>() {
            @Override
            public void onSuccess(MemberCardResult data) {
                List<MemberCardInfo> memberCardInfos = new ArrayList<>();
                // A null result or null card array leaves the empty ArrayList; otherwise
                // Arrays.asList gives a fixed-size list backed by the returned array, so callers
                // cannot add or remove entries.
                if (data != null&&data.getCardInfos()!=null) {
                    memberCardInfos = Arrays.asList(data.getCardInfos());
                }
                // The success listener is optional; with null the converted list is simply
                // dropped.
                if (success!=null){
                    success.onSuccess(memberCardInfos);
                }
            }

        }, errorListener);
    }
    /**
     * 加载新的会员卡数据到到本地
     * @param success
     * @param errorListeners
     */
    public void loadNewMemberCardToLocal(final SuccessListener<List<MemberCardInfo>> success,
                                         ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Unlike getMemberCards, this request carries only the token, and the error listeners are
        // forwarded as the varargs array.
        memberCardDao.getNewMemberCard(tokenId,new SuccessListener<MemberCardResult>() {
            @Override
            public void onSuccess(MemberCardResult data) {
                List<MemberCardInfo> memberCardInfos = new ArrayList<>();
                if (data != null&&data.getCardInfos()!=null) {
                    memberCardInfos = Arrays.asList(data.getCardInfos());
                    // Cards are cached before the listener fires, so a listener reading
                    // MemberCardDB already sees them; a missing array writes nothing but still
                    // reports an empty list.
                    saveMemberCardsToLocalDB(memberCardInfos);
                }

                if (success!=null){
                    success.onSuccess(memberCardInfos);
                }
            }

        }, errorListeners);
    }


    /**
     * 获取全部会员卡数据
     * @param success
     * @param errorListeners
     */
    private void loadAllMemberCards(final SuccessListener<List<MemberCardInfo>> success,
                                   ErrorListener... errorListeners) {
        // Same request and unwrapping as getMemberCards, but with varargs error listeners and no
        // write to the local cache.
        String tokenId = LocalParamers.shareInstance().getYPToken();
        memberCardDao.getMemberCard(tokenId, "1", new MemberCardInfo(), new SuccessListener<MemberCardResult>() {
            @Override
            public void onSuccess(MemberCardResult data) {
                List<MemberCardInfo> memberCardInfos = new ArrayList<>();
                if (data != null&&data.getCardInfos()!=null) {
                    memberCardInfos = Arrays.asList(data.getCardInfos());
                }
                if (success!=null){
                    success.onSuccess(memberCardInfos);
                }
            }

        }, errorListeners);
    }

    /**
     * 保存会员卡信息到SQL数据库中
     * @param data
     */
    private void saveMemberCardsToLocalDB(List<MemberCardInfo> data){
        MemberCardBean bean;
        // One updateByMerchantCode call per card, in list order; an empty list writes nothing.
        for(MemberCardInfo info :data ){
            bean = new MemberCardBean(info);
            memberCardDB.updateByMerchantCode(bean);
        }
    }

    /**
     * 获取本地的会员卡信息
     * @return
     */
    private List<MemberCardInfo> getLocalMemberCards(){
        // Starts empty so a null or empty table result still returns a usable list; each stored
        // bean is turned back into a MemberCardInfo in table order.
        List<MemberCardInfo> memberCardInfos =new ArrayList<>();
        List<MemberCardBean> cardsList = memberCardDB.getCardsList();
        if(cardsList!=null&&cardsList.size()>0){
            for(MemberCardBean cardBean :cardsList){
                memberCardInfos.add(cardBean.toMemberCardInfo());
            }
        }
        return memberCardInfos;
    }
    /**
     * 获取全城领卡卡种
     */
    public void getCurrentCityNoCollar(int pageNo,final SuccessListener<List<MemberCardInfo>> success,
                               ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        String cityCode = LocalParamers.shareInstance().getCityCode();
        // pageNo is sent as its decimal string, for example page 2 becomes "2", together with the
        // city code kept in LocalParamers.
        memberCardDao.getNoCollarCard(tokenId,cityCode, pageNo+"", new SuccessListener<MemberCardResult>() {
            @Override
            public void onSuccess(MemberCardResult data) {
                // The list is only built when a listener exists; otherwise the result is
                // discarded.
                if (success!=null){
                    List<MemberCardInfo> memberCardInfos = new ArrayList<>();
                    if (data != null&&data.getCardInfos()!=null) {
                        memberCardInfos = Arrays.asList(data.getCardInfos());
                    }
                    success.onSuccess(memberCardInfos);
                }

            }

        },errorListeners);
    }

    public void obtainNoCollarCard(String memberCardKey,final SuccessListener<String> success,
                                   ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Only the result's getRcd value reaches the caller, not any card data.
        memberCardDao.obtainNoCollarCard(tokenId, memberCardKey, new SuccessListener<MemberCardResult>() {
            @Override
            public void onSuccess(MemberCardResult data) {
                if (success!=null){
                    success.onSuccess(data.getRcd());
                }

            }

        },errorListeners);
    }


    /**
     * The code passed as merchantCode is stored as the member code; the update is sent without
     * listeners, so its outcome is never reported back.
     */
    private void setAtShopStatus(String merchantCode,String status,String tableNo){
        AtShopPersonInfo personInfo = new AtShopPersonInfo();
        personInfo.setMemberCode(merchantCode);
        personInfo.setAtShopStatus(status);
        personInfo.setTableNo(tableNo);
        String tokenId = LocalParamers.shareInstance().getYPToken();
        personInfo.setTokenId(tokenId);
        memberCardDao.setAtShopStatus(personInfo);
    }

    /**
     * 设置进入商家
     */
    public void setInShopStatus(String memberCode,String tableNo){
        setAtShopStatus(memberCode,"YES",tableNo);
    }

    /**
     * 设置离开商家
     */
    public void setOutShopStatus(String memberCode){
        // The in-shop member code held by CommonApplication is cleared first, then NO is sent with
        // an empty table number.
        CommonApplication.getInstance().setInShopMemberCode("");
        setAtShopStatus(memberCode,"NO","");
    }

    /**
     * 扫描商家二维码获取顾客信息
     */
    public void getInShopVip(String memberCode, final SuccessListener<List<PersonInfo>> success, ErrorListener... errorListeners) {
        // Sends the flag false; getInShopVipOnlySize sends true and reads only the count.
        memberCardDao.getAtShopStatusMember(memberCode,false,new SuccessListener<PersonResult>() {
            @Override
            public void onSuccess(PersonResult data) {
                if (success!=null){
                    success.onSuccess(data.getPersonInfos());
                }
            }

        },errorListeners);
    }

    /**
     * 扫描商家二维码获取顾客信息,仅仅要数量
     */
    public void getInShopVipOnlySize(String memberCode, final SuccessListener<Integer> success, ErrorListener... errorListeners) {
        memberCardDao.getAtShopStatusMember(memberCode,true,new SuccessListener<PersonResult>() {
            @Override
            public void onSuccess(PersonResult data) {
                if (success!=null){
                    // Delivers getPersonInfosSize in place of the person list.
                    success.onSuccess(data.getPersonInfosSize());
                }
            }

        },errorListeners);
    }
    /**
     * 积分转成yp
     */
    public void memberCardScoreToYp(final MemberCardInfo memberCardInfo, final SuccessListener<String> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        memberCardDao.scoreToYP(tokenId, memberCardInfo.getCardKeyid(), new SuccessListener<TransactionResult>() {
            @Override
            public void onSuccess(TransactionResult data) {
                // Points are deducted locally after success: with cardValue 500, cardValueToYp 3
                // and scoreToYp 100 the card keeps 500 - 3*100 = 200, and cardValueToYp is reset
                // to 0 so a second local deduction subtracts nothing. The caller's object is
                // changed in place and the listener receives an empty string.
                long userPoint =memberCardInfo.getCardValue()-memberCardInfo.getCardValueToYp()*memberCardInfo.getScoreToYp();
                memberCardInfo.setCardValue(userPoint);
                memberCardInfo.setCardValueToYp(0L);
                if (success!=null){
                    success.onSuccess("");
                }
            }

        },errorListeners);
    }

    /**
     * 删除会员卡
     */
    public void deleteMemberCard(final MemberCardInfo memberCardInfo, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The server delete is sent with a null listener and not awaited; the local row is removed
        // and success fires straight away, whatever the server later returns.
        memberCardDao.deleteMemberCard(tokenId, memberCardInfo.getCardKeyid(),null);
        MemberCardBean bean = new MemberCardBean(memberCardInfo);
        memberCardDB.delete(bean);
        if (success!=null){
            success.onSuccess(null);
        }
    }


    /**
     * 获取并缓存会员卡详情(单张)
     * @param cardKeyId
     * @param success
     * @param errorListeners
     */
    public void loadMemberCardDetailToLocal(String cardKeyId, final SuccessListener<MemberCardInfo> success,
                                          ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // "0" is a fixed request argument; only the first card of the returned array is used and
        // cached via updateByCardKeyId, and with no cards nothing is cached and the listener
        // receives null.
        memberCardDao.getMemberCardDetail(tokenId, cardKeyId, "0", new SuccessListener<MemberCardResult>() {
            @Override
            public void onSuccess(MemberCardResult data) {
                MemberCardInfo memberCardInfo =null;
                if(data.getCardInfos()!=null&&data.getCardInfos().length>0){
                    memberCardInfo =data.getCardInfos()[0];
                    MemberCardBean bean = new MemberCardBean(memberCardInfo);
                    memberCardDB.updateByCardKeyId(bean);
                }
                if (success!=null){
                    success.onSuccess(memberCardInfo);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取某商家的会员卡信息
     * @param success
     * @param merchantCode
     */
    public void getMerchantVipCard( SuccessListener<MemberCardInfo> success,String merchantCode){
        // Reads only the local cache, synchronously: the listener runs before this method returns,
        // with null when no bean is stored for the merchant code.
        MemberCardBean memberCardBean = memberCardDB.getMemberCardBean(merchantCode);
        MemberCardInfo memberCardInfo =null;
        if(memberCardBean!=null){
            memberCardInfo=memberCardBean.toMemberCardInfo();
        }
        if(success!=null){
            success.onSuccess(memberCardInfo);
        }

    }
    /**
     * 获取vip卡付款码
     * @param memberCode
     * @param success
     * @param errorListeners
     */
    public void getVipcardpayCode(String memberCode, final SuccessListener<PayCodeResult> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The PayCodeResult is forwarded unchanged.
        memberCardDao.vipcardpaycode(tokenId, memberCode, new SuccessListener<PayCodeResult>() {
            @Override
            public void onSuccess(PayCodeResult data) {

                if (success!=null){
                    success.onSuccess(data);
                }
            }

        },errorListeners);
    }


}
