/*
 * Models one shopping-cart line: a dish with one chosen spec, the option groups and add-ons picked
 * for it, and the promotions attached to it, plus price totals held as strings.
 * packDefaultFirstSpecBean fills the vo from product info, taking the first spec or a virtual one
 * when the product has none. copy then yields a fresh line with cloned beans and a cart count of
 * one. matching decides whether two lines can be merged by comparing the spec keyid and three
 * flattened id lists built from the promotions, option groups and add-ons. The isNewBean flag, set
 * by both packing and copying, makes getCartNum report zero.
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.constants.dim.ProduceTypeEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.util.ListCompareUtil;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车数据Vo<br>
 * 这个Vo根据不同规格/加料而生成不同的Vo(单一规格加料) 再加入选菜的相关规格和加料
 */
public class SpecProduceOrderVo {
    /**
     * 菜
     */
    private YoShopProduceBean produceBean;
    /**
     * 加载的具体规格
     */
    private YoShopProduceSpecBean specBean;
    /**
     * 除了菜和加料以外的优惠
     */
    private List<SalesPromMatchBean> salesPromMatchBeans = new ArrayList<SalesPromMatchBean>();
    /**
     * 规格组
     */
    private List<OptionGroupBean> optionGroupBeans = new ArrayList<OptionGroupBean>();
    /**
     * 所有的加料
     */
    private List<ProduceOptionBean> produceOptionBeans = new ArrayList<ProduceOptionBean>();
    /**
     * 所选加料的价格(订单)
     */
    private String optionsPrice = "0";
    /**
     * 菜的价格
     */
    private String prodTotalAmount = "0";
    /**
     * 订单总价
     */
    private String orderTotalAmount = "0";
    /**** 加料相关的 ****/
    /**
     * 所选加料描述
     */
    private String options = "";
    /**
     * 菜信息
     */
    private YoShopProduceInfo yoShopProduceInfo;
    /**
     * Starts false; packDefaultFirstSpecBean and copy set it to true, and setNewBean can change it
     * either way.
     */
    private boolean isNewBean = false;

    /**
     * New lines report 0 without touching specBean. A line that is not new reads the spec bean's
     * add-to-cart count, so specBean must be set first or the call throws a NullPointerException.
     */
    public int getCartNum() {
        if (!isNewBean)
            return specBean.getAddCartNum();
        else
            return 0;
    }

    /**
     * Requires info and its spec list to be non-null, since size() is called directly. With specs,
     * the spec at index 0 is used and the produce bean gets the has-spec type code. Without specs,
     * a virtual spec is built from the info and its keyid is copied into the produce bean, so the
     * product still carries a spec id.
     */
    public void packDefaultFirstSpecBean(YoShopProduceInfo info) {
        this.yoShopProduceInfo = info;
        YoShopProduceSpecBean specBean = null;
        if (yoShopProduceInfo.getYoShopProduceSpecInfos().size() > 0) {
            specBean = new YoShopProduceSpecBean(yoShopProduceInfo
                    .getYoShopProduceSpecInfos().get(0), yoShopProduceInfo);
            this.produceBean = new YoShopProduceBean(yoShopProduceInfo,
                    ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode());
        } else {//无规格商品
            specBean = new YoShopProduceSpecBean();
            specBean.packVirtualBean(yoShopProduceInfo);//构造虚拟的规格信息
            this.produceBean = new YoShopProduceBean(yoShopProduceInfo,
                    ProduceTypeEnum.PACK_NO_SPEC.getTypeCode());
            this.produceBean.setSpecKeyId(specBean.getKeyid());
        }
        // The local specBean shadows the field, which is assigned only after both totals are read
        // from it; a discounted price of "12" gives product and order totals of "12", while
        // optionsPrice keeps its earlier value.
        this.prodTotalAmount = specBean.getDiscPrice();
        this.orderTotalAmount = specBean.getDiscPrice();
        this.specBean = specBean;
        this.isNewBean = true;
    }

    /**
     * Builds a fresh line from this one. Product info is shared by reference, while the produce
     * bean, the spec bean and each list element go through their clone methods into new lists, so
     * adding to the copy's lists leaves this vo's lists alone. Totals come from the spec's product
     * price, not its discounted price, and options and optionsPrice keep their defaults of "" and
     * "0".
     */
    public SpecProduceOrderVo copy() {
        SpecProduceOrderVo bean = new SpecProduceOrderVo();
        bean.setYoShopProduceInfo(this.yoShopProduceInfo);
        bean.setProdTotalAmount(this.specBean.getProdPrice());
        bean.setOrderTotalAmount(this.specBean.getProdPrice());
        try {
            bean.setProduceBean(this.produceBean.clone());
        } catch (CloneNotSupportedException e) {
        }
        try {
            YoShopProduceSpecBean specBean = this.specBean.clone();
            // The cloned spec's cart count is reset to "1", so the copy starts as a single unit
            // whatever count this line held.
            specBean.setCartNum("1");
            bean.setSpecBean(specBean);
        } catch (CloneNotSupportedException e) {
        }
        // If an element's clone throws, the loop stops and the copy keeps only the elements cloned
        // up to that point; the same holds for the two loops below.
        List<SalesPromMatchBean> salesPromMatchBeans = new ArrayList<SalesPromMatchBean>();
        try {
            for (SalesPromMatchBean promMatchBean : this.salesPromMatchBeans) {
                salesPromMatchBeans.add(promMatchBean.clone());
            }
        } catch (CloneNotSupportedException e) {
        }
        bean.setSalesPromMatchBeans(salesPromMatchBeans);
        List<OptionGroupBean> optionGroupBeans = new ArrayList<OptionGroupBean>();
        try {
            for (OptionGroupBean optionGroupBean : this.optionGroupBeans) {
                optionGroupBeans.add(optionGroupBean.clone());
            }
        } catch (CloneNotSupportedException e) {
        }
        bean.setOptionGroupBeans(optionGroupBeans);
        List<ProduceOptionBean> produceOptionBeans = new ArrayList<ProduceOptionBean>();
        try {
            for (ProduceOptionBean optionBean : this.produceOptionBeans) {
                produceOptionBeans.add(optionBean.clone());
            }
        } catch (CloneNotSupportedException e) {
        }
        bean.setProduceOptionBeans(produceOptionBeans);
        // Flags the copy as new, so its getCartNum reports 0 rather than the cloned spec's count.
        bean.setNewBean(true);
        return bean;
    }

    /**
     * 判断与vo是否相同 若为true, 则可以合并
     */
    public boolean matching(SpecProduceOrderVo vo) {
        // Merging needs equal spec keyids and ListCompareUtil.compare accepting each of the three
        // id lists. Because && short-circuits, a keyid mismatch means no list is built. This vo's
        // spec keyid must be non-null, since equals is called on it.
        boolean result = specBean.getKeyid().equals(vo.getSpecBean().getKeyid())
                && ListCompareUtil.compare(
                vo.getSalesPromMatchAndMatchProduceIds(),
                this.getSalesPromMatchAndMatchProduceIds())
                && ListCompareUtil.compare(vo.getGroupAndOptionIds(),
                this.getGroupAndOptionIds())
                && ListCompareUtil.compare(vo.getOptionIdsAndCartNum(),
                this.getOptionIdsAndCartNum());
        return result;
    }

    /**
     * 返回比较信息
     */
    private List<String> getSalesPromMatchAndMatchProduceIds() {
        // Flattens promotions depth-first: each selected option adds its keyid joined to its cart
        // count, then the matched produce adds its id, then the promotion adds its keyid. A
        // promotion P whose produce M holds option O at count 2 gives [O2, M, P], so both order
        // and counts take part in the comparison.
        List<String> ids = new ArrayList<String>();
        for (SalesPromMatchBean promMatchBean : salesPromMatchBeans) {
            for (MatchProduceBean matchProduceBean : promMatchBean
                    .getSelectedProduces()) {
                for (ProduceOptionBean optionBean : matchProduceBean
                        .getSelectedOptions()) {
                    ids.add(optionBean.getOptKeyid() + optionBean.getCartNum());
                }
                ids.add(matchProduceBean.getProdKeyId());
            }
            ids.add(promMatchBean.getKeyid());
        }
        return ids;
    }

    /**
     * 返回比较信息
     */
    private List<String> getGroupAndOptionIds() {
        // Each group adds its selected option keyids and then the group keyid, so a group A with
        // options x and y gives [x, y, A]. Option counts are left out here, unlike in the other
        // two lists.
        List<String> ids = new ArrayList<String>();
        for (OptionGroupBean optionGroupBean : optionGroupBeans) {
            for (ProduceOptionBean optionBean : optionGroupBean
                    .getSelectedOptions()) {
                ids.add(optionBean.getOptKeyid());
            }
            ids.add(optionGroupBean.getKeyid());
        }
        return ids;
    }

    /**
     * 返回比较信息
     */
    private List<String> getOptionIdsAndCartNum() {
        // Adds one entry per add-on, its keyid concatenated with its cart count, so the same
        // add-on at counts 1 and 2 gives different entries and blocks a merge.
        List<String> ids2 = new ArrayList<String>();
        for (ProduceOptionBean optionBean : produceOptionBeans) {
            ids2.add(optionBean.getOptKeyid() + optionBean.getCartNum());
        }

        return ids2;
    }

    public YoShopProduceInfo getYoShopProduceInfo() {
        return yoShopProduceInfo;
    }

    public void setYoShopProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
    }

    public YoShopProduceSpecBean getSpecBean() {
        return specBean;
    }

    public void setSpecBean(YoShopProduceSpecBean specBean) {
        this.specBean = specBean;
    }

    /**
     * List getters return the live lists, so callers that add to them change what matching and
     * copy see.
     */
    public List<SalesPromMatchBean> getSalesPromMatchBeans() {
        return salesPromMatchBeans;
    }

    public List<OptionGroupBean> getOptionGroupBeans() {
        return optionGroupBeans;
    }

    public List<ProduceOptionBean> getProduceOptionBeans() {
        return produceOptionBeans;
    }

    public YoShopProduceBean getProduceBean() {
        return produceBean;
    }

    public void setProduceBean(YoShopProduceBean produceBean) {
        this.produceBean = produceBean;
    }

    /**
     * Replaces the list reference itself, so the vo then shares the caller's list.
     */
    public void setSalesPromMatchBeans(
            List<SalesPromMatchBean> salesPromMatchBeans) {
        this.salesPromMatchBeans = salesPromMatchBeans;
    }

    public void setOptionGroupBeans(List<OptionGroupBean> optionGroupBeans) {
        this.optionGroupBeans = optionGroupBeans;
    }

    public void setProduceOptionBeans(List<ProduceOptionBean> produceOptionBeans) {
        this.produceOptionBeans = produceOptionBeans;
    }

    public boolean isNewBean() {
        return isNewBean;
    }

    public void setNewBean(boolean isNewBean) {
        this.isNewBean = isNewBean;
    }

    public SpecProduceOrderVo() {
    }

    /**
     * Stores only the product info. The produce and spec beans stay null until
     * packDefaultFirstSpecBean or the setters fill them, so getCartNum on such a vo fails while
     * isNewBean is false.
     */
    public SpecProduceOrderVo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
    }

    /**
     * Amounts are held as strings starting at "0" and are never recomputed here; callers set them
     * through these setters.
     */
    public String getProdTotalAmount() {
        return prodTotalAmount;
    }

    public void setProdTotalAmount(String prodTotalAmount) {
        this.prodTotalAmount = prodTotalAmount;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getOptionsPrice() {
        return optionsPrice;
    }

    public void setOptionsPrice(String optionsPrice) {
        this.optionsPrice = optionsPrice;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }
}
