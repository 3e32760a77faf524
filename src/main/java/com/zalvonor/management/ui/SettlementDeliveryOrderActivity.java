/*
 * Shows the merchant's unpaid takeaway orders in a list. onCreate binds the views first, then runs
 * the base-class hooks in order; only getDatas does any work here. It queries CheckOrderBusiness
 * while a loading indicator is showing. It then either fills the list through a
 * SettlementDeliveryOrderAdapter or shows the no-data text.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SettlementDeliveryOrderAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;

import java.util.Arrays;

public class SettlementDeliveryOrderActivity extends BaseActivity {
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.lv_takeawayOrder)
    ListView lvTakeawayOrder;
    @BindView(R.id.tv_hadShowAllTips)
    TextView tvHadShowAllTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_delivery_order);
        // Binding must come before getDatas, because the success callback writes to
        // lvTakeawayOrder and tvNodata.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        // The query asks for the stored merchant's orders without details, limited to takeaway
        // orders with pay status "0".
        CasherOrderSearchInfo info = new CasherOrderSearchInfo();
        info.setMemberCode(LocalParamers.shareInstance().getMertCode());
        info.setGetDetail(false);
        info.setCheckTakeOut(true);
        info.setPayStatus("0");
        Loading.show();
        CheckOrderBusiness.shareInstance().checkOrder(info, new SuccessListener<GetPoResult[]>() {
            @Override
            public void onSuccess(GetPoResult[] getPoResults) {
                // A null or zero-length result shows the no-data text and leaves the list without
                // an adapter.
                if(getPoResults != null && getPoResults.length>0){
                    SettlementDeliveryOrderAdapter adapter = new SettlementDeliveryOrderAdapter(context, Arrays.asList(getPoResults));
                    lvTakeawayOrder.setAdapter(adapter);
                    tvNodata.setVisibility(View.GONE);
                }else{
                    tvNodata.setVisibility(View.VISIBLE);
                }
                // Reached in both branches of a successful reply, so the loading indicator closes
                // whether or not there were orders.
                Loading.cancel();
            }
        });


    }

    @Override
    protected void initViewValue() {

    }
}
