/*
 * Lists the user's called bells fetched through ManagementBusiness. onCreate binds the views
 * before getDatas, so the ListView exists when the fetch completes. Each successful response
 * replaces the adapter with a new CalledBellsAdpter over the returned list.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.UserCallBellInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CalledBellsAdpter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ManagementBusiness;

import java.util.List;

public class ManagementCallBellActivity extends BaseActivity {
    @BindView(R.id.lv_callBell_list)
    ListView lv_calledBells;
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();
    private CalledBellsAdpter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_callbells);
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
        managementBusiness.getUserCalledBells(new SuccessListener<List<UserCallBellInfo>>() {
            @Override
            public void onSuccess(List<UserCallBellInfo> dat) {
                // A fresh adapter per response means the list shows exactly the latest result
                // rather than adding to the previous one.
                adapter = new CalledBellsAdpter(dat);
                lv_calledBells.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initViewValue() {
    }

}
