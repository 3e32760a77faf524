package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.CardPaintingAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.RefillPrintApprovalBusiness;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.info.VipCardRefillPrintManageInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务平台-会员卡印刷审批列表：按商户号查询，审批后刷新。
 * Same search-and-list screen as the ad package review.
 */
public class CardPaintingActivity extends BaseActivity {

    @BindView(R.id.et_merchatInfo)
    EditText et_merchatInfo;
    @BindView(R.id.listview)
    ListView listview;

    private RefillPrintApprovalBusiness business = RefillPrintApprovalBusiness.shareInstance();
    /**
     * The adapter wraps this list, so it is refilled in place.
     */
    private List<VipCardRefillPrintManageInfo> mList = new ArrayList<>();
    private CardPaintingAdapter adapter;

    BroadcastReceiver cardPaintingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showCardPaintingListview();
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
            unregisterReceiver(cardPaintingReceiver);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        adapter = new CardPaintingAdapter(mList);
        listview.setAdapter(adapter);
    }

    @Override
    protected void getIntentParamers() {
        registerReceiver(cardPaintingReceiver, new IntentFilter("action.refresh.cardpainting"));
    }

    @Override
    protected void getDatas() {
        showCardPaintingListview();
    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.layout_search)
    public void doSearch() {
        showCardPaintingListview();
    }

    private void showCardPaintingListview() {
        SysManageSearchInfo sInfo = new SysManageSearchInfo();
        sInfo.setMemberCode(et_merchatInfo.getText().toString());
        Loading.show();
        business.getRefillPrint(sInfo, new SuccessListener<List<VipCardRefillPrintManageInfo>>() {
            @Override
            public void onSuccess(List<VipCardRefillPrintManageInfo> list) {
                Loading.cancel();
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
