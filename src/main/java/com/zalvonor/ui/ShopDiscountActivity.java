/*
 * Shows one merchant's promotions and VIP promotional products together in a single list. onCreate
 * binds the views, creates the adapter, reads the merchant code from the intent and then starts
 * two requests at the same time. Each success callback turns its server records into PromBean
 * entries, appends them to the shared promList and rebinds the adapter. The order of entries
 * therefore depends on which response arrives first. The loading indicator and the no-data view
 * are handled only by the promotion response.
 */
package com.zalvonor.ui;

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
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户 优惠
 */
public class ShopDiscountActivity extends BaseActivity {

    @BindView(R.id.coupons_listview)
    ListView coupons_listview;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;

    /**
     * Created in initProperty. It must exist before either success callback calls setAdapter.
     */
    private ShopDiscountAdapter adapter;

    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    private VipPromProduceBusiness vipPromProduceBusiness = VipPromProduceBusiness.shareInstance();

    /**
     * Each received PromotionInfo is added here alongside the PromBean built from it.
     */
    private List<PromotionInfo> promotionInfoList = new ArrayList<PromotionInfo>();
    private List<VipPromProduceInfo> vipPromProduceInfoList = new ArrayList<VipPromProduceInfo>();

    /**
     * Shared by both callbacks, so it ends up holding promotion entries and VIP entries in the
     * order their responses arrived.
     */
    private List<PromBean> promList = new ArrayList<PromBean>();

    /**
     * Stays empty until getIntentParamers runs, and becomes null if the intent has no "merCode_No"
     * extra.
     */
    private String merCode_No = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_discount);

        ButterKnife.bind(this);
        // initProperty and getIntentParamers must run before getDatas, so the adapter exists and
        // merCode_No is set when the requests start.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getDatas() {
        // One indicator covers both requests, but only the promotion callback cancels it.
        Loading.show();
        promotionBusiness.getMerchantPromotion(merCode_No, new SuccessListener<List<PromotionInfo>>() {

            @Override
            public void onSuccess(List<PromotionInfo> result) {
                // Calls size() on the result directly, so the callback relies on a non-null list.
                if (result.size() > 0) {
                    for (PromotionInfo promotionInfo : result) {
                        PromBean bean = new PromBean();
                        bean.setName(promotionInfo.getPromName());
                        bean.setType(promotionInfo.getTypeValue());
                        bean.setDateFr(promotionInfo.getDateFr());
                        bean.setDateEd(promotionInfo.getDateEd());
                        bean.setTypeValue(promotionInfo.getPromType());
                        bean.setCashValue(promotionInfo.getCashValue());
                        bean.setYpValue(promotionInfo.getYpValue());
                        bean.setStampValue(promotionInfo.getStampValue());
                        bean.setRemark(promotionInfo.getPromDesc());
                        bean.setMechantCode(promotionInfo.getMechantCode());
                        bean.setProdKeyId(promotionInfo.getKeyId());
                        bean.setImageUrl(promotionInfo.getImgUrl());
                        promList.add(bean);

                        // Added in the same order as the promList entries from this response.
                        promotionInfoList.add(promotionInfo);

                    }

                    // Rebinds with everything accumulated so far, which includes VIP entries if
                    // that response came first.
                    setAdapter();
                } else {
                    // Only an empty promotion response shows this view; an empty VIP response
                    // changes nothing on screen.
                    findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });

        // Starts right after the first request without waiting for it, and its callback never
        // touches the loading indicator.
        vipPromProduceBusiness.getVipPromProds(merCode_No, new SuccessListener<List<VipPromProduceInfo>>() {

            @Override
            public void onSuccess(List<VipPromProduceInfo> result) {
                if (result.size() > 0) {
                    for (VipPromProduceInfo vipInfo : result) {
                        PromBean bean = new PromBean();
                        bean.setProdKeyId(vipInfo.getProdKeyId());
                        bean.setName(vipInfo.getProdName());
                        bean.setName2(vipInfo.getMtName());
                        // Every VIP entry gets the fixed type "111" and the localized vipPromType
                        // label, while promotion entries take these values from the server record.
                        bean.setType("111");
                        bean.setTypeValue(getText(R.string.vipPromType).toString());
                        bean.setDateFr(vipInfo.getDateFr());
                        bean.setDateEd(vipInfo.getDateEd());
                        bean.setProdQty(vipInfo.getProdQty());
                        bean.setRemark(vipInfo.getProdDesc());
                        bean.setPrice(vipInfo.getProdPrice());
                        bean.setImageUrl(vipInfo.getImgUrl());
                        bean.setMechantCode(vipInfo.getMtCode());
                        bean.setCurCode(vipInfo.getCurCode());
                        promList.add(bean);

                        // Added in the same order as the promList entries from this response.
                        vipPromProduceInfoList.add(vipInfo);
                    }

                    setAdapter();
                }
            }
        });

    }

    /**
     * Passes the whole promList to the adapter each time and sets it on the list view again. It
     * runs once per non-empty response, so up to twice.
     */
    private void setAdapter() {
        adapter.setData(promList);
        coupons_listview.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initProperty() {
        adapter = new ShopDiscountAdapter(this);
    }

    @Override
    protected void getIntentParamers() {
        // Null if the extra is missing, and that value is then sent to both requests.
        merCode_No = getIntent().getStringExtra("merCode_No");
    }

    @Override
    protected void initViewValue() {

    }

}
