/*
 * Lists delivery promotions for the current city in a grid and loads further pages as the user
 * scrolls. getDatas fetches page 1 and builds the adapter over datas, and loadNextPage appends
 * later pages to that same list. The scroll listener decides when a next page may load: onScroll
 * records whether the last item is on screen, and onScrollStateChanged starts a load when
 * scrolling stops there. An empty page sets hadShowAllData, which ends paging and shows the
 * end-of-list tip.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.TakeAwayAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.constants.dim.PromotionBusyTypeEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 描    述：外卖界面
 */
public class TakeAwayActivity extends BaseActivity {

    @BindView(R.id.gv_out_sell)
    GridView gv_out_sell;
    @BindView(R.id.loadProgressBar)
    View loadProgressBar;
    @BindView(R.id.hadShowAllTips)
    View hadShowAllTips;

    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    private PromotionQueryInfo queryInfo = new PromotionQueryInfo();
    private List<PromotionInfo> datas;
    private TakeAwayAdapter takeAwayAdapter;
    /**
     * True while the last grid item is visible and more data may still exist. It is recomputed on
     * every onScroll.
     */
    private boolean is_divide_page;
    private int currentPageNo = 1;
    private boolean hadShowAllData;
    /**
     * Blocks a second next-page request while one is in flight. Both callbacks of loadNextPage
     * clear it.
     */
    private boolean isLoadingNextPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_sell);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {
        Loading.show();
        initInfoMsg(currentPageNo);
        promotionBusiness.findPromotion(queryInfo, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                // A growable copy, since loadNextPage appends the later pages to it.
                datas = new ArrayList<PromotionInfo>(promotionInfos);
                // An empty first page leaves the grid without an adapter and shows the no-data
                // view instead.
                if (datas.size() > 0) {
                    takeAwayAdapter = new TakeAwayAdapter(datas, MerchantPageTypeEnum.MainPage);
                    gv_out_sell.setAdapter(takeAwayAdapter);
                    takeAwayAdapter.notifyDataSetChanged();
                } else {
                    if (currentPageNo == 1) {
                        findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                    }
                }
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {
        gv_out_sell.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (is_divide_page && !isLoadingNextPage && scrollState == SCROLL_STATE_IDLE) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with first visible 4, 6 visible and 10 in total, 4 + 6 == 10, so the
                // last item is on screen. An empty grid gives 0 + 0 == 0, which also counts as
                // last.
                boolean lastItem = firstVisibleItem + visibleItemCount == totalItemCount ? true : false;
                is_divide_page = lastItem && !hadShowAllData;  //是否可以分页
                if (!lastItem) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                // The end tip shows only at the bottom after an empty page has been seen. It hides
                // as soon as the last item scrolls out of view.
                if (lastItem && hadShowAllData) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 搜索外卖商户
     */
    @OnClick(R.id.tv_search_query)
    public void doSearchTakeAway(){
        // The search page opens only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            startActivity(new Intent(this, PromotionSearchActivity.class));
        }
    }

    /**
     * 设置查询信息
     *
     * @param pageNo 查询页码
     */
    private void initInfoMsg(int pageNo) {
        // All query fields are rewritten on every call. The page number is read from the
        // currentPageNo field, which callers set first.
        queryInfo.setBusTp(PromotionBusyTypeEnum.Delivery.getTypeCode());
        queryInfo.setType("0");
        queryInfo.setCity(LocalParamers.shareInstance().getCityCode());
        queryInfo.setPageNo(currentPageNo);
        queryInfo.setExceptMertChildren(true);
    }

    /**
     * 加载下一页的数据
     */
    private void loadNextPage() {
        // The flag and spinner are set before the request is sent, so the scroll listener cannot
        // start another load in the meantime.
        isLoadingNextPage = true;
        loadProgressBar.setVisibility(View.VISIBLE);
        currentPageNo += 1;
        initInfoMsg(currentPageNo);
        promotionBusiness.findPromotion(queryInfo, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                if (promotionInfos.size() > 0) {
                    datas.addAll(promotionInfos);
                    takeAwayAdapter.notifyDataSetChanged();
                    hadShowAllTips.setVisibility(View.GONE);
                } else {
                    // An empty page marks the end. From then on is_divide_page stays false, so no
                    // further request is made.
                    hadShowAllData = true;
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
                loadProgressBar.setVisibility(View.GONE);
                isLoadingNextPage = false;
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                // On error the page number is stepped back and the spinner is hidden.
                currentPageNo -= 1;
                loadProgressBar.setVisibility(View.GONE);
                isLoadingNextPage = false;
            }
        });
    }

}
