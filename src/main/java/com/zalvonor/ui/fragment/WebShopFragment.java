/*
 * Shows a paged grid of PromotionInfo merchants for one industryType inside a WebshopActivity,
 * whose current business type goes into every query. The first page comes from an app-wide map in
 * CommonApplication when that map holds a non-empty list for industryType. Otherwise it comes from
 * PromotionBusiness.loadWebShopToMemory, and the reply is cached even when empty. Later pages load
 * when the grid settles at its bottom: each success appends its items, and an empty reply sets
 * hadShowAllData. Getters and a setter give other code the list, the adapter, the grid and the
 * all-loaded flag.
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

import com.zalvonor.adapter.WebShopAdapter;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.ui.WebshopActivity;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class WebShopFragment extends Fragment {

    @BindView(R.id.gv_merchant)
    GridView gvMerchant;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.hadShowAllTips)
    TextView hadShowAllTips;
    @BindView(R.id.loadProgressBar)
    LinearLayout loadProgressBar;
    private WebShopAdapter webShopAdapter;
    private boolean is_divide_page;
    private boolean hadShowAllData;
    /**
     * Lets only one next-page request run at a time; it is cleared on success, on error and in
     * onResume.
     */
    private boolean isLoadingNextPage;
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    private List<PromotionInfo> datas = new ArrayList<>();
    /**
     * Comes from the constructor or, after recreation, from casting getActivity, so the host must
     * be a WebshopActivity. getCurrentBusyType is read for every query.
     */
    private WebshopActivity mainContext;
    /**
     * Page 1 is the first load; initQueryInfo pre-increments it, so the first next-page request
     * asks for page 2.
     */
    private int currentPageNo = 1;
    private PromotionQueryInfo queryInfo = new PromotionQueryInfo();
    private String industryType;

    public WebShopFragment() {
    }

    public WebShopFragment(WebshopActivity mainContext, String industryType) {
        this.mainContext = mainContext;
        this.industryType = industryType;
        Bundle bundle = new Bundle();
        bundle.putString("industryType", industryType);
        setArguments(bundle);
    }

    /**
     * City and business type are read afresh on each call, so values that changed after page 1
     * apply to later pages.
     */
    private void initQueryInfo() {
        queryInfo.setCity(LocalParamers.shareInstance().getCityCode());
        queryInfo.setBusTp(mainContext.getCurrentBusyType());
        queryInfo.setType(industryType);
        queryInfo.setPageNo(++currentPageNo);
    }


    /**
     * Runs before super.onResume. It restores the tip from hadShowAllData and hides the bar;
     * clearing isLoadingNextPage means a request still in flight no longer blocks a new one.
     */
    @Override
    public void onResume() {
        if (hadShowAllData) {
            hadShowAllTips.setVisibility(View.VISIBLE);
        } else {
            hadShowAllTips.setVisibility(View.GONE);
        }
        loadProgressBar.setVisibility(View.GONE);
        isLoadingNextPage = false;
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_shop_fragment, container, false);
        ButterKnife.bind(this, view);
        // Recreated by the system through the no-argument constructor: the two are taken back here.
        if (mainContext == null) {
            mainContext = (WebshopActivity) getActivity();
            industryType = getArguments().getString("industryType");
        }
        // A new adapter is built on every onCreateView around the same datas list.
        webShopAdapter = new WebShopAdapter(datas, MerchantPageTypeEnum.YoShopPage);
        gvMerchant.setAdapter(webShopAdapter);

        if (isAdded()) {
            initDatas();
        }
        gvMerchant.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Each idle event at the bottom while hadShowAllData is false and no page request
                // is pending starts a request and advances the page number.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 10 + 6 == 16 with 16 items means at the bottom; an empty grid, 0 + 0 ==
                // 0, also counts.
                boolean isAtBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
                is_divide_page = isAtBottom && !hadShowAllData;
                if (!isAtBottom) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (isAtBottom && hadShowAllData) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });

        return view;
    }


    private void loadNextPage() {
        // A second idle event while a request is pending does nothing, so the page number does not
        // advance twice.
        if (isLoadingNextPage) {
            return;
        }
        isLoadingNextPage = true;
        loadProgressBar.setVisibility(View.VISIBLE);
        initQueryInfo();
        promotionBusiness.loadWebShopToMemory(queryInfo, datas, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                isLoadingNextPage = false;
                loadProgressBar.setVisibility(View.GONE);
                // An empty reply ends paging: hadShowAllData stops onScroll from setting
                // is_divide_page again, until setHadShowAllData or initDatas resets it.
                if (promotionInfos.size() > 0) {
                    datas.addAll(promotionInfos);
                    webShopAdapter.upWebShopData(datas);
                    hadShowAllTips.setVisibility(View.GONE);
                } else {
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
        queryInfo.setCity(LocalParamers.shareInstance().getCityCode());
        queryInfo.setBusTp(mainContext.getCurrentBusyType());
        queryInfo.setType(industryType);
        queryInfo.setPageNo(currentPageNo);

        // The cache path leaves tvNodata unchanged.
        Map<String, List<PromotionInfo>> webShopMerchants = CommonApplication.getInstance().getWebShopMerchants();
        if (webShopMerchants != null && webShopMerchants.size() > 0) {
            List<PromotionInfo> list = webShopMerchants.get(industryType);
            if (list != null && list.size() > 0) {
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                }
                datas.addAll(list);
                webShopAdapter.upWebShopData(datas);
            } else {
                getloadWebShopToMemory();
            }
        } else {
            getloadWebShopToMemory();
        }
    }

    /**
     * Replaces datas with the first page, or shows tvNodata when the reply is empty.
     */
    private void getloadWebShopToMemory() {
        promotionBusiness.loadWebShopToMemory(queryInfo, datas, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                if (promotionInfos.size() > 0) {
                    if (datas != null && datas.size() > 0) {
                        datas.clear();
                    }
                    datas.addAll(promotionInfos);
                    webShopAdapter.upWebShopData(datas);
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
                // An empty reply is cached too, but initDatas treats an empty cached list as a
                // miss, so that industry is fetched again next time.
                CommonApplication.getInstance().getWebShopMerchants().put(industryType, promotionInfos);
            }
        });
    }


    /**
     * Returns the live list itself, the same one the adapter shows and the paging appends to.
     */
    public List<PromotionInfo> getDatas() {
        return datas;
    }

    public String getIndustryType() {
        return industryType;
    }

    public WebShopAdapter getMerchantAdapter() {
        return webShopAdapter;
    }

    public boolean isHadShowAllData() {
        return hadShowAllData;
    }

    /**
     * True stops next-page loads from the next onScroll on, and false allows them again; the tip
     * view is not touched until the next scroll or onResume.
     */
    public void setHadShowAllData(boolean hadShowAllData) {
        this.hadShowAllData = hadShowAllData;
    }

    public GridView getGridView() {
        return gvMerchant;
    }
}
