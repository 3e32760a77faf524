/*
 * Gives the home page one shared access point to HomepageDao. Most methods pass their arguments
 * and error listeners to the matching dao call, then forward the result to the success listener if
 * one was given. Some methods add stored values from LocalParamers before the request: the token
 * for the collection calls and the city code for merchant promotion queries. getVipprommore is the
 * only method that reshapes the result, turning the product array into a List. Results arrive
 * through the listeners, never as return values.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.common.wsbean.info.VipPromProdSearchInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.common.wsbean.info.VipPromotionQueryInfo;
import com.zalvonor.common.wsbean.result.GetVipPromProdResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.common.wsbean.result.MerchantIndustryTypeResult;
import com.zalvonor.common.wsbean.result.MertVipPromResult;
import com.zalvonor.common.wsbean.result.PromotionResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.HomepageDao;

import java.util.Arrays;
import java.util.List;

/**
 * 首页模块business
 */
public class HomepageBusiness {
    /**
     * Built when the class loads; shareInstance returns this same object every time.
     */
    private static HomepageBusiness homepageBusiness = new HomepageBusiness();
    /**
     * The dao is taken once at construction and shared by every request this class makes.
     */
    private HomepageDao homepageDao = HomepageDao.shareInstance();
    private HomepageBusiness() {}
    public static HomepageBusiness shareInstance() {
        return homepageBusiness;
    }

    /**
     * 根据会员活动查询营销金产品基本信息
     */
    public void getVipproms(String merchantID, String promID, final SuccessListener<GetVipPromProdResult> successListener, ErrorListener... errorListeners) {
        // The error listeners go straight to the dao, so failures are reported there and not in
        // this wrapper.
        homepageDao.vipproms(merchantID, promID, new SuccessListener<GetVipPromProdResult>() {
            @Override
            public void onSuccess(GetVipPromProdResult data) {
                // With a null success listener the request still runs, but its result is dropped.
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 查询商家营销金商品
     */
    public void getYoshopproducts(String custID, String custName, String labID, final SuccessListener<GetYoShopProdResult> successListener, ErrorListener... errorListeners) {
        // The three identifiers are passed to the dao unchanged and in the same order.
        homepageDao.yoshopproducts(custID, custName, labID, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 查询营销金产品列表
     */
    public void getYpmerts(PromotionQueryInfo promotionQueryInfo, final SuccessListener<PromotionResult> successListener, ErrorListener... errorListeners) {

        // The caller builds the whole query object; nothing is added to it here.
        homepageDao.ypmerts(promotionQueryInfo, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 查询营销金产品列表 获取更多，显示更多的营销金产品
     */
    public void getVipprommore(VipPromotionQueryInfo vipPromotionQueryInfo, final SuccessListener<List<VipPromProduceInfo>> successListener, ErrorListener... errorListeners) {

        homepageDao.vipprommore(vipPromotionQueryInfo, new SuccessListener<GetVipPromProdResult>() {
            @Override
            public void onSuccess(GetVipPromProdResult data) {
                if (successListener != null) {
                    // Arrays.asList returns a fixed-size list backed by the product array, so the
                    // receiver cannot add or remove items.
                    successListener.onSuccess(Arrays.asList(data.getProdAry()));
                }
            }
        }, errorListeners);
    }

    /**
     * 查询商家营销金 更多内容
     */
    public void getYoshopproductsmore(String merchantID, VipPromotionQueryInfo vipPromotionQueryInfo, final SuccessListener<GetYoShopProdResult> successListener, ErrorListener... errorListeners) {

        // The merchant ID is sent together with the same query type that getVipprommore uses.
        homepageDao.yoshopproductsmore(merchantID, vipPromotionQueryInfo, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 收藏产品
     */
    public void addCollProd(final String prodUOR, final SuccessListener<YPRestResult> successListener, ErrorListener... errorListeners) {

        // Collection calls read the stored token on each call, so the request carries whatever
        // token is stored at that moment.
        String ypToken = LocalParamers.shareInstance().getYPToken();
        homepageDao.addCollProd(ypToken, prodUOR, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除收藏产品
     */
    public void deleteCollProd(final String prodUOR, final SuccessListener<YPRestResult> successListener, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Uses the same token-plus-product-ID arguments as addCollProd, so the two calls act on
        // the same product reference.
        homepageDao.deleteCollProd(ypToken, prodUOR, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 查询收藏商品
     */
    public void queryCollProd(final SuccessListener<GetYoShopProdResult> successListener, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Only the token is sent, so the query covers the collection of whoever the stored token
        // belongs to.
        homepageDao.queryCollProd(ypToken, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 查询行业类别接口
     */
    public void getProductTavaiLableIndustryType(String type, final SuccessListener<MerchantIndustryTypeResult> successListener, ErrorListener... errorListeners) {
        // Takes a type argument; the method below makes the related request with no arguments.
        homepageDao.getProductTavaiLableIndustryType(type, new SuccessListener<MerchantIndustryTypeResult>() {
            @Override
            public void onSuccess(MerchantIndustryTypeResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 查询行业类别接口 网络
     */
    public void getWebProducTavaiLableIndustryTypesOnSuccess(final SuccessListener<MerchantIndustryTypeResult> successListener, ErrorListener... errorListeners) {
        homepageDao.getWebProducTavaiLableIndustryTypesOnSuccess(new SuccessListener<MerchantIndustryTypeResult>() {
            @Override
            public void onSuccess(MerchantIndustryTypeResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 查询商家营销金（按当前城市）
     */
    public void getMertVipProm(String homeId, final SuccessListener<MertVipPromResult> successListener, ErrorListener... errorListeners) {
        // The city code is read when the call is made, so a city change affects the next query.
        String cityCode = LocalParamers.shareInstance().getCityCode();
        homepageDao.mertVipProm(homeId, cityCode, new SuccessListener<MertVipPromResult>() {
            @Override
            public void onSuccess(MertVipPromResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 查询商家营销金 更多产品
     */
    public void getMertVipProm(final VipPromProdSearchInfo vipPromProdSearchInfo, final SuccessListener<MertVipPromResult> successListener, ErrorListener... errorListeners) {
        // This changes the caller's search object, replacing any city code it already held with
        // the stored one.
        vipPromProdSearchInfo.setCityCode(LocalParamers.shareInstance().getCityCode());
        homepageDao.mertVipProm(vipPromProdSearchInfo, new SuccessListener<MertVipPromResult>() {
            @Override
            public void onSuccess(MertVipPromResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }
}
