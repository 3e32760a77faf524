/*
 * Lists the current user's orders at one merchant, given by the "memberCode" extra. initProperty
 * binds the adapter to txInfoList before anything loads. getIntentParamers reads the code and
 * registers refreshReceiver, and onDestroy unregisters it. getMerchantOrders runs from onResume
 * and from the receiver; each response replaces the list contents and toggles the empty-state
 * text.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.CashTxRptAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MyOrderBusiness;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 在店订单：我在本商户的订单，可去支付或取消。
 * The list is read again on every resume, since paying happens in the web page, and whenever a row
 * reports a cancel through "action.refresh.cashdata".
 */
public class CashTxRptActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    /**
     * Shared business instance that fetches the merchant orders.
     */
    private MyOrderBusiness business = MyOrderBusiness.shareInstance();
    /**
     * The adapter wraps this list, so it is refilled in place.
     */
    private List<YocashTxInfo> txInfoList = new ArrayList<>();
    private CashTxRptAdapter adapter;
    private String memberCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_tx_rpt);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first load too.
        getMerchantOrders();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered. The catch keeps super.onDestroy running in that case.
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        adapter = new CashTxRptAdapter(txInfoList);
        // Bound before any data arrives; later loads only refill txInfoList and notify the
        // adapter.
        listview.setAdapter(adapter);
    }

    @Override
    protected void getIntentParamers() {
        memberCode = getIntent().getStringExtra("memberCode");
        // Registered here and unregistered in onDestroy, so a refresh broadcast reloads the list
        // even while another screen covers this one.
        registerReceiver(refreshReceiver, new IntentFilter("action.refresh.cashdata"));
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    private void getMerchantOrders() {
        Loading.show();
        business.getMerchantOrders(memberCode, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult result) {
                Loading.cancel();
                // Clearing first means a null result or a null array shows the empty state rather
                // than stale orders.
                txInfoList.clear();
                if (result != null && result.getTxInfos() != null) {
                    // Arrays.asList wraps the array, and addAll copies its elements into the list
                    // the adapter holds.
                    txInfoList.addAll(Arrays.asList(result.getTxInfos()));
                }
                adapter.notifyDataSetChanged();
                // The no-data text is visible exactly when no orders came back.
                if (txInfoList.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //广播接收者，收到后刷新订单列表
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getMerchantOrders();
        }
    };
}
