/*
 * Shows the user's locally stored favourite merchants in a grid, with a no-data layout when there
 * are none. onCreate binds the views and then runs initProperty, getIntentParamers, getDatas and
 * initViewValue in that order. Together they read the stored merchant-ID set, build the adapter
 * over mList, request promotion data for those IDs and attach the adapter. The success callback
 * later refills mList and notifies the adapter. onResume compares the stored set with the loaded
 * list and drops entries the user has since removed.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.LoveShopAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.LoveShopBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 常去店铺Activity
 */
public class LoveShopActivity extends BaseActivity {

    /**
     * Assigned by the view binding during ButterKnife.bind, so it stays non-private and is null
     * until then.
     */
    @BindView(R.id.gv_loveShop)
    GridView gv_loveShop;

    /**
     * Built in initProperty over mList; getDatas and onResume both depend on it existing.
     */
    private LoveShopAdapter adapter;

    //获取本地常去商家集合
    private Set<String> loveMerchantAry;

    //保存常去商家集合
    private List<PromotionInfo> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_shop);
        ButterKnife.bind(this);

        // initProperty must come before getDatas, which reads loveMerchantAry and whose callback
        // uses adapter.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取本地存储的常去商家集合
        Set<String> materialLove = LocalParamers.shareInstance().getLoveMerchant();

        //集合非空并且集合长度改变时，移除常去商家
        if(mList.size()>0&&materialLove.size()!=mList.size()){
            // Runs only after data has loaded and the stored count differs, e.g. 3 shown but 2
            // still stored after the user removes one elsewhere; on the first onResume mList is
            // normally still empty, so this is skipped.
            adapter.removeLoveMerchant();
            // Once every favourite is gone, the grid is swapped for the no-data layout.
            if(materialLove.size()==0){
                findViewById(R.id.layout_nodata).setVisibility(View.VISIBLE);
                gv_loveShop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initProperty() {
        // Read once at creation; onResume reads the store again to detect later changes.
        loveMerchantAry = LocalParamers.shareInstance().getLoveMerchant();

        adapter = new LoveShopAdapter(mList);
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        if (loveMerchantAry.size() > 0) {
            // Strips the first and last characters of the set's string form, so a set printing as
            // [101, 205] becomes "101, 205", with the comma and space kept.
            String mertIds = loveMerchantAry.toString().substring(1, loveMerchantAry.toString().length() - 1);

            PromotionQueryInfo promotionQueryInfo = new PromotionQueryInfo();
            promotionQueryInfo.setMertIds(mertIds);

            LoveShopBusiness.shareInstance().getLoveShopData(promotionQueryInfo, new SuccessListener<List<PromotionInfo>>() {
                @Override
                public void onSuccess(List<PromotionInfo> promotionInfoList) {
                    // Clearing first makes a repeated load replace the list rather than append to
                    // it.
                    mList.clear();
                    mList.addAll(promotionInfoList);

                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // With no stored favourites no request is sent and only the no-data layout is shown.
            findViewById(R.id.layout_nodata).setVisibility(View.VISIBLE);
            gv_loveShop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewValue() {
        gv_loveShop.setAdapter(adapter);
    }
}
