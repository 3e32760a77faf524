/*
 * Shows the merchant's sales promotions in a list, loading the first page on start, on a search
 * click and on a refresh broadcast, and appending later pages when the user scrolls to the bottom.
 * initRefreshListview resets the page counter, the end flag and the list, and bumps
 * listGeneration. loadNextPageData captures that generation, so a page answer that arrives after a
 * reset is dropped. The isloading flag allows one page load at a time and stays set until the
 * first page has arrived. onCreate's order matters: the footer is added and the adapter created
 * before the first query notifies it.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.SalesPromInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetSalesPromResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SalesPromotionManageAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SalesPromBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class SalesPromotionManageActivity extends BaseActivity {

    @BindView(R.id.et_promotionName)
    EditText et_promotionName;
    @BindView(R.id.lv_salespromotion)
    ListView lv_salespromotion;

    private SalesPromotionManageAdapter adapter;
    private SalesPromBusiness salesPromBusiness = SalesPromBusiness.shareInstance();
    /**
     * Backing list handed to the adapter; it is only cleared and appended in place, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<SalesPromInfo> salesPromList = new ArrayList<SalesPromInfo>();

    private View loadingMore;//加载更多时显示的view
    private String merchantCode;
    /**
     * Number of the last page appended; reset to 1 on every fresh query, and the next page load
     * asks for this plus one.
     */
    private int currentPageNo = 1;
    /**
     * Name filter reused by every page load so later pages match the first; null means no filter.
     */
    private String searchProdName;//当前查询的促销名称
    /**
     * Identifies the current query so page answers from an earlier query can be told apart and
     * ignored.
     */
    private int listGeneration;//每次重新查询列表时递增
    /**
     * True only while the last row, the footer included, is visible and more data may exist.
     */
    private boolean is_divide_page;//判断是是否到了底部
    private boolean hadShowAllData;//判断查询到的所有数据是否显示完了
    /**
     * Starts true so no page load can begin before the first page of a query has arrived.
     */
    private boolean isloading = true;
    //促销列表刷新
    BroadcastReceiver showFirstPageDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh reloads the first page with only the member code and clears the stored
            // filter, so later pages are unfiltered too.
            YoShopManageSearchInfo info = new YoShopManageSearchInfo();
            info.setMemberCode(merchantCode);
            searchProdName = null;
            initRefreshListview(info);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salespromotion_manage);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so that failure is caught here.
        try {
            unregisterReceiver(showFirstPageDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initProperty() {
        //显示进度条的
        View footerView = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footerView.findViewById(R.id.loadProgressBar);
        // The footer is added here, before getIntentParamers sets the adapter, since older
        // platform versions accept footers only before setAdapter.
        lv_salespromotion.addFooterView(footerView);
    }

    @Override
    protected void getIntentParamers() {
        merchantCode = LocalParamers.shareInstance().getMertCode();

        // Created before getDatas runs, because initRefreshListview calls notifyDataSetChanged on
        // it.
        adapter = new SalesPromotionManageAdapter(salesPromList);
        lv_salespromotion.setAdapter(adapter);

        //促销列表刷新广播
        registerReceiver(showFirstPageDataReceiver, new IntentFilter("action.refresh.salePromotion"));

    }

    @Override
    protected void getDatas() {
        // The first page is requested with only the member code, with no name filter and no page
        // number.
        YoShopManageSearchInfo info = new YoShopManageSearchInfo();
        info.setMemberCode(merchantCode);
        initRefreshListview(info);
    }

    @Override
    protected void initViewValue() {

        //滚动监听
        lv_salespromotion.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page load starts only when the list rests at the bottom after a scroll, not
                // while it is still moving.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//拖动到最底部
                    if (isloading) return;//上一次的加载完了再进行新的一轮加载
                    isloading = true;
                    loadingMore.setVisibility(View.VISIBLE);
                    loadNextPageData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: the first visible row is 5 and 10 rows are visible out of 15 (rows plus
                // footer), so 5 + 10 == 15 and the list is at the bottom.
                is_divide_page = (firstVisibleItem + visibleItemCount == totalItemCount);
                is_divide_page = is_divide_page && !hadShowAllData;
            }
        });

    }

    /**
     * 初始化刷新列表界面
     *
     * @param info 查询条件
     */
    private void initRefreshListview(YoShopManageSearchInfo info) {
        // The old query's state is reset before the request, so rows from the earlier query vanish
        // at once.
        currentPageNo = 1;
        hadShowAllData = false;
        listGeneration++;
        salesPromList.clear();
        adapter.notifyDataSetChanged();
        salesPromBusiness.getSalesProm(info, new SuccessListener<GetSalesPromResult>() {
            @Override
            public void onSuccess(GetSalesPromResult getSalesPromResult) {
                if (getSalesPromResult != null) {
                    // isloading is cleared only when a non-null first page arrives, so paging
                    // stays blocked until then.
                    salesPromList.addAll(getSalesPromResult.getSalesPromInfos());
                    adapter.notifyDataSetChanged();
                    isloading = false;
                }
            }
        });

    }


    /**
     * 加载更多
     */
    private void loadNextPageData() {
        // Captures the query generation at request time; a reset before the answer arrives changes
        // listGeneration.
        final int generation = listGeneration;
        Handler handler = new Handler();
        // The Handler is created on the UI thread, where the scroll callback runs, so the request
        // starts there after 1000 ms while the footer spinner is visible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoShopManageSearchInfo info = new YoShopManageSearchInfo();
                info.setMemberCode(merchantCode);
                info.setProdName(searchProdName);
                // The counter is advanced only when a page arrives, so a failed page is
                // requested again.
                String requestPage = (currentPageNo + 1) + "";
                info.setReqPage(requestPage);

                salesPromBusiness.getSalesProm(info, new SuccessListener<GetSalesPromResult>() {
                    @Override
                    public void onSuccess(GetSalesPromResult getSalesPromResult) {
                        loadingMore.setVisibility(View.GONE);
                        // The footer is hidden even for a dropped answer; a dropped answer leaves
                        // isloading alone, since the new query's first page clears it.
                        if (generation != listGeneration) return;
                        if (getSalesPromResult != null) {
                            // Example: after page 1, a non-null answer moves currentPageNo to 2,
                            // so the next load asks for "3".
                            currentPageNo++;
                            List<SalesPromInfo> salesPromInfos = getSalesPromResult.getSalesPromInfos();
                            if (salesPromInfos.size() > 0) {
                                salesPromList.addAll(salesPromInfos);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page marks the end, and onScroll then keeps
                                // is_divide_page false, so no further loads start.
                                hadShowAllData = true;
                            }
                        }
                        // Also cleared when the answer is null, so scrolling to the bottom again
                        // retries the same page.
                        isloading = false;
                    }
                });
            }
        }, 1000);
    }


    //..................点击事件........................
    @OnClick(R.id.layout_search)
    public void doSearchPromotion() {
        // The search runs only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            // The trimmed text is sent even when empty, and stored so page loads use the same
            // filter.
            String name = et_promotionName.getText().toString().trim();
            YoShopManageSearchInfo info = new YoShopManageSearchInfo();
            info.setMemberCode(merchantCode);
            info.setProdName(name);
            searchProdName = name;
            initRefreshListview(info);
        }
    }

    @OnClick(R.id.tv_addNewPromotion)
    public void doAddNewPromotion() {
        if (ButtonUtil.isFastClick()) {
            // Opens SalesPromotionDetailActivity with no extras.
            startActivity(new Intent(this, SalesPromotionDetailActivity.class));
        }
    }

}
