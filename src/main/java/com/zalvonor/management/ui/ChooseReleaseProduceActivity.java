/*
 * Lets the user pick products from the merchant's sales-product list and returns the chosen ones
 * by broadcast. getDatas loads the first page. Each later page is requested one second after the
 * list comes to rest at its end, and is appended to the list the adapter reads. Three flags drive
 * paging: is_divide_page marks that the last row is visible and more may exist, isloading blocks
 * overlapping requests, and hadShowAllData stops paging once a page comes back empty. Products
 * passed in under "YoShopProduceList" go to the adapter together with the list.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ReleaseProduceAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SalesMatchBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Explain 商品选择页面
 */

public class ChooseReleaseProduceActivity extends BaseActivity {

    private SalesMatchBusiness salesMatchBusiness = SalesMatchBusiness.shareInstance();
    private String merchantCode;
    /**
     * The list is shared with the adapter, and new pages are appended to it in place so
     * notifyDataSetChanged shows them.
     */
    private List<YoShopProdManageInfo> yoshopProdList = new ArrayList<>();
    @BindView(R.id.lv_releaseproduce)
    ListView lv_releaseproduce;
    /**
     * Holds the last page number requested; the first request sends no page, and later requests
     * send 2, 3 and so on.
     */
    private int currentPageNo = 1;
    private ReleaseProduceAdapter adapter;
    private View loadingMore;
    private boolean is_divide_page; //是否分页
    private boolean hadShowAllData; //是否全部页面数据
    /**
     * Starts true, so scrolling cannot start paging until the first page has arrived with data; if
     * that page is empty it stays true.
     */
    private boolean isloading = true; // 是否正在加载
    private List<YoShopProduceInfo> perviousProdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_releaseproduce);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // Runs before getDatas sets the adapter, so the footer is already in place when the list
        // first appears.
        View moreView = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = moreView.findViewById(R.id.loadProgressBar);
        lv_releaseproduce.addFooterView(moreView); // 添加加载更多
    }

    @Override
    protected void getIntentParamers() {
        merchantCode = LocalParamers.shareInstance().getMertCode();
        // The serializable extra is cast to a product list and is null if the caller sent none.
        perviousProdList =(List<YoShopProduceInfo>)getIntent().getSerializableExtra("YoShopProduceList");
    }

    @Override
    protected void getDatas() {
        YoShopManageSearchInfo getSalesProdParam = new YoShopManageSearchInfo();
        getSalesProdParam.setMemberCode(merchantCode);
        salesMatchBusiness.getSalesProduces(getSalesProdParam, new SuccessListener<List<YoShopProdManageInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdManageInfo> data) {
                // Clearing first makes a reload replace the list instead of adding to it.
                yoshopProdList.clear();
                if (null != data && data.size() > 0) {
                    yoshopProdList.addAll(data);
                    isloading = false;
                    adapter = new ReleaseProduceAdapter(yoshopProdList,perviousProdList);
                    lv_releaseproduce.setAdapter(adapter);

                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        lv_releaseproduce.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 判断是否分页并且是否空闲状态并且是否正在加载
                if (is_divide_page && scrollState == OnScrollListener.SCROLL_STATE_IDLE && !isloading) {
                    // Set before the delayed request so that later idle events cannot queue a
                    // second load.
                    isloading = true;
                    loadingMore.setVisibility(View.VISIBLE);

                    loadNextPageData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True only when the last visible row is the last row, with the footer counted in
                // totalItemCount, and no empty page has been seen yet; for example, 8 rows visible
                // from index 12 out of 20 gives 12+8=20.
                is_divide_page = (firstVisibleItem + visibleItemCount == totalItemCount && !hadShowAllData);
            }
        });
    }

    private void loadNextPageData() {
        // 延迟一秒后加载下一页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoShopManageSearchInfo getSalesProdParam = new YoShopManageSearchInfo();
                getSalesProdParam.setMemberCode(merchantCode);
                // Pre-increments the page number, so the first call here sends "2"; the counter
                // moves on whatever the request returns.
                getSalesProdParam.setReqPage(++currentPageNo+"");
                salesMatchBusiness.getSalesProduces(getSalesProdParam, new SuccessListener<List<YoShopProdManageInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProdManageInfo> data) {

                        loadingMore.setVisibility(View.GONE);
                        if (data != null) {
                            if (data.size() > 0) {
                                yoshopProdList.addAll(data);
                                // Besides the list change, the adapter is given the size of the
                                // appended batch.
                                adapter.addNewItemSize(data.size());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page ends paging through is_divide_page, while a null
                                // result leaves paging open.
                                hadShowAllData = true;
                            }
                        }
                        // Cleared in every success case, so the next idle scroll at the end can
                        // request another page.
                        isloading = false;
                    }
                });
            }
        }, 1000);
    }

    @OnClick({R.id.confirm})
    public void doSubmitChooseProduce() {
        // Submitting goes ahead only when ButtonUtil.isFastClick() returns true.
        if ( ButtonUtil.isFastClick()) {
            if(adapter != null){
                List<YoShopProdManageInfo> prodList = adapter.getCheckProdList();
                if (prodList != null && prodList.size()>0) {
                    Intent intent = new Intent();
                    // The choice goes back as a broadcast with this action, not as an activity
                    // result, and the screen closes only when at least one product is checked.
                    intent.setAction("action.getYoshop.releaseProduce");
                    intent.putExtra("YoShopProdList", (Serializable)prodList);
                    sendBroadcast(intent);
                    finish();
                }
            }
        }
    }
}
