/*
 * Shows the current merchant's booth areas, keeping only the areas that hold at least one booth,
 * and reloads when a started screen returns RESULT_OK. initProperty creates boothGroupInfoList and
 * getIntentParamers puts the merchant code into searchInfo. getDatas then calls
 * showBoothsListView, which clears the list, queries BoothsAreaBusiness, filters the areas, sets a
 * new adapter and switches between the list and the no-data label. The show-all tap opens
 * ProductReleaseActivity with startActivity, not for a result.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.BoothsViewAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BoothsAreaBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class BoothsViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nav_bar)
    RelativeLayout navBar;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.lv_stalls)
    ListView lvStalls;
    @BindView(R.id.reback)
    LinearLayout reback;

    private BoothsAreaBusiness business;
    private BoothsViewAdapter adapter;
    /**
     * The same instance is reused across reloads; it is cleared before each request and refilled
     * by the filter loop.
     */
    List<BoothGroupInfo> boothGroupInfoList;
    /**
     * Created when the field is set up, so getIntentParamers can store the member code before the
     * first request.
     */
    YoShopManageSearchInfo searchInfo = new YoShopManageSearchInfo();

    public BoothsViewActivity() {
        business = BoothsAreaBusiness.shareInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booths_view);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; any RESULT_OK that arrives triggers a full reload of the
        // areas.
        if (resultCode == RESULT_OK){
            showBoothsListView();
        }
    }

    /**
     * 初始化控件属性
     */
    @Override
    protected void initProperty() {
        boothGroupInfoList = new ArrayList<>();
    }

    /**
     * 接收上个界面传过来的参数
     */
    @Override
    protected void getIntentParamers() {
        getIntent();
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
     * 档口区域列表，只显示含有档口的区域
     */
        private void showBoothsListView() {
            Loading.show();
            // Cleared before the request so that areas from an earlier load are not kept alongside
            // the new ones.
            boothGroupInfoList.clear();
            business.getBoothsArea(searchInfo, new SuccessListener<List<BoothGroupInfo>>() {
            @Override
            public void onSuccess(List<BoothGroupInfo> data) {
                // Keeps the received order and drops empty areas; areas holding 3, 0 and 2 booths
                // leave a list of two, the first and the third.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getBoothInfos().size() >0){
                        boothGroupInfoList.add(data.get(i));
                    }
                }
                // A fresh adapter is built around the filtered list on every load.
                adapter = new BoothsViewAdapter(boothGroupInfoList);
                lvStalls.setAdapter(adapter);
                // If every area was empty, or none came back, the list is hidden and the no-data
                // label shown.
                if (boothGroupInfoList.size() > 0) {
                    lvStalls.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                } else {
                    lvStalls.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });
    }

    @OnClick(R.id.showAllProduce)
    public void showAllProduce() {
        // ProductReleaseActivity opens only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            startActivity(new Intent(this, ProductReleaseActivity.class));
        }
    }
}
