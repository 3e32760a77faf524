/*
 * Bridges the ordering screens to a local cart database and a remote shop service. Remote calls
 * for product groups, product management info and order status go through YoShopDao, and each
 * unwraps its result before calling the caller's listener. Cart methods read and write products,
 * specs, options, option groups and promotion matches through the shared DB singletons. The
 * setYoShopPoDetailInfoList and setPoDetailInfoList methods turn cart rows into YoShopPoDetailInfo
 * entries for setOrder, which sends the order. Both builders also collect detail key ids, either
 * into caller lists or into three lists on this singleton that build up across calls.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.ProduceTypeEnum;
import com.zalvonor.common.localstore.db.MatchProduceDB;
import com.zalvonor.common.localstore.db.OptionGroupDB;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.localstore.db.ReceiptAddressDB;
import com.zalvonor.common.localstore.db.SalesPromMatchDB;
import com.zalvonor.common.localstore.db.YoShopProduceDB;
import com.zalvonor.common.localstore.db.YoShopProduceSpecDB;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.OptionRemarkBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.MertOptionVo;
import com.zalvonor.common.vo.ProduceOptionCartTotalVo;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.wsbean.info.BatchOperationInfo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.MatchProduceInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.OptionRemarkInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.UsbPrinterInfo;
import com.zalvonor.common.wsbean.info.YoShopPoDetailInfo;
import com.zalvonor.common.wsbean.info.YoShopPoHeaderInfo;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdGroupResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopProdManageInfoResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.dao.YoShopDao;
import com.zalvonor.management.localcache.GroupCache;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.management.utils.DateUtil;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Eager singleton: shareInstance always returns the one instance built when the class loads, so
 * the three key-id lists below are shared by every caller.
 */
public class YoShopBusiness {
    private static YoShopBusiness yoShopBusiness = new YoShopBusiness();

    /**
     * Separator for joined option and promotion names; getCartOptionsName also strips it once from
     * the front of its option text.
     */
    final String comma = ",";
    /**
     * Put between an option's quantity and its summed amount in getOptionNames, giving text such
     * as "Rice x 2/$3.0".
     */
    final String dollar = "/$";
    /**
     * Put between an option name and its quantity when the option's summed amount is above zero.
     */
    final String x = " x ";
    private YoShopDao yoShopDao;
    private YoShopProduceDB produceDB;
    private ProduceOptionDB produceOptionDB;
    private ReceiptAddressDB receiptAddressDB;
    private MatchProduceDB matchProduceDB;
    private YoShopProduceSpecDB yoShopProduceSpecDB;
    private SalesPromMatchDB salesPromMatchDB;
    private OptionGroupDB optionGroupDB;
    /**
     * Detail key ids of promotion match products that setPoDetailInfoList has seen; they only grow
     * here and are read or replaced through the getter and setter at the end.
     */
    private List<String> detailKeyIds;
    /**
     * Detail key ids of plain and grouped options that setOption has seen; these build up across
     * setPoDetailInfoList calls until a caller swaps the list.
     */
    private List<String> optDetailKeyIds;
    /**
     * Detail key ids of option remarks gathered by setPoDetailInfoList; like the two lists above,
     * nothing in this class clears it.
     */
    private List<String> optRemarkKeyIds;

    public static YoShopBusiness shareInstance() {
        return yoShopBusiness;
    }

    /**
     * Looks up each DAO and DB singleton once, so every method below works on the same store
     * objects.
     */
    private YoShopBusiness() {
        yoShopDao = YoShopDao.shareInstance();
        produceDB = YoShopProduceDB.shareInstance();
        produceOptionDB = ProduceOptionDB.shareInstance();
        receiptAddressDB = ReceiptAddressDB.shareInstance();
        matchProduceDB = MatchProduceDB.shareInstance();
        yoShopProduceSpecDB = YoShopProduceSpecDB.shareInstance();
        salesPromMatchDB = SalesPromMatchDB.shareInstance();
        optionGroupDB = OptionGroupDB.shareInstance();
        detailKeyIds = new ArrayList<>();
        optDetailKeyIds = new ArrayList<>();
        optRemarkKeyIds = new ArrayList<>();
    }

    /**
     * Returns the top-level product groups, fetching them from the service for the current
     * merchant code only when GroupCache holds none.
     */
    public void getYoShopProdGroups(final SuccessListener<List<YoShopProdGroupInfo>> success, ErrorListener... errorListener) {
        final String mertCode = LocalParamers.shareInstance().getMertCode();
        final List<YoShopProdGroupInfo> saveProdGrplist = GroupCache.getInstance().getGroupList();
        // An empty cache means no fetch has filled it yet, so the server is asked; any non-empty
        // cache is served as it is, even if the server's groups have changed since.
        if (saveProdGrplist.size() == 0) {
            yoShopDao.getYoShopProdGroups(mertCode, new SuccessListener<GetYoShopProdGroupResult>() {
                @Override
                public void onSuccess(GetYoShopProdGroupResult response) {
                    // Arrays.asList gives a fixed-size view of the response array, so the cache is
                    // filled by copying into its own group list instead of keeping this view.
                    List<YoShopProdGroupInfo> list = Arrays.asList(response.getGroupAry());
                    GroupCache.getInstance().setFirstGrpList(list);
                    GroupCache.getInstance().getGroupList().clear();
                    GroupCache.getInstance().getGroupList().addAll(list);

                    if (null != success) {
                        success.onSuccess(list);
                    }
                }
            }, errorListener);
        } else {
            if (null != success) {
                // The cached answer is posted 200 ms later on the global handler, so success
                // always runs after this method returns, just as it does on the network path.
                CommonApplication.golbleHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        success.onSuccess(saveProdGrplist);
                    }
                }, 200);

            }

        }
    }

    /**
     * Fetches the child groups of parentKeyId from the service every time; unlike the top-level
     * list, nothing here is cached.
     */
    public void getYoshopProdGroupChild(String parentKeyId, final SuccessListener<List<YoShopProdGroupInfo>> success, ErrorListener... errorListener) {
        yoShopDao.getYoshopProdGroupChild(parentKeyId, new SuccessListener<GetYoShopProdGroupResult>() {
            @Override
            public void onSuccess(GetYoShopProdGroupResult response) {
                List<YoShopProdGroupInfo> list = Arrays.asList(response.getGroupAry());
                if (null != success) {
                    success.onSuccess(list);
                }
            }
        }, errorListener);
    }

    /**
     * Sends the stored token with the key id and hands only the unwrapped YoShopProdManageInfo to
     * success.
     */
    public void getYoShopProdManagerInfo(String keyId, final SuccessListener<YoShopProdManageInfo> success, ErrorListener... errorListener) {
        yoShopDao.getYoShopProdManagerInfo(LocalParamers.shareInstance().getYPToken(), keyId, new SuccessListener<YoShopProdManageInfoResult>() {
            @Override
            public void onSuccess(YoShopProdManageInfoResult response) {
                if (null != success) {
                    success.onSuccess(response.getYoShopProdManageInfo());
                }
            }
        }, errorListener);
    }

    /**
     * The add and subtract overloads below all pass straight to the product table, which owns the
     * cart count; the returned string comes from that table.
     */
    public String addCartNum(YoShopProduceInfo produceInfo) {
        return produceDB.addCartNum(produceInfo);
    }

    public String addCartNum(YoShopProduceInfo produceInfo,double cartNum) {
        return produceDB.addCartNum(produceInfo,cartNum);
    }

    public String addCartNum(YoShopProduceBean produceBean) {
        return produceDB.addCartNum(produceBean);
    }

    public String subCartNum(YoShopProduceInfo produceInfo) {
        return produceDB.subCartNum(produceInfo);
    }

    public String subCartNum(YoShopProduceBean produceBean) {
        return produceDB.subCartNum(produceBean);
    }

    public String getAddCartNum(YoShopProduceInfo produceInfo) {
        return produceDB.getAddCartNum(produceInfo);
    }

    /**
     * Delegates to the product table's specAProduceCartNumAll.
     */
    public String getSpecProduceCartNum(YoShopProduceInfo produceInfo) {
        return produceDB.specAProduceCartNumAll(produceInfo);
    }

    /**
     * Cart rows are kept per merchant, so only the current merchant code's rows come back.
     */
    public List<YoShopProduceBean> getCarts() {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        return produceDB.getCarts(mertCode);
    }

    public YoShopProduceBean getProduceInCart(YoShopProduceInfo produceInfo) {
        return produceDB.getProduceInCart(produceInfo);
    }

    /**
     * Looks up options by the spec's own key id, while getProdOptions below uses the product key
     * id; the two differ when a product has specs.
     */
    public List<ProduceOptionBean> getOptions(YoShopProduceSpecBean specBean) {
        return produceOptionDB.getProduceCartAllOption(specBean.getKeyid());
    }

    public List<ProduceOptionBean> getProdOptions(YoShopProduceBean specBean) {
        return produceOptionDB.getProduceCartAllOption(specBean.getProdKeyId());
    }

    /**
     * Any exception from the store is printed and dropped, so the result is true in every case and
     * cannot tell the caller whether the update happened.
     */
    public boolean updateOptionsScn(List<ProduceOptionBean> beans, String newProduceSpecKeyId) {
        try {
            produceOptionDB.updateOptionsScn(beans, newProduceSpecKeyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same pattern as updateOptionsScn: the exception is printed and true is returned whatever
     * happened.
     */
    public boolean updateMatchProduceBeanScn(List<MatchProduceBean> beans, String newProduceSpecKeyId) {
        try {
            matchProduceDB.updateMatchProduceScn(beans, newProduceSpecKeyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Lines up the product's full option list with what is already in the cart for this spec key.
     * For each option of specs the stored row with the same optKeyid is used, otherwise a fresh
     * bean tied to the product and spec key. Example: product options A, B, C with only B stored
     * gives [new A, stored B, new C], always in the product's own order.
     */
    public List<ProduceOptionBean> getCartOptions(YoShopProduceInfo specs, String produceSpecKeyId) {
        List<ProduceOptionBean> aPro = new ArrayList<ProduceOptionBean>();
        List<ProduceOptionBean> options = produceOptionDB.getCartOptions(specs.getProdKeyId(), produceSpecKeyId);
        for (ProduceOptionInfo optionInfo : specs.getProdOptAry()) {
            boolean matchFlag = false;
            for (ProduceOptionBean option : options) {
                if (optionInfo.getOptKeyid().equals(option.getOptKeyid())) {
                    aPro.add(option);
                    matchFlag = true;
                    break;
                }
            }

            if (!matchFlag) {
                aPro.add(new ProduceOptionBean(optionInfo, specs.getProdKeyId(), produceSpecKeyId));
            }
        }

        return aPro;
    }

    /**
     * Builds the cart label for one product: promotion match products first, each with its options
     * in brackets, then the product's own options merged by name. Example: match "Tea" with
     * options Hot, Large, plus own options Egg (amount 2.0, qty 2) and Salt (amount 0) gives
     * "Tea(Hot,Large),Egg x 2,Salt". The order of the own options follows a HashMap and is not
     * fixed.
     */
    public String getCartOptionsName(YoShopProduceBean yoProduce) {
        StringBuilder optionsName = new StringBuilder(0);
        StringBuilder promOptionNames = new StringBuilder(0);
        List<ProduceOptionBean> options = null;
        List<MatchProduceBean> beans = new ArrayList<>();


        // With no spec key, only the product-level options are shown and the match list stays
        // empty, so no promotion names appear.
        if (ValidateUtil.validateEmpty(yoProduce.getSpecKeyId())) {
            //判断该商品是否有属性,如果没有属性,则使用prodKeyId获取属性
            options = produceOptionDB.getProduceCartAllOption(yoProduce.getProdKeyId());
        } else {
            //获取属性
            options = produceOptionDB.getGenOptionsByProd(yoProduce.getSpecKeyId());
            //获取促销商品bean
            beans = matchProduceDB.getMatchProduceBeans(yoProduce.getSpecKeyId());
        }

        // Counts match products written so far, so a comma goes between products but not after the
        // last one.
        int matchProdCounter = 0;
        for (MatchProduceBean bean : beans) {
            List<ProduceOptionBean> matchOptions = produceOptionDB.getMatchOptionsByProd(
                    bean.getSpecKeyid(), bean.getProdscn(), bean.getSalesPromKeyid(), bean.getProdKeyId());
            promOptionNames.append(bean.getProdName());
            int counter = 0;
            for (ProduceOptionBean option : matchOptions) {

                // Brackets open before the first option and close after the last; a match product
                // with no options is written as its bare name.
                if (counter == 0) {
                    promOptionNames.append("(");
                }
                promOptionNames.append(option.getOptName());
                counter++;
                if (counter < matchOptions.size()) {
                    promOptionNames.append(comma);
                } else {
                    promOptionNames.append(")");
                }


            }

            matchProdCounter++;
            if (matchProdCounter < beans.size()) {
                promOptionNames.append(comma);
            }
        }

        // Options with the same name are merged: amounts and cart counts are added up, and the
        // first option's key id is kept.
        Map<String, MertOptionVo> optMap = new HashMap<>();
        for (ProduceOptionBean option : options) {
            String optName = option.getOptName() ;
            // Both fields are parsed from strings, so priceValue must be numeric and cartNum an
            // integer, or the parse throws.
            if (optMap.containsKey(optName)) {
                MertOptionVo optVo = optMap.get(optName);
                double optAmt = optVo.getOptAmt() + Double.parseDouble(option.getPriceValue());
                int optQty = optVo.getOptQty() + Integer.parseInt(option.getCartNum());
                optVo.setOptName(option.getOptName());
                optVo.setOptAmt(optAmt);
                optVo.setOptQty(optQty);
                optMap.put(optName, optVo);
            } else {
                MertOptionVo optVo = new MertOptionVo();
                optVo.setOptName(optName);
                optVo.setOptQty(Integer.parseInt(option.getCartNum()));
                optVo.setOptAmt(Double.parseDouble(option.getPriceValue()));
                optVo.setOptKeyid(option.getOptKeyid());
                optMap.put(optName, optVo);
            }
        }

        if (optMap.size() > 0) {
            for (String normalOptName : optMap.keySet()) {
                MertOptionVo optVo = optMap.get(normalOptName);
                optionsName.append(comma);
                optionsName.append(optVo.getOptName());
                // Options whose summed amount is zero or less are listed by name only, without " x
                // qty".
                if (optVo.getOptAmt() > 0) {
                    optionsName.append(x);
                    optionsName.append(optVo.getOptQty());
                }

            }
        }

        // Each name was written with a leading comma, so removing the first comma leaves an
        // unbroken list; comma is a plain character, so its use as a regex here matches it
        // literally.
        String normalOptionNames = optionsName.toString().replaceFirst(comma, "");


        // A comma joins the two parts only when both hold text, so neither part ends up with a
        // stray comma.
        if (!ValidateUtil.validateEmpty(normalOptionNames)) {
            if (!ValidateUtil.validateEmpty(promOptionNames.toString())) {
                promOptionNames.append(comma);
            }
            promOptionNames.append(normalOptionNames);
        }

        return promOptionNames.toString();
    }

    /**
     * Builds one detail entry per cart row for an order. When this is not a follow-up order and
     * the row has no promotion matches, it also works out the add-dish serial numbers. keyIds,
     * when not null, receives the revise detail key ids that this rebuild did not emit.
     * yoShopProdKeyId is not read.
     */
    public void setYoShopPoDetailInfoList(String yoShopProdKeyId, List<YoShopPoDetailInfo> detailInfos, boolean istOrderInfo, List<String> keyIds, GetPoResult resultPoRes) {
        List<YoShopProduceBean> produceBeen = getCarts();
        List<String> tempKeyIds = new ArrayList<>();


        // Print order follows cart order, counting up from 1 over all rows.
        int printSortLevel = 1;
        for (YoShopProduceBean bean : produceBeen) {
            YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
            detailInfo.setProdKeyId(bean.getProdKeyId());
            detailInfo.setProdQty(bean.getCartNum());
            // Every detail key id used in this build is gathered in tempKeyIds, so the revise ids
            // left over can be found at the end.
            detailInfo.setPrintSortLevel(printSortLevel++);


            List<ProduceOptionBean> optionBeens;
            // Rows without a spec key store their options under the product key id, so that key is
            // used for the lookup.
            if (ValidateUtil.validateEmpty(bean.getSpecKeyId())) {
                optionBeens = produceOptionDB.getCartOptionsBySpec(bean.getProdKeyId());
            } else {
                optionBeens = produceOptionDB.getCartOptionsBySpec(bean.getSpecKeyId());
            }
            MertOptionVo[] mertOptionVos = new MertOptionVo[optionBeens.size()];
            for (int i = 0; i < optionBeens.size(); i++) {
                mertOptionVos[i] = optionBeens.get(i).toMertOptionVo();
                tempKeyIds.add(optionBeens.get(i).getDetailKeyid());
            }

            YoShopProduceSpecInfo shopProduceSpecInfo = new YoShopProduceSpecInfo();
            List<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<>();


            boolean genPromMatch = false;
            ArrayList<OptionGroupInfo> optionGroupInfos = new ArrayList<>();
            // Rows with a spec gather their grouped options by spec key with an empty serial and
            // no promotion, then copy the spec's detail key id onto the entry.
            if (!ValidateUtil.validateEmpty(bean.getSpecKeyId())) {
                setOptionGroupInfos(optionGroupInfos, bean.getSpecKeyId(),
                        "", "",
                        "", tempKeyIds);
                YoShopProduceSpecBean specBean = yoShopProduceSpecDB.getSpecs(bean.getSpecKeyId());
                if (specBean != null) {
                    detailInfo.setDetailKeyid(specBean.getDetailKeyid());
                    tempKeyIds.add(specBean.getDetailKeyid());
                    // A spec whose key equals the product key stands for the product itself, so no
                    // separate spec info is attached.
                    if (!bean.getSpecKeyId().equals(bean.getProdKeyId())) {
                        shopProduceSpecInfo.setProdPrice(specBean.getProdPrice());
                        shopProduceSpecInfo.setProdName(specBean.getProdName());
                        shopProduceSpecInfo.setKeyid(specBean.getKeyid());
                        detailInfo.setShopProduceSpecInfo(shopProduceSpecInfo);


                    }
                }

                // Match products grouped by promotion key; any group at all marks the row as a
                // promotion row and turns off the add-dish serial work below.
                Map<String, List<MatchProduceBean>> listMap = getMatchProduceBeen(bean.getSpecKeyId());
                genPromMatch = (listMap.size() > 0);

                for (String salesPromKeyId : listMap.keySet()) {

                    SalesPromMatchInfo promMatchInfo = new SalesPromMatchInfo();
                    promMatchInfo.setKeyid(salesPromKeyId);
                    List<MatchProduceBean> beens = listMap.get(salesPromKeyId);
                    List<MatchProduceInfo> proInfos = new ArrayList<>();
                    for (MatchProduceBean been : beens) {
                        MatchProduceInfo produceInfo = new MatchProduceInfo();
                        // Each match product's general options are read with the parent spec key,
                        // the match product's serial, the promotion key and its own product key.
                        List<ProduceOptionBean> aCartMatchGenOptions = produceOptionDB.getCartMatchGenOptions(bean.getSpecKeyId(), been.getProdscn(), salesPromKeyId, been.getProdKeyId());
                        MertOptionVo[] matchGenOptions = new MertOptionVo[aCartMatchGenOptions.size()];
                        for (int i = 0; i < aCartMatchGenOptions.size(); i++) {
                            matchGenOptions[i] = aCartMatchGenOptions.get(i).toMertOptionVo();
                            tempKeyIds.add(aCartMatchGenOptions.get(i).getDetailKeyid());
                        }
                        produceInfo.setOptInfoAry(matchGenOptions);

                        // Every match product goes out as a single unit at its promotion price,
                        // with its serial taken from getProdscnLong.
                        produceInfo.setProdQty("1");
                        produceInfo.setProdKeyId(been.getProdKeyId());
                        produceInfo.setProdName(been.getProdName());
                        produceInfo.setProdPrice(been.getPromPrice());
                        produceInfo.setMatchProScn(been.getProdscnLong());
                        tempKeyIds.add(been.getDetailKeyid());
                        proInfos.add(produceInfo);

                        // Option groups of the match product are built with the same four keys, so
                        // they hold only the options picked under this promotion.
                        List<OptionGroupInfo> matchOptionGroupInfos = new ArrayList<>();
                        setOptionGroupInfos(matchOptionGroupInfos,
                                bean.getSpecKeyId(),
                                been.getProdscn(),
                                salesPromKeyId,
                                been.getProdKeyId(), tempKeyIds);
                        produceInfo.setOptionGroupInfos(matchOptionGroupInfos);
                    }
                    promMatchInfo.setChooseProductInfo(proInfos);
                    salesPromMatchInfos.add(promMatchInfo);
                }
                detailInfo.setYoShopProduceInfos(salesPromMatchInfos);


            } else {
                //bean.getSpecKeyId为空表示该商品没有属性
                setOptionGroupInfos(optionGroupInfos, bean.getProdKeyId(),
                        "",
                        "", "", tempKeyIds);
            }

            //增菜计算
            if (!istOrderInfo && !genPromMatch) {
                // Add-dish serials continue after the highest serial already on the existing
                // order. Example: existing max 3 and a quantity of 2 gives "4,5"; with no existing
                // order, or the product not on it, they start at 1, giving "1,2". prodQty must be
                // an integer string, as it is parsed with Integer.valueOf.
                boolean hasOder = false; //继单的该条数据是否出现过
                StringBuilder addProdScns = new StringBuilder(0);
                //如果该条收据为继单收据则需要计算出该条菜品已存在的数量, 然后进行添菜;
                //数量相对于增加菜品
                int addProdQty = Integer.valueOf(detailInfo.getProdQty());
                if (null != resultPoRes) {
                    for (YoShopProduceInfo poProdInfo : resultPoRes.getProdAry()) {
                        if (poProdInfo.getProdKeyId().equals(detailInfo.getProdKeyId())) {
                            hasOder = true;

                            // Only the first existing-order product with the same product key is
                            // used, because of the break below.
                            int prodScn = getMaxScn(poProdInfo);
                            for (int i = prodScn + 1; i <= prodScn + addProdQty; i++) {
                                addProdScns.append(i);
                                // Comma between serials but not after the last one.
                                if ((i + 0) < (prodScn + addProdQty)) {
                                    addProdScns.append(comma);
                                }
                            }
                            break;
                        }

                    }
                    if (!hasOder) {
                        addProdScns(addProdScns, addProdQty);
                    }
                } else {
                    addProdScns(addProdScns, addProdQty);
                }
                // An entry with a quantity of 0 gets an empty serial string, since both loops then
                // run zero times.
                detailInfo.setAddProdScns(addProdScns.toString());
            }

            detailInfo.setOptionGroupInfos(optionGroupInfos);
            detailInfo.setOptInfoAry(mertOptionVos);
            detailInfos.add(detailInfo);
        }
        // Revise detail ids not met in this build are handed back through keyIds.
        if (null != keyIds) {
            List<String> sussessKeyIds = CommonApplication.getInstance().getReviseDetailVo().getDetailKeyids();
            for (String sussessKeyId : sussessKeyIds) {
                if (!tempKeyIds.contains(sussessKeyId)) {
                    keyIds.add(sussessKeyId);
                }
            }
        }
    }

    /**
     * Same as the five-argument overload with no single detail key id for spec-less products.
     */
    public void setYoShopPoDetailInfoList(String yoShopProdKeyId, List<YoShopPoDetailInfo> detailInfos, GetPoResult resultPoRes, List<String> keyIds) {
        setYoShopPoDetailInfoList(yoShopProdKeyId, detailInfos, resultPoRes, keyIds, null);
    }

    /**
     * Splits the cart into one detail entry per unit, each with quantity "1" and its own serial.
     * Spec-less units continue from the highest option serial on the existing order; spec units
     * continue from the spec's ordered quantity. detailKeyId is put on every spec-less entry; spec
     * entries use the spec's own detail key id. Leftover revise ids go to keyIds as in the other
     * builder.
     */
    public void setYoShopPoDetailInfoList(String yoShopProdKeyId, List<YoShopPoDetailInfo> detailInfos, GetPoResult resultPoRes, List<String> keyIds, String detailKeyId) {
        List<YoShopProduceBean> produceBeen = getCarts();
        List<String> tempKeyIds = new ArrayList<>();

        int printSortLevel = 1;
        for (YoShopProduceBean bean : produceBeen) {
            if (ValidateUtil.validateEmpty(bean.getSpecKeyId())) {
                //没有属性的商品按数量逐条拆分
                int maxScn = calculateMaxScnValue(resultPoRes, bean.getProdKeyId());
                // cartNum must be an integer string; a count of 0 adds no entries for this row.
                int cartNum = Integer.parseInt(bean.getCartNum());
                for (int i = 0; i < cartNum; i++) {
                    YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
                    detailInfo.setProdKeyId(bean.getProdKeyId());
                    detailInfo.setPrintSortLevel(printSortLevel++);
                    detailInfo.setProdQty("1");
                    detailInfos.add(detailInfo);
                    // The entry is already in detailInfos here; the fields below are set on the
                    // same object, so the list sees them.
                    detailInfo.setDetailKeyid(detailKeyId);
                    tempKeyIds.add(detailKeyId);

                    // Example: existing order max serial 2 and cart count 3 give units with
                    // serials 3, 4 and 5, each reading its own cart options.
                    String prodScn = "" + (maxScn + i + 1);
                    List<ProduceOptionBean> options = produceOptionDB.getCartOptions(bean.getProdKeyId(), prodScn);
                    MertOptionVo[] mertOptionVos = new MertOptionVo[options.size()];
                    for (int m = 0; m < options.size(); m++) {
                        MertOptionVo mertOptionVo = options.get(m).toMertOptionVo();
                        // Each unit is sent as a single item, so the serial on its options is
                        // reset to 1 whatever serial they were read under.
                        mertOptionVo.setProdScn(1L);
                        mertOptionVos[m] = mertOptionVo;
                        tempKeyIds.add(options.get(m).getDetailKeyid());
                    }
                    detailInfo.setOptInfoAry(mertOptionVos);

                    ArrayList<OptionGroupInfo> optionGroupInfos = new ArrayList<>();
                    setOptionGroupInfos(optionGroupInfos, bean.getProdKeyId(), prodScn, "", "", tempKeyIds);
                    detailInfo.setOptionGroupInfos(optionGroupInfos);
                }
            } else {
                YoShopProduceSpecBean specBean = yoShopProduceSpecDB.getSpecs(bean.getSpecKeyId());
                // The spec row's cart count decides how many units are made, not the product row's
                // count.
                int cartNum = Integer.parseInt(specBean.getCartNum());
                for (int i = 0; i < cartNum; i++) {
                    // Gives the same value on every turn, since it depends only on the spec and
                    // the existing order.
                    int addOrderProdQty = getAddOrderProdQty(specBean, resultPoRes);
                    YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
                    detailInfo.setProdKeyId(bean.getProdKeyId());
                    detailInfo.setDetailKeyid(specBean.getDetailKeyid());
                    tempKeyIds.add(specBean.getDetailKeyid());
                    detailInfo.setProdQty("1");
                    detailInfo.setPrintSortLevel(printSortLevel++);
                    // Spec info is attached only to products with a pack-with-spec type whose spec
                    // key differs from the product key.
                    if (bean.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()
                            && !bean.getProdKeyId().equals(specBean.getKeyid())) {
                        YoShopProduceSpecInfo shopProduceSpecInfo = new YoShopProduceSpecInfo();
                        shopProduceSpecInfo.setProdPrice(specBean.getProdPrice());
                        shopProduceSpecInfo.setProdName(specBean.getProdName());
                        shopProduceSpecInfo.setKeyid(specBean.getKeyid());
                        shopProduceSpecInfo.setSpecQty("1");
                        tempKeyIds.add(specBean.getDetailKeyid());
                        detailInfo.setShopProduceSpecInfo(shopProduceSpecInfo);
                    }

                    ArrayList<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<>();
                    ArrayList<OptionGroupInfo> optionGroupInfos = new ArrayList<>();
                    List<MertOptionVo> mertOptionVoList = new ArrayList<>();
                    // Example: 2 of this spec already ordered and i of 0 give serial 3, which
                    // picks this unit's match products, option groups and options.
                    int prodScn = i + 1 + addOrderProdQty;
                    String strProdScn = "" + prodScn;
                    List<SalesPromMatchBean> salesPromMatchBeans = new ArrayList<>();
                    List<MatchProduceBean> matchProduceBeans = getMatchProduceBeen(specBean.getKeyid(), strProdScn);
                    Map<String, List<MatchProduceBean>> listMap = yoShopBusiness.getMatchProduceBeen(matchProduceBeans);
                    for (String salesPromKeyId : listMap.keySet()) {
                        SalesPromMatchBean salesPromMatchBean = new SalesPromMatchBean();
                        salesPromMatchBean.setKeyid(salesPromKeyId);
                        salesPromMatchBean.setSpecKeyid(specBean.getKeyid());
                        salesPromMatchBeans.add(salesPromMatchBean);
                    }
                    // The promotion maps, option groups and options for this unit are all read
                    // with the same serial, so they describe one unit only.
                    packSalesPromMatchs(specBean, listMap, salesPromMatchInfos, prodScn, tempKeyIds);
                    setOptionGroupInfos(optionGroupInfos, specBean.getKeyid(), strProdScn, "", "", tempKeyIds);
                    packOptions(specBean, produceOptionDB.getCartOptions(specBean.getKeyid(), strProdScn), mertOptionVoList, prodScn, tempKeyIds);
                    detailInfo.setYoShopProduceInfos(salesPromMatchInfos);
                    detailInfo.setOptionGroupInfos(optionGroupInfos);
                    detailInfo.setOptInfoAry(mertOptionVoList.toArray(new MertOptionVo[mertOptionVoList.size()]));
                    detailInfos.add(detailInfo);
                }
            }
        }
        if (null != keyIds) {
            List<String> sussessKeyIds = CommonApplication.getInstance().getReviseDetailVo().getDetailKeyids();
            for (String sussessKeyId : sussessKeyIds) {
                if (!tempKeyIds.contains(sussessKeyId)) {
                    keyIds.add(sussessKeyId);
                }
            }
        }
    }

    /**
     * Appends serials 1 to num joined by commas, such as "1,2,3" for 3; a num of 0 or less appends
     * nothing.
     */
    private void addProdScns(StringBuilder addProdScns, int num) {
        for (int i = 1; i <= num; i++) {
            addProdScns.append(i);
            if (i < num) {
                addProdScns.append(comma);
            }
        }
    }

    /**
     * Adds an OptionGroupInfo for each stored group of a product that has at least one chosen
     * option. With no matchKeyId the groups and options come from prodKeyId and prodScn; otherwise
     * the groups belong to the match product and the options are filtered by promotion and match
     * product too. Every option's detail key id goes into tempKeyIds.
     */
    private void setOptionGroupInfos(List<OptionGroupInfo> optionGroupInfos,
                                     String prodKeyId,
                                     String prodScn,
                                     String matchKeyId,
                                     String matchProdKeyId, List<String> tempKeyIds) {
        List<OptionGroupBean> groupBeens = null;

        if (ValidateUtil.validateEmpty(matchKeyId)) {
            groupBeens = optionGroupDB.getOptionGroupBeansByProd(prodKeyId);
        } else {
            groupBeens = optionGroupDB.getOptionGroupBeansByProd(matchProdKeyId);
        }

        for (OptionGroupBean groupBean : groupBeens) {
            OptionGroupInfo groupInfo = new OptionGroupInfo();
            groupInfo.setKeyid(groupBean.getKeyid());

            List<ProduceOptionBean> optionBeen;
            if (ValidateUtil.validateEmpty(matchKeyId)) {
                optionBeen = produceOptionDB.getCartSpecOptionsBySpec(prodKeyId, groupBean.getKeyid(), prodScn);
            } else {
                optionBeen = produceOptionDB.getMatchGrpOptionsByScn(prodKeyId, prodScn, matchKeyId, matchProdKeyId, groupBean.getKeyid());
            }

            MertOptionVo[] mertOptionVos = new MertOptionVo[optionBeen.size()];
            for (int m = 0; m < optionBeen.size(); m++) {
                MertOptionVo mertOptionVo = optionBeen.get(m).toMertOptionVo();
                // The option is sent for a single unit, so its serial is set to 1.
                mertOptionVo.setProdScn(1L);
                mertOptionVos[m] = mertOptionVo;
                tempKeyIds.add(optionBeen.get(m).getDetailKeyid());
            }
            // Groups with no chosen options are left out altogether.
            if (mertOptionVos.length > 0) {
                groupInfo.setOptInfoAry(mertOptionVos);
                optionGroupInfos.add(groupInfo);
            }

        }
    }

    /**
     * Finds the highest serial already on an existing order line, looking at both plain and
     * grouped options. Example: plain serials "1","3" and a group serial "4" give 4. A line with
     * no options at all falls back to its quantity. Every serial must parse as an integer.
     */
    public int getMaxScn(YoShopProduceInfo poProdInfo) {
        int prodScn = 0;
        if (poProdInfo.getProdOptAry().length > 0 || poProdInfo.getOptionGroupInfos().size() > 0) {
            for (ProduceOptionInfo option : poProdInfo.getProdOptAry()) {
                int optPronScn = Integer.parseInt(option.getProdscn());
                if (optPronScn > prodScn) {
                    prodScn = optPronScn;
                }
            }

            for (OptionGroupInfo optionGroupInfo : poProdInfo.getOptionGroupInfos()) {
                for (ProduceOptionInfo option : optionGroupInfo.getOptionProductInfo()) {
                    int optScn = Integer.parseInt(option.getProdscn());
                    if (optScn > prodScn) {
                        prodScn = optScn;
                    }
                }
            }

        } else {
            prodScn = poProdInfo.getQty();


        }
        return prodScn;

    }

    /**
     * Promotion price plus the price of each match product stored for this promotion, product and
     * spec; an empty product key gives 0.
     */
    public double getMatchAmtByPromKeyid(SalesPromMatchBean sales, String prodKeyId, String specKeyId) {
        double amt = 0;
        if (!ValidateUtil.validateEmpty(prodKeyId)) {
            List<MatchProduceBean> matchProductBeens = matchProduceDB.getMatchProduceBeans(sales.getKeyid(), prodKeyId, specKeyId);
            amt = amt + sales.getPromPriceD();
            for (MatchProduceBean bean1 : matchProductBeens) {
                amt = amt + bean1.getProdPriceD();
            }
        }
        return amt;
    }

    /**
     * Adds each promotion's price once per serial, taken from its first match bean, then every
     * positive match product price. Example: serials "1" and "2" each under one promotion priced
     * 5, with three match products at 2, 0 and 3, give 5 + 5 + 2 + 3 = 15.
     */
    public double getMatchAmt(String prodKeyId) {
        double amt = 0;
        if (!ValidateUtil.validateEmpty(prodKeyId)) {
            Map<String, Map<String, List<MatchProduceBean>>> matchProduceBeens = getMatchProduceBeenwithScn(prodKeyId);

            for (String specKeyId : matchProduceBeens.keySet()) {
                Map<String, List<MatchProduceBean>> spromMap = matchProduceBeens.get(specKeyId);
                for (String sprom : spromMap.keySet()) {
                    List<MatchProduceBean> matchBeans = spromMap.get(sprom);
                    if (matchBeans.size() > 0) {
                        amt = amt + matchBeans.get(0).getPromPriceD();
                    }
                }
            }

            // Zero or negative match product prices are skipped in the sum.
            List<MatchProduceBean> matchProductBeans1 = matchProduceDB.getMatchProduceBeans(prodKeyId);
            for (MatchProduceBean bean1 : matchProductBeans1) {
                if (bean1.getProdPriceD() > 0) {
                    amt = amt + bean1.getProdPriceD();
                }
            }

        }
        return amt;
    }

    /**
     * Groups one key's match products by serial, then by promotion key inside each serial; the
     * outer key is the serial even though the local variable is named specKeyId.
     */
    public Map<String, Map<String, List<MatchProduceBean>>> getMatchProduceBeenwithScn(String gpKeyId) {
        List<MatchProduceBean> list;
        Map<String, Map<String, List<MatchProduceBean>>> matchMap = new HashMap<>();
        if (!ValidateUtil.validateEmpty(gpKeyId)) {
            list = matchProduceDB.getMatchProduceBeans(gpKeyId);
            for (MatchProduceBean bean : list) {
                String specKeyId = bean.getProdscn();
                if (matchMap.containsKey(specKeyId)) {
                    Map<String, List<MatchProduceBean>> listMap = matchMap.get(specKeyId);
                    getMatchProduceBeenMap(listMap, bean);
                    matchMap.put(specKeyId, listMap);
                } else {
                    Map<String, List<MatchProduceBean>> listMap = new HashMap<>();
                    getMatchProduceBeenMap(listMap, bean);
                    matchMap.put(specKeyId, listMap);
                }
            }
        }
        return matchMap;
    }

    /**
     * Appends bean to the list under its promotion key, creating the list the first time that key
     * is met.
     */
    private void getMatchProduceBeenMap(Map<String, List<MatchProduceBean>> listMap, MatchProduceBean bean) {
        String promKeyId = bean.getSalesPromKeyid();
        if (listMap.containsKey(promKeyId)) {
            List<MatchProduceBean> beens = listMap.get(promKeyId);
            beens.add(bean);
            listMap.put(promKeyId, beens);
        } else {
            List<MatchProduceBean> list = new ArrayList<MatchProduceBean>();
            list.add(bean);
            listMap.put(promKeyId, list);
        }
    }

    /**
     * Turns each option group on the product into a bean tied to newProduceSpecKeyId and stores
     * only groups whose keyid is not yet saved for the product. All new beans are returned, stored
     * or not, and beans already in the store are not among them.
     */
    public List<OptionGroupBean> getCartOptionGroupBeen(YoShopProduceInfo produceInfo, String newProduceSpecKeyId) {

        List<OptionGroupBean> cartGroupBeen = new ArrayList<OptionGroupBean>();
        List<OptionGroupBean> groupBeen = optionGroupDB.getOptionGroupBeansByProd(produceInfo.getProdKeyId());
        for (OptionGroupInfo groupInfo : produceInfo.getOptionGroupInfos()) {
            OptionGroupBean cartOptionGroupBean = new OptionGroupBean(groupInfo, produceInfo.getProdKeyId(), newProduceSpecKeyId);
            cartGroupBeen.add(cartOptionGroupBean);
            boolean matchFlag = true;
            for (OptionGroupBean optionGroupBean : groupBeen) {
                if (optionGroupBean.getKeyid().equals(cartOptionGroupBean.getKeyid())) {
                    matchFlag = false;
                    break;
                }
            }

            if (matchFlag) {
                optionGroupDB.createOrupdate(cartOptionGroupBean);
            }
        }
        return cartGroupBeen;
    }


    public String getOptionsNameWithPrice(MatchProduceBean matchProduce) {
        List<ProduceOptionBean> options = getCartMatchProdOptionAllBeans(matchProduce);
        return getOptionNames(options);
    }

    /**
     * Reads the match product's options by its spec key, serial, promotion key and product key.
     */
    public List<ProduceOptionBean> getCartMatchProdOptionAllBeans(MatchProduceBean matchProduce) {
        return ProduceOptionDB.shareInstance().getOptionsByProd(matchProduce.getSpecKeyid(), matchProduce.getProdscn(), matchProduce.getSalesPromKeyid(), matchProduce.getProdKeyId());
    }

    /**
     * Joins option names into one line. Options with a cart count of 0 or less come first, name
     * only, unless a counted option of the same name came before them. Counted options are merged
     * by name as "name x qty/$amount" when the amount is positive. Example: A (count 2, price
     * 1.5), A (count 1, price 1.5) and B (count 0) give "B,A x 3/$3.0". Empty or null input gives
     * "".
     */
    public String getOptionNames(List<ProduceOptionBean> options) {
        if (options != null && options.size() > 0) {
            StringBuffer strOptions = new StringBuffer();
            Map<String, MertOptionVo> optMap = new HashMap<>();
            for (ProduceOptionBean option : options) {
                String optName = option.getOptName();
                if (optMap.containsKey(optName)) {
                    MertOptionVo optVo = optMap.get(optName);
                    double optAmt = optVo.getOptAmt() + Double.parseDouble(option.getPriceValue());
                    int optQty = optVo.getOptQty() + Integer.parseInt(option.getCartNum());
                    optVo.setOptName(option.getOptName());
                    optVo.setOptAmt(optAmt);
                    optVo.setOptQty(optQty);
                    optMap.put(optName, optVo);
                } else {
                    // An uncounted option is written straight away instead of going into the merge
                    // map; a later one with the same name is written again.
                    if (Integer.parseInt(option.getCartNum()) <= 0) {
                        strOptions.append(option.getOptName());
                        strOptions.append(comma);
                    } else {
                        MertOptionVo optVo = new MertOptionVo();
                        optVo.setOptName(optName);
                        optVo.setOptQty(Integer.parseInt(option.getCartNum()));
                        optVo.setOptAmt(Double.parseDouble(option.getPriceValue()));
                        optVo.setOptKeyid(option.getOptKeyid());
                        optMap.put(optName, optVo);
                    }
                }
            }
            if (optMap.size() > 0) {
                for (String optName : optMap.keySet()) {
                    MertOptionVo optVo = optMap.get(optName);
                    strOptions.append(optVo.getOptName());
                    // Amounts of zero or less leave out both the quantity and the dollar part.
                    if (optVo.getOptAmt() > 0) {
                        strOptions.append(x).append(optVo.getOptQty());
                        strOptions.append(dollar).append(optVo.getOptAmt());
                    }
                    strOptions.append(comma);
                }
            }
            // Every name was followed by a comma, so the last character is dropped.
            if (strOptions.length() > 0) {
                strOptions = strOptions.delete(strOptions.length() - 1, strOptions.length());
            }


            return strOptions.toString();
        } else {
            return "";
        }
    }

    public String addOptionCartNum(ProduceOptionBean option) {
        return produceOptionDB.addOptionCartNum(option);
    }

    public String addOptionCartNum(ProduceOptionBean option, int cartNum) {
        return produceOptionDB.addOptionCartNum(option, cartNum);
    }

    public String subOptionCartNum(final ProduceOptionBean option) {
        return produceOptionDB.subOptionCartNum(option);
    }

    /**
     * Converts the cart bean to a product info and reuses the product-key total.
     */
    public ProduceOptionCartTotalVo getOptionsTotalInfo(final YoShopProduceBean produceBean) {
        return getOptionsTotalInfo(produceBean.toYoShopProduceInfo());
    }

    public ProduceOptionCartTotalVo getSpecOptionCartTotal(String prodKeyId) {
        return getSpecOptionsTotalInfo(prodKeyId);
    }

    /**
     * Adds up every option's cart count as the total count and counts only positive ones in the
     * amount. Example: counts 2 and 0 at price 3.5 give count 2 and an amount of 7.0 before
     * NumberUtil.decimalFormat_2 formats it.
     */
    public ProduceOptionCartTotalVo getOptionsTotalInfo(final YoShopProduceInfo produceInfo) {
        double count = 0;
        int qty = 0;
        List<ProduceOptionBean> options = produceOptionDB.getCartOptionsByProds(produceInfo.getProdKeyId());
        for (ProduceOptionBean produceOptionBean : options) {
            qty += produceOptionBean.getAddCartNum();
            if (produceOptionBean.getAddCartNum() > 0) {
                count = count + (produceOptionBean.getAddCartNum() * produceOptionBean.getPriceValueD());
            }
        }


        ProduceOptionCartTotalVo vo = new ProduceOptionCartTotalVo();
        vo.setTotalAmount(NumberUtil.decimalFormat_2(count));
        vo.setTotalCount(qty + "");
        return vo;
    }

    /**
     * Same totals as above but from a raw key; the list overload parses priceValue instead of
     * using getPriceValueD.
     */
    private ProduceOptionCartTotalVo getSpecOptionsTotalInfo(String prodKeyId) {
        List<ProduceOptionBean> options = produceOptionDB.getCartOptionsByProds(prodKeyId);
        return getOptionsTotalInfo(options);
    }

    private ProduceOptionCartTotalVo getOptionsTotalInfo(List<ProduceOptionBean> options) {
        int qty = 0;
        double count = 0;

        for (ProduceOptionBean produceOptionBean : options) {
            qty = qty + produceOptionBean.getAddCartNum();
            if (produceOptionBean.getAddCartNum() > 0) {
                double price = Double.valueOf(produceOptionBean.getPriceValue());
                count = count + (produceOptionBean.getAddCartNum() * price);
            }
        }


        ProduceOptionCartTotalVo vo = new ProduceOptionCartTotalVo();
        vo.setTotalAmount(NumberUtil.decimalFormat_2(count));
        vo.setTotalCount(qty + "");
        return vo;

    }


    /**
     * Adds one to the cart count of each option in turn, through addOptionCartNum.
     */
    public void addEachProdCartOptionAgain(List<ProduceOptionBean> options) {
        for (ProduceOptionBean option : options) {
            addOptionCartNum(option);
        }
    }

    public void deleteAllOption(List<ProduceOptionBean> options) {
        for (ProduceOptionBean option : options) {
            produceOptionDB.delete(option);
        }
    }

    /**
     * Saves a free-text option for a spec and serial without a detail key id.
     */
    public void addCustomAdition(String customeOption, YoShopProduceSpecBean yoShopProduceSpecBean, String prodScn) {
        setCustomAddition(customeOption, yoShopProduceSpecBean, prodScn, "");

    }

    /**
     * Creates or renames the free-text option of a spec-less product at a serial. The store is
     * read first, and an id above 0 marks a saved row whose name is just replaced.
     */
    public void addCustomAdition(String customeOption, YoShopProduceBean yoShopProduceBean, String prodScn) {
        ProduceOptionBean optionBean = produceOptionDB.getCustomAdition(yoShopProduceBean, prodScn);
        if (optionBean.getId() > 0) {
            optionBean.setOptName(customeOption);
            produceOptionDB.createOrUpdateCustomAdition(optionBean);
        } else {
            ProduceOptionBean produceOptionBean = new ProduceOptionBean();
            produceOptionBean.setProdKeyId(yoShopProduceBean.getProdKeyId());
            produceOptionBean.setOptName(customeOption);
            produceOptionBean.setCartNum("0");
            produceOptionBean.setPriceValue("0");
            produceOptionBean.setQty("0");
            // A new free-text row has zero count, price and quantity, is marked with the custom
            // flag "1", and has empty promotion and group keys, so it adds nothing to totals.
            produceOptionBean.setProdscn(prodScn);
            produceOptionBean.setCustomAditionFlag("1");
            produceOptionBean.setMatchKeyId("");
            produceOptionBean.setMatchProdKeyId("");
            produceOptionBean.setOptGrpKeyId("");
            produceOptionDB.createOrUpdateCustomAdition(produceOptionBean);
        }


    }

    /**
     * Free-text option for a promotion match product, without a detail key id.
     */
    public void addCustomAdition(String customeOption, MatchProduceBean matchProduceBean) {
        setCustomAddtion(customeOption, matchProduceBean, "");

    }


    public void addCustomAdition(String options, MatchProduceBean matchProduceBean, String detailKeyId) {
        setCustomAddtion(options, matchProduceBean, detailKeyId);
    }

    public void addCustomAdition(String customeOption, YoShopProduceSpecBean yoShopProduceSpecBean, String prodScn, String detailKeyId) {
        setCustomAddition(customeOption, yoShopProduceSpecBean, prodScn, detailKeyId);

    }


    /**
     * Each getter returns only the saved free-text option's name for the given product, spec or
     * match product.
     */
    public String getCustomAdition(MatchProduceBean produceBean) {
        return produceOptionDB.getCustomAdition(produceBean).getOptName();
    }

    public String getCustomAdition(YoShopProduceSpecBean yoShopProduceSpecBean, String prodScn) {
        return produceOptionDB.getCustomAdition(yoShopProduceSpecBean, prodScn).getOptName();
    }

    public String getCustomAdition(YoShopProduceBean yoShopProduceBean, String prodScn) {
        return produceOptionDB.getCustomAdition(yoShopProduceBean, prodScn).getOptName();
    }


    /**
     * Empties every cart table; only the product table is limited to the current merchant code,
     * while the other tables are cleared in full.
     */
    public void clearCarts() {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        matchProduceDB.deleteMatchAll();
        produceOptionDB.deleteAll();
        yoShopProduceSpecDB.deleteAll();
        salesPromMatchDB.deleteAll();
        optionGroupDB.deleteAll();
        produceDB.deleteAll(mertCode);
    }


    /**
     * Creates or renames a match product's free-text option. A new row is keyed by the parent spec
     * key, serial, promotion key and match product key, which are the same keys getOptionsByProd
     * and the match lookups use.
     */
    private void setCustomAddtion(String customeOption, MatchProduceBean matchProduceBean, String detailKeyId) {
        ProduceOptionBean optionBean = produceOptionDB.getCustomAdition(matchProduceBean);
        if (optionBean.getId() > 0) {
            optionBean.setOptName(customeOption);
            produceOptionDB.createOrUpdateCustomAdition(optionBean);
        } else {
            ProduceOptionBean produceOptionBean = new ProduceOptionBean();
            produceOptionBean.setProdKeyId(matchProduceBean.getSpecKeyid());
            produceOptionBean.setOptName(customeOption);
            produceOptionBean.setCartNum("0");
            produceOptionBean.setPriceValue("0");
            produceOptionBean.setQty("0");
            produceOptionBean.setProdscn(matchProduceBean.getProdscn());
            produceOptionBean.setCustomAditionFlag("1");
            produceOptionBean.setMatchKeyId(matchProduceBean.getSalesPromKeyid());
            produceOptionBean.setMatchProdKeyId(matchProduceBean.getProdKeyId());
            produceOptionBean.setOptGrpKeyId("");
            // An empty detail key id is not written, so the new row keeps whatever default the
            // bean has.
            if (!ValidateUtil.validateEmpty(detailKeyId)) {
                produceOptionBean.setDetailKeyid(detailKeyId);
            }

            produceOptionDB.createOrUpdateCustomAdition(produceOptionBean);
        }

    }

    /**
     * Creates or renames a spec's free-text option at a serial; a new row is keyed by the spec key
     * and gets no promotion or group key.
     */
    private void setCustomAddition(String customeOption, YoShopProduceSpecBean yoShopProduceSpecBean, String prodScn, String detailKeyId) {
        ProduceOptionBean optionBean = produceOptionDB.getCustomAdition(yoShopProduceSpecBean, prodScn);
        if (optionBean.getId() > 0) {
            optionBean.setOptName(customeOption);
            produceOptionDB.createOrUpdateCustomAdition(optionBean);
        } else {
            ProduceOptionBean produceOptionBean = new ProduceOptionBean();
            produceOptionBean.setProdKeyId(yoShopProduceSpecBean.getKeyid());
            produceOptionBean.setOptName(customeOption);
            produceOptionBean.setCartNum("0");
            produceOptionBean.setPriceValue("0");
            produceOptionBean.setQty("0");
            produceOptionBean.setProdscn(prodScn);
            produceOptionBean.setCustomAditionFlag("1");
            produceOptionBean.setMatchKeyId("");
            produceOptionBean.setMatchProdKeyId("");
            produceOptionBean.setOptGrpKeyId("");

            if (!ValidateUtil.validateEmpty(detailKeyId)) {
                produceOptionBean.setDetailKeyid(detailKeyId);
            }
            produceOptionDB.createOrUpdateCustomAdition(produceOptionBean);
        }

    }


    /**
     * Fills the order header and sends it. A set print time picks type "9", otherwise "1". The
     * source is "3", the operator is the local management name, and the detail lines are built
     * from produceSpecVos. The auth token is passed to setCashierOrder.
     */
    public void setOrder(YoShopPoHeaderInfo yoShopPoHeaderInfoPojo, ArrayList<ProduceSpecVo> produceSpecVos, SuccessListener<GetPoResult> success, ErrorListener... errorListener) {
        if (!ValidateUtil.validateEmpty(yoShopPoHeaderInfoPojo.getPrintTime())) {
            yoShopPoHeaderInfoPojo.setOdType("9");
        } else {
            yoShopPoHeaderInfoPojo.setOdType("1");
        }

        yoShopPoHeaderInfoPojo.setOrderSource("3");

        yoShopPoHeaderInfoPojo.setOpt(CommonApplication.getInstance().getLocalAppManagement().getManagementName());

        // setPoDetailInfoList also adds to this singleton's key-id lists as a side effect.
        List<YoShopPoDetailInfo> yoShopPoDetailInfoList = setPoDetailInfoList(produceSpecVos);

        yoShopPoHeaderInfoPojo.setProdAry(yoShopPoDetailInfoList.toArray(new YoShopPoDetailInfo[yoShopPoDetailInfoList.size()]));


        final String mertCode = LocalParamers.shareInstance().getAuthToken();
        //对于乐摩版的,当订单下单时,需要获取打印机打印设置
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            // Only the platform checked above gets the USB printer settings attached.
            yoShopPoHeaderInfoPojo.setUsbPrinterInfo(getUsbPrinterInfo());
        }
        yoShopDao.setCashierOrder(yoShopPoHeaderInfoPojo, mertCode, success, errorListener);
    }


    /**
     * Printer request with only the order voucher turned on. Language and model come from the
     * small-ticket printer setting when one exists. Merge printing is off, and the QR flag is read
     * from local parameters.
     */
    public UsbPrinterInfo getUsbPrinterInfo() {

        //获取打印机的打印语言
        PrinterSettingBusiness printerSettingBusiness = PrinterSettingBusiness.shareInstance();
        PrinterSettingBean printerSettingBean = printerSettingBusiness.getSmallTicketPrinterSetting();
        UsbPrinterInfo usbPrinterInfoPojo = new UsbPrinterInfo();
        usbPrinterInfoPojo.setBookingStatus(false);
        usbPrinterInfoPojo.setCustomerStatus(false);
        usbPrinterInfoPojo.setCheckProductStatus(false);
        usbPrinterInfoPojo.setOrderVoucherStatus(true);
        usbPrinterInfoPojo.setProduceStatus(false);
        usbPrinterInfoPojo.setVoucherStatus(false);
        if (null != printerSettingBean) {
            usbPrinterInfoPojo.setLang(printerSettingBean.getPrintLanguage());
            usbPrinterInfoPojo.setPrinterModel(printerSettingBean.getPrintType());
        }
        usbPrinterInfoPojo.setMergePrint(false);
        usbPrinterInfoPojo.setPrintQRCode(LocalParamers.shareInstance().getPrintQrCodeFlag());

        return usbPrinterInfoPojo;
    }

    /**
     * Builds details with no existing order and no key-id list, so serials start at 1 and no
     * revise ids are gathered.
     */
    private void setSubmitOrderMsg(String yoShopProdKeyId, YoShopPoHeaderInfo pojo) {
        List<YoShopPoDetailInfo> detailInfos = new LinkedList<>();
        setYoShopPoDetailInfoList(yoShopProdKeyId, detailInfos, null, null);
        pojo.setProdAry(detailInfos.toArray(new YoShopPoDetailInfo[detailInfos.size()]));

    }

    /**
     * Match products for a spec key, grouped by promotion key.
     */
    public Map<String, List<MatchProduceBean>> getMatchProduceBeen(String prodSpecKeyId) {
        List<MatchProduceBean> list;
        list = matchProduceDB.getMatchProduceBeans(prodSpecKeyId);
        return getMatchProduceBeen(list);
    }

    /**
     * Match products for a product key at one serial, ungrouped.
     */
    public List<MatchProduceBean> getMatchProduceBeen(String prodKeyId, String prodscn) {
        return matchProduceDB.getMatchProduceBeans(prodKeyId, prodscn);
    }

    /**
     * Groups by promotion key in a HashMap, so the order in which promotions are walked is not
     * fixed; within each promotion, beans keep the store's order.
     */
    private Map<String, List<MatchProduceBean>> getMatchProduceBeen(List<MatchProduceBean> list) {
        Map<String, List<MatchProduceBean>> matchMap = new HashMap<>();

        List<MatchProduceBean> beans;
        for (MatchProduceBean bean : list) {
            String promKeyId = bean.getSalesPromKeyid();
            if (matchMap.containsKey(promKeyId)) {
                beans = matchMap.get(promKeyId);
            } else {
                beans = new ArrayList<>();
            }
            beans.add(bean);
            matchMap.put(promKeyId, beans);
        }
        return matchMap;
    }


    /**
     * Sends the key ids as one batch with the auth token; success gets null since the response
     * carries nothing the caller uses.
     */
    public void resell(List<String> keyids, final SuccessListener<Void> success, ErrorListener... errorListener) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        BatchOperationInfo operationInfo = new BatchOperationInfo();
        operationInfo.setKeyids(keyids);

        yoShopDao.resell(authToken, operationInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (null != success) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    /**
     * Same batch call as resell, sent to the suspend endpoint.
     */
    public void suspend(List<String> keyids, final SuccessListener<Void> success, ErrorListener... errorListener) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        BatchOperationInfo operationInfo = new BatchOperationInfo();
        operationInfo.setKeyids(keyids);


        yoShopDao.suspend(authToken, operationInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (null != success) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    /**
     * Passes the spec key id in the prodScn slot with no promotion, so the sum covers the spec's
     * own options in this group.
     */
    public double getGroupOptionAmt(String prodKeyId, OptionGroupBean groupBeen, String produceSpecKeyId) {
        return getGroupOptionAmt(prodKeyId, produceSpecKeyId, "", "", groupBeen.getKeyid());
    }

    /**
     * Adds up priceValue of each matching option in the group without multiplying by its count. An
     * empty group key gives 0.
     */
    public double getGroupOptionAmt(String prodKeyId,
                                    String prodScn,
                                    String matchKeyId,
                                    String matchProdKeyId, String groupKeyId) {
        double amt = 0;
        if (!ValidateUtil.validateEmpty(groupKeyId)) {
            List<ProduceOptionBean> options = produceOptionDB.getCartMatchOptionsByScn(prodKeyId,
                    prodScn,
                    matchKeyId,
                    matchProdKeyId, groupKeyId);
            for (ProduceOptionBean option : options) {
                amt = amt + option.getPriceValueD();
            }
        }
        return amt;
    }

    /**
     * Promotion form: the match product's promotion key and product key narrow the options to
     * those picked under that promotion.
     */
    public double getMatchGroupOptionAmt(String prodKeyId, OptionGroupBean groupBeen, MatchProduceBean produceBean, String produceSpecKeyId) {
        return getGroupOptionAmt(prodKeyId, produceSpecKeyId, produceBean.getSalesPromKeyid(), produceBean.getProdKeyId(), groupBeen.getKeyid());
    }

    /**
     * Errors are printed and dropped, and true is returned every time.
     */
    public boolean deleteProduceBy(final YoShopProduceBean produceBean, String produceSpecKeyId) {
        try {
            produceDB.subCartNum(produceBean, produceSpecKeyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Takes one unit of a spec off the cart. Its match products, promotion rows and options at
     * prodScn are deleted, then the spec's count drops by one. At 0 the spec row is deleted,
     * otherwise it is saved with the new count. The product row is updated through deleteSpecProd
     * last. If anything throws before getSpecs, an empty new spec bean is returned.
     */
    public YoShopProduceSpecBean deleteProduceBy(YoShopProduceInfo produceInfoPojo, YoShopProduceSpecBean specsBean, String prodScn) {
        YoShopProduceSpecBean yoShopProduce = new YoShopProduceSpecBean();
        try {
            String produceSpecKeyId = specsBean.getKeyid();
            matchProduceDB.delete(produceSpecKeyId, prodScn);
            salesPromMatchDB.delete(produceSpecKeyId, prodScn);
            yoShopProduce = yoShopProduceSpecDB.getSpecs(produceSpecKeyId);

            produceOptionDB.deleteOptions(produceSpecKeyId, prodScn);
            // Example: a spec holding 3 units goes to 2 and is saved; one holding 1 goes to 0 and
            // is deleted.
            int cartNum = yoShopProduce.getAddCartNum() - 1;
            if (cartNum > 0) {
                yoShopProduce.setCartNum(cartNum + "");
                yoShopProduceSpecDB.createOrUpdate(yoShopProduce);
            } else {
                yoShopProduce.setCartNum("0");
                yoShopProduceSpecDB.delete(yoShopProduce);
            }

            produceDB.deleteSpecProd(yoShopProduce);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return yoShopProduce;
    }


    /**
     * Groups match products by their serial string in a TreeMap, so the keys sort as text: "10"
     * comes before "2".
     */
    public Map<String, List<MatchProduceBean>> getMatchProduceBeenByScn(String produceKeyId) {
        List<MatchProduceBean> list = matchProduceDB.getMatchProduceBeans(produceKeyId);
        Map<String, List<MatchProduceBean>> matchMap = new TreeMap<>();
        for (MatchProduceBean bean : list) {
            String prodScn = bean.getProdscn();
            List<MatchProduceBean> beans;
            if (matchMap.containsKey(prodScn)) {
                beans = matchMap.get(prodScn);
            } else {
                beans = new ArrayList<>();
            }
            beans.add(bean);
            matchMap.put(prodScn, beans);
        }
        return matchMap;
    }

    /**
     * Groups options by serial parsed as an Integer, so keys sort by number (2 before 10); a
     * serial that is not an integer throws.
     */
    public Map<Integer, List<ProduceOptionBean>> getOptionMap(List<ProduceOptionBean> list) {
        Map<Integer, List<ProduceOptionBean>> optMap = new TreeMap<>();
        for (ProduceOptionBean bean : list) {

            Integer scn = Integer.parseInt(bean.getProdscn());
            if (optMap.containsKey(scn)) {
                List<ProduceOptionBean> beans = optMap.get(scn);
                beans.add(bean);
                optMap.put(scn, beans);
            } else {
                List<ProduceOptionBean> newBeans = new ArrayList<>();
                newBeans.add(bean);
                optMap.put(scn, newBeans);
            }

        }
        return optMap;
    }

    /**
     * Uses the spec key when there is one, otherwise the product key, the same rule the cart label
     * and detail builders follow.
     */
    public List<ProduceOptionBean> getAllCartOptionsByProds(YoShopProduceBean yoShopProduceBean) {
        String prodSpecKeyId;
        if (!ValidateUtil.validateEmpty(yoShopProduceBean.getSpecKeyId())) {
            prodSpecKeyId = yoShopProduceBean.getSpecKeyId();
        } else {
            prodSpecKeyId = yoShopProduceBean.getProdKeyId();
        }

        return produceOptionDB.getGenOptionsByProd(prodSpecKeyId);
    }


    public YoShopProduceSpecBean getSpecBean(String specKeyId) {
        return yoShopProduceSpecDB.getSpecs(specKeyId);
    }

    public List<SalesPromMatchBean> getMatchBeansByKeyId(String specKeyId) {
        return salesPromMatchDB.getMatchBeansByKeyId(specKeyId);
    }

    /**
     * Saves the bean as it stands, including any new sort value the caller set.
     */
    public void updateYoshopProduceBeanSort(YoShopProduceBean produceBean) {
        produceDB.createOrUpdate(produceBean);
    }

    /**
     * Passes the auth token; success gets null rather than the response, unlike changesettlestatus
     * below.
     */
    public void chanSettleStatus(CasherUpdateStatusInfo casherUpdateStatusInfo, final SuccessListener<Void> success, ErrorListener... errorListener) {
        final String mertCode = LocalParamers.shareInstance().getAuthToken();
        yoShopDao.chanSettleStatus(mertCode, casherUpdateStatusInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (null != success) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    /**
     * Changes one order's status by key id and passes the raw response to success.
     */
    public void chanStatus(String keyid, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        final String mertCode = LocalParamers.shareInstance().getAuthToken();
        yoShopDao.chanStatus(mertCode, keyid, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (null != success) {
                    success.onSuccess(response);
                }
            }
        }, errorListener);
    }

    /**
     * Sends the new print time for one order with the auth token.
     */
    public void reviseprinttime(String keyid, String printtime,
                                final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        final String mertCode = LocalParamers.shareInstance().getAuthToken();
        yoShopDao.reviseprinttime(keyid, mertCode, printtime, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (null != success) {
                    success.onSuccess(response);
                }
            }
        }, errorListener);
    }

    public void changesettlestatus(CasherUpdateStatusInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        final String mertCode = LocalParamers.shareInstance().getAuthToken();
        yoShopDao.changesettlestatus(mertCode, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (null != success) {
                    success.onSuccess(response);
                }
            }
        }, errorListener);
    }

    /**
     * Builds a full date-time from a time of day. The current time is formatted, then the text
     * between the first space and the last colon is replaced by time, so seconds stay. If
     * DateUtil.compareDateTime reports a positive result, the date part becomes
     * DateUtil.getDateAfterToday(1). An exception before the first assignment leaves null.
     */
    public String setPlacenOrderTime(String time) {
        String newtime = null;
        try {
            String oldTime;
            Timestamp ts = new Timestamp(System.currentTimeMillis());

            SimpleDateFormat tsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            oldTime = tsFormat.format(ts);

            // Example: for "yyyy-MM-dd 09:15:42" the hours and minutes run from after the space up
            // to the last colon, so time "18:30" gives "yyyy-MM-dd 18:30:42".
            int startindex = oldTime.indexOf(" ") + 1;
            int endindex = oldTime.lastIndexOf(":");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(oldTime);
            stringBuilder.replace(startindex, endindex, time);
            newtime = stringBuilder.toString();
            int result = DateUtil.compareDateTime(newtime);

            if (result > 0) {
                String date = DateUtil.getDateAfterToday(1);
                // Only the date before the last space is replaced; the time and seconds set above
                // stay.
                stringBuilder.replace(0, newtime.lastIndexOf(" "), date);
                newtime = stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newtime;
    }


    /**
     * Adds one SalesPromMatchInfo per promotion key, each listing its match products as single
     * units with their general options and option groups. Every detail key id used goes into
     * tempKeyIds. Each product's price is its product price rather than its promotion price,
     * unlike the first detail builder.
     */
    private void packSalesPromMatchs(final YoShopProduceSpecBean produceSpecBean,
                                     final Map<String, List<MatchProduceBean>> map,
                                     final List<SalesPromMatchInfo> promMatchInfos,
                                     int prodScn, List<String> tempKeyIds) {

        for (String key : map.keySet()) {
            SalesPromMatchInfo promMatchInfo = new SalesPromMatchInfo();
            promMatchInfo.setKeyid(key);
            promMatchInfos.add(promMatchInfo);


            List<MatchProduceInfo> matchProduceInfos = new ArrayList<>();
            promMatchInfo.setKeyid(key);
            List<MatchProduceBean> beans = map.get(key);
            for (MatchProduceBean bean : beans) {
                List<ProduceOptionBean> options = produceOptionDB.getCartMatchGenOptions(bean.getSpecKeyid(),
                        bean.getProdscn(), bean.getSalesPromKeyid(),
                        bean.getProdKeyId());
                MatchProduceInfo matchProduceInfo = new MatchProduceInfo();
                List<MertOptionVo> mertOptionVos = new ArrayList<>();
                for (ProduceOptionBean optionBean : options) {
                    // Converted with the unit's serial, then reset to serial 1 because each detail
                    // entry is one unit.
                    MertOptionVo mertOptionVo = optionBean.toMertOptionVo(prodScn);
                    mertOptionVo.setProdScn(1L);
                    mertOptionVos.add(mertOptionVo);
                    tempKeyIds.add(optionBean.getDetailKeyid());
                }
                matchProduceInfo.setOptInfoAry(mertOptionVos.toArray(new MertOptionVo[mertOptionVos.size()]));

                matchProduceInfo.setProdQty("1");
                matchProduceInfo.setProdKeyId(bean.getProdKeyId());
                matchProduceInfo.setProdName(bean.getProdName());
                matchProduceInfo.setProdPrice(bean.getProdPrice());
                matchProduceInfo.setMatchProScn(1L);
                matchProduceInfos.add(matchProduceInfo);
                tempKeyIds.add(bean.getDetailKeyid());


                List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();

                // The match product's own option groups are read; options in each group are
                // filtered by the parent spec, promotion, match product, group and the group's
                // serial.
                List<OptionGroupBean> beans1 = optionGroupDB.getOptionGroupBeansByProd(bean.getProdKeyId());
                for (OptionGroupBean bean1 : beans1) {
                    OptionGroupInfo optionGroupInfo = new OptionGroupInfo();
                    optionGroupInfo.setKeyid(bean1.getKeyid());
                    List<ProduceOptionBean> options1 = produceOptionDB.getMatchProduceOptions(produceSpecBean.getKeyid(),
                            bean.getSalesPromKeyid(),
                            bean.getProdKeyId(),
                            bean1.getKeyid(), bean1.getProdscn());
                    MertOptionVo[] mertOptionVos1 = new MertOptionVo[options1.size()];
                    for (int i = 0; i < options1.size(); i++) {
                        MertOptionVo mertOptionVo = options1.get(i).toMertOptionVo();
                        mertOptionVo.setProdScn(1L);
                        mertOptionVos1[i] = mertOptionVo;
                        tempKeyIds.add(options1.get(i).getDetailKeyid());
                    }
                    // Groups with no picked options are not sent.
                    if (mertOptionVos1.length > 0) {
                        optionGroupInfo.setOptInfoAry(mertOptionVos1);
                        optionGroupInfos.add(optionGroupInfo);
                    }


                }
                matchProduceInfo.setOptionGroupInfos(optionGroupInfos);


            }

            promMatchInfo.setChooseProductInfo(matchProduceInfos);
        }

    }


    /**
     * Merges the stored in-group options of a spec into infoPojoList. An existing entry with the
     * same group key keeps its options and gets the new ones added after them. A missing group
     * gets a new entry, which is added even if it ends up with no options.
     */
    private void packOptionGroups(final YoShopProduceSpecBean produceSpecBean,
                                  final List<OptionGroupBean> beens,
                                  final List<OptionGroupInfo> infoPojoList,
                                  int prodScn) {
        for (OptionGroupBean bean : beens) {
            OptionGroupInfo infoPojo = null;
            List<MertOptionVo> mertOptionVoList = new ArrayList<>();
            for (OptionGroupInfo infoPojo1 : infoPojoList) {
                if (infoPojo1.getKeyid().equals(bean.getKeyid())) {
                    infoPojo = infoPojo1;
                    mertOptionVoList.addAll(Arrays.asList(infoPojo.getOptInfoAry()));
                    break;
                }
            }

            if (infoPojo == null) {
                infoPojo = new OptionGroupInfo();
                infoPojo.setKeyid(bean.getKeyid());
                infoPojoList.add(infoPojo);
            }
            // Options are read with the group bean's own serial, while the converted values carry
            // the prodScn argument.
            List<ProduceOptionBean> list = produceOptionDB.getInGroupOptions(produceSpecBean.getKeyid(), bean.getProdscn(), bean.getKeyid());
            for (ProduceOptionBean produceOptionBean : list) {
                mertOptionVoList.add(produceOptionBean.toMertOptionVo(prodScn));
            }
            infoPojo.setOptInfoAry(mertOptionVoList.toArray(new MertOptionVo[mertOptionVoList.size()]));


        }
    }

    /**
     * Adds each option converted for prodScn, then sets its serial to 1, and records its detail
     * key id.
     */
    private void packOptions(final YoShopProduceSpecBean produceSpecBean,
                             final List<ProduceOptionBean> options,
                             final List<MertOptionVo> mertOptionVoList,
                             int prodScn, List<String> tempKeyIds) {
        for (ProduceOptionBean bean : options) {
            MertOptionVo mertOptionVo = bean.toMertOptionVo(prodScn);
            mertOptionVo.setProdScn(1L);
            mertOptionVoList.add(mertOptionVo);
            tempKeyIds.add(bean.getDetailKeyid());
        }

    }

    //计算增加的商品数量
    private int getAddOrderProdQty(YoShopProduceSpecBean specsBean, GetPoResult resultPoRes) {
        // Existing quantity of this spec on the order being added to: the matched spec's quantity,
        // or the product's quantity when that product has no spec. Example: ordered specs S1 with
        // 2 and S2 with 1 give 2 for S1. No existing order, or no match, gives 0.
        int specsProdQty = 0;
        if (null != resultPoRes) {
            for (YoShopProduceInfo poProdInfo : resultPoRes.getProdAry()) {
                if (specsBean.getProdKeyId().equals(poProdInfo.getProdKeyId())) {
                    boolean hasOder = false; //继单的该条数据是否出现过
                    // Looks for this spec among the ordered product's specs and keeps its
                    // quantity.
                    for (YoShopProduceSpecInfo specsQuery : poProdInfo.getYoShopProduceSpecInfos()) {
                        if (specsBean.getKeyid().equals(specsQuery.getKeyid())) {
                            specsProdQty = specsQuery.getSpecQtyInt();
                            hasOder = true;
                            break;
                        }
                    }
                    //有些商品存在没属性的情况,所使用商品数量(与下单商品没有关系)
                    if (poProdInfo.isNoHasSpec()) {
                        // A product without specs returns its overall quantity even when a spec
                        // quantity was found just above.
                        specsProdQty = poProdInfo.getQty();
                        return specsProdQty;
                    }
                    // Without a spec match on this product, the search goes on to later order
                    // products with the same key.
                    if (hasOder) {
                        return specsProdQty;
                    }
                }
            }
        }

        return specsProdQty;
    }

    /**
     * Highest option serial for a product on an existing order, or 0 when there is no order, no
     * such product or no options. The quantity is not used as a fallback, unlike getMaxScn.
     */
    private int calculateMaxScnValue(GetPoResult resultPoRes, String prodKeyId) {
        int prodScn = 0;
        if (null != resultPoRes) {
            for (YoShopProduceInfo poProdInfo : resultPoRes.getProdAry()) {
                if (poProdInfo.getProdKeyId().equals(prodKeyId)) {
                    // Reset on each matching product, so when a product key appears more than once
                    // the last one's serial is returned.
                    prodScn = 0;
                    if (poProdInfo.getProdOptAry().length > 0 || poProdInfo.getOptionGroupInfos().size() > 0) {
                        for (ProduceOptionInfo option : poProdInfo.getProdOptAry()) {
                            int optPronScn = Integer.parseInt(option.getProdscn());
                            if (optPronScn > prodScn) {
                                prodScn = optPronScn;
                            }
                        }

                        for (OptionGroupInfo optionGroupInfo : poProdInfo.getOptionGroupInfos()) {
                            for (ProduceOptionInfo option : optionGroupInfo.getOptionProductInfo()) {
                                int optScn = Integer.parseInt(option.getProdscn());
                                if (optScn > prodScn) {
                                    prodScn = optScn;
                                }
                            }
                        }

                    }
                }
            }
        }
        return prodScn;

    }


    /**
     * Subtracts one option by its option key under a spec key.
     */
    public void subOptionCartNum(String optionKeyId, String produceSpecKeyId) {
        produceOptionDB.subOptionCartNum(optionKeyId, produceSpecKeyId);
    }


    /**
     * Returns the saved cart row for the product, or creates and adds a new row when none exists.
     */
    public YoShopProduceBean getYoShopProduceBean(YoShopProduceInfo produceInfo) {

        YoShopProduceBean yoShopProduceBean = produceDB.getProduceInCart(produceInfo.getProdKeyId());
        if (null == yoShopProduceBean) {
            yoShopProduceBean = new YoShopProduceBean(produceInfo);
            addCartNum(yoShopProduceBean);
        }
        return yoShopProduceBean;
    }


    /**
     * Makes sure a product row exists, then stores its option groups under the spec key "1".
     */
    public void saveTheYoShopProduceToTheatabase(YoShopProduceInfo produceInfo) {
        YoShopProduceBean produceInDb = produceDB.getProduceInCart(produceInfo.getProdKeyId());
        if (produceInDb == null) {
            YoShopProduceBean produceBean = new YoShopProduceBean(produceInfo);
            addCartNum(produceBean);
        }
        createOptionGroupBeans(produceInfo, "1");
    }


    /**
     * Same as getCartOptionGroupBeen except that the stored-key check compares with the group
     * info's keyid before it is converted.
     */
    public List<OptionGroupBean> createOptionGroupBeans(YoShopProduceInfo produceInfo, String newProduceSpecKeyId) {

        List<OptionGroupBean> cartGroupBeen = new ArrayList<OptionGroupBean>();
        List<OptionGroupBean> groupBeen = OptionGroupDB.shareInstance().getOptionGroupBeansByProd(produceInfo.getProdKeyId());
        for (OptionGroupInfo groupInfo : produceInfo.getOptionGroupInfos()) {
            OptionGroupBean cartOptionGroupBean = new OptionGroupBean(groupInfo, produceInfo.getProdKeyId(), newProduceSpecKeyId);
            cartGroupBeen.add(cartOptionGroupBean);
            boolean matchFlag = true;
            for (OptionGroupBean optionGroupBean : groupBeen) {
                if (optionGroupBean.getKeyid().equals(groupInfo.getKeyid())) {
                    matchFlag = false;
                    break;
                }
            }

            if (matchFlag) {
                OptionGroupDB.shareInstance().createOrupdate(cartOptionGroupBean);
            }

        }

        return cartGroupBeen;

    }

    /**
     * Turns prepared cart views into detail lines, one per view, with its quantity, optional spec
     * and detail key id. Options and groups are sent at serial 1, and the remark becomes a
     * free-text option. Option remarks and promotion match products follow. The detail key ids met
     * are added to the singleton's shared lists. Null or empty input gives an empty list.
     */
    public List<YoShopPoDetailInfo> setPoDetailInfoList(List<ProduceSpecVo> vos) {
        List<YoShopPoDetailInfo> yoShopPoDetailInfoList = new ArrayList<>();
        if (vos != null && vos.size() > 0) {

            int printSortLevel = 1;
            for (ProduceSpecVo vo : vos) {
                YoShopProduceBean produceBean = vo.getProduceBean();
                YoShopProduceSpecBean specsBean = vo.getSpecBean();
                List<SalesPromMatchBean> salesPromMatchBeans = vo.getSalesPromMatchBeans();
                YoShopPoDetailInfo infoPojo = new YoShopPoDetailInfo();
                if (!ValidateUtil.validateEmpty(vo.getDetailKeyId())) {
                    infoPojo.setDetailKeyid(vo.getDetailKeyId());
                }
                infoPojo.setProdKeyId(produceBean.getProdKeyId());
                // Each view carries its own quantity, so it is not split into units here.
                infoPojo.setProdQty(vo.getProdQty() + "");

                infoPojo.setPrintSortLevel(printSortLevel++);

                //商品属性添加
                YoShopProduceSpecInfo yoShopProduceSpecInfo = new YoShopProduceSpecInfo();
                // Spec info is sent only when the view has a spec bean and says it has a spec.
                if (null != specsBean && vo.isHasSpec()) {
                    yoShopProduceSpecInfo.setProdPrice(specsBean.getProdPrice());
                    yoShopProduceSpecInfo.setProdName(specsBean.getProdName());
                    yoShopProduceSpecInfo.setKeyid(specsBean.getKeyid());
                    infoPojo.setShopProduceSpecInfo(yoShopProduceSpecInfo);
                }

                List<MertOptionVo> mertOptionVoList = new ArrayList<>();
                List<SalesPromMatchInfo> promMatchInfos = new ArrayList<>();
                List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();
                // Moves the view's options and option groups into the output lists at serial 1;
                // this also changes the beans' own serial.
                setOption(vo.getProduceOptionBeans(), vo.getOptionGroupBeans(), 1, mertOptionVoList, optionGroupInfos);

                //自定义属性
                if (!ValidateUtil.validateEmpty(vo.getRemark())) {
                    // The remark is added last as an option with zero quantity and amount, keyed
                    // by the product info's key.
                    MertOptionVo customOption = genCustomOption(vo.getRemark(), 1, vo.getYoShopProduceInfo().getProdKeyId());
                    mertOptionVoList.add(customOption);
                }
                infoPojo.setOptInfoAry(mertOptionVoList.toArray(new MertOptionVo[mertOptionVoList.size()]));
                infoPojo.setOptionGroupInfos(optionGroupInfos);

                List<OptionRemarkBean> optionRemarkBeans = vo.getOptionRemarkBeans();
                List<OptionRemarkInfo> optionRemarkInfos = new ArrayList<>();
                // Each remark's detail key id, when present, goes to the shared list, and each
                // remark is sent at serial 1.
                for (OptionRemarkBean optionRemarkBean : optionRemarkBeans) {
                    if (!ValidateUtil.validateEmpty(optionRemarkBean.getOptDetailKeyId())) {
                        optRemarkKeyIds.add(optionRemarkBean.getOptDetailKeyId());
                    }
                    OptionRemarkInfo optionRemarkInfo = optionRemarkBean.toOptionRemarkInfo();
                    optionRemarkInfo.setScn(1L);
                    optionRemarkInfos.add(optionRemarkInfo);
                }
                infoPojo.setOptionRemarkInfos(optionRemarkInfos);

                // One SalesPromMatchInfo per promotion bean, holding its chosen match products as
                // single units at serial 1 with their detail key ids.
                for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
                    SalesPromMatchInfo promMatchInfo = new SalesPromMatchInfo();
                    promMatchInfo.setKeyid(salesPromMatchBean.getKeyid());
                    List<MatchProduceInfo> chooseProductInfo = new ArrayList<>();
                    for (MatchProduceBean matchProductBean : salesPromMatchBean.getSelectedProduces()) {
                        // Match product detail ids are added to the singleton's detailKeyIds,
                        // which build up across calls.
                        if (!ValidateUtil.validateEmpty(matchProductBean.getDetailKeyid())) {
                            detailKeyIds.add(matchProductBean.getDetailKeyid());
                        }
                        List<ProduceOptionBean> matchProductOptions = matchProductBean.getSelectedOptions();
                        List<OptionGroupBean> promOptionGroupBeans = matchProductBean.getOptionGroupBeans();
                        List<MertOptionVo> newMertOptionVos = new ArrayList<>();
                        List<OptionGroupInfo> promOptionGroupInfos = new ArrayList<>();
                        MatchProduceInfo matchProduceInfo = new MatchProduceInfo();
                        setOption(matchProductOptions, promOptionGroupBeans, 1, newMertOptionVos, promOptionGroupInfos);

                        matchProduceInfo.setOptInfoAry(newMertOptionVos.toArray(new MertOptionVo[newMertOptionVos.size()]));
                        matchProduceInfo.setOptionGroupInfos(promOptionGroupInfos);
                        matchProduceInfo.setProdQty("1");
                        matchProduceInfo.setProdKeyId(matchProductBean.getProdKeyId());
                        matchProduceInfo.setProdName(matchProductBean.getProdName());
                        matchProduceInfo.setProdPrice(matchProductBean.getProdPrice());
                        matchProduceInfo.setMatchProScn(1L);
                        matchProduceInfo.setProdDetailKeyid(matchProductBean.getDetailKeyid());
                        chooseProductInfo.add(matchProduceInfo);
                    }
                    promMatchInfo.setChooseProductInfo(chooseProductInfo);
                    promMatchInfos.add(promMatchInfo);
                }
                infoPojo.setYoShopProduceInfos(promMatchInfos);

                yoShopPoDetailInfoList.add(infoPojo);
            }

        }

        return yoShopPoDetailInfoList;
    }


    /**
     * Writes prodScn onto each plain and grouped option bean and then converts it, so the beans
     * passed in are changed. Non-empty detail key ids go to optDetailKeyIds. Every group is added,
     * even one with no selected options.
     */
    private void setOption(List<ProduceOptionBean> produceOptions, List<OptionGroupBean> optionGroupBeans, long prodScn,
                           List<MertOptionVo> mertOptionVoList, List<OptionGroupInfo> optionGroupInfos) {

        for (ProduceOptionBean bean : produceOptions) {
            if (!ValidateUtil.validateEmpty(bean.getDetailKeyid())) {
                optDetailKeyIds.add(bean.getDetailKeyid());
            }
            bean.setProdscn(prodScn + "");
            mertOptionVoList.add(bean.toMertOptionVo());
        }

        for (OptionGroupBean bean : optionGroupBeans) {
            OptionGroupInfo optionGroupInfo = new OptionGroupInfo();
            optionGroupInfo.setKeyid(bean.getKeyid());
            List<ProduceOptionBean> produceOptionBeans = bean.getSelectedOptions();
            MertOptionVo[] mertOptionVos = new MertOptionVo[produceOptionBeans.size()];
            for (int i = 0; i < produceOptionBeans.size(); i++) {
                ProduceOptionBean produceOptionBean = produceOptionBeans.get(i);
                if (!ValidateUtil.validateEmpty(produceOptionBean.getDetailKeyid())) {
                    optDetailKeyIds.add(produceOptionBean.getDetailKeyid());
                }

                produceOptionBean.setProdscn(prodScn + "");
                MertOptionVo mertOptionVo = produceOptionBean.toMertOptionVo();
                mertOptionVos[i] = mertOptionVo;
            }
            // Unlike setOptionGroupInfos, groups with no selected options are sent here with an
            // empty array.
            optionGroupInfo.setOptInfoAry(mertOptionVos);
            optionGroupInfos.add(optionGroupInfo);


        }
    }


    /**
     * Free-text option with zero quantity and amount at the given serial; the third argument is
     * stored as the option's product key.
     */
    private MertOptionVo genCustomOption(String optName, long prodScn, String produceSpecKeyId) {
        MertOptionVo mertOptionVo = new MertOptionVo();
        mertOptionVo.setOptQty(0);
        mertOptionVo.setOptName(optName);
        mertOptionVo.setProdScn(prodScn);
        mertOptionVo.setOptAmt(0.0d);
        mertOptionVo.setProdkeyid(produceSpecKeyId);
        return mertOptionVo;
    }


    /**
     * Getters return the live shared lists, not copies, so callers see and change the same objects
     * this class adds to.
     */
    public List<String> getDetailKeyIds() {
        return detailKeyIds;
    }

    /**
     * Setters replace the shared list outright; later builds add to whatever list was passed in.
     */
    public void setDetailKeyIds(List<String> detailKeyIds) {
        this.detailKeyIds = detailKeyIds;
    }

    public List<String> getOptDetailKeyIds() {
        return optDetailKeyIds;
    }

    public void setOptDetailKeyIds(List<String> optDetailKeyIds) {
        this.optDetailKeyIds = optDetailKeyIds;
    }

    public List<String> getOptRemarkKeyIds() {
        return optRemarkKeyIds;
    }

    public void setOptRemarkKeyIds(List<String> optRemarkKeyIds) {
        this.optRemarkKeyIds = optRemarkKeyIds;
    }
}
