/*
 * Shows the user's orders for a date range and lets the user change the range. The list is loaded
 * through MyOrderBusiness with a ReportInfo holding the range. The first load happens in onResume,
 * and later ones when a date is picked or an "action.refresh.listorder" broadcast arrives. A
 * second broadcast, "action.allow.refresh", only sets isDoRefresh so the next onResume reloads.
 * The two date pickers share setReportInfoTime, which fills in a missing end of the range and
 * updates the buttons before each reload.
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

import com.zalvonor.adapter.MyOrderAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MyOrderBusiness;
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

/**
 * 我的订单表
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.btn_begin)
    Button btnBegin;
    @BindView(R.id.btn_date_end)
    Button btnDateEnd;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.listview_myorder)
    ListView listviewMyorder;
    @BindView(R.id.reback)
    LinearLayout reback;
    private MyOrderAdapter adapter;
    private List<YocashTxInfo> txInfoList;
    private MyOrderBusiness business = MyOrderBusiness.shareInstance();

    private String tx_from_date = null;//开始时间
    private String tx_to_date = null;//结束时间

    public boolean isDoRefresh = true; //第一次加载进这个界面，onResume需要刷新数据
    /**
     * tx_from and tx_to are set only by the pickers, unlike tx_from_date and tx_to_date, which
     * also take the default range; setReportInfoTime uses them to tell which ends the user chose.
     */
    private String tx_from = null;
    private String tx_to = null;

    ReportInfo reportInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag starts true, so the first resume loads the list. It is cleared afterwards, so
        // later resumes reload only after allowRefreshReceiver sets it again.
        if (isDoRefresh) {
            showMyOrderListView();
            isDoRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering inside try keeps a failed unregister from skipping super.onDestroy.
        try {
            unregisterReceiver(listReceiver);
            unregisterReceiver(allowRefreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        txInfoList = new ArrayList<>();
        adapter = new MyOrderAdapter(txInfoList);
        listviewMyorder.setAdapter(adapter);
        reportInfo = new ReportInfo();
    }

    @Override
    protected void getIntentParamers() {
        //注册动态广播接收者
        registerReceiver(listReceiver, new IntentFilter("action.refresh.listorder"));
        // Both receivers are field initialisers, so they exist before onCreate calls this;
        // registration here is paired with the unregister in onDestroy.
        registerReceiver(allowRefreshReceiver, new IntentFilter("action.allow.refresh"));
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
    }

    //广播接收者，收到后刷新订单列表
    BroadcastReceiver listReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMyOrderListView();
        }
    };

    //广播接收者，监听是否需要刷新
    BroadcastReceiver allowRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isDoRefresh = true;
        }
    };

    private void showMyOrderListView() {
        // The spinner is hidden in onSuccess, after the list and the empty label are updated.
        Loading.show();
        // Default range is the last 30 days ending today, used only while neither date is set.
        // The default range is also set on reportInfo; picked dates reach it in setReportInfoTime.
        if (tx_from_date == null && tx_to_date == null) {
            tx_to_date = DateUtil.getCurrentDate();
            tx_from_date = DateUtil.getBeforeToday(30);
            reportInfo.setDateTo(tx_to_date);
            reportInfo.setDateFrom(tx_from_date);
        }
        business.getMyOrder(reportInfo, new SuccessListener<List<YocashTxInfo>>() {
            @Override
            public void onSuccess(List<YocashTxInfo> data) {
                // Clearing before addAll replaces the previous range's orders instead of appending
                // to them; notifyDataSetChanged then redraws from the list the adapter shares.
                txInfoList.clear();
                txInfoList.addAll(data);
                adapter.notifyDataSetChanged();
                if (txInfoList.size() > 0) {
                    listviewMyorder.setVisibility(View.VISIBLE);
                    tvData.setVisibility(View.GONE);
                } else {
                    listviewMyorder.setVisibility(View.GONE);
                    tvData.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });
    }

    @OnClick({R.id.btn_begin, R.id.btn_date_end})
    public void onClick(View view) {
        switch (view.getId()) {
            //开始时间
            case R.id.btn_begin:

                // The dialog opens on the current start date, which is the default from the first
                // load if none has been picked.
                AlertCalendarView.showCalendarView(getString(R.string.myoder_begin), tx_from_date, new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String date) {

                        tx_from_date = date;
                        tx_from = date;
                        // setReportInfoTime runs before the comparison, so reportInfo and the
                        // button labels take the new date even when the reload below is skipped.
                        setReportInfoTime();
                        // When compareTwoDate returns -1, a tip is shown and no query is sent; any
                        // other value reloads with the updated range.
                        if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
                            ToastView.showNormalTips(getString(R.string.myoder_compareDate));
                        } else {
                            showMyOrderListView();
                        }

                    }
                });
                break;
            //结束时间
            case R.id.btn_date_end:


                AlertCalendarView.showCalendarView(getString(R.string.myoder_end), tx_to_date, new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String date) {
                        tx_to_date = date;
                        tx_to = date;
                        setReportInfoTime();
                        if (-1 == DateUtil.compareTwoDate(tx_from_date, tx_to_date)) {
                            ToastView.showNormalTips(getString(R.string.myoder_compareDate));
                        } else {
                            showMyOrderListView();
                        }
                    }
                });
                break;
        }
    }

    private void setReportInfoTime() {
        // Example: picking only a start sets tx_from, so the second branch sets the end from
        // getAfterToday(start, 30). Once an end has also been picked, both ends are used as
        // chosen.
        if (tx_from != null && tx_to != null) {
            reportInfo.setDateTo(tx_to_date);
            reportInfo.setDateFrom(tx_from_date);
        } else if (tx_from != null || tx_to != null) {
            if (tx_from != null) {
                reportInfo.setDateFrom(tx_from_date);
                // The derived end overwrites tx_to_date but not tx_to, so later start picks keep
                // re-deriving it until the user picks an end.
                tx_to_date = DateUtil.getAfterToday(tx_from_date, 30);
                reportInfo.setDateTo(tx_to_date);
            } else {
                reportInfo.setDateTo(tx_to_date);
                // In the mirror case only an end was picked, so the start is derived from it with
                // getSpecifyTimeToday and 30.
                tx_from_date = DateUtil.getSpecifyTimeToday(tx_to_date, 30);
                reportInfo.setDateFrom(tx_from_date);
            }
        }
        // The buttons show the range now in effect, including any derived end.
        btnBegin.setText(tx_from_date);
        btnDateEnd.setText(tx_to_date);
    }
}
