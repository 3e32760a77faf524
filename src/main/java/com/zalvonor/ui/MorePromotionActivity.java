/*
 * Lists promotions for a merchant, taken either from the server or from the intent. When the
 * intent carries a bundle with a non-empty merCode_No, dataType picks between all promotions and
 * stamp promotions; without a bundle, a ready list in the morePromotion extra is shown. Each path
 * ends in showListview, which fills the adapter or reveals the no-data text.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.ShopDiscountAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.StampPromInfo;
import com.zalvonor.constants.dim.StampDataTypeEnum;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠页更多
 */

public class MorePromotionActivity extends BaseActivity {

    @BindView(R.id.more_listview)
    ListView mlistview;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    private ShopDiscountAdapter adapter ;
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_promotion);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // Built before getIntentParamers runs, because the no-bundle path calls showListview at
        // once and that uses the adapter.
        adapter = new ShopDiscountAdapter(this);
        adapter.setHideMertGroup(true);
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if(bundle != null){
            String merCode_No = bundle.getString("merCode_No");
            String dataType = bundle.getString("dataType");
            // A null or empty code, or a dataType equal to neither enum code, requests nothing and
            // leaves the no-data text hidden.
            if(merCode_No != null && !"".equals(merCode_No)){
                if(StampDataTypeEnum.All.getCode().equals(dataType)){
                    getAllPromotion(merCode_No);
                }
                else if(StampDataTypeEnum.Stamp.getCode().equals(dataType)){

                    getStampPromotions(merCode_No);
                }
            }
        }else {
            // The list is a serialized extra, so the cast is unchecked; a missing extra yields
            // null, which showListview treats like an empty list.
            List<PromBean> listPromo = (List<PromBean>) intent.getSerializableExtra("morePromotion");
            showListview(listPromo);

        }
    }

    private void getAllPromotion(String merCode){
        promotionBusiness.getMerchantAllPromotion(merCode, new SuccessListener<List<PromBean>>() {
            @Override
            public void onSuccess(List<PromBean> promotionInfos) {
                // The all-promotions result is already a PromBean list, so it goes straight to
                // showListview.
                showListview(promotionInfos);
            }
        });
    }
    private void getStampPromotions(String merCode) {
        // Only page 1 of the stamp promotions is requested.
        promotionBusiness.getStampPromotion(merCode, 1, new SuccessListener<List<StampPromInfo>>() {
            @Override
            public void onSuccess(List<StampPromInfo> result) {
                if(result.size() > 0){
                    List<PromBean> listBean = new ArrayList<>();
                    PromBean bean;
                    // Each StampPromInfo is read through the PromotionInfo type and copied field
                    // by field into a PromBean, the element type setData takes.
                    for(PromotionInfo info:result){
                        bean = new PromBean();
                        bean.setName(info.getPromName());
                        bean.setName2(info.getMertName());
                        bean.setType(info.getTypeValue());
                        bean.setDateFr(info.getDateFr());
                        bean.setDateEd(info.getDateEd());
                        bean.setTypeValue(info.getPromType());
                        bean.setCashValue(info.getCashValue());
                        bean.setYpValue(info.getYpValue());
                        bean.setStampValue(info.getStampValue());
                        bean.setRemark(info.getPromDesc());
                        bean.setMechantCode(info.getMechantCode());
                        bean.setProdKeyId(info.getKeyId());
                        bean.setImageUrl(info.getImgUrl());
                        listBean.add(bean);
                    }
                    showListview(listBean);
                }else {
                    // An empty server result shows the no-data text directly, as showListview
                    // would.
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showListview(List<PromBean> listPromo){
        // Null and empty lists both end in the no-data text; otherwise the data is set before the
        // adapter is attached to the list.
        if(listPromo != null && listPromo.size() != 0){
            adapter.setData(listPromo);
            mlistview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            tvNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }
}
