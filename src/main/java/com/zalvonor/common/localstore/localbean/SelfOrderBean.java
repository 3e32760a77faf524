/*
 * Stores one ORMLite row in t_self_order that links an order code to the detail key of a product
 * taken from a YoShopProduceInfo.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

@DatabaseTable(tableName = "t_self_order")
public class SelfOrderBean {

    @DatabaseField(generatedId = true)
    private int id;
    /**
     * 订单编号
     */
    @DatabaseField
    private String poCode;
    /**
     * 对应产品的detailKeyid
     */
    @DatabaseField
    private String prodDetailKeyid;

    /**
     * ORMLite needs a no-argument constructor to build rows from query results.
     */
    public SelfOrderBean() {
    }

    /**
     * Only the product's detail key is kept from shopProduceInfo; no other product data is stored.
     */
    public SelfOrderBean(String poCode, YoShopProduceInfo shopProduceInfo) {
        this.poCode = poCode;
        this.prodDetailKeyid = shopProduceInfo.getProdDetailKeyid();
    }

    public String getPoCode() {
        return poCode;
    }

    public void setPoCode(String poCode) {
        this.poCode = poCode;
    }

    public String getProdDetailKeyid() {
        return prodDetailKeyid;
    }

    public void setProdDetailKeyid(String prodDetailKeyid) {
        this.prodDetailKeyid = prodDetailKeyid;
    }
}
