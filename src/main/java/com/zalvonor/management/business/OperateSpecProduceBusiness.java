/*
 * Edits one in-progress order line, a ProduceSpecVo for a product, covering its spec choice,
 * promotion match products with their options and option groups, top-level option groups, counted
 * plain options and remarks. Each editing method first picks a working VO: copy() of currentSpecVO
 * when isNewBean() is false, otherwise currentSpecVO itself. It then changes that VO's lists,
 * refreshes the per-item amount strings and calls packAmountAndOptions, which uses
 * packSpecProduceOptions and CartBusiness to rebuild the totals and the one-line summary text.
 * createReviseMatch replays saved order data through these same toggle methods. Detail key ids
 * picked along the way pile up in three lists on the shared singleton, and custom remarks are kept
 * as a short history in ACache under "optionRemarks".
 */
package com.zalvonor.management.business;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.OperateEnum;
import com.zalvonor.common.constants.dim.ProduceTypeEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.OptionRemarkBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.OperatePromMatchResult;
import com.zalvonor.common.vo.OptionsOperateResult;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.vo.SpecOperateResult;
import com.zalvonor.common.vo.SpecProduceOptionsVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.OptionRemarkGroupInfo;
import com.zalvonor.common.wsbean.info.OptionRemarkInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.localcache.ACache;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperateSpecProduceBusiness {

    /**
     * The single eager instance also owns detailKeyId, optDetailKeyId and optRemarkKeyId, declared
     * at the end of the class, so every caller of shareInstance() reads and appends to the same
     * three lists.
     */
    private static OperateSpecProduceBusiness operateSpecProduceBusiness = new OperateSpecProduceBusiness();
    private OperateSpecProduceBusiness() {}
    public static OperateSpecProduceBusiness shareInstance(){ return operateSpecProduceBusiness; }

    /*
        该业务适用于：
        1、为指定商品创建一个新订单
        2、复制一个订单VO
        3、切换规格产品创建一个订单VO
     */

    /**
     * 为指定商品创建一个新订单(不缓存)
     * @param newProduceInfo: 选中的商品
     * @param newProdQty: 选中商品的数量
     * @return: 订单VO
     */
    public ProduceSpecVo createNewOrderVo(YoShopProduceInfo newProduceInfo , double newProdQty ){

        // The VO is built from the product, then gets the quantity, then packDefaultFirstSpecBean
        // runs. packAmountAndOptions is not called here, so totals and summary text are whatever
        // the constructor and packDefaultFirstSpecBean leave.
        ProduceSpecVo specVo = new ProduceSpecVo(newProduceInfo );
        specVo.setProdQty( newProdQty );
        specVo.packDefaultFirstSpecBean( newProduceInfo);
        return specVo;
    }

    /**
     * 复制一个订单VO(不缓存)
     * @param specVo: 需复制的订单对象
     * @return: 复制产生的新订单
     */
    public ProduceSpecVo copyOrderVo(ProduceSpecVo specVo ){

        return specVo.copy( );
    }

    /**
     * @param newSpecInfo: 指定商品的带回的规格数据
     * @return: 带着指定产品数据的新订单
     */
    public ProduceSpecVo selectSpecifications(ProduceSpecVo currentSpecVO, YoShopProduceSpecInfo newSpecInfo ){
        // When currentSpecVO is not a new bean, the change lands on its copy and the caller must
        // switch to the returned VO. A new bean is edited in place and returned itself.
        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        // The spec bean pairs the chosen spec info with the product info of the original VO, not
        // of the working copy.
        YoShopProduceSpecBean specBean= new YoShopProduceSpecBean( newSpecInfo, currentSpecVO.getYoShopProduceInfo());
        // The discount price is overwritten with its per-unit value times the order quantity,
        // joined as plain double text: a unit price of 4.5 and quantity 2 give "9.0".
        specBean.setDiscPrice("" + (specBean.getDiscPriceD() * specVo.getProdQty()));
        //更新规格
        specVo.setSpecBean(specBean);
        // Swapping the spec bean leaves totals and summary stale, so they are rebuilt here from
        // the VO's current match, group, option and remark lists.
        packAmountAndOptions( specVo );
        return specVo;
    }

    /**
     * Rebuilds every derived field of the VO from its selection lists. The summary text is started
     * here and finished by packSpecProduceOptions, which also returns the price sums that
     * CartBusiness turns into the product total and match price. It is called at the end of each
     * editing method, so it must tolerate the VO in any state those methods leave it in.
     */
    public void packAmountAndOptions(ProduceSpecVo currentSpecVO){

        StringBuilder sbAmountOpts = new StringBuilder();

        // Only products of the PACK_HAS_SPEC type start the summary with the spec's product name.
        // For other types the summary begins with the first match, group or option.
        if(currentSpecVO.getProduceBean().getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()){
            sbAmountOpts.append(currentSpecVO.getSpecBean().getProdName());
        }
        // This must run before the CartBusiness sums below, because they read the price totals it
        // collects into optionsVo. It also refreshes the amount strings on each match and option
        // group.
        SpecProduceOptionsVo  optionsVo = packSpecProduceOptions(currentSpecVO, sbAmountOpts );


        // packSpecProduceOptions put the VO's own lists into optionsVo, so these setters hand the
        // same lists back rather than new ones.
        currentSpecVO.setSalesPromMatchBeans(optionsVo.getSalesPromMatchBeans());
        currentSpecVO.setOptionGroupBeans(optionsVo.getOptionGroupBeans());
        currentSpecVO.setProduceOptionBeans(optionsVo.getProduceOptionBeans());
        String prodTotalAmount = CartBusiness.shareInstance().sumProdTotalAmount(optionsVo, currentSpecVO);
        currentSpecVO.setProdTotalAmount(prodTotalAmount);
        String prodMatchPrice = CartBusiness.shareInstance().sumProdMatchPrice(optionsVo, currentSpecVO);
        currentSpecVO.setMatchPrice(prodMatchPrice);
        // A cart count of 0 is treated as 1, so an unsaved line still shows a total. With a
        // product total of "12.50", cart count 0 gives 12.50 and cart count 3 gives 37.5 before
        // decimalFormat_2.
        int qty = currentSpecVO.getCartNum() == 0 ? 1: currentSpecVO.getCartNum();
        // Double.valueOf throws NumberFormatException if sumProdTotalAmount returns text that is
        // not a number.
        currentSpecVO.setOrderTotalAmount(YpNumberUtil.decimalFormat_2(Double.valueOf(prodTotalAmount) * qty));
        currentSpecVO.setOptionsPrice(YpNumberUtil.decimalFormat_2(optionsVo.getOptionsPrice()));
        currentSpecVO.setOptions(sbAmountOpts.toString());
        currentSpecVO.setGroupOptionPrice(YpNumberUtil.decimalFormat_2(optionsVo.getGroupOptionsPrice()));
    }

    /**
     * Walks the VO's selections in a fixed order and both sums prices and appends summary text:
     * promotion matches, then top-level option groups, then plain options, then remark beans, then
     * the free-text remark. Each section after the first is preceded by " + " once the buffer
     * holds text. For example, spec text "Set" and one match with product "Cola" carrying option
     * "Ice" at cart count 2 give "Set + Cola(Icex2)".
     */
    private SpecProduceOptionsVo packSpecProduceOptions(ProduceSpecVo currentSpecVO, StringBuilder sbAmountOpts ){

        SpecProduceOptionsVo optionsVo = new SpecProduceOptionsVo();
        //获取匹配优惠列表
        List<SalesPromMatchBean> promMatchBeans = currentSpecVO.getSalesPromMatchBeans();
        optionsVo.setSalesPromMatchBeans(promMatchBeans);
        // There are six separate totals: match base prices, match product prices, match product
        // options, match group options, top-level group options and plain options. Each is stored
        // on optionsVo at the end.
        double matchPromPrice = 0, matchProduceOption = 0, matchOptionGroupPrice = 0
                , matchProduceDetailPrice = 0 , optionsPrice = 0, groupOptionsPrice = 0;
        for( SalesPromMatchBean promMatchBean : promMatchBeans ){

            // A match's base price counts once per match, no matter how many products are picked
            // in it.
            matchPromPrice += promMatchBean.getPromPriceD();
            // Each match starts its own " + " segment; its products follow, separated by commas.
            if( sbAmountOpts.length()>0) sbAmountOpts.append(" + ");

            List<MatchProduceBean> selectedProduces = promMatchBean.getSelectedProduces();
            promMatchBean.setSelectedProduces(selectedProduces);
            int sizeProduces = selectedProduces.size();

            for(int i = 0; i< sizeProduces; i++){

                MatchProduceBean matchProduceBean = selectedProduces.get(i);
                // Product prices of all matches add into one total, alongside the match base
                // prices kept apart.
                matchProduceDetailPrice +=matchProduceBean.getProdPriceD();
                sbAmountOpts.append( matchProduceBean.getProdName() );
                List<ProduceOptionBean> selectedOptions = matchProduceBean.getSelectedOptions();
                matchProduceBean.setSelectedOptions(selectedOptions);
                int sizeOpt = selectedOptions.size();
                List<OptionGroupBean> optionGroupBeans = matchProduceBean.getOptionGroupBeans();
                int sizeGroup = optionGroupBeans.size();
                //如果选择数大于0才显示括号
                if( sizeOpt >0 || optionGroupBeans.size()>0 )
                sbAmountOpts.append("(");
                int j = 0;
                // A product's group options are written before its plain options, inside the same
                // brackets.
                for( OptionGroupBean optionGroupBean : optionGroupBeans ){

                    List<ProduceOptionBean> selectedOptionsGroup = optionGroupBean.getSelectedOptions();
                    int sizeGroupOption = selectedOptionsGroup.size();
                    int k = 0;
                    for( ProduceOptionBean groupOption: selectedOptionsGroup ){
                        // Group options inside a match add their price once here, without a cart
                        // count, while calculateMatchProduceAndOptionsAmount multiplies the same
                        // options by getAddCartNum.
                        matchOptionGroupPrice +=groupOption.getPriceValueD();
                        sbAmountOpts.append( groupOption.getOptName());
                        //如果是最后一个不花逗号
                        if( j == sizeGroup-1 && k ==sizeGroupOption-1 && sizeOpt <=0 ){}else{
                            sbAmountOpts.append( "," );
                        }
                        k++;
                    }
                    j++;
                }
                // j is reused as the plain-option index. Each option is written as name, "x",
                // count, and commas go between options but not after the last.
                for( j = 0; j< sizeOpt; j++){
                    final ProduceOptionBean originOption = selectedOptions.get(j);
                    // The price uses getAddCartNum while the text shows getCartNum, so the two
                    // stay in step only as far as ProduceOptionBean keeps them so.
                    matchProduceOption += originOption.getPriceValueD() * originOption.getAddCartNum();
                    sbAmountOpts.append( originOption.getOptName());
                    sbAmountOpts.append("x");
                    sbAmountOpts.append(originOption.getCartNum());
                    if( j == sizeOpt-1 ){
                    }else{
                        sbAmountOpts.append( "," );
                    }
                }
                if( sizeOpt >0 || optionGroupBeans.size()>0 )
                    sbAmountOpts.append(")");
                // A comma separates products within one match, and none follows the last.
                if( i == sizeProduces-1 ){
                }else
                    sbAmountOpts.append( "," );
            }

            // This refreshes the match's own amount strings, so the per-match figures shown
            // elsewhere follow the same selections summed here.
            calculateMatchProduceAndOptionsAmount( promMatchBean );
        }


        //拿到选择了的配置组
        List<OptionGroupBean> optionGroupBeans = currentSpecVO.getOptionGroupBeans();
        // Top-level option groups come after all matches. Each group opens its own " + " segment
        // and lists its option names by comma, without counts.
        optionsVo.setOptionGroupBeans(optionGroupBeans);
        for( OptionGroupBean optionGroupBean : optionGroupBeans ){
            if( sbAmountOpts.length()>0) sbAmountOpts.append(" + ");
            List<ProduceOptionBean> selectedOptions = optionGroupBean.getSelectedOptions();
            optionGroupBean.setSelectedOptions(selectedOptions);
            int size = selectedOptions.size();
            for( int i = 0; i< size; i++){
                final ProduceOptionBean produceOptionBean = selectedOptions.get(i);
                // Top-level group options are weighted by their cart count, unlike group options
                // inside a match.
                groupOptionsPrice +=produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
                if( i == size-1 ){
                    sbAmountOpts.append( produceOptionBean.getOptName());
                }else
                    sbAmountOpts.append( produceOptionBean.getOptName() ).append( "," );

            }
            // This updates the group's own amount string to the sum of price times cart count of
            // its options.
            calculateGroupOptionsAmount( optionGroupBean );
        }

        //加入属性配置
        List<ProduceOptionBean> produceOptionBeans = currentSpecVO.getProduceOptionBeans();
        // Plain options form one segment after a single " + ", written as nameXcount and separated
        // by commas.
        optionsVo.setProduceOptionBeans(produceOptionBeans);
        int size = produceOptionBeans.size();
        if( size>0&& sbAmountOpts.length()>0 ){
            sbAmountOpts.append(" + ");
        }
        for( int i = 0; i< size; i++){
            final ProduceOptionBean produceOptionBean = produceOptionBeans.get(i);
            optionsPrice += produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
            sbAmountOpts.append( produceOptionBean.getOptName() ).append( "x").append(produceOptionBean.getCartNum());
            if( i == size-1 ){
            }else{
                sbAmountOpts.append( "," );
            }
        }

        // Remark bean names are joined with " + " among themselves, not with commas.
        int sizeRemark = currentSpecVO.getOptionRemarkBeans().size();
        if( sizeRemark>0&& sbAmountOpts.length()>0 ){
            sbAmountOpts.append(" + ");
        }
        for( int i = 0; i< sizeRemark; i++){
            sbAmountOpts.append( currentSpecVO.getOptionRemarkBeans().get(i).getOptRmkName());
            if( i == sizeRemark-1 ){
            }else{
                sbAmountOpts.append( " + " );
            }
        }
        //判断顾客输入的备注
        if( !ValidateUtil.validateEmpty( currentSpecVO.getRemark()) ){

            if( sbAmountOpts.length()>0) sbAmountOpts.append(",");
                sbAmountOpts.append(currentSpecVO.getRemark() );
        }

        // These sums feed the CartBusiness totals in packAmountAndOptions, and two of them are
        // formatted there as optionsPrice and groupOptionPrice.
        optionsVo.setPromMatchPrice(matchPromPrice);
        optionsVo.setMatchProducePrice(matchProduceDetailPrice);
        optionsVo.setMatchProduceOptionsPrice(matchProduceOption);
        optionsVo.setGroupOptionsPrice(groupOptionsPrice);
        optionsVo.setOptionsPrice(optionsPrice);
        optionsVo.setMatchGroupOptionPrice(matchOptionGroupPrice);
        return optionsVo;
    }

    /**
     * Sets the match's three amount strings from its selected products. Product amount is the
     * match base price plus each product price. Options amount holds only plain options at price
     * times getAddCartNum. The total adds group options too. For example, base 5, one product at
     * 2, option 1.5 at count 2 and group option 0.5 at count 1 give 7, 3 and 10.5 before
     * doubleFormatStr_2.
     */
    public void calculateMatchProduceAndOptionsAmount(SalesPromMatchBean promMatchBean){

        double promPrice = promMatchBean.getPromPriceD(), totalAmount = 0, optionGroupsPrice = 0;
        List<MatchProduceBean> selectedProducts = promMatchBean.getSelectedProduces();
        for( MatchProduceBean matchProduceBean : selectedProducts  ){
            List<ProduceOptionBean> selectedOptions = matchProduceBean.getSelectedOptions();
            for( ProduceOptionBean produceOptionBean : selectedOptions ){
                totalAmount+=produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
            }
            final List<OptionGroupBean> optionGroupBeans = matchProduceBean.getOptionGroupBeans();
            for( OptionGroupBean optionGroupBean :  optionGroupBeans ){
                List<ProduceOptionBean> selectedProduceOptions= optionGroupBean.getSelectedOptions();
                for( ProduceOptionBean produceOptionBean : selectedProduceOptions ) {
                    optionGroupsPrice += produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
                }
            }
            // Starting from promPrice makes the match base price part of the product amount, not a
            // separate figure.
            promPrice+=matchProduceBean.getProdPriceD();
        }


        String matchProduceAmount = YpNumberUtil.doubleFormatStr_2( promPrice);
        promMatchBean.setMatchProduceAmount(matchProduceAmount);
        String optionsAmount = YpNumberUtil.doubleFormatStr_2( totalAmount );
        promMatchBean.setOptionsAmount(optionsAmount);
        // Group option prices show up only in the total, so the total can exceed product amount
        // plus options amount.
        String totalAmountStr = YpNumberUtil.doubleFormatStr_2( totalAmount + promPrice + optionGroupsPrice);
        promMatchBean.setTotalAmount(totalAmountStr);
    }

    /**
     * Sets a group's amount string to the sum of price times getAddCartNum of its selected
     * options. An empty group gives 0.
     */
    public void calculateGroupOptionsAmount( OptionGroupBean optionGroupBean){

        double totalAmount = 0;
        List<ProduceOptionBean> selectedOptions = optionGroupBean.getSelectedOptions();
        for( ProduceOptionBean produceOptionBean : selectedOptions ){
            totalAmount+=produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
        }
        String optionsAmount = YpNumberUtil.doubleFormatStr_2( totalAmount );
        optionGroupBean.setOptionsAmount(optionsAmount);
    }


    /**
     * Toggles one product inside a promotion match. An already picked product is removed
     * (DESELECT). A new pick is added (SELECT) only while the match is under its choose count,
     * otherwise OUT_SELECT_NUM is reported and the original VO is returned. The match bean is
     * created on first pick and dropped when its last product goes.
     */
    public SpecOperateResult onClickMatchProduce( ProduceSpecVo currentSpecVO, SalesPromMatchInfo salesPromMatchInfo, YoShopProduceInfo prodInfo){

        SpecOperateResult result = new SpecOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else{
            specVo = currentSpecVO;
        }
        SalesPromMatchBean salesPromMatchBean = null;
        // Matches are found by key id in the working VO's list, so edits hit the working VO's
        // beans.
        for( SalesPromMatchBean salesPromMatch : specVo.getSalesPromMatchBeans() ){
            if( salesPromMatch.getKeyid().equals(salesPromMatchInfo.getKeyid())){
                salesPromMatchBean = salesPromMatch;
                break;
            }
        }

        List<MatchProduceBean> selectedProduces;
        OperateEnum operateEnum = null;
        boolean hasMatch = false;
        if( salesPromMatchBean != null ){

            selectedProduces = salesPromMatchBean.getSelectedProduces();
            for( MatchProduceBean selectedProduce : selectedProduces ){
                if( selectedProduce.getProdKeyId().equals(prodInfo.getProdKeyId())){
                    hasMatch = true;
                    // Removing inside the for-each is followed at once by break, so the iterator
                    // is never advanced after the list changes.
                    selectedProduces.remove(selectedProduce);
                    operateEnum = OperateEnum.DESELECT;
                    break;
                }
            }
            // A match whose last product was just removed leaves the VO, but its amounts are still
            // recalculated below for the result.
            if( hasMatch && selectedProduces.size() == 0 ){
                specVo.getSalesPromMatchBeans().remove(salesPromMatchBean);
            }
            // Runs whenever the match already existed, even when no product was removed. The add
            // branch below then recalculates again after adding.
            calculateMatchProduceAndOptionsAmount(salesPromMatchBean);

            result.setMatchProduceAmount(salesPromMatchBean.getMatchProduceAmount());
            result.setOptionsAmount(salesPromMatchBean.getOptionsAmount());
            result.setTotalAmount(salesPromMatchBean.getTotalAmount());

        }else{
            /**
             * 第一次选择产品
             */
            salesPromMatchBean = new SalesPromMatchBean(salesPromMatchInfo, specVo.getSpecBean().getKeyid());
            // A new match starts with no products and is added to the VO before the count check,
            // so the empty case below has to remove it again.
            specVo.getSalesPromMatchBeans().add(salesPromMatchBean);
        }

        if( !hasMatch ){
            // chooseCount is parsed with Integer.valueOf, so non-numeric text throws
            // NumberFormatException.
            int num = Integer.valueOf(salesPromMatchInfo.getChooseCount());
            // The limit counts products already in the match. With chooseCount "2" and two
            // products picked, a third click gives OUT_SELECT_NUM. With chooseCount "0" even a
            // fresh match hits the limit and is removed again.
            if( salesPromMatchBean.getSelectedProduces().size() >= num ){
                operateEnum = OperateEnum.OUT_SELECT_NUM;
                // A match left without products is taken out again.
                if( salesPromMatchBean.getSelectedProduces().size() == 0 ){
                    specVo.getSalesPromMatchBeans().remove(salesPromMatchBean);
                }
                // On overflow the result carries the original VO, so a working copy and anything
                // added to it are dropped.
                specVo = currentSpecVO;
            }else{
                MatchProduceBean selectedProduceBean = new MatchProduceBean(prodInfo, currentSpecVO.getSpecBean().getKeyid(), salesPromMatchBean.getKeyid(), salesPromMatchBean.getPromPrice());
                // A non-empty product detail key id is both kept on the new bean and appended to
                // the shared detailKeyId list. Repeated picks append it again.
                if( !ValidateUtil.validateEmpty( prodInfo.getProdDetailKeyid())){
                    detailKeyId.add(prodInfo.getProdDetailKeyid());
                    selectedProduceBean.setDetailKeyid(prodInfo.getProdDetailKeyid());
                }
                salesPromMatchBean.getSelectedProduces().add(selectedProduceBean);
                operateEnum = OperateEnum.SELECT;
                calculateMatchProduceAndOptionsAmount( salesPromMatchBean );

                result.setMatchProduceAmount(salesPromMatchBean.getMatchProduceAmount());
                result.setOptionsAmount(salesPromMatchBean.getOptionsAmount());
                result.setTotalAmount(salesPromMatchBean.getTotalAmount());
            }
        }
        // operateEnum stays null when an existing match neither loses nor gains a product.
        result.setOperateEnum(operateEnum);
        result.setCurrentOrderVo(specVo);
        packAmountAndOptions( specVo );
        return result;
    }

    /**
     * Resets a match's displayed amounts to its base price alone with options at zero, ignoring
     * any selected products.
     */
    private void setMatchProduceAndOptionsAmount( SalesPromMatchBean salesPromMatchBean ){

        String matchProduceAmount = YpNumberUtil.doubleFormatStr_2(salesPromMatchBean.getPromPriceD());
        salesPromMatchBean.setMatchProduceAmount(matchProduceAmount);
        String optionsAmount = YpNumberUtil.doubleFormatStr_2( 0.0 ) ;
        salesPromMatchBean.setOptionsAmount(optionsAmount);
    }


    /**
     * Adds an option to a product already picked in a match. An option already present is left as
     * is (UN_DO) rather than removed, and a product not picked in the match also gives UN_DO.
     */
    public SpecOperateResult onClickMatchProduceOption( ProduceSpecVo currentSpecVO , SalesPromMatchInfo promMatchInfo
                , YoShopProduceInfo produceInfo, ProduceOptionInfo produceOptionInfo ){

        SpecOperateResult result = new SpecOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        SalesPromMatchBean salesPromMatchBean = null;
        MatchProduceBean selectedProduceBean = null;

        // The outer loop stops at the first match with the right key id whether or not the product
        // is found in it, so salesPromMatchBean can be set while selectedProduceBean stays null.
        for( SalesPromMatchBean salesPromMatchBeanEach : specVo.getSalesPromMatchBeans() ){

            if( salesPromMatchBeanEach.getKeyid().equals(promMatchInfo.getKeyid())){
                salesPromMatchBean = salesPromMatchBeanEach;
                List<MatchProduceBean> selectedProduces = salesPromMatchBean.getSelectedProduces();
                for( MatchProduceBean matchProduceBeanEach: selectedProduces ){
                    if( matchProduceBeanEach.getProdKeyId().equals(produceInfo.getProdKeyId())){
                        selectedProduceBean = matchProduceBeanEach;break;
                   }
                }
                break;
            }
        }

        OperateEnum operateEnum = null;
        // A promotion not in the order has no amounts to recalculate below.
        if( selectedProduceBean != null ){

            List<ProduceOptionBean> selectedOptions = selectedProduceBean.getSelectedOptions();
            ProduceOptionBean selectedOption = null;
            for( ProduceOptionBean selectedOptionEach : selectedOptions ){
                if( selectedOptionEach.getOptKeyid().equals( produceOptionInfo.getOptKeyid())){
                    selectedOption = selectedOptionEach;
                    operateEnum = OperateEnum.UN_DO;
                    break;
                }
            }

            if( selectedOption == null ){
                // The new option is tied to the working VO's spec key id, the match key id and the
                // product key id. No detail key id or saved quantity is set here, unlike
                // createMatchProduceOption.
                selectedOption = new ProduceOptionBean(specVo.getSpecBean().getKeyid(),
                        selectedProduceBean.getSalesPromKeyid(), selectedProduceBean.getProdKeyId(), produceOptionInfo );
                selectedProduceBean.getSelectedOptions().add(selectedOption);
                operateEnum = OperateEnum.SELECT;
            }
        }else{

            operateEnum = OperateEnum.UN_DO;
        }
        // The match amounts are refreshed whenever the match exists, even if nothing changed.
        if( salesPromMatchBean != null ){
            calculateMatchProduceAndOptionsAmount(salesPromMatchBean);
            result.setMatchProduceAmount(salesPromMatchBean.getMatchProduceAmount());
            result.setOptionsAmount(salesPromMatchBean.getOptionsAmount());
            result.setTotalAmount(salesPromMatchBean.getTotalAmount());
        }
        result.setOperateEnum(operateEnum);
        result.setCurrentOrderVo(specVo);
        packAmountAndOptions( specVo );
        return result;
    }

    /**
     * Raises a match product option's count by one. An option not yet picked is not added by this
     * call.
     */
    public OptionsOperateResult addMatchProduceOptionOneByOne( ProduceSpecVo currentSpecVO, SalesPromMatchInfo salesPromMatchInfo
            ,YoShopProduceInfo productInfo, ProduceOptionInfo optionInfo){

        return operateMatchProduceOptionProduce(currentSpecVO, salesPromMatchInfo, productInfo, optionInfo, 1 );
    }

    /**
     * Lowers the count by one. Reaching zero removes the option from the product.
     */
    public OptionsOperateResult subMatchProduceOptionOneByOne( ProduceSpecVo currentSpecVO , SalesPromMatchInfo salesPromMatchInfo
            ,YoShopProduceInfo productInfo, ProduceOptionInfo optionInfo){

        return operateMatchProduceOptionProduce(currentSpecVO, salesPromMatchInfo, productInfo, optionInfo, -1 );
    }

    /**
     * Changes the cart count of one option on one product in one match by flag. Only an option
     * already picked is touched, and the result carries the new count and the refreshed match
     * amounts.
     */
    private OptionsOperateResult operateMatchProduceOptionProduce( ProduceSpecVo currentSpecVO, SalesPromMatchInfo salesPromMatchInfo,
                                               YoShopProduceInfo productInfo, ProduceOptionInfo optionInfo , int flag){

        OptionsOperateResult result = new OptionsOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        SalesPromMatchBean salesPromMatchBean = null;
        MatchProduceBean selectedProduceBean = null;
        for( SalesPromMatchBean salesPromMatchBeanEach : specVo.getSalesPromMatchBeans() ){

            if( salesPromMatchBeanEach.getKeyid().equals(salesPromMatchInfo.getKeyid())){
                salesPromMatchBean = salesPromMatchBeanEach;
                List<MatchProduceBean> selectedProduces = salesPromMatchBean.getSelectedProduces();
                for( MatchProduceBean matchProduceBeanEach: selectedProduces ){
                    if( matchProduceBeanEach.getProdKeyId().equals(productInfo.getProdKeyId())){
                        selectedProduceBean = matchProduceBeanEach;break;
                    }
                }
                break;
            }
        }

        if( selectedProduceBean != null ){

            List<ProduceOptionBean> selectedOptions = selectedProduceBean.getSelectedOptions();
            ProduceOptionBean selectedOption = null;
            for( ProduceOptionBean selectedOptionEach : selectedOptions ){
                if( selectedOptionEach.getOptKeyid().equals( optionInfo.getOptKeyid())){
                    selectedOption = selectedOptionEach;
                    // The new count is read from getAddCartNum but written through setCartNum as
                    // text. Count 1 with flag -1 gives 0, so the option is removed and the result
                    // reports 0.
                    int newCartNum = selectedOption.getAddCartNum() + flag;
                    if( newCartNum <=0 ){
                        selectedOptions.remove(selectedOption);
                    }else{
                        selectedOption.setCartNum("" + newCartNum);
                    }

                    result.setOptionCartNum(newCartNum);
                    break;
                }
            }
        }
        // Match amounts are refreshed even when the product or option was not found, so the result
        // always reflects the current match when one exists.
        if( salesPromMatchBean != null ){
            calculateMatchProduceAndOptionsAmount(salesPromMatchBean);
            result.setMatchProduceAmount(salesPromMatchBean.getMatchProduceAmount());
            result.setOptionsAmount(salesPromMatchBean.getOptionsAmount());
            result.setTotalAmount(salesPromMatchBean.getTotalAmount());
        }
        result.setCurrentOrderVo(specVo);
        packAmountAndOptions(specVo);
        return result;
    }

    /**
     * Toggles an option in a top-level option group. A picked option is removed (DESELECT), and a
     * group left empty is zeroed and dropped. A new option is added (SELECT) unless the group is
     * at its choose count, which gives OUT_SELECT_NUM and returns the original VO.
     */
    public SpecOperateResult onClickOptionGroupProduce(ProduceSpecVo currentSpecVO, OptionGroupInfo optionGroupInfo, ProduceOptionInfo produceOptionInfo ){

        SpecOperateResult result = new SpecOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        OptionGroupBean selectedOptionGroup = null;
        for( OptionGroupBean optionGroupBean : specVo.getOptionGroupBeans() ){
            if( optionGroupBean.getKeyid().equals(optionGroupInfo.getKeyid())){
                selectedOptionGroup = optionGroupBean;
                break;
            }
        }

        OperateEnum operateEnum = null;
        boolean hasMatch = false;
        if( selectedOptionGroup != null ){

            List<ProduceOptionBean> selectedOptions = selectedOptionGroup.getSelectedOptions();
            for( ProduceOptionBean produceOptionBean : selectedOptions ){
                if( produceOptionBean.getOptKeyid().equals( produceOptionInfo.getOptKeyid())){
                    hasMatch = true;
                    // The list is changed and the loop is left at once, so iteration never resumes
                    // on the changed list.
                    selectedOptions.remove(produceOptionBean);
                    operateEnum = OperateEnum.DESELECT;
                    break;
                }
            }
            if( hasMatch && selectedOptions.size() == 0 ){
                // The group's amount is set to zero before it leaves the VO, so the result below
                // reports 0 rather than a stale sum.
                setGroupOptionsAmount( selectedOptionGroup);
                specVo.getOptionGroupBeans().remove( selectedOptionGroup );
            }else{
              calculateGroupOptionsAmount( selectedOptionGroup );
            }
            result.setOptionsAmount(selectedOptionGroup.getOptionsAmount());
        }else{
            /**
             * 第一次选择配置项
             */
            selectedOptionGroup = new OptionGroupBean(optionGroupInfo, specVo.getSpecBean().getKeyid());
            // A group created on first pick joins the VO before the count check.
            specVo.getOptionGroupBeans().add(selectedOptionGroup);
        }

        if( !hasMatch ){
            int num = Integer.valueOf(optionGroupInfo.getChooseCount());
            // Here a choose count of 0 means no limit. With chooseCount "1" and one option picked,
            // clicking another option gives OUT_SELECT_NUM, while clicking the picked one
            // deselects it above.
            if( selectedOptionGroup.getSelectedOptions().size() >= num && num !=0){
                operateEnum = OperateEnum.OUT_SELECT_NUM;
                // The original VO is returned on overflow, dropping changes made to a working
                // copy.
                specVo = currentSpecVO;
            }else{
                // The group option is keyed by the original VO's spec key id and the group key id.
                // A non-empty detail key id is also appended to the shared optDetailKeyId list.
                ProduceOptionBean groupOption = new ProduceOptionBean( currentSpecVO.getSpecBean().getKeyid(),selectedOptionGroup.getKeyid()
                        , produceOptionInfo );
                if( !ValidateUtil.validateEmpty( produceOptionInfo.getDetailKeyid())){
                    optDetailKeyId.add(produceOptionInfo.getDetailKeyid());
                    groupOption.setDetailKeyid(produceOptionInfo.getDetailKeyid());
                }
                selectedOptionGroup.getSelectedOptions().add(groupOption);
                operateEnum = OperateEnum.SELECT;
                calculateGroupOptionsAmount( selectedOptionGroup );
                result.setOptionsAmount(selectedOptionGroup.getOptionsAmount());
            }
        }
        result.setOperateEnum(operateEnum);
        result.setCurrentOrderVo(specVo);
        packAmountAndOptions( specVo );
        return result;
    }

    /**
     * Toggles an option in a group that belongs to a product selected in a promotion match. A
     * product not selected in the match takes no group: nothing changes (UN_DO).
     */
    public SpecOperateResult onClickMatchOptionGroup( ProduceSpecVo currentSpecVO , SalesPromMatchInfo promMatchInfo
            , YoShopProduceInfo produceInfo, OptionGroupInfo optionGroupInfo,  ProduceOptionInfo produceOptionInfo ){

        SpecOperateResult result = new SpecOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        SalesPromMatchBean salesPromMatchBean = null;
        MatchProduceBean selectedProduceBean = null;
        // The match and the product within it are found by key id. Only a product already picked
        // in the match can carry option groups.
        for( SalesPromMatchBean salesPromMatchBeanEach : specVo.getSalesPromMatchBeans() ){

            if( salesPromMatchBeanEach.getKeyid().equals(promMatchInfo.getKeyid())){
                salesPromMatchBean = salesPromMatchBeanEach;
                List<MatchProduceBean> selectedProduces = salesPromMatchBean.getSelectedProduces();
                for( MatchProduceBean matchProduceBeanEach: selectedProduces ){
                    if( matchProduceBeanEach.getProdKeyId().equals(produceInfo.getProdKeyId())){
                        selectedProduceBean = matchProduceBeanEach;break;
                    }
                }
                break;
            }
        }

        OperateEnum operateEnum = null;
        OptionGroupBean selectedOptionGroup = null;
        if( selectedProduceBean != null ) {

            // Groups are searched in the product's own group list, not the VO's top-level groups.
            List<OptionGroupBean> selectedProduceOptionGroup = selectedProduceBean.getOptionGroupBeans();
            for( OptionGroupBean selectedOptionGroupEach : selectedProduceOptionGroup ){
                if( selectedOptionGroupEach.getKeyid().equals( optionGroupInfo.getKeyid())){
                    selectedOptionGroup = selectedOptionGroupEach;
                    break;
                }
            }
        }
        boolean hasMatch = false;
        if( selectedOptionGroup != null ){
            List<ProduceOptionBean> selectedOptions = selectedOptionGroup.getSelectedOptions();
            for( ProduceOptionBean produceOptionBean : selectedOptions ){
                if( produceOptionBean.getOptKeyid().equals( produceOptionInfo.getOptKeyid())){
                    hasMatch = true;
                    selectedOptions.remove(produceOptionBean);
                    operateEnum = OperateEnum.DESELECT;
                    break;
                }
            }
            if( hasMatch && selectedOptions.size() == 0 ){
               setGroupOptionsAmount( selectedOptionGroup);
               // A group emptied by this click is zeroed and then removed from the product, not
               // from the VO.
               selectedProduceBean.getOptionGroupBeans().remove( selectedOptionGroup );
            }else{
               calculateGroupOptionsAmount( selectedOptionGroup );
            }
            result.setOptionsAmount(selectedOptionGroup.getOptionsAmount());

        }else if( selectedProduceBean != null ){
            /**
             * 第一次选择配置项
             */
            selectedOptionGroup = new OptionGroupBean(optionGroupInfo,selectedProduceBean.getProdKeyId());
            // A first pick creates the group keyed by the product's key id and attaches it to that
            // product.
            selectedProduceBean.getOptionGroupBeans().add( selectedOptionGroup);
        }else{

            // With no matching product there is nothing to attach to, so UN_DO is reported with a
            // zero options amount.
            operateEnum = OperateEnum.UN_DO;
            result.setOptionsAmount(YpNumberUtil.doubleFormatStr_2(0.0));
        }

        // Runs for a new pick whether the group already existed or was just created. As with
        // top-level groups, a choose count of 0 means no limit.
        if( !hasMatch && selectedOptionGroup != null ){
            int num = Integer.valueOf(optionGroupInfo.getChooseCount());
            if( selectedOptionGroup.getSelectedOptions().size() >= num && num !=0){
                operateEnum = OperateEnum.OUT_SELECT_NUM;
                specVo = currentSpecVO;
            }else{

                // The option is keyed by the product key id and the group key id, not the spec key
                // id.
                ProduceOptionBean groupOption = new ProduceOptionBean(selectedProduceBean.getProdKeyId(),selectedOptionGroup.getKeyid()
                        , produceOptionInfo );
                if( !ValidateUtil.validateEmpty( produceOptionInfo.getDetailKeyid())){
                    optDetailKeyId.add(produceOptionInfo.getDetailKeyid());
                    groupOption.setDetailKeyid(produceOptionInfo.getDetailKeyid());
                }
                selectedOptionGroup.getSelectedOptions().add(groupOption);
                operateEnum = OperateEnum.SELECT;
                calculateGroupOptionsAmount( selectedOptionGroup );
                result.setOptionsAmount(selectedOptionGroup.getOptionsAmount());
            }
        }
        // packAmountAndOptions runs before the match totals are read, because it recalculates each
        // match's amounts. This makes the total and product amount below include this group
        // change.
        packAmountAndOptions( specVo );
        result.setOperateEnum(operateEnum);
        result.setCurrentOrderVo(specVo);
        if( salesPromMatchBean != null ){
            result.setTotalAmount(salesPromMatchBean.getTotalAmount());
            result.setMatchProduceAmount(salesPromMatchBean.getMatchProduceAmount());
        }
        return result;
    }

    private void setGroupOptionsAmount( OptionGroupBean selectedOptionGroup){

        selectedOptionGroup.setOptionsAmount(YpNumberUtil.doubleFormatStr_2(0.0));
    }

    /**
     * Adds a plain option to the VO. An option already picked is left unchanged with UN_DO and the
     * original VO, so taking one off goes through subOptionOneByOne.
     */
    public SpecOperateResult onClickOptionProduce(ProduceSpecVo currentSpecVO, ProduceOptionInfo produceOptionInfo){

        SpecOperateResult result = new SpecOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;
        OperateEnum operateEnum = null;
        List<ProduceOptionBean> selectedProduceOptions = specVo.getProduceOptionBeans();
        ProduceOptionBean selectedOption = null;
        for( ProduceOptionBean selectedOptionEach : selectedProduceOptions ){

            if( selectedOptionEach.getOptKeyid().equals( produceOptionInfo.getOptKeyid())){
                selectedOption = selectedOptionEach;
                operateEnum = OperateEnum.UN_DO;
                //已选中时不改动，返回原订单
                specVo = currentSpecVO;
                break;
            }
        }

        if( selectedOption == null ){

            operateEnum = OperateEnum.SELECT;
            // A new plain option gets its count from the ProduceOptionBean constructor; no detail
            // key id is recorded here, unlike createOptionProduce.
            selectedOption = new ProduceOptionBean( produceOptionInfo, specVo.getSpecBean().getKeyid());
            selectedProduceOptions.add(selectedOption );
        }

        // The options amount covers all plain options on the VO, not just the one clicked.
        calculateProduceOptionsAmount( selectedProduceOptions, result );

        result.setOperateEnum(operateEnum);
        result.setCurrentOrderVo(specVo);
        packAmountAndOptions( specVo );
        return result;
    }

    /**
     * Sums price times getAddCartNum over the given options into the result's options amount. The
     * parameter type accepts both SpecOperateResult and OptionsOperateResult, which are passed in
     * from different callers.
     */
    private void calculateProduceOptionsAmount( List<ProduceOptionBean> selectedProduceOptions
                , OperatePromMatchResult result ){

        double price = 0;
        for( ProduceOptionBean produceOptionBean : selectedProduceOptions ){
            price +=produceOptionBean.getPriceValueD() * produceOptionBean.getAddCartNum();
        }
        String optionsAmount = YpNumberUtil.doubleFormatStr_2( price) ;
        result.setOptionsAmount(optionsAmount);
    }

    /**
     * Raises a plain option's count by one. An option not yet picked is not added.
     */
    public OptionsOperateResult addOptionOneByOne(ProduceSpecVo currentSpecVO, ProduceOptionInfo produceOptionInfo){

        return operateOptionProduce(currentSpecVO, produceOptionInfo, 1 );
    }

    /**
     * Lowers a plain option's count by one. Reaching zero removes it.
     */
    public OptionsOperateResult subOptionOneByOne( ProduceSpecVo currentSpecVO, ProduceOptionInfo produceOptionInfo){

        return operateOptionProduce(currentSpecVO, produceOptionInfo, -1 );
    }

    /**
     * Finds the plain option by key id in the working VO and shifts its count by flag. It removes
     * the option at zero or below, then reports the new count and the sum of all plain options.
     */
    private OptionsOperateResult operateOptionProduce( ProduceSpecVo currentSpecVO ,ProduceOptionInfo produceOptionInfo , int flag){

        OptionsOperateResult result = new OptionsOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        List<ProduceOptionBean> selectedProduceOptions = specVo.getProduceOptionBeans();
        for( ProduceOptionBean selectedOptionEach : selectedProduceOptions ){

            if( selectedOptionEach.getOptKeyid().equals( produceOptionInfo.getOptKeyid())){
                // Count 2 with flag -1 gives 1, which is stored as "1". Count 1 with flag -1 gives
                // 0 and removes the option.
                int newCartNum = selectedOptionEach.getAddCartNum() + flag;
                if( newCartNum <=0 ){
                    // The list is changed and the loop breaks at once, so the iterator is not
                    // advanced afterwards.
                    selectedProduceOptions.remove(selectedOptionEach);
                }else{
                    selectedOptionEach.setCartNum("" + newCartNum);
                }
                result.setOptionCartNum(newCartNum);
                break;
            }
        }

        calculateProduceOptionsAmount( selectedProduceOptions, result );

        result.setCurrentOrderVo(specVo);
        packAmountAndOptions( specVo );
        return result;
    }

    /**
     * 修改产品
     */
    public ProduceSpecVo createReviseOrderVo( YoShopProduceInfo newResultProduceInfo , YoShopProduceInfo produceInfo){

        // Builds a VO for editing an existing order line and returns it without running
        // packAmountAndOptions.
        ProduceSpecVo specVo = new ProduceSpecVo(newResultProduceInfo
               );
        // The spec list is copied onto newResultProduceInfo itself, changing the caller's object,
        // so that packReviseSpecBean can see the specs of produceInfo.
        newResultProduceInfo.setYoShopProduceSpecInfos(produceInfo.getYoShopProduceSpecInfos());
        specVo.packReviseSpecBean( newResultProduceInfo );
        return specVo;
    }

    /**
     * Rebuilds the selections of an order line being revised by replaying its saved data through
     * the click methods. The order is match products, then each one's option groups and options,
     * then top-level groups, plain options and remark beans. Since those methods toggle, a product
     * or option listed twice is selected and then deselected. The replay lands in currentSpecVO
     * only when isNewBean() is true; otherwise each call works on copy() and its returned result
     * is dropped here.
     */
    public void createReviseMatch( ProduceSpecVo currentSpecVO , YoShopProduceInfo newResultProdInfo ){

        // The shared key id lists here and in YoShopNewBusiness are emptied first, so after the
        // replay they hold only the ids picked during it.
        shareInstance().getDetailKeyId().clear();
        shareInstance().getOptDetailKeyId().clear();
        shareInstance().getOptRemarkKeyId().clear();

        YoShopNewBusiness.shareInstance().getDetailKeyIds().clear();
        YoShopNewBusiness.shareInstance().getOptDetailKeyIds().clear();
        YoShopNewBusiness.shareInstance().getOptRemarkKeyIds().clear();

        List<SalesPromMatchInfo> salesPromMatchInfos = newResultProdInfo.getSalesPromMatchInfos();
        if( salesPromMatchInfos!=null && salesPromMatchInfos.size()>0 ) {
            /**
             * 恢复已选的配进优惠组合内容
             */
           for( SalesPromMatchInfo salesPromInfo : salesPromMatchInfos){


               List<YoShopProduceInfo> optionProductInfos = salesPromInfo.getOptionProductInfo();
               for( YoShopProduceInfo produceInfo : optionProductInfos ) {

                   // The product must be in the match before its groups and options are replayed,
                   // because the methods below find it through the match.
                   onClickMatchProduce(currentSpecVO, salesPromInfo, produceInfo);

                   /**
                    * 这里是点餐带过来的配进商品的配置项组数据
                    */
                   List<OptionGroupInfo> optionGroupInfos = produceInfo.getOptionGroupInfos();
                   if (optionGroupInfos != null && optionGroupInfos.size() > 0) {

                       for (OptionGroupInfo optionGroupInfo : optionGroupInfos) {

                           List<ProduceOptionInfo> optionProductInfo = optionGroupInfo.getOptionProductInfo();
                           for (ProduceOptionInfo produceOptionInfo : optionProductInfo) {

                               // Replays each saved group option for this match product through
                               // the toggle. A choose count reached here gives OUT_SELECT_NUM and
                               // skips the option.
                               onClickMatchOptionGroup(currentSpecVO, salesPromInfo, produceInfo, optionGroupInfo, produceOptionInfo);
                           }
                       }
                   }

                   /**
                    * 这里是产品的配置项数据
                    */
                   ProduceOptionInfo[] prodOptAry = produceInfo.getProdOptAry();
                   if (prodOptAry != null && prodOptAry.length > 0) {
                       for (ProduceOptionInfo prodOptInfo : prodOptAry) {

                           // createMatchProduceOption is used instead of onClickMatchProduceOption
                           // so the saved quantity and detail key id are restored.
                           createMatchProduceOption(currentSpecVO, salesPromInfo, produceInfo, prodOptInfo);
                       }
                   }
               }
           }
        }

        /**
         * 这里是配置项组数据
         */
        List<OptionGroupInfo> optionGroupInfos = newResultProdInfo.getOptionGroupInfos();
        if( optionGroupInfos!=null && optionGroupInfos.size()>0 ){

            for( OptionGroupInfo optionGroupInfo : optionGroupInfos ){

                List<ProduceOptionInfo> optionProductInfo = optionGroupInfo.getOptionProductInfo();
                for( ProduceOptionInfo produceOptionInfo : optionProductInfo){

                    // Top-level group options go through the same toggle as a user click, so
                    // choose-count limits apply during the replay.
                    onClickOptionGroupProduce(currentSpecVO, optionGroupInfo, produceOptionInfo);
                }
            }
        }

        /**
         * 这里是产品的配置项数据
         */
        ProduceOptionInfo[] prodOptAry = newResultProdInfo.getProdOptAry();
        if( prodOptAry!=null && prodOptAry.length>0 ){
            for( ProduceOptionInfo prodOptInfo : prodOptAry ){
                // createOptionProduce restores the saved quantity, which onClickOptionProduce
                // would not.
                createOptionProduce(currentSpecVO, prodOptInfo);
            }
        }

        /**
         *规格的备注数据
         */
        List<OptionRemarkGroupInfo> optionRemarkGroupInfos= newResultProdInfo.getOptionRemarkGroupInfos();
        if( optionRemarkGroupInfos!=null && optionRemarkGroupInfos.size()>0 ){

            for( OptionRemarkGroupInfo optionRemarkGroupInfo : optionRemarkGroupInfos ){

                List<OptionRemarkInfo> optionRemarkInfos = optionRemarkGroupInfo.getOptionRemarkInfos();
                for( OptionRemarkInfo optionRemarkInfo : optionRemarkInfos ){

                    // Remarks go through the toggle, so a remark key id listed twice ends up
                    // removed.
                    onClickOptionRemark( currentSpecVO, optionRemarkInfo );
                }
            }
        }
    }

    /**
     * Same as onClickOptionProduce, but used during revise replay. A new option also gets the
     * saved quantity from getQty and a non-empty detail key id, which is appended to the shared
     * optDetailKeyId list.
     */
    private  SpecOperateResult createOptionProduce(ProduceSpecVo currentSpecVO, ProduceOptionInfo produceOptionInfo){

        SpecOperateResult result = new SpecOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;
        OperateEnum operateEnum = null;
        List<ProduceOptionBean> selectedProduceOptions = specVo.getProduceOptionBeans();
        ProduceOptionBean selectedOption = null;
        for( ProduceOptionBean selectedOptionEach : selectedProduceOptions ){

            if( selectedOptionEach.getOptKeyid().equals( produceOptionInfo.getOptKeyid())){
                selectedOption = selectedOptionEach;
                operateEnum = OperateEnum.UN_DO;
                //已选中时不改动，返回原订单
                specVo = currentSpecVO;
                break;
            }
        }

        if( selectedOption == null ){

            operateEnum = OperateEnum.SELECT;
            selectedOption = new ProduceOptionBean( produceOptionInfo, specVo.getSpecBean().getKeyid());
            if( !ValidateUtil.validateEmpty( produceOptionInfo.getDetailKeyid())){
                optDetailKeyId.add(produceOptionInfo.getDetailKeyid());
                selectedOption.setDetailKeyid(produceOptionInfo.getDetailKeyid());
            }
            // The quantity overwrites the count set by the constructor, so the restored option
            // keeps its saved count.
            selectedOption.setCartNum(produceOptionInfo.getQty());
            selectedProduceOptions.add(selectedOption );
        }

        calculateProduceOptionsAmount( selectedProduceOptions, result );

        result.setOperateEnum(operateEnum);
        result.setCurrentOrderVo(specVo);
        packAmountAndOptions( specVo );
        return result;
    }

    /**
     * Same as onClickMatchProduceOption, but a new option also gets its saved quantity and any
     * non-empty detail key id, which goes into the shared optDetailKeyId list.
     */
    public SpecOperateResult createMatchProduceOption(ProduceSpecVo currentSpecVO, SalesPromMatchInfo promMatchInfo
            , YoShopProduceInfo produceInfo, ProduceOptionInfo produceOptionInfo){

        SpecOperateResult result = new SpecOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        SalesPromMatchBean salesPromMatchBean = null;
        MatchProduceBean selectedProduceBean = null;
        for( SalesPromMatchBean salesPromMatchBeanEach : specVo.getSalesPromMatchBeans() ){

            if( salesPromMatchBeanEach.getKeyid().equals(promMatchInfo.getKeyid())){
                salesPromMatchBean = salesPromMatchBeanEach;
                List<MatchProduceBean> selectedProduces = salesPromMatchBean.getSelectedProduces();
                for( MatchProduceBean matchProduceBeanEach: selectedProduces ){
                    if( matchProduceBeanEach.getProdKeyId().equals(produceInfo.getProdKeyId())){
                        selectedProduceBean = matchProduceBeanEach;break;
                    }
                }
                break;
            }
        }

        OperateEnum operateEnum = null;
        if( selectedProduceBean != null ){

            List<ProduceOptionBean> selectedOptions = selectedProduceBean.getSelectedOptions();
            ProduceOptionBean selectedOption = null;
            for( ProduceOptionBean selectedOptionEach : selectedOptions ){
                if( selectedOptionEach.getOptKeyid().equals( produceOptionInfo.getOptKeyid())){
                    selectedOption = selectedOptionEach;
                    operateEnum = OperateEnum.UN_DO;
                    break;
                }
            }

            if( selectedOption == null ){
                selectedOption = new ProduceOptionBean(specVo.getSpecBean().getKeyid(),
                        selectedProduceBean.getSalesPromKeyid(), selectedProduceBean.getProdKeyId(), produceOptionInfo );
                if( !ValidateUtil.validateEmpty( produceOptionInfo.getDetailKeyid())){
                    optDetailKeyId.add(produceOptionInfo.getDetailKeyid());
                    selectedOption.setDetailKeyid(produceOptionInfo.getDetailKeyid());
                }
                // Replaces the constructor's count with the saved quantity before the option joins
                // the product.
                selectedOption.setCartNum(produceOptionInfo.getQty());
                selectedProduceBean.getSelectedOptions().add(selectedOption);
                operateEnum = OperateEnum.SELECT;
            }
        }else{

            operateEnum = OperateEnum.UN_DO;
        }
        if( salesPromMatchBean != null ){
            calculateMatchProduceAndOptionsAmount(salesPromMatchBean);
            result.setMatchProduceAmount(salesPromMatchBean.getMatchProduceAmount());
            result.setOptionsAmount(salesPromMatchBean.getOptionsAmount());
            result.setTotalAmount(salesPromMatchBean.getTotalAmount());
        }
        result.setOperateEnum(operateEnum);
        result.setCurrentOrderVo(specVo);
        packAmountAndOptions( specVo );
        return result;
    }

    /**
     * Toggles a remark bean by its remark key id. A matching bean is removed (DESELECT); otherwise
     * a new bean is added (SELECT) and any non-empty detail key id goes into the shared
     * optRemarkKeyId list.
     */
    public SpecOperateResult onClickOptionRemark( ProduceSpecVo currentSpecVO, OptionRemarkInfo optionRemarkInfo ){

        SpecOperateResult result = new SpecOperateResult();

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        OperateEnum operateEnum = null;
        boolean hasMatch = false;
        List<OptionRemarkBean> selectedOptionRemarkBeans = specVo.getOptionRemarkBeans();
        for( OptionRemarkBean selectedOpitonRemarkBean : selectedOptionRemarkBeans ){

            // Beans with an empty remark key id never match, so they are skipped. A custom remark
            // added without a key id cannot be removed through this toggle.
            if( !ValidateUtil.validateEmpty( selectedOpitonRemarkBean.getOptRmkKeyId())){
                if( selectedOpitonRemarkBean.getOptRmkKeyId().equals( optionRemarkInfo.getOptRmkKeyId())){
                    hasMatch = true;
                    selectedOptionRemarkBeans.remove(selectedOpitonRemarkBean);
                    operateEnum = OperateEnum.DESELECT;
                    break;
                }
            }
        }
        // With no match the remark is always added; there is no limit on how many remarks a VO
        // holds.
        if( !hasMatch ){
            //添加备注
            OptionRemarkBean optionRemarkBean = new OptionRemarkBean(optionRemarkInfo, specVo.getSpecBean().getKeyid());
            if( !ValidateUtil.validateEmpty( optionRemarkInfo.getOptDetailKeyId())){
                optRemarkKeyId.add(optionRemarkInfo.getOptDetailKeyId());
                optionRemarkBean.setOptDetailKeyId(optionRemarkInfo.getOptDetailKeyId());
            }
            selectedOptionRemarkBeans.add(optionRemarkBean);
            operateEnum = OperateEnum.SELECT;
        }

        result.setOperateEnum(operateEnum);
        result.setCurrentOrderVo(specVo);
        packAmountAndOptions( specVo );
        return result;
    }

    /**
     * 添加自定义的备注内容
     * @return: 带有自定义选项的列表
     */
    public List<OptionRemarkBean> addCustomOptionRemark(ProduceSpecVo currentSpecVO, OptionRemarkInfo optionRemarkInfo ){

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        // A custom remark is always appended, even if an equal one is already present, and it is
        // also saved to the history cache.
        List<OptionRemarkBean> selectedOptionRemarkBeans = specVo.getOptionRemarkBeans();
        //添加备注
        OptionRemarkBean optionRemarkBean = new OptionRemarkBean(optionRemarkInfo, specVo.getSpecBean().getKeyid());
        if( !ValidateUtil.validateEmpty( optionRemarkInfo.getOptDetailKeyId())){
            optRemarkKeyId.add(optionRemarkInfo.getOptDetailKeyId());
            optionRemarkBean.setOptDetailKeyId(optionRemarkInfo.getOptDetailKeyId());
        }
        selectedOptionRemarkBeans.add(optionRemarkBean);
        // History is written before the summary is rebuilt, so it holds the remark even if the VO
        // is a discarded copy.
        saveOptionRemark( optionRemarkBean);
        packAmountAndOptions( specVo );
        return selectedOptionRemarkBeans;
    }

    /**
     * 删除自定义的备注内容
     * @return: 删除后的备注列表
     */
    public List<OptionRemarkBean> removeCustomOptionRemark(ProduceSpecVo currentSpecVO, OptionRemarkBean optionRemarkInfo ){

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;

        // Removal uses List.remove(Object), which drops the first element that equals the given
        // bean. A bean not in the list leaves it unchanged.
        List<OptionRemarkBean> selectedOptionRemarkBeans = specVo.getOptionRemarkBeans();
        //删除指定的备注
        selectedOptionRemarkBeans.remove(optionRemarkInfo);
        packAmountAndOptions( specVo );
        return selectedOptionRemarkBeans;
    }

    /**
     * 选择历史记录中的备注
     */
    public void selectHistoryOption( OptionRemarkBean optionRemarkBean, ProduceSpecVo currentSpecVO ){

        ProduceSpecVo specVo = null;
        /**
         * 这里要判断选择的规格是否是当前显示的规格
         * 如果不是则复制，负责直接操作
         */
        if( !currentSpecVO.isNewBean()) specVo =currentSpecVO.copy();
        else specVo = currentSpecVO;
        currentSpecVO.getOptionRemarkBeans().add(optionRemarkBean);
        packAmountAndOptions( specVo );
    }

    /**
     * 获取备注选项的历史记录
     */
    public List<OptionRemarkBean> getOptionHistory(){

        // Returns the history list last saved by saveOptionRemark, cast without a check.
        // saveOptionRemark treats a null from the cache as no history.
        return (List<OptionRemarkBean>) ACache.get(CommonApplication.getContextObject()).getAsObject("optionRemarks");
    }

    /**
     * 保存自定义的备注到本地，保存6条历史记录
     */
    private void saveOptionRemark(OptionRemarkBean optionRemarkInfo){

        // Keeps at most six remarks, oldest first. When the list already holds six, entry 0 is
        // removed before the new one is added, so remarks 1 to 6 plus a seventh leave 2 to 7.
        ACache aCache = ACache.get(CommonApplication.getContextObject());
        List<OptionRemarkBean> optionRemarkBeans = (List<OptionRemarkBean>)aCache.getAsObject("optionRemarks");
        if(optionRemarkBeans!=null){
            if( optionRemarkBeans.size()>=6 ){
                optionRemarkBeans.remove(0);
            }
        }else{
            optionRemarkBeans = new ArrayList<OptionRemarkBean>();
        }
        optionRemarkBeans.add(optionRemarkInfo);
        // The whole list is written back under the same "optionRemarks" key that getOptionHistory
        // reads.
        aCache.put("optionRemarks", (Serializable) optionRemarkBeans);
    }
    /**
     * The live shared list is returned, so callers that clear or add to it change what the click
     * methods and createReviseMatch see.
     */
    public List<String> getDetailKeyId() {
        return detailKeyId;
    }

    public void setDetailKeyId(List<String> detailKeyId) {
        this.detailKeyId = detailKeyId;
    }

    /**
     * Detail key ids of match products, appended by onClickMatchProduce and cleared by
     * createReviseMatch. Duplicates are kept.
     */
    private List<String> detailKeyId = new ArrayList<>();

    public List<String> getOptDetailKeyId() {
        return optDetailKeyId;
    }

    public void setOptDetailKeyId(List<String> optDetailKeyId) {
        this.optDetailKeyId = optDetailKeyId;
    }

    /**
     * Detail key ids of options, appended by the group toggles, createOptionProduce and
     * createMatchProduceOption, and cleared by createReviseMatch.
     */
    private List<String> optDetailKeyId = new ArrayList<>();

    public List<String> getOptRemarkKeyId() {
        return optRemarkKeyId;
    }

    public void setOptRemarkKeyId(List<String> optRemarkKeyId) {
        this.optRemarkKeyId = optRemarkKeyId;
    }

    /**
     * Detail key ids of remarks, appended by onClickOptionRemark and addCustomOptionRemark, and
     * cleared by createReviseMatch.
     */
    private List<String> optRemarkKeyId = new ArrayList<>();
}
