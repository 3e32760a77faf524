/*
 * Shows a list of cipher transactions for a date range and reloads it when the range changes or a
 * broadcast arrives. onCreate binds the views, registers a receiver, creates the shared ReportInfo
 * query and fetches with a default range. Each fetch goes through CiphertTradeBusiness, and its
 * callback swaps in a new adapter. The two date buttons open a calendar, and setReportInfoTime
 * keeps tx_from_date, tx_to_date, reportInfo and the button labels in step. ButterKnife.bind must
 * run before any fetch because setReportInfoTime writes to the bound buttons.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.CiphertTradeAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CiphertTradeBusiness;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/*密文流水*/
public class CiphertTradeActivity extends BaseActivity {

    @BindView(R.id.btn_begin)
    Button btnBegin;

    @BindView(R.id.btn_end)
    Button btnEnd;

    @BindView(R.id.tv_data)
    TextView tvData;


    @BindView(R.id.listview_ciphert)
    ListView listviewCiphert;

    @BindView(R.id.reback)
    LinearLayout reback;

    /**
     * Every fetch from this screen reuses the single instance returned by shareInstance().
     */
    private CiphertTradeBusiness business = CiphertTradeBusiness.shareInstance();
    private CiphertTradeAdapter adapter;
    /**
     * The query object sent on every fetch. It is created in getDatas and only changed afterwards,
     * so it must exist before showCiphertListView or setReportInfoTime runs.
     */
    private ReportInfo reportInfo;
    private List<YocashTxInfo> txInfoList;
    /**
     * Both dates stay null until the first fetch, which is how showCiphertListView knows it must
     * seed the default range.
     */
    private String tx_from_date = null;
    private String tx_to_date = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ciphert_trade);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }


    @Override
    protected void onDestroy() {
        try {
            // The receiver is registered in getIntentParamers. Android throws when unregistering a
            // receiver that is not registered, so the failure is caught and logged instead of
            // breaking teardown.
            unregisterReceiver(listReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        txInfoList = new ArrayList<YocashTxInfo>();

    }

    @Override
    protected void getIntentParamers() {
        // Any broadcast with this action makes listReceiver reload the list with the current
        // range.
        IntentFilter filter = new IntentFilter("action.refresh.listcipher");
        registerReceiver(listReceiver, filter);
    }

    @Override
    protected void getDatas() {
        // Created before the first fetch so that setReportInfoTime has an object to fill.
        reportInfo = new ReportInfo();
        showCiphertListView();

    }

    @Override
    protected void initViewValue() {

    }

    private void showCiphertListView() {
        Loading.show();
        // This is only true before the first fetch. In that case the default range ends at the
        // current date and starts 30 days before it, via DateUtil.
        if (tx_from_date == null && tx_to_date == null) {
            tx_to_date = DateUtil.getCurrentDate();
            tx_from_date = DateUtil.getBeforeToday(30);
            setReportInfoTime();
        }
        business.getCipHertTrade(reportInfo, new SuccessListener<List<YocashTxInfo>>() {
            @Override
            public void onSuccess(List<YocashTxInfo> yocashTxInfoList) {
                txInfoList = yocashTxInfoList;
                // A new adapter is built for every response rather than updating the old one, so
                // the list always mirrors exactly the latest result.
                adapter = new CiphertTradeAdapter(txInfoList);
                listviewCiphert.setAdapter(adapter);
                // An empty result hides the list and shows the tvData placeholder instead.
                if (txInfoList.size() > 0) {
                    listviewCiphert.setVisibility(View.VISIBLE);
                    tvData.setVisibility(View.GONE);
                } else {
                    listviewCiphert.setVisibility(View.GONE);
                    tvData.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });
    }


    @OnClick({R.id.btn_begin, R.id.btn_end})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_begin:
                AlertCalendarView.showCalendarView(getString(R.string.myoder_begin), tx_from_date, new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String date) {
                        tx_from_date = date;
                        setReportInfoTime();
                        // The new start date is already stored in reportInfo and on the button at
                        // this point. If DateUtil.compareTwoDate returns -1 for the pair, a tip is
                        // shown and no fetch is made, so the list keeps its previous rows.
                        if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
                            ToastView.showNormalTips(getString(R.string.myoder_compareDate));
                            return;
                        }
                        showCiphertListView();
                    }
                });
                break;
            case R.id.btn_end:
                AlertCalendarView.showCalendarView(getString(R.string.myoder_end), tx_to_date, new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String date) {
                        tx_to_date = date;
                        setReportInfoTime();
                        // Same check as for the start date, run after the new end date has been
                        // stored.
                        if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
                            ToastView.showNormalTips(getString(R.string.myoder_compareDate));
                            return;
                        }
                        showCiphertListView();
                    }
                });
                break;
        }


    }

    /**
     * Copies both dates into reportInfo and the button labels. When one date is missing, it is
     * derived from the other with a 30-day offset through DateUtil and written back to its field,
     * so later calls see both set.
     */
    private void setReportInfoTime() {
        if (tx_to_date != null && tx_from_date != null) {
            reportInfo.setDateTo(tx_to_date);
            reportInfo.setDateFrom(tx_from_date);
        } else {
            if (tx_to_date == null) {
                reportInfo.setDateFrom(tx_from_date);
                tx_to_date = DateUtil.getAfterToday(tx_from_date, 30);
                reportInfo.setDateTo(tx_to_date);
            }
            if (tx_from_date == null) {
                reportInfo.setDateTo(tx_to_date);
                tx_from_date = DateUtil.getSpecifyTimeToday(tx_to_date, 30);
                reportInfo.setDateFrom(tx_from_date);
            }
        }
        btnBegin.setText(tx_from_date);
        btnEnd.setText(tx_to_date);
    }

    BroadcastReceiver listReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads with whatever range reportInfo currently holds.
            showCiphertListView();
        }
    };

}
