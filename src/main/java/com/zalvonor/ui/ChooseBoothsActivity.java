/*
 * Lists one shop's booth groups. memberCode from the intent is stored in a reusable search object.
 * showBoothsListView fetches the groups through BoothsAreaBusiness, keeps those with at least one
 * booth, and shows either the list or the no-data label. The same fetch runs again whenever a
 * started activity returns RESULT_OK.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.ChooseBoothsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BoothsAreaBusiness;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseBoothsActivity extends BaseActivity {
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

    List<BoothGroupInfo> boothGroupInfoList;
    private ChooseBoothsAdapter adapter;
    private BoothsAreaBusiness business = BoothsAreaBusiness.shareInstance();

    private String memberCode;

    /**
     * A single search object reused for every reload; memberCode is set on it once, in
     * getIntentParamers.
     */
    YoShopManageSearchInfo searchInfo = new YoShopManageSearchInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_booths);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code reloads, as long as the result is RESULT_OK.
        if (resultCode==RESULT_OK){
            //重新获取数据
           showBoothsListView();
        }

    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void initProperty() {
        // Created here because showBoothsListView clears it, and initProperty runs before getDatas
        // in onCreate.
        boothGroupInfoList = new ArrayList<BoothGroupInfo>();

    }

    @Override
    protected void getIntentParamers() {
        memberCode = getIntent().getStringExtra("memberCode");
        searchInfo.setMemberCode(memberCode);
    }

    @Override
    protected void getDatas() {
        showBoothsListView();
    }

    private void showBoothsListView(){
        Loading.show();
        // Cleared before the request is sent, so a reload starts empty rather than appending to
        // the previous results.
        boothGroupInfoList.clear();
        business.getBoothsArea(searchInfo, new SuccessListener<List<BoothGroupInfo>>() {
            @Override
            public void onSuccess(List<BoothGroupInfo> boothGroupInfos) {
                for (int i=0;i<boothGroupInfos.size();i++){
                    // Groups with no booths are dropped: for groups with 2, 0 and 5 booths, two
                    // rows are shown.
                    if (boothGroupInfos.get(i).getBoothInfos().size()>0){
                        boothGroupInfoList.add(boothGroupInfos.get(i));
                    }
                }

                // A new adapter is built on every load, together with the current memberCode.
                adapter = new ChooseBoothsAdapter(boothGroupInfoList, memberCode);
                lvStalls.setAdapter(adapter);
                if (boothGroupInfoList.size() > 0) {
                    lvStalls.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                } else {
                    lvStalls.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }


                // Loading is dismissed only at the end of this success path.
                Loading.cancel();
            }
        });
    }
}
