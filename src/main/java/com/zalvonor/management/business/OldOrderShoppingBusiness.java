/*
 * Builds and sends requests that add items to an existing order or revise one, using
 * YoShopBusiness to turn cart data into YoShopPoDetailInfo arrays and OldOrderShoppingDao for the
 * network calls. Each request method fills the caller's CasherProdDetailInfo in place with the
 * product array and, for revisions, the detail keys to delete, then attaches the stored auth
 * token. The two reviseOrder overloads differ in where the items come from: one converts a given
 * ProduceSpecVo list and sends no deletions, while the other lets YoShopBusiness fill both the
 * item and deletion lists from a shop code and a merchant code.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.db.MatchProduceDB;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.localstore.db.SalesPromMatchDB;
import com.zalvonor.common.localstore.db.YoShopProduceDB;
import com.zalvonor.common.localstore.db.YoShopProduceSpecDB;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.YoShopPoDetailInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.dao.OldOrderShoppingDao;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 老单的相关业务逻辑处理，包括老单的补单和修改老单
 */

public class OldOrderShoppingBusiness {
    /**
     * Eager singleton; the private constructor fetches every DB and helper singleton once.
     */
    private static OldOrderShoppingBusiness oldOrderShoppingBusiness = new OldOrderShoppingBusiness();

    private YoShopProduceDB produceDB;
    private ProduceOptionDB produceOptionDB;
    private YoShopProduceSpecDB yoShopProduceSpecDB;
    private SalesPromMatchDB salesPromMatchDB;
    private MatchProduceDB matchProduceDB;
    private YoShopBusiness yoShopBusiness;
    private OldOrderShoppingDao oldOrderShoppingDao;

    private OldOrderShoppingBusiness() {
        produceDB = YoShopProduceDB.shareInstance();
        produceOptionDB = ProduceOptionDB.shareInstance();
        yoShopProduceSpecDB = YoShopProduceSpecDB.shareInstance();
        salesPromMatchDB = SalesPromMatchDB.shareInstance();
        matchProduceDB = MatchProduceDB.shareInstance();
        yoShopBusiness = YoShopBusiness.shareInstance();
        oldOrderShoppingDao = OldOrderShoppingDao.shareInstance();
    }

    public static OldOrderShoppingBusiness shareInstance(){
        return oldOrderShoppingBusiness;
    }

    /**
     * 查询已加入购物车的商品
     *
     * @return
     */
    public List<YoShopProduceBean> getCarts(String merchantCode) {
        // Reads the cart rows for the given merchant straight from YoShopProduceDB.
        return produceDB.getCarts(merchantCode);
    }
    /**
     * @param prodSpecLst 补单的商品详情的数据列表
     * @param challengeInfo
     * @param casherProdInfo
     * @param success
     * @param errorListener
     */
    public void oldOrderShopping(ArrayList<ProduceSpecVo> prodSpecLst, GetPoResult challengeInfo,
                                 CasherProdDetailInfo casherProdInfo,
                                 final SuccessListener<GetPoResult> success,
                                 ErrorListener... errorListener) {
        // Marks the product info as not old before the add-items request; the passed object is
        // changed in place and serves as the request body.
        casherProdInfo.setOldFlag(false);
        List<YoShopPoDetailInfo> poDetailInfosLst = yoShopBusiness.setPoDetailInfoList(prodSpecLst);
        // The array is sized exactly to the list, so toArray fills and returns this same array;
        // for example, three converted details give a length-3 array.
        YoShopPoDetailInfo[] yoShopPoDetailInfos = new YoShopPoDetailInfo[poDetailInfosLst.size()];
        casherProdInfo.setProdAry(poDetailInfosLst.toArray(yoShopPoDetailInfos));

        String authToken = LocalParamers.shareInstance().getAuthToken();
        // USB printer info from YoShopBusiness is attached only on the YOMO platform; other
        // platforms send the info without it.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            // yomo平台下带上USB打印机参数
            casherProdInfo.setUsbPrinterInfo(yoShopBusiness.getUsbPrinterInfo());
        }
        // The old order is identified by challengeInfo's transaction key id; no other field of
        // challengeInfo is used here.
        oldOrderShoppingDao.oldOrderShopping(challengeInfo.getTxKeyid(), authToken,
                casherProdInfo, new SuccessListener<GetPoResult>() {
                    @Override
                    public void onSuccess(GetPoResult o) {

                        // The listener is called here without a null check, so a success listener
                        // must be supplied.
                        success.onSuccess(o);
                    }
                }, errorListener);
    }


    /**
     * 修改部分老单信息
     * @param txKeyid 老单编号
     * @param prodSpecLst
     * @param casherProdInfo
     * @param success
     * @param errorListener
     */
    public void reviseOrder(String txKeyid,ArrayList<ProduceSpecVo> prodSpecLst,
                            CasherProdDetailInfo casherProdInfo,
                            final SuccessListener<GetPoResult> success,
                            ErrorListener... errorListener){
        // A fresh empty list, so this overload never asks the server to delete existing details.
        ArrayList<String> delDetailKeyids = new ArrayList<>();
        List<YoShopPoDetailInfo> poDetailInfosLst = yoShopBusiness.setPoDetailInfoList(prodSpecLst);
        YoShopPoDetailInfo[] yoShopPoDetailInfos = new YoShopPoDetailInfo[poDetailInfosLst.size()];
        casherProdInfo.setProdAry(poDetailInfosLst.toArray(yoShopPoDetailInfos));

        // 要删除的明细集合，此处为空
        casherProdInfo.setDelDetailKeyids(delDetailKeyids);

        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The argument order differs from oldOrderShopping: product info first, then the order key
        // and the auth token.
        oldOrderShoppingDao.reviseOrder(casherProdInfo, txKeyid, authToken, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult o) {
                if (success != null) {
                    success.onSuccess(o);
                }
            }
        }, errorListener);
    }

    /**
     * 修改部分老单信息
     * @param txKeyid 老单编号
     * @param yoShopCode
     * @param casherProdInfo
     * @param merchantCode
     * @param success
     * @param errorListener
     */
    public void reviseOrder(String txKeyid,String yoShopCode,
                            CasherProdDetailInfo casherProdInfo,String merchantCode,
                            final SuccessListener<GetPoResult> success,
                            ErrorListener... errorListener){
        // Both lists start empty and are read only after setYoShopPoDetailInfoList, so what that
        // call adds decides the items sent and the detail keys deleted; its third argument is null
        // here.
        List<YoShopPoDetailInfo> poDetailInfosLst = new LinkedList<>();
        ArrayList<String> delDetailKeyids = new ArrayList<>();
        yoShopBusiness.setYoShopPoDetailInfoList(yoShopCode, poDetailInfosLst,
                null, delDetailKeyids, merchantCode);
        // Sized after the fill, so the array length matches the items produced.
        YoShopPoDetailInfo[] yoShopPoDetailInfos = new YoShopPoDetailInfo[poDetailInfosLst.size()];
        casherProdInfo.setProdAry(poDetailInfosLst.toArray(yoShopPoDetailInfos));

        // 要删除的明细集合
        casherProdInfo.setDelDetailKeyids(delDetailKeyids);

        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Goes to the same DAO revise call as the other overload, with this overload's own item
        // and deletion lists.
        oldOrderShoppingDao.reviseOrder(casherProdInfo, txKeyid, authToken, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult o) {
                if (success != null) {
                    success.onSuccess(o);
                }
            }
        }, errorListener);
    }
}
