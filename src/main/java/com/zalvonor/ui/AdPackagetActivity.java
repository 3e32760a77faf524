package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.AdPackageAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AdvPackagesApprovalBusiness;
import com.zalvonor.common.wsbean.info.AdpackageManageInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.AdpackageManageResult;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务平台-广告套餐审批列表：按商户号查询，审批或删除后刷新。
 * The member card print review (CardPaintingActivity) is the same screen over its own rows; it
 * overrides createAdapter, refreshAction and loadList.
 */
public class AdPackagetActivity extends BaseActivity {

    @BindView(R.id.et_merchatInfo)
    EditText et_merchatInfo;
    @BindView(R.id.listview)
    ListView listview;

    private AdvPackagesApprovalBusiness business = AdvPackagesApprovalBusiness.shareInstance();
    /**
     * The adapter wraps this list, so it is refilled in place.
     */
    private List<AdpackageManageInfo> mList = new ArrayList<>();
    private AdPackageAdapter adapter;

    /**
     * The audit dialog and the rows send this after a change; the list is read again with the
     * current search.
     */
    BroadcastReceiver adPackageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showAdPackageListview();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adpackage);
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(adPackageReceiver);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        listview.setAdapter(createAdapter());
    }

    @Override
    protected void getIntentParamers() {
        registerReceiver(adPackageReceiver, new IntentFilter(refreshAction()));
    }

    @Override
    protected void getDatas() {
        showAdPackageListview();
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * 查询：输入框的内容作为商户号，可为空
     */
    @OnClick(R.id.layout_search)
    public void doSearch() {
        showAdPackageListview();
    }

    private void showAdPackageListview() {
        SysManageSearchInfo sInfo = new SysManageSearchInfo();
        sInfo.setMemberCode(et_merchatInfo.getText().toString());
        Loading.show();
        loadList(sInfo);
    }

    protected BaseAdapter createAdapter() {
        adapter = new AdPackageAdapter(mList);
        return adapter;
    }

    /**
     * The broadcast that has the list read again.
     */
    protected String refreshAction() {
        return "action.refresh.adPackage";
    }

    /**
     * Reads the rows for this search; the answer cancels the loading shown by the caller.
     */
    protected void loadList(SysManageSearchInfo sInfo) {
        business.getNewAdvPackages(sInfo, new SuccessListener<AdpackageManageResult>() {
            @Override
            public void onSuccess(AdpackageManageResult response) {
                Loading.cancel();
                mList.clear();
                if (response != null && response.getAdpackageManageInfos() != null) {
                    mList.addAll(response.getAdpackageManageInfos());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
