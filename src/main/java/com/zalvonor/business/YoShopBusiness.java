/*
 * Connects the shop screens to the shop web service and to the local cart tables. Each remote call
 * reads a token when it is called, hands the request to the shared data-access singleton, and
 * unwraps the typed result in its own success callback before calling the caller's listener. Cart
 * state is split across several local tables: products, specs, options, option groups, promotion
 * matches and matched products. The code here reads, merges and deletes those tables together, and
 * clearCarts empties all of them. Order building walks a merchant's cart rows and turns products,
 * specs, promotion groups and options into detail records. Individual units are numbered with
 * prodscn values, which tie options and matched products to the unit they belong to.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.db.MatchProduceDB;
import com.zalvonor.common.localstore.db.OptionGroupDB;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.localstore.db.ReceiptAddressDB;
import com.zalvonor.common.localstore.db.SalesPromMatchDB;
import com.zalvonor.common.localstore.db.UnpaidOrderDB;
import com.zalvonor.common.localstore.db.YoShopProduceDB;
import com.zalvonor.common.localstore.db.YoShopProduceSpecDB;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.UnpaidOrderBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.MertCartVo;
import com.zalvonor.common.vo.MertOptionVo;
import com.zalvonor.common.vo.ProduceOptionCartTotalVo;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.BatchOperationInfo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.MatchProduceInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopPoDetailInfo;
import com.zalvonor.common.wsbean.info.YoShopPoHeaderInfo;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProdSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.wsbean.result.CasherGroupProdsResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdGroupResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.common.wsbean.result.NewYoShopOrderResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopOrderPayResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.common.wsbean.result.YoShopProdInfoResult;
import com.zalvonor.common.wsbean.result.YoShopProdManageInfoResult;
import com.zalvonor.common.wsbean.result.YoShopProdSearchResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.constants.dim.OrderWayEnum;
import com.zalvonor.constants.dim.ProduceTypeEnum;
import com.zalvonor.dao.YoShopDao;
import com.zalvonor.localcache.GroupCache;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Eagerly created singleton. The private constructor stops other classes from making more
 * instances, so every caller shares the same DB helpers.
 */
public class YoShopBusiness {
    /**
     * Built when the class loads. The instance field initialisers below therefore call each DB
     * helper's shareInstance at that moment.
     */
    private static YoShopBusiness yoShopBusiness = new YoShopBusiness();
    private YoShopBusiness() {
    }
    public static YoShopBusiness shareInstance() {
        return yoShopBusiness;
    }
    /**
     * Instance fields are initialised during the single construction above, so each one refers to
     * the DB helper singleton that existed at class load.
     */
    private YoShopDao yoShopDao = YoShopDao.shareInstance();
    private YoShopProduceDB produceDB = YoShopProduceDB.shareInstance();
    private ProduceOptionDB produceOptionDB = ProduceOptionDB.shareInstance();
    private ReceiptAddressDB receiptAddressDB = ReceiptAddressDB.shareInstance();
    private UnpaidOrderDB unpaidOrderDB = UnpaidOrderDB.shareInstance();
    private MatchProduceDB matchProduceDB = MatchProduceDB.shareInstance();
    private YoShopProduceSpecDB yoShopProduceSpecDB = YoShopProduceSpecDB.shareInstance();
    private SalesPromMatchDB salesPromMatchDB = SalesPromMatchDB.shareInstance();
    private OptionGroupDB optionGroupDB = OptionGroupDB.shareInstance();


    /**
     * 服务台根据类型，刷新商品列表
     *
     * @param prodSearchInfo
     * @param success
     * @param errorListener
     */
    public void getYoShopProds(CasherProdSearchInfo prodSearchInfo, final SuccessListener<List<YoShopProduceInfo>> success, ErrorListener... errorListener) {
        // The token is read on every call rather than cached, so a token changed in LocalParamers
        // takes effect on the next request. Error listeners go straight to the data layer, so only
        // success is adapted here.
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yoShopDao.getYoShopProds(ypToken, prodSearchInfo, new SuccessListener<CasherGroupProdsResult>() {
            @Override
            public void onSuccess(CasherGroupProdsResult result) {
                // Only the product list is passed on. Any other data in the result object is
                // dropped.
                List<YoShopProduceInfo> yoShopProduceInfos = result.getYoShopProduceInfos();
                if (null != success) {
                    success.onSuccess(yoShopProduceInfos);
                }
            }
        }, errorListener);
    }


    /**
     * Overload for the other search type. Arrays.asList gives a fixed-size list backed by the
     * result array, so a listener that tries to add or remove items gets
     * UnsupportedOperationException.
     */
    public void getYoShopProds(YoShopProdSearchInfo prodSearchInfo, final SuccessListener<List<YoShopProduceInfo>> success, ErrorListener... errorListener) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yoShopDao.getYoShopProds(ypToken, prodSearchInfo, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult object) {
                List<YoShopProduceInfo> yoShopProduceInfos = Arrays.asList(object.getProdAry());
                if (null != success) {
                    success.onSuccess(yoShopProduceInfos);
                }
            }
        }, errorListener);
    }

    /**
     * 请求用户的所有分组
     *
     * @param yoUserToken
     * @param success
     * @param errorListener
     */
    public void getYoUserProdGroups(String yoUserToken, final SuccessListener<List<YoShopProdGroupInfo>> success, ErrorListener... errorListener) {
        // Always goes to the server, unlike getYoShopProdGroups, which may answer from the cache.
        // On success the groups become the cache's first-level list and are also appended to the
        // full group list, so calling this twice appends the same groups twice.
        yoShopDao.getYoShopProdGroups(yoUserToken, new SuccessListener<GetYoShopProdGroupResult>() {
            @Override
            public void onSuccess(GetYoShopProdGroupResult result) {
                List<YoShopProdGroupInfo> yoShopProdGroupInfos = Arrays.asList(result.getGroupAry());
                GroupCache.getInstance().setFirstGrpList(yoShopProdGroupInfos);
                GroupCache.getInstance().getGroupList().addAll(yoShopProdGroupInfos);
                if (null != success) {
                    success.onSuccess(yoShopProdGroupInfos);
                }
            }
        }, errorListener);
    }

    /**
     * 查询用户的所有商品分组
     *
     * @param yoUserToken
     * @param success
     * @param errorListener
     */
    public void getYoShopProdGroups(String yoUserToken, final SuccessListener<List<YoShopProdGroupInfo>> success, ErrorListener... errorListener) {
        // The cache is considered empty only when the full group list has no entries. Once
        // anything has been added, later calls never reach the server, so a refresh has to come
        // from getYoUserProdGroups or from clearing GroupCache.
        final List<YoShopProdGroupInfo> saveProdGrplist = GroupCache.getInstance().getGroupList();//获取缓存中保存的所有商品分组
        if (saveProdGrplist.size() == 0) {//本地没有缓存
            // Fills the cache the same way getYoUserProdGroups does before reporting, so the next
            // call takes the cached branch.
            yoShopDao.getYoShopProdGroups(yoUserToken, new SuccessListener<GetYoShopProdGroupResult>() {
                @Override
                public void onSuccess(GetYoShopProdGroupResult result) {
                    List<YoShopProdGroupInfo> yoShopProdGroupInfos = Arrays.asList(result.getGroupAry());
                    GroupCache.getInstance().setFirstGrpList(yoShopProdGroupInfos);
                    GroupCache.getInstance().getGroupList().addAll(yoShopProdGroupInfos);
                    if (null != success) {
                        success.onSuccess(yoShopProdGroupInfos);
                    }
                }
            }, errorListener);

        } else {//直接返回所有的商品分组
            // With a null listener the cached branch does nothing at all, because there is no
            // network call to start.
            if (success != null) {
                // The cached list is delivered through the global handler after 200 ms instead of
                // inline, so callers get the answer later on the handler thread, just as on the
                // network path, and are never called back before this method returns.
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
     * 加载商品分组的子组
     *
     * @param prodKeyId     父级商品组ID
     * @param listener
     * @param errorListener
     */
    public void getYoshopProdGroupChild(String prodKeyId, final SuccessListener<List<YoShopProdGroupInfo>> listener, ErrorListener... errorListener) {
        // Child groups are passed straight to the listener and not written to GroupCache, so they
        // never affect the cache-empty check above.
        yoShopDao.getYoshopProdGroupChild(prodKeyId, new SuccessListener<GetYoShopProdGroupResult>() {
            @Override
            public void onSuccess(GetYoShopProdGroupResult object) {
                List<YoShopProdGroupInfo> groupAry = Arrays.asList(object.getGroupAry());
                if (null != listener) {
                    listener.onSuccess(groupAry);
                }
            }
        }, errorListener);
    }


    /**
     * Single product detail with the YP token. The listener receives the product object pulled out
     * of the result wrapper.
     */
    public void getYoShopProdInfo(String prodId, final SuccessListener<YoShopProduceInfo> success, ErrorListener... errorListener) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yoShopDao.getYoShopProdInfo(ypToken, prodId, new SuccessListener<YoShopProdInfoResult>() {
            @Override
            public void onSuccess(YoShopProdInfoResult result) {
                if (null != success) {
                    success.onSuccess(result.getYoShopProduceInfo());
                }
            }
        }, errorListener);
    }

    /**
     * The same shape as getYoShopProdInfo but for the management view. It still uses the YP token,
     * not the merchant auth token that the other management calls below use.
     */
    public void getYoShopProdManagerInfo(String prodId, final SuccessListener<YoShopProdManageInfo> success, ErrorListener... errorListener) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yoShopDao.getYoShopProdManagerInfo(ypToken, prodId, new SuccessListener<YoShopProdManageInfoResult>() {

            @Override
            public void onSuccess(final YoShopProdManageInfoResult result) {
                if (null != success) {
                    success.onSuccess(result.getYoShopProdManageInfo());
                }
            }
        }, errorListener);
    }

    /**
     * This group of cart methods passes straight through to the product table. Each returns
     * whatever string the DB layer produces, and the Info and Bean overloads only differ in which
     * object the DB keys its lookup on.
     */
    public String addCartNum(YoShopProduceInfo info) {
        return produceDB.addCartNum(info);
    }

    public String addCartNum(YoShopProduceBean bean){
        return produceDB.addCartNum(bean);
    }
    public String subCartNum(YoShopProduceInfo info) {
        return produceDB.subCartNum(info);
    }
    public String subCartNum(YoShopProduceBean bean){
        return produceDB.subCartNum(bean);
    }
    public void removeCartProduce(YoShopProduceBean bean){
        produceDB.deleteCartProduce(bean);
    }

    public String updateCartNum(YoShopProduceBean bean,String cartNum){
        return produceDB.updateCartNum(bean,cartNum);
    }
    public String getAddCartNum(YoShopProduceInfo info) {
        return produceDB.getAddCartNum(info);
    }
    /**
     * Reads the spec-level total for the product from the product DB rather than a single row's
     * count.
     */
    public String getSpecProduceCartNum(YoShopProduceInfo info){
        return produceDB.specAProduceCartNumAll(info);
    }
    public List<YoShopProduceBean> getCarts(String mertCode) {
        return produceDB.getCarts(mertCode);
    }
    public YoShopProduceBean getProduceInCart(YoShopProduceInfo info){
        return produceDB.getProduceInCart(info);
    }

    /**
     * Spec options are looked up by the spec row's keyid, while getProdOptions below uses the
     * product keyid. Both go through the same DB query.
     */
    public List<ProduceOptionBean> getOptions(YoShopProduceSpecBean bean){
        return produceOptionDB.getProduceCartAllOption(bean.getKeyid());
    }
    public List<ProduceOptionBean> getProdOptions(YoShopProduceBean produceBean){
        return produceOptionDB.getProduceCartAllOption(produceBean.getProdKeyId());
    }

    /**
     * Rebuilds the option list in the order of the product's option array. A stored cart row whose
     * optKeyid matches is reused; otherwise a fresh bean is made from the product option for this
     * merchant. Example: product options [A, B] with only B stored in the cart returns [new A,
     * stored B]. Stored rows whose option is not in the product's array are left out of the
     * result.
     */
    public List<ProduceOptionBean> getCartOptions(YoShopProduceInfo info, String merchantCode) {
        List<ProduceOptionBean> options = new ArrayList<>();
        List<ProduceOptionBean> cartOptions = produceOptionDB.getCartOptions(info.getProdKeyId(), merchantCode);
        for (ProduceOptionInfo prodOpt: info.getProdOptAry()) {
            boolean isFound = false;
            for (ProduceOptionBean cartOption: cartOptions) {
                // equals is called on the product option's key, so that key must be non-null; the
                // stored row's key may be null.
                if (prodOpt.getOptKeyid().equals(cartOption.getOptKeyid())) {
                    options.add(cartOption);
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                // The new bean is only returned, not saved; callers must persist it themselves if
                // they keep it.
                options.add(new ProduceOptionBean(prodOpt, info.getProdKeyId(), merchantCode));
            }
        }
        return options;
    }

    /**
     * Shared separator for the prodscn strings built in setYoShopPoDetailInfoList and prodscn.
     */
    final String comma = ",".intern();

    /**
     * Builds the one-line description of a cart row. Matched products come first, each with its
     * own options in brackets, then the general options merged by name. Example: matched products
     * Tea with options Ice and Sugar, then Cake with none, plus two stored Salt rows priced 1 and
     * counted 1 each, gives "Tea(Ice,Sugar),Cake,Salt x 2".
     */
    public String getCartOptionsName(YoShopProduceBean produceBean){
        StringBuilder builder = new StringBuilder("");
        StringBuilder produceNamebuilder = new StringBuilder("");
        List<ProduceOptionBean> optionBeans = null;
        List<MatchProduceBean> produceBeans = new ArrayList<>();
        // With no spec keyid the row is a plain product: options come from the product keyid and
        // no matched products are read, so the name part stays empty.
        if(ValidateUtil.validateEmpty(produceBean.getSpecKeyId())){
            optionBeans = produceOptionDB.getProduceCartAllOption(produceBean.getProdKeyId());
        }else{
            optionBeans = produceOptionDB.getGenOptionsByProd(produceBean.getSpecKeyId());
            produceBeans= matchProduceDB.getMatchProduceBeans(produceBean.getSpecKeyId());
        }
        int pos = 0;
        // pos counts finished matched products, so a comma is written between products but not
        // after the last one.
        for (MatchProduceBean mpBean : produceBeans){
            List<ProduceOptionBean> options = produceOptionDB.getMatchOptionsByProd(mpBean.getSpecKeyid(), mpBean.getProdscn(), mpBean.getSalesPromKeyid(), mpBean.getProdKeyId());
            produceNamebuilder.append(mpBean.getProdName());
            int cartPos = 0;
            // The opening bracket is written before the first option and the closing one after the
            // last, so a matched product with no options gets no brackets.
            for (ProduceOptionBean pob: options){
                if(cartPos==0){
                    produceNamebuilder.append("(");
                }
                produceNamebuilder.append(pob.getOptName());
                cartPos++;
                if(cartPos<options.size()){
                    produceNamebuilder.append(",");
                }else{
                    produceNamebuilder.append(")");
                }
            }
            pos++;
            if(pos<produceBeans.size()){
                produceNamebuilder.append(",");
            }
        }
        // Options that share a name are folded into one entry. Prices and counts are summed, and
        // the first row's optKeyid is kept.
        Map<String, MertOptionVo> optionVoMap = new HashMap<>();
        for(ProduceOptionBean proBean : optionBeans){
            if(optionVoMap.containsKey(proBean.getOptName())){
                MertOptionVo voBean = optionVoMap.get(proBean.getOptName());
                // Price and count are stored as strings. A non-numeric value throws
                // NumberFormatException here and ends the whole call.
                double bPrice= voBean.getOptAmt()+Double.parseDouble(proBean.getPriceValue());
                int bQty=voBean.getOptQty()+Integer.parseInt(proBean.getCartNum());
                voBean.setOptName(proBean.getOptName());
                voBean.setOptAmt(bPrice);
                voBean.setOptQty(bQty);
                optionVoMap.put(proBean.getOptName(),voBean);
            }else{
                MertOptionVo optionVo = new MertOptionVo();
                optionVo.setOptName(proBean.getOptName());
                optionVo.setOptQty(Integer.parseInt(proBean.getCartNum()));
                optionVo.setOptAmt(Double.parseDouble(proBean.getPriceValue()));
                optionVo.setOptKeyid(proBean.getOptKeyid());
                optionVoMap.put(proBean.getOptName(),optionVo);
            }
        }
        // HashMap iteration order is not insertion order, so the merged options may appear in any
        // order in the label.
        if(optionVoMap.size()>0){
            Set<String> keys = optionVoMap.keySet();
            for(String key : keys){
                MertOptionVo voBean = optionVoMap.get(key);
                // Every entry is written with a leading comma, which is stripped once afterwards
                // instead of tracking the first item.
                builder.append(",");
                builder.append(voBean.getOptName());
                // The " x count" suffix is added only when the summed price is above zero, so free
                // options show just their name.
                if(voBean.getOptAmt()>0){
                    builder.append(" x ");
                    builder.append(voBean.getOptQty());
                }
            }
        }
        String genOptionName = builder.toString();
        // replaceFirst takes a regex, and a bare comma matches itself, so only the leading
        // separator is removed.
        genOptionName= genOptionName.replaceFirst(",","");
        if(!ValidateUtil.validateEmpty(genOptionName)){
            // A comma joins the two parts only when both have text.
            if(!ValidateUtil.validateEmpty(produceNamebuilder.toString())){
                produceNamebuilder.append(",");
            }
            produceNamebuilder.append(genOptionName);
        }
        return  produceNamebuilder.toString();
    }

    /**
     * 给yoShopPoDetailInfos赋值
     *
     * @param mertCode
     * @param yoShopPoDetailInfos
     * @param isResetOrder
     * @param detailKeyids
     * @param result
     */
    public void setYoShopPoDetailInfoList(String mertCode, List<YoShopPoDetailInfo> yoShopPoDetailInfos, final boolean isResetOrder, List<String> detailKeyids, GetPoResult result) {
        // Turns the merchant's cart into order details for submission or revision. isResetOrder
        // suppresses generation of new unit numbers. A non-null detailKeyids switches on tracking
        // of every detail keyid still referenced by the cart; revise ids that no cart row
        // references are then appended to detailKeyids. A non-null result supplies the units
        // already on the order, so new numbers continue after them.
        List<YoShopProduceBean> carts = getCarts(mertCode);
        if (carts == null) return;
        // The kept-id list exists only when the caller wants detailKeyids back, so every later add
        // to it is guarded by a null check.
        List<String> noDeleteDetailKeyids = null;
        if(detailKeyids!=null){
            noDeleteDetailKeyids = new ArrayList<>();
        }
        for (final YoShopProduceBean produceBean : carts) {//封装购物车中提交的商品信息
            YoShopPoDetailInfo info = new YoShopPoDetailInfo();
            info.setProdKeyId(produceBean.getProdKeyId());
            info.setProdQty(produceBean.getCartNum());
            List<ProduceOptionBean> cartOptions = null;//商品下的加料信息
            // Options are keyed by the spec keyid when the row has one, otherwise by the product
            // keyid. This mirrors how they were stored.
            if(ValidateUtil.validateEmpty(produceBean.getSpecKeyId())){
                cartOptions = produceOptionDB.getCartOptionsBySpec(produceBean.getProdKeyId());
            }else{
                cartOptions = produceOptionDB.getCartOptionsBySpec(produceBean.getSpecKeyId());
            }
            MertOptionVo[] mertOptionVos =null;//商品下的加料集合
            // An empty option list leaves mertOptionVos null, so setOptInfoAry below is skipped
            // instead of getting an empty array.
            if (null != cartOptions && cartOptions.size()>0) {//商品信息存在加料
                mertOptionVos = new MertOptionVo[cartOptions.size()];
                for (int i = 0; i < cartOptions.size(); i++) {
                    mertOptionVos[i]= cartOptions.get(i).toMertOptionVo();
                    if(noDeleteDetailKeyids!=null){
                        noDeleteDetailKeyids.add(cartOptions.get(i).getDetailKeyid());
                    }
                }
            }
            ArrayList<SalesPromMatchInfo> matchPtoInfo = new ArrayList<SalesPromMatchInfo>();
            List<OptionGroupInfo> optionGroupInfos = null;//商品加料分组
            boolean isMatchProduct = false;//判断优惠套餐否
            if(!ValidateUtil.validateEmpty(produceBean.getSpecKeyId())){
                // Interned empty strings make setOptionGroupInfos take its non-promotion branch,
                // which reads groups and options by this key alone.
                optionGroupInfos = setOptionGroupInfos(produceBean.getSpecKeyId(),"".intern(),"".intern(),"".intern(),noDeleteDetailKeyids);
                YoShopProduceSpecBean produceSpecBean= yoShopProduceSpecDB.getSpecs(produceBean.getSpecKeyId());
                // When the spec row is missing, the cart row is skipped entirely: no detail is
                // added and none of its ids count as kept.
                if(produceSpecBean==null) continue;
                info.setDetailKeyid(produceSpecBean.getDetailKeyid());
                /**
                 * 存入提交订单商品的detailkeyid，防止被删除
                 */
                if(noDeleteDetailKeyids!=null){
                    noDeleteDetailKeyids.add(produceSpecBean.getDetailKeyid());
                }
                // Spec details are attached only when the spec keyid differs from the product
                // keyid. A row whose spec key equals its product key is sent as a plain product.
                if(!produceBean.getSpecKeyId().equals(produceBean.getProdKeyId())){
                    YoShopProduceSpecInfo yoShopProduceSpecInfo = new YoShopProduceSpecInfo();
                    yoShopProduceSpecInfo.setProdPrice(produceSpecBean.getProdPrice());
                    yoShopProduceSpecInfo.setProdName(produceSpecBean.getProdName());
                    yoShopProduceSpecInfo.setKeyid(produceSpecBean.getKeyid());
                    info.setShopProduceSpecInfo(yoShopProduceSpecInfo);
                }
                // Fills matchPtoInfo and reports whether any promotion match exists. A matched row
                // then skips unit numbering below, since its units are carried by the matched
                // products.
                isMatchProduct = setMatchProduceBeen(produceBean.getSpecKeyId(), produceBean, noDeleteDetailKeyids, matchPtoInfo);
                info.setYoShopProduceInfos(matchPtoInfo);
            }else{
                optionGroupInfos =  setOptionGroupInfos(produceBean.getProdKeyId(),"".intern(),"".intern(),"".intern(),noDeleteDetailKeyids);
            }
            /*如果不是重播订单，则生成编号，否则直接取上传的编号*/
            if(!isResetOrder&&!isMatchProduct){
                StringBuilder prodscns = new StringBuilder(0);
                // The cart count is a string, so a non-numeric value throws NumberFormatException
                // here.
                int prodQty = Integer.valueOf(info.getProdQty());
                if(result!=null){
                    YoShopProduceInfo[] yoShopProduceInfos = result.getProdAry();
                    boolean isFound = false;
                    // The first server entry with the same product keyid is used, and the search
                    // stops there.
                    for (YoShopProduceInfo yoShopProduceInfo:yoShopProduceInfos){
                        if(yoShopProduceInfo.getProdKeyId().equals(info.getProdKeyId())){
                            int scn = getMaxScn(yoShopProduceInfo);
                            for (int i=scn+1;i<=scn+prodQty;i++){
                                prodscns.append(i);
                                if(i<scn+prodQty){
                                    prodscns.append(comma);
                                }
                            }
                            isFound = true;
                            break;
                        }
                    }
                    if(!isFound){
                        prodscn(prodscns, prodQty);
                    }
                }else{
                    prodscn(prodscns, prodQty);
                }
                info.setAddProdScns(prodscns.toString());
            }
            if(null!=optionGroupInfos){
                info.setOptionGroupInfos(optionGroupInfos);
            }
            if(null!=mertOptionVos){
                info.setOptInfoAry(mertOptionVos);
            }
            yoShopPoDetailInfos.add(info);
        }
        // After all rows are packed, every id in the app's revise detail list that no cart row
        // kept is appended to detailKeyids for the caller.
        if(detailKeyids!=null){
            for (String ids:CommonApplication.getInstance().getReviseDetailVo().getDetailKeyids()){
                if(noDeleteDetailKeyids!=null&&!noDeleteDetailKeyids.contains(ids)){
                    detailKeyids.add(ids);
                }
            }
        }
    }

    /**
     * 给加料分组赋值
     *
     * @param optionGroupInfos
     * @param specKeyId
     */
    private void setOptionGroupInfos(List<OptionGroupInfo> optionGroupInfos, String specKeyId,String prodscn,String matchKeyid,String matchProdKeyid,List<String> detailKeyids) {
        // Appends one group entry per stored option group that has at least one option, adding
        // each option's detail keyid to detailKeyids, which must be non-null here. An empty
        // matchKeyid reads plain product groups by specKeyId; otherwise groups come from the
        // matched product's keyid and options are narrowed by unit number and promotion.
        List<OptionGroupBean> optionGroupBeans = null;
        if(ValidateUtil.validateEmpty(matchKeyid)){
            optionGroupBeans =optionGroupDB.getOptionGroupBeansByProd(specKeyId);
        }else{
            optionGroupBeans =optionGroupDB.getOptionGroupBeansByProd(matchProdKeyid);
        }
        for (OptionGroupBean groupBean : optionGroupBeans) {
            OptionGroupInfo bean = new OptionGroupInfo();
            bean.setKeyid(groupBean.getKeyid());
            List<ProduceOptionBean> produceOptionBeans = null;
            if(ValidateUtil.validateEmpty(matchKeyid)){
                produceOptionBeans= produceOptionDB.getInGroupOptions(specKeyId,groupBean.getKeyid());
            }else{
                produceOptionBeans = produceOptionDB.getMatchGrpOptionsByScn(specKeyId,prodscn,matchKeyid,matchProdKeyid,groupBean.getKeyid());
            }
            MertOptionVo[] optionVoAry = new MertOptionVo[produceOptionBeans.size()];
            for (int i = 0; i < produceOptionBeans.size(); i++) {
                optionVoAry[i] = produceOptionBeans.get(i).toMertOptionVo();
                detailKeyids.add(produceOptionBeans.get(i).getDetailKeyid());
            }
            // Groups with no options are not appended, so the caller's list never holds empty
            // groups.
            if (optionVoAry.length > 0) {
                bean.setOptInfoAry(optionVoAry);
                optionGroupInfos.add(bean);
            }
        }
    }
    /**
     * Finds the highest unit number already used by a server product. If it has loose options or
     * option groups, the largest prodscn among all of their options is used; otherwise its plain
     * quantity is. Example: options numbered "1" and "3" plus a group option numbered "2" give 3;
     * a product with neither and quantity 2 gives 2. Both getProdOptAry and getOptionGroupInfos
     * must be non-null, and each prodscn must parse as an int.
     */
    private int getMaxScn(YoShopProduceInfo info){
        int scn =0;
        if(info.getProdOptAry().length>0||info.getOptionGroupInfos().size()>0){
            ProduceOptionInfo[] optionInfos = info.getProdOptAry();
            for(ProduceOptionInfo op : optionInfos){
                int scn2 = Integer.parseInt(op.getProdscn());
                if(scn2>scn){
                    scn=scn2;
                }
            }
            List<OptionGroupInfo> optionGroupInfos = info.getOptionGroupInfos();
            for(OptionGroupInfo groupInfo : optionGroupInfos){
                List<ProduceOptionInfo> optionInfos2 = groupInfo.getOptionProductInfo();
                for(ProduceOptionInfo op : optionInfos2){
                    int scn2 = Integer.parseInt(op.getProdscn());
                    if(scn2>scn){
                        scn=scn2;
                    }
                }
            }
        }else{
            scn=info.getQty();
        }
        return scn;
    }

    /**
     * Total price of one promotion for one unit: the promotion's own price plus the price of each
     * matched product stored for that promotion and unit. Example: promotion price 10 with matched
     * products at 2 and 3 gives 15. An empty promotion keyid gives 0 without reading the table.
     */
    public double getMatchAmtByPromKeyid(SalesPromMatchBean promMatchBean,String prodscn){
        double promPrice = 0;
        if(!ValidateUtil.validateEmpty(promMatchBean.getKeyid())){
            List<MatchProduceBean> matchProduceBeens = matchProduceDB.getMatchProduceBeansByPromKeyid(promMatchBean.getKeyid(),prodscn);
            promPrice = promPrice+promMatchBean.getPromPriceD();
            for(MatchProduceBean pBean : matchProduceBeens){
                promPrice = promPrice+pBean.getProdPriceD();
            }
        }
        return promPrice;
    }

    /**
     * Same total, but the matched products are narrowed to one spec as well. Here the empty check
     * is on specKeyid, so an empty spec gives 0 whatever the promotion holds.
     */
    public double getMatchAmtByPromKeyid(SalesPromMatchBean promMatchBean,String specKeyid,String prodscn){
        double promPrice = 0;
        if(!ValidateUtil.validateEmpty(specKeyid)){
            List<MatchProduceBean> matchProduceBeens = matchProduceDB.getMatchProduceBeans(promMatchBean.getKeyid(),specKeyid,prodscn);
            promPrice = promPrice+promMatchBean.getPromPriceD();
            for(MatchProduceBean pBean : matchProduceBeens){
                promPrice = promPrice+pBean.getProdPriceD();
            }
        }
        return promPrice;
    }


    /**
     * Total promotion price of a spec across all units. Each distinct unit-and-promotion pair adds
     * its promotion price once, taken from the pair's first matched product; then every matched
     * product with a non-empty price adds that price. Example: units 1 and 2 each under a
     * promotion priced 10, each with products at 2 and 3, give 10+10+2+3+2+3 = 30.
     */
    public double getMatchAmt(String specKeyid){
        double promPrice = 0;
        if(!ValidateUtil.validateEmpty(specKeyid)){
            Map<String,Map<String,List<MatchProduceBean>>> matchProMap = getMatchProduceBeenwithScn(specKeyid);
            Set<String> keys = matchProMap.keySet();
            for(String key :keys){
                Map<String,List<MatchProduceBean>> proscnMap= matchProMap.get(key);
                Set<String> keys1=proscnMap.keySet();
                for(String key1:keys1){
                    List<MatchProduceBean> matchProduceBeens = proscnMap.get(key1);
                    if(matchProduceBeens.size()>0){
                        promPrice = promPrice+matchProduceBeens.get(0).getPromPriceD();
                    }
                }
            }
            // The matched products are read a second time here. Products with an empty price
            // string are skipped, so they add nothing.
            List<MatchProduceBean> matchProduceBeens = matchProduceDB.getMatchProduceBeans(specKeyid);
            for(MatchProduceBean pBean : matchProduceBeens){
                if(!ValidateUtil.validateEmpty(pBean.getProdPrice())){
                    promPrice = promPrice+Double.parseDouble(pBean.getProdPrice());
                }
            }
        }
        return promPrice;
    }

    /**
     * Groups a spec's matched products first by unit number and then by promotion keyid.
     * getMatchAmt relies on this to count each promotion price once per unit. HashMaps are used,
     * so neither level has a fixed order.
     */
    public Map<String,Map<String,List<MatchProduceBean>>> getMatchProduceBeenwithScn(String specKeyid){
        Map<String,Map<String,List<MatchProduceBean>>> matchProMap = new HashMap<>();
        if(!ValidateUtil.validateEmpty(specKeyid)){
            List<MatchProduceBean> matchProduceBeens = matchProduceDB.getMatchProduceBeans(specKeyid);
            for(MatchProduceBean bean:matchProduceBeens){
                String proSn= bean.getProdscn();
                if(matchProMap.containsKey(proSn)){
                    Map<String,List<MatchProduceBean>> proscnMap= matchProMap.get(proSn);
                    getMatchProduceBeenMap(proscnMap,bean);
                    matchProMap.put(proSn,proscnMap);
                }else{
                    Map<String,List<MatchProduceBean>> proscnMap= new HashMap<>();
                    getMatchProduceBeenMap(proscnMap,bean);
                    matchProMap.put(proSn,proscnMap);
                }
            }
        }
        return matchProMap;
    }

    /**
     * Appends the bean to the list for its promotion keyid, creating the list the first time.
     * Beans keep the order in which the DB returned them.
     */
    private void getMatchProduceBeenMap(Map<String,List<MatchProduceBean>> proscnMap,MatchProduceBean bean){
        String promKeyId = bean.getSalesPromKeyid();
        if(proscnMap.containsKey(promKeyId)){
            List<MatchProduceBean> matchProduceBeens = proscnMap.get(promKeyId);
            matchProduceBeens.add(bean);
            proscnMap.put(promKeyId,matchProduceBeens);
        }else{
            List<MatchProduceBean> matchProduceBeens = new ArrayList<>();
            matchProduceBeens.add(bean);
            proscnMap.put(promKeyId,matchProduceBeens);
        }
    }

    /**
     * Returns a group bean for every option group on the product, in the product's order. Only
     * groups whose keyid is not yet stored for this product are written to the table, so groups
     * already present keep their stored values and are not updated from the product.
     */
    public List<OptionGroupBean> getCartOptionGroupBeen(YoShopProduceInfo info, String merchantCode) {
        List<OptionGroupBean> options = new ArrayList<>();
        List<OptionGroupBean> optionGroupBeen =optionGroupDB.getOptionGroupBeansByProd(info.getProdKeyId()) ;
        for (OptionGroupInfo groupBean:info.getOptionGroupInfos()) {
            OptionGroupBean bean = new OptionGroupBean(groupBean, info.getProdKeyId(),merchantCode);
            options.add(bean);
            boolean isFound = false;
            for(OptionGroupBean groupBean1:optionGroupBeen){
                if(groupBean1.getKeyid().equals(bean.getKeyid())){
                    isFound = true;
                    break;
                }
            }
            if(!isFound){
                optionGroupDB.createOrupdate(bean);
            }
        }
        return options;
    }

    /**
     * The single-argument form lets the DB decide the unit. The scn overload ties the added count
     * to one unit number.
     */
    public String addOptionCartNum(ProduceOptionBean bean) {
        return produceOptionDB.addOptionCartNum(bean);
    }

    public String addOptionCartNum(ProduceOptionBean bean,int scn) {
        return produceOptionDB.addOptionCartNum(bean,scn);
    }

    public String subOptionCartNum(ProduceOptionBean bean) {
        return produceOptionDB.subOptionCartNum(bean);
    }
    /**
     * The cart row is turned into product info first, so the lookup runs on the cart row's product
     * keyid.
     */
    public ProduceOptionCartTotalVo getOptionsTotalInfo(YoShopProduceBean cart) {
        return getOptionsTotalInfo(cart.toYoShopProduceInfo());
    }
    /**
     * Spec totals use the same arithmetic, keyed by the spec keyid instead of the product keyid.
     */
    public ProduceOptionCartTotalVo getSpecOptionCartTotal(String specKeyId){
        return getSpecOptionsTotalInfo(specKeyId);
    }
    /**
     * Sums option counts and amounts for a product. Every row adds its count, but only rows with a
     * positive count add count × price. Example: option A counted 2 at 1.5 and option B counted 0
     * give amount "3.0" and count "2". Both values come back as strings made by double and int
     * concatenation.
     */
    public ProduceOptionCartTotalVo getOptionsTotalInfo(YoShopProduceInfo info) {
        double amt = 0;
        int count = 0;
        for (ProduceOptionBean bean : produceOptionDB.getCartOptionsByProds(info.getProdKeyId())) {
            count += bean.getAddCartNum();
            if (bean.getAddCartNum() > 0) {
                // Double.valueOf throws NumberFormatException on a non-numeric price; only rows
                // with a positive count reach this point.
                double priceValue = Double.valueOf(bean.getPriceValue());
                amt += bean.getAddCartNum() * priceValue;
            }
        }
        ProduceOptionCartTotalVo optionCartTotalVo = new ProduceOptionCartTotalVo();
        optionCartTotalVo.setTotalAmount(amt + "");
        optionCartTotalVo.setTotalCount(count + "");
        return optionCartTotalVo;
    }
    private ProduceOptionCartTotalVo  getSpecOptionsTotalInfo(String specKeyId) {
        List<ProduceOptionBean> options=produceOptionDB.getCartOptionsByProds(specKeyId);
        return getOptionsTotalInfo(options);
    }

    /**
     * List form of the same calculation, used for the spec totals so the DB query is made by the
     * caller.
     */
    private ProduceOptionCartTotalVo getOptionsTotalInfo(List<ProduceOptionBean> options) {
        double amt = 0;
        int count = 0;
        for (ProduceOptionBean bean : options) {
            count += bean.getAddCartNum();
            if (bean.getAddCartNum() > 0) {
                double priceValue = Double.valueOf(bean.getPriceValue());
                amt += bean.getAddCartNum() * priceValue;
            }
        }
        ProduceOptionCartTotalVo optionCartTotalVo = new ProduceOptionCartTotalVo();
        optionCartTotalVo.setTotalAmount(amt + "");
        optionCartTotalVo.setTotalCount(count + "");
        return optionCartTotalVo;
    }
    /**
     * Adds one to each option through addOptionCartNum, one DB call per bean, in list order.
     */
    public void addEachProdCartOptionAgain(List<ProduceOptionBean> optionBeanList) {
        for (ProduceOptionBean bean : optionBeanList) {
            addOptionCartNum(bean);
        }
    }
    /**
     * Deletes the rows one by one. Any failure part way leaves the earlier rows already deleted.
     */
    public void deleteAllOption(List<ProduceOptionBean> optionBeanList){
        for(ProduceOptionBean prop:optionBeanList){
            produceOptionDB.delete(prop);
        }
    }
    /**
     * The three-argument form passes an empty detail keyid, which makes setCustomAddition leave
     * the new row's detail keyid unset.
     */
    public void addCustomAdition(String customName, YoShopProduceSpecBean bean,String prodscn){
        setCustomAddition(customName,bean,prodscn,"");
    }
    public void addCustomAdition(String customName, YoShopProduceSpecBean bean,String prodscn,String detailKeyid){
        setCustomAddition(customName, bean, prodscn,detailKeyid );
    }
    /**
     * Stores a free-text addition for one unit of a spec. The DB lookup must return a bean, never
     * null, because its id is read at once. An id above 0 means a stored row exists, and only its
     * name and merchant are changed. Otherwise a new row is written with zero count, price and
     * quantity, custom flag "1", empty match and group keys, and the spec keyid as its product
     * key.
     */
    private void setCustomAddition(String customName, YoShopProduceSpecBean bean,String prodscn,String detailKeyid){
        ProduceOptionBean produceOptionBean = produceOptionDB.getCustomAdition(bean, prodscn);
        if(produceOptionBean.getId()>0){
            produceOptionBean.setOptName(customName);
            produceOptionBean.setMerchantCode(bean.getMerchantCode());
            produceOptionDB.createOrUpdateCustomAdition(produceOptionBean);
        }else{
            ProduceOptionBean bean2 = new ProduceOptionBean();
            bean2.setMerchantCode(bean.getMerchantCode());
            bean2.setProdKeyId(bean.getKeyid());
            bean2.setOptName(customName);
            bean2.setCartNum("0");
            bean2.setPriceValue("0");
            bean2.setQty("0");
            bean2.setProdscn(prodscn);
            bean2.setCustomAditionFlag("1");
            bean2.setMatchKeyId("");
            bean2.setMatchProdKeyId("");
            bean2.setOptGrpKeyId("");
            // The detail keyid is copied only when non-empty, so adding a custom addition without
            // one does not overwrite it with an empty string.
            if(!ValidateUtil.validateEmpty(detailKeyid)){
                bean2.setDetailKeyid(detailKeyid);
            }
            produceOptionDB.createOrUpdateCustomAdition(bean2);
        }
    }
    /**
     * Product-level variant: the new row is keyed by the product keyid, and no detail keyid is
     * ever set on it.
     */
    public void addCustomAdition(String customName, YoShopProduceBean bean,String prodscn){
        ProduceOptionBean produceOptionBean = produceOptionDB.getCustomAdition(bean,prodscn);
        if(produceOptionBean.getId()>0){
            produceOptionBean.setOptName(customName);
            produceOptionBean.setMerchantCode(bean.getMerchantCode());
            produceOptionDB.createOrUpdateCustomAdition(produceOptionBean);
        }else{
            ProduceOptionBean bean2 = new ProduceOptionBean();
            bean2.setProdKeyId(bean.getProdKeyId());
            bean2.setMerchantCode(bean.getMerchantCode());
            bean2.setOptName(customName);
            bean2.setCartNum("0");
            bean2.setPriceValue("0");
            bean2.setQty("0");
            bean2.setProdscn(prodscn);
            bean2.setCustomAditionFlag("1");
            bean2.setMatchKeyId("");
            bean2.setMatchProdKeyId("");
            bean2.setOptGrpKeyId("");
            produceOptionDB.createOrUpdateCustomAdition(bean2);
        }
    }
    public void addCustomAdition(String customName, MatchProduceBean bean,String detailKeyid){
        setCustomAddtion(customName,bean,detailKeyid);
    }
    public void addCustomAdition(String customName, MatchProduceBean bean){
        setCustomAddtion(customName,bean,"");
    }
    /**
     * Variant for a product inside a promotion. The row's product key is the matched bean's spec
     * keyid, and its match keys are the promotion and the matched product, so the custom text
     * belongs to that one matched item and unit.
     */
    public void setCustomAddtion(String customName, MatchProduceBean bean,String detailKeyid){
        ProduceOptionBean produceOptionBean = produceOptionDB.getCustomAdition(bean);
        if(produceOptionBean.getId()>0){
            produceOptionBean.setOptName(customName);
            produceOptionBean.setMerchantCode(bean.getMerchantCode());
            produceOptionDB.createOrUpdateCustomAdition(produceOptionBean);
        }else{
            ProduceOptionBean bean2 = new ProduceOptionBean();
            bean2.setMerchantCode(bean.getMerchantCode());
            bean2.setProdKeyId(bean.getSpecKeyid());
            bean2.setOptName(customName);
            bean2.setCartNum("0");
            bean2.setPriceValue("0");
            bean2.setQty("0");
            bean2.setProdscn(bean.getProdscn());
            bean2.setCustomAditionFlag("1");
            bean2.setMatchKeyId(bean.getSalesPromKeyid());
            bean2.setMatchProdKeyId(bean.getProdKeyId());
            bean2.setOptGrpKeyId("");
            if(!ValidateUtil.validateEmpty(detailKeyid)){
                bean2.setDetailKeyid(detailKeyid);
            }
            produceOptionDB.createOrUpdateCustomAdition(bean2);
        }
    }
    /**
     * The getters return only the stored name. Like the setters, they need the DB lookup to return
     * a bean rather than null.
     */
    public String getCustomAdition(MatchProduceBean bean){
        return produceOptionDB.getCustomAdition(bean).getOptName();
    }
    public String getCustomAdition(YoShopProduceBean bean,String prodscn){
        return produceOptionDB.getCustomAdition(bean,prodscn).getOptName();
    }
    public String getCustomAdition(YoShopProduceSpecBean bean,String prodscn){
        return produceOptionDB.getCustomAdition(bean,prodscn).getOptName();
    }
    public void saveOrUpdateReceiptAddress(ReceiptAddressBean receiptAddressBean) {
        receiptAddressDB.saveOrUpdate(receiptAddressBean);
    }

    /**
     * Returns the first stored address, or a new empty bean when none is stored, so callers get an
     * object rather than null as long as the DB returns a list.
     */
    public ReceiptAddressBean getReceiptAddress(){
        ReceiptAddressBean outAddress = new ReceiptAddressBean();
        List<ReceiptAddressBean> addressBeanList = receiptAddressDB.getDatas();
        if(addressBeanList.size()>0){
            outAddress = addressBeanList.get(0);
        }
        return outAddress;
    }

    public List<MertCartVo> getMerCarts(){
        return produceDB.getMerCarts();
    }

    /**
     * The spec, option, option-group, promotion and matched-product tables are cleared completely
     * whatever merchant is given. Only the product table is limited to the merchant, and an empty
     * merchant code clears it completely as well.
     */
    public void clearCarts(String merchantCode){
        matchProduceDB.deleteMatchAll();
        produceOptionDB.deleteAll();
        yoShopProduceSpecDB.deleteAll();
        salesPromMatchDB.deleteAll();
        optionGroupDB.deleteAll();
        if(ValidateUtil.validateEmpty(merchantCode)){
            produceDB.deleteAll();
        }else{
            produceDB.deleteAll(merchantCode);
        }

    }

    /**
     *   提交订单
     *
     * @param mertCode  商家编号
     * @param address   收货地址
     * @param remark    备注
     * @param success
     * @param errorListener
     */
    public void createOrder(String mertCode, ReceiptAddressBean address, String remark, final SuccessListener<NewYoShopOrderResult> success, ErrorListener... errorListener) {
        // Builds an order from an address, taking receiver, phone and address text from the bean.
        // Details come from packYoShopPoDetailInfos, which turns the merchant's cart into one
        // detail per unit.
        YoShopPoHeaderInfo poHeaderInfo = new YoShopPoHeaderInfo();
        poHeaderInfo.setRevName(address.getReceiverName());
        poHeaderInfo.setContactTel(address.getContactNumber());
        poHeaderInfo.setRevAddress(address.getYsorderAddress());
        poHeaderInfo.setRemark(remark);
        // The freight key is sent only for delivery. Pickup orders leave it unset.
        if (!address.isPickUp()) {
            poHeaderInfo.setFretKeyId(address.getFretKeyId());
            poHeaderInfo.setOrderPackType("2"); //外卖
        } else {
            poHeaderInfo.setOrderPackType("1"); //自取
        }
        poHeaderInfo.setMertCode(mertCode);
        poHeaderInfo.setOrderSource("2");
        List<YoShopPoDetailInfo> yoShopPoDetailInfos = packYoShopPoDetailInfos(mertCode);
        // The detail list is copied into a correctly sized array, because the header carries an
        // array, not a list.
        poHeaderInfo.setProdAry(yoShopPoDetailInfos.toArray(new YoShopPoDetailInfo[yoShopPoDetailInfos.size()]));
        String ysToken = LocalParamers.shareInstance().getYPToken();
        yoShopDao.createOrder(ysToken, poHeaderInfo, success, errorListener);
    }

    /**
     * Variant for table orders. The address field carries the address keyid, the guest count and
     * table keyid are set, and the pack type follows the local pickup flag.
     */
    public void createOrder(String mertCode, String gstQty, String revAddrKeyId, String tableKeyid, String remark, final SuccessListener<NewYoShopOrderResult> success, ErrorListener... errorListener) {
        YoShopPoHeaderInfo poHeaderInfo = new YoShopPoHeaderInfo();
        poHeaderInfo.setRevAddress(revAddrKeyId);
        poHeaderInfo.setRemark(remark);
        poHeaderInfo.setMertCode(mertCode);
        poHeaderInfo.setTableKeyid(tableKeyid);
        if (LocalParamers.shareInstance().getPakeUp()) {
            poHeaderInfo.setOrderPackType("3");
        } else {
            poHeaderInfo.setOrderPackType("0");
        }
        poHeaderInfo.setOrderSource("2");
        poHeaderInfo.setGstQty(gstQty);
        List<YoShopPoDetailInfo> yoShopPoDetailInfos = packYoShopPoDetailInfos(mertCode);
        poHeaderInfo.setProdAry(yoShopPoDetailInfos.toArray(new YoShopPoDetailInfo[yoShopPoDetailInfos.size()]));
        String ysToken = LocalParamers.shareInstance().getYPToken();
        yoShopDao.createOrder(ysToken, poHeaderInfo, success, errorListener);
    }

    /**
     * Submits a cart as a type "1" order with source "3", under the logged-in manager's name. The
     * details are built by setSubmitOrderMsg, and the call is authorised with the merchant auth
     * token rather than the YP token.
     */
    public void setOrder(YoShopPoHeaderInfo poHeaderInfo, final SuccessListener<YoShopOrderResult> success, ErrorListener... errorListener) {
        poHeaderInfo.setOdType("1");
        poHeaderInfo.setOrderSource("3");
        poHeaderInfo.setOpt(CommonApplication.getInstance().getLocalAppManagement().getManagementName());
        setSubmitOrderMsg(poHeaderInfo.getMertCode(), poHeaderInfo);
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        yoShopDao.setOrder(poHeaderInfo, authToken, success, errorListener);
    }


    /**
     * 提交订单
     *
     * @param mertCode
     * @param poHeaderInfo
     */
    private void setSubmitOrderMsg(String mertCode, YoShopPoHeaderInfo poHeaderInfo) {
        // Passes isResetOrder false with no ids and no server result, so unit numbers are
        // generated from 1 and no revise ids are collected.
        List<YoShopPoDetailInfo> detailInfos = new LinkedList<>();
        setYoShopPoDetailInfoList(mertCode, detailInfos, false, null, null);
        poHeaderInfo.setProdAry(detailInfos.toArray(new YoShopPoDetailInfo[detailInfos.size()]));
    }

    /**
     * Groups one spec's matched products by promotion keyid. It is a HashMap, so promotion order
     * is not fixed, though each list keeps DB order.
     */
    public Map<String, List<MatchProduceBean>> getMatchProduceBeen(String specKeyid) {
        return getMatchProduceBeen(matchProduceDB.getMatchProduceBeans(specKeyid));
    }

    private Map<String, List<MatchProduceBean>> getMatchProduceBeen(List<MatchProduceBean> matchProduceBeans) {
        Map<String, List<MatchProduceBean>> matchProduceBeanMap = new HashMap<>();
        for (MatchProduceBean bean : matchProduceBeans) {
            String salesPromKeyid = bean.getSalesPromKeyid();
            List<MatchProduceBean> batchList;
            if (matchProduceBeanMap.containsKey(salesPromKeyid)) {
                batchList = matchProduceBeanMap.get(salesPromKeyid);
            } else {
                batchList = new ArrayList<>();
            }
            batchList.add(bean);
            matchProduceBeanMap.put(salesPromKeyid, batchList);
        }
        return matchProduceBeanMap;
    }

    /**
     * 取消交易并删除本地保存的未支付订单
     *
     * @param orderId
     * @param success
     * @param errorListener
     */
    public void cancelTransaction(final String orderId, final SuccessListener<Void> success, ErrorListener... errorListener) {
        // The local unpaid copy is deleted only after the server confirms the cancel. On failure
        // it stays stored and the error listeners are called instead.
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yoShopDao.cancelTransaction(ypToken, orderId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult object) {
                deleteUnpaidOrder(orderId);
                if (null != success) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    /**
     * 保存未支付的订单
     *
     * @param result
     */
    public void saveUnpaidOrder(YoShopOrderResult result) {
        // Saves or replaces the unpaid order record built from the server result, so the same
        // order saved twice stays one row if the DB matches on its key.
        UnpaidOrderBean orderBean = new UnpaidOrderBean(result);
        unpaidOrderDB.saveOrUpdate(orderBean);
    }


    public void deleteUnpaidOrder(String odKeyId) {
        unpaidOrderDB.deleteByPoKeyId(odKeyId);
    }

    /**
     * An empty merchant code returns the unpaid orders of every merchant. Either way the list is
     * sorted newest first before returning.
     */
    public List<UnpaidOrderBean> getUnPaidOrders(String merchantCode) {
        List<UnpaidOrderBean> orders ;
        if(ValidateUtil.validateEmpty(merchantCode)){
            orders = unpaidOrderDB.getDatasAll();
        }else{
            orders = unpaidOrderDB.getDatasByMerchantCode(merchantCode);
        }
        return sortData(orders);
    }
    /**
     * Sorts the list in place and returns the same list. txDate must be in the form "yyyy-MM-dd
     * HH:mm:ss"; a new formatter is made for each comparison.
     */
    private List<UnpaidOrderBean> sortData(List<UnpaidOrderBean> orders){
        Collections.sort(orders,new Comparator<UnpaidOrderBean>() {
            @Override
            public int compare(UnpaidOrderBean lhs, UnpaidOrderBean rhs) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = null;
                Date d2 = null;
                try {
                    d1 = df.parse(lhs.getTxDate());
                    d2 = df.parse(rhs.getTxDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Comparing d2 to d1 reverses the natural order, so later transaction times come
                // first.
                return d2.compareTo(d1);
            }
        });
        return orders;
    }

    /**
     * Unlike most methods here, the success listener is called without a null check, so callers
     * must pass one.
     */
    public void searchOrder(YoShopProdSearchInfo yoShopProdSearchInfo, final SuccessListener<List<YoShopProduceInfo>> success, ErrorListener... errorListener) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yoShopDao.searchOrder(ypToken, yoShopProdSearchInfo, new SuccessListener<YoShopProdSearchResult>() {
            @Override
            public void onSuccess(YoShopProdSearchResult result) {
                List<YoShopProduceInfo> yoShopProduceInfos = Arrays.asList(result.getProduceInfos());
                success.onSuccess(yoShopProduceInfos);
            }
        }, errorListener);
    }


    /**
     * Adds a spec product to the cart as one product row. Its count is the sum of the spec beans'
     * counts, and prodType is set to 1. Example: spec counts 2 and 1 store cart count "3". A total
     * of zero writes nothing, so an existing row is left as it was.
     */
    public void addProduceSpecOrderToCart(ProduceSpecOrderVo produceSpecOrderVo) {
        int qty = 0;
        for (YoShopProduceSpecBean specBean : produceSpecOrderVo.getProduceSpecBeans()) {
            qty += specBean.getAddCartNum();
        }
        if (qty > 0) {
            YoShopProduceBean produceBean = new YoShopProduceBean(produceSpecOrderVo.getProduceInfo());
            produceBean.setCartNum(qty + "");
            produceBean.setProdType(1);
            YoShopProduceDB.shareInstance().createOrUpdate(produceBean);
        }
    }

    /**
     * 检查订单是否已经支付
     *
     * @param odKeyId
     * @param success
     * @param errorListener
     */
    public void checkOrderPaid(String odKeyId, final SuccessListener<YoShopOrderPayResult> success, ErrorListener... errorListener) {
        // Passes the payment result through unchanged. This call sends no token, only the order
        // key.
        yoShopDao.checkOrderPaid(odKeyId, new SuccessListener<YoShopOrderPayResult>() {
            @Override
            public void onSuccess(YoShopOrderPayResult result) {
                if (null != success)
                    success.onSuccess(result);
            }
        }, errorListener);
    }


    /**
     * 重新上架
     *
     * @param keyids
     * @param success
     * @param errorListener
     */
    public void resell(List<String> keyids, final SuccessListener<Void> success, ErrorListener... errorListener) {
        // Puts the listed items back on sale as one batch call with the merchant auth token; the
        // listener gets null on success.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        BatchOperationInfo batchOperationInfo = new BatchOperationInfo();
        batchOperationInfo.setKeyids(keyids);
        yoShopDao.resell(authToken, batchOperationInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (null != success) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    /**
     * 暂停营业
     *
     * @param keyids
     * @param success
     * @param errorListener
     */
    public void suspend(List<String> keyids, final SuccessListener<Void> success, ErrorListener... errorListener) {
        // Same batch call as resell but suspends the listed keyids.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        BatchOperationInfo batchOperationInfo = new BatchOperationInfo();
        batchOperationInfo.setKeyids(keyids);
        yoShopDao.suspend(authToken, batchOperationInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (null != success) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }


    /**
     * Group amount for a plain product unit: empty match keys select the non-promotion options of
     * the group.
     */
    public double getGroupOptionAmt(String cartKeyId, OptionGroupBean bean,String prodscn) {
        return getGroupOptionAmt(cartKeyId,prodscn,"","",bean.getKeyid());
    }

    /**
     * Sums the price of each stored option in one group for one cart key, unit and promotion.
     * Price is added once per option row and not multiplied by its count. Example: two options
     * priced 1.5 and 2 give 3.5. An empty group keyid gives 0 without a query.
     */
    public double getGroupOptionAmt(String cartKeyId,String prodscn, String matchKeyid,
                                    String matchProdKeyid, String grpKeyId) {
        double addCartNum = 0.0;
        if (!ValidateUtil.validateEmpty(grpKeyId)) {
            List<ProduceOptionBean> optionBeans = produceOptionDB.getCartMatchOptionsByScn(cartKeyId,prodscn,matchKeyid,matchProdKeyid,grpKeyId);
            for (ProduceOptionBean bean : optionBeans) {
                addCartNum += bean.getPriceValueD();
            }
        }
        return addCartNum;
    }

    /**
     * Group amount for a product inside a promotion: the promotion and matched product keys come
     * from the matched bean.
     */
    public double getMatchGroupOptionAmt(String cartKeyId, OptionGroupBean groupBean, MatchProduceBean proBean,String prodscn) {
        return getGroupOptionAmt(cartKeyId,prodscn,proBean.getSalesPromKeyid(),
            proBean.getProdKeyId(),groupBean.getKeyid());
    }

    /**
     * Groups a spec's matched products by unit number. A TreeMap with string keys sorts them as
     * text, so "10" comes before "2".
     */
    public Map<String, List<MatchProduceBean>> getMatchProduceBeenByScn(String specKeyid) {
        List<MatchProduceBean> matchProduceBeans = matchProduceDB.getMatchProduceBeans(specKeyid);
        Map<String, List<MatchProduceBean>> matchProduceBeanMap = new TreeMap<>();
        for (MatchProduceBean bean : matchProduceBeans) {
            String prodscn = bean.getProdscn();
            List<MatchProduceBean> batchList;
            if (matchProduceBeanMap.containsKey(prodscn)) {
                batchList = matchProduceBeanMap.get(prodscn);
            } else {
                batchList = new ArrayList<>();
            }
            batchList.add(bean);
            matchProduceBeanMap.put(prodscn, batchList);
        }
        return matchProduceBeanMap;
    }

    /**
     * Like getMatchProduceBeenByScn but for options, with integer keys, so units are in numeric
     * order (2 before 10). A prodscn that is not an integer throws NumberFormatException.
     */
    public Map<Integer, List<ProduceOptionBean>> getOptionMap(List<ProduceOptionBean> proceOptionBeans) {
        Map<Integer, List<ProduceOptionBean>> proceOptionBeanMap = new TreeMap<>();
        for (ProduceOptionBean bean : proceOptionBeans) {
            Integer prodscn =Integer.parseInt( bean.getProdscn());
            List<ProduceOptionBean> batchList;
            if (proceOptionBeanMap.containsKey(prodscn)) {
                batchList = proceOptionBeanMap.get(prodscn);
                batchList.add(bean);
                proceOptionBeanMap.put(prodscn, batchList);
            } else {
                batchList = new ArrayList<>();
                batchList.add(bean);
                proceOptionBeanMap.put(prodscn, batchList);
            }
        }
        return proceOptionBeanMap;
    }


    /**
     * Removes one unit of a spec from the cart: its matched products, promotion rows and options
     * for that unit number, then one from the spec count. Example: a count of 2 becomes 1 and the
     * row is kept; a count of 1 deletes the row. Any exception is printed and swallowed, and the
     * method returns whatever spec bean it had reached, which is a new empty bean if the failure
     * came before getSpecs.
     */
    public YoShopProduceSpecBean deleteProduceBy(YoShopProduceInfo oldYspbInfo,YoShopProduceSpecBean oldSpecBean,String prodScn) {
        YoShopProduceSpecBean produceSpecBean = new YoShopProduceSpecBean();
        try {
            String keyId = oldSpecBean.getKeyid();
            // The matched product and promotion rows for the unit are deleted before the spec row
            // is read, so they go even if the later steps fail.
            matchProduceDB.delete(keyId, prodScn);
            salesPromMatchDB.delete(keyId, prodScn);
            produceSpecBean =yoShopProduceSpecDB.getSpecs(keyId);
            produceOptionDB.deleteOptions(keyId,prodScn);
            int cartNum = produceSpecBean.getAddCartNum()-1;
            // The decremented count is set on the bean before the branch, so the returned bean
            // shows the new count even when its row was deleted.
            produceSpecBean.setCartNum(cartNum+"");
            if(cartNum>0){
                yoShopProduceSpecDB.createOrUpdate(produceSpecBean);
            }else{
                yoShopProduceSpecDB.delete(produceSpecBean);
            }
            produceDB.deleteSpecProd(produceSpecBean);
        }catch (Exception e){
            e.printStackTrace();
        }
        return produceSpecBean;
    }
    /**
     * Returns true whether or not the update throws. A thrown error is only printed, so callers
     * cannot tell from the return value.
     */
    public boolean updateOptionsScn(List<ProduceOptionBean> optionBeans,String scn){
        try {
            produceOptionDB.updateOptionsScn(optionBeans, scn);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return true;
    }
    /**
     * Same pattern as updateOptionsScn but for matched products: true is returned even after a
     * caught exception.
     */
    public boolean updateMatchProduceBeanScn(List<MatchProduceBean> matchProduceBeans,String scn){
        try {
            matchProduceDB.updateMatchProduceScn(matchProduceBeans, scn);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return true;
    }
    /**
     * Lowers the product's cart count by the given amount through the product DB, returning true
     * even if the DB call throws.
     */
    public boolean deleteProduceBy(YoShopProduceBean produceBean,String cartNum){
        try {
            produceDB.subCartNum(produceBean, cartNum);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * 修改购物车中单品的是否送厨
     *
     * @param info
     * @param success
     * @param errorListener
     */
    public void chanSettleStatus(CasherUpdateStatusInfo info, final SuccessListener<Void> success, ErrorListener... errorListener) {
        // Changes the send-to-kitchen status of cart items with the merchant auth token and
        // reports success with null.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        yoShopDao.chanSettleStatus(authToken, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (null != success) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    /**
     * Cashier order with source "4". The pack type comes from OrderWayEnum by the local pickup
     * flag, the details come from the per-unit packing, and the request goes through
     * createOrderFirst, which takes no token here.
     */
    public void commitOrder(String mertCode,final SuccessListener<NewYoShopOrderResult> commitOrderSuccess,ErrorListener... errorListener){
        YoShopPoHeaderInfo poHeaderInfo = new YoShopPoHeaderInfo();
        poHeaderInfo.setMertCode(mertCode);
        poHeaderInfo.setOrderSource("4");
        if(LocalParamers.shareInstance().getPakeUp()){
            poHeaderInfo.setOrderPackType(OrderWayEnum.Packing.getTypeCode());
        }else{
            poHeaderInfo.setOrderPackType(OrderWayEnum.OnShop.getTypeCode());
        }
        List<YoShopPoDetailInfo> detailInfos = packYoShopPoDetailInfos(mertCode);
        poHeaderInfo.setProdAry(detailInfos.toArray(new YoShopPoDetailInfo[detailInfos.size()]));
        yoShopDao.createOrderFirst(poHeaderInfo,new SuccessListener<NewYoShopOrderResult>() {
            @Override
            public void onSuccess(NewYoShopOrderResult result) {
                if(commitOrderSuccess!=null) commitOrderSuccess.onSuccess(result);
            }
        },errorListener);
    }

    /**
     * Merges a product's spec rows that share a keyid, summing their counts into the first row
     * seen. Example: rows k1 with 1, k1 with 2 and k2 with 1 give k1 with 3 and k2 with 1. The
     * TreeMap returns the merged rows sorted by keyid, and the first row's in-memory count is
     * changed, not the table.
     */
    private List<YoShopProduceSpecBean> packProduceSpecForServer(String prodKeyId) {
        List<YoShopProduceSpecBean> packageBeans = new ArrayList<>();
        List<YoShopProduceSpecBean> newProduceSpecBeans = yoShopProduceSpecDB.getProduceSpecs(prodKeyId);
        Map<String, YoShopProduceSpecBean> beenMap = new TreeMap<>();
        for (YoShopProduceSpecBean bean : newProduceSpecBeans) {
            if (beenMap.containsKey(bean.getKeyid())) {
                YoShopProduceSpecBean bean1 = beenMap.get(bean.getKeyid());
                bean1.setCartNum((bean1.getAddCartNum() + bean.getAddCartNum()) + "");
            } else {
                beenMap.put(bean.getKeyid(), bean);
            }
        }
        packageBeans.addAll(beenMap.values());
        return packageBeans;
    }
    /**
     * Builds order details with one entry per cart unit, each sent with quantity "1". Single
     * products add the same detail object once per cart count. Packaged products do so per stored
     * spec row, after attaching its spec, promotion matches, option groups and options. Because
     * one object is added several times, changing one list entry changes all its copies.
     */
    public List<YoShopPoDetailInfo> packYoShopPoDetailInfos(String mertCode) {
        List<YoShopPoDetailInfo> yoShopPoDetailInfoList = new ArrayList<>();
        List<YoShopProduceBean> carts = produceDB.getCarts(mertCode);
        for (final YoShopProduceBean produceBean : carts) {
            // A count of zero adds no detail, so such a row vanishes from the order.
            if (produceBean.getProdType() == ProduceTypeEnum.SINGLE_PRODUCE.getTypeCode()) {
                YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
                detailInfo.setProdKeyId(produceBean.getProdKeyId());
                detailInfo.setProdQty("1");
                for (int i =0;i<produceBean.getAddCartNum();i++){
                    yoShopPoDetailInfoList.add(detailInfo);
                }
            } else if (produceBean.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode() || produceBean.getProdType() == ProduceTypeEnum.PACK_NO_SPEC.getTypeCode()) {
                // Packages are walked by merged spec, and then by the individual spec rows stored
                // under each one.
                List<YoShopProduceSpecBean> packageBeans = packProduceSpecForServer(produceBean.getProdKeyId());
                for (YoShopProduceSpecBean parentSpecBean : packageBeans) {
                    List<YoShopProduceSpecBean> produceSpecBeen = yoShopProduceSpecDB.getSpecProduces(parentSpecBean.getProdKeyId(), parentSpecBean.getKeyid());
                    for (YoShopProduceSpecBean specBean : produceSpecBeen) {
                        YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
                        detailInfo.setProdKeyId(produceBean.getProdKeyId());
                        detailInfo.setProdQty("1");
                        // Spec details are sent only for packages with specs. Packages without
                        // specs send just the product keyid.
                        if (produceBean.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()) {
                            YoShopProduceSpecInfo produceSpecInfo = new YoShopProduceSpecInfo();
                            produceSpecInfo.setProdPrice(specBean.getProdPrice());
                            produceSpecInfo.setProdName(specBean.getProdName());
                            produceSpecInfo.setKeyid(specBean.getKeyid());
                            produceSpecInfo.setSpecQty("1");
                            detailInfo.setShopProduceSpecInfo(produceSpecInfo);
                        }
                        //--优惠价数据封装--start--
                        List<SalesPromMatchBean> matchBeen = salesPromMatchDB.getMatchBeans(specBean.getKeyid(),specBean.getProdscn());//获得真正商品下的所有的优惠组
                        List<OptionGroupBean> optionGroupBeen = optionGroupDB.getOptionGroupBeans(specBean.getKeyid(),specBean.getProdscn());//商品下的所有加料组
                        // Loose options are read by the parent spec's keyid with the row's unit
                        // number.
                        List<ProduceOptionBean> optionBeen = produceOptionDB.getCartOptions(parentSpecBean.getKeyid(),specBean.getProdscn()); //商品下所有加料
                        List<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<>();
                        List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();
                        List<MertOptionVo> optionVos = new ArrayList<>();
                        // The row's prodscn must be an integer string, otherwise
                        // NumberFormatException ends the packing.
                        int prodscn =Integer.parseInt(specBean.getProdscn());
                        packSalesPromMatchs(specBean,matchBeen,salesPromMatchInfos,prodscn);
                        packOptionGroups(specBean,optionGroupBeen,optionGroupInfos,prodscn);
                        packOptions(specBean,optionBeen,optionVos,prodscn);

                        detailInfo.setYoShopProduceInfos(salesPromMatchInfos); // 商品列表
                        detailInfo.setOptionGroupInfos(optionGroupInfos);//商品加料组
                        detailInfo.setOptInfoAry(optionVos.toArray(new MertOptionVo[optionVos.size()]));
                        //--优惠价数据封装--end--
                        for (int i =0;i<specBean.getAddCartNum();i++){
                            yoShopPoDetailInfoList.add(detailInfo);
                        }
                    }
                }
            }
        }
        return yoShopPoDetailInfoList;
    }

    /**
     * Adds promotion groups to matchPtoInfo. A group already in the list with the same keyid is
     * reused, and the new matched products are appended to its chosen list, so repeated calls with
     * the same list merge instead of duplicating. Each matched product gets quantity "1", its
     * options, and the option groups that contain at least one option.
     */
    private void packSalesPromMatchs(YoShopProduceSpecBean bean,List<SalesPromMatchBean> matchBeen,List<SalesPromMatchInfo> matchPtoInfo,int prodscn){
        for(SalesPromMatchBean matchBean:matchBeen){//优惠组
            SalesPromMatchInfo matchInfo = null;
            List<MatchProduceInfo> chooseProductInfos =new ArrayList<>();
            // The search runs on the caller's list, so entries from earlier calls in the same
            // detail are found here.
            for (SalesPromMatchInfo matchPtoInfo1:matchPtoInfo){
                if(matchPtoInfo1.getKeyid().equals(matchBean.getKeyid())){
                    chooseProductInfos = matchPtoInfo1.getChooseProductInfo();
                    matchInfo =matchPtoInfo1;
                    break;
                }
            }
            if(matchInfo==null){
                matchInfo = new SalesPromMatchInfo();
                matchInfo.setKeyid(matchBean.getKeyid());
                matchInfo.setPromPrice(matchBean.getPromPrice());
                matchInfo.setPromName(matchBean.getPromName());
                matchPtoInfo.add(matchInfo);
            }

            // The unit number is passed as a string to narrow the matched products to this unit.
            List<MatchProduceBean> matchproBeens = matchProduceDB.getMatchProduceBeans(bean.getKeyid(),matchBean.getKeyid(),prodscn+"");//优惠组里面的compose商品
            for(MatchProduceBean matchProBean :matchproBeens){
                List<ProduceOptionBean> productOptions =produceOptionDB.getMatchProduceOptions(matchProBean.getSpecKeyid(),matchProBean.getSalesPromKeyid(),matchProBean.getProdKeyId(),matchProBean.getProdscn());//加料
                MatchProduceInfo produceInfo =new MatchProduceInfo();
                List<MertOptionVo> mertOptionVos =new ArrayList<>();
                for(ProduceOptionBean bean2:productOptions){
                    mertOptionVos.add(bean2.toMertOptionVo(1));
                }
                produceInfo.setOptInfoAry(mertOptionVos.toArray(new MertOptionVo[mertOptionVos.size()]));
                produceInfo.setProdQty("1");
                produceInfo.setProdKeyId(matchProBean.getProdKeyId());
                produceInfo.setProdName(matchProBean.getProdName());
                produceInfo.setProdPrice(matchProBean.getProdPrice());
                // Matched products and their group options are always sent with unit number 1
                // here, whatever unit they came from.
                produceInfo.setMatchProScn(1L);
                chooseProductInfos.add(produceInfo);
                List<OptionGroupBean> optionGroupBeens = optionGroupDB.getOptionGroupBeans(matchProBean.getSpecKeyid(),matchProBean.getProdKeyId(),matchProBean.getProdscn());//获得compose商品下的所有加料组
                List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();
                for (OptionGroupBean bean2:optionGroupBeens){
                    OptionGroupInfo groupInfo = new OptionGroupInfo();
                    groupInfo.setKeyid(bean2.getKeyid());
                    List<ProduceOptionBean> produceOptionBeens =produceOptionDB.getMatchProduceOptions(bean.getKeyid() , matchProBean.getSalesPromKeyid() ,matchProBean.getProdKeyId(),bean2.getKeyid(),bean2.getProdscn());
                    MertOptionVo[] optionVoAry = new MertOptionVo[produceOptionBeens.size()];
                    for (int i = 0; i < produceOptionBeens.size(); i++) {
                        optionVoAry[i] = produceOptionBeens.get(i).toMertOptionVo();
                        optionVoAry[i].setProdScn(1L);
                    }
                    if (optionVoAry.length > 0) {
                        groupInfo.setOptInfoAry(optionVoAry);
                        optionGroupInfos.add(groupInfo);
                    }
                }
                produceInfo.setOptionGroupInfos(optionGroupInfos);
            }
            // Setting the list again is harmless for a reused group, where it is the same list,
            // and attaches the new list to a fresh group.
            matchInfo.setChooseProductInfo(chooseProductInfos);
        }
    }
    /**
     * Adds option groups to the caller's list, merging by group keyid. For a group already
     * present, its current options are kept and the new ones appended after them. Example: a group
     * holding [A] that gains B ends as [A, B]. Options are looked up by the spec keyid, the
     * group's own unit number and the group keyid.
     */
    private void packOptionGroups(YoShopProduceSpecBean bean,List<OptionGroupBean> optionGroupBeens,List<OptionGroupInfo> optionGroupInfos,int prodscn){
        for(OptionGroupBean groupBean: optionGroupBeens){//商品加料组
            OptionGroupInfo groupInfo = null;
            List<MertOptionVo> mertOptionVos = new ArrayList<>();
            for (OptionGroupInfo groupInfo1:optionGroupInfos){
                if(groupInfo1.getKeyid().equals(groupBean.getKeyid())){
                    MertOptionVo[] optionVoAry =groupInfo1.getOptInfoAry();
                    mertOptionVos.addAll(Arrays.asList(optionVoAry));
                    groupInfo =groupInfo1;
                    break;
                }
            }
            if(groupInfo==null){
                groupInfo = new OptionGroupInfo();
                groupInfo.setKeyid(groupBean.getKeyid());
                optionGroupInfos.add(groupInfo);
            }
            List<ProduceOptionBean> optionBeen2=produceOptionDB.getInGroupOptions(bean.getKeyid(),  groupBean.getProdscn(),groupBean.getKeyid());//加料组中的加料
            produceOptionDB.getInGroupOptions(bean.getKeyid(),groupBean.getKeyid());
            for(ProduceOptionBean optionBean :optionBeen2){
                mertOptionVos.add(optionBean.toMertOptionVo(1));
            }
            // The array is rebuilt from the merged list on each call, replacing the group's
            // previous array.
            groupInfo.setOptInfoAry(mertOptionVos.toArray(new MertOptionVo[mertOptionVos.size()]));
        }
    }
    /**
     * Appends each option, converted with toMertOptionVo(1), to the caller's list in DB order.
     */
    private void packOptions(YoShopProduceSpecBean bean,List<ProduceOptionBean> optionBeen,List<MertOptionVo> mertOptionVos,int prodscn){
        for (ProduceOptionBean bean1:optionBeen){//商品中可选的加料
            mertOptionVos.add(bean1.toMertOptionVo(1));
        }
    }

    public void updateYoshopProduceBeanSort(YoShopProduceBean bean){
        // Saves the row as given. Sort order changes are kept only through this write.
        produceDB.createOrUpdate(bean);
    }

    /**
     * Appends "1,2,…,n" for n units using the shared comma. Example: 3 gives "1,2,3"; a quantity
     * of 0 or less appends nothing.
     */
    public void prodscn(StringBuilder prodscns,int prodQty){
        for (int i=1;i<=prodQty;i++){
            prodscns.append(i);
            if(i<prodQty){
                prodscns.append(comma);
            }
        }

    }
    /**
     * Builds option group entries, returning null rather than an empty list when no group has
     * options, which is why callers check for null. An empty matchKeyid reads the product's own
     * groups; otherwise groups and options for the promotion, the matched product and the unit
     * number are read. detailKeyids may be null, and then no ids are collected.
     */
    private List<OptionGroupInfo> setOptionGroupInfos(String specKeyId,String prodscn,String matchKeyid,String matchProdKeyid,List<String> detailKeyids) {
        List<OptionGroupInfo> optionGroupInfos = null;
        List<OptionGroupBean> optionGroupBeans = null;
        if(ValidateUtil.validateEmpty(matchKeyid)){
            optionGroupBeans =optionGroupDB.getOptionGroupBeansByProd(specKeyId);
        }else{
            optionGroupBeans =optionGroupDB.getMatchGroupBeans(specKeyId,matchProdKeyid);
        }
        for (OptionGroupBean groupBean : optionGroupBeans) {
            List<ProduceOptionBean> produceOptionBeans = null;
            if(ValidateUtil.validateEmpty(matchKeyid)){
                produceOptionBeans= produceOptionDB.getInGroupOptions(specKeyId,groupBean.getKeyid());
            }else{
                produceOptionBeans = produceOptionDB.getMatchProduceOptions(specKeyId,matchKeyid,matchProdKeyid,groupBean.getKeyid(),prodscn);
            }
            // Groups without options are skipped before the list is even created, so a product
            // with only empty groups still gets null.
            if(null==produceOptionBeans||produceOptionBeans.size()<=0)continue;
            if(null==optionGroupInfos){
                optionGroupInfos = new ArrayList<>();
            }
            MertOptionVo[] optionVoAry = new MertOptionVo[produceOptionBeans.size()];
            for (int i = 0; i < produceOptionBeans.size(); i++) {
                optionVoAry[i] = produceOptionBeans.get(i).toMertOptionVo();
                if(detailKeyids!=null){
                    detailKeyids.add(produceOptionBeans.get(i).getDetailKeyid());
                }
            }
            OptionGroupInfo bean = new OptionGroupInfo();
            bean.setKeyid(groupBean.getKeyid());
            bean.setOptInfoAry(optionVoAry);
            optionGroupInfos.add(bean);
        }
        return optionGroupInfos;
    }
    /**
     * Groups a spec's matched products into promotion entries, adding new ones to matchPtoInfos in
     * the order they are first met. Each matched product becomes an entry with quantity "1", its
     * unit number, detail keyid, options and option groups, and every detail keyid is collected
     * when detailKeyids is given. Returns true when at least one matched product was found. Any
     * exception is swallowed and gives false, even though matchPtoInfos may already be partly
     * filled.
     */
    public boolean setMatchProduceBeen(String specKeyId,YoShopProduceBean produceBean,List<String> detailKeyids,List<SalesPromMatchInfo> matchPtoInfos){
        boolean isMatchProduct = false;
        try {
            List<MatchProduceBean> matchProduceBeens = matchProduceDB.getMatchProduceBeans(specKeyId);
            Map<String,SalesPromMatchInfo> salesPromMaps = new HashMap<>();//优惠分组
            if(matchProduceBeens!=null){
                for(MatchProduceBean matchPro :matchProduceBeens){//优惠组
                    SalesPromMatchInfo matchInfo = null;
                    String skeyid = matchPro.getSalesPromKeyid();
                    boolean isFound = true;
                    if(salesPromMaps.containsKey(skeyid)){
                        matchInfo = salesPromMaps.get(skeyid);
                    }else{
                        isFound = false;
                        matchInfo = new SalesPromMatchInfo();
                        matchInfo.setKeyid(skeyid);
                        salesPromMaps.put(skeyid,matchInfo);
                    }
                    // The chosen-product list of a freshly made promotion entry must already
                    // exist, because items are added to it directly.
                    List<MatchProduceInfo> chooseProductInfos = matchInfo.getChooseProductInfo();
                    MatchProduceInfo produceInfo = new MatchProduceInfo();
                    List<ProduceOptionBean> produceOptionBeans=produceOptionDB.getMatchProduceOptions(specKeyId,skeyid,matchPro.getProdKeyId(),matchPro.getProdscn());
                    MertOptionVo[] optionVoAry = null;
                    if (null != produceOptionBeans && produceOptionBeans.size()>0) {
                        optionVoAry = new MertOptionVo[produceOptionBeans.size()];
                        for (int i = 0; i < produceOptionBeans.size(); i++) {
                            optionVoAry[i] = produceOptionBeans.get(i).toMertOptionVo();
                            if(detailKeyids!=null){
                                detailKeyids.add(produceOptionBeans.get(i).getDetailKeyid());
                            }
                        }
                        produceInfo.setOptInfoAry(optionVoAry);
                    }
                    produceInfo.setProdQty("1");
                    produceInfo.setProdKeyId(matchPro.getProdKeyId());
                    produceInfo.setProdName(matchPro.getProdName());
                    produceInfo.setProdPrice(matchPro.getProdPrice());
                    produceInfo.setMatchProScn(matchPro.getProdscnLong());
                    produceInfo.setProdDetailKeyid(matchPro.getDetailKeyid());
                    chooseProductInfos.add(produceInfo);
                    if(detailKeyids!=null){
                        detailKeyids.add(matchPro.getDetailKeyid());
                    }
                    List<OptionGroupInfo> optionGroupInfos = new ArrayList<OptionGroupInfo>();
                    produceInfo.setOptionGroupInfos(setOptionGroupInfos(produceBean.getSpecKeyId(),matchPro.getProdscn(),skeyid,matchPro.getProdKeyId(),detailKeyids));
                    // The entry is added to the caller's list only the first time its promotion
                    // appears, so later products of the same promotion land in the existing entry.
                    if(!isFound){
                        matchPtoInfos.add(matchInfo);
                    }

                }
            }
            // Computed before the map is cleared, so the result reflects whether any promotion
            // entry was made.
            isMatchProduct=!salesPromMaps.isEmpty();
            salesPromMaps.clear();
        }catch (Exception ex){
        }
        return isMatchProduct;
    }


    /**
     * Returns how many units of this spec the server order already holds. A matching spec gives
     * its spec quantity, and a product without specs gives its plain quantity. With no result or
     * no matching product the answer is 0, so numbering starts from the beginning.
     */
    private int getAddOrderProdQty(YoShopProduceSpecBean produceBean,GetPoResult result){
        if(result!=null) {
            int prodQty=0;
            YoShopProduceInfo[] yoShopProduds = result.getProdAry();
            for (YoShopProduceInfo info:yoShopProduds){
                if(produceBean.getProdKeyId().equals(info.getProdKeyId())){
                    boolean isFound = false;
                    for (YoShopProduceSpecInfo specInfo:info.getYoShopProduceSpecInfos()){
                        if(produceBean.getKeyid().equals(specInfo.getKeyid())){
                            prodQty = specInfo.getSpecQtyInt();
                            isFound = true;
                            break;
                        }
                    }
                    // For a product without specs the product quantity wins and the scan stops,
                    // even if a spec matched just above.
                    if(info.isNoHasSpec()){
                        prodQty= info.getQty();
                        break;
                    }
                    if(isFound){
                        break;
                    }
                }
            }
            return prodQty;
        }
        return 0;
    }

    /**
     * Builds details for adding to an existing order. Single products send their whole cart count
     * in one detail. Packages send one detail per merged spec, with every unit's promotions,
     * groups and options merged into it. New unit numbers continue after the units the server
     * already holds; see getAddOrderProdQty.
     */
    public void setYoShopPoDetailInfoList(String merchantCode,List<YoShopPoDetailInfo> yoShopPoDetailInfoList,GetPoResult result){
        List<YoShopProduceBean> carts = produceDB.getCarts(merchantCode);
        for (final YoShopProduceBean produceBean : carts) {
            if (produceBean.getProdType() == ProduceTypeEnum.SINGLE_PRODUCE.getTypeCode()) {
                YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
                detailInfo.setProdKeyId(produceBean.getProdKeyId());
                detailInfo.setProdQty(produceBean.getCartNum());
                yoShopPoDetailInfoList.add(detailInfo);
            } else if (produceBean.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode() || produceBean.getProdType() == ProduceTypeEnum.PACK_NO_SPEC.getTypeCode()) {
                List<YoShopProduceSpecBean> packageBeans = packProduceSpecForServer(produceBean.getProdKeyId());
                for (YoShopProduceSpecBean peentSpecBean : packageBeans) {
                    int addabsentProdQty = getAddOrderProdQty(peentSpecBean,result);
                    YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
                    detailInfo.setProdKeyId(produceBean.getProdKeyId());
                    detailInfo.setProdQty("1");
                    if (produceBean.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()) {
                        YoShopProduceSpecInfo produceSpecInfo = new YoShopProduceSpecInfo();
                        produceSpecInfo.setProdPrice(peentSpecBean.getProdPrice());
                        produceSpecInfo.setProdName(peentSpecBean.getProdName());
                        produceSpecInfo.setKeyid(peentSpecBean.getKeyid());
                        produceSpecInfo.setSpecQty("1");
                        detailInfo.setShopProduceSpecInfo(produceSpecInfo);
                    }
                    //--优惠价数据封装--start--
                    List<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<>();
                    List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();
                    List<MertOptionVo> optionVos = new ArrayList<>();
                    List<YoShopProduceSpecBean> produceSpecBeens = yoShopProduceSpecDB.getSpecProduces(peentSpecBean.getProdKeyId(),peentSpecBean.getKeyid());//商品下可选商品
                    // Moves to the first unused number. Example: the server holds 2 units, so
                    // numbering starts at 3.
                    addabsentProdQty++;
                    for(YoShopProduceSpecBean produceSpecBean:produceSpecBeens){
                        List<SalesPromMatchBean> matchBeen = salesPromMatchDB.getMatchBeans(produceSpecBean.getKeyid(),produceSpecBean.getProdscn());//获得可选商品下的所有的优惠组
                        List<OptionGroupBean> optionGroupBeen = optionGroupDB.getOptionGroupBeans(produceSpecBean.getKeyid(),produceSpecBean.getProdscn());//商品下的所有加料组
                        List<ProduceOptionBean> optionBeen = produceOptionDB.getProduceOptions(produceSpecBean.getKeyid(),produceSpecBean.getProdscn()); //商品下所有加料
                        // The packers run once per unit, and each call increments the counter.
                        // Example: a row with count 2 after 2 server units uses 3 and 4, and
                        // packSalesPromMatchs merges both units into the same lists.
                        for (int i=0;i<produceSpecBean.getAddCartNum();i++){
                            packSalesPromMatchs(produceSpecBean, matchBeen, salesPromMatchInfos, addabsentProdQty);
                            packOptionGroups(produceSpecBean, optionGroupBeen, optionGroupInfos, addabsentProdQty);
                            packOptions(produceSpecBean, optionBeen, optionVos, addabsentProdQty);
                            addabsentProdQty++;
                        }
                    }
                    detailInfo.setYoShopProduceInfos(salesPromMatchInfos); // 商品列表
                    detailInfo.setOptionGroupInfos(optionGroupInfos);//商品加料组
                    detailInfo.setOptInfoAry(optionVos.toArray(new MertOptionVo[optionVos.size()]));
                    //--优惠价数据封装--end--
                    yoShopPoDetailInfoList.add(detailInfo);
                }
            }
        }
    }

    /**
     * Per-unit variant: each merged spec produces one detail per unit of its count, and each
     * detail gets its own lists, so nothing is shared between units. The cart count string must
     * parse as an integer.
     */
    private List<YoShopPoDetailInfo> packYoShopPoDetailInfos(String mertCode,List<YoShopPoDetailInfo> yoShopPoDetailInfoList,GetPoResult result){
        List<YoShopProduceBean> carts = produceDB.getCarts(mertCode);
        for (final YoShopProduceBean produceBean : carts) {
            if (produceBean.getProdType() == ProduceTypeEnum.SINGLE_PRODUCE.getTypeCode()) {
                YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
                detailInfo.setProdKeyId(produceBean.getProdKeyId());
                detailInfo.setProdQty(produceBean.getCartNum());
                yoShopPoDetailInfoList.add(detailInfo);
            } else if (produceBean.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode() || produceBean.getProdType() == ProduceTypeEnum.PACK_NO_SPEC.getTypeCode()) {
                List<YoShopProduceSpecBean> packageBeans = packProduceSpecForServer(produceBean.getProdKeyId());
                for (YoShopProduceSpecBean peentSpecBean : packageBeans) {
                    int cartNum = Integer.parseInt(peentSpecBean.getCartNum());
                    for(int i=0;i<cartNum;i++){
                        YoShopPoDetailInfo detailInfo = new YoShopPoDetailInfo();
                        detailInfo.setProdKeyId(produceBean.getProdKeyId());
                        detailInfo.setProdQty("1");
                        if (produceBean.getProdType() == ProduceTypeEnum.PACK_HAS_SPEC.getTypeCode()) {
                            YoShopProduceSpecInfo produceSpecInfo = new YoShopProduceSpecInfo();
                            produceSpecInfo.setProdPrice(peentSpecBean.getProdPrice());
                            produceSpecInfo.setProdName(peentSpecBean.getProdName());
                            produceSpecInfo.setKeyid(peentSpecBean.getKeyid());
                            produceSpecInfo.setSpecQty("1");
                            detailInfo.setShopProduceSpecInfo(produceSpecInfo);
                        }
                        //--优惠价数据封装--start--
                        List<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<>();
                        List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();
                        List<MertOptionVo> optionVos = new ArrayList<>();
                        // Units are numbered from 1 for each merged spec. Example: a count of 3
                        // gives 1, 2 and 3. The promotion lookup uses this number, while the lists
                        // below are read by the spec's stored unit number.
                        int prodscn = i+1;
                        List<SalesPromMatchBean> matchBeen = salesPromMatchDB.getMatchBeans(peentSpecBean.getKeyid(),peentSpecBean.getProdscn());//获得可选商品下的所有的优惠组
                        List<OptionGroupBean> optionGroupBeen = optionGroupDB.getOptionGroupBeans(peentSpecBean.getKeyid(),peentSpecBean.getProdscn());//商品下的所有加料组
                        List<ProduceOptionBean> optionBeen = produceOptionDB.getProduceOptions(peentSpecBean.getKeyid(),peentSpecBean.getProdscn()); //商品下所有加料
                        packSalesPromMatchs(peentSpecBean, matchBeen, salesPromMatchInfos, prodscn);
                        packOptionGroups(peentSpecBean, optionGroupBeen, optionGroupInfos, prodscn);
                        packOptions(peentSpecBean, optionBeen, optionVos, prodscn);
                        detailInfo.setYoShopProduceInfos(salesPromMatchInfos); // 商品列表
                        detailInfo.setOptionGroupInfos(optionGroupInfos);//商品加料组
                        detailInfo.setOptInfoAry(optionVos.toArray(new MertOptionVo[optionVos.size()]));
                        //--优惠价数据封装--end--
                        yoShopPoDetailInfoList.add(detailInfo);
                    }
                }
            }
        }
        return yoShopPoDetailInfoList;
    }
}
