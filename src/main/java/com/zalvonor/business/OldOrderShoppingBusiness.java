/*
 * Sends owner-placed orders to the server through OldOrderShoppingDao and reads the local cart
 * through YoShopProduceDB. Each sending method first fills the caller's CasherProdDetailInfo with
 * line items, flags and a token, then hands it to the DAO. An anonymous SuccessListener turns the
 * DAO's result type into the one the caller expects, and it skips the call when the caller passed
 * no listener. Error listeners go through unchanged. Callers get the single eager instance from
 * shareInstance.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.db.MatchProduceDB;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.localstore.db.SalesPromMatchDB;
import com.zalvonor.common.localstore.db.YoShopProduceDB;
import com.zalvonor.common.localstore.db.YoShopProduceSpecDB;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.CheckUserInfo;
import com.zalvonor.common.wsbean.info.YoShopPoDetailInfo;
import com.zalvonor.common.wsbean.result.CheckUserResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.dao.OldOrderShoppingDao;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class OldOrderShoppingBusiness {

    private OldOrderShoppingBusiness() {
    }

    /**
     * Created when the class loads; with the private constructor this is the only instance, so the
     * DB and DAO handles below are shared by all callers.
     */
    private static OldOrderShoppingBusiness oldOrderShoppingBusiness = new OldOrderShoppingBusiness();

    public static OldOrderShoppingBusiness shareInstance() {
        return oldOrderShoppingBusiness;
    }

    private YoShopProduceDB produceDB = YoShopProduceDB.shareInstance();
    private ProduceOptionDB produceOptionDB = ProduceOptionDB.shareInstance();
    private YoShopProduceSpecDB yoShopProduceSpecDB = YoShopProduceSpecDB.shareInstance();
    private SalesPromMatchDB salesPromMatchDB = SalesPromMatchDB.shareInstance();
    private MatchProduceDB matchProduceDB = MatchProduceDB.shareInstance();

    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();

    private OldOrderShoppingDao oldOrderShoppingDao = OldOrderShoppingDao.shareInstance();


    /**
     * Reads the cart rows that the local product table holds for this merchant.
     */
    public List<YoShopProduceBean> getCarts(String merchantCode) {
        return produceDB.getCarts(merchantCode);
    }


    /**
     * 创建老板点单订单
     *
     * @param orderBean
     */
    public void oldOrderShopping(String merchantCode, GetPoResult orderBean, CasherProdDetailInfo casherProdDetailInfo, final SuccessListener<GetPoResult[]> success, ErrorListener... errors) {
        // The request object is the caller's own and is changed in place, so the caller sees the
        // flag and line items after the call.
        casherProdDetailInfo.setOldFlag(false);
        List<YoShopPoDetailInfo> prodAry = new LinkedList<>();
        // The empty list is filled in place: false with a null delete list and the order header is
        // the create form, while reviseOrder passes true and a list for the details to delete.
        yoShopBusiness.setYoShopPoDetailInfoList(merchantCode, prodAry, false, null, orderBean);
        // The array is sized to the list, so toArray fills it exactly.
        casherProdDetailInfo.setProdAry(prodAry.toArray(new YoShopPoDetailInfo[prodAry.size()]));

        // The token comes from the management merchant info, unlike addtoorder, which uses the
        // token stored in LocalParamers.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        oldOrderShoppingDao.oldOrderShopping(orderBean.getTxKeyid(), authToken, casherProdDetailInfo, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult result) {
                if (success != null) {
                    // The whole header array is passed on, including when it is empty.
                    success.onSuccess(result.getOrderHeaders());
                }
            }
        }, errors);
    }


    /**
     * 修改老板点单的订单
     *
     * @param orderCode
     * @param casherProdDetailInfo
     */
    public void reviseOrder(String orderCode, String orderKeyid, CasherProdDetailInfo casherProdDetailInfo, final SuccessListener<GetPoResult> success, ErrorListener... errors) {
        List<YoShopPoDetailInfo> prodAry = new LinkedList<>();
        ArrayList<String> delDetailKeyids = new ArrayList<>();
        // Here the first argument is the order keyid, not a merchant code, and delDetailKeyids is
        // filled with the detail keyids the revise should remove.
        yoShopBusiness.setYoShopPoDetailInfoList(orderKeyid, prodAry, true, delDetailKeyids, null);
        casherProdDetailInfo.setProdAry(prodAry.toArray(new YoShopPoDetailInfo[prodAry.size()]));
        casherProdDetailInfo.setDelDetailKeyids(delDetailKeyids);

        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        oldOrderShoppingDao.reviseOrder(casherProdDetailInfo, orderCode, authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult result) {
                // Only the first returned header is passed on; an empty array means neither the
                // success listener nor any error listener is called.
                if (result.getOrderHeaders().length > 0 && success != null) {
                    GetPoResult provoProdo = result.getOrderHeaders()[0];
                    success.onSuccess(provoProdo);
                }
            }
        }, errors);
    }

    /**
     * 校验用户是否存在
     *
     * @param checkUserInfo
     */
    public void checkuser(CheckUserInfo checkUserInfo, final SuccessListener<CheckUserResult> success, ErrorListener... errors) {
        oldOrderShoppingDao.checkuser(checkUserInfo, new SuccessListener<CheckUserResult>() {
            @Override
            public void onSuccess(CheckUserResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 老板点单选择客户后 添加商品到订单中
     *
     * @param casherProdDetailInfo
     * @param orderNo
     * @param prodInfos
     */
    public void addtoorder(CasherProdDetailInfo casherProdDetailInfo, String orderNo,
                           String prodInfos, GetPoResult orderHeader, String remark,
                           final SuccessListener<GetPoResult> success, ErrorListener... errors) {
        // The stored token, the manager name as operator, the remark and the fixed source code "2"
        // are written onto the caller's request before sending.
        casherProdDetailInfo.setTokenId(LocalParamers.shareInstance().getYPToken());
        casherProdDetailInfo.setOldFlag(false);
        casherProdDetailInfo.setOpt(CommonApplication.getInstance().getLocalAppManagement().getManagementName());
        casherProdDetailInfo.setRemark(remark);
        casherProdDetailInfo.setOrderSource("2");

        // Line items come from the prodInfos string through packYoShopPoDetailInfos, not from the
        // local cart as in the other two order methods.
        List<YoShopPoDetailInfo> detailInfos = yoShopBusiness.packYoShopPoDetailInfos(prodInfos);
        casherProdDetailInfo.setProdAry(detailInfos.toArray(new YoShopPoDetailInfo[detailInfos.size()]));
        oldOrderShoppingDao.addtoorder(casherProdDetailInfo, orderNo, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }
}
