/*
 * Lists the merchant's booth groups, fetched by merchant code, and leaves out any group that has
 * no booths. onCreate runs its setup steps in a fixed order: it creates the list, fills in the
 * search parameters and then starts the load. A result of RESULT_OK from another screen reloads
 * the list. During a load a loading indicator is shown, and only the success callback cancels it.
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

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ChooseBoothsAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BoothsAreaBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * @Explain 选择档口列表
 */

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

    /**
     * Shared business instance that performs the booth-area request.
     */
    private BoothsAreaBusiness business = BoothsAreaBusiness.shareInstance();
    /**
     * The same search parameters are reused for every load; only the merchant code is set.
     */
    YoShopManageSearchInfo searchInfo = new YoShopManageSearchInfo();
    List<BoothGroupInfo> boothGroupInfoList;
    private ChooseBoothsAdapter adapter;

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

        if (resultCode == RESULT_OK) {
            showBoothsListView();
        }
    }

    @Override
    protected void initProperty() {
        // Must run before getDatas, because showBoothsListView clears this list.
        boothGroupInfoList = new ArrayList<>();
    }

    @Override
    protected void getIntentParamers() {
        getIntent();

        // The merchant code comes from locally stored parameters, not from the launching intent.
        searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
    }

    @Override
    protected void getDatas() {
        showBoothsListView();
    }

    private void showBoothsListView(){
        Loading.show();
        // Clearing before each request stops groups from being listed twice when onActivityResult
        // reloads.
        boothGroupInfoList.clear();
        business.getBoothsArea(searchInfo, new SuccessListener<List<BoothGroupInfo>>() {
            @Override
            public void onSuccess(List<BoothGroupInfo> data) {
                // Keeps only groups whose getBoothInfos() list is non-empty; for example, groups
                // holding 2, 0 and 5 booths give a list of two rows.
                for(int i=0;i<data.size();i++){
                    if(data.get(i).getBoothInfos().size()>0) {
                        boothGroupInfoList.add(data.get(i));
                    }
                }
                // Each load builds a new adapter over the filtered list and sets it on the list
                // view.
                adapter = new ChooseBoothsAdapter(boothGroupInfoList);
                lvStalls.setAdapter(adapter);
                // If no group survives the filter, the no-data text replaces the list.
                if(boothGroupInfoList.size()>0){
                    lvStalls.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                }else{
                    lvStalls.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

}
