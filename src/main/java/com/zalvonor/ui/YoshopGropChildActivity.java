/*
 * Shows the child groups of one shop menu group in two lists. The left list holds the second-level
 * groups of the group passed in. The right list holds the third-level groups of whichever
 * second-level group the left adapter reports. The second-level list comes from the passed group's
 * embedded children, or from a server request when there are none. A receiver registered when the
 * screen is created, and removed when it is destroyed, closes the screen on an in-app broadcast.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.YoshopChildGroupAdapter.YoshopSecondGroupAdapter;
import com.zalvonor.adapter.YoshopChildGroupAdapter.YoshopThirdGroupAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 有店菜单子分类：左边是所选一级分类下的二级分类，右边是点中的二级分类的三级分类。
 * A tap on a group refreshes the menu through a broadcast; a group without children also closes
 * this screen through "action.finish.childMenuActivity".
 */
public class YoshopGropChildActivity extends BaseActivity {

    private YoShopBusiness business = YoShopBusiness.shareInstance();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_secondClassify)
    ListView lv_secondClassify;
    @BindView(R.id.lv_thirdClassify)
    ListView lv_thirdClassify;

    /**
     * Passed in as "gropParentInfo". It must be present, since getDatas and both adapters read it
     * without a null check.
     */
    private YoShopProdGroupInfo parentGropInfo;
    private YoshopSecondGroupAdapter secondGroupAdapter;
    private YoshopThirdGroupAdapter thirdGroupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_childgroup);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws, and the catch keeps that from
        // breaking onDestroy.
        try {
            unregisterReceiver(finishReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initProperty() {
        // Registered as not exported, so broadcasts from other apps do not reach it. This runs in
        // onCreate, before the data loads.
        ContextCompat.registerReceiver(this, finishReceiver, new IntentFilter("action.finish.childMenuActivity"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void getIntentParamers() {
        parentGropInfo = (YoShopProdGroupInfo) getIntent().getSerializableExtra("gropParentInfo");
        String merchantName = getIntent().getStringExtra("merchantName");
        tv_title.setText(merchantName);
    }

    @Override
    protected void getDatas() {
        // Embedded children are used as they are; only an empty or missing array asks the server.
        YoShopProdGroupInfo[] childs = parentGropInfo.getYoShopProdGroupInfoNext();
        if (childs != null && childs.length > 0) {
            // The array is copied into a new ArrayList, so the adapter gets a list of its own
            // rather than the fixed-size Arrays.asList view.
            showYoshopSecondGroupAdapter(new ArrayList<>(Arrays.asList(childs)));
        } else {
            business.getYoshopProdGroupChild(parentGropInfo.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                @Override
                public void onSuccess(List<YoShopProdGroupInfo> data) {
                    // A null result leaves the left list without an adapter, so it stays empty.
                    if (data != null) {
                        showYoshopSecondGroupAdapter(data);
                    }
                }
            });
        }
    }

    @Override
    protected void initViewValue() {

    }

    private void showYoshopSecondGroupAdapter(List<YoShopProdGroupInfo> secondGrplist) {
        secondGroupAdapter = new YoshopSecondGroupAdapter(this, parentGropInfo.getGrpName(), secondGrplist);
        lv_secondClassify.setAdapter(secondGroupAdapter);
    }

    /**
     * 显示三级分类. Called by the second-level adapter when a group with children is tapped.
     */
    public void showYoshopThirdGroupAdapter(List<YoShopProdGroupInfo> thirdGrplist, String secondName) {
        // The first call creates the right list's adapter. Later calls refill that same adapter
        // with the new second-level name and list instead of replacing it.
        if (thirdGroupAdapter == null) {
            thirdGroupAdapter = new YoshopThirdGroupAdapter(parentGropInfo.getGrpName(), secondName, thirdGrplist);
            lv_thirdClassify.setAdapter(thirdGroupAdapter);
        } else {
            thirdGroupAdapter.upYoshopGroupAdapterData(parentGropInfo.getGrpName(), secondName, thirdGrplist);
        }
    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter closes the screen; the intent's contents are not
            // read.
            finish();
        }
    };
}
