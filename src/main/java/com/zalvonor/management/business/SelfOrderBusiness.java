/*
 * Local-database side of self orders: each method delegates to the SelfOrderDB singleton. Items
 * are found either by order code alone or by order code plus product detail key id. Unlike the
 * network business classes, these calls return their results directly, with no listeners.
 */
package com.zalvonor.management.business;

import com.zalvonor.common.localstore.db.SelfOrderDB;
import com.zalvonor.common.localstore.localbean.SelfOrderBean;

import java.util.List;

/**
 * 自助接单业务.
 */
public class SelfOrderBusiness {

    private static SelfOrderBusiness selfOrderBusiness = new SelfOrderBusiness();
    private SelfOrderDB selfOrderDB = SelfOrderDB.shareInstance();

    public static SelfOrderBusiness shareInstance() {
        return selfOrderBusiness;
    }

    private SelfOrderBusiness() {
    }

    /**
     * 获取对应的订单里的所有商品.
     * <p></p>
     *
     * @param poCode
     * @return
     */
    public List<SelfOrderBean> getSelfOrders(String poCode) {
        return selfOrderDB.getSelfOrders(poCode);
    }

    /**
     * 获取一条商品信息.
     * <p></p>
     *
     * @param poCode
     * @param prodDetailKeyId
     * @return
     */
    public SelfOrderBean getSelfOrder(String poCode, String prodDetailKeyId) {
        return selfOrderDB.getSelfOrder(poCode, prodDetailKeyId);
    }

    /**
     * 新建或修改商品.
     * <p></p>
     */
    public void saveOrUpdate(SelfOrderBean selfOrderBean) {
        selfOrderDB.createOrupdate(selfOrderBean);
    }

    public void deleteOrder(SelfOrderBean selfOrderBean) {
        // Deletion looks the row up again by order code and product detail key id and deletes the
        // stored bean, not the one passed in. If nothing matches, nothing is deleted.
        SelfOrderBean beanSearch = getSelfOrder(selfOrderBean.getPoCode(), selfOrderBean.getProdDetailKeyid());
        if (beanSearch != null) {
            selfOrderDB.delete(beanSearch);
        }
    }

    /**
     * 获取所有订单.
     * <p></p>
     *
     * @return
     */
    public List<SelfOrderBean> getSelfOrderBeans() {
        return selfOrderDB.getDataAll();
    }

    public void deleteAllFinishOrders(List<SelfOrderBean> list) {
        // Deletes the given beans as passed, without the lookup that deleteOrder performs.
        selfOrderDB.deleteAll(list);
    }

}
