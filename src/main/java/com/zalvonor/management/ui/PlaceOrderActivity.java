/*
 * Shows the merchant's orders that have pay status "9" as a paged list. onCreate binds the views,
 * loads page 1 through getCheckOrder and then registers the scroll listener that adds later pages.
 * Pages come from CheckOrderBusiness and are stored in mLists, which backs the adapter. The shared
 * flags isloading and hadShowAllData, plus currentPageNo and the reused casherOrderSearchInfo,
 * coordinate the full reload and the load-more path. A "refresh_hold_order_qty" EventBus message
 * triggers a full reload from page 1.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.PlaceOrderAdater;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceOrderActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; shown only when the first page comes back empty.
     */
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.lv_piaceOrder)
    ListView lvPiaceOrder;

    private PlaceOrderAdater placeOrderAdater;

    /**
     * Shared business singleton that runs the order query and delivers results through a
     * SuccessListener.
     */
    private CheckOrderBusiness checkOrderBusiness = CheckOrderBusiness.shareInstance();

    /**
     * Backing list for the adapter: replaced by getCheckOrder and appended to by loadNextPage.
     */
    private List<GetPoResult> mLists = new ArrayList<>();

    /**
     * Rebuilt by getCheckOrder and reused by loadNextPage, which changes only the page number, so
     * the other filters stay the same across pages.
     */
    private CasherOrderSearchInfo casherOrderSearchInfo;

    @BindView(R.id.tv_hadShowAllTips)
    TextView hadShowAllTips;
    private boolean is_divide_page;//是否分页
    private boolean hadShowAllData;//是否显示完所有数据
    /**
     * Starts true so scrolling cannot request more pages before the first query has returned.
     */
    private boolean isloading = true;//是否正在加载中
    /**
     * Progress view inside the list footer; created lazily on the first load-more.
     */
    private View loadingMore;
    private int currentPageNo = 1;//当前页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        EventBus.getDefault().register(this);
        // Must run before getDatas, which uses the bound list view.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        // Registers the scroll listener only after getDatas has created casherOrderSearchInfo,
        // which loadNextPage relies on.
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshPlaceOrders(MessageEvent event) {
        //刷新还座列表
        if (event.getTag().equals("refresh_hold_order_qty")) {
            getCheckOrder();
        }
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        placeOrderAdater = new PlaceOrderAdater(mLists);
        lvPiaceOrder.setAdapter(placeOrderAdater);
        getCheckOrder();
    } 
    
    //查询当前预点列表
    public  void getCheckOrder() {
        // A full reload rebuilds the filter and resets paging, so load-more starts again at page
        // 2.
        casherOrderSearchInfo = new CasherOrderSearchInfo();
        casherOrderSearchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        casherOrderSearchInfo.setGetDetail(false);
        casherOrderSearchInfo.setOldFlag(false);
        casherOrderSearchInfo.setPayStatus("9");
        casherOrderSearchInfo.setReqPage("1");
        currentPageNo = 1;
        hadShowAllData = false;
        Loading.show();
        checkOrderBusiness.checkOrder(casherOrderSearchInfo, new SuccessListener<GetPoResult[]>() {
            @Override
            public void onSuccess(GetPoResult[] result) {
                isloading = false;
                // Cleared inside the callback, so the old rows stay on screen until the new ones
                // arrive.
                mLists.clear();
                if (null != result && result.length > 0) {
                    mLists.addAll(Arrays.asList(result));
                    placeOrderAdater.notifyDataSetChanged();
                    tvNodata.setVisibility(View.GONE);
                } else {
                    placeOrderAdater.notifyDataSetChanged();
                    tvNodata.setVisibility(View.VISIBLE);

                }
                Loading.cancel();

            }
        });
    }

    @Override
    protected void initViewValue() {
        registerLoad();
    }

    @Override
    protected void initProperty() {

    }

    /**
     * 注册 加载更多
     */
    private void registerLoad() {
        lvPiaceOrder.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Load-more starts only when scrolling stops at the bottom, more data may exist,
                // and no request is in flight.
                if (is_divide_page && i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (!isloading){
                        if (loadingMore == null) {
                            View view = View.inflate(PlaceOrderActivity.this, R.layout.layout_listview_footer, null);
                            loadingMore = view.findViewById(R.id.loadProgressBar);
                            lvPiaceOrder.addFooterView(view);
                        }
                        // Set before the request so further idle events do nothing until
                        // loadNextPage's callback clears it.
                        isloading = true;
                        loadingMore.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Arguments are first visible index, visible count and total count; first 5 +
                // visible 10 == total 15 means the last row is on screen.
                boolean isfirstPage = (i + i1) == i2;
                is_divide_page = isfirstPage ? true : false;
                is_divide_page = is_divide_page && !hadShowAllData ? true : false;
                if (!isfirstPage) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (isfirstPage && hadShowAllData) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // The Handler is created on the UI thread, so the query is posted back to it after a 1000
        // ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pre-increments, so the first load-more asks for page 2.
                casherOrderSearchInfo.setReqPage(++currentPageNo + "");
                checkOrderBusiness.checkOrder(casherOrderSearchInfo, new SuccessListener<GetPoResult[]>() {
                    @Override
                    public void onSuccess(GetPoResult[] result) {
                        loadingMore.setVisibility(View.GONE);
                        if (null != result && result.length > 0) {
                            mLists.addAll(Arrays.asList(result));
                            placeOrderAdater.notifyDataSetChanged();
                            hadShowAllTips.setVisibility(View.GONE);
                        } else {
                            // An empty page ends paging: onScroll then keeps is_divide_page false
                            // and shows the "all shown" tip.
                            hadShowAllData = true;
                            hadShowAllTips.setVisibility(View.VISIBLE);
                        }
                        isloading = false;

                    }
                });
            }
        }, 1000);
    }
}
