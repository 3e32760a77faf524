/*
 * Shows a merchant's combination promotions in a paged list so the user can tick some and return
 * them to the caller. onCreate adds a loading footer, reads the merchant code and the caller's
 * list, fetches the first page, then installs a scroll listener. Scrolling to the end and coming
 * to rest fetches the next page after a one-second delay; the isloading and hadShowAllData flags
 * keep such loads from overlapping or repeating. The confirm button hands the adapter's checked
 * items back as the activity result.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetSalesPromMatchResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.Combination.CombinationChooseAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SalesMatchBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择组合优惠活动
 */
public class CombinationChooseActivity extends BaseActivity {

    @BindView(R.id.listview_combination)
    ListView listview_combination;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    private String merchantCode;
    private CombinationChooseAdapter adapter;
    private SalesMatchBusiness salesMatchBusiness = SalesMatchBusiness.shareInstance();
    private List<SalesPromMatchInfo> salesPromMatchInfoList = new ArrayList<>();
    /**
     * Items the caller passed under "SalesPromotionList", given to the adapter together with the
     * loaded items; null when the extra is absent.
     */
    private List<SalesPromMatchInfo> periousList;


    /**
     * Page last requested: the first request sets no page number, and later requests send 2, 3 and
     * so on.
     */
    private int currentPageNo = 1;
    /**
     * Set once a further page comes back empty; after that, reaching the list end no longer arms
     * paging.
     */
    private boolean hadShowAllData;
    private boolean is_divide_page;
    /**
     * Starts true so no page load can be triggered before the first page arrives; if the first
     * page is empty it stays true and paging never starts.
     */
    private boolean isloading = true;
    /**
     * Progress bar inside the list footer, visible while a further page is being fetched.
     */
    private View loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_choose);
        ButterKnife.bind(this);
        // The footer is added here, before getDatas sets an adapter on the list.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        View footerView=View.inflate(this, R.layout.layout_listview_footer,null);
        loadingMore=footerView.findViewById(R.id.loadProgressBar);
        listview_combination.addFooterView(footerView);
    }

    @Override
    protected void getIntentParamers() {
        merchantCode = LocalParamers.shareInstance().getMertCode();
        periousList=(List<SalesPromMatchInfo>)getIntent().getSerializableExtra("SalesPromotionList");

    }

    @Override
    protected void getDatas() {
        YoShopManageSearchInfo searchInfo=new YoShopManageSearchInfo();
        searchInfo.setMemberCode(merchantCode);
        Loading.show();
        salesMatchBusiness.getSalesMatch(searchInfo, new SuccessListener<GetSalesPromMatchResult>() {
            @Override
            public void onSuccess(GetSalesPromMatchResult response) {
                Loading.cancel();
                if (response != null) {
                    List<SalesPromMatchInfo> responseInfo = response.getSalesPromMatchInfos();
                    // An empty or missing first page shows the no-data text and creates no
                    // adapter, so confirming then returns an empty list.
                    if (responseInfo != null && responseInfo.size() > 0) {
                        tvNodata.setVisibility(View.GONE);
                        salesPromMatchInfoList.addAll(responseInfo);
                        // The adapter is created once, over the shared list that later pages are
                        // appended to.
                        adapter = new CombinationChooseAdapter(salesPromMatchInfoList,periousList);
                        listview_combination.setAdapter(adapter);
                        isloading=false;
                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        // 上拉加载下一页
        listview_combination.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A load starts only when the last onScroll reached the list end, scrolling has
                // come to rest and no load is in flight; isloading is set at once so repeated idle
                // events cannot start a second request.
                if (is_divide_page) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isloading) {
                        isloading=true;
                        loadingMore.setVisibility(View.VISIBLE);
                        loadNextPageData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The end is reached when the visible rows reach the last one, e.g. first 5 plus 6
                // visible equals 11 total; the footer row is part of the count.
                boolean isTheEnd = firstVisibleItem + visibleItemCount == totalItemCount;
                is_divide_page = isTheEnd && !hadShowAllData;
            }
        });
    }

    /**
     * 加载下一页的数据
     */
    private void loadNextPageData() {
        // The request is posted one second later, and the footer spinner stays visible meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoShopManageSearchInfo searchInfo = new YoShopManageSearchInfo();
                searchInfo.setMemberCode(merchantCode);
                // Incremented before the request, so the number sent is the next page, e.g. 1
                // becomes 2 on the first scroll load.
                currentPageNo++;
                searchInfo.setReqPage("" + currentPageNo);
                salesMatchBusiness.getSalesMatch(searchInfo, new SuccessListener<GetSalesPromMatchResult>() {
                    @Override
                    public void onSuccess(GetSalesPromMatchResult response) {
                        loadingMore.setVisibility(View.GONE);
                        if (response != null) {
                            List<SalesPromMatchInfo> responseInfo=response.getSalesPromMatchInfos();
                            if (responseInfo != null && responseInfo.size() > 0) {
                                salesPromMatchInfoList.addAll(responseInfo);
                                // The adapter is told how many rows were appended before it
                                // redraws the grown list.
                                adapter.addNewItemSize(responseInfo.size());
                                adapter.notifyDataSetChanged();
                            } else {
                                hadShowAllData = true;
                            }
                        }
                        // Cleared on both outcomes so the next idle scroll at the end may load
                        // again, unless hadShowAllData has disarmed paging.
                        isloading=false;
                    }
                });
            }
        }, 1000);
    }

    @OnClick(R.id.tv_confirm)
    public void comfirmChooseResult() {
        // The result is built only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent();
            List<SalesPromMatchInfo> checkSalesPromList=new ArrayList<>();
            // Without an adapter, which happens when no data was loaded, an empty list is
            // returned.
            if (adapter != null) {
                checkSalesPromList = adapter.getCheckSalesPromList();
            }
            // The caller reads the picks under "salesPromMatchInfoList" with RESULT_OK.
            intent.putExtra("salesPromMatchInfoList", (Serializable) checkSalesPromList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
