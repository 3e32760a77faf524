/*
 * Changes the options of products inside an existing order, either cutting, adding or saving
 * custom options. Each change sends a CasherChangeOrderOptInfo and the auth token to
 * ChangeOrderProdsOptDao and passes the returned GetPosResult to the caller. Every change first
 * sets the info's old flag to false on the caller's own object. getProduceOptionBeans turns server
 * option info into local ProduceOptionBeans, tags each with the option group id and registers
 * those with a non-zero cart count through YoShopBusiness.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherChangeOrderOptInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.management.dao.ChangeOrderProdsOptDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单：修改订单内商品的选项(前台,后台)
 */
public class ChangeOrderProdsOptBusiness {


    /**
     * Eager singleton; the private constructor caches the DAO before any call.
     */
    private static ChangeOrderProdsOptBusiness changeOrderProdsOptBusiness = new ChangeOrderProdsOptBusiness();


    private ChangeOrderProdsOptDao changeOrderProdsOptDao;

    private ChangeOrderProdsOptBusiness() {
        changeOrderProdsOptDao = ChangeOrderProdsOptDao.shareInstance();
    }

    public static ChangeOrderProdsOptBusiness shareInstance() {
        return changeOrderProdsOptBusiness;
    }


    /**
     * 减少订单内某一个商品的选项
     *
     * @param listeners       相应的监听事件
     * @param changeOrderInfo 修改订单信息
     */
    public void cutOrderProdsOpt(CasherChangeOrderOptInfo changeOrderInfo, final SuccessListener<GetPosResult> listeners, ErrorListener... errorListener) {
        // Mutates the caller's object before sending, so the caller sees old flag false after this
        // returns.
        changeOrderInfo.setOldFlag(false);
        // These order changes send the auth token, not the YP token used by the management CRUD
        // classes.
        String token = LocalParamers.shareInstance().getAuthToken();
        changeOrderProdsOptDao.cutOrderProdsOpt(changeOrderInfo, token, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult data) {
                if (listeners != null) {
                    listeners.onSuccess(data);
                }
            }
        }, errorListener);
    }

    /**
     * 增加订单内某一个商品的选项
     *
     * @param listeners           相应的监听事件
     * @param changeOrderProdInfo 修改订单信息
     */
    public void addOrderProdsOpt(CasherChangeOrderOptInfo changeOrderProdInfo, final SuccessListener<GetPosResult> listeners, ErrorListener... errorListener) {
        changeOrderProdInfo.setOldFlag(false);
        String token = LocalParamers.shareInstance().getAuthToken();
        // As with cutting, the listener receives the full GetPosResult, and errors go to the
        // passed error listeners.
        changeOrderProdsOptDao.addOrderProdsOpt(changeOrderProdInfo, token, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult data) {
                if (listeners != null) {
                    listeners.onSuccess(data);
                }
            }
        }, errorListener);
    }

    /**
     * 为订单中的商品，保存定制选项
     *
     * @param successListener      监听事件
     * @param changeOrderInfoInfos 修改订单信息
     * @param errorListeners       错误异常信息
     */
    public void saveProdCustomOpt(CasherChangeOrderOptInfo changeOrderInfoInfos, final SuccessListener<GetPosResult> successListener, ErrorListener... errorListeners) {
        // Same flag reset as the other two changes, applied before the token is read and the
        // request is sent.
        changeOrderInfoInfos.setOldFlag(false);
        String token = LocalParamers.shareInstance().getAuthToken();
        changeOrderProdsOptDao.saveProdCustomOpt(changeOrderInfoInfos, token, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 将获取到的选项信息从 ProduceOptionInfo转换为ProduceOptionBean
     *
     * @param produceOptionInfos 获取到的订单内的商品的选项信息
     * @param optGrpKeyId        选项属性Id
     * @return 订单内的商品的选项信息
     */
    public List<ProduceOptionBean> getProduceOptionBeans(List<ProduceOptionInfo> produceOptionInfos, String optGrpKeyId) {
        List<ProduceOptionBean> produceOptionBeans = new ArrayList<>();
        // produceOptionInfos must not be null, or the loop throws; an empty list gives an empty
        // result.
        for (ProduceOptionInfo produceOptionInfo : produceOptionInfos) {
            ProduceOptionBean produceOptionBean = new ProduceOptionBean(produceOptionInfo);
            produceOptionBean.setOptGrpKeyId(optGrpKeyId);
            // The count is compared as a string, so only exactly "0" is skipped. A null count or
            // "00" is treated as non-zero and registered.
            if (!"0".equals(produceOptionBean.getCartNum())) {
                YoShopBusiness.shareInstance().addOptionCartNum(produceOptionBean);
            }
            // Every option is added to the result whatever its count; the count only decides
            // whether it is registered.
            produceOptionBeans.add(produceOptionBean);
        }
        return produceOptionBeans;
    }


}
