/*
 * Builds REST requests for promotions, merchant details, stamp promotions, industry types and
 * coordinate conversion, and hands each parsed reply to the caller's success listener. Most
 * request methods take the same path. They pack their arguments into a ReqeustBean as a positional
 * string list, an object array, a query map, or a path segment in the URL. They send it through
 * the shared NetelRestTemplate instance as GET or POST, then turn the returned JSONObject into the
 * method's result type with GsonUtil. The class holds no mutable state, so calls need no
 * particular order and may overlap. Only getByBaiDuPos chains two requests, and it starts the
 * first on its own thread.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.common.wsbean.result.CommentsResult;
import com.zalvonor.common.wsbean.result.GetMerchantChildResult;
import com.zalvonor.common.wsbean.result.ImageResult;
import com.zalvonor.common.wsbean.result.MemberCardResult;
import com.zalvonor.common.wsbean.result.MerchantIndustryTypeResult;
import com.zalvonor.common.wsbean.result.PromotionResult;
import com.zalvonor.common.wsbean.result.StampPromResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class PromotionDao {
    /**
     * Eagerly created single instance; since the constructor is private, this is the only
     * PromotionDao that can exist.
     */
    private static PromotionDao promotionDao = new PromotionDao();

    private PromotionDao() {
    }

    /**
     * Returns the same instance on every call, so callers share it freely; it carries no per-call
     * state.
     */
    public static PromotionDao shareInstance() {
        return promotionDao;
    }

    /**
     * Pages promotions near a position: latitude, longitude and the page number go as positional
     * string parameters over GET, and the whole reply is parsed into a PromotionResult.
     */
    public void getPromtionByApp(final String latt, final String lgtt, int i, final SuccessListener<PromotionResult> success, ErrorListener... error) {
        List<String> param = new ArrayList<>();
        param.add(latt);
        param.add(lgtt);
        // Converts the int page to text by concatenation, so page 3 becomes "3" and a negative
        // page is sent as is, for example "-1".
        param.add("" + i);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/pageypapp", param);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The anonymous subclass keeps the generic type at runtime so Gson can read
                // PromotionResult from the reply; every method here builds a token this way.
                TypeToken<PromotionResult> typeToken = new TypeToken<PromotionResult>() {
                };
                PromotionResult promotionResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), typeToken);
                // A null success listener is tolerated: the reply is still parsed and then simply
                // dropped.
                if (success != null)
                    success.onSuccess(promotionResult);
            }
        }, error);
    }

    /**
     * POSTs a PromotionQueryInfo as the single element of an object array and returns the parsed
     * PromotionResult.
     */
    public void findPromotion(PromotionQueryInfo promotionQueryInfo, final SuccessListener<PromotionResult> success, ErrorListener... error) {
        // A null query is replaced by a fresh default PromotionQueryInfo, so the request always
        // carries one object; getWebshops has no such substitution.
        if (promotionQueryInfo == null) {
            promotionQueryInfo = new PromotionQueryInfo();
        }
        Object[] params = new Object[]{promotionQueryInfo};
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/findprom", params);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<PromotionResult> typeToken = new TypeToken<PromotionResult>() {
                };
                PromotionResult promotionResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), typeToken);
                if (success != null)
                    success.onSuccess(promotionResult);
            }
        }, error);
    }

    /**
     * Like getPromByLatLong it sends latitude then longitude as a positional list, but uses POST
     * against a different endpoint.
     */
    public void getFrontPromtion(final String lat, final String lgt, final SuccessListener<PromotionResult> success, ErrorListener... error) {
        List<String> param = new ArrayList<>();
        param.add(lat);
        param.add(lgt);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/frontprom", param);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<PromotionResult> typeToken = new TypeToken<PromotionResult>() {
                };
                PromotionResult promotionalResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), typeToken);
                if (success != null)
                    success.onSuccess(promotionalResult);
            }
        }, error);
    }

    /**
     * Fetches location promotions for one merchant and reduces the reply to a single PromotionInfo
     * rather than the full result.
     */
    public void getPromotionByMerchant(final String merchantNo, final SuccessListener<PromotionInfo> success, ErrorListener... error) {
        List<String> param = new ArrayList<>();
        param.add(merchantNo);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/mtlocationprom", param);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<PromotionResult> typeToken = new TypeToken<PromotionResult>() {
                };
                PromotionResult promotionalResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), typeToken);
                // The listener receives the first element of the promotion array, or null when the
                // array is empty; for example a reply with two promotions yields only the first.
                PromotionInfo promotionInfo = null;
                if (promotionalResult.getPromotionAry().length > 0) {
                    promotionInfo = promotionalResult.getPromotionAry()[0];
                }
                if (success != null)
                    success.onSuccess(promotionInfo);
            }
        }, error);
    }

    /**
     * Looks up a merchant's logo image info by merchant number over GET.
     */
    public void getMerchantLogoURl(final String merchantNo, final SuccessListener<ImgInfo> success, ErrorListener... error) {
        List<String> param = new ArrayList<>();
        param.add(merchantNo);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/mtlogourl", param);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<ImgInfo> typeToken = new TypeToken<ImgInfo>() {
                };
                ImgInfo imgInfo = GsonUtil.jsonToObj(object.toString(), new ImgInfo(), typeToken);
                // Unlike the other methods, the listener is skipped entirely when parsing yields
                // null, so the caller gets neither success nor, from this code, an error.
                if (success != null && imgInfo != null)
                    success.onSuccess(imgInfo);
            }
        }, error);
    }

    /**
     * Queries promotions at a latitude/longitude pair over GET; getByBaiDuPos also calls it with
     * coordinates converted by Baidu.
     */
    public void getPromByLatLong(final String latt, final String lgtt, final SuccessListener<PromotionResult> success, ErrorListener... error) {
        List<String> param = new ArrayList<>();
        param.add(latt);
        param.add(lgtt);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/locationprom", param);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<PromotionResult> typeToken = new TypeToken<PromotionResult>() {
                };
                PromotionResult promotionResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), typeToken);
                if (success != null)
                    success.onSuccess(promotionResult);
            }
        }, error);
    }

    /**
     * Takes longitude first, then latitude, which is the reverse of the other position methods. It
     * returns at once and performs the conversion and the follow-up query in the background.
     */
    public void getByBaiDuPos(final String longt, final String latt, final SuccessListener<PromotionResult> success, final ErrorListener... error) {
        // A new Thread is started on each call, so the method itself never blocks, and repeated
        // calls each spawn their own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Convert the coordinates with Baidu's service, then query promotions at the converted position
                    String nurUrl = "http://api.map.baidu.com/geoconv/v1/?coords=" + longt + "," + latt + "&from=3&to=5&ak=BAIDU_API_KEY_PLACEHOLDER";
                    ReqeustBean requestBena = new ReqeustBean(nurUrl);
                    // The conversion URL is complete with its query string, so the bean is built
                    // from the URL alone and sent through doRequest instead of requestByGet or
                    // requestByPost.
                    NetelRestTemplate.shareInstance().doRequest(0, requestBena, new SuccessListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject object) {
                            String lgr = null;
                            String ltr = null;
                            try {
                                // Reads x and y from the first entry of the "result" array; the
                                // conversion reply must contain at least one entry or this lookup
                                // throws.
                                lgr = object.getJSONArray("result").getJSONObject(0).getString("x");
                                ltr = object.getJSONArray("result").getJSONObject(0).getString("y");
                                // Hands converted x as the first argument and y as the second,
                                // reusing the caller's success and error listeners for the
                                // promotion query.
                                getPromByLatLong(lgr, ltr, success, error);
                            } catch (Exception e) {
                            }

                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(NetWorkError error) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * POSTs merchant number and member card id as positional parameters to the member-card
     * endpoint and parses a MemberCardResult.
     */
    public void getWifi(final String merchantNo, final String mcId, final SuccessListener<MemberCardResult> success, ErrorListener... error) {
        List<String> params = new ArrayList<>();
        params.add(merchantNo);
        params.add(mcId);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/mbcard/getwifi", params);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<MemberCardResult> typeToken = new TypeToken<MemberCardResult>() {
                };
                MemberCardResult memberCardResult = GsonUtil.jsonToObj(object.toString(), new MemberCardResult(), typeToken);
                if (success != null)
                    success.onSuccess(memberCardResult);
            }
        }, error);
    }

    /**
     * Sends merchant number and token id as named query parameters instead of a positional list.
     */
    public void getMerchantAllPromotion(String merchantno, String tokeinid, final SuccessListener<PromotionResult> successListener, ErrorListener... errorListeners) {
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/merchantpromAllnew");
        // A LinkedHashMap keeps insertion order, so the query parameters are handed over as
        // merchantno, then tokenid.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("merchantno", merchantno);
        map.put("tokenid", tokeinid);
        // The URL-only constructor is used, and the parameters are attached afterwards with
        // setQueryParam.
        requestBean.setQueryParam(map);

        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                PromotionResult promotionResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), new TypeToken<PromotionResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(promotionResult);
                }
            }
        }, errorListeners);
    }

    /**
     * Same pattern as getMerchantAllPromotion, but the merchant number goes as a positional
     * parameter and no token is sent.
     */
    public void getMerchantPromotion(final String merchantNo, final SuccessListener<PromotionResult> successListener, ErrorListener... errorListeners) {
        List<String> param = new ArrayList<>();
        param.add(merchantNo);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/merchantpromobj", param);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                PromotionResult promotionResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), new TypeToken<PromotionResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(promotionResult);
                }
            }
        }, errorListeners);
    }

    /**
     * Converts a coordinate pair through Baidu's conversion service; the raw JSONObject is passed
     * straight to the listener without any Gson parsing.
     */
    public void googleToBaiDu(String gx, String gy, final SuccessListener<JSONObject> successListener, ErrorListener... errorListeners) {
        String url = "http://api.map.baidu.com/ag/coord/convert?x=" + gx + "&y=" + gy + "&from=0&to=4&ak=BAIDU_API_KEY_PLACEHOLDER";
        ReqeustBean requestBean = new ReqeustBean(url);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                if (successListener != null)
                    successListener.onSuccess(object);
            }
        }, errorListeners);
    }

    /**
     * Loads a merchant's image list; the merchant number is concatenated directly into the URL
     * path instead of going into a parameter list.
     */
    public void getMechantPictures(String merchantNo, final SuccessListener<ImageResult> successListener, ErrorListener... errorListener) {
        // With merchant number "M1" the path segment becomes "/images/M1/imagesurl"; the number is
        // concatenated exactly as given.
        String url = "https://www.promo-platform.example/yp/rest/images/" + merchantNo + "/imagesurl";
        ReqeustBean requestBean = new ReqeustBean(url);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                ImageResult imageResult = GsonUtil.jsonToObj(object.toString(), new ImageResult(), new TypeToken<ImageResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(imageResult);
                }
            }
        }, errorListener);
    }

    /**
     * Pages a merchant's comments; the page number is a String here, unlike the int page arguments
     * elsewhere.
     */
    public void getMechantComments(String merchantNo, String pageNo, final SuccessListener<CommentsResult> successListener, ErrorListener... errorListener) {
        // An ordered map passed to the constructor sends merchantno first and page second.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("merchantno", merchantNo);
        params.put("page", pageNo);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/person/ypusers/commentsAppPage", params);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                CommentsResult commentsResult = GsonUtil.jsonToObj(object.toString(), new CommentsResult(), new TypeToken<CommentsResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(commentsResult);
                }
            }
        }, errorListener);
    }

    /**
     * POSTs the query object as a one-element array; a null query is sent as a null element,
     * because no default is substituted.
     */
    public void getWebshops(PromotionQueryInfo promotionQueryInfo, final SuccessListener<PromotionResult> successListener, ErrorListener... listeners) {
        Object[] params = new Object[]{promotionQueryInfo};
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/pagewebshop", params);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                PromotionResult promotionResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), new TypeToken<PromotionResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(promotionResult);
                }
            }
        }, listeners);
    }

    /**
     * Pages stamp promotions for a member card id, with the page turned into text by
     * concatenation, e.g. 1 becomes "1".
     */
    public void getStampPromotion(String mcid, int page, final SuccessListener<StampPromResult> successListener, ErrorListener... error) {
        List<String> params = new ArrayList<>();
        params.add(mcid);
        params.add("" + page);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/token/stampprom/pagestampprom", params);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                StampPromResult stampPromResult = GsonUtil.jsonToObj(object.toString(), new StampPromResult(), new TypeToken<StampPromResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(stampPromResult);
                }
            }
        }, error);
    }

    /**
     * Same request shape as getStampPromotion, with mcid and page, but against the stamp
     * integration endpoint; it parses into the same StampPromResult type.
     */
    public void getShopStamplist(String mcid, int p, final SuccessListener<StampPromResult> successListener, ErrorListener... error) {
        List<String> params = new ArrayList<>();
        params.add(mcid);
        params.add("" + p);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/token/stampprom/pagestampintegration", params);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                StampPromResult stampPromResult = GsonUtil.jsonToObj(object.toString(), new StampPromResult(), new TypeToken<StampPromResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(stampPromResult);
                }
            }
        }, error);
    }

    /**
     * Fetches child merchants of one merchant id over GET and parses a GetMerchantChildResult.
     */
    public void getMerchatChildrens(String mecid, final SuccessListener<GetMerchantChildResult> successListener, ErrorListener... error) {
        List<String> param = new ArrayList<>();
        param.add(mecid);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/token/yoshop/merchatchildren", param);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                GetMerchantChildResult getMerchantChildResult = GsonUtil.jsonToObj(object.toString(), new GetMerchantChildResult(), new TypeToken<GetMerchantChildResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(getMerchantChildResult);
                }
            }
        }, error);
    }

    /**
     * Sends latitude then longitude over GET to list merchants; the reply shares PromotionResult
     * with the promotion queries.
     */
    public void getmerchants(String lat, String lgt, final SuccessListener<PromotionResult> successListener, ErrorListener... error) {
        List<String> param = new ArrayList<>();
        param.add(lat);
        param.add(lgt);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/promotion/getmerchants", param);

        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                PromotionResult promotionResult = GsonUtil.jsonToObj(object.toString(), new PromotionResult(), new TypeToken<PromotionResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(promotionResult);
                }
            }
        }, error);
    }

    /**
     * Lists industry types that have merchants for a given app id, sent as the only positional
     * parameter.
     */
    public void industrytypeshasmerchant(String appId, final SuccessListener<MerchantIndustryTypeResult> successListener, ErrorListener... errorListeners) {
        List<String> params = new ArrayList<>();
        params.add(appId);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/industrytype/getindustrytypeshasmerchant", params);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                MerchantIndustryTypeResult merchantIndustryTypeResult = GsonUtil.jsonToObj(object.toString(), new MerchantIndustryTypeResult(), new TypeToken<MerchantIndustryTypeResult>() {
                });
                if (successListener != null) {
                    successListener.onSuccess(merchantIndustryTypeResult);
                }
            }
        }, errorListeners);
    }

    /**
     * Takes no inputs: the bean holds only the URL, and the reply is parsed into the same
     * MerchantIndustryTypeResult used by industrytypeshasmerchant.
     */
    public void getIndustryTypesHasWebMerchantOnSuccess(final SuccessListener<MerchantIndustryTypeResult> successListener, ErrorListener... errorListeners) {
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/industrytype/getindustrytypeshaswebmerchant");
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                MerchantIndustryTypeResult merchantIndustryTypeResult = GsonUtil.jsonToObj(object.toString(), new MerchantIndustryTypeResult(),
                        new TypeToken<MerchantIndustryTypeResult>() {
                        });
                if (successListener != null) {
                    successListener.onSuccess(merchantIndustryTypeResult);
                }
            }
        }, errorListeners);
    }


}
