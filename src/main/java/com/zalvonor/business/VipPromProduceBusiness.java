/*
 * Handles member promotion products and the orders or vouchers made from them, with every call
 * going to the shared VipPromProduceDao. Most calls read the local YP token and pass it as a
 * separate argument. sendVipPromOrder and getvippromorderBySearchInfo carry the token inside a
 * request bean, and getVoucherUseStatue sends only the QR code data. List queries turn a result
 * array into a list, write calls report success as null, and the rest forward the DAO's result
 * unchanged.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.common.wsbean.info.VipPromSearchInfo;
import com.zalvonor.common.wsbean.info.VipPromSendInfo;
import com.zalvonor.common.wsbean.info.YoShopOrderDetailInfo;
import com.zalvonor.common.wsbean.result.GetVipPromProdResult;
import com.zalvonor.common.wsbean.result.GetYoShopOrderDetailResult;
import com.zalvonor.common.wsbean.result.VipPromOrderResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopOrderPayResult;
import com.zalvonor.dao.VipPromProduceDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VipPromProduceBusiness {
    private static VipPromProduceBusiness vipPromProduceBusiness = new VipPromProduceBusiness();
    /**
     * Assigned once, in the private constructor, when the eager singleton is created.
     */
    private VipPromProduceDao vipPromProduceDao;

    private VipPromProduceBusiness() {
        vipPromProduceDao = VipPromProduceDao.shareInstance();
    }

    public static VipPromProduceBusiness shareInstance() {
        return vipPromProduceBusiness;
    }

    public void getVipPromProds(String po, final SuccessListener<List<VipPromProduceInfo>> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        vipPromProduceDao.getVipPromProds(tokenId, po, new SuccessListener<GetVipPromProdResult>() {
            @Override
            public void onSuccess(GetVipPromProdResult result) {
                // The whole conversion is skipped when there is no listener; otherwise the
                // listener always gets a non-null list.
                if(success != null){
                    // This default is kept when the result or its array is null, or the array is
                    // empty. For example, a null or zero-length prodAry gives an empty, growable
                    // ArrayList, while a three-element array gives a fixed-size three-element list
                    // backed by that array.
                    List<VipPromProduceInfo> produceInfos = new ArrayList<>();
                    if(result != null && result.getProdAry() != null && result.getProdAry().length > 0){
                        produceInfos = Arrays.asList(result.getProdAry());
                    }
                    success.onSuccess(produceInfos);
                }
            }
        }, errorListeners);
    }

    public void getVipPromOrders(final SuccessListener<List<YoShopOrderDetailInfo>> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        vipPromProduceDao.getVipPromOrders(tokenId, new SuccessListener<GetYoShopOrderDetailResult>() {
            @Override
            public void onSuccess(GetYoShopOrderDetailResult result) {
                if(success != null){
                    List<YoShopOrderDetailInfo> orderInfos = new ArrayList<>();
                    // Same fallback as getVipPromProds, applied to this result's prodAry.
                    // Receivers should not rely on the list being modifiable, since non-empty
                    // results come from Arrays.asList.
                    if(result != null && result.getProdAry() != null && result.getProdAry().length > 0){
                        orderInfos = Arrays.asList(result.getProdAry());
                    }
                    success.onSuccess(orderInfos);
                }
            }
        }, errorListeners);
    }

    public void sendVipPromOrder(String orderKeyId, String toPhoneNum, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // This DAO call takes a single request bean, so the order key, token and destination phone
        // number are packed into it before sending.
        VipPromSendInfo vipPromSendInfo = new VipPromSendInfo();
        vipPromSendInfo.setOrderKeyid(orderKeyId);
        vipPromSendInfo.setTokenId(tokenId);
        vipPromSendInfo.setToPhonenum(toPhoneNum);
        vipPromProduceDao.sendVipPromOrder(vipPromSendInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if(success != null){
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }


    public void shareVipPromOrder(String orderId, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Token first, then the order id; completion is reported as null.
        vipPromProduceDao.shareVipPromOrder(tokenId, orderId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if(success != null){
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void useVipPromOrder(String tokenOrderId, String keyId, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Sends the token, the order token id and the key id in that order, and acknowledges with
        // null like the other write calls.
        vipPromProduceDao.useVipPromOrder(tokenId, tokenOrderId, keyId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if(success != null){
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void getVoucherUseStatue(String qrCodeData, final SuccessListener<YoShopOrderPayResult> success, ErrorListener... errorListeners) {
        // No token is read; the QR code data alone goes to the DAO.
        vipPromProduceDao.getVoucherUseStatue(qrCodeData, new SuccessListener<YoShopOrderPayResult>() {
            @Override
            public void onSuccess(YoShopOrderPayResult yoShopOrderPayResult) {
                if(success != null){
                    success.onSuccess(yoShopOrderPayResult);
                }
            }
        }, errorListeners);
    }

    public void deleteVipPromOrder(String tokenOrderId, final SuccessListener<YoShopOrderPayResult> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The caller receives the DAO's YoShopOrderPayResult rather than null, unlike the other
        // write calls here.
        vipPromProduceDao.deleteVipPromOrder(tokenId, tokenOrderId, new SuccessListener<YoShopOrderPayResult>() {
            @Override
            public void onSuccess(YoShopOrderPayResult yoShopOrderPayResult) {
                if(success != null){
                    success.onSuccess(yoShopOrderPayResult);
                }
            }
        }, errorListeners);
    }

    public void getvippromorderBySearchInfo(VipPromSearchInfo searchInfo, final SuccessListener<VipPromOrderResult> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Writes the token into the caller's search bean, so the passed object is changed and
        // keeps the token after the call; searchInfo must be non-null.
        searchInfo.setTokenid(tokenId);
        vipPromProduceDao.getvippromorder(searchInfo, new SuccessListener<VipPromOrderResult>() {
            @Override
            public void onSuccess(VipPromOrderResult vipPromOrderResult) {
                if (success != null) {
                    success.onSuccess(vipPromOrderResult);
                }
            }
        }, errorListeners);
    }

    public void getRechargecoupon(String tokenOrderId, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String tokeId = LocalParamers.shareInstance().getYPToken();
        // Forwards to the DAO's rechargecoupon call with the token and order token id, and reports
        // only completion, as null.
        vipPromProduceDao.rechargecoupon(tokeId, tokenOrderId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

}
