/*
 * Shows the merchants under one member code as a paged list, loading another page when the user
 * stops scrolling at the bottom. onCreate binds the views, registers with EventBus and installs
 * the scroll listener. It then reads the intent extras and builds the adapter, and only after that
 * fetches page 1, because getDatas dereferences promotionInfo. getDatas resets to page 1 and
 * replaces the list, while loadNextPage appends the next page. The scroll listener and both
 * loaders share currentPageNo, totalPages, isloading and hadShowAllData to decide when to request
 * a page and when to show the all-shown tip.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.MerchantBranchAdepter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.result.PromotionResult;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantBranchActivity extends BaseActivity {

    
    private PromotionInfo promotionInfo;
    private MerchantPageTypeEnum pageType;
    private List<PromotionInfo> merchants = new ArrayList<>();
    private MerchantBranchAdepter adepter;
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();

    @BindView(R.id.merchant_list)
    ListView merchantList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hadShowAllTips)
    TextView hadShowAllTips;

    private View loadingMore;

    /**
     * True only while the list is at its end and hadShowAllData is false; onScroll sets it and
     * onScrollStateChanged reads it.
     */
    private boolean is_divide_page;
    /**
     * The 1-based number of the last page requested, which loadNextPage raises before it checks
     * the number against totalPages.
     */
    private int currentPageNo;
    /**
     * Taken only from the page-1 response in getDatas, so later pages cannot change it.
     */
    private int totalPages;

    /**
     * Guards against overlapping page requests: stopping at the end starts a load only while this
     * is false, and it is cleared when a page response arrives or no page is left to load.
     */
    private boolean isloading = true;
    /**
     * Once this is true, onScroll no longer sets is_divide_page, so no further page load starts
     * and the tip shows at the end.
     */
    private boolean hadShowAllData;


    /**
     * Holds the loadingMore progress bar, and it counts as a list item, so totalItemCount in
     * onScroll includes it.
     */
    private View footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_branch);
        ButterKnife.bind(this);
        // Registered before the first fetch and removed in onDestroy, so refresh events reach only
        // a live activity.
        EventBus.getDefault().register(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        registerLoad();

    }

    /**
     * Delivered on the main thread, so getDatas and its adapter update start there; any other tag
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent messageEvent){
        if (messageEvent.getTag().equals("upMerchantLoveCount")){
            //更新商家点赞数
            getDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除EventBus注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getIntentParamers() {
        // Both extras are cast straight from the intent, and promotionInfo must be present because
        // getDatas and initViewValue call methods on it.
        promotionInfo = (PromotionInfo) getIntent().getSerializableExtra("promotionInfo");
        pageType = (MerchantPageTypeEnum) getIntent().getSerializableExtra("merchantPageTypeEnum");
        adepter = new MerchantBranchAdepter(merchants, pageType);
        merchantList.setAdapter(adepter);

        footer = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        merchantList.addFooterView(footer);

    }

    @Override
    protected void getDatas() {
        Loading.show();
        // A reload always starts again from page 1, whatever page was reached before.
        currentPageNo = 1;
        //根据会员编码查询其下商家
        promotionBusiness.getmerchantsByMemberCode(promotionInfo.getMechantCode(), currentPageNo + "", new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult promotionResult) {
                totalPages = promotionResult.getTotalPages();
                // Clearing first makes a reload replace the list instead of appending page 1 a
                // second time.
                if (merchants != null && merchants.size() > 0)
                    merchants.clear();
                merchants.addAll(sortPromotions(Arrays.asList(promotionResult.getPromotionAry())));
                adepter.notifyDataSetChanged();
                Loading.cancel();
                // isloading starts true, so no next-page request can begin until this first
                // response clears it.
                isloading = false;
            }
        });
    }

    @Override
    protected void initViewValue() {
        tvTitle.setText(promotionInfo.getMertName());
    }

    private void registerLoad() {
        merchantList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loading starts only when scrolling settles to idle at the end, not on every
                // scroll frame, and isloading stops a second request while one is pending.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (!isloading) {
                        isloading = true;
                        loadingMore.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The footer counts here, so with 10 merchants plus the footer, totalItemCount is
                // 11, and first visible 3 plus 8 visible makes 11, which marks the end.
                boolean isEnd = (firstVisibleItem + visibleItemCount == totalItemCount);

                is_divide_page = isEnd && !hadShowAllData;

                if (!isEnd)
                    hadShowAllTips.setVisibility(View.GONE);

                if (isEnd && hadShowAllData)
                    hadShowAllTips.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadNextPage() {
        // With totalPages 3 and currentPageNo 3, this makes 4, the check fails, and the else
        // branch marks all data shown.
        currentPageNo = currentPageNo + 1;
        if (totalPages >= currentPageNo) {
            //根据会员编码查询其下商家
            promotionBusiness.getmerchantsByMemberCode(promotionInfo.getMechantCode(), currentPageNo + "", new SuccessListener<PromotionResult>() {
                @Override
                public void onSuccess(PromotionResult promotionResult) {
                    // An empty page also ends paging, just as running past totalPages does.
                    if (promotionResult.getPromotionAry().length > 0) {
                        List<PromotionInfo> data = sortPromotions(Arrays.asList(promotionResult.getPromotionAry()));
                        merchants.addAll(data);
                        adepter.notifyDataSetChanged();
                        hadShowAllTips.setVisibility(View.GONE);
                    } else {
                        hadShowAllData = true;
                        hadShowAllTips.setVisibility(View.VISIBLE);
                    }
                    loadingMore.setVisibility(View.GONE);
                    isloading = false;
                }
            });
        } else {
            hadShowAllData = true;
            hadShowAllTips.setVisibility(View.VISIBLE);
            loadingMore.setVisibility(View.GONE);
            isloading = false;
        }
    }

    /**
     * 排序
     */
    private List<PromotionInfo> sortPromotions(List<PromotionInfo> data) {
        // Each item gets a distance from calDistance using its longitude and latitude, and the
        // items are changed in place before sorting.
        for (PromotionInfo promotionInfo : data) {
            promotionInfo.setDistance(promotionBusiness.calDistance(promotionInfo.getLongt(), promotionInfo.getLatt()));
        }
        // The order comes from PromotionInfo's own compareTo, and the list from Arrays.asList is
        // sorted in place over its array.
        Collections.sort(data);
        return data;
    }

    /**
     * Returns null for a null or empty map; otherwise it returns a new TreeMap holding the same
     * entries ordered by key.
     */
    public Map<String,PromotionInfo> sortMapByKey(Map<String,PromotionInfo> map){
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String,PromotionInfo> sortMap = new TreeMap<String,PromotionInfo>(
                new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }
    /**
     * Plain String compareTo, which gives the natural key order, so a null key throws a
     * NullPointerException.
     */
    class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String key1, String key2) {

            return key1.compareTo(key2);
        }
    }
}
