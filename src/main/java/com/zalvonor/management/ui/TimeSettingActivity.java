/*
 * Shows the merchant's report times in a list that loads page by page. Page 1 is requested when
 * the screen is created and again on each "action_add_peporttime" broadcast, and it replaces the
 * rows. Later pages are appended when the user scrolls to the bottom and the list comes to rest.
 * The scroll listener and the request callbacks share currentPageNo, isloading, is_divide_page and
 * hadShowAllData, which together decide when another page may be requested.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.info.ReportTimesSearchInfo;
import com.zalvonor.common.wsbean.result.ReportTimesResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.TimeSettingAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeSettingActivity extends BaseActivity {

    @BindView(R.id.listview_details)
    ListView listviewDetails;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.hadShowAllTips)
    TextView hadShowAllTips;

    private TimeSettingAdapter timeSetAdaper;
    private View footer;
    private View loadingMore;

    /**
     * Page number of the last request: reset to 1 by getPeriodTimes and raised by one before each
     * later page request.
     */
    private int currentPageNo;
    /**
     * Rewritten on every onScroll call; it is true only while the last item is visible and not all
     * data has been shown.
     */
    private boolean is_divide_page;
    /**
     * Starts true, so no next page is requested until page 1 comes back with rows. It is set true
     * again while a page request is pending.
     */
    private boolean isloading = true;
    private TextView tv_loadText;
    /**
     * Set once a later page comes back empty. Until page 1 comes back with rows again, reaching
     * the end shows the all-loaded tip instead of requesting another page.
     */
    private boolean hadShowAllData;

    /**
     * Shared by page 1 and later requests, so the merchant code set in getPeriodTimes carries over
     * and only the page number changes.
     */
    ReportTimesSearchInfo searchInfo = new ReportTimesSearchInfo();
    private List<ReportTimesInfo> reportTimes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_setting);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(upTimeDatas);
        }catch (Exception e){
        }
    }

    BroadcastReceiver upTimeDatas = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getPeriodTimes();
        }
    };

    @Override
    protected void getIntentParamers() {
    }

    @Override
    protected void initProperty() {
        registerReceiver(upTimeDatas,new IntentFilter("action_add_peporttime"));
        timeSetAdaper = new TimeSettingAdapter(reportTimes);
        listviewDetails.setAdapter(timeSetAdaper);
        footer = View.inflate(this,R.layout.layout_listview_footer,null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        tv_loadText = footer.findViewById(R.id.tv_loadText);
        tv_loadText.setTextColor(getResources().getColor(R.color.font_color_white));
        // The footer holds the progress bar shown while a next page loads, and it counts in
        // totalItemCount in onScroll.
        listviewDetails.addFooterView(footer);
    }

    @Override
    protected void getDatas() {
        getPeriodTimes();
    }

    @Override
    protected void initViewValue() {
        registerLoad();
    }


    /**
     * Reloads from page 1. When rows come back, they replace the old ones, the all-loaded state is
     * reset and paging is enabled by clearing isloading. When page 1 is empty, the current rows
     * stay and only the no-data text is shown.
     */
    public void getPeriodTimes() {
        currentPageNo = 1;
        searchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        searchInfo.setReqPage("" + 1);
        ReportManageBusiness.shareInstance().getReportTimes(searchInfo, new SuccessListener<ReportTimesResult>() {
            @Override
            public void onSuccess(ReportTimesResult result) {
                if (result.getReportTimes().size() > 0) {
                    if (reportTimes.size() > 0){
                        reportTimes.clear();
                    }
                    isloading = false;
                    hadShowAllData = false;
                    hadShowAllTips.setVisibility(View.GONE);
                    reportTimes.addAll(result.getReportTimes());
                    timeSetAdaper.notifyDataSetChanged();
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void registerLoad() {
        listviewDetails.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // isloading is set before the delayed request, so further idle events can't start
                // a second request for the same page.
                if (is_divide_page && scrollState== AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isloading) {
                    isloading = true;
                    loadingMore.setVisibility(View.VISIBLE);
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 10 rows plus the footer give a totalItemCount of 11, and first visible
                // 5 plus 6 visible also gives 11, so the end is reached.
                boolean isAtEnd = firstVisibleItem+visibleItemCount == totalItemCount;
                is_divide_page = isAtEnd && !hadShowAllData;
                if (!isAtEnd){
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (isAtEnd && hadShowAllData){
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void loadNextPage() {
        // The Handler is created on the calling thread, which is the UI thread here, so run and
        // the view updates happen there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
             public void run() {
                 // Pre-increment: after page 1 this requests "2", then "3", and so on.
                 searchInfo.setReqPage("" + (++currentPageNo));
                 ReportManageBusiness.shareInstance().getReportTimes(searchInfo, new SuccessListener<ReportTimesResult>() {
                     @Override
                     public void onSuccess(ReportTimesResult result) {
                         loadingMore.setVisibility(View.GONE);
                         if (result.getReportTimes().size() > 0) {
                             reportTimes.addAll(result.getReportTimes());
                             timeSetAdaper.notifyDataSetChanged();
                             hadShowAllTips.setVisibility(View.GONE);
                         } else {
                             // An empty page marks all data as shown, and onScroll then stops page
                             // requests until page 1 is reloaded with rows.
                             hadShowAllData = true;
                             hadShowAllTips.setVisibility(View.VISIBLE);
                         }
                         isloading = false;
                     }
                 });
            }
        }, 1000);
    }

    @OnClick(R.id.tv_addTime)
    protected void doAddTimeClick() {
        if (ButtonUtil.isFastClick()) {
            startActivity(new Intent(this, AddPeriodTimeActivity.class));
        }
    }

}
