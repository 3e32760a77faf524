/*
 * Keeps the local shopping cart in sync as products are added and removed. A single product is one
 * cart row with a count. A spec or package product also gets one spec row per added configuration,
 * keyed by spec keyid and the sequence number prodscn. Its promotion matches, match products,
 * option groups and options are saved under the same pair. Each add or subtract moves the spec row
 * count and the product row count together. When a count reaches zero, that row and the options
 * stored under its keys are deleted. The returned total is the unit amount times the new count.
 */
package com.zalvonor.business;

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
import com.zalvonor.common.vo.CartVo;
import com.zalvonor.common.vo.OperateSpecOneByOneResult;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.constants.dim.ProduceTypeEnum;
import com.zalvonor.utils.YpNumberUtil;

public class OrderBusiness {

    /**
     * Eager single instance; the private constructor leaves shareInstance as the only way in.
     */
    private static OrderBusiness orderBusiness = new OrderBusiness();
    private YoShopProduceDB produceDB = YoShopProduceDB.shareInstance();
    private YoShopProduceSpecDB yoShopProduceSpecDB = YoShopProduceSpecDB.shareInstance();
    private MatchProduceDB matchProduceDB = MatchProduceDB.shareInstance();
    private ProduceOptionDB produceOptionDB = ProduceOptionDB.shareInstance();
    private SalesPromMatchDB salesPromMatchDB = SalesPromMatchDB.shareInstance();
    private OptionGroupDB optionGroupDB =OptionGroupDB.shareInstance();

    private OrderBusiness() {
    }

    public static OrderBusiness shareInstance() {
        return orderBusiness;
    }


    /**
     * 单品添加到购物车
     *
     * @param yoShopProduceInfo
     * @return
     */
    public String addSingleProductToCart(YoShopProduceInfo yoShopProduceInfo) {
        // The produce table does the insert and returns the count as a string.
        return produceDB.addSingleProductToCart(yoShopProduceInfo);
    }

    /**
     * add单品从购物车中
     *
     * @param yoShopProduceInfo
     * @return
     */
    public String addSingleProductCartNumOneByOne(YoShopProduceInfo yoShopProduceInfo) {
        // The product table raises the stored count by one and returns the new count as a string.
        String cartNum = produceDB.addCartNumOnByOne(yoShopProduceInfo.getProdKeyId());
        return cartNum;
    }

    /**
     * sub单品从购物车中
     *
     * @param yoShopProduceInfo
     * @return
     */
    public String subSingleProductCartNumOneByOne(YoShopProduceInfo yoShopProduceInfo) {
        // The product must already be in the cart, since the looked-up row goes straight into the
        // shared decrement logic.
        YoShopProduceBean produceBean = produceDB.getProduceInCart(yoShopProduceInfo.getProdKeyId());
        String cartNum = subSingleProductCartNumOneByOne(produceBean);
        return cartNum;

    }

    /**
     * 规格品添加到购物车中
     *
     * @param vo
     * @return
     */
    public boolean addSpectProductToCart(SpecProduceOrderVo vo) {
        // Works out whether the required choices were made. A spec-only product needs a spec bean,
        // and a promotion-only product needs at least one promotion match. A product with both
        // needs both, and a product with neither always passes.
        boolean result = false;
        int specSize = vo.getYoShopProduceInfo().getYoShopProduceSpecInfos().size();
        int priSize = vo.getYoShopProduceInfo().getSalesPromMatchInfos().size();
        // 只有规格的商品
        if (specSize > 0 && priSize == 0) {
            if (vo.getSpecBean() != null) {
                result = true;
            }
        }

        // 只有优惠组的商品
        if (specSize == 0 && priSize > 0) {
            if (vo.getSalesPromMatchBeans().size() > 0) {
                result = true;
            }
        }

        // 既有规格 又有优惠组的商品
        if (specSize > 0 && priSize > 0) {
            if (vo.getSpecBean() != null) {
                if (vo.getSalesPromMatchBeans().size() > 0) {
                    result = true;
                }
            }
        }

        // 既不是规格品 也不是优惠组的商品
        if (specSize == 0 && priSize == 0) {
            result = true;
        }

        if (result) {
            // Once result is true the spec bean is used directly, so callers must supply one in
            // every case. prodscn is one more than getCurrentNum's value; if that is 2, this
            // configuration gets "3".
            int num = yoShopProduceSpecDB.getCurrentNum(vo.getSpecBean());
            String prodscn = (num + 1) + "";
            vo.getSpecBean().setProdscn(prodscn);
            yoShopProduceSpecDB.create(vo.getSpecBean());
            // If the product is already in the cart, its stored row replaces the vo's bean with
            // the count raised by one, e.g. 4 becomes "5", so the write updates that row;
            // otherwise the vo's bean starts at "1".
            YoShopProduceBean produceBean = produceDB.getProduceInCart(vo.getProduceBean().getProdKeyId());
            if (produceBean != null) {
                String proCartnum = (produceBean.getAddCartNum() + 1) + "";
                produceBean.setCartNum(proCartnum);
                vo.setProduceBean(produceBean);
            } else {
                vo.getProduceBean().setCartNum("1");
            }
            produceDB.createOrUpdate(vo.getProduceBean());
            // Options are saved after both rows, tagged with this spec keyid and prodscn so the
            // decrement can later delete them by the same pair.
            saveOptions(vo, vo.getSpecBean().getKeyid(), prodscn);
            vo.setNewBean(false);
        }
        return result;
    }

    /**
     * 只保存有户选择的选项信息
     *
     * @param vo
     * @param specKeyid
     * @param prodscn
     */
    private void saveOptions(SpecProduceOrderVo vo, String specKeyid, String prodscn) {
        // 处理优惠组的选项
        for (SalesPromMatchBean promMatchBean : vo.getSalesPromMatchBeans()) {
            // Each promotion match, its selected products and their options carry the spec keyid
            // and prodscn that subSpecProductCartNumOneByOne deletes by.
            promMatchBean.setProdscn(prodscn);
            promMatchBean.setSpecKeyid(specKeyid);
            salesPromMatchDB.create(promMatchBean);
            for (MatchProduceBean matchProduceBean : promMatchBean.getSelectedProduces()) {
                matchProduceBean.setProdscn(prodscn);
                matchProduceBean.setSpecKeyid(specKeyid);
                matchProduceDB.create(matchProduceBean);
                for (ProduceOptionBean produceOptionBean : matchProduceBean.getSelectedOptions()) {
                    produceOptionBean.setProdscn(prodscn);
                    // Options store the spec keyid in their product keyid field, not the product's
                    // own keyid.
                    produceOptionBean.setProdKeyId(specKeyid);
                    produceOptionBean.setMerchantCode(promMatchBean.getMerchantCode());
                    produceOptionDB.create(produceOptionBean);
                }
                // 优惠组选择商品的选项分组
                for (OptionGroupBean optionGroupBean : matchProduceBean.getOptionGroupBeans()) {
                    optionGroupBean.setProdscn(prodscn);
                    optionGroupBean.setMatchProdKeyid(matchProduceBean.getProdKeyId());
                    // For promotion products the group's product keyid is the match product's own
                    // spec keyid and its match keyid is that product's keyid, unlike the plain
                    // groups below, which take specKeyid.
                    optionGroupBean.setProdKeyid(matchProduceBean.getSpecKeyid());
                    optionGroupBean.setMerchantCode(promMatchBean.getMerchantCode());
                    optionGroupDB.create(optionGroupBean);
                    // 优惠组选择商品的分组选项选项
                    for (ProduceOptionBean optionBean : optionGroupBean.getSelectedOptions()) {
                        optionBean.setMerchantCode(promMatchBean.getMerchantCode());
                        optionBean.setProdscn(prodscn);
                        optionBean.setProdKeyId(specKeyid);
                        // Each grouped option is linked to its promotion, match product and group;
                        // the group keyid is read after the group row is created.
                        optionBean.setMatchKeyId(matchProduceBean.getSalesPromKeyid());
                        optionBean.setMatchProdKeyId(matchProduceBean.getProdKeyId());
                        optionBean.setOptGrpKeyId(optionGroupBean.getKeyid());
                        produceOptionDB.create(optionBean);
                    }
                }
            }
        }
        // 非优惠组选择商品的选项分组 和分组选项
        for (OptionGroupBean optionGroupBean : vo.getOptionGroupBeans()) {
            // Groups chosen outside any promotion hang directly off this spec entry.
            optionGroupBean.setProdscn(prodscn);
            optionGroupBean.setProdKeyid(specKeyid);
            optionGroupDB.create(optionGroupBean);
            for (ProduceOptionBean optionBean : optionGroupBean.getSelectedOptions()) {
                optionBean.setProdscn(prodscn);
                optionBean.setProdKeyId(specKeyid);
                produceOptionDB.create(optionBean);
            }
        }
        // 单品选项
        for (ProduceOptionBean produceOptionBean : vo.getProduceOptionBeans()) {
            // Options chosen with no group are tagged the same way.
            produceOptionBean.setProdscn(prodscn);
            produceOptionBean.setProdKeyId(specKeyid);
            produceOptionDB.create(produceOptionBean);
        }
    }


    /**
     * add规格商品从购物车中
     *
     * @param vo
     * @return
     */
    public OperateSpecOneByOneResult addSpecCartNumOneByOne(SpecProduceOrderVo vo) {
        // Raises the spec row and the product row by one each and writes both, so the product
        // count stays the sum over its spec entries.
        OperateSpecOneByOneResult result = new OperateSpecOneByOneResult();
        YoShopProduceSpecBean specProduce = vo.getSpecBean();
        String cartNum = (specProduce.getAddCartNum() + 1) + "";
        specProduce.setCartNum(cartNum);
        yoShopProduceSpecDB.createOrUpdate(specProduce);

        YoShopProduceBean produce = vo.getProduceBean();
        String proCartnum = (produce.getAddCartNum() + 1) + "";
        produce.setCartNum(proCartnum);
        produceDB.createOrUpdate(produce);
        result.setCartNum(specProduce.getCartNum());
        // With a unit amount of "12.5" and a new count of 3 this formats 37.5 through
        // decimalFormat_2; a non-numeric amount makes Double.valueOf throw.
        String orderTotalAmount = YpNumberUtil.decimalFormat_2(Double.valueOf(vo.getProdTotalAmount()) * Integer.valueOf(result.getCartNum()));
        result.setOrderTotalAmount(orderTotalAmount);
        vo.setOrderTotalAmount(result.getOrderTotalAmount());
        return result;

    }

    /**
     * sub规格商品从购物车中
     *
     * @param vo
     * @return
     */
    public OperateSpecOneByOneResult subSpecCartNumOneByOne(SpecProduceOrderVo vo) {
        OperateSpecOneByOneResult result = new OperateSpecOneByOneResult();
        // When the count drops to 0 the total falls back to the unit amount rather than zero; the
        // vo gets the total in both cases.
        result.setCartNum(subSpecProductCartNumOneByOne(vo.getSpecBean(), vo.getProduceBean()));
        int cartNum = Integer.valueOf(result.getCartNum());
        if (cartNum == 0) {
            result.setOrderTotalAmount(vo.getProdTotalAmount());
        } else {
            result.setOrderTotalAmount(YpNumberUtil.decimalFormat_2(Double.valueOf(vo.getProdTotalAmount()) * cartNum));
        }
        vo.setOrderTotalAmount(result.getOrderTotalAmount());
        return result;
    }


    /**
     * 购物车中商品数量加一
     *
     * @param vo
     * @return
     */
    public OperateSpecOneByOneResult addCartNumOneByOne(CartVo vo) {
        // The branch follows the product type; any other type keeps the count "0", so the total
        // becomes the amount times zero.
        OperateSpecOneByOneResult result = new OperateSpecOneByOneResult();
        String cartNum = "0";
        if (vo.getProdType() == ProduceTypeEnum.SINGLE_PRODUCE.getTypeCode()) {
            cartNum = produceDB.addCartNumOnByOne(vo.getProdKeyId());
        } else if (vo.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()
                || vo.getProdType() == ProduceTypeEnum.PACK_NO_SPEC.getTypeCode()) {
            // The spec row is found by product keyid, spec keyid and prodscn, so each
            // configuration is counted separately; both that row and the product row must exist.
            YoShopProduceSpecBean specBean = yoShopProduceSpecDB.getSpecProduce(vo.getProdKeyId(), vo.getSpecKeyId(), vo.getProdscn());
            String cnum = (specBean.getAddCartNum() + 1) + "";
            specBean.setCartNum(cnum);
            yoShopProduceSpecDB.createOrUpdate(specBean);
            cartNum = specBean.getCartNum();
            YoShopProduceBean produceBean = produceDB.getProduceInCart(vo.getProdKeyId());
            String proCartnum = (produceBean.getAddCartNum() + 1) + "";
            produceBean.setCartNum(proCartnum);
            produceDB.createOrUpdate(produceBean);
        }
        result.setCartNum(cartNum);
        // Same total rule as the spec add: unit amount times the new count, formatted to two
        // places.
        String orderTotalAmount = YpNumberUtil.decimalFormat_2(Double.valueOf(vo.getProdTotalAmount()) * Integer.valueOf(result.getCartNum()));
        result.setOrderTotalAmount(orderTotalAmount);
        vo.setOrderTotalAmount(result.getOrderTotalAmount());
        return result;
    }

    /**
     * 购物车中商品数量减一
     *
     * @param cartBean
     * @return
     */
    public OperateSpecOneByOneResult subCartNumOneByOne(CartVo cartBean) {
        // Single products use only the product row, while spec and package products decrement the
        // spec row and the product row together.
        OperateSpecOneByOneResult result = new OperateSpecOneByOneResult();
        String cartNum = "";
        if (cartBean.getProdType() == ProduceTypeEnum.SINGLE_PRODUCE.getTypeCode()) {
            cartNum = subSingleProductCartNumOneByOne(produceDB.getProduceInCart(cartBean.getProdKeyId()));
        } else if (cartBean.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()
                || cartBean.getProdType() == ProduceTypeEnum.PACK_NO_SPEC.getTypeCode()) {
            cartNum = subSpecProductCartNumOneByOne(yoShopProduceSpecDB.getSpecProduce(cartBean.getProdKeyId(), cartBean.getSpecKeyId(), cartBean.getProdscn()), produceDB.getProduceInCart(cartBean.getProdKeyId()));
        }
        result.setCartNum(cartNum);
        int newCartNum = Integer.valueOf(result.getCartNum());
        // At zero the result carries the unit amount, and only the nonzero branch writes the total
        // back onto cartBean.
        if (newCartNum == 0) {
            result.setOrderTotalAmount(cartBean.getProdTotalAmount());
        } else {
            result.setOrderTotalAmount(YpNumberUtil.decimalFormat_2(Double.valueOf(cartBean.getProdTotalAmount()) * newCartNum));
            cartBean.setOrderTotalAmount(result.getOrderTotalAmount());
        }

        return result;
    }


    /**
     * sub规格商品从购物车中
     *
     * @param specBean
     * @param produceBean
     * @return
     */
    private String subSpecProductCartNumOneByOne(YoShopProduceSpecBean specBean, YoShopProduceBean produceBean) {
        String cartNum;
        // At a count of 1 the options, groups, match products and promotion matches stored under
        // this spec keyid and prodscn are removed, then the spec row itself, and "0" is returned.
        if (specBean.getAddCartNum() == 1) {
            salesPromMatchDB.delete(specBean.getKeyid(), specBean.getProdscn());
            matchProduceDB.delete(specBean.getKeyid(), specBean.getProdscn());
            optionGroupDB.delete(specBean.getKeyid(), specBean.getProdscn());
            produceOptionDB.delete(specBean.getKeyid(), specBean.getProdscn());
            yoShopProduceSpecDB.delete(specBean);
            cartNum = "0";
        } else {
            String resultNum = (specBean.getAddCartNum() - 1) + "";
            specBean.setCartNum(resultNum);
            yoShopProduceSpecDB.createOrUpdate(specBean);
            cartNum = specBean.getCartNum();
        }
        // The product row always drops by one as well; with spec count 1 and product count 3, the
        // spec row goes and the product row becomes "2".
        subSingleProductCartNumOneByOne(produceBean);
        return cartNum;
    }

    /**
     * sub单品从购物车中
     *
     * @param yoShopProduceBean
     * @return
     */
    private String subSingleProductCartNumOneByOne(YoShopProduceBean yoShopProduceBean) {
        String cartNum;
        // At a count of 1 the row is deleted and "0" returned; otherwise, e.g. 5, the row is saved
        // as "4".
        if (yoShopProduceBean.getAddCartNum() == 1) {
            produceDB.delete(yoShopProduceBean);
            cartNum = "0";
        } else {
            String resultNum = (yoShopProduceBean.getAddCartNum() - 1) + "";
            yoShopProduceBean.setCartNum(resultNum);
            produceDB.createOrUpdate(yoShopProduceBean);
            cartNum = resultNum;
        }
        return cartNum;
    }
}
