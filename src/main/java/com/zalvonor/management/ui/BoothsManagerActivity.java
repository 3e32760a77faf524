/*
 * Lists the current merchant's booths and reloads the list whenever a screen started from here
 * returns RESULT_OK. getIntentParamers puts the merchant code into searchInfo, and getDatas calls
 * showBoothsListView. That method clears boothInfoList and asks BoothsManagerBusiness for booths.
 * Its success callback fills the list, sets a fresh adapter and switches between the list and the
 * no-data label. boothInfoList must be created in initProperty before any load, because
 * showBoothsListView clears it first. The add button opens AddBoothsActivity for a result with
 * request code 2.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.BoothsManagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BoothsManagerBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class BoothsManagerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nav_bar)
    RelativeLayout navBar;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.lv_booths)
    ListView lvBooths;
    @BindView(R.id.hadShowAllTips)
    TextView hadShowAllTips;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.addNewBooths)
    LinearLayout addNewBooths;

    private BoothsManagerBusiness business;
    private BoothsManagerAdapter adapter;
    /**
     * The same list instance is cleared and refilled on each load, then wrapped by a newly created
     * adapter.
     */
    List<BoothInfo> boothInfoList;
    /**
     * Created when the field is set up, so getIntentParamers can store the member code before the
     * first request.
     */
    YoShopManageSearchInfo searchInfo = new YoShopManageSearchInfo();

    public BoothsManagerActivity() {
        business = BoothsManagerBusiness.shareInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booths_manager);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("--->resultCode",resultCode+"");
        // requestCode is not checked, so RESULT_OK from any screen started for a result triggers a
        // full reload.
        if (resultCode == RESULT_OK){
            showBoothsListView();
        }
    }

    /**
     * 初始化控件属性
     */
    @Override
    protected void initProperty() {
        boothInfoList = new ArrayList<>();
    }

    /**
     * 接收上个界面传过来的参数
     */
    @Override
    protected void getIntentParamers() {
        searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
    }

    /**
     * 处理网络请求获取界面所需要的数据
     */
    @Override
    protected void getDatas() {
        showBoothsListView();
    }

    /**
     * 初始化界面显示的数据
     */
    @Override
    protected void initViewValue() {

    }

    /**
     * 档口列表
     */
        private void showBoothsListView() {
            Loading.show();
            // Clearing before the request means the callback appends to an empty list, so booths
            // are not repeated across reloads.
            boothInfoList.clear();
            business.getBooths(searchInfo, new SuccessListener<List<BoothInfo>>() {
            @Override
            public void onSuccess(List<BoothInfo> data) {
                // Logged before addAll, so this records the size left after the clear, not the
                // number of booths received.
                Log.i("--->boothInfoList",boothInfoList.size()+"");
                boothInfoList.addAll(data);
                adapter = new BoothsManagerAdapter(boothInfoList);
                lvBooths.setAdapter(adapter);
                // With no booths the list is hidden and the no-data label shown; with any booths
                // it is the other way round.
                if (boothInfoList.size() > 0) {
                    lvBooths.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                } else {
                    lvBooths.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                // Cancelled only after the views have been updated, so the indicator covers the
                // whole reload.
                Loading.cancel();
            }


        });
    }

    @OnClick(R.id.addNewBooths)
    public void onClick() {
        // The add screen opens only when ButtonUtil.isFastClick returns true; any other tap does
        // nothing.
        if (ButtonUtil.isFastClick()) {
             // Request code 2 is sent, but onActivityResult reacts only to the result code.
             startActivityForResult(new Intent(this,AddBoothsActivity.class),2);
        }
    }
}
