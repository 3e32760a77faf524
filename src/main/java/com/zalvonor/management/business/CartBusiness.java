/*
 * Local cart operations backed by six database singletons covering products, product specs,
 * matched products, product options, promotion matches and option groups. clearCart empties all
 * six tables, the cart reads go through YoShopProduceDB, and two price helpers add up promotion,
 * match, option and discount prices into strings with two decimals. The lazy singleton and
 * clearCart are synchronized, but the read and price methods are not.
 */
package com.zalvonor.management.business;

import com.zalvonor.common.localstore.db.MatchProduceDB;
import com.zalvonor.common.localstore.db.OptionGroupDB;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.localstore.db.SalesPromMatchDB;
import com.zalvonor.common.localstore.db.YoShopProduceDB;
import com.zalvonor.common.localstore.db.YoShopProduceSpecDB;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.vo.SpecProduceOptionsVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.utils.YpNumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:购物车操作类<br>
 */
public class CartBusiness {

    private static CartBusiness cartBusiness = null;

    private YoShopProduceDB produceDB;

    private YoShopProduceSpecDB yoShopProduceSpecDB;

    private MatchProduceDB matchProduceDB;

    private ProduceOptionDB produceOptionDB;

    private SalesPromMatchDB salesPromMatchDB;

    private OptionGroupDB optionGroupDB;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CartBusiness shareInstance() {
        if (cartBusiness == null) {
            cartBusiness = new CartBusiness();
        }
        return cartBusiness;
    }

    /**
     * Caches each DB singleton once, so every method of this object works against the same six
     * stores.
     */
    public CartBusiness() {
        produceDB = YoShopProduceDB.shareInstance();
        yoShopProduceSpecDB = YoShopProduceSpecDB.shareInstance();
        matchProduceDB = MatchProduceDB.shareInstance();
        produceOptionDB = ProduceOptionDB.shareInstance();
        salesPromMatchDB = SalesPromMatchDB.shareInstance();
        optionGroupDB = OptionGroupDB.shareInstance();
    }

    /**
     * The product table is cleared last, after its match, option, spec, promotion and option-group
     * rows.
     */
    public synchronized void clearCart() {
        LocalParamers.shareInstance().getMertCode();
        matchProduceDB.deleteMatchAll();
        produceOptionDB.deleteAll();
        yoShopProduceSpecDB.deleteAll();
        salesPromMatchDB.deleteAll();
        optionGroupDB.deleteAll();
        produceDB.deleteAll();
    }


    /**
     * 获取购物车商品ID列表
     *
     * @return
     */
    public List<String> getProductIdsInCart() {
        LocalParamers.shareInstance().getMertCode();
        List<String> productIds = new ArrayList<>();
        // Ids come back in the same order as getCarts returns the beans, one per bean, duplicates
        // included.
        List<YoShopProduceBean> list = produceDB.getCarts();
        for (YoShopProduceBean bean : list) {
            productIds.add(bean.getProdKeyId());
        }
        return productIds;
    }

    /**
     * 获取购物车商品
     *
     * @return
     */
    public List<YoShopProduceBean> getCarts() {
        LocalParamers.shareInstance().getMertCode();
        return produceDB.getCarts();
    }

    /**
     * 获取某个商品在购物车中的数量
     *
     * @param yoShopProduceInfo
     * @return
     */
    public String getSpecProduceCartNum(YoShopProduceInfo yoShopProduceInfo) {
        // Returns the count string exactly as the DB computes it for this product, across its
        // specs.
        return produceDB.specAProduceCartNumAll(yoShopProduceInfo);
    }


    /**
     * 计算商品总价<br/>
     *
     * @return
     */
    public String sumProdTotalAmount(SpecProduceOptionsVo specProduceOptionsVo, ProduceSpecVo yoShopProduceBean) {
        // Sums seven parts. The spec's discount price is parsed with Double.valueOf, which throws
        // NumberFormatException if it is not numeric. For example, promotion 1.5, match 2, match
        // options 0.5, group options 0, options 1, discount "10" and match group 0 give 15.0,
        // which is then formatted to two decimals.
        double amount = specProduceOptionsVo.getPromMatchPrice() + specProduceOptionsVo.getMatchProducePrice() + specProduceOptionsVo.getMatchProduceOptionsPrice() + specProduceOptionsVo.getGroupOptionsPrice() + specProduceOptionsVo.getOptionsPrice() + Double.valueOf(yoShopProduceBean.getSpecBean().getDiscPrice()) + specProduceOptionsVo.getMatchGroupOptionPrice();
        return YpNumberUtil.decimalFormat_2(amount);
    }

    /**
     * 计算商品匹配部分金额之和<br/>
     *
     * @return
     */
    public String sumProdMatchPrice(SpecProduceOptionsVo specProduceOptionsVo, ProduceSpecVo yoShopProduceBean) {
        // Only the promotion and match parts are added, which is the total without group options,
        // options and the discount price. With the example above this gives 1.5 + 2 + 0.5 + 0 =
        // 4.0.
        double amount = specProduceOptionsVo.getPromMatchPrice() + specProduceOptionsVo.getMatchProducePrice() + specProduceOptionsVo.getMatchProduceOptionsPrice() + specProduceOptionsVo.getMatchGroupOptionPrice();
        return YpNumberUtil.decimalFormat_2(amount);
    }

}
