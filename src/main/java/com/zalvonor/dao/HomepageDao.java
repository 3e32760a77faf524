/*
 * Gathers the shop client's home-page calls: member promotion products, advertised products,
 * nearby merchants, product favourites, the industry types products may use, and merchant member
 * promotions. Every method builds a ReqeustBean from a fixed endpoint, optional path strings and
 * an optional one-element parameter array. It sends the bean by GET or POST through the shared
 * NetelRestTemplate and, on success, converts the JSON into the result type named in its listener.
 * The first-page calls send strings in the path, while the matching "more" calls send a
 * VipPromotionQueryInfo bean instead. Besides its eager singleton, the class keeps no state.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.common.wsbean.info.VipPromProdSearchInfo;
import com.zalvonor.common.wsbean.info.VipPromotionQueryInfo;
import com.zalvonor.common.wsbean.result.GetVipPromProdResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.common.wsbean.result.MerchantIndustryTypeResult;
import com.zalvonor.common.wsbean.result.MertVipPromResult;
import com.zalvonor.common.wsbean.result.PromotionResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomepageDao {

    /**
     * Created at class load and returned by shareInstance. The private constructor allows no other
     * instance, and since there are no other fields every call is independent.
     */
    private static HomepageDao homepageDao = new HomepageDao();

    private HomepageDao() {

    }

    public static HomepageDao shareInstance() {
        return homepageDao;
    }

    /**
     * 获取用户感兴趣产品
     */
    public void vipproms(String token, String address,
                         final SuccessListener<GetVipPromProdResult> success, ErrorListener... errorListener) {
        // A new list is built on each call, so concurrent calls never share path data.
        List<String> path = new ArrayList<>();
        path.add(token);
        // The list holds the token, then the address; ReqeustBean receives them in this order.
        path.add(address);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/homepage/vipprom", path);
        // Sent as GET, whereas vipprommore posts its query bean.
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The anonymous subclass captures GetVipPromProdResult for GsonUtil; a fresh
                // instance goes in with it, and the return value is cast back.
                TypeToken<GetVipPromProdResult> type = new TypeToken<GetVipPromProdResult>() {
                };
                GetVipPromProdResult result = (GetVipPromProdResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetVipPromProdResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取用户更多感兴趣产品
     */
    public void vipprommore(VipPromotionQueryInfo info, final SuccessListener<GetVipPromProdResult> success, ErrorListener... errorListener) {
        // The path list stays empty, so this call sends no token and has the info bean as its only
        // parameter.
        List<String> path = new ArrayList<>();
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/homepage/vipprommore", path, new Object[]{info});
        // Posted, then parsed into the same GetVipPromProdResult as vipproms, so one listener type
        // serves both the first and later loads.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetVipPromProdResult> type = new TypeToken<GetVipPromProdResult>() {
                };
                GetVipPromProdResult result = (GetVipPromProdResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetVipPromProdResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取用户广告产品
     */
    public void yoshopproducts(String token, String address, String address2,
                               final SuccessListener<GetYoShopProdResult> success, ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(address);
        // Three path elements in this order: token, address, address2.
        path.add(address2);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/homepage/yoshopproducts", path);
        // GET with path data only; the more-results variant below posts instead.
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetYoShopProdResult> type = new TypeToken<GetYoShopProdResult>() {
                };
                GetYoShopProdResult result = (GetYoShopProdResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetYoShopProdResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取用户更多广告产品
     */
    public void yoshopproductsmore(String token, VipPromotionQueryInfo info,
                                   final SuccessListener<GetYoShopProdResult> success, ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        // Sends the token in the path plus the same VipPromotionQueryInfo type that vipprommore
        // posts, but the result is parsed as GetYoShopProdResult.
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/homepage/yoshopproductsmore", path, new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetYoShopProdResult> type = new TypeToken<GetYoShopProdResult>() {
                };
                // Same conversion as yoshopproducts, so first and later product loads reach the
                // caller as one type.
                GetYoShopProdResult result = (GetYoShopProdResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetYoShopProdResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取用户附近产品
     */
    public void ypmerts(final PromotionQueryInfo info, final SuccessListener<PromotionResult> success,
                        ErrorListener... errorListener) {
        // The path list is empty again; the PromotionQueryInfo is the whole query.
        List<String> path = new ArrayList<>();
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/homepage/ypmerts", path, new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<PromotionResult> type = new TypeToken<PromotionResult>() {
                };
                // The caller receives a PromotionResult, the only result type in this class that
                // no other call shares.
                PromotionResult result = (PromotionResult) GsonUtil.jsonToObj(jsonObject.toString(), new PromotionResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 收藏产品
     */
    public void addCollProd(String token, String prodSerno, final SuccessListener<YPRestResult> success,
                            ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        // Token, then product serial; deleteCollProd uses the same layout, so the two calls differ
        // only in endpoint.
        path.add(prodSerno);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/homepage/addcollprod", path);
        // Adding a favourite is sent as GET, and so are removing and listing favourites.
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                // success is checked only after parsing, so a null listener still costs a full
                // conversion.
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 取消收藏产品
     */
    public void deleteCollProd(String token, String prodSerno, final SuccessListener<YPRestResult> success,
                               ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        // Same token-then-serial path as addCollProd; only the endpoint tells the server to remove
        // rather than add.
        path.add(prodSerno);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/homepage/deletecollprod", path);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 查询收藏列表
     */
    public void queryCollProd(String token, final SuccessListener<GetYoShopProdResult> success,
                              ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        // Only the token is needed to list favourites. The list comes back as a
        // GetYoShopProdResult, the same type the advertised-product calls use.
        path.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/homepage/querycollprod", path);
        // Sent as GET with no parameter bean.
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetYoShopProdResult> type = new TypeToken<GetYoShopProdResult>() {
                };
                GetYoShopProdResult result = (GetYoShopProdResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetYoShopProdResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取商品可用行业类型
     */
    public void getProductTavaiLableIndustryType(String token, final SuccessListener<MerchantIndustryTypeResult> success,
                                                 ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        // A GET that sends only the token, under the industrytype endpoints; the web variant below
        // carries no token at all.
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/industrytype/getproductavailableindustrytypes", path);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MerchantIndustryTypeResult> type = new TypeToken<MerchantIndustryTypeResult>() {
                };
                // The cast relies on jsonToObj returning the type given by the TypeToken.
                MerchantIndustryTypeResult result = (MerchantIndustryTypeResult) GsonUtil.jsonToObj(jsonObject.toString(), new MerchantIndustryTypeResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取web商品可用行业类型
     */
    public void getWebProducTavaiLableIndustryTypesOnSuccess(final SuccessListener<
            MerchantIndustryTypeResult> success, ErrorListener... errorListener) {
        // URL-only bean with no path list and no parameters, so this call carries no token.
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/industrytype/getwebproductavailableindustrytypes");
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MerchantIndustryTypeResult> type = new TypeToken<MerchantIndustryTypeResult>() {
                };
                // Parsed into the same MerchantIndustryTypeResult as the token version, so callers
                // can treat both replies alike.
                MerchantIndustryTypeResult result = (MerchantIndustryTypeResult) GsonUtil.jsonToObj(jsonObject.toString(),
                        new MerchantIndustryTypeResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取商户会员产品
     */
    public void mertVipProm(String token, String merchantNo, final SuccessListener<MertVipPromResult> success, ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        // Token, then merchant number, posted to the wechat endpoint.
        path.add(merchantNo);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/wechat/getmertvipprom", path);
        // Posted, unlike the other path-only calls in this class, which all use GET.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MertVipPromResult> type = new TypeToken<MertVipPromResult>() {
                };
                // Parsed into MertVipPromResult, the same type the search overload below delivers.
                MertVipPromResult result = (MertVipPromResult) GsonUtil.jsonToObj(jsonObject.toString(), new MertVipPromResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取所有商户会员产品
     */
    public void mertVipProm(VipPromProdSearchInfo info, final SuccessListener<MertVipPromResult> success,
                            ErrorListener... errorListener) {
        // Overload of mertVipProm. This constructor form takes the parameter array without a path
        // list, so no token or other path element is supplied, and the search info is the one
        // parameter.
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/token/vipprom/allvipprom", new Object[]{info});
        // POST, carrying the VipPromProdSearchInfo as the single parameter.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MertVipPromResult> type = new TypeToken<MertVipPromResult>() {
                };
                MertVipPromResult result = (MertVipPromResult) GsonUtil.jsonToObj(jsonObject.toString(), new MertVipPromResult(), type);
                // As in every method here, a null success listener means the parsed result goes
                // nowhere.
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }
}
