/*
 * Lets the user pick one product group and sends the choice back by broadcast rather than as an
 * activity result. The key id of the group already chosen arrives as an intent extra. It is read
 * before the fetch starts and applied to the adapter once getDatas' callback has built the
 * adapter. The confirm tap reads the adapter's choice, broadcasts its key id and name with action
 * "produceType.action", and then finishes the activity.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.expandadapter.ProduceTypeChooseFirstAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductGroupBusiness;

import java.util.ArrayList;
import java.util.List;

public class ProduceTypeChooseActivity extends BaseActivity {


    @BindView(R.id.expandable_listview)
    ExpandableListView expandable_listview;
    private ProductGroupBusiness bussiness=ProductGroupBusiness.shareInstance();
    private List<ProductGroupChildInfo> allTreeData;
    private ProduceTypeChooseFirstAdapter adapter;
    /**
     * Key id from the "produceChoosekeyID" extra; null when the caller did not supply it.
     */
    private String hadCheckKeyID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_producetype_choose);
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
        hadCheckKeyID = getIntent().getStringExtra("produceChoosekeyID");
    }

    @Override
    protected void getDatas() {
        bussiness.getProductGroups(new SuccessListener<List<ProductGroupChildInfo>>() {
            @Override
            public void onSuccess(List<ProductGroupChildInfo> data) {
                allTreeData=new ArrayList<>();
                // The field ends up pointing at the callback's own list, so the adapter works on
                // that same list.
                allTreeData=data;
                adapter = new ProduceTypeChooseFirstAdapter(allTreeData);
                expandable_listview.setAdapter(adapter);
                // Runs only after the adapter exists, since that is the only place hadCheckKeyID
                // is handed over.
                adapter.setHadChoseTypeCheckBoxStatue(hadCheckKeyID);
            }
        });

    }

    @Override
    protected void initViewValue() {

    }

    /****************************** 事件处理 ********************************/
    @OnClick(R.id.tv_confirm)
    protected void doChooseProduceType() {
        // Taps before the fetch succeeds do nothing, because the adapter is created only in the
        // callback.
        if (adapter == null) {
            return;
        }
        ProductGroupInfo chooseTypeKeyID = adapter.getChooseTypeKeyID();
        String keyid=chooseTypeKeyID.getKeyid();
        String produceName=chooseTypeKeyID.getGrpName();
        Intent intent = new Intent();
        intent.putExtra("produceTypeKeyID", keyid);
        intent.putExtra("produceTypeName", produceName);
        intent.setAction("produceType.action");
        // Receivers of "produceType.action" get the key id under "produceTypeKeyID" and the name
        // under "produceTypeName".
        sendBroadcast(intent);
        finish();
    }
}
