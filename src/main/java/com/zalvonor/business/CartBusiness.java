/*
 * Keeps the local shopping cart for each merchant and turns its stored rows into display and
 * pricing objects. One eagerly created instance holds handles to six local tables: the product
 * table, its spec rows, and the promotion, matched product, option group and option tables.
 * loadCartsToPackOrderVos and getCartList go through the products in the cart and build one entry
 * per stored spec row, or one entry for a SINGLE_PRODUCE product in getCartList. Each spec row is
 * passed to packSpecProduceOptions, which writes a readable options label into a shared
 * StringBuilder and sums the prices. packCartSum then adds up those entries and applies the
 * merchant's cached tax, service, packing and tea fees.
 */
package com.zalvonor.business;

import com.zalvonor.base.BaseActivity;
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
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.CartSumVo;
import com.zalvonor.common.vo.CartVo;
import com.zalvonor.common.vo.SpecProduceOptionsVo;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.dim.ProduceTypeEnum;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车业务
 */
public class CartBusiness {

    /**
     * The instance is created when the class loads, and shareInstance hands back this same object
     * to every caller, so all callers share the table handles below.
     */
    private static CartBusiness cartBusiness = new CartBusiness();

    private CartBusiness() {
    }

    public static CartBusiness shareInstance() {
        return cartBusiness;
    }

    /**
     * The table handles are fetched once, when the instance is built, and every method uses them.
     */
    private YoShopProduceDB produceDB = YoShopProduceDB.shareInstance();
    private YoShopProduceSpecDB yoShopProduceSpecDB = YoShopProduceSpecDB.shareInstance();
    private MatchProduceDB matchProduceDB = MatchProduceDB.shareInstance();
    private ProduceOptionDB produceOptionDB = ProduceOptionDB.shareInstance();
    private SalesPromMatchDB salesPromMatchDB = SalesPromMatchDB.shareInstance();
    private OptionGroupDB optionGroupDB = OptionGroupDB.shareInstance();

    /**
     * clear cart
     *
     * @param merchantCode
     */
    public void clearCart(String merchantCode) {
        //清除购物车数据，先把关联表中的数据清除掉，再清除购物车表中的数据
        matchProduceDB.deleteMatchAll(merchantCode);
        produceOptionDB.deleteMatchAll(merchantCode);
        salesPromMatchDB.deleteMatchAll(merchantCode);
        optionGroupDB.deleteMatchAll(merchantCode);
        yoShopProduceSpecDB.deleteMatchAll(merchantCode);
        //主表删除
        produceDB.deleteAll(merchantCode);
    }

    /**
     * 购物车中的商品id
     *
     * @param merchantCode
     * @return
     */
    public List<String> getProductIdsInCart(String merchantCode) {
        // Gives one key per cart product row, in the order getCarts returns them; an empty cart
        // gives an empty list.
        List<String> strings = new ArrayList<>();
        for (YoShopProduceBean bean : produceDB.getCarts(merchantCode)) {
            strings.add(bean.getProdKeyId());
        }
        return strings;
    }

    /**
     * get produce carts
     *
     * @param merchantCode
     * @return
     */
    public List<YoShopProduceBean> getCarts(String merchantCode) {
        return produceDB.getCarts(merchantCode);
    }

    /**
     * 获取特定商品在购物车中的数量
     *
     * @param produceInfo
     * @return
     */
    public String getSpecProduceCartNum(YoShopProduceInfo produceInfo) {

        // The whole produce info object goes to the table query, while getSingleProductCartNum
        // passes only its prodKeyId; both return the count as a String.
        return produceDB.specAProduceCartNumAll(produceInfo);
    }

    /**
     * 获取产品明细里，某个商品的数量
     *
     * @param produceInfo
     * @return
     */
    public String getSingleProductCartNum(YoShopProduceInfo produceInfo) {
        return produceDB.getSingleProductCartNum(produceInfo.getProdKeyId());
    }

    /**
     * 找到适配的行，因为选项和数量可能会有不同所以需要靠这个去找到一致的购物项
     *
     * @param beans
     * @param vo
     * @return
     */
    public SpecProduceOrderVo matchCartOderVo(List<SpecProduceOrderVo> beans, SpecProduceOrderVo vo) {
        // The loop does not stop at the first match, so when several beans match, the last one
        // wins.
        SpecProduceOrderVo oderVoTmp = null;
        for (SpecProduceOrderVo bean : beans) {
            if (bean.matching(vo)) {
                oderVoTmp = bean;
            }
        }
        //如果有相同的则返回，不相同则返回新的
        return oderVoTmp != null ? oderVoTmp : vo;
    }

    /**
     * load cart data to package for user add to specific target
     *
     * @param vo target produce
     * @return
     */
    public List<SpecProduceOrderVo> loadCartsToPackOrderVos(YoShopProduceInfo vo) {
        List<SpecProduceOrderVo> specProduceOrderVos = new ArrayList<>();
        // The cart row is looked up by product key alone; if the product is not in the cart, the
        // method returns an empty list.
        YoShopProduceBean prod = produceDB.getProduceInCart(vo.getProdKeyId());
        if (prod != null) {
            StringBuilder sb = new StringBuilder();
            SpecProduceOrderVo order;
            YoShopProduceSpecBean specBeanTmp;
            SpecProduceOptionsVo specProduceOptionsVo;
            sb.setLength(0);
            List<YoShopProduceSpecBean> specDatas = yoShopProduceSpecDB.getProduceSpecs(prod.getProdKeyId());
            for (YoShopProduceSpecBean specBean : specDatas) {
                // The label buffer is reset for every spec row, so one row's promotion and option
                // text never runs into the next.
                sb.setLength(0);
                // Each stored spec row becomes its own order line, so the same product with
                // different choices shows as separate entries.
                order = new SpecProduceOrderVo(vo);
                // 规格套餐
                order.setProduceBean(prod);
                //包含规格的则需要出现选了哪些规格进去
                specBeanTmp = specBean;
                order.setSpecBean(specBeanTmp);
                // Only PACK_HAS_SPEC products start the label with the spec's name; for other
                // types the label starts with the first promotion, group or option segment.
                if (prod.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()) {
                    //规格
                    sb.append(specBeanTmp.getProdName());
                }
                // This call both adds to sb and returns the price sums, so it has to run before
                // sb.toString() is stored as the options text.
                specProduceOptionsVo = packSpecProduceOptions(specBeanTmp.getKeyid(), specBeanTmp.getProdscn(), sb);
                order.setSalesPromMatchBeans(specProduceOptionsVo.getSalesPromMatchBeans());
                order.setOptionGroupBeans(specProduceOptionsVo.getOptionGroupBeans());
                order.setProduceOptionBeans(specProduceOptionsVo.getProduceOptionBeans());
                //产品规格、营销规格和选项总价格
                String prodTotalAmount = sumProdTotalAmount(specProduceOptionsVo, order);
                //产品总价= 商品规格总金额 + 选中的产品选项总额 + 选项组总额 + 营销规格中商品规格总额 + 营销规格中商品选项总额 + 营销规格中商品选项组总额
                order.setProdTotalAmount(prodTotalAmount);
                //商品总销售金额，也就是规格总金额*购买数量
                order.setOrderTotalAmount(YpNumberUtil.decimalFormat_2(Double.valueOf(prodTotalAmount) * order.getSpecBean().getAddCartNum()));
                //总选项价格
                order.setOptionsPrice(YpNumberUtil.decimalFormat_2(specProduceOptionsVo.getOptionsPrice()));
                //选项
                order.setOptions(sb.toString());
                specProduceOrderVos.add(order);
            }
        }
        return specProduceOrderVos;
    }

    /**
     * sum produce total amount
     * <p>
     * the price of spec + the sum price of options + the sum price of option groups + the sum price of promotion
     *
     * @param vo    options vo
     * @param order order vo
     * @return the sum price
     */
    public String sumProdTotalAmount(SpecProduceOptionsVo vo, SpecProduceOrderVo order) {
        // Adds the six option and promotion sums from vo to the spec's discPrice, parsed from its
        // String. Example: promotion 5 + matched products 3 + their options 1 + matched groups 0 +
        // groups 2 + options 0.5 + discPrice "10" = 21.5, then passed through decimalFormat_2.
        double total = vo.getPromMatchPrice() + vo.getMatchProducePrice() + vo.getMatchProduceOptionsPrice() + vo.getMatchGroupOptionPrice() + vo.getGroupOptionsPrice() + vo.getOptionsPrice() + Double.valueOf(order.getSpecBean().getDiscPrice());
        return YpNumberUtil.decimalFormat_2(total);
    }

    /**
     * 规格标签列表
     *
     * @param specKeyId
     * @param prodid
     * @return
     */
    private SpecProduceOptionsVo packSpecProduceOptions(String specKeyId, String prodid, StringBuilder sb) {
        // Works in three stages that all add to sb: promotions with their matched products, those
        // products' options and groups; then the spec's own option groups; then its plain options.
        // Each segment after the first starts with "+". Example: a PACK_HAS_SPEC spec "Large" with
        // group "Sugar" holding "Less" and option "Pearl" at cartNum 2 gives
        // "Large+Sugar(Less)+<option label>(Pearlx2)".
        SpecProduceOptionsVo vo = new SpecProduceOptionsVo();
        List<SalesPromMatchBean> salesPromMatchBeans = salesPromMatchDB.getMatchBeans(specKeyId, prodid);
        vo.setSalesPromMatchBeans(salesPromMatchBeans);
        int size, sizeOpts;
        List<MatchProduceBean> produceBeans;
        List<ProduceOptionBean> produceOptionBeans;
        double producePriceSum = 0;
        double producePriceOptionSum = 0;

        double groupOptionsPrice = 0;
        double promPriceSum = 0;
        // 营销商品
        for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
            // Each promotion's price is added once, with no quantity multiplier.
            promPriceSum = promPriceSum + salesPromMatchBean.getPromPriceD();
            if (sb.length() == 0) {
                sb.append(salesPromMatchBean.getPromName());
                sb.append("(");
            } else {
                sb.append("+");
                sb.append(salesPromMatchBean.getPromName());
                sb.append("(");
            }
            // Matched products are looked up by the spec key, the promotion key and the
            // promotion's prodscn, then attached to the promotion bean for the calculation step
            // below.
            produceBeans = matchProduceDB.getMatchProduceBeans(specKeyId, salesPromMatchBean.getKeyid(), salesPromMatchBean.getProdscn());
            salesPromMatchBean.setSelectedProduces(produceBeans);
            size = produceBeans.size();
            for (int i = 0; i < size; i++) {
                MatchProduceBean produceBean = produceBeans.get(i);
                //营销的产品价格
                producePriceSum = producePriceSum + produceBean.getProdPriceD();
                sb.append(produceBean.getProdName());
                produceOptionBeans = produceOptionDB.getMatchProduceOptions(specKeyId
                        , produceBean.getSalesPromKeyid(), produceBean.getProdKeyId(), produceBean.getProdscn());
                produceBean.setSelectedOptions(produceOptionBeans);

                //选项组
                List<OptionGroupBean> groupBeans = optionGroupDB.getOptionGroupBeans(produceBean.getSpecKeyid(), produceBean.getProdKeyId(), produceBean.getProdscn());
                produceBean.setOptionGroupBeans(groupBeans);
                for (OptionGroupBean groupBean : groupBeans) {
                    List<ProduceOptionBean> beans = produceOptionDB.getMatchProduceOptions(specKeyId
                            , produceBean.getSalesPromKeyid(), produceBean.getProdKeyId(), groupBean.getKeyid(), groupBean.getProdscn());
                    groupBean.setSelectedOptions(beans);
                    // By this point sb already holds at least the promotion's "(", so groups
                    // inside a promotion always take the "+" branch, for example
                    // "Combo(Tea+Size(L)".
                    if (sb.length() == 0) {
                        sb.append(groupBean.getGroupName());
                        sb.append("(");
                    } else {
                        sb.append("+");
                        sb.append(groupBean.getGroupName());
                        sb.append("(");
                    }
                    int groupOptionSize = beans.size();
                    for (int j = 0; j < groupOptionSize; j++) {
                        ProduceOptionBean produceOptionBean = beans.get(j);
                        // Group option prices are weighted by addCartNum and go into the same
                        // groupOptionsPrice total as the spec's own groups further down.
                        groupOptionsPrice = groupOptionsPrice + produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
                        //是否是最后一个选项
                        if (j != groupOptionSize - 1) {
                            sb.append(produceOptionBean.getOptName());
                            sb.append(",");
                        } else {
                            sb.append(produceOptionBean.getOptName());
                        }
                    }
                    // The closing bracket is written even when the group has no options, which
                    // gives a segment such as "Size()".
                    sb.append(")");
                }
                //选项
                sizeOpts = produceOptionBeans.size();
                String d;
                if (sizeOpts > 0) {
                    // The option label is read from Android string resources through
                    // BaseActivity.context, so that context must already be set when carts are
                    // built.
                    d = BaseActivity.context.getString(R.string.option);
                    sb.append("+");
                    sb.append(d);
                    sb.append("(");
                }
                for (int j = 0; j < sizeOpts; j++) {
                    ProduceOptionBean produceOptionBean = produceOptionBeans.get(j);
                    // The price uses getAddCartNum, while the label shows getCartNum after the
                    // "x".
                    producePriceOptionSum = producePriceOptionSum + produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
                    sb.append(produceOptionBean.getOptName());
                    sb.append("x");
                    sb.append(produceOptionBean.getCartNum());
                    //是否是最后一个选项
                    if (j != sizeOpts - 1) {
                        sb.append(",");
                    }
                }
                if (sizeOpts > 0) {
                    sb.append(")");
                }
                //是否是营销商品的最后一个选项
                if (i != size - 1) {
                    sb.append(",");
                }
            }
            sb.append(")");
            //计算销售营销时的明细数据
            OperateSpecProduceBusiness.shareInstance().calculateMatchProduceAndOptionsAmount(salesPromMatchBean);
        }
        /*
            选项组(营销+组)
         */
        List<OptionGroupBean> groupBeans = optionGroupDB.getOptionGroupBeans(specKeyId, prodid);
        vo.setOptionGroupBeans(groupBeans);
        for (OptionGroupBean groupBean : groupBeans) {
            if (sb.length() == 0) {
                sb.append(groupBean.getGroupName());
                sb.append("(");
            } else {
                sb.append("+");
                sb.append(groupBean.getGroupName());
                sb.append("(");
            }
            List<ProduceOptionBean> beans = produceOptionDB.getInGroupOptions(specKeyId, groupBean.getProdscn(), groupBean.getKeyid());
            groupBean.setSelectedOptions(beans);
            int groupOptionSize = beans.size();
            for (int j = 0; j < groupOptionSize; j++) {
                ProduceOptionBean produceOptionBean = beans.get(j);
                groupOptionsPrice = groupOptionsPrice + produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
                //是否是最后一个选项
                if (j != groupOptionSize - 1) {
                    sb.append(produceOptionBean.getOptName());
                    sb.append(",");
                } else {
                    sb.append(produceOptionBean.getOptName());
                }
            }
            sb.append(")");
            // Runs after the group's selected options are set on it.
            OperateSpecProduceBusiness.shareInstance().calculateGroupOptionsAmount(groupBean);
        }
        double producePriceSumSum;
        //选项
        List<ProduceOptionBean> optionsTmp = produceOptionDB.getCartOptions(specKeyId, prodid);
        vo.setProduceOptionBeans(optionsTmp);
        // A null option list is treated like an empty one: no "Option(...)" segment and an options
        // price of 0.
        if (optionsTmp != null) {
            size = optionsTmp.size();
            String optionLabel;
            // The label segment opens only when at least one option exists, so an empty options
            // segment is never written.
            if (size > 0) {
                optionLabel = BaseActivity.context.getString(R.string.option);
                if (sb.length() == 0) {
                    sb.append(optionLabel);
                    sb.append("(");
                } else {
                    sb.append("+");
                    sb.append(optionLabel);
                    sb.append("(");
                }
            }
            producePriceSumSum = 0;
            for (int i = 0; i < size; i++) {
                ProduceOptionBean produceOptionBean = optionsTmp.get(i);
                producePriceSumSum = producePriceSumSum + produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
                sb.append(produceOptionBean.getOptName());
                sb.append("x");
                sb.append(produceOptionBean.getCartNum());
                //是否是最后一个选项
                if (i != size - 1) {
                    sb.append(",");
                }
            }
            if (size > 0) {
                sb.append(")");
            }
        } else {
            producePriceSumSum = 0;
        }
        // Only these five sums are written here; the other price fields of vo keep whatever value
        // they start with.
        vo.setPromMatchPrice(promPriceSum);
        vo.setMatchProducePrice(producePriceSum);
        vo.setMatchProduceOptionsPrice(producePriceOptionSum);
        vo.setGroupOptionsPrice(groupOptionsPrice);
        vo.setOptionsPrice(producePriceSumSum);
        return vo;
    }

    /**
     * 组装购物车的小计、总种类、总价等
     *
     * @param merchantCode
     * @param cartVos
     * @return
     */
    public CartSumVo packCartSum(String merchantCode, List<CartVo> cartVos, Boolean boolValue) {
        // Shortcut for carts with no tea-seat charge: it passes a teaPositionAmount of 0.
        return packCartSum(merchantCode, cartVos, 0, boolValue);
    }

    /**
     * 组装购物车的小计、总种类、总价等
     *
     * @param merchantCode
     * @param cartVos
     * @param teaPositionAmount
     * @param boolValue
     * @return
     */
    public CartSumVo packCartSum(String merchantCode, List<CartVo> cartVos, double teaPositionAmount, Boolean boolValue) {
        double productAmount = 0;
        double orderAmount = 0;
        int cartNUm = 0;
        double productAmountTmp;
        double orderAmountTmp;
        int cartNUmTmp;

        double taxAmount = 0;
        double serviceAmount = 0;
        double taxAmountTmp;
        double serviceAmountTmp;
        double packFee = 0;

        CartSumVo vo = new CartSumVo();
        for (CartVo cartVo : cartVos) {
            // Each line's amounts and count are stored as Strings and parsed here, so a
            // non-numeric value throws NumberFormatException.
            productAmountTmp = Double.valueOf(cartVo.getProdMartKetTotalAmount());
            orderAmountTmp = Double.valueOf(cartVo.getOrderTotalAmount());
            cartNUmTmp = Integer.valueOf(cartVo.getCartNum());
            productAmount = productAmount + productAmountTmp;
            orderAmount = orderAmount + orderAmountTmp;
            cartNUm = cartNUm + cartNUmTmp;
        }
        //本地缓存其它费率
        OtherFeeInfo otherFeeInfo = OtherFeeBusiness.shareInstance().getOtherFeeInfoByMerchantCode(merchantCode);
        if (otherFeeInfo != null) {
            //税费
            taxAmountTmp = Double.valueOf(otherFeeInfo.getTaxRate());
            // Tax rate is a percentage of the market total, not of the sale total: rate "10" on a
            // market total of 200 gives a tax of 20.
            taxAmount = taxAmountTmp * productAmount * 0.01d;
            //服务费
            if (boolValue) {
                if (!otherFeeInfo.isInnerFreeServStatus()) {
                    serviceAmountTmp = Double.valueOf(otherFeeInfo.getServiceRate());
                    serviceAmount = serviceAmountTmp * productAmount * 0.01d;
                }
            } else {
                if (!otherFeeInfo.isFreeServiceStatus()) {
                    serviceAmountTmp = Double.valueOf(otherFeeInfo.getServiceRate());
                    serviceAmount = serviceAmountTmp * productAmount * 0.01d;
                }
            }
            //自动服务费说明
            if (!ValidateUtil.validateEmpty(otherFeeInfo.getAutoServiceDisc())) {
                // Each rate is shown only when it is non-empty, with trailing zeros removed and
                // "%" added.
                vo.setAutoServiceDisc(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getAutoServiceDisc()) + "%");
            }
            //税率
            if (!ValidateUtil.validateEmpty(otherFeeInfo.getTaxRate())) {
                vo.setTaxRate(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getTaxRate()) + "%");
            }
            //服务费率
            if (!ValidateUtil.validateEmpty(otherFeeInfo.getServiceRate())) {
                vo.setServiceRate(YpNumberUtil.stripTrailingZeros(otherFeeInfo.getServiceRate()) + "%");
            }
            if (LocalParamers.shareInstance().getPakeUp()) {
                //打包费用，按购物车中的商品总数计算
                packFee = cartNUm * Double.valueOf(otherFeeInfo.getPackingFee());
            }
            vo.setPackAmount(YpNumberUtil.doubleFormatStr_2(packFee));
            //茶位费
            vo.setTeaPositionFee(YpNumberUtil.numFormat_2(otherFeeInfo.getTeaPositionFee()));
        }
        //茶位费
        vo.setTeaPositionAmount(YpNumberUtil.doubleFormatStr_2(teaPositionAmount));
        //总市场金额
        vo.setProdMarketPriceTotal(YpNumberUtil.doubleFormatStr_2(productAmount));
        //总销售金额
        vo.setProdPriceTotal(YpNumberUtil.doubleFormatStr_2(orderAmount));
        //服务费
        vo.setServiceAmount(YpNumberUtil.doubleFormatStr_2(serviceAmount));
        //税费
        vo.setTaxAmount(YpNumberUtil.doubleFormatStr_2(taxAmount));
        // otherTotal leaves out packing, while OtherExpensesTotal below adds it back.
        double otherTotal = taxAmount + serviceAmount;
        //其它费用
        vo.setOtherExpensesTotal(YpNumberUtil.doubleFormatStr_2(otherTotal + packFee + teaPositionAmount));

        vo.setOtherTotal(YpNumberUtil.doubleFormatStr_2(otherTotal + teaPositionAmount));
        //自动服务费优惠
        vo.setAutoServiceDiscAmount(YpNumberUtil.doubleFormatStr_2(0));
        //应付金额公式 商品总价+税费+服务费+打包费+茶位费
        //应付金额
        double tax = Double.valueOf(vo.getTaxAmount());
        double autoAmount = Double.valueOf(vo.getAutoServiceDiscAmount());
        double prodPriceTotal = Double.valueOf(vo.getProdPriceTotal());
        vo.setAmountToBePaid(YpNumberUtil.doubleFormatStr_2(tax + prodPriceTotal + Double.valueOf(vo.getServiceAmount()) + packFee + teaPositionAmount));
        //购物车总数
        vo.setCartNum(cartNUm + "");
        //批优惠金额
        vo.setProductDis(YpNumberUtil.doubleFormatStr_2(productAmount - prodPriceTotal));
        //免市场优惠，批优惠金额 + 自动服务费优惠金额
        vo.setDiscountTotalAmount(YpNumberUtil.doubleFormatStr_2(autoAmount + vo.getProductDisD()));
        return vo;
    }

    /**
     * cart list
     *
     * @param merchantCode
     * @return
     */
    public List<CartVo> getCartList(String merchantCode) {
        List<CartVo> cartVos = new ArrayList<>();
        List<YoShopProduceBean> prods = produceDB.getCarts(merchantCode);
        CartVo cartVo;
        StringBuilder sb = new StringBuilder();
        SpecProduceOptionsVo specProduceOptionsVo;
        int size;
        YoShopProduceSpecBean specBean;
        List<YoShopProduceSpecBean> specDatas;
        for (YoShopProduceBean prod : prods) {
            // A SINGLE_PRODUCE product always gives exactly one CartVo; every other type gives one
            // CartVo per spec row.
            if (prod.getProdType() == ProduceTypeEnum.SINGLE_PRODUCE.getTypeCode()) {
                cartVo = new CartVo();
                //散装商品只会有一条购物项数据
                cartVo.packValueBySigleProduce(prod);
                cartVos.add(cartVo);
            } else {
                specDatas = yoShopProduceSpecDB.getProduceSpecs(prod.getProdKeyId());
                size = specDatas.size();
                for (int i = 0; i < size; i++) {
                    cartVo = new CartVo();
                    // The label is reset for each spec row so its text starts fresh.
                    sb.setLength(0);
                    // 规格套餐
                    specBean = specDatas.get(i);
                    if (prod.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()) {
                        sb.append(specBean.getProdName());
                    }
                    specProduceOptionsVo = packSpecProduceOptions(specBean.getKeyid(), specBean.getProdscn(), sb);
                    // The price sums are copied onto the CartVo before packValueBySpecProduce
                    // runs, and the finished label is passed to that call.
                    cartVo.setPromMatchPrice(specProduceOptionsVo.getPromMatchPrice());
                    cartVo.setMatchProducePrice(specProduceOptionsVo.getMatchProducePrice());
                    cartVo.setMatchProduceOptionsPrice(specProduceOptionsVo.getMatchProduceOptionsPrice());
                    cartVo.setGroupOptionsPrice(specProduceOptionsVo.getGroupOptionsPrice());
                    cartVo.setOptionsPrice(specProduceOptionsVo.getOptionsPrice());
                    cartVo.packValueBySpecProduce(prod, specBean, sb.toString());
                    cartVos.add(cartVo);
                }
            }
        }
        return cartVos;
    }

    /**
     * get cart num
     *
     * @param merchantCode
     * @return the size of carts
     */
    public int getCartProducts(String merchantCode) {
        // Counts product rows in the cart, not the quantities added to it.
        return produceDB.getCarts(merchantCode).size();
    }
}
