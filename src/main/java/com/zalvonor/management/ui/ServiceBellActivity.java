/*
 * Shows the service bells in a grid. onCreate binds the views and then runs the base-activity
 * hooks in a fixed order, but only getDatas does any work. It fetches the bell list through the
 * shared BellsBusiness instance and builds the grid's adapter when the list arrives, with a
 * loading indicator shown in between.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ServiceBellAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BellsBusiness;

import java.util.List;

public class ServiceBellActivity extends BaseActivity {

    @BindView(R.id.servicebell_gridview)
    GridView servicebell_gridview;
    private BellsBusiness bussiness = BellsBusiness.shareInstance();
    private ServiceBellAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicebell);
        // Binding has to come before getDatas, because its callback writes to
        // servicebell_gridview.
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
        Loading.show();
        bussiness.getBells(new SuccessListener<List<BellInfo>>() {
            @Override
            public void onSuccess(List<BellInfo> bellInfoList) {
                // An empty BellInfo is appended to the received list itself, so 3 fetched bells
                // give 4 grid cells.
                bellInfoList.add(new BellInfo());
                adapter = new ServiceBellAdapter(bellInfoList);
                servicebell_gridview.setAdapter(adapter);
                // The indicator shown before the request is cancelled here, once the adapter is in
                // place.
                Loading.cancel();
            }
        });

    }

    @Override
    protected void initViewValue() {

    }
}
