/*
 * Merges one product's server data with the locally stored cart rows for its specs, promotion
 * matches, option groups and options, and writes quantity changes back to the local databases.
 * Every method reads the product held in produceInfo, which only the two-argument constructor sets
 * because there is no setter for it. The get and create methods pair each server item with a
 * stored row by key. A stored row keeps its identity and count, and a server item with no stored
 * row gets a fresh bean. The add, sub, save and clear methods change stored counts or delete rows
 * for a spec, option or match product.
 */
package com.zalvonor.common.vo;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.db.MatchProduceDB;
import com.zalvonor.common.localstore.db.OptionGroupDB;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.localstore.db.SalesPromMatchDB;
import com.zalvonor.common.localstore.db.YoShopProduceDB;
import com.zalvonor.common.localstore.db.YoShopProduceSpecDB;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProduceSpecOrderVo implements Serializable {

    /**
     * Product whose server-side spec, option, option-group and promotion lists drive every merge
     * below.
     */
    private YoShopProduceInfo produceInfo;

    /**
     * Page the screen was opened from; it is only stored and returned here.
     */
    private PageSourceEnum source;

    public ProduceSpecOrderVo() {

    }

    public ProduceSpecOrderVo(YoShopProduceInfo produceInfo, PageSourceEnum source) {
        this.produceInfo = produceInfo;
        this.source = source;
    }

    /**
     * Result order follows the server spec list, and each entry is the stored bean with the same
     * keyid if there is one, so its saved cart count carries over. Otherwise the entry is a new
     * bean tied to the product key. Stored specs missing from the server list are dropped, except
     * in the no-spec case below.
     */
    public List<YoShopProduceSpecBean> getProduceSpecBeans() {
        List<YoShopProduceSpecBean> exist = YoShopProduceSpecDB.shareInstance().getProduceSpecs(produceInfo.getProdKeyId());
        List<YoShopProduceSpecBean> list = new ArrayList<>();
        for (YoShopProduceSpecInfo spec : produceInfo.getYoShopProduceSpecInfos()) {
            boolean isNew = true;
            for (YoShopProduceSpecBean es : exist) {
                if (es.getKeyid().equals(spec.getKeyid())) {
                    list.add(es);
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                list.add(new YoShopProduceSpecBean(spec, produceInfo.getProdKeyId()));
            }
        }

        // A product without specs gets one spec bean built from the product itself when nothing is
        // stored yet; otherwise every stored spec bean is appended.
        if (produceInfo.isNoHasSpec()) {
            if (exist.size() == 0) {
                list.add(new YoShopProduceSpecBean(produceInfo));
            } else {
                list.addAll(exist);
            }
        }
        return list;
    }

    /**
     * Besides building the beans, this inserts any promotion match not yet stored for the spec.
     */
    public List<SalesPromMatchBean> getMatchBeans(YoShopProduceSpecBean specBean, String cartNum) {
        return createSalesPromMatchs(specBean, cartNum);
    }

    /**
     * Options are rebuilt from the server list and then take id and cartNum from a stored row with
     * the same product key, option keyid and prodscn. With no break, the last matching stored row
     * wins. Stored options missing from the server list are not returned.
     */
    public List<ProduceOptionBean> getOptionBeans(YoShopProduceSpecBean specBean, String cartNum) {
        List<ProduceOptionBean> exist = ProduceOptionDB.shareInstance().getCartOptions(specBean.getKeyid(), cartNum);
        List<ProduceOptionBean> list = createOptions(specBean, cartNum);
        for (ProduceOptionBean option : list) {
            for (ProduceOptionBean eo : exist) {
                if (option.getProdKeyId().equals(eo.getProdKeyId()) && option.getOptKeyid().equals(eo.getOptKeyid()) && option.getProdscn().equals(eo.getProdscn())) {
                    option.setId(eo.getId());
                    option.setCartNum(eo.getCartNum());
                }
            }
        }
        return list;
    }

    /**
     * Same merge as getOptionBeans, but the option list comes from the promoted product found by
     * getMatchProduceInfo. Stored rows are looked up by spec keyid, prodscn, promotion keyid and
     * product key.
     */
    public List<ProduceOptionBean> getMatchProdOptionBeans(MatchProduceBean mpbean) {
        List<ProduceOptionBean> exist = ProduceOptionDB.shareInstance().getCartMatchGenOptions(mpbean.getSpecKeyid(), mpbean.getProdscn(), mpbean.getSalesPromKeyid(), mpbean.getProdKeyId());
        List<ProduceOptionBean> list = createOptions(mpbean);
        for (ProduceOptionBean option : list) {
            for (ProduceOptionBean eo : exist) {
                if (option.getProdKeyId().equals(eo.getProdKeyId()) && option.getOptKeyid().equals(eo.getOptKeyid()) && option.getProdscn().equals(eo.getProdscn())) {
                    option.setId(eo.getId());
                    option.setCartNum(eo.getCartNum());
                }
            }
        }
        return list;
    }

    /**
     * Returns stored rows as they are, without merging against server data.
     */
    public List<ProduceOptionBean> getCartMatchProdOptionBeans(MatchProduceBean mpbean) {
        return ProduceOptionDB.shareInstance().getCartMatchOptions(mpbean.getSpecKeyid(), mpbean.getProdscn(), mpbean.getSalesPromKeyid(), mpbean.getProdKeyId());
    }

    /**
     * Every server option group yields a fresh bean carrying the spec keyid and cartNum. Only
     * groups whose keyid is not yet stored are persisted, and stored groups are left unchanged, so
     * the returned beans do not carry stored ids.
     */
    public List<OptionGroupBean> createOptionGroupBeans(YoShopProduceSpecBean bean, String cartNum) {
        List<OptionGroupBean> list = new ArrayList<>();
        List<OptionGroupBean> exist = OptionGroupDB.shareInstance().getOptionGroupBeansByProd(bean.getKeyid());
        for (OptionGroupInfo ogi : produceInfo.getOptionGroupInfos()) {
            OptionGroupBean ogb = new OptionGroupBean(ogi, bean.getKeyid(), cartNum);
            list.add(ogb);
            boolean isNew = true;
            for (OptionGroupBean ob : exist) {
                if (ob.getKeyid().equals(ogi.getKeyid())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                OptionGroupDB.shareInstance().createOrupdate(ogb);
            }
        }
        return list;
    }

    /**
     * Adds exactly one unit: if getAddCartNum gives 2, cartNum becomes "3". The new cart number
     * must be set before the promotion and option beans are built, because both are keyed by it.
     */
    public AddProduceSpecVo addProduceSpec(YoShopProduceSpecBean bean) {
        AddProduceSpecVo vo = new AddProduceSpecVo();
        bean.setCartNum("" + (bean.getAddCartNum() + 1));
        YoShopProduceSpecDB.shareInstance().createOrUpdate(bean);
        vo.setSpecNum(bean.getCartNum());
        YoShopProduceDB.shareInstance().addSpecProduce(produceInfo, bean, 1);
        vo.setSalesPromMatchBeans(createSalesPromMatchs(bean, bean.getCartNum()));
        vo.setProduceOptionBeans(createOptions(bean, bean.getCartNum()));
        return vo;
    }

    /**
     * The match-product and option rows are deleted using the cart number the bean holds before
     * the product-level decrement runs.
     */
    public String subProduceSpec(YoShopProduceSpecBean bean) {
        MatchProduceDB.shareInstance().delete(bean.getKeyid(), bean.getCartNum());
        ProduceOptionDB.shareInstance().deleteOptions(bean.getKeyid(), bean.getCartNum());
        return YoShopProduceDB.shareInstance().subSpecProduceCartNum(produceInfo, bean);
    }

    /**
     * Returns whatever string the option store reports after incrementing.
     */
    public String addOptionToCart(ProduceOptionBean optionBean) {
        return ProduceOptionDB.shareInstance().addOptionCartNum(optionBean);
    }

    public String subOptionFromCart(ProduceOptionBean optionBean) {
        return ProduceOptionDB.shareInstance().subOptionCartNum(optionBean);
    }

    /**
     * Marks the match product with the value "2" before upserting it, so a later read sees it as
     * chosen.
     */
    public void matchProduceSelected(MatchProduceBean mpbean) {
        mpbean.setSelected("2");
        MatchProduceDB.shareInstance().createOrUpdate(mpbean);
    }

    /**
     * Removes the stored match-product row entirely rather than storing an unselected flag.
     */
    public void matchProduceDeselect(MatchProduceBean mpbean) {
        MatchProduceDB.shareInstance().delete(mpbean);
    }

    /**
     * One bean per server option, keyed by spec keyid and the given cart number; nothing is stored
     * or merged here.
     */
    public List<ProduceOptionBean> createOptions(YoShopProduceSpecBean bean, String cartNum) {
        List<ProduceOptionBean> list = new ArrayList<>();
        for (ProduceOptionInfo pi : produceInfo.getProdOptAry()) {
            list.add(new ProduceOptionBean(pi, bean.getKeyid(), cartNum));
        }
        return list;
    }

    /**
     * Options come from the promoted product found by getMatchProduceInfo. When no match is found,
     * that is an empty product info object rather than null.
     */
    private List<ProduceOptionBean> createOptions(MatchProduceBean mpbean) {
        List<ProduceOptionBean> list = new ArrayList<>();
        YoShopProduceInfo info = getMatchProduceInfo(mpbean);
        for (ProduceOptionInfo pi : info.getProdOptAry()) {
            list.add(new ProduceOptionBean(pi, mpbean.getSpecKeyid(), mpbean.getProdscn(), mpbean.getSalesPromKeyid(), mpbean.getProdKeyId()));
        }
        return list;
    }

    /**
     * Like addProduceSpec but with any step and no derived beans: a stored count of 3 with addNum
     * 2 gives "5". The product total is adjusted by the same addNum.
     */
    public void saveProduceSpec(YoShopProduceSpecBean bean, int addNum) {
        bean.setCartNum("" + (bean.getAddCartNum() + addNum));
        YoShopProduceSpecDB.shareInstance().createOrUpdate(bean);
        YoShopProduceDB.shareInstance().addSpecProduce(produceInfo, bean, addNum);
    }

    public YoShopProduceInfo getProduceInfo() {
        return produceInfo;
    }

    /**
     * Every promotion match on the product yields a bean for this spec and cart number. Only
     * matches whose keyid is not yet stored for the spec are inserted.
     */
    private List<SalesPromMatchBean> createSalesPromMatchs(YoShopProduceSpecBean bean, String cartNum) {
        List<SalesPromMatchBean> list = new ArrayList<>();
        List<SalesPromMatchBean> exist = SalesPromMatchDB.shareInstance().getMatchBeans(bean.getKeyid());
        for (SalesPromMatchInfo spmi : produceInfo.getSalesPromMatchInfos()) {
            SalesPromMatchBean spmb = new SalesPromMatchBean(spmi, bean.getKeyid(), cartNum);
            list.add(spmb);
            boolean isNew = true;
            for (SalesPromMatchBean pb : exist) {
                if (pb.getKeyid().equals(spmi.getKeyid())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                SalesPromMatchDB.shareInstance().createOrupdate(spmb);
            }
        }
        return list;
    }

    /**
     * Never returns null: an unmatched promotion or product key yields a new empty
     * YoShopProduceInfo.
     */
    public YoShopProduceInfo getMatchProduceInfo(MatchProduceBean mpbean) {
        YoShopProduceInfo match = new YoShopProduceInfo();
        for (SalesPromMatchInfo spmi : produceInfo.getSalesPromMatchInfos()) {
            if (mpbean.getSalesPromKeyid().equals(spmi.getKeyid())) {
                for (YoShopProduceInfo y : spmi.getOptionProductInfo()) {
                    if (mpbean.getProdKeyId().equals(y.getProdKeyId())) {
                        return y;
                    }
                }
                // only the first matching promotion is searched
                return match;
            }
        }
        return match;
    }

    /**
     * Only options with a positive count add to the total. For example, counts 2 and 1 at prices
     * "1.5" and "3" give 2×1.5 + 1×3 = 6.0. A price string that does not parse as a number throws
     * NumberFormatException.
     */
    public double getMatchAllOptionTotalAmt(List<MatchProduceBean> mpbeans) {
        double total = 0D;
        for (MatchProduceBean b : mpbeans) {
            List<ProduceOptionBean> opb = ProduceOptionDB.shareInstance().getMatchOptionsByProd(b.getSpecKeyid(), b.getProdscn(), b.getSalesPromKeyid(), b.getProdKeyId());
            for (ProduceOptionBean option : opb) {
                if (option.getAddCartNum() > 0) {
                    double ppracie = Double.valueOf(option.getPriceValue());
                    total += option.getAddCartNum() * ppracie;
                }
            }
        }
        return total;
    }

    public void clearMatchProduceOption(MatchProduceBean mpbean) {
        // Each stored option of the match product is deleted one row at a time.
        List<ProduceOptionBean> list = ProduceOptionDB.shareInstance().getOptionsByProd(mpbean.getSpecKeyid(), mpbean.getProdscn(), mpbean.getSalesPromKeyid(), mpbean.getProdKeyId());
        for (ProduceOptionBean optionBean : list) {
            ProduceOptionDB.shareInstance().delete(optionBean);
        }
        // Option groups are removed by the match product's key, which is the key
        // createMatchOptionGroupBeans stores them under.
        OptionGroupDB.shareInstance().delete(mpbean.getProdKeyId());
    }

    public PageSourceEnum getSource() {
        return source;
    }

    public void setSource(PageSourceEnum source) {
        this.source = source;
    }

    /**
     * Mirrors createOptionGroupBeans for a promoted product: groups are keyed by that product's
     * key and carry prodscn where the spec path carries cartNum.
     */
    public List<OptionGroupBean> createMatchOptionGroupBeans(MatchProduceBean matchBean) {
        List<OptionGroupBean> list = new ArrayList<>();
        YoShopProduceInfo matchProduceInfo = getMatchProduceInfo(matchBean);
        List<OptionGroupBean> exist = OptionGroupDB.shareInstance().getOptionGroupBeansByProd(matchProduceInfo.getProdKeyId());
        for (OptionGroupInfo ogi : matchProduceInfo.getOptionGroupInfos()) {
            OptionGroupBean ogb = new OptionGroupBean(ogi, matchProduceInfo.getProdKeyId(), matchBean.getProdscn());
            list.add(ogb);
            boolean isNew = true;
            for (OptionGroupBean ob : exist) {
                if (ob.getKeyid().equals(ogi.getKeyid())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                OptionGroupDB.shareInstance().createOrupdate(ogb);
            }
        }
        return list;
    }

    /**
     * Shares a revise-detail object through the application instance and writes it back at the
     * end, so detail keyids added here outlast this call. Options of the group reuse a stored bean
     * that matches on option keyid, group keyid and product key, and the last match wins.
     */
    public List<ProduceOptionBean> getProduceOptionBeans(OptionGroupInfo ogi) {
        ReviseDetailVo vo = CommonApplication.getInstance().getReviseDetailVo();
        List<String> detailKeyids = vo.getDetailKeyids();
        List<ProduceOptionBean> existOptions = ProduceOptionDB.shareInstance().getInGroupOptions(produceInfo.getProdKeyId(), ogi.getKeyid());
        List<ProduceOptionBean> pobs = new ArrayList<>();
        for (ProduceOptionInfo poi : ogi.getOptionProductInfo()) {
            boolean isNew = true;
            ProduceOptionBean pob = null;
            for (ProduceOptionBean ob : existOptions) {
                if (poi.getOptKeyid().equals(ob.getOptKeyid()) && ogi.getKeyid().equals(ob.getOptGrpKeyId()) && produceInfo.getProdKeyId().equals(ob.getProdKeyId())) {
                    isNew = false;
                    pob = ob;
                }
            }
            // Only options with no stored bean get defaults; stored beans keep their current
            // counts.
            if (isNew) {
                pob = new ProduceOptionBean(poi, produceInfo.getProdKeyId(), ogi.getKeyid(), "1");
                // An option whose quantity is "1" is pre-added: it gets a count, prodscn "1" and
                // its detail keyid, and it is stored at once. Comparing from the literal also
                // handles a null quantity.
                if ("1".equals(poi.getQty())) {
                    pob.setCartNum(poi.getQty());
                    pob.setProdscn("1");
                    pob.setDetailKeyid(poi.getDetailKeyid());
                    ProduceOptionDB.shareInstance().createOrUpdateCustomAdition(pob);
                    // The detail keyid is recorded once, even if several options share it or the
                    // method runs again.
                    if (!detailKeyids.contains(poi.getDetailKeyid())) {
                        detailKeyids.add(poi.getDetailKeyid());
                    }
                }
            }
            // pob is always set at this point, either to the stored bean or to the newly built
            // one.
            pobs.add(pob);
        }
        CommonApplication.getInstance().setReviseDetailVo(vo);
        return pobs;
    }
}
