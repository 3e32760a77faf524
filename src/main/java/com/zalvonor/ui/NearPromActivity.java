/*
 * Shows promotions in a grid. onCreate inflates the layout and binds the views, then requests
 * promotions through getRaidusPromotion and fills the grid when the answer arrives. The hooks
 * initProperty, getIntentParamers and initViewValue do nothing here, so all the work happens in
 * the request's success callback.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.MerchantAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.constants.dim.MerchantPageTypeEnum;
import com.zalvonor.yopoint.R;

import java.util.List;

public class NearPromActivity extends BaseActivity {

    @BindView(R.id.gv_merchant)
    GridView gvMerchant;
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    private MerchantAdapter merchantAdapter;
    private List<PromotionInfo> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_prom);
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

        // The callback replaces datas with the returned list. A non-empty list gets a new
        // MerchantAdapter in InShopPage mode. An empty list leaves the grid without an adapter and
        // reveals tv_nodata, which is looked up by id rather than bound.
        promotionBusiness.getRaidusPromotion(new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> arrange) {
                datas = arrange;
                if (datas.size() > 0) {
                    merchantAdapter = new MerchantAdapter(datas, MerchantPageTypeEnum.InShopPage);
                    gvMerchant.setAdapter(merchantAdapter);
                    merchantAdapter.notifyDataSetChanged();
                } else {
                    findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void initViewValue() {

    }
}
