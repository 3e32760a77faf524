/*
 * Keeps e-card records in step between the server and a local CustomEcardDB. Create, update and
 * delete first call CustomEcardDao with the LocalParamers token. Only after the server reports
 * success do they mirror the change into the local database and then notify the caller. Listing
 * reads the local database first and goes to the server only when it is empty, storing what comes
 * back so that later listings are served locally. Image upload touches only the server.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.db.CustomEcardDB;
import com.zalvonor.common.localstore.localbean.CustomEcardBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CustomEcardInfo;
import com.zalvonor.common.wsbean.result.CustomEcardAddResult;
import com.zalvonor.common.wsbean.result.CustomEcardResult;
import com.zalvonor.dao.CustomEcardDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomEcardBusiness {

    private static CustomEcardBusiness customEcardBusiness = new CustomEcardBusiness();

    private CustomEcardDao customEcardDao = CustomEcardDao.shareInstance();

    private CustomEcardDB customEcardDB = CustomEcardDB.shareInstance();

    private CustomEcardBusiness() {

    }

    public static CustomEcardBusiness shareInstance() {
        return customEcardBusiness;
    }

    // 创建礼品卡信息
    public void addCustomEcard(final CustomEcardInfo customEcardInfo, final SuccessListener<String> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        customEcardDao.addCustomEcard(token, customEcardInfo, new SuccessListener<CustomEcardAddResult>() {
            @Override
            public void onSuccess(CustomEcardAddResult body) {

                // 保存到本地数据库
                CustomEcardBean customEcardBean = new CustomEcardBean(customEcardInfo);
                // The bean is built from the caller's info. It is given the server-assigned key id
                // and image URL from the response before it is stored.
                String keyId = body.getResultKeyId();
                customEcardBean.setKeyId(keyId);
                customEcardBean.setCardWSImgUrl(body.getCardWSImageUrl());
                customEcardDB.add(customEcardBean);

                if (success != null) {
                    // The caller receives only the new key id, not the full response.
                    success.onSuccess(keyId);
                }
            }
        }, errorListener);
    }

    // 上传卡片图片
    public void uploadCustomEcardImage(CustomEcardInfo customEcardInfo, final SuccessListener<Void> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        customEcardDao.uploadCustomEcardImage(token, customEcardInfo, new SuccessListener<CustomEcardAddResult>() {
            @Override
            public void onSuccess(CustomEcardAddResult body) {
                // The upload response body is not used; only completion is reported.
                success.onSuccess(null);
            }
        }, errorListener);
    }


    // 修改卡片信息
    public void updateCustomEcard(final CustomEcardInfo customEcardInfo, final SuccessListener<Void> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        customEcardDao.updateCustomEcard(token, customEcardInfo, new SuccessListener<CustomEcardAddResult>() {
            @Override
            public void onSuccess(CustomEcardAddResult body) {

                // The local row is rebuilt from the caller's info, not from the response, so the
                // local copy reflects what was sent.
                CustomEcardBean customEcardBean = new CustomEcardBean(customEcardInfo);
                customEcardDB.updateByCardKeyId(customEcardBean);

                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    // 删除礼品卡信息
    public void deleteCardInfo(final CustomEcardInfo customEcardInfo, final SuccessListener<Void> listener, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        // Only the key id goes to the server; the full info is still needed afterwards to build
        // the bean removed locally.
        customEcardDao.deleteCustomEcard(token, customEcardInfo.getKeyId(), new SuccessListener<CustomEcardAddResult>() {
            @Override
            public void onSuccess(CustomEcardAddResult body) {
                CustomEcardBean customEcardBean = new CustomEcardBean(customEcardInfo);
                customEcardDB.delete(customEcardBean);
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListener);
    }

    // 查询礼品卡列表
    public void getEcards(final SuccessListener<List<CustomEcardInfo>> success, ErrorListener... errorListener) {
        // Local data wins. If at least one card is stored, the server is not queried and the
        // success listener is called synchronously from within this method.
        List<CustomEcardInfo> localEcards = getLocalECards();

        if (localEcards.size() > 0) {

            if (success != null) {
                success.onSuccess(localEcards);
            }
        } else {

            String token = LocalParamers.shareInstance().getYPToken();

            customEcardDao.getCustomEcard(token, new SuccessListener<CustomEcardResult>() {
                @Override
                public void onSuccess(CustomEcardResult body) {

                    // 远程获取存储到本地
                    saveCardsToLocalDB(body.getCardInfos());

                    if (success != null) {
                        // The list wraps the server array directly, with a fixed size, rather than
                        // re-reading the database.
                        success.onSuccess(Arrays.asList(body.getCardInfos()));
                    }
                }
            }, errorListener);
        }
    }

    /**
     * Adds each card with customEcardDB.add without clearing anything first; getEcards only
     * reaches it when getLocalECards found no cards.
     */
    private void saveCardsToLocalDB(CustomEcardInfo[] cards) {
        for (CustomEcardInfo eCardBean : cards) {
            CustomEcardBean customEcard = new CustomEcardBean(eCardBean);
            customEcardDB.add(customEcard);
        }
    }

    /**
     * Converts stored beans back to CustomEcardInfo; a null or empty result from the database
     * yields an empty list, never null.
     */
    private List<CustomEcardInfo> getLocalECards() {
        List<CustomEcardInfo> localECards = new ArrayList<>();
        List<CustomEcardBean> tempECards = customEcardDB.getCardsList();
        if (tempECards != null && tempECards.size() > 0) {
            for (CustomEcardBean eCardBean : tempECards) {
                CustomEcardInfo bean = eCardBean.toCustomEcardInfo();
                localECards.add(bean);
            }
        }

        return localECards;
    }

}
