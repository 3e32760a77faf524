/*
 * Shows the service bells of one member in a grid. onCreate binds the views and reads memberCode
 * from the intent before it asks BellsBusiness for the bells. The reply builds a
 * ServiceBellAdapter over the list and puts it on the grid. The loading indicator shown before the
 * request is closed in the success callback.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.ServiceBellAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BellsBusiness;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.List;

public class ServiceBellActivity extends BaseActivity {
    @BindView(R.id.servicebell_gridview)
    GridView servicebell_gridview;
    private BellsBusiness bussiness = BellsBusiness.shareInstance();
    private ServiceBellAdapter adapter;
    private String memberCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicebell);
        // The bind must run before getDatas, because the callback writes to servicebell_gridview.
        ButterKnife.bind(this);
        
        initProperty();
        // memberCode must be read here, before getDatas sends it with the request.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        memberCode = getIntent().getStringExtra("memberCode");
    }

    @Override
    protected void getDatas() {
        Loading.show();
        bussiness.getBells(memberCode, new SuccessListener<List<BellInfo>>() {
            @Override
            public void onSuccess(List<BellInfo>list) {
                // One blank BellInfo is added after the returned entries, so the grid always shows
                // one more cell than the server sent, and an empty reply still gives one cell.
                list.add(new BellInfo());
                // The adapter receives memberCode together with the list.
                adapter = new ServiceBellAdapter(memberCode,list);
                servicebell_gridview.setAdapter(adapter);
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

    
}
