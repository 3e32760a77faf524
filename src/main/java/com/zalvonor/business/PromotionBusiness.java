/*
 * Connects UI callers to PromotionDao for promotions, webshops, merchant details, comments, stamps
 * and nearby-merchant lookups, turning most DAO result arrays into Java lists or cached lists.
 * Several loaders write straight into the per-industry lists held on the CommonApplication
 * instance, and they replace a list only when the server returns at least one item, so a change of
 * city first empties every promotion list and then reloads page one for each industry. Most
 * callback methods pass results through SuccessListener, with two private helpers turning null or
 * empty arrays into empty lists, and pass the ErrorListener varargs on to the DAO. The remaining
 * helpers run synchronously: they classify merchant codes, and they turn the stored device
 * position and a merchant's coordinates into a rounded distance and into distance or travel-time
 * text.
 */
package com.zalvonor.business;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.common.wsbean.info.CommentsInfo;
import com.zalvonor.common.wsbean.info.ImageInfo;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.wsbean.info.MerchantChildInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.common.wsbean.info.StampPromInfo;
import com.zalvonor.common.wsbean.result.CommentsResult;
import com.zalvonor.common.wsbean.result.GetMerchantChildResult;
import com.zalvonor.common.wsbean.result.ImageResult;
import com.zalvonor.common.wsbean.result.MemberCardResult;
import com.zalvonor.common.wsbean.result.MerchantIndustryTypeResult;
import com.zalvonor.common.wsbean.result.PromotionResult;
import com.zalvonor.common.wsbean.result.StampPromResult;
import com.zalvonor.constants.dim.PromotionIndustryTypeEnum;
import com.zalvonor.dao.PromotionDao;
import com.zalvonor.plugins.Mobile;
import com.zalvonor.utils.LatLonUtil;
import com.zalvonor.common.util.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * @类 名 : PromotionBusiness
 * @功能描述 : 优惠信息业务处理
 */
public class PromotionBusiness {

    /**
     * 单例对象
     */
    private static PromotionBusiness promotionBusiness = new PromotionBusiness();
    /**
     * 优惠信息DAO
     */
    private PromotionDao promotionDao = PromotionDao.shareInstance();
    /**
     * 基础InfoBusiness
     */
    private BasicAppBusiness basicAppBusiness = BasicAppBusiness.shareInstance();

    /**
     * Private so that the eagerly created promotionBusiness stays the only instance; the DAO and
     * BasicAppBusiness fields are resolved once, when that instance is built.
     */
    private PromotionBusiness() {
    }

    /**
     * 获取单例对象
     *
     * @return 优惠信息业务实例
     */
    public static PromotionBusiness shareInstance() {
        // Returns the instance created at class load, so every caller shares the same DAO
        // reference and no locking is needed.
        return promotionBusiness;
    }

    /**
     * 切换城市刷新优惠
     */
    public void freshPromotionsByChangeCity() {
        // The lists are cleared first because each per-industry loader replaces its list only when
        // the server returns at least one item. Without this step, a category that is empty in the
        // new city would keep showing the previous city's promotions. The reload that follows is
        // asynchronous, so the lists stay empty until each response arrives.
        emptyPromotions();
        loadCurrentCityOnePagePromotion();
    }

    /**
     * 清空所有优惠
     */
    public void emptyPromotions() {
        // Empties all thirteen promotion lists held on the application object; the webshop lists
        // and the main-page list are left untouched.
        CommonApplication.getInstance().getAllPromotions().clear();
        CommonApplication.getInstance().getDietPromotions().clear();
        CommonApplication.getInstance().getFlowergiftPromotions().clear();
        CommonApplication.getInstance().getFashionShoesPromotions().clear();
        CommonApplication.getInstance().getHotelPromotions().clear();
        CommonApplication.getInstance().getTransPromotions().clear();
        CommonApplication.getInstance().getHealthCarePromotions().clear();
        CommonApplication.getInstance().getElectricalPromotions().clear();
        CommonApplication.getInstance().getJewelleryPromotions().clear();
        CommonApplication.getInstance().getMarketPromotions().clear();
        CommonApplication.getInstance().getEntertainmentPromotions().clear();
        CommonApplication.getInstance().getOthersPromotions().clear();
        CommonApplication.getInstance().getCharityPromotions().clear();
    }

    /**
     * 加载当前app所在城市的第一页优惠到缓存中
     */
    public void loadCurrentCityOnePagePromotion() {
        // The timestamp is stored before any request is sent, so it marks when the refresh started
        // rather than when responses finished. It is set even if every request later fails.
        long currentTime = System.currentTimeMillis();
        CommonApplication.getInstance().setMertDataRequestLastTime(currentTime);
        // Thirteen independent requests are sent, one per industry type code, each for page 1 and
        // each bound to its own cached list. Responses may arrive in any order. No error listener
        // is passed, so a failed category simply keeps its current list contents.
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.All.getTypeCode(), 1, CommonApplication.getInstance().getAllPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.Diet.getTypeCode(), 1, CommonApplication.getInstance().getDietPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.FashionShoes.getTypeCode(), 1, CommonApplication.getInstance().getFashionShoesPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.FlowerGift.getTypeCode(), 1, CommonApplication.getInstance().getFlowergiftPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.Hotel.getTypeCode(), 1, CommonApplication.getInstance().getHotelPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.Transportation.getTypeCode(), 1, CommonApplication.getInstance().getTransPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.CosmeticAndHealthCare.getTypeCode(), 1, CommonApplication.getInstance().getHealthCarePromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.AudioAndElectricalAndGiftShop.getTypeCode(), 1, CommonApplication.getInstance().getElectricalPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.WatchesAndJewellery.getTypeCode(), 1, CommonApplication.getInstance().getJewelleryPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.SupermarketAndRetails.getTypeCode(), 1, CommonApplication.getInstance().getMarketPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.Entertainment.getTypeCode(), 1, CommonApplication.getInstance().getEntertainmentPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.Others.getTypeCode(), 1, CommonApplication.getInstance().getOthersPromotions());
        loadCurrentCityOnePagePromToMemory(PromotionIndustryTypeEnum.Charity.getTypeCode(), 1, CommonApplication.getInstance().getCharityPromotions());
    }

    /**
     * 加载当前app所在城市的第一页webshop到内存中
     */
    public void loadOnePageWebshop() {
        // The city code is read once here, so all thirteen calls receive the same value even if
        // the stored city changes while they run.
        String currentCityCode = LocalParamers.shareInstance().getCityCode();
        // Same pattern as the promotion preload: page 1 for each industry type, and each response
        // replaces its own webshop list only when it is non-empty.
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.All.getTypeCode(), 1, CommonApplication.getInstance().getAllWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.Diet.getTypeCode(), 1, CommonApplication.getInstance().getDietWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.FlowerGift.getTypeCode(), 1, CommonApplication.getInstance().getFlowergiftWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.FashionShoes.getTypeCode(), 1, CommonApplication.getInstance().getFashionShoesWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.Hotel.getTypeCode(), 1, CommonApplication.getInstance().getHotelWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.Transportation.getTypeCode(), 1, CommonApplication.getInstance().getTransWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.CosmeticAndHealthCare.getTypeCode(), 1, CommonApplication.getInstance().getHealthCareWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.AudioAndElectricalAndGiftShop.getTypeCode(), 1, CommonApplication.getInstance().getElectricalWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.WatchesAndJewellery.getTypeCode(), 1, CommonApplication.getInstance().getJewelleryWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.SupermarketAndRetails.getTypeCode(), 1, CommonApplication.getInstance().getMarketWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.Entertainment.getTypeCode(), 1, CommonApplication.getInstance().getEntertainmentWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.Others.getTypeCode(), 1, CommonApplication.getInstance().getOthersWebshops());
        loadOnePageWebshopToMemory(currentCityCode, PromotionIndustryTypeEnum.Charity.getTypeCode(), 1, CommonApplication.getInstance().getCharityWebshops());
    }

    /**
     * 加载第一tab的所有webshop到内存中
     *
     * @param successListener 成功后回调函数
     */
    public void loadFirstTabWebshop(final SuccessListener<Void> successListener) {
        // Builds a query for the All type, first page only.
        PromotionQueryInfo queryInfo = new PromotionQueryInfo();
        queryInfo.setType(PromotionIndustryTypeEnum.All.getTypeCode());
        queryInfo.setPageNo(1);
        // No error listener is given, so a failed request never reaches successListener.
        promotionDao.getWebshops(queryInfo, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                // The cached list is replaced only on a non-empty array; a null or empty response
                // keeps whatever was already there.
                if (promotionResult != null && promotionResult.getPromotionAry() != null && promotionResult.getPromotionAry().length > 0) {
                    CommonApplication.getInstance().getAllWebshops().clear();
                    CommonApplication.getInstance().getAllWebshops().addAll(Arrays.asList(promotionResult.getPromotionAry()));
                }
                // The callback carries no data and fires whether or not the list was replaced, so
                // callers must read getAllWebshops() themselves.
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        });
    }

    /**
     * 加载当前app所在城市的第一tab所有优惠到内存中
     *
     * @param successListener 成功后回调函数
     */
    public void loadFirstTabPromotions(final SuccessListener<Void> successListener) {
        // Mirrors loadFirstTabWebshop but for promotions, using the stored city code and page 1 of
        // the All type.
        String currentCityCode = LocalParamers.shareInstance().getCityCode();
        String typeCode = PromotionIndustryTypeEnum.All.getTypeCode();
        // As in loadFirstTabWebshop, no error listener is passed, so on failure successListener is
        // not called.
        promotionDao.getPromtionByApp(currentCityCode, typeCode, 1, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                // Same replace-only-when-non-empty rule as the other cache loaders, so a null or
                // empty result leaves the previous All list intact.
                if (promotionResult != null && promotionResult.getPromotionAry() != null && promotionResult.getPromotionAry().length > 0) {
                    CommonApplication.getInstance().getAllPromotions().clear();
                    CommonApplication.getInstance().getAllPromotions().addAll(Arrays.asList(promotionResult.getPromotionAry()));
                }
                // Signals completion with null; the data itself is in getAllPromotions().
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        });
    }

    /**
     * 加载当前app所在城市的一页优惠到缓存中
     *
     * @param typeCode       优惠类别代码
     * @param pageNo         页码
     * @param localPromotion 存放优惠的地方
     */
    private void loadCurrentCityOnePagePromToMemory(String typeCode, int pageNo, final List<PromotionInfo> localPromotion) {
        // Reads the city code on every call, so each request uses whatever city is stored at the
        // moment it is issued.
        String currentCityCode = LocalParamers.shareInstance().getCityCode();
        promotionDao.getPromtionByApp(currentCityCode, typeCode, pageNo, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                // The clear-then-addAll runs inside the DAO callback; a null or empty array leaves
                // localPromotion unchanged.
                if (promotionResult != null && promotionResult.getPromotionAry() != null && promotionResult.getPromotionAry().length > 0) {
                    localPromotion.clear();
                    localPromotion.addAll(Arrays.asList(promotionResult.getPromotionAry()));
                }
            }
        });
    }

    /**
     * 获取首页优惠信息列表
     *
     * @param successListener 成功时回调函数
     * @param errorListeners  失败后回调函数
     */
    public void getFrontPromotion(final SuccessListener<List<PromotionInfo>> successListener, ErrorListener... errorListeners) {
        // Front-page promotions for the stored city and the All type. The result goes through
        // reBackPromotionInfoList, so the listener receives an empty list rather than null when
        // nothing is returned.
        String currentCityCode = LocalParamers.shareInstance().getCityCode();
        String typeCode = PromotionIndustryTypeEnum.All.getTypeCode();
        promotionDao.getFrontPromtion(currentCityCode, typeCode, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                reBackPromotionInfoList(successListener, promotionResult);
            }
        }, errorListeners);
    }

    /**
     * 加载首页优惠信息到内存
     */
    public void loadFrontPromotionToMemory() {
        // No error listener is passed, so on failure the main-page list is left as it was.
        getFrontPromotion(new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotions) {
                // Unlike the per-industry loaders, this replaces the list even when promotions is
                // empty, because reBackPromotionInfoList always supplies a list. An empty response
                // therefore empties the main-page cache.
                CommonApplication.getInstance().getMainPromotions().clear();
                CommonApplication.getInstance().getMainPromotions().addAll(promotions);
            }
        });
    }

    /**
     * @param promotionQueryInfo 优惠查询条件
     * @param localPromotion     返回优惠信息将要放入的位置
     */
    public void loadPromToMemory(final PromotionQueryInfo promotionQueryInfo, final List<PromotionInfo> localPromotion) {
        // Appends results to localPromotion without clearing it, so repeated calls accumulate, and
        // requesting the same query twice adds the same items twice. No error listener is passed.
        findPromotion(promotionQueryInfo, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotions) {
                // promotions is never null here, because findPromotion routes every result through
                // reBackPromotionInfoList.
                localPromotion.addAll(promotions);
            }
        });
    }

    /**
     * @param promotionQueryInfo 优惠查询条件
     * @param successListener    成功后回调函数
     * @param errorListeners     失败后回调函数
     */
    public void findPromotion(final PromotionQueryInfo promotionQueryInfo, final SuccessListener<List<PromotionInfo>> successListener, ErrorListener... errorListeners) {
        // With a null successListener the DAO call is still made, but its result is dropped.
        promotionDao.findPromotion(promotionQueryInfo, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                if (successListener != null) {
                    reBackPromotionInfoList(successListener, promotionResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 加载webshop一页信息到内存
     * @param currentCityCode 当前城市代码
     * @param typeCode  优惠代码分类
     * @param pageNo 页码
     * @param localPromotion 存放webshop的地方
     */
    public void loadOnePageWebshopToMemory(String currentCityCode, String typeCode, int pageNo, final List<PromotionInfo> localPromotion) {
        // Builds the webshop query from the type code and page number.
        PromotionQueryInfo promotionQueryInfo = new PromotionQueryInfo();
        promotionQueryInfo.setType(typeCode);
        promotionQueryInfo.setPageNo(pageNo);
        // No error listener is given, so a failed request leaves localPromotion as it was.
        promotionDao.getWebshops(promotionQueryInfo, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess( PromotionResult promotionResult) {
                // Replaces localPromotion only for a non-empty array, matching
                // loadCurrentCityOnePagePromToMemory.
                if (promotionResult != null && promotionResult.getPromotionAry() != null && promotionResult.getPromotionAry().length > 0) {
                    localPromotion.clear();
                    localPromotion.addAll(Arrays.asList(promotionResult.getPromotionAry()));
                }
            }
        });
    }

    /**
     * 加载webshop信息到内存中
     *
     * @param promotionQueryInfo 优惠查询条件
     * @param localPromotion     存放返回的在线优惠信息
     * @param successListener     成功回调函数
     * @param errorListeners     失败回调函数
     */
    public void loadWebShopToMemory(PromotionQueryInfo promotionQueryInfo, List<PromotionInfo> localPromotion, final SuccessListener<List<PromotionInfo>> successListener, ErrorListener... errorListeners) {
        // Returns the page to the caller through the listener and forwards error listeners to the
        // DAO.
        promotionDao.getWebshops(promotionQueryInfo, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                // Starts from an empty ArrayList, so a null result or null array still yields a
                // non-null list.
                List<PromotionInfo> promotionInfoList = new ArrayList<>();
                if (promotionResult != null && promotionResult.getPromotionAry() != null) {
                    // Arrays.asList gives a fixed-size view backed by the array, so adding to or
                    // removing from it throws; copy it first if the list must grow.
                    promotionInfoList = Arrays.asList(promotionResult.getPromotionAry());
                }
                if (successListener != null) {
                    successListener.onSuccess(promotionInfoList);
                }
            }
        }, errorListeners);
    }

    /**
     * 根据门店获取优惠
     * @param merchantCode 门店代码
     * @param promotionSuccessListener 成功时候回调
     * @param errorListeners 失败回调
     */
    public void getPromotionByMerchant(String merchantCode, SuccessListener<PromotionInfo> promotionSuccessListener, ErrorListener... errorListeners){
        // Pass-through: the DAO delivers a single PromotionInfo to the listener unchanged.
        promotionDao.getPromotionByMerchant(merchantCode,promotionSuccessListener,errorListeners);
    }

    /**
     * 获取门店LogoURl信息
     * @param merchantCode 门店代码
     * @param listener 成功时的回调
     * @param errorListeners 失败时的回调
     */
    public void getMerchantLogoURlBy(String merchantCode, SuccessListener<ImgInfo> listener, ErrorListener... errorListeners){
        // Pass-through to the DAO with no conversion of the ImgInfo result.
        promotionDao.getMerchantLogoURl(merchantCode,listener,errorListeners);
    }

    /**
     * 获取首页中的附近的门店信息
     *
     * @param successListener 成功时回调函数
     * @param errorListeners  失败时回调函数
     */
    public void getMainPageNearMerchant(SuccessListener<List<PromotionInfo>> successListener, ErrorListener... errorListeners) {
        // Nearby merchants are requested only when the account is not a manager (a null flag
        // counts as not a manager) and BasicAppBusiness reports that no upgrade is needed.
        // Otherwise nothing is requested and neither listener is called, so callers must not wait
        // on a callback in that case.
        boolean needUpgrade = basicAppBusiness.isNeedUpgrade();
        Boolean isManager = CommonApplication.getInstance().getAccountIsManager();
        if ((isManager == null || !isManager)&&!needUpgrade) {
            getRaidusPromotion(successListener, errorListeners);
        }
    }

    /**
     * 通过定位获取周边优惠信息
     *
     * @param successListener 成功时回调函数
     * @param errorListeners  失败时回调函数
     */
    public void getRaidusPromotion(SuccessListener<List<PromotionInfo>> successListener, ErrorListener... errorListeners) {
        // The coordinates become strings by concatenation with an empty string, so the exact text
        // depends on the getters' return types.
        String longtitude = CommonApplication.getInstance().getLng()+"";
        String latitude = CommonApplication.getInstance().getLat()+"";

        // The fixed fallback coordinates are used only when both strings are exactly "0". Any
        // other value, including just one coordinate being zero, is sent as is.
        if ("0".equals(longtitude) && "0".equals(latitude)) {
            longtitude = "113.55337522923946";
            latitude = "22.208546296616934";
        }

        //如果是中国则用百度

        if (Mobile.COUNTRY_FLAG.equals("CN")) {
            // Mobile.COUNTRY_FLAG picks the DAO endpoint: "CN" goes to getByBaiDuPos and every
            // other value to getPromByLatLong. Both results are turned into a non-null list.
            promotionDao.getByBaiDuPos(longtitude, latitude, new SuccessListener<PromotionResult>() {
                @Override
                public void onSuccess(PromotionResult promotionResult) {
                    reBackPromotionInfoList(successListener, promotionResult);
                }
            }, errorListeners);
        } else {
            promotionDao.getPromByLatLong(longtitude, latitude, new SuccessListener<PromotionResult>() {
                @Override
                public void onSuccess(PromotionResult promotionResult) {
                    reBackPromotionInfoList(successListener, promotionResult);
                }
            }, errorListeners);
        }
    }

    /**
     * 获取员工WIFI
     *
     * @param merchantCode    门店代码
     * @param successListener 成功时的监听
     * @param errorListeners  失败时的监听
     */
    public void getWifi(String merchantCode, final SuccessListener<MemberCardInfo> successListener, ErrorListener... errorListeners) {
        // The stored YP token is sent along with the merchant code.
        String YPToken = LocalParamers.shareInstance().getYPToken();
        promotionDao.getWifi(YPToken, merchantCode, new SuccessListener<MemberCardResult>() {
            @Override
            public void onSuccess(MemberCardResult mertDataResult) {
                if (successListener != null) {
                    // A null result or a null card array is treated as no cards.
                    MemberCardInfo[] cardInfos = mertDataResult != null && mertDataResult.getCardInfos() != null ? mertDataResult.getCardInfos() : new MemberCardInfo[0];
                    MemberCardInfo need = null;
                    // Every card is scanned, and need is overwritten on each match, so the last
                    // card whose hasWifi() is true wins. Example: cards [A without wifi, B with
                    // wifi, C with wifi] deliver C. With no match the listener receives null.
                    for (MemberCardInfo info : cardInfos) {
                        if(info.hasWifi()){
                            need = info;
                        }
                    }
                    successListener.onSuccess(need);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取门店所有优惠
     *
     * @param merchantCode    门店代码
     * @param successListener 成功的回调函数
     * @param errorListeners  失败的回调函数
     */
    public void getMerchantAllPromotion(String merchantCode, final SuccessListener<List<PromBean>> successListener, ErrorListener... errorListeners) {
        // The token comes from local storage and is passed after the merchant code, the reverse of
        // getWifi's argument order.
        String YPToken = LocalParamers.shareInstance().getYPToken();
        promotionDao.getMerchantAllPromotion(merchantCode, YPToken, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                // Each PromotionInfo is wrapped in a new PromBean, in server order; a null or
                // empty array yields an empty list.
                List<PromBean> proms = new ArrayList<>();
                if (promotionResult != null && promotionResult.getPromotionAry() != null && promotionResult.getPromotionAry().length > 0) {
                    for (PromotionInfo info : promotionResult.getPromotionAry()) {
                        PromBean bean = new PromBean(info);
                        proms.add(bean);
                    }
                }
                // successListener is called without a null check, so callers must supply one.
                successListener.onSuccess(proms);
            }
        }, errorListeners);
    }

    /**
     * 获取门店优惠信息
     *
     * @param merchantCode    门店代码
     * @param successListener 成功的回调函数
     * @param errorListeners  失败的回调函数
     */
    public void getMerchantPromotion(String merchantCode, final SuccessListener<List<PromotionInfo>> successListener, ErrorListener... errorListeners) {
        // Unlike getMerchantAllPromotion, this returns raw PromotionInfo objects, and an empty
        // list when there are none.
        promotionDao.getMerchantPromotion(merchantCode, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                reBackPromotionInfoList(successListener, promotionResult);
            }
        }, errorListeners);
    }

    /**
     * 用谷歌定位转化为百度经纬度
     *
     * @param longtitude      经度
     * @param latitude        纬度
     * @param successListener 成功时候的回调
     * @param errorListeners  失败时候的回调
     */
    public void googleToBaiDu(String longtitude, String latitude, SuccessListener<JSONObject> successListener,
                              ErrorListener... errorListeners) {
        // Pass-through: the converted coordinates arrive as a raw JSONObject, whose layout is set
        // by the DAO response.
        promotionDao.googleToBaiDu(longtitude, latitude, successListener, errorListeners);
    }

    /**
     * 获取门店图片信息
     *
     * @param merchantCode    门店代码
     * @param successListener 成功时的回调
     * @param errorListeners  失败时的回调
     */
    public void getMechantPictures(String merchantCode, final SuccessListener<List<ImageInfo>> successListener,
                                   ErrorListener... errorListeners) {
        // The DAO call is made even with a null successListener; only the conversion is skipped in
        // that case.
        promotionDao.getMechantPictures(merchantCode, new SuccessListener<ImageResult>() {
            @Override
            public void onSuccess(ImageResult imageResult) {
                if (successListener != null) {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    // A null result or null array gives a growable empty ArrayList; a present
                    // array gives a fixed-size Arrays.asList view, even when that array is empty.
                    if (imageResult != null && imageResult.getImageInfoAry() != null) {
                        imageInfoList = Arrays.asList(imageResult.getImageInfoAry());
                    }
                    successListener.onSuccess(imageInfoList);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取评论信息
     *
     * @param merchantCode    门店代码
     * @param page            页码
     * @param successListener 成功时回调
     * @param errorListeners  失败时回调
     */
    public void getMechantComments(String merchantCode, String page, final SuccessListener<List<CommentsInfo>> successListener,
                                   ErrorListener... errorListeners) {
        System.out.println("page=" + page);
        // page is a string and is passed to the DAO unchanged, so the caller formats the page
        // number.
        promotionDao.getMechantComments(merchantCode, page, new SuccessListener<CommentsResult>() {
            @Override
            public void onSuccess(CommentsResult commentsResult) {
                if (successListener != null) {
                    List<CommentsInfo> commentsInfoList = new ArrayList<>();
                    // Same null handling as the picture list: missing data yields an empty list.
                    if (commentsResult != null && commentsResult.getCommentsInfoAry() != null) {
                        commentsInfoList = Arrays.asList(commentsResult.getCommentsInfoAry());
                    }
                    successListener.onSuccess(commentsInfoList);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取门店评论及评论总数量信息
     *
     * @param merchantCode    门店代码
     * @param successListener 成功时的回调
     * @param errorListeners  失败时的回调
     */
    public void getMechantCommentsAndTotalSize(String merchantCode, SuccessListener<CommentsResult> successListener,
                                               ErrorListener... errorListeners) {
        // Always asks for page "1". Unlike getMechantComments, which keeps only the comment array,
        // this hands the caller the whole CommentsResult.
        promotionDao.getMechantComments(merchantCode, "1", successListener, errorListeners);
    }

    /**
     * 根据门店获取对应的所有的集章
     *
     * @param merchantCode 门店代码
     */
    public void getStampPromotion(String merchantCode, int result, final SuccessListener<List<StampPromInfo>> successListener, ErrorListener... errorListeners) {
       // The int result argument is forwarded to the DAO unchanged. The list reaches the listener
       // through reBackStampPromotionInfoList, so it is empty rather than null when nothing comes
       // back.
       promotionDao.getStampPromotion(merchantCode, result, new SuccessListener<StampPromResult>() {
           @Override
           public void onSuccess(StampPromResult stampPromResult) {
               reBackStampPromotionInfoList(successListener, stampPromResult);
           }
       }, errorListeners);
    }

    /**
     * 获取个人账户集章信息
     *
     * @param pageNo 页数
     */
    public void getShopStamplist(int pageNo, final SuccessListener<List<StampPromInfo>> successListener, ErrorListener... errorListeners) {
        // Uses the stored YP token plus a page number; results are turned into lists the same way
        // as in getStampPromotion.
        String ypToken = LocalParamers.shareInstance().getYPToken();
        promotionDao.getShopStamplist(ypToken, pageNo, new SuccessListener<StampPromResult>() {
            @Override
            public void onSuccess(StampPromResult stampPromResult) {
                reBackStampPromotionInfoList(successListener, stampPromResult);
            }
        }, errorListeners);

    }

    /**
     * 获取当前城市有商家的行业类型信息
     */
    public void getIndustrytypeshasmerchant(String currentCityCode, final SuccessListener<MerchantIndustryTypeResult> successListener, ErrorListener... errorListeners) {
        // Returns the DAO result object unchanged; successListener is called without a null check,
        // so it must be supplied.
        promotionDao.industrytypeshasmerchant(currentCityCode, new SuccessListener<MerchantIndustryTypeResult>() {
            @Override
            public void onSuccess(MerchantIndustryTypeResult result) {
                successListener.onSuccess(result);
            }
        }, errorListeners);
    }

    /**
     * 获取有webshop优惠的商家行业类型种类
     *
     * @param successListener 成功时回调
     * @param errorListeners  失败时回调
     */
    public void getIndustryTypesHasWebMerchantOnSuccess(final SuccessListener<MerchantIndustryTypeResult> successListener, ErrorListener... errorListeners) {
        // Same forwarding as getIndustrytypeshasmerchant, but with no city argument; the listener
        // must likewise be non-null.
        promotionDao.getIndustryTypesHasWebMerchantOnSuccess(new SuccessListener<MerchantIndustryTypeResult>() {
            @Override
            public void onSuccess(MerchantIndustryTypeResult result) {
                successListener.onSuccess(result);
            }
        }, errorListeners);
    }

    /**
     * 重新返回优惠列表
     *
     * @param successListener 成功后的回调
     * @param result          优惠查询结果
     */
    private void reBackPromotionInfoList(SuccessListener<List<PromotionInfo>> successListener, PromotionResult result) {
        // Shared conversion for promotion callbacks. A null listener makes this a no-op. Otherwise
        // the listener is called exactly once: with the array as a fixed-size list when it has
        // items, or with a new empty ArrayList when the result or its array is null or the array
        // is empty.
        if (successListener != null) {
            if (result != null && result.getPromotionAry() != null && result.getPromotionAry().length > 0) {
                successListener.onSuccess(Arrays.asList(result.getPromotionAry()));
            }else{
                successListener.onSuccess(new ArrayList<PromotionInfo>());
            }
        }
    }

    /**
     * 重新返回集章列表
     *
     * @param successListener 成功后的回调
     * @param result          集章查询结果
     */
    private void reBackStampPromotionInfoList(SuccessListener<List<StampPromInfo>> successListener, StampPromResult result) {
        // Same contract as reBackPromotionInfoList, applied to stamp results.
        if (successListener != null) {
            if (result != null && result.getStampPromInfoAry() != null && result.getStampPromInfoAry().length > 0) {
                successListener.onSuccess(Arrays.asList(result.getStampPromInfoAry()));
            } else {
                successListener.onSuccess(new ArrayList<StampPromInfo>());
            }
        }
    }

    /**
     * 业务类别是否为餐饮
     *
     * @param merchantCode 商家代码
     */
    public boolean isRestaurant(String merchantCode) {
        // A null, empty or shorter-than-10 code counts as true. Otherwise the two characters at
        // indexes 8 and 9 decide: "ABCDEFGH02XY" yields "02" and returns true, while
        // "ABCDEFGH05XY" returns false.
        boolean isRestaurant = merchantCode == null || "".equals(merchantCode) || merchantCode.length() < 10 ? true
                : "02".equals(merchantCode.substring(8, 10));
        // Any code containing the literal "M9999999999999" is forced to true, whatever its
        // characters at indexes 8 and 9.
        if (merchantCode != null && merchantCode.contains("M9999999999999")) {
            return true;
        }
        return isRestaurant;
    }

    /**
     * 获取订单类型名称
     *
     * @param merchantCode 商家代码
     * @return 返回订单名称
     */
    public String getOrderTitle(String merchantCode) {
        String title;
        // Title strings come from the static BaseActivity.context, which must be set before this
        // is called.
        if (isRestaurant(merchantCode)) {
            title = BaseActivity.context.getString(R.string.order_eat);
        } else {
            // This substring cannot go out of range: reaching the else branch means isRestaurant
            // returned false, which only happens for codes of length 10 or more.
            String businessCode = merchantCode.substring(8, 10);
            // Codes "03", "04", "05" and "09" at indexes 8 and 9 get the reserve title; every
            // other non-restaurant code gets the shopping title. Example: "ABCDEFGH04XY" gives
            // reserve, "ABCDEFGH07XY" gives shopping.
            boolean isReserve = (businessCode.equals("03") || businessCode.equals("04") || businessCode.equals("05") || businessCode.equals("09"));
            if (isReserve) {
                title = BaseActivity.context.getString(R.string.reserve);
            } else {
                title = BaseActivity.context.getString(R.string.shopping);
            }
        }
        return title;
    }

    /**
     * 获取门店子类别信息
     *
     * @param merchantCode 门店代码
     * @param successListener 成功时的回调
     * @param errorListeners 失败时的回调
     */
    public void getMerchatChildrens(String merchantCode, final SuccessListener<List<MerchantChildInfo>> successListener, ErrorListener... errorListeners){
        promotionDao.getMerchatChildrens(merchantCode, new SuccessListener<GetMerchantChildResult>() {
            @Override
            public void onSuccess(GetMerchantChildResult getMerchantChildResult) {
                // The listener is called only for a non-null, non-empty child array. A null or
                // empty result produces no callback at all, so callers are not notified in that
                // case.
                if(successListener!=null&&getMerchantChildResult!=null&&getMerchantChildResult.getMertChildAry()!=null&&getMerchantChildResult.getMertChildAry().length>0){
                    successListener.onSuccess(Arrays.asList(getMerchantChildResult.getMertChildAry()));
                }
            }
        },errorListeners);

    }

    /**
     * 通过会员代码获取对应的门店
     *
     * @param memberCode 会员代码
     * @param pageNo  页数
     * @param successListener 成功时回调
     * @param errorListeners 失败时回调
     */
    public void getmerchantsByMemberCode(String memberCode,String pageNo,final SuccessListener<PromotionResult> successListener,ErrorListener... errorListeners){
        // Forwards the raw PromotionResult, which may be null; pageNo is a string passed straight
        // through.
        promotionDao.getmerchants(memberCode,pageNo, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                if(successListener!=null){
                    successListener.onSuccess(promotionResult);
                }
            }
        }, errorListeners);

    }

    /**
     * 利用经纬度计算门店距离当前坐标的距离（公里，保留一位小数）
     */
    public Double calDistance(String longitude, String latitude) {
        // Starts at 0, which is also the value returned when either input is empty or when the
        // device position is not positive in both coordinates.
        Double distance = 0d;
        if (!ValidateUtil.validateEmpty(longitude) && !ValidateUtil.validateEmpty(latitude)) {
            double lat = CommonApplication.getInstance().getLat();
            double lng = CommonApplication.getInstance().getLng();
            // Both stored coordinates must be strictly positive; a zero or negative latitude or
            // longitude skips the calculation and returns 0.
            if (lat > 0 && lng > 0) {
                // Double.valueOf throws NumberFormatException on non-numeric text. Arguments go in
                // the order merchant longitude, merchant latitude, device longitude, device
                // latitude, and the LatLonUtil result is divided by 1000.
                distance = LatLonUtil.getDistance(Double.valueOf(longitude), Double.valueOf(latitude), lng, lat)/1000;
                // Rounds half-up to one decimal, so 1.25 becomes 1.3 and 1.24 becomes 1.2. The
                // BigDecimal is built from the exact binary double, so 0.15, which is stored
                // slightly below 0.15, rounds to 0.1.
                distance = new BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        return distance;
    }

    /**
     * 将分钟数转换为"天/小时/分钟"格式的文字
     *
     * @param durationMin 分钟数
     */
    private String minConvertDayHourMin(Double durationMin) {
        // Null, zero or negative minutes return "0".
        String r = "0";
        if (durationMin != null && durationMin > 0) {
            // Splits the total minutes into whole days, remaining hours and remaining minutes by
            // truncation. Example: 1500.5 gives day 1, hour (int)(25.008 - 24) = 1, and min
            // (int)(1500.5 - 60 - 1440) = 0.
            Integer day = (int) (durationMin /(60*24));
            Integer hour = (int) (durationMin/60-day*24);
            Integer min = (int) (durationMin-hour*60-day*60*24);
            // The largest non-zero unit decides the layout: days show all three parts, hours show
            // hours and minutes, otherwise only minutes are shown. Example: 125 gives hour 2 and
            // min 5, printed as 2, the hour string, 5, the minute string. A value below one minute
            // prints 0 plus the minute string.
            if(day>0){
                // The %,d pattern applies locale grouping, so a day count of 1234 prints with a
                // separator. The localized unit strings are spliced into the format pattern
                // itself, so any % inside them would be read as a format specifier.
                r=String.format("%1$,d"+BaseActivity.context.getString(R.string.day)+"%2$,d"+BaseActivity.context.getString(R.string.hour)+"%3$,d"+BaseActivity.context.getString(R.string.minute), day,hour,min);
            }else{
                if(hour>0){
                    r=String.format("%1$,d"+BaseActivity.context.getString(R.string.hour)+"%2$,d"+BaseActivity.context.getString(R.string.minute), hour,min);
                }else{
                    r=String.format("%1$,d"+BaseActivity.context.getString(R.string.minute), min);
                }
            }
        }

        return r;
    }


    /**
     * 将距离（公里）格式化为公里或米的文字
     *
     * @param distance 距离（公里）
     */
    public String gitDriverKilometre(double distance) {
        // Defaults to the kilometre value from String.valueOf; for example, 2.5 gives "2.5" plus
        // the kilometre string.
        String r = String.valueOf(distance)+BaseActivity.context.getString(R.string.kilometre);
        // Under 1 the value is rescaled to metres and formatted by NumberUtil.doubleToIntStr; for
        // example, 0.4 becomes 400.0 before conversion. A distance of 0 also takes this branch.
        if (distance < 1) {
            r = NumberUtil.doubleToIntStr(distance * 1000)+BaseActivity.context.getString(R.string.metre);
        }
        return r;
    }
    /**
     * 将距离（公里）格式化为km或米的文字
     *
     * @param distance 距离（公里）
     */
    public String gitDriverkilometer_km(double distance) {
        // Same logic as gitDriverKilometre, differing only in the unit string used at 1 and above;
        // the metre branch is identical.
        String r = String.valueOf(distance)+BaseActivity.context.getString(R.string.kilometer_km);
        if (distance < 1) {
            r = NumberUtil.doubleToIntStr(distance * 1000)+BaseActivity.context.getString(R.string.metre);
        }
        return r;
    }

    /**
     * 计算当前坐标和商铺坐标预计步行到该商铺需要的时间
     */
    public String gitWalktime(PromotionInfo promotionInfo) {
        // Chains calDistance (rounded to one decimal, or 0 without usable coordinates) into
        // LatLonUtil.getWalkTimes, then formats the returned minutes; promotionInfo must not be
        // null.
        return minConvertDayHourMin(LatLonUtil.getWalkTimes(calDistance(promotionInfo.getLongt(), promotionInfo.getLatt())));
    }

    /**
     * 计算当前坐标和商铺坐标预计汽车到达该商铺需要的时间
     */
    public String gitDrivertime(PromotionInfo promotionInfo) {
        // Same chain as gitWalktime, using LatLonUtil.getDriverTimes instead.
        return minConvertDayHourMin(LatLonUtil.getDriverTimes(calDistance(promotionInfo.getLongt(), promotionInfo.getLatt())));
    }

    /**
     * 获取周边门店信息
     *
     * @param lng 经度
     * @param lat 维度
     * @param successListener 成功时回调函数
     * @param errorListeners  失败时回调函数
     */
    public void getRaidusPromotion(double lng, double lat, SuccessListener<List<PromotionInfo>> successListener, ErrorListener... errorListeners) {
        //如果是中国则用百度
        String longtitude = ""+lng;
        // Unlike the no-argument overload, there is no zero-coordinate fallback here: the given
        // values are always sent, and the same COUNTRY_FLAG rule chooses the endpoint.
        String latitude = ""+lat;
        if (Mobile.COUNTRY_FLAG.equals("CN")) {
            promotionDao.getByBaiDuPos(longtitude, latitude, new SuccessListener<PromotionResult>() {
                @Override
                public void onSuccess(PromotionResult promotionResult) {
                    reBackPromotionInfoList(successListener, promotionResult);
                }
            }, errorListeners);
        } else {
            promotionDao.getPromByLatLong(longtitude, latitude, new SuccessListener<PromotionResult>() {
                @Override
                public void onSuccess(PromotionResult promotionResult) {
                    reBackPromotionInfoList(successListener, promotionResult);
                }
            }, errorListeners);
        }
    }
}
