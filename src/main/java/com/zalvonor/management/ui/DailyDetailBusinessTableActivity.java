/*
 * Shows a paged list of merchant daily business report rows for a date range taken from the
 * launching Intent. onCreate reads the range, requests page 1 through MertBusinessReportBusiness,
 * and then builds the RecyclerView and its adapter. The first response replaces the shared
 * mertOpenRptInfos list and toggles the no-data label. Later pages are requested by scrolling down
 * near the end of the list and are appended to that same list. Both request paths share isloading,
 * which blocks a new request until the current one answers, and currentPageNo, which names the
 * page the next request asks for.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertBusinessDailyRptInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.result.MertBusinessDailyRptResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.DailyDetailBusinessAadpter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.MertBusinessReportBusiness;

import java.util.ArrayList;
import java.util.List;

public class DailyDetailBusinessTableActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter; first-page and next-page responses both write into this
     * one instance, so the adapter sees the accumulated rows.
     */
    private List<MertBusinessDailyRptInfo> mertOpenRptInfos=new ArrayList<>();
    @BindView(R.id.rl_dailyDetail)
    RecyclerView rlDailyDetail;
    @BindView(R.id.text_showtime)
    TextView textShowtime;
    /**
     * Replaced in initProperty by the Intent extra; getDatas and loadNextPageData read its start
     * and end day from it.
     */
    private ReportSearchDateParameter parameter = new ReportSearchDateParameter();
    /**
     * Page to request next, starting at 1; a response increments it, so after the first page it is
     * 2.
     */
    private int currentPageNo = 1;
    private MertBusinessDailyRptResult dailyRptResult;
    private DailyDetailBusinessAadpter dailyDetailAdpter;
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<>();
    @BindView(R.id.tv_no_data_found)
    TextView tvNoDataFound;
    /**
     * Starts true so scrolling cannot ask for another page before the first response; cleared in
     * each response and set again when a next page is requested.
     */
    private boolean isloading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail_business_table);
        ButterKnife.bind(this);
        // Must run before getDatas, which reads parameter for the request dates.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();

    }

    @Override
    protected void initProperty() {
        // Both extras are read with unchecked casts; if the parameter extra is absent,
        // initViewValue skips the date label.
        parameter = (ReportSearchDateParameter) getIntent().getSerializableExtra("ReportSearchDateParameter");
        reportSearchDateParameters = (List<ReportSearchDateParameter>) getIntent().getSerializableExtra("ReportSearchDateParameters");

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        // Request carries the stored auth token and merchant code, the date range, and the current
        // page number as a string.
        CashReportSearchInfo cashReportSearchInfo = new CashReportSearchInfo();
        cashReportSearchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
        cashReportSearchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        cashReportSearchInfo.setEndDay(parameter.getEndDay());
        cashReportSearchInfo.setStartDay(parameter.getStartDay());
        cashReportSearchInfo.setReqPage(currentPageNo+"");
        // The loading overlay is cancelled only inside the success callback.
        Loading.show();
        MertBusinessReportBusiness.shareInstance().getBusinessBailyRpt(cashReportSearchInfo, new SuccessListener<MertBusinessDailyRptResult>() {
            @Override
            public void onSuccess(MertBusinessDailyRptResult result) {
                dailyRptResult = result;
                // The first page replaces earlier rows rather than appending, so calling this
                // again restarts the list.
                mertOpenRptInfos.clear();
                if (result!=null) {
                    mertOpenRptInfos.addAll(result.getMertOpenRptInfos());
                    dailyDetailAdpter.setMertOpenRptInfos(mertOpenRptInfos);
                }

                // With a null result the list was just cleared, so the no-data label is shown.
                if (mertOpenRptInfos.size()>0){
                    tvNoDataFound.setVisibility(View.GONE);
                }else {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                }

                isloading = false;
                // After page 1 arrives this becomes 2, so the first scroll-triggered request asks
                // for page 2.
                currentPageNo++;
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {
        if (parameter != null) {
            // Label reads as start day, the localized "to" string, then end day, separated by
            // spaces.
            textShowtime.setText(parameter.getStartDay() + " " + getString(R.string.to) + " " + parameter.getEndDay());
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rlDailyDetail.setLayoutManager(mLayoutManager);
        dailyDetailAdpter = new DailyDetailBusinessAadpter(mertOpenRptInfos);
        rlDailyDetail.setAdapter(dailyDetailAdpter);
        rlDailyDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions come from the same layout manager set on the list, so they match the
                // adapter's item count.
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                int itemCount = mLayoutManager.getItemCount();
                // A page is requested only while idle and scrolling down, once the last visible
                // position is within the final two items; with 20 items, reaching position 18 or
                // 19 triggers it.
                if(!isloading) {
                    if (dy > 0) {
                        if (lastVisibleItemPosition >= itemCount - 2) {
                            dailyDetailAdpter.setFooterViewShow(true);
                            // Set before the request so further scroll events during it do
                            // nothing.
                            isloading = true;
                            loadNextPageData();
                        }
                    }
                }
            }
        });
    }


    /**
     * Builds the same request as getDatas but appends the response to the existing rows instead of
     * replacing them.
     */
    private void loadNextPageData() {
        CashReportSearchInfo cashReportSearchInfo = new CashReportSearchInfo();
        cashReportSearchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
        cashReportSearchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        cashReportSearchInfo.setEndDay(parameter.getEndDay());
        cashReportSearchInfo.setStartDay(parameter.getStartDay());
        cashReportSearchInfo.setReqPage(currentPageNo+"");
        Loading.show();
        MertBusinessReportBusiness.shareInstance().getBusinessBailyRpt(cashReportSearchInfo, new SuccessListener<MertBusinessDailyRptResult>() {
            @Override
            public void onSuccess(final MertBusinessDailyRptResult result) {
                // On a null result the page number is not advanced, so the next qualifying scroll
                // asks for the same page again; isloading is still cleared to allow that.
                if (result != null) {
                    mertOpenRptInfos.addAll(result.getMertOpenRptInfos());
                    dailyDetailAdpter.setFooterViewShow(false);
                    dailyDetailAdpter.setMertOpenRptInfos(mertOpenRptInfos);
                    currentPageNo++;

                }

                isloading = false;
                Loading.cancel();
            }
        });

    }
}
