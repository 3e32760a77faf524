/*
 * Groups price figures for a product's promotion matches, option groups and options, together with
 * the bean lists behind them. The prices are doubles, while ProduceSpecVo keeps its prices as
 * strings. The class does no arithmetic itself; callers set each figure.
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;

import java.util.ArrayList;
import java.util.List;

public class SpecProduceOptionsVo {

    /**
     * Each price defaults to 0.0, so a figure that was never set reads as zero rather than
     * failing.
     */
    private double promMatchPrice;

    private double matchProducePrice;

    private double matchProduceOptionsPrice;//商品可选项

    private double groupOptionsPrice;//商品加料分组

    private double optionsPrice;//可选项

    private double matchGroupOptionPrice;//加料

    /**
     * The lists start empty. Each setter replaces the reference with the caller's list, so later
     * changes to that list show here, and passing null makes the matching getter return null.
     */
    private List<SalesPromMatchBean> salesPromMatchBeans = new ArrayList<>();

    private List<OptionGroupBean> optionGroupBeans = new ArrayList<>();

    private List<ProduceOptionBean> produceOptionBeans = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<SalesPromMatchBean> getSalesPromMatchBeans() {
        return salesPromMatchBeans;
    }

    public void setSalesPromMatchBeans(List<SalesPromMatchBean> salesPromMatchBeans) {
        this.salesPromMatchBeans = salesPromMatchBeans;
    }

    public List<OptionGroupBean> getOptionGroupBeans() {
        return optionGroupBeans;
    }

    public void setOptionGroupBeans(List<OptionGroupBean> optionGroupBeans) {
        this.optionGroupBeans = optionGroupBeans;
    }

    public List<ProduceOptionBean> getProduceOptionBeans() {
        return produceOptionBeans;
    }

    public void setProduceOptionBeans(List<ProduceOptionBean> produceOptionBeans) {
        this.produceOptionBeans = produceOptionBeans;
    }

    public double getPromMatchPrice() {
        return promMatchPrice;
    }

    public void setPromMatchPrice(double promMatchPrice) {
        this.promMatchPrice = promMatchPrice;
    }

    public double getMatchProducePrice() {
        return matchProducePrice;
    }

    public void setMatchProducePrice(double matchProducePrice) {
        this.matchProducePrice = matchProducePrice;
    }

    public double getMatchProduceOptionsPrice() {
        return matchProduceOptionsPrice;
    }

    public void setMatchProduceOptionsPrice(double matchProduceOptionsPrice) {
        this.matchProduceOptionsPrice = matchProduceOptionsPrice;
    }

    public double getGroupOptionsPrice() {
        return groupOptionsPrice;
    }

    public void setGroupOptionsPrice(double groupOptionsPrice) {
        this.groupOptionsPrice = groupOptionsPrice;
    }

    public double getOptionsPrice() {
        return optionsPrice;
    }

    public void setOptionsPrice(double optionsPrice) {
        this.optionsPrice = optionsPrice;
    }

    public double getMatchGroupOptionPrice() {
        return matchGroupOptionPrice;
    }

    public void setMatchGroupOptionPrice(double matchGroupOptionPrice) {
        this.matchGroupOptionPrice = matchGroupOptionPrice;
    }
}
