/*
 * Lists one member's call-bell records. getIntentParamers reads the member code from the
 * "memberCode" intent extra. getDatas passes it to the management business request, and the
 * success callback builds an adapter from the returned list and sets it on the ListView.
 * initProperty and initViewValue do nothing here.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.CalledBellsAdpter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ManagementBusiness;
import com.zalvonor.common.wsbean.info.UserCallBellInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * 用户呼叫记录
 */

public class ManagementCallBellActivity extends BaseActivity{
    /**
     * Taken once from the shared instance when the activity object is created.
     */
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();
    @BindView(R.id.lv_callBell_list)
    ListView lv_calledBells;

    private CalledBellsAdpter adapter;
    private String memberCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_callbells);
        ButterKnife.bind(this);
        initProperty();
        // Must run before getDatas, otherwise the request is sent with a null memberCode.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {


    }

    @Override
    protected void getIntentParamers() {
        // Null if the launching intent did not supply this extra.
        memberCode = getIntent().getStringExtra("memberCode");
    }


    @Override
    protected void getDatas() {
        managementBusiness.getUserCalledBells(memberCode, new SuccessListener<List<UserCallBellInfo>>() {
            @Override
            public void onSuccess(List<UserCallBellInfo> list) {
                // A fresh adapter is made for each response, so adapter stays null until the first
                // success.
                adapter = new CalledBellsAdpter(list);
                lv_calledBells.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initViewValue() {

    }
}
