/*
 * Shows the daily business report details for a merchant over a date range taken from the
 * launching intent. onCreate reads the range and an optional time period from the extras and sends
 * the report request. It then sets the header text and attaches an adapter over an empty list. The
 * reply fills the shared mertOpenRptInfos list and hands it to that adapter, or shows the no-data
 * label.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertOpenRptInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.MertBusinessGroupDailyRptResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.BuinessBeportDailyDetailAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.MertBusinessReportBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * 日业务报表明细
 */
public class BuinessBeportDailyDetailActivity extends BaseActivity {


    @BindView(R.id.text_showtime)
    TextView textShowtime;
    @BindView(R.id.tv_no_data_found)
    TextView tvNoDataFound;
    @BindView(R.id.rl_dailyDetail)
    RecyclerView rlDailyDetail;
    @BindView(R.id.text_period_time)
    TextView textPeriodTime;
    private BuinessBeportDailyDetailAdapter dailyDetailAdpter;
    /**
     * The adapter is given this same list instance in initViewValue, and the report callback
     * appends to it.
     */
    private List<MertOpenRptInfo> mertOpenRptInfos = new ArrayList<>();
    private ReportSearchDateParameter parameter;
    /**
     * Optional: when absent, the query uses whole days and the period label stays unset.
     */
    private ReportTimesInfo timesInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buiness_beport_daily_detail);
        ButterKnife.bind(this);
        initProperty();
        // The extras are already read in initProperty, so this hook does nothing here.
        getIntentParamers();
        // The request is sent before initViewValue builds the adapter. onSuccess dereferences that
        // adapter, so the reply must arrive after onCreate returns.
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        parameter = (ReportSearchDateParameter) getIntent().getSerializableExtra("ReportSearchDateParameter");
        timesInfo = (ReportTimesInfo) getIntent().getSerializableExtra("reportTimesInfo");
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        CashReportSearchInfo searchInfo = new CashReportSearchInfo();
        searchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
        searchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        // With a period, the day and its boundary time are joined by one space, e.g. start day D
        // and begin time T give "D T". Without a period, the bare days are sent.
        if (timesInfo != null) {
            searchInfo.setStartDay(parameter.getStartDay() + " " + timesInfo.getBeginTime());
            searchInfo.setEndDay(parameter.getEndDay() + " " + timesInfo.getEndTime());
        } else {
            searchInfo.setStartDay(parameter.getStartDay());
            searchInfo.setEndDay(parameter.getEndDay());
        }
        MertBusinessReportBusiness.shareInstance().getBusinessGroupDailyRpt(searchInfo, new SuccessListener<MertBusinessGroupDailyRptResult>() {
            @Override
            public void onSuccess(MertBusinessGroupDailyRptResult mertBusinessGroupDailyRptResult) {
                // A null result or an empty list shows the no-data label. Otherwise rows are
                // appended to the list the adapter already holds, not replaced.
                if (mertBusinessGroupDailyRptResult != null && mertBusinessGroupDailyRptResult.getMertOpenRptInfos().size() > 0) {
                    tvNoDataFound.setVisibility(View.GONE);
                    mertOpenRptInfos.addAll(mertBusinessGroupDailyRptResult.getMertOpenRptInfos());
                    dailyDetailAdpter.setMertOpenRptInfos(mertOpenRptInfos);
                } else {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void initViewValue() {
        if (parameter != null) {
            textShowtime.setText(parameter.getStartDay() + " " + getString(R.string.to) + " " + parameter.getEndDay());
        }
        if (timesInfo != null)
            textPeriodTime.setText(timesInfo.getItemName());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlDailyDetail.setLayoutManager(linearLayoutManager);
        // The adapter also receives timesInfo, which may be null when no period was passed.
        dailyDetailAdpter = new BuinessBeportDailyDetailAdapter(mertOpenRptInfos, timesInfo);
        rlDailyDetail.setAdapter(dailyDetailAdpter);
    }
}
