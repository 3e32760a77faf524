/*
 * Delivery promotions screen that combines a location fix, a city advert slider and a merchant
 * list that loads further pages when scrolled to the bottom. initProperty starts location
 * tracking, initViewValue attaches the adapter over mList and the scroll listener, and only then
 * does getDatas load the adverts and the first page, since its callbacks notify that adapter. Each
 * loaded page is reordered so open merchants come before closed ones, and currentPageNo moves on
 * only when a page returns rows. The isloading flag lets only one page request run at a time. The
 * address label comes from the first location fix or from a place picked in AMapLocationActivity.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalvonor.adapter.TakeAwayNewAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AdvertiseBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.PoiBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.AdvertisingInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.constants.dim.PromotionBusyTypeEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayNewActivity extends BaseActivity {

    @BindView(R.id.loadProgressBar)
    LinearLayout loadProgressBar;
    @BindView(R.id.iv_ad_view)
    ImageView ivAdView;
    @BindView(R.id.slide_menu_image)
    SlideAdvertiseView slideMenuImage;
    @BindView(R.id.rv_merchant)
    RecyclerView rvMerchant;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ev_search_query)
    EditText evSearchQuery;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    /**
     * Latest successful location fix. It stays null until one arrives, and while it is null
     * editOnClick does nothing.
     */
    private AMapLocation mLoc;
    private LocationManager locationManager;
    private AMapLocationClient locationClient;
    private TakeAwayNewAdapter takeAwayNewAdapter;
    private PromotionQueryInfo queryInfo = new PromotionQueryInfo();
    /**
     * Number of the next page to request. It starts at 1, and a search resets it to 1.
     */
    private int currentPageNo = 1;
    //当前加载的商家列表
    private List<PromotionInfo> mList = new ArrayList<>();
    /**
     * True means a next page may be requested. It starts false, so no paging happens until the
     * first getPromotions request ends, whether it succeeds or fails. loadNextPage clears it while
     * its own request runs.
     */
    private boolean isloading = false;

    /**
     * Shared by editOnClick and onActivityResult to recognise the place picker's result.
     */
    private int REQUEST_CODE = 8;

    @Override
    public void onDestroy() {
        // Stops the advert slider's timer and the location client. Any exception during this
        // cleanup is printed, not rethrown.
        super.onDestroy();
        try {
            if (slideMenuImage != null)
                slideMenuImage.destroyTimer();
            if (locationManager != null)
                locationManager = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Only the picked place's title is shown. mLoc and the query stay unchanged.
            PoiBean poiBean = (PoiBean) data.getSerializableExtra("poiBean");
            if (poiBean != null) {
                tvAddress.setText(poiBean.getTitleName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkeaway_new);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        // initViewValue runs before getDatas because the data callbacks call notifyDataSetChanged
        // on the adapter it creates.
        initViewValue();
        getDatas();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initProperty() {
        // 初始化定位信息，开启地图
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 开始定位
        locationClient.startLocation();
    }

    @Override
    protected void getDatas() {
        // 获取当前城市广告
        getCityAds();
        // 获取当前城市商家数据
        getPromotions();
    }

    @Override
    protected void initViewValue() {
        // The adapter is built over mList, which is never reassigned. The data methods change it
        // in place and then call notifyDataSetChanged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        rvMerchant.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling, and its
        // bottom-of-scroll check below drives paging.
        rvMerchant.setNestedScrollingEnabled(false);
        takeAwayNewAdapter = new TakeAwayNewAdapter(mList);
        rvMerchant.setAdapter(takeAwayNewAdapter);

        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom means scrollY equals content height minus viewport height: a 3000 px
                // child in a 1200 px view reaches it at scrollY 1800. The spinner is shown even
                // when loadNextPage is blocked, and the callbacks of the running request hide it.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //滑动到底部时加载下一页
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadNextPage();
                }
            }
        });

        //延时显示当前定位到的地址
        CommonApplication.golbleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 3 s the label is set from the latest fix's POI name, if a fix has arrived
                // by then.
                if (mLoc != null) {
                    String distinct = mLoc.getPoiName();
                    tvAddress.setText(distinct);
                }
            }
        }, 3000);
    }

    private void getPromotions() {
        // Loads page currentPageNo from scratch. On success mList is cleared first, so a search
        // replaces the list rather than adding to it.
        Loading.show();
        initInfoMsg(currentPageNo);
        PromotionBusiness.shareInstance().findPromotion(queryInfo, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                mList.clear();
                if (promotionInfos != null && promotionInfos.size() > 0) {
                    mList.addAll(promotionInfos);
                    // A start of 0 reorders the whole list, since it now holds only this page.
                    screenClosingMerchants(0);   //对歇业商家做处理
                    // Moving on only after a non-empty page means an empty result leaves the next
                    // request on the same page.
                    currentPageNo += 1;
                }
                isloading = true;
                takeAwayNewAdapter.notifyDataSetChanged();
                Loading.cancel();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                ToastView.showNormalTips(netWorkError.getErrorMessage());
                isloading = true;
                Loading.cancel();
            }
        });
    }

    /**
     * 加载下一页的数据
     */
    private void loadNextPage() {
        // A call made while a request is running, or before getPromotions has finished, does
        // nothing.
        if (isloading) {
            isloading = false;
            initInfoMsg(currentPageNo);
            PromotionBusiness.shareInstance().findPromotion(queryInfo, new SuccessListener<List<PromotionInfo>>() {
                @Override
                public void onSuccess(List<PromotionInfo> promotionInfos) {
                    if (promotionInfos != null && promotionInfos.size() > 0) {
                        mList.addAll(promotionInfos);
                        // Example: 20 rows are shown and 10 arrive. mList grows to 30 and start is
                        // 30 - 10 = 20, so only the new page is reordered.
                        screenClosingMerchants(mList.size() - promotionInfos.size());   //对歇业商家做处理
                        currentPageNo += 1;
                    }
                    loadProgressBar.setVisibility(View.GONE);
                    takeAwayNewAdapter.notifyDataSetChanged();
                    isloading = true;
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError netWorkError) {
                    ToastView.showNormalTips(netWorkError.getErrorMessage());
                    isloading = true;
                    loadProgressBar.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * 对店铺是否正在营业进行排序
     * 将歇业商家放在最底层
     *
     * @param start 新加载的一页在列表中的起始位置
     */
    private void screenClosingMerchants(int start) {
        // Open merchants are each inserted at the front of the page, so their order reverses, while
        // closed ones keep their order at its end. Example: [A open, B closed, C open] becomes [C, A, B].
        // Only the rows from start on (the page just loaded) are sorted; earlier pages stay as shown.
        try {
            List<PromotionInfo> lists = new ArrayList<>();
            for (PromotionInfo info : mList.subList(start, mList.size())) {
                if (info.isCloseStore()) {
                    lists.add(info);
                } else {
                    lists.add(0, info);
                }
            }
            if (mList.size() > start) {
                mList.subList(start, mList.size()).clear();
            }
            mList.addAll(lists);
        } catch (Exception e) {
        }
    }

    /**
     * 设置查询信息
     *
     * @param pageNo 查询页码
     */
    private void initInfoMsg(int pageNo) {
        // Every field except the merchant name is reset on each call, so the name set by
        // searchOnClick carries over into next-page queries. The page number comes from the
        // currentPageNo field.
        queryInfo.setBusTp(PromotionBusyTypeEnum.Delivery.getTypeCode());
        queryInfo.setType("0");
        queryInfo.setCity(LocalParamers.shareInstance().getCityCode());
        queryInfo.setPageNo(currentPageNo);
        queryInfo.setExceptMertChildren(true);
    }

    /**
     * 获取当前城市广告
     */
    private void getCityAds() {
        AdvertiseBusiness.shareInstance().getCurrentCityMainScreenAdv(new SuccessListener<List<AdvertisingInfo>>() {
            @Override
            public void onSuccess(List<AdvertisingInfo> advertisingInfos) {
                final ArrayList<String> images = new ArrayList<String>();
                // A null list leaves the slider and the placeholder image as they are. An empty
                // list still goes to the slider, but the placeholder stays visible.
                if (advertisingInfos != null) {
                    for (AdvertisingInfo info : advertisingInfos) {
                        images.add(info.getImageUrl());
                    }
                    if (images.size() > 0) {
                        ivAdView.setVisibility(View.GONE);
                    }
                    slideMenuImage.showUrlImageArray(images, true);
                }
            }
        });
    }

    //默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        return option;
    }

    /**
     * 当前定位的信息
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 marks a successful fix. Any other result, including a null location,
            // shows a failure toast and keeps the previous mLoc.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // The first successful fix fills the address, so later fixes don't replace a place
                // the user picked. Only the latest successful fix is kept; each one replaces mLoc.
                if (mLoc == null) {
                    tvAddress.setText(amapLocation.getPoiName());
                }
                mLoc = amapLocation;
            } else {
                ToastView.showNormalTips("定位失败！");
            }
        }
    };

    /**
     * 根据关键词搜索商家信息
     */
    @OnClick(R.id.tv_search)
    protected void searchOnClick(View view) {
        if (ButtonUtil.isFastClick()) {
            // A keyword that ValidateUtil.validateEmpty treats as empty clears the name filter.
            // The page is reset to 1 and getPromotions then replaces the list.
            String key_word = evSearchQuery.getText().toString().trim();
            currentPageNo = 1;
            if (ValidateUtil.validateEmpty(key_word)) {
                queryInfo.setMertName("");
            } else {
                queryInfo.setMertName(key_word);
            }
            getPromotions();
        }
    }

    /**
     * 修改坐标
     */
    @OnClick(R.id.iv_address)
    protected void editOnClick(View view) {
        // 尚未定位成功时无法修改坐标
        if (mLoc == null) {
            return;
        }
        Intent intent = new Intent(this, AMapLocationActivity.class);
        // The picker receives the current fix's city and coordinates, and its result comes back to
        // onActivityResult under REQUEST_CODE.
        intent.putExtra("city", mLoc.getCity());
        intent.putExtra("latitude", mLoc.getLatitude());
        intent.putExtra("longitude", mLoc.getLongitude());
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 回到顶部
     */
    @OnClick(R.id.iv_top)
    protected void doTop(){
        // Posting puts the scroll on the view's message queue, so it runs after any work already
        // waiting there.
        svContent.post(new Runnable() {
            @Override
            public void run() {
                svContent.smoothScrollTo(0,0);
            }
        });
    }

}
