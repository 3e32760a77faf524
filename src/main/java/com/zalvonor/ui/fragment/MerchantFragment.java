/*
 * Lists the promotions of one industry type in a grid and loads further pages as the user reaches
 * its end. When the view is built, initDatas fills datas from the application-wide merchant map
 * keyed by industry type or, when that holds nothing, fetches page 1 and stores the result in the
 * map. The scroll listener marks when the last item is visible while more data may exist; once
 * scrolling stops there, loadNextPage fetches the next page and appends it, and an empty page sets
 * hadShowAllData and shows the end-of-list tip. datas is the one list given to the adapter and
 * exposed by getDatas.
 */
package com.zalvonor.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.MerchantAdapter;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.ui.MerchantActivity;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ValidFragment lint check is suppressed because of the two-argument constructor. When the
 * system recreates this fragment it uses the no-argument constructor; onCreateView then takes
 * industryType from the arguments the two-argument constructor set, and mainContext from the
 * activity.
 */
@SuppressLint("ValidFragment")
public class MerchantFragment extends Fragment {

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Created once in the constructor and never replaced; it is cleared and refilled in place, so
     * the adapter and getDatas callers see the same list.
     */
    private List<PromotionInfo> datas;
    private MerchantAdapter merchantAdapter;
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    @BindView(R.id.gv_merchant)
    GridView gvMerchant;
    private String industryType;
    private MerchantActivity mainContext;
    /**
     * Number of the last page requested: 1 after initDatas, raised before each next-page request
     * and lowered again when that request fails.
     */
    private int currentPageNo = 1;
    /**
     * One query object is reused for every request, so each request path sets every field it
     * relies on before sending it.
     */
    private PromotionQueryInfo queryInfo = null;

    @BindView(R.id.loadProgressBar)
    LinearLayout loadProgressBar;
    /**
     * Recomputed on every onScroll: true only while the last item is visible and hadShowAllData is
     * false.
     */
    private boolean is_divide_page;
    /**
     * Set when a next page comes back empty and reset by initDatas; while true, reaching the
     * bottom shows the tip instead of loading.
     */
    private boolean hadShowAllData;
    /**
     * Keeps at most one next-page request pending; cleared on success, on error and on every
     * resume.
     */
    private boolean isLoadingNextPage;
    @BindView(R.id.hadShowAllTips)
    TextView hadShowAllTips;

    /**
     * datas and queryInfo are created here, before any view exists, so both outlive view
     * recreation for as long as this instance lives.
     */
    public MerchantFragment() {
        datas = new ArrayList<>();
        currentPageNo = 1;
        queryInfo = new PromotionQueryInfo();
    }
    /**
     * Pre-increments the page, so the first call after the initial load asks for page 2, then 3.
     * A failed request takes the number back, so the next call asks for that page again.
     */
    private void initQueryInfo(){
        queryInfo.setCity(LocalParamers.shareInstance().getCityCode());

        // mainContext is null until onCreateView when the no-argument constructor was used.
        if (null != mainContext) {
            queryInfo.setBusTp(mainContext.getCurrentBusyType());
        }

        queryInfo.setExceptMertChildren(true);
        queryInfo.setType(industryType);
        queryInfo.setPageNo(++currentPageNo);
    }

    public MerchantFragment(MerchantActivity mainContext, String industryType) {
        this();
        this.mainContext = mainContext;
        this.industryType = industryType;
        Bundle bundle = new Bundle();
        bundle.putString("industryType", industryType);
        setArguments(bundle);
    }

    /**
     * hadShowAllData outlives a pause, so the end-of-list tip is restored from it here. The
     * loading bar is reset to hidden on every resume.
     */
    @Override
    public void onResume() {
        if(hadShowAllData){
            hadShowAllTips.setVisibility(View.VISIBLE);
        }else{
            hadShowAllTips.setVisibility(View.GONE);
        }
        loadProgressBar.setVisibility(View.GONE);
        isLoadingNextPage = false;
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merchant_fragment, container, false);
        ButterKnife.bind(this, view);
        if (null == mainContext) {
            mainContext = (MerchantActivity) getActivity();
            industryType = getArguments().getString("industryType");
        }
        // A new adapter is made for each view, but always over the same datas list.
        merchantAdapter = new MerchantAdapter(datas, MerchantPageTypeEnum.MainPage);
        gvMerchant.setAdapter(merchantAdapter);
        if (isAdded()) {
            initDatas();
        }
        gvMerchant.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Paging starts only when scrolling comes to rest at the end, not from onScroll,
                // which is called many times while the last row stays visible.
                if (is_divide_page && scrollState == SCROLL_STATE_IDLE) {
                    //加载下一页
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With 10 as the first visible item and 6 items visible, a grid of 16 counts as at
                // the bottom, since 10 + 6 = 16; an empty grid gives 0 + 0 = 0 and counts too.
                boolean atBottom = firstVisibleItem + visibleItemCount == totalItemCount;
                is_divide_page = atBottom && !hadShowAllData;
                if(!atBottom){
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (atBottom && hadShowAllData){
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    private void loadNextPage() {
        // Ignores the call while a request is pending, so several idle events at the bottom do not
        // ask for the same page twice.
        if (isLoadingNextPage) {
            return;
        }
        isLoadingNextPage = true;
        loadProgressBar.setVisibility(View.VISIBLE);
        this.initQueryInfo();
        promotionBusiness.findPromotion(queryInfo, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                isLoadingNextPage = false;
                loadProgressBar.setVisibility(View.GONE);
                datas.addAll(promotionInfos);
                // An empty page adds nothing to datas and is taken as the end of the data; the
                // adapter is refreshed only when rows were appended.
                if (promotionInfos.size() > 0) {
                    merchantAdapter.upPromotionInfoData(datas);
                    hadShowAllTips.setVisibility(View.GONE);
                }else{
                    hadShowAllData = true;
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError networkError) {
                // A failed request is no longer pending, so the next flick may try the same page again.
                isLoadingNextPage = false;
                currentPageNo--;
                ToastView.showFaild(networkError.getErrorMessage());
            }
        });
    }

    private void initDatas() {
        // The list is loaded anew from page 1, also when the view is recreated, so paging starts
        // again from page 2.
        currentPageNo = 1;
        hadShowAllData = false;
        // Resets the shared query to page 1 for the current city, business type and industry type.
        queryInfo.setCity(LocalParamers.shareInstance().getCityCode())
        ;
        if (null != mainContext) {
            queryInfo.setBusTp(mainContext.getCurrentBusyType());
        }

        queryInfo.setType(industryType);
        queryInfo.setPageNo(currentPageNo);
        queryInfo.setExceptMertChildren(true);
        // The application-wide map caches the first page per industry type, so recreating the view
        // reuses it without a request.
        Map<String, List<PromotionInfo>> merchants = CommonApplication.getInstance().getMerchants();
        if (null != merchants && merchants.size() > 0) {
            List<PromotionInfo> list = merchants.get(industryType);
            // A cached list that is missing or empty counts as no cache, so a type whose first
            // page came back empty is fetched again each time.
            if (null != list && list.size() > 0) {
                if (null != datas && datas.size() > 0) {
                    datas.clear();
                }
                datas.addAll(list);
                merchantAdapter.upPromotionInfoData(datas);
            } else {
                getFindPromotion();
            }
        } else {
            getFindPromotion();
        }
    }

    private void getFindPromotion() {
        // On success the first page replaces datas; the no-data text is updated only on this path,
        // not when the list came from the cache.
        promotionBusiness.findPromotion(queryInfo, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                if (null != datas && datas.size() > 0) {
                    datas.clear();
                }
                datas.addAll(promotionInfos);
                if (promotionInfos.size() > 0) {
                    merchantAdapter.upPromotionInfoData(datas);
                }
                // The fetched list is cached even when empty; the size check in initDatas decides
                // how such an entry is treated.
                CommonApplication.getInstance().getMerchants().put(industryType, promotionInfos);
                dealNoDataTips();
            }
        });
    }

    public void dealNoDataTips() {
        if (datas.size() > 0) {
            tvNodata.setVisibility(View.GONE);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
        }
    }


    /**
     * These getters return the live list, adapter and grid, so callers work on the same objects
     * this fragment displays.
     */
    public List<PromotionInfo> getDatas() {
        return datas;
    }

    public String getIndustryType() {
        return industryType;
    }

    public MerchantAdapter getMerchantAdapter() {
        return merchantAdapter;
    }

    public boolean isHadShowAllData() {
        return hadShowAllData;
    }

    /**
     * Setting this to true from outside stops paging the same way an empty page does, since
     * onScroll reads it.
     */
    public void setHadShowAllData(boolean hadShowAllData) {
        this.hadShowAllData = hadShowAllData;
    }

    public GridView getGridView() {
        return gvMerchant;
    }
}
