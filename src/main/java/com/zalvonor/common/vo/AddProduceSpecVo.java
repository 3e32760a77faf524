/*
 * Holds the input for adding a product spec: a spec count kept as text, plus lists of
 * package-match beans and option beans, each exposed through plain getters and setters that store
 * and return the given reference.
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;

import java.util.List;

public class AddProduceSpecVo {

    /**
     * Kept as text, so callers parse it themselves; nothing here checks that it is numeric.
     */
    private String specNum;  // 规格数量

    // 套餐的设置
    private List<SalesPromMatchBean> salesPromMatchBeans;

    // 配置的属性列表
    private List<ProduceOptionBean> produceOptionBeans;

    public String getSpecNum() {
        return specNum;
    }

    public void setSpecNum(String specNum) {
        this.specNum = specNum;
    }

    public List<SalesPromMatchBean> getSalesPromMatchBeans() {
        return salesPromMatchBeans;
    }

    public void setSalesPromMatchBeans(List<SalesPromMatchBean> salesPromMatchBeans) {
        this.salesPromMatchBeans = salesPromMatchBeans;
    }

    public List<ProduceOptionBean> getProduceOptionBeans() {
        return produceOptionBeans;
    }

    public void setProduceOptionBeans(List<ProduceOptionBean> produceOptionBeans) {
        this.produceOptionBeans = produceOptionBeans;
    }
}
