/*
 * Shows a paged list of stamp promotions under a sliding ad banner. onCreate binds the views.
 * initProperty then builds the adapter over mlist and requests the city's main-screen ads.
 * getDatas loads page 1, and initViewValue attaches the adapter and a scroll listener. onScroll
 * records whether the list bottom is reached in is_divide_page; when scrolling then settles,
 * loadNextPageData fetches the next page and appends it to mlist. An empty page sets
 * hadShowAllData, which stops further paging and shows the end-of-list tip.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.StampAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AdvertiseBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.AdvertisingInfo;
import com.zalvonor.common.wsbean.info.StampPromInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampActivity extends BaseActivity {
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.mainadv)
    SlideAdvertiseView iv_adv;
    @BindView(R.id.listview_stamp)
    ListView listviewStamp;
    @BindView(R.id.loadProgressBar)
    View loadProgressBar;
    @BindView(R.id.hadShowAllTips)
    View hadShowAllTips;
    @BindView(R.id.iv_adView)
    ImageView ivAdView;

    private PromotionBusiness promotionbusiness = PromotionBusiness.shareInstance();
    private StampAdapter adapter;
    private AdvertisingInfo advertisingInfo = new AdvertisingInfo();

    /**
     * This is the list passed to StampAdapter; the code only changes it in place (clear/addAll)
     * and then calls notifyDataSetChanged.
     */
    private List<StampPromInfo> mlist = new ArrayList<StampPromInfo>(); //存放数据的集合
    /**
     * Written by onScroll and read by onScrollStateChanged, so paging depends on the most recent
     * scroll position seen before the list goes idle.
     */
    private boolean is_divide_page;//是否分页
    private boolean hadShowAllData;//是否已显示全部数据
    /**
     * Starts at 1 to match the page getDatas requests; loadNextPageData pre-increments it and
     * rolls it back on error.
     */
    private int currentPageNo = 1;//当前页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stamp);
        // Must run before any step that touches the bound views, such as initViewValue or the
        // tv_nodata update in getDatas's callback.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initProperty() {
        adapter = new StampAdapter(mlist);

        /*******************************************************************************
         * <description>带有轮播的广告栏</description>
         ******************************************************************************/
        // 取得当前城市的首页广告
        getCityAds();
    }

    @Override
    protected void getDatas() {
        Loading.show();
        promotionbusiness.getShopStamplist(1,
                new SuccessListener<List<StampPromInfo>>() {

                    @Override
                    public void onSuccess(List<StampPromInfo> promolist) {
                        // A non-empty first page replaces any existing items; an empty one leaves
                        // the list empty and shows the no-data text instead.
                        if (promolist.size() > 0) {
                            mlist.clear();
                            mlist.addAll(promolist);
                            adapter.notifyDataSetChanged();
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                        Loading.cancel();
                    }
                });
    }

    @Override
    protected void initViewValue() {
        listviewStamp.setDivider(getResources().getDrawable(
                R.color.separate_line));
        listviewStamp.setDividerHeight(1);
        listviewStamp.setAdapter(adapter);

        listviewStamp.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Loads more only when the last onScroll saw the bottom with data still remaining
                // and scrolling has come to rest, so one fling triggers at most one request.
                if (is_divide_page && scrollState == SCROLL_STATE_IDLE) {
                    loadNextPageData();
                }
            }

            @Override
            public void onScroll(AbsListView absListView,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {
                // For example, with firstVisibleItem 5, visibleItemCount 10 and totalItemCount 15,
                // 5 + 10 == 15, so the bottom is reached; an empty list (0 + 0 == 0) also counts
                // as the bottom.
                boolean scroll2Bottom =
                        firstVisibleItem + visibleItemCount == totalItemCount;
                is_divide_page = scroll2Bottom && !hadShowAllData;
                if (!scroll2Bottom) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (scroll2Bottom && hadShowAllData) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.mainadv)
    public void doStampImageClick(View view) {
        setViewClickAnimation(view);

        if (ButtonUtil.isFastClick()) {
            // Opens the "yoshop-product" page with the merchant name, code and a refresh flag;
            // otherwise a non-empty link opens OpenshopActivity for one fixed address and a web
            // page for any other.
            if(advertisingInfo.getHasYoshop()){

                Map<String,Object> map = new HashMap<String,Object>();
                map.put("app.cartMertname",advertisingInfo.getMertName());
                map.put("app.cartMertcode",advertisingInfo.getMtCode());
                map.put("app.yoshopprodrefesh",true);
                forwardPhoneGap("yoshop-product",map);

            }else if(!"".equals(advertisingInfo.getLinkUrl())){
                if (advertisingInfo.getLinkUrl().equals("https://www.app-vendor.example")){
                    startActivity(new Intent(this, OpenshopActivity.class));
                }else {
                    forwardWebpage(advertisingInfo.getLinkUrl());
                }
            }
        }
    }

    @Override
    protected void getIntentParamers() {
    }

    private void loadNextPageData() {
        loadProgressBar.setVisibility(View.VISIBLE);
        // Pre-increment: after page 1 has loaded, this requests page 2.
        promotionbusiness.getShopStamplist(++currentPageNo,
                new SuccessListener<List<StampPromInfo>>() {
                    @Override
                    public void onSuccess(List<StampPromInfo> promolist) {
                        loadProgressBar.setVisibility(View.GONE);
                        if (promolist.size() > 0) {
                            mlist.addAll(promolist);
                            adapter.notifyDataSetChanged();
                            hadShowAllTips.setVisibility(View.GONE);
                        } else {
                            // Once set, onScroll keeps is_divide_page false, so no further pages
                            // are requested.
                            hadShowAllData = true;
                            hadShowAllTips.setVisibility(View.VISIBLE);
                        }
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onError(NetWorkError networkerror) {
                        loadProgressBar.setVisibility(View.GONE);
                        // Rolls back the page number so the next idle-at-bottom scroll retries the
                        // same page.
                        currentPageNo--;
                    }
                });
    }

    /**
     * <p>取得当前城市的首页广告</p>
     */
    private void getCityAds() {
        AdvertiseBusiness.shareInstance().getCurrentCityMainScreenAdv(
                new SuccessListener<List<AdvertisingInfo>>() {
                    @Override
                    public void onSuccess(List<AdvertisingInfo> beans) {
                        ArrayList<String> imageUrls = new ArrayList<>();
                        // When beans is null, the banner is left untouched.
                        if (beans != null) {
                            for (AdvertisingInfo bean : beans) {
                                imageUrls.add(bean.getImageUrl());
                            }
                            // The static ad image is hidden only if at least one URL was
                            // collected.
                            if (imageUrls.size() > 0)
                                ivAdView.setVisibility(View.GONE);
                            //设置显示循环滚动的图片
                            iv_adv.showUrlImageArray(imageUrls, true);
                            iv_adv.setAdInfos(beans);
                        }
                    }
                }
        );
    }
}
