/*
 * Lists, page by page in a grid, the member cards not yet collected in the current city. getDatas
 * loads page 1 behind a Loading indicator and builds the adapter. Scrolling to the bottom and
 * letting the grid come to rest loads the next page and appends it to the same list. A receiver
 * for the "refreshNoCollarCard" broadcast is registered in getIntentParamers and unregistered in
 * onDestroy; when a card is collected elsewhere, it asks the adapter to refresh. The scroll
 * listener and the page callbacks share the is_divide_page, isLoadingNextPage and hadShowAllData
 * flags, which decide when another page may be requested.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.NoCollarCardAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 没有领取的会员卡列表界面
 */
public class NoCollarCardActivity extends BaseActivity {

    @BindView(R.id.gridview_nocollarcard)
    GridView gridview_nocollarcard;
    @BindView(R.id.loadProgressBar)
    View loadProgressBar;
    @BindView(R.id.hadShowAllTips)
    View hadShowAllTips;
    /**
     * True while the grid is at its last item and more pages may exist; recomputed on every
     * onScroll.
     */
    private boolean is_divide_page;
    /**
     * Set once a page comes back empty; after that no further page is requested and the end tip
     * shows at the bottom.
     */
    private boolean hadShowAllData;
    private MemberCardBusiness memberCardBusiness = MemberCardBusiness.shareInstance();
    /**
     * Static, so every instance of this activity shares the list; getDatas clears it before
     * loading.
     */
    private static List<MemberCardInfo> mlist = new ArrayList<>();
    private NoCollarCardAdapter noCollarCardAdapter;
    private int currentPageNo = 1;
    private boolean isLoadingNextPage;
    private BroadcastReceiver obtainCardSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            noCollarCardAdapter.obtainCardSuccessRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocollar_card);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registListener();
    }

    @Override
    protected void onDestroy() {
        try {
            // Any exception from unregistering is printed and swallowed, so super.onDestroy still
            // runs.
            unregisterReceiver(obtainCardSuccessReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

        registerReceiver(obtainCardSuccessReceiver, new IntentFilter("refreshNoCollarCard"));

    }

    @Override
    protected void getDatas() {
        Loading.show();
        // Clearing first keeps page 1 from being appended to items left over from an earlier load.
        mlist.clear();
        memberCardBusiness.getCurrentCityNoCollar(1, new SuccessListener<List<MemberCardInfo>>() {
            @Override
            public void onSuccess(List<MemberCardInfo> memberCardList) {
                // An empty first page shows tv_nodata, but setAdapter still runs, so the grid gets
                // an adapter over the empty list.
                if (memberCardList.size() > 0) {
                    mlist.addAll(memberCardList);
                }else{
                    findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                }
                setAdapter();
                Loading.cancel();
            }
        });

    }

    @Override
    protected void initViewValue() {

    }


    private void registListener() {
        gridview_nocollarcard.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    AbsListView view, int enterScrollState) {
                // Loads only when three things hold: the last onScroll saw the bottom with data
                // still outstanding, no page is in flight, and scrolling has stopped.
                if (is_divide_page && !isLoadingNextPage && enterScrollState == SCROLL_STATE_IDLE) {
                    loadNextPageData();
                }
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The grid is at the bottom when the visible range ends at the last item; for
                // example, 10 + 6 == 16 with 16 items. An empty grid gives 0 + 0 == 0, so it also
                // counts as the bottom.
                boolean enter = firstVisibleItem + visibleItemCount == totalItemCount;
                is_divide_page = enter && !hadShowAllData;
                if (!enter) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (enter && hadShowAllData) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadNextPageData() {
        // Cleared in both callbacks, so this path has at most one next-page request outstanding at
        // a time.
        isLoadingNextPage = true;
        loadProgressBar.setVisibility(View.VISIBLE);
        // The page number advances before the request and is rolled back on error, so the next
        // load asks for the same page again.
        memberCardBusiness.getCurrentCityNoCollar(++currentPageNo, new SuccessListener<List<MemberCardInfo>>() {
            @Override
            public void onSuccess(List<MemberCardInfo> cardList) {
                isLoadingNextPage = false;
                loadProgressBar.setVisibility(View.GONE);
                if (cardList.size() > 0) {
                    mlist.addAll(cardList);
                    noCollarCardAdapter.notifyDataSetChanged();
                    hadShowAllTips.setVisibility(View.GONE);
                } else {
                    // From here on, is_divide_page stays false, so no more pages are requested.
                    hadShowAllData = true;
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }

            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                isLoadingNextPage = false;
                currentPageNo--;
                loadProgressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Replaces any earlier adapter with one over the shared mlist; later pages reuse it through
     * notifyDataSetChanged.
     */
    private void setAdapter() {
        noCollarCardAdapter = new NoCollarCardAdapter(NoCollarCardActivity.this, mlist);
        gridview_nocollarcard.setAdapter(noCollarCardAdapter);
        noCollarCardAdapter.notifyDataSetChanged();
    }
}
