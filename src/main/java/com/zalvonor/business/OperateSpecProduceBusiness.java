/*
 * Applies a customer's choices for one product to a SpecProduceOrderVo: picking a spec, toggling
 * products inside promotions, toggling options in option groups, adding standalone options and
 * stepping option quantities. Each result carries the operation kind and freshly formatted
 * amounts. Every selection or count operation follows the same path. It takes a copy of the order
 * unless the order is still new, in which case the passed object itself is changed. It then finds
 * or creates the promotion, group or option bean by key id, applies the toggle or count change,
 * recalculates that bean's amounts and finishes with packAmountAndOptions. That last step rebuilds
 * the readable options summary, recomputes every promotion and group amount in the order and sets
 * product, options and order totals. The private constructor means all callers share the one
 * instance from shareInstance.
 */
package com.zalvonor.business;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.OperatePromMatchResult;
import com.zalvonor.common.vo.OptionsOperateResult;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.vo.SpecProduceOptionsVo;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.constants.dim.ProduceTypeEnum;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class OperateSpecProduceBusiness {

    /**
     * Eagerly created single instance; with the constructor private, shareInstance is the only way
     * to reach the class.
     */
    private static OperateSpecProduceBusiness operateSpecProduceBusiness = new OperateSpecProduceBusiness();

    private OperateSpecProduceBusiness() {
    }

    public static OperateSpecProduceBusiness shareInstance() {
        return operateSpecProduceBusiness;
    }

    /**
     * Hands the product info to the order's packDefaultFirstSpecBean. No summary or totals are
     * computed here; they appear only after the first operation that ends in packAmountAndOptions.
     */
    public SpecProduceOrderVo createNewOrderVo(YoShopProduceInfo yoShopProduceInfo) {

        SpecProduceOrderVo produceOrderVo = new SpecProduceOrderVo();

        produceOrderVo.packDefaultFirstSpecBean(yoShopProduceInfo);

        return produceOrderVo;
    }

    /**
     * Replaces the order's spec with one built from the chosen spec info, then rebuilds the
     * summary and totals from the selections the order already holds.
     */
    public SpecProduceOrderVo selectSpecifications(SpecProduceOrderVo produceOrderVo, YoShopProduceSpecInfo currentSpecilfications) {
        SpecProduceOrderVo resultVo;

        // A non-new order is copied, so the caller's object is left as it was and can be handed
        // back when a click is refused. A new order is edited in place and returned itself. The
        // same rule opens every operation below.
        if (!produceOrderVo.isNewBean()) {
            resultVo = produceOrderVo.copy();
        } else {
            resultVo = produceOrderVo;
        }

        // Product info is read from produceOrderVo rather than resultVo; for a new order the two
        // are the same object.
        YoShopProduceSpecBean specBean = new YoShopProduceSpecBean(currentSpecilfications, produceOrderVo.getYoShopProduceInfo());

        resultVo.setSpecBean(specBean);

        packAmountAndOptions(resultVo);
        return resultVo;
    }

    /**
     * Toggles one product inside a promotion. If the promotion already holds that product it is
     * removed (DESELECT); otherwise it is added (SELECT) unless the promotion already has
     * chooseCount products (OUT_SELECT_NUM). Promotion entries are created on first use and
     * dropped when their last product goes. When OUT_SELECT_NUM is hit on a freshly created entry,
     * the three amounts in the result stay unset.
     */
    public SpecOperateResult onClickMatchProduce(SpecProduceOrderVo produceOrderVo, SalesPromMatchInfo salesPromMatchInfo, YoShopProduceInfo yoShopProduceInfo) {

        SpecOperateResult result = new SpecOperateResult();

        SpecProduceOrderVo resultVo;

        if (!produceOrderVo.isNewBean()) {
            resultVo = produceOrderVo.copy();
        } else {
            resultVo = produceOrderVo;
        }

        // The list belongs to resultVo, so the adds and removes below touch only the copy, or the
        // caller's order when it is new.
        List<SalesPromMatchBean> salesPromMatchBeans = resultVo.getSalesPromMatchBeans();

        SalesPromMatchBean matchBean = null;
        for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
            if (salesPromMatchBean.getKeyid().equals(salesPromMatchInfo.getKeyid())) {
                matchBean = salesPromMatchBean;
                break;
            }
        }

        boolean isCancel = false;
        OperateEnum operateEnum = null;

        if (matchBean != null) {//该用户选择过，无论是不是取消已选中ProdKeyId相同的商品，操作后看营销活动下所选商品数目
            List<MatchProduceBean> selectedProduces = matchBean.getSelectedProduces();
            for (MatchProduceBean selectedProduce : selectedProduces) {
                if (selectedProduce.getProdKeyId().equals(yoShopProduceInfo.getProdKeyId())) {
                    isCancel = true;
                    // The break right after remove means the for-each iterator is never advanced
                    // after the list changes.
                    selectedProduces.remove(selectedProduce);
                    operateEnum = OperateEnum.DESELECT;
                    break;
                }
            }

            // When the last product is gone, the amounts are reset to the bare promotion price
            // before the entry leaves the list, so the result still reports that price. Example:
            // promPrice 10 gives product amount 10, options 0 and total 10, each formatted by
            // doubleFormatStr_2.
            if (isCancel && selectedProduces.size() == 0) {
                setMatchProduceAndOptionsAmount(matchBean);
                salesPromMatchBeans.remove(matchBean);
            } else {
                calculateMatchProduceAndOptionsAmount(matchBean);
            }

            result.setMatchProduceAmount(matchBean.getMatchProduceAmount());
            result.setOptionsAmount(matchBean.getOptionsAmount());
            result.setTotalAmount(matchBean.getTotalAmount());
        } else {
            // First click for this promotion: a new entry keyed to the product's mtCode and the
            // current spec key id joins the order. The limit check below decides whether it keeps
            // a product.
            matchBean = new SalesPromMatchBean(resultVo.getYoShopProduceInfo().getMtCode(), salesPromMatchInfo, resultVo.getSpecBean().getKeyid());
            salesPromMatchBeans.add(matchBean);
        }

        if (!isCancel) {//说明不是取消选中，可能是第一次选择也可能是二次其它商品选择
            // chooseCount arrives as a string and must parse as an int, or Integer.valueOf throws
            // NumberFormatException. Here 0 allows nothing, unlike the option group methods, where
            // 0 means no limit. Example: chooseCount 2 with 2 products selected gives
            // OUT_SELECT_NUM; with 1 selected, the new product is added.
            int chooseCount = Integer.valueOf(salesPromMatchInfo.getChooseCount());
            int selectedProduceCount = matchBean.getSelectedProduces().size();
            if (selectedProduceCount >= chooseCount) {//所选商品与菜单规定的相同,不能再新增
                operateEnum = OperateEnum.OUT_SELECT_NUM;
                // An entry left without products is taken out again.
                if (selectedProduceCount == 0) {
                    // Only an entry created by this click can have zero products at this point,
                    // since a promotion that loses its last product is removed above.
                    salesPromMatchBeans.remove(matchBean);
                }
                // A refused click returns the caller's order; when that order is not new, the copy
                // and anything done to it are dropped.
                resultVo = produceOrderVo;
            } else {
                // The new product entry takes the merchant code, key id and promotion price from
                // the promotion entry and the spec key id from the caller's order.
                MatchProduceBean matchProduceBean = new MatchProduceBean(matchBean.getMerchantCode(), yoShopProduceInfo, produceOrderVo.getSpecBean().getKeyid(), matchBean.getKeyid(),
                        matchBean.getPromPrice());
                matchBean.getSelectedProduces().add(matchProduceBean);
                operateEnum = OperateEnum.SELECT;

                calculateMatchProduceAndOptionsAmount(matchBean);

                result.setMatchProduceAmount(matchBean.getMatchProduceAmount());
                result.setOptionsAmount(matchBean.getOptionsAmount());
                result.setTotalAmount(matchBean.getTotalAmount());
            }
        }

        result.setOperateEnum(operateEnum);
        result.setSpecProduceOrderVo(resultVo);

        // Runs on whichever order is returned, so on OUT_SELECT_NUM the caller's own order gets
        // its summary and totals rebuilt.
        packAmountAndOptions(resultVo);

        return result;
    }

    /**
     * Adds a standalone option to a product already selected in a promotion. Clicking an option
     * the product already has changes nothing and reports UN_DO; quantity changes go through
     * addMatchProduceOptionOneByOne and subMatchProduceOptionOneByOne. When the promotion or
     * product is missing, the result gets UN_DO and no count. Amounts are still set whenever the
     * promotion exists.
     */
    public SpecOperateResult onClickMatchProduceOption(SpecProduceOrderVo produceOrderVo, SalesPromMatchInfo salesPromMatchInfo, YoShopProduceInfo yoShopProduceInfo, ProduceOptionInfo produceOptionInfo) {

        SpecOperateResult result = new SpecOperateResult();
        SpecProduceOrderVo resultVo;
        if (!produceOrderVo.isNewBean()) {
            resultVo = produceOrderVo.copy();
        } else {
            resultVo = produceOrderVo;
        }

        List<SalesPromMatchBean> salesPromMatchBeans = resultVo.getSalesPromMatchBeans();

        SalesPromMatchBean matchBean = null;
        MatchProduceBean matchProduceBean = null;
        // Two-level search: first the promotion by key id, then the product inside it by product
        // key id. The outer break stops at the first matching promotion whether or not the product
        // was found there.
        for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
            if (salesPromMatchBean.getKeyid().equals(salesPromMatchInfo.getKeyid())) {
                matchBean = salesPromMatchBean;

                List<MatchProduceBean> selectedProduces = salesPromMatchBean.getSelectedProduces();
                for (MatchProduceBean selectedProduce : selectedProduces) {
                    if (selectedProduce.getProdKeyId().equals(yoShopProduceInfo.getProdKeyId())) {
                        matchProduceBean = selectedProduce;
                        break;
                    }
                }

                break;
            }
        }

        OperateEnum optionOperateEnum = null;
        if (matchProduceBean != null) {

            List<ProduceOptionBean> selectedOptions = matchProduceBean.getSelectedOptions();
            ProduceOptionBean produceOptionBean = null;
            for (ProduceOptionBean selectedOption : selectedOptions) {
                if (selectedOption.getOptKeyid().equals(produceOptionInfo.getOptKeyid())) {
                    produceOptionBean = selectedOption;
                    optionOperateEnum = OperateEnum.UN_DO;
                    break;
                }
            }

            // The new option is tied to the spec, promotion and product by their key ids; its
            // starting cart count comes from the ProduceOptionBean constructor.
            if (produceOptionBean == null) {//说明是第一次选择
                produceOptionBean = new ProduceOptionBean(resultVo.getSpecBean().getMerchantCode(), produceOptionInfo, resultVo.getSpecBean().getKeyid(), matchProduceBean.getSalesPromKeyid(), matchProduceBean.getProdKeyId());
                matchProduceBean.getSelectedOptions().add(produceOptionBean);
                optionOperateEnum = OperateEnum.SELECT;
            }
            // Counts quantities, not entries. Example: options with cart counts 1 and 3 give "4".
            int selectedOptionsCount = 0;
            for (ProduceOptionBean produceOptionBean1 : matchProduceBean.getSelectedOptions()) {
                selectedOptionsCount += produceOptionBean1.getAddCartNum();
            }

            result.setCurrentMatchProduceSelectedOptCount(selectedOptionsCount + "");
        } else {
            //TODO:不应该到此处
            optionOperateEnum = OperateEnum.UN_DO;
        }
        // Amounts come from the whole promotion entry, so they include every product and option in
        // it, not just the clicked one.
        if (matchBean != null) {
            calculateMatchProduceAndOptionsAmount(matchBean);

            result.setMatchProduceAmount(matchBean.getMatchProduceAmount());
            result.setOptionsAmount(matchBean.getOptionsAmount());
            result.setTotalAmount(matchBean.getTotalAmount());
        }
        result.setOperateEnum(optionOperateEnum);
        result.setSpecProduceOrderVo(resultVo);

        packAmountAndOptions(resultVo);
        return result;
    }

    /**
     * Raises the quantity of one standalone option on a promotion product by one.
     */
    public OptionsOperateResult addMatchProduceOptionOneByOne(SpecProduceOrderVo produceOrderVo, SalesPromMatchInfo salesPromMatchInfo, YoShopProduceInfo yoShopProduceInfo, ProduceOptionInfo produceOptionInfo) {

        return operateMatchProduceOptionProduce(produceOrderVo, salesPromMatchInfo, yoShopProduceInfo, produceOptionInfo, 1);
    }

    /**
     * Lowers that quantity by one; an option that reaches 0 is removed from the product.
     */
    public OptionsOperateResult subMatchProduceOptionOneByOne(SpecProduceOrderVo produceOrderVo, SalesPromMatchInfo salesPromMatchInfo, YoShopProduceInfo yoShopProduceInfo, ProduceOptionInfo produceOptionInfo) {

        return operateMatchProduceOptionProduce(produceOrderVo, salesPromMatchInfo, yoShopProduceInfo, produceOptionInfo, -1);
    }

    /**
     * action is +1 or -1. Reaching 0 or less removes the option and reports that value as the cart
     * count, and an option not yet selected is left alone with no cart count set. A promotion not
     * in the order leaves its amounts unset.
     */
    private OptionsOperateResult operateMatchProduceOptionProduce(SpecProduceOrderVo produceOrderVo, SalesPromMatchInfo salesPromMatchInfo, YoShopProduceInfo yoShopProduceInfo, ProduceOptionInfo produceOptionInfo, int action) {

        OptionsOperateResult operateResult = new OptionsOperateResult();
        SpecProduceOrderVo resultVo;
        if (!produceOrderVo.isNewBean()) {
            resultVo = produceOrderVo.copy();
        } else {
            resultVo = produceOrderVo;
        }

        List<SalesPromMatchBean> salesPromMatchBeans = resultVo.getSalesPromMatchBeans();

        MatchProduceBean matchProduceBean = null;
        SalesPromMatchBean matchBean = null;
        for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
            if (salesPromMatchBean.getKeyid().equals(salesPromMatchInfo.getKeyid())) {
                matchBean = salesPromMatchBean;
                List<MatchProduceBean> selectedProduces = salesPromMatchBean.getSelectedProduces();
                for (MatchProduceBean selectedProduce : selectedProduces) {
                    if (selectedProduce.getProdKeyId().equals(yoShopProduceInfo.getProdKeyId())) {
                        matchProduceBean = selectedProduce;
                        break;
                    }
                }
                break;
            }
        }

        if (matchProduceBean != null) {
            List<ProduceOptionBean> selectedOptions = matchProduceBean.getSelectedOptions();
            for (ProduceOptionBean selectOption : selectedOptions) {
                if (selectOption.getOptKeyid().equals(produceOptionInfo.getOptKeyid())) {
                    // Example: a cart count of 1 with action -1 gives 0, so the option is removed
                    // and 0 is reported. A cart count of 2 with action +1 stores "3".
                    int newCartNum = selectOption.getAddCartNum() + action;
                    if (newCartNum <= 0) {
                        selectedOptions.remove(selectOption);
                    } else {
                        selectOption.setCartNum(newCartNum + "");
                    }

                    operateResult.setOptionCartNum(newCartNum);
                    break;
                }
            }
            // Counted after the change, so a removed option no longer contributes.
            int selectedOptionsCount = 0;

            for (ProduceOptionBean produceOptionBean1 : matchProduceBean.getSelectedOptions()) {
                selectedOptionsCount += produceOptionBean1.getAddCartNum();
            }
            operateResult.setCurrentMatchProduceSelectedOptCount(selectedOptionsCount + "");
        }
        if (matchBean != null) {
            calculateMatchProduceAndOptionsAmount(matchBean);

            operateResult.setMatchProduceAmount(matchBean.getMatchProduceAmount());
            operateResult.setOptionsAmount(matchBean.getOptionsAmount());
            operateResult.setTotalAmount(matchBean.getTotalAmount());
        }
        operateResult.setOrderVo(resultVo);

        packAmountAndOptions(resultVo);
        return operateResult;
    }

    /**
     * Toggles an option in a product-level option group. An option already present is removed
     * (DESELECT); an absent one is added (SELECT) until the group holds chooseCount options
     * (OUT_SELECT_NUM). Group entries are created on the first click and dropped when emptied. The
     * result's options amount is for this group alone.
     */
    public SpecOperateResult onClickOptionGroupProduce(SpecProduceOrderVo produceOrderVo, OptionGroupInfo optionGroupInfo, ProduceOptionInfo optionInfo) {

        SpecOperateResult result = new SpecOperateResult();

        SpecProduceOrderVo resultVo;
        if (!produceOrderVo.isNewBean()) {
            resultVo = produceOrderVo.copy();
        } else {
            resultVo = produceOrderVo;
        }

        List<OptionGroupBean> optionGroupBeans = resultVo.getOptionGroupBeans();
        OptionGroupBean optionGroupBean = null;
        for (OptionGroupBean groupBean : optionGroupBeans) {
            if (groupBean.getKeyid().equals(optionGroupInfo.getKeyid())) {
                optionGroupBean = groupBean;
                break;
            }
        }

        boolean isCancel = false;
        OperateEnum operateEnum = null;
        if (optionGroupBean != null) {

            List<ProduceOptionBean> selectedOptions = optionGroupBean.getSelectedOptions();

            for (ProduceOptionBean selectedOption : selectedOptions) {
                if (selectedOption.getOptKeyid().equals(optionInfo.getOptKeyid())) {
                    isCancel = true;
                    selectedOptions.remove(selectedOption);
                    operateEnum = OperateEnum.DESELECT;
                    break;
                }
            }

            // An emptied group has its amount set to 0 before the entry is removed, so the result
            // reports 0 for it.
            if (isCancel && selectedOptions.size() == 0) {
                setGroupOptionsAmount(optionGroupBean);
                optionGroupBeans.remove(optionGroupBean);
            } else {
                calculateGroupOptionsAmount(optionGroupBean);
            }

            result.setOptionsAmount(optionGroupBean.getOptionsAmount());
        } else {
            // New group entry keyed to the product's mtCode and the current spec key id.
            optionGroupBean = new OptionGroupBean(resultVo.getYoShopProduceInfo().getMtCode(), optionGroupInfo, resultVo.getSpecBean().getKeyid());
            optionGroupBeans.add(optionGroupBean);
        }

        if (!isCancel) {//说明不是取消，可能是没选过

            int chooseCount = Integer.valueOf(optionGroupInfo.getChooseCount());
            int selectedOptionCount = optionGroupBean.getSelectedOptions().size();
            // Example: chooseCount 3 with 3 options already chosen refuses the click, while
            // chooseCount 0 never refuses.
            if (selectedOptionCount >= chooseCount && chooseCount != 0) {//所选商品与菜单规定的相同,不能再新增
                operateEnum = OperateEnum.OUT_SELECT_NUM;
                // For a new order, resultVo and produceOrderVo are the same object, so a group
                // entry created above on this click stays in the returned order, empty.
                resultVo = produceOrderVo;
            } else {
                ProduceOptionBean produceOptionBean = new ProduceOptionBean(produceOrderVo.getSpecBean().getMerchantCode(), optionInfo, produceOrderVo.getSpecBean().getKeyid(), optionGroupBean.getKeyid());
                optionGroupBean.getSelectedOptions().add(produceOptionBean);
                operateEnum = OperateEnum.SELECT;

                calculateGroupOptionsAmount(optionGroupBean);
                result.setOptionsAmount(optionGroupBean.getOptionsAmount());
            }
        }

        result.setOperateEnum(operateEnum);
        result.setSpecProduceOrderVo(resultVo);

        packAmountAndOptions(resultVo);
        return result;
    }

    /**
     * Adds a standalone option to the product itself. An option already present is not added
     * twice: the call reports UN_DO and hands back the caller's order. Quantities change only
     * through addOptionOneByOne and subOptionOneByOne.
     */
    public SpecOperateResult onClickOptionProduce(SpecProduceOrderVo produceOrderVo, ProduceOptionInfo produceOptionInfo) {
        SpecOperateResult result = new SpecOperateResult();
        SpecProduceOrderVo resultVo;
        if (!produceOrderVo.isNewBean()) {
            resultVo = produceOrderVo.copy();
        } else {
            resultVo = produceOrderVo;
        }

        List<ProduceOptionBean> produceOptionBeans = resultVo.getProduceOptionBeans();
        boolean isExist = false;
        OperateEnum operateEnum = null;

        ProduceOptionBean currentOptionBean = null;
        for (ProduceOptionBean optionBean : produceOptionBeans) {
            if (optionBean.getOptKeyid().equals(produceOptionInfo.getOptKeyid())) {//说明已存在
                isExist = true;
                currentOptionBean = optionBean;
                operateEnum = OperateEnum.UN_DO;
                // already selected: hand back the original order unchanged
                resultVo = produceOrderVo;
                break;
            }
        }

        if (!isExist) {
            currentOptionBean = new ProduceOptionBean(resultVo.getYoShopProduceInfo().getMtCode(), produceOptionInfo, resultVo.getSpecBean().getKeyid());
            produceOptionBeans.add(currentOptionBean);
            operateEnum = OperateEnum.SELECT;
        }

        // Sums the list taken from resultVo before it may have been switched back to the caller's
        // order; the UN_DO path leaves that list unchanged.
        calculateProduceOptionsAmount(produceOptionBeans, result);
        result.setOperateEnum(operateEnum);
        result.setSpecProduceOrderVo(resultVo);

        packAmountAndOptions(resultVo);
        return result;
    }

    /**
     * Raises a standalone option's quantity by one.
     */
    public OptionsOperateResult addOptionOneByOne(SpecProduceOrderVo produceOrderVo, ProduceOptionInfo produceOptionInfo) {

        return operateOptionProduce(produceOrderVo, produceOptionInfo, 1);
    }

    /**
     * Lowers a standalone option's quantity by one; at 0 the option is removed.
     */
    public OptionsOperateResult subOptionOneByOne(SpecProduceOrderVo produceOrderVo, ProduceOptionInfo produceOptionInfo) {

        return operateOptionProduce(produceOrderVo, produceOptionInfo, -1);
    }

    /**
     * Shared body of addOptionOneByOne and subOptionOneByOne. It finds the option by key id,
     * applies action (+1 or -1), then either stores the new count as a string or removes the
     * option once the count falls to 0 or below. It then sets the options amount from the options
     * that remain. An option not in the order is left alone, and the result's cart count stays
     * unset.
     */
    private OptionsOperateResult operateOptionProduce(SpecProduceOrderVo produceOrderVo, ProduceOptionInfo produceOptionInfo, int action) {

        OptionsOperateResult operateResult = new OptionsOperateResult();
        SpecProduceOrderVo resultVo;
        if (!produceOrderVo.isNewBean()) {
            resultVo = produceOrderVo.copy();
        } else {
            resultVo = produceOrderVo;
        }

        List<ProduceOptionBean> produceOptionBeans = resultVo.getProduceOptionBeans();

        for (ProduceOptionBean optionBean : produceOptionBeans) {
            if (optionBean.getOptKeyid().equals(produceOptionInfo.getOptKeyid())) {
                // Example: a cart count of 2 with action -1 stores "1"; a cart count of 1 with
                // action -1 removes the option and reports 0.
                int newCartNum = optionBean.getAddCartNum() + action;
                if (newCartNum <= 0) {
                    produceOptionBeans.remove(optionBean);
                } else {
                    optionBean.setCartNum(newCartNum + "");
                }
                operateResult.setOptionCartNum(newCartNum);
                break;
            }
        }

        calculateProduceOptionsAmount(produceOptionBeans, operateResult);
        operateResult.setOrderVo(resultVo);

        packAmountAndOptions(resultVo);
        return operateResult;
    }

    /**
     * Used only for a promotion about to be removed: product amount equals the promotion price,
     * options are 0, and the total equals the promotion price.
     */
    private void setMatchProduceAndOptionsAmount(SalesPromMatchBean matchBean) {

        double resultCount = matchBean.getPromPriceD();
        matchBean.setMatchProduceAmount(YpNumberUtil.doubleFormatStr_2(resultCount));
        double optionsAccount = 0;
        matchBean.setOptionsAmount(YpNumberUtil.doubleFormatStr_2(optionsAccount));
        resultCount += optionsAccount;
        matchBean.setTotalAmount(YpNumberUtil.doubleFormatStr_2(resultCount));
    }

    /**
     * Computes a promotion entry's three amounts. Product amount is the promotion price, plus each
     * selected product's price, plus the unit price of each option in the products' option groups;
     * group options are not multiplied by a count. Options amount is price times cart count over
     * the products' standalone options, and total adds the two. Example: promPrice 10, a product
     * priced 2, a group option at 1 and a standalone option at 3 with count 2 give 13, 6 and 19.
     */
    public void calculateMatchProduceAndOptionsAmount(SalesPromMatchBean matchBean) {

        double resultCount = matchBean.getPromPriceD();
        double optionsAccount = 0;

        List<MatchProduceBean> selectedProduces = matchBean.getSelectedProduces();
        for (MatchProduceBean selectedProduce : selectedProduces) {
            int selectedOptionsCount = 0;
            List<ProduceOptionBean> selectedOptions = selectedProduce.getSelectedOptions();
            List<OptionGroupBean> optionGroupBeans = selectedProduce.getOptionGroupBeans();

            for (ProduceOptionBean selectedOption : selectedOptions) {
                optionsAccount += selectedOption.getPriceValueD() * selectedOption.getAddCartNum();
                selectedOptionsCount += selectedOption.getAddCartNum();
            }
            for (OptionGroupBean optionGroupBean : optionGroupBeans) {
                List<ProduceOptionBean> optionBeans = optionGroupBean.getSelectedOptions();
                for (ProduceOptionBean optionBean : optionBeans) {
                    resultCount += optionBean.getPriceValueD();
                }
            }
            resultCount += selectedProduce.getProdPriceD();
            // Stores only the standalone option quantity on the product; group options are left
            // out, unlike the count onClickMatchOptionGroup reports.
            selectedProduce.setSelectedOptionsCount(selectedOptionsCount + "");
        }

        matchBean.setMatchProduceAmount(YpNumberUtil.doubleFormatStr_2(resultCount));
        matchBean.setOptionsAmount(YpNumberUtil.doubleFormatStr_2(optionsAccount));
        resultCount += optionsAccount;
        matchBean.setTotalAmount(YpNumberUtil.doubleFormatStr_2(resultCount));
    }

    /**
     * Used only for a group about to be removed; its amount is always 0.
     */
    private void setGroupOptionsAmount(OptionGroupBean optionGroupBean) {

        double optionsAccount = 0;
        optionGroupBean.setOptionsAmount(YpNumberUtil.doubleFormatStr_2(optionsAccount));
    }

    /**
     * Group amount is price times cart count over the group's selected options. Example: an option
     * at 1.5 with count 2 and one at 3 with count 1 give 6.
     */
    public void calculateGroupOptionsAmount(OptionGroupBean optionGroupBean) {

        double optionsAccount = 0;
        List<ProduceOptionBean> selectedOptions = optionGroupBean.getSelectedOptions();
        for (ProduceOptionBean selectedOption : selectedOptions) {
            optionsAccount += selectedOption.getPriceValueD() * selectedOption.getAddCartNum();
        }

        optionGroupBean.setOptionsAmount(YpNumberUtil.doubleFormatStr_2(optionsAccount));
    }

    /**
     * Writes the standalone options total into the result only; neither the option beans nor the
     * order are changed.
     */
    private void calculateProduceOptionsAmount(List<ProduceOptionBean> produceOptionBeans, OperatePromMatchResult operateResult) {

        double orderAmount = 0;

        for (ProduceOptionBean optionBean : produceOptionBeans) {
            orderAmount += optionBean.getPriceValueD() * optionBean.getAddCartNum();
        }
        operateResult.setOptionsAmount(YpNumberUtil.doubleFormatStr_2(orderAmount));
    }

    /**
     * Rebuilds the order's summary text and totals from its current selections. The product total
     * comes from CartBusiness.sumProdTotalAmount and must be a numeric string for Double.valueOf.
     * The order total is that value times the cart count, with a count of 0 treated as 1. Example:
     * a product total of 12.5 gives 12.5 with cart count 0 and 37.5 with cart count 3.
     */
    private void packAmountAndOptions(SpecProduceOrderVo produceOrderVo) {

        StringBuilder sb = new StringBuilder();

        // Only PACK_HAS_SPEC products start the text with the spec name; because sb is then not
        // empty, the first section below is joined with +.
        if (produceOrderVo.getProduceBean().getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()) {
            sb.append(produceOrderVo.getSpecBean().getProdName());
        }

        SpecProduceOptionsVo optionsVo = packSpecProduceOptions(produceOrderVo, sb);

        // These are the same lists packSpecProduceOptions read from this order, now with their
        // amounts refreshed.
        produceOrderVo.setSalesPromMatchBeans(optionsVo.getSalesPromMatchBeans());
        produceOrderVo.setOptionGroupBeans(optionsVo.getOptionGroupBeans());
        produceOrderVo.setProduceOptionBeans(optionsVo.getProduceOptionBeans());

        String prodTotalAmount = CartBusiness.shareInstance().sumProdTotalAmount(optionsVo, produceOrderVo);
        produceOrderVo.setProdTotalAmount(prodTotalAmount);

        int cartNum = produceOrderVo.getCartNum() == 0 ? 1 : produceOrderVo.getCartNum();
        double orderAmount = Double.valueOf(prodTotalAmount) * cartNum;

        produceOrderVo.setOrderTotalAmount(YpNumberUtil.decimalFormat_2(orderAmount));
        produceOrderVo.setOptionsPrice(YpNumberUtil.decimalFormat_2(optionsVo.getOptionsPrice()));
        produceOrderVo.setOptions(sb.toString());
    }

    /**
     * Walks the order's promotions, option groups and standalone options once, appending each to
     * sb and adding up their prices into the returned summary. Sections are joined with +, and
     * each opens with its name and a bracket. Example promotion and group text:
     * Combo(Burger(Cheese,Saucex2),Fries)+Drinks(Cola). The standalone section uses the
     * R.string.option text as its name.
     */
    private SpecProduceOptionsVo packSpecProduceOptions(SpecProduceOrderVo produceOrderVo, StringBuilder sb) {

        SpecProduceOptionsVo optionsVo = new SpecProduceOptionsVo();

        //打包营销活动选中商品和选项
        List<SalesPromMatchBean> salesPromMatchBeans = produceOrderVo.getSalesPromMatchBeans();
        optionsVo.setSalesPromMatchBeans(salesPromMatchBeans);

        double promPrice = 0;//参与营销活动的总价
        double promProducePrice = 0;//营销活动内商品的总价
        double promOptionsPrice = 0;//营销活动内选项的总价
        double promGroupOptionsPrice = 0;//营销活动选项组选项总价

        // The promotion price is counted once per promotion, however many products it holds.
        for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
            promPrice += salesPromMatchBean.getPromPriceD();
            //赞不加+
            if (sb.length() == 0) {
                sb.append(salesPromMatchBean.getPromName());
                sb.append("(");
            } else {
                sb.append("+");
                sb.append(salesPromMatchBean.getPromName());
                sb.append("(");
            }

            List<MatchProduceBean> selectedProduces = salesPromMatchBean.getSelectedProduces();
            salesPromMatchBean.setSelectedProduces(selectedProduces);
            int selectedProducesSize = selectedProduces.size();

            for (int i = 0; i < selectedProducesSize; i++) {
                MatchProduceBean produceBean = selectedProduces.get(i);

                // Product prices are summed without options. Group options go to
                // promGroupOptionsPrice at unit price; standalone options go to promOptionsPrice
                // at price times count.
                promProducePrice += produceBean.getProdPriceD();

                sb.append(produceBean.getProdName());
                List<ProduceOptionBean> selectedOptions = produceBean.getSelectedOptions();
                produceBean.setSelectedOptions(selectedOptions);

                int selectedOptionsSize = selectedOptions.size();
                List<OptionGroupBean> optionGroupBeans = produceBean.getOptionGroupBeans();
                int optionGroupBeansSize = optionGroupBeans.size();

                // A product gets its own bracket only when it has standalone options or option
                // groups; a bare product appears as just its name.
                if (selectedOptionsSize > 0 || optionGroupBeans.size() > 0) {
                    sb.append("(");
                }
                int groupIndex = 0;
                for (OptionGroupBean optionGroupBean : optionGroupBeans) {

                    List<ProduceOptionBean> optionBeans = optionGroupBean.getSelectedOptions();
                    int optionBeansCount = optionBeans.size();
                    int index = 0;
                    for (ProduceOptionBean optionBean : optionBeans) {
                        promGroupOptionsPrice += optionBean.getPriceValueD();
                        sb.append(optionBean.getOptName());
                        // Every group option gets a trailing comma except the last option of the
                        // last group when no standalone options follow. Example: groups [Cheese,
                        // Bacon] and [Mayo] give Cheese,Bacon,Mayo; adding a standalone Ice with
                        // count 1 gives Cheese,Bacon,Mayo,Icex1.
                        if (groupIndex != optionGroupBeansSize - 1 || index != optionBeansCount - 1 || selectedOptionsSize > 0) {
                            sb.append(",");
                        }
                        index++;
                    }
                    groupIndex++;
                }

                for (int j = 0; j < selectedOptionsSize; j++) {
                    ProduceOptionBean produceOptionBean = selectedOptions.get(j);
                    promOptionsPrice += produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
                    sb.append(produceOptionBean.getOptName());
                    sb.append("x");
                    sb.append(produceOptionBean.getCartNum());
                    if (j != selectedOptionsSize - 1) {
                        sb.append(",");
                    }
                }

                if (selectedOptionsSize > 0 || optionGroupBeansSize > 0) {
                    sb.append(")");
                }
                // 判断是不是最后一个，活动内的每个商品与商品的选项有,分割
                if (i != selectedProducesSize - 1) {
                    sb.append(",");
                }
            }
            //每个营销活动用+链接起来
            sb.append(")");
            // Each repack brings every promotion entry's stored amounts back in line with its
            // current selections.
            calculateMatchProduceAndOptionsAmount(salesPromMatchBean);

        }

        //打包选项组和选项
        List<OptionGroupBean> optionGroupBeans = produceOrderVo.getOptionGroupBeans();
        optionsVo.setOptionGroupBeans(optionGroupBeans);

        double groupPrice = 0;
        // Product-level option groups; here each option's price counts at price times cart count,
        // unlike group options inside promotions.
        for (OptionGroupBean optionGroupBean : optionGroupBeans) {
            if (sb.length() == 0) {
                sb.append(optionGroupBean.getGroupName());
                sb.append("(");
            } else {
                sb.append("+");
                sb.append(optionGroupBean.getGroupName());
                sb.append("(");
            }

            List<ProduceOptionBean> selectedOptions = optionGroupBean.getSelectedOptions();
            optionGroupBean.setSelectedOptions(selectedOptions);
            int selectedOptionsSize = selectedOptions.size();

            for (int i = 0; i < selectedOptionsSize; i++) {
                ProduceOptionBean produceOptionBean = selectedOptions.get(i);
                groupPrice += produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
                if (i != selectedOptionsSize - 1) {
                    sb.append(produceOptionBean.getOptName());
                    sb.append(",");
                } else {
                    sb.append(produceOptionBean.getOptName());
                }
            }

            sb.append(")");

            // Each repack likewise refreshes every product-level group's stored amount.
            calculateGroupOptionsAmount(optionGroupBean);
        }

        //打包选项
        List<ProduceOptionBean> produceOptionBeans = produceOrderVo.getProduceOptionBeans();
        optionsVo.setProduceOptionBeans(produceOptionBeans);
        int produceOptionBeansSize = produceOptionBeans.size();

        // The standalone section is written only when there is at least one option, so
        // BaseActivity.context is needed only in that case.
        if (produceOptionBeansSize > 0) {
            String option = BaseActivity.context.getString(R.string.option);
            if (sb.length() == 0) {
                sb.append(option);
                sb.append("(");
            } else {
                sb.append("+");
                sb.append(option);
                sb.append("(");
            }
        }
        double optionsPrice = 0;
        for (int i = 0; i < produceOptionBeansSize; i++) {
            ProduceOptionBean produceOptionBean = produceOptionBeans.get(i);
            optionsPrice += produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
            sb.append(produceOptionBean.getOptName());
            sb.append("x");
            sb.append(produceOptionBean.getCartNum());
            if (i != produceOptionBeansSize - 1) {
                sb.append(",");
            }
        }
        if (produceOptionBeansSize > 0) {
            sb.append(")");
        }

        // Six separate sums go into the summary; packAmountAndOptions reads optionsPrice itself
        // and passes the whole summary to CartBusiness.sumProdTotalAmount.
        optionsVo.setPromMatchPrice(promPrice);
        optionsVo.setMatchProducePrice(promProducePrice);
        optionsVo.setMatchProduceOptionsPrice(promOptionsPrice);
        optionsVo.setGroupOptionsPrice(groupPrice);
        optionsVo.setOptionsPrice(optionsPrice);
        optionsVo.setMatchGroupOptionPrice(promGroupOptionsPrice);

        return optionsVo;
    }

    /**
     * Detail key ids of options chosen in promotion option groups, appended by
     * onClickMatchOptionGroup. The list belongs to the single shared instance, so entries from
     * every order and call collect in it.
     */
    private List<String> optDetailKeyId = new ArrayList<>();

    /**
     * A product not yet selected in the promotion takes no option (UN_DO). Clicking a selected
     * option removes it; clicking a new one adds it, up to chooseCount.
     */
    public SpecOperateResult onClickMatchOptionGroup(SpecProduceOrderVo produceOrderVo, SalesPromMatchInfo salesPromMatchInfo, YoShopProduceInfo yoShopProduceInfo, OptionGroupInfo optionGroupInfo, ProduceOptionInfo optionInfo) {
        SpecOperateResult result = new SpecOperateResult();
        SpecProduceOrderVo resultVo;
        if (!produceOrderVo.isNewBean()) {
            resultVo = produceOrderVo.copy();
        } else {
            resultVo = produceOrderVo;
        }

        List<SalesPromMatchBean> salesPromMatchBeans = resultVo.getSalesPromMatchBeans();

        SalesPromMatchBean matchBean = null;
        MatchProduceBean matchProduceBean = null;
        OptionGroupBean optionGroupBean = null;
        // Three-level search: the promotion, then the product within it, then the option group
        // within that product; each level stops at its first match.
        for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
            if (salesPromMatchBean.getKeyid().equals(salesPromMatchInfo.getKeyid())) {
                matchBean = salesPromMatchBean;

                List<MatchProduceBean> selectedProduces = salesPromMatchBean.getSelectedProduces();
                for (MatchProduceBean selectedProduce : selectedProduces) {
                    if (selectedProduce.getProdKeyId().equals(yoShopProduceInfo.getProdKeyId())) {
                        matchProduceBean = selectedProduce;

                        List<OptionGroupBean> optionGroupBeans = selectedProduce.getOptionGroupBeans();
                        for (OptionGroupBean optionGroupBean1 : optionGroupBeans) {
                            if (optionGroupBean1.getKeyid().equals(optionGroupInfo.getKeyid())) {
                                optionGroupBean = optionGroupBean1;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }

        boolean isCancel = false;
        OperateEnum operateEnum = null;
        // Existing group: the click toggles the option, and a group left empty is removed from the
        // product.
        if (optionGroupBean != null) {
            List<ProduceOptionBean> selectedOptions = optionGroupBean.getSelectedOptions();
            for (ProduceOptionBean selectedOption : selectedOptions) {
                if (selectedOption.getOptKeyid().equals(optionInfo.getOptKeyid())) {
                    isCancel = true;
                    selectedOptions.remove(selectedOption);
                    operateEnum = OperateEnum.DESELECT;
                    break;
                }
            }

            if (isCancel && selectedOptions.size() == 0) {
                setGroupOptionsAmount(optionGroupBean);
                matchProduceBean.getOptionGroupBeans().remove(optionGroupBean);
            } else {
                calculateGroupOptionsAmount(optionGroupBean);
            }
            result.setOptionsAmount(optionGroupBean.getOptionsAmount());
        } else if (matchProduceBean != null) {

            // Product selected but group not yet present: a new group entry keyed to the product
            // joins it, and the option is added below subject to chooseCount.
            optionGroupBean = new OptionGroupBean(optionGroupInfo, matchProduceBean.getProdKeyId());
            matchProduceBean.getOptionGroupBeans().add(optionGroupBean);

        } else {
            // Product not selected in this promotion: nothing changes, and the options amount is
            // reported as 0.
            operateEnum = OperateEnum.UN_DO;
            result.setOptionsAmount(YpNumberUtil.doubleFormatStr_2(0));
        }

        if (!isCancel && optionGroupBean != null) {//说明不是取消，可能是没选过

            // chooseCount must parse as an int, and 0 means no limit. Example: with chooseCount 1
            // and one option already in the group, the click gives OUT_SELECT_NUM, so the chosen
            // option must be clicked off before another is taken.
            int chooseCount = Integer.valueOf(optionGroupInfo.getChooseCount());
            int selectedOptionCount = optionGroupBean.getSelectedOptions().size();

            if (selectedOptionCount >= chooseCount && chooseCount != 0) {//所选商品与菜单规定的相同,不能再新增
                operateEnum = OperateEnum.OUT_SELECT_NUM;
                resultVo = produceOrderVo;
            } else {
                // This constructor ties the option to the product and group by key id; the detail
                // key id is attached only when it is not empty.
                ProduceOptionBean produceOptionBean = new ProduceOptionBean(matchProduceBean.getProdKeyId(), optionGroupBean.getKeyid(), optionInfo);
                if (!ValidateUtil.validateEmpty(optionInfo.getDetailKeyid())) {
                    optDetailKeyId.add(optionInfo.getDetailKeyid());
                    produceOptionBean.setDetailKeyid(optionInfo.getDetailKeyid());
                }
                optionGroupBean.getSelectedOptions().add(produceOptionBean);
                operateEnum = OperateEnum.SELECT;

                calculateGroupOptionsAmount(optionGroupBean);
                result.setOptionsAmount(optionGroupBean.getOptionsAmount());
            }
        }

        // The count covers both group options and standalone options on the product. Example: two
        // group options with count 1 each plus a standalone option with count 3 give "5".
        if (matchProduceBean != null) {
            int selectedOptionsCount = 0;
            //算出该营销活动下，商品选项数量
            List<OptionGroupBean> optionGroupBeans = matchProduceBean.getOptionGroupBeans();
            for (OptionGroupBean optionGroupBean1 : optionGroupBeans) {
                List<ProduceOptionBean> selectedOptions = optionGroupBean1.getSelectedOptions();
                for (ProduceOptionBean selectedOption : selectedOptions) {
                    selectedOptionsCount += selectedOption.getAddCartNum();
                }
            }
            //营销活动商品选项算进去
            List<ProduceOptionBean> selectedOptions = matchProduceBean.getSelectedOptions();
            for (ProduceOptionBean selectedOption : selectedOptions) {
                selectedOptionsCount += selectedOption.getAddCartNum();
            }
            //营销中选项组加商品选项
            result.setCurrentMatchProduceSelectedOptCount(selectedOptionsCount + "");
        }

        // Packing runs before the promotion amounts are read below, so they reflect the
        // recalculation packAmountAndOptions does for each promotion in resultVo.
        packAmountAndOptions(resultVo);
        result.setOperateEnum(operateEnum);
        result.setSpecProduceOrderVo(resultVo);
        // The options amount was already set from the group; only the product and total amounts
        // come from the promotion entry.
        if (matchBean != null) {
            result.setTotalAmount(matchBean.getTotalAmount());
            result.setMatchProduceAmount(matchBean.getMatchProduceAmount());
        }

        return result;
    }
}
