/*
 * Builds a print copy of an order from the cart. The incoming order result is cloned and its
 * product array is replaced by entries rebuilt from local cart beans. For each product, option
 * beans are grouped by sequence number and their prices summed. Spec and promotion match details
 * are attached through the shared YoShopBusiness, and a printable alias name is composed. For new
 * orders, the revise details on the application object decide which option and match groups are
 * kept. initOption and initOptionProduct supply the prodscn grouping that both loops rely on.
 */
package com.zalvonor.management.business;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
* Description：
* 打印业务层
*/
public class PrintBusiness {
    private static PrintBusiness business = new PrintBusiness();
    /**
     * Shop business used for every cart option, spec and match lookup below.
     */
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();

    public PrintBusiness(){}

    public static PrintBusiness shareInstance(){
        return business;
    }

    /**
     * Pieces of the option label, which for one option reads like "Ice x2/$1.5,".
     */
    final String x = " x";
    final String dollar = "/$";
    final String comma =",";
    final String leftBracket = "(";
    final String rightBracket = ")";

    /**
     * Returns null when the cart list is null or empty. Otherwise it returns a clone of
     * getPoResult with the product array rebuilt and the amount fields blanked. The application
     * must hold a revise detail object, because its lists are read before any check.
     */
    public GetPoResult getPrintPoResult(List<YoShopProduceBean> addCartProdBeen,GetPoResult getPoResult,boolean isNewOrder){
        ReviseDetailVo reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
        List<String> listOptionKeyIds = reviseDetailVo.getAddProdScns();
        List<String> listProdScns = reviseDetailVo.getProdScnsCutNew();

        if(addCartProdBeen!=null&&addCartProdBeen.size()>0){
            // The product array and amount fields below are set on this clone, not on the
            // getPoResult argument.
            GetPoResult result = (GetPoResult) getPoResult.clone();

            List<YoShopProduceInfo> yoShopProduceInfos = new ArrayList<>();
            List<ProduceOptionInfo> produceOptionInfos = new ArrayList<>();
            // Both buffers live across products and are reset before each use. stringBuffer builds
            // match-product aliases and then the final alias, while stringBufferOption collects
            // the option label.
            StringBuffer stringBuffer= new StringBuffer(0);
            StringBuffer stringBufferOption= new StringBuffer(0);

            for (YoShopProduceBean yoShopProduceBean : addCartProdBeen){
                // Reused for every product. It must be cleared here because the previous product's
                // options were already copied out by toArray.
                produceOptionInfos.clear();

                stringBufferOption.setLength(0);

                yoShopProduceBean.getAddCartNum();
                yoShopProduceBean.getProdPriceD();
                double optAmt = 0;//小计 = 选项价格

                List<ProduceOptionBean> listOption = yoShopBusiness.getAllCartOptionsByProds(yoShopProduceBean);
                Map<String, List<ProduceOptionBean>> optMap;

                if (listOption.size() > 0){
                    optMap = initOption(listOption);

                    // Sequence numbers start at 1 and advance only for groups that are kept,
                    // because continue skips the increment, so skipped groups leave no gaps.
                    int index = 1;
                    for (String key : optMap.keySet()) {
                        // For a new order, a group survives only if its key is in the cut-new scns
                        // or the added scns. For other orders every group is kept.
                        if ((isNewOrder)&&(!listProdScns.contains(key))&&!listOptionKeyIds.contains(key)){
                            continue;
                        }
                        for (ProduceOptionBean subBean: optMap.get(key)){
                            // Price is count times unit value: a count of 2 at 1.5 adds 3.0 to the
                            // subtotal.
                            double optPrice = subBean.getAddCartNum() * subBean.getPriceValueD();
                            optAmt += optPrice;

                            ProduceOptionInfo optionInfo = subBean.toProduceOptionInfo();
                            // The option is renumbered with its group's position rather than its
                            // stored prodscn.
                            optionInfo.setProdscn(index + "".intern());
                            produceOptionInfos.add(optionInfo);

                            stringBufferOption.append(subBean.getOptName());
                            // Count and price are appended only when positive, so an option with
                            // zero count and zero price prints as its name and a comma.
                            if (subBean.getAddCartNum()>0) {
                                stringBufferOption.append(x);
                                stringBufferOption.append(subBean.getCartNum());
                            }
                            if (subBean.getPriceValueD()>0){
                                stringBufferOption.append(dollar);
                                stringBufferOption.append(subBean.getPriceValue());
                            }
                            // Every option ends in a comma, and the last one is trimmed when the
                            // alias is built.
                            stringBufferOption.append(comma);
                        }
                        index++;
                    }
                }

                YoShopProduceInfo info1 = yoShopProduceBean.toYoShopProduceInfo();
                // The option subtotal is stored as a two-decimal string produced by NumberUtil.
                info1.setOptAmt(NumberUtil.decimalFormat_2(optAmt));

                List<YoShopProduceSpecInfo> listSpec ;
                Map<String, List<MatchProduceBean>> matchsMap ;
                List<SalesPromMatchInfo> listPropMatch = new ArrayList<>();
                SalesPromMatchInfo salesPromMatchInfo;
                SalesPromMatchBean matchBean;
                List<SalesPromMatchBean> listMatch;
                List<ProduceOptionInfo> listOpt ;
                List<YoShopProduceInfo> listProd;
                ProduceOptionBean optionBean;
                List<ProduceOptionBean> listOptionBean;
                YoShopProduceSpecInfo specInfo = new YoShopProduceSpecInfo();
                // Spec and match details apply only to products that carry a spec key.
                if (!ValidateUtil.validateEmpty(yoShopProduceBean.getSpecKeyId())){
                    listSpec = new ArrayList<>();
                    YoShopProduceSpecBean specBean = yoShopBusiness.getSpecBean(yoShopProduceBean.getSpecKeyId());
                    // A spec whose key equals the product key adds no spec entry and keeps the
                    // product price. Otherwise the spec's discount price becomes the product price
                    // and the spec's own price becomes the initial price.
                    if (specBean!=null &&!yoShopProduceBean.getSpecKeyId().equals(yoShopProduceBean.getProdKeyId())) {
                        specInfo.setProdPrice(specBean.getDiscPrice());
                        specInfo.setProdName(specBean.getProdName());
                        specInfo.setKeyid(specBean.getKeyid());
                        specInfo.setSpecQty(specBean.getCartNum());
                        listSpec.add(specInfo);
                        info1.setYoShopProduceSpecInfos(listSpec);
                        info1.setProdPrice(specBean.getDiscPrice());//不是根据规格以打包销售的商品需要以规格价作为product价格
                        info1.setProdInitPrice(specBean.getProdPrice());
                    }

                    matchsMap = yoShopBusiness.getMatchProduceBeen(yoShopProduceBean.getSpecKeyId());

                    if (matchsMap.size() > 0) {
                        // Package type "1" marks a product with match groups, and later keeps
                        // option text out of its alias.
                        info1.setPackageType("1");
                    }

                    for (String key : matchsMap.keySet()) {
                        salesPromMatchInfo = new SalesPromMatchInfo();

                        listMatch = yoShopBusiness.getMatchBeansByKeyId(key);

                        salesPromMatchInfo.setKeyid(key);

                        // Promotion name, price and choose count come from the first match bean
                        // for the key. With none found, only the key id is set.
                        if (listMatch.size() >0){
                            matchBean = listMatch.get(0);
                            salesPromMatchInfo.setPromName(matchBean.getPromName());
                            salesPromMatchInfo.setPromPrice(matchBean.getPromPrice());
                            salesPromMatchInfo.setChooseCount(matchBean.getChooseCount());
                        }

                        Map<String, List<MatchProduceBean>>pices = initOptionProduct(matchsMap.get(key));

                        listProd = new ArrayList<>();

                        // Counter for each promotion, advanced once per kept product group, not
                        // once per product.
                        long proScn=1;
                        YoShopProduceInfo yoShopProduceInfo;

                        for (String keyProduct : pices.keySet()){
                            if ((isNewOrder)&&(!listProdScns.contains(keyProduct))&&!listOptionKeyIds.contains(keyProduct)){
                                continue;
                            }
                            for (MatchProduceBean matchProduceBean: pices.get(keyProduct)) {
                                yoShopProduceInfo = new YoShopProduceInfo();

                                // Each matched product is printed as a single unit.
                                yoShopProduceInfo.setProdQty("1");
                                yoShopProduceInfo.setProdKeyId(matchProduceBean.getProdKeyId());
                                yoShopProduceInfo.setProdName(matchProduceBean.getProdName());
                                yoShopProduceInfo.setProdPrice(matchProduceBean.getProdPrice());
                                yoShopProduceInfo.setMatchProScn(proScn);


                                stringBuffer.setLength(0);
                                String oneName = yoShopBusiness.getOptionsNameWithPrice(matchProduceBean);
                                // The alias is the product name, with the helper's option text in
                                // brackets when it is non-empty.
                                if (!ValidateUtil.validateEmpty(oneName)){
                                    stringBuffer.append(matchProduceBean.getProdName());
                                    stringBuffer.append(leftBracket);
                                    stringBuffer.append(oneName);
                                    stringBuffer.append(rightBracket);
                                }else{
                                    stringBuffer.append(matchProduceBean.getProdName());
                                }
                                yoShopProduceInfo.setProdAliasName(stringBuffer.toString());
                                yoShopProduceInfo.setPrintLabelStatus(matchProduceBean.isPrintLabelStatus());

                                listOptionBean = yoShopBusiness.getCartMatchProdOptionAllBeans(matchProduceBean);
                                listOpt = new ArrayList<>();
                                double amt = 0;
                                for (ProduceOptionBean subBean: listOptionBean){
                                    //计算小计金额
                                    double optPrice = subBean.getAddCartNum() * subBean.getPriceValueD();
                                    amt += optPrice;
                                    optionBean = subBean;

                                    ProduceOptionInfo optionInfo = optionBean.toProduceOptionInfo();
                                    // Options of a matched product take the group's counter as
                                    // their sequence number.
                                    optionInfo.setProdscn(proScn + "".intern());
                                    listOpt.add(optionInfo);
                                }
                                yoShopProduceInfo.setOptAmt(NumberUtil.decimalFormat_2(amt));

                                yoShopProduceInfo.setProdOptAry(listOpt.toArray(new ProduceOptionInfo[listOpt.size()]));

                                listProd.add(yoShopProduceInfo);

                            }
                            proScn++;
                        }
                        // A promotion whose product groups were all filtered out is left off the
                        // product.
                        if (listProd.size()>0) {
                            salesPromMatchInfo.setOptionProductInfo(listProd);
                            listPropMatch.add(salesPromMatchInfo);
                        }
                    }
                    if (listPropMatch.size() >0){
                        info1.setSalesPromMatchInfos(listPropMatch);
                    }
                }



                // The option array is set only when options remain, so a product without kept
                // options keeps whatever toYoShopProduceInfo gave it.
                if (produceOptionInfos.size() >0) {
                    info1.setProdOptAry(produceOptionInfos.toArray(new ProduceOptionInfo[produceOptionInfos.size()]));
                }

                stringBuffer.setLength(0);

                stringBuffer.append(info1.getProdName());
                // Options are added in brackets only for non-package products, with the trailing
                // comma dropped: name "Latte" and label "Ice x2/$1.5," give "Latte(Ice x2/$1.5)".
                if (!"1".equals(info1.getPackageType())) {
                    if (stringBufferOption.length() >0) {
                        stringBuffer.append(leftBracket);
                        stringBuffer.append(stringBufferOption.substring(0, stringBufferOption.length() - 1));
                        stringBuffer.append(rightBracket);
                    }
                }
                info1.setProdAliasName(stringBuffer.toString());

                info1.setProdName(info1.getProdName());

                yoShopProduceInfos.add(info1);
            }

            result.setProdAry(yoShopProduceInfos.toArray(new YoShopProduceInfo[yoShopProduceInfos.size()]));

            // Amount fields are emptied on the printed copy, so only the product lines carry
            // prices.
            result.setPoAmt("".intern());
            result.setDiscAmt("");
            result.setOrderAmt("");

            return result;
        }
        return null;
    }

    /**
     * 商品选项分组组合，根据prodScn分组
     * @param optionBeans
     * @return
     */
    private Map<String,List<ProduceOptionBean>> initOption(List<ProduceOptionBean> optionBeans){
        // Groups option beans by prodscn in a TreeMap, so groups iterate in ascending string order
        // of their keys. Each group keeps the input order of its beans, and an empty input gives
        // an empty map.
        List<ProduceOptionBean> list ;
        Map<String,List<ProduceOptionBean>> optMap = new TreeMap<>();

        for (ProduceOptionBean subBean:optionBeans){
            if (optMap.containsKey(subBean.getProdscn())) {
                list = optMap.get(subBean.getProdscn());
                list.add(subBean);
                optMap.put(subBean.getProdscn(),list);
            }else{
                list = new ArrayList<>();
                list.add(subBean);
                optMap.put(subBean.getProdscn(), list);
            }
        }
        return optMap;
    }

    /**
     * 营销活动分组，根据prodScn分组
     * @param optionBeans
     * @return
     */
    private Map<String,List<MatchProduceBean>> initOptionProduct(List<MatchProduceBean> optionBeans){
        // Same grouping as initOption, applied to match products, so the promotion loop sees the
        // same key order.
        List<MatchProduceBean> list ;

        Map<String,List<MatchProduceBean>> optMap = new TreeMap<>();

        for (MatchProduceBean subBean:optionBeans) {
            if (optMap.containsKey(subBean.getProdscn())) {
                list = optMap.get(subBean.getProdscn());
                list.add(subBean);
                optMap.put(subBean.getProdscn(),list);
            }else{
                list = new ArrayList<>();
                list.add(subBean);
                optMap.put(subBean.getProdscn(), list);
            }
        }
        return optMap;
    }
}
