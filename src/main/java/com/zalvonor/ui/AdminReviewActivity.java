/*
 * Shows six review entries and greys out and disables each entry whose permission flag in a
 * ManagementSysInfo is false. The flags come from the "result" serializable extra, read in
 * getIntentParamers, which onCreate runs before initViewValue. Each entry that stays enabled opens
 * its own activity when tapped, behind a ButtonUtil.isFastClick check.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.ManagementSysInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

public class AdminReviewActivity extends BaseActivity {

    /**
     * Set once from the intent and read only by initViewValue.
     */
    private ManagementSysInfo appSysInfo;

    @BindView(R.id.ll_merchantShop)
    LinearLayout ll_merchantShop; /*开通商店*/

    @BindView(R.id.iv_merchantShop)
    ImageView iv_merchantShop;

    @BindView(R.id.ll_adpackage)
    LinearLayout ll_adpackage;/*广告包*/
    @BindView(R.id.iv_adpackage)
    ImageView iv_adpackage;

    @BindView(R.id.ll_puff)
    LinearLayout ll_puff;/*推广*/
    @BindView(R.id.iv_puff)
    ImageView iv_puff;

    @BindView(R.id.ll_membercardrenewal)
    LinearLayout ll_membercardrenewal;/*会员卡充值*/
    @BindView(R.id.iv_membercardrenewal)
    ImageView iv_membercardrenewal;

    @BindView(R.id.ll_memorycardPrinting)
    LinearLayout ll_memorycardPrinting;/*会员卡印刷*/
    @BindView(R.id.iv_memorycardPrinting)
    ImageView iv_memorycardPrinting;

    @BindView(R.id.ll_salespromotion)
    LinearLayout ll_salespromotion;/*商品促销*/
    @BindView(R.id.iv_salespromotion)
    ImageView iv_salespromotion;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adminreview);
        // initViewValue must run after binding: setOnClickListener marks a view clickable, so a
        // setClickable(false) made before the listeners were attached would be undone.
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
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with a ManagementSysInfo under "result";
        // getExtras returns null when there are no extras, and this line would then throw.
        appSysInfo = (ManagementSysInfo) bundle.getSerializable("result");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // A false flag swaps the icon for its grey drawable and disables the row; a true flag
        // leaves the layout's defaults. For example, isAudMerchant false turns ll_merchantShop
        // grey, and a tap there no longer reaches OpenMerchantShop.
        if (!appSysInfo.isAudMerchant()){
            iv_merchantShop.setBackgroundResource(R.drawable.merchant_shop_grey);
            ll_merchantShop.setClickable(false);
        }
        if(!appSysInfo.isAudAdpackage()){
            iv_adpackage.setBackgroundResource(R.drawable.adpackage_grey);
            ll_adpackage.setClickable(false);
        }
        // The isAudAd flag governs the ll_puff entry, whose handler opens AdvApprovalActivity.
        if(!appSysInfo.isAudAd()){
            iv_puff.setBackgroundResource(R.drawable.ll_puff_grey);
            ll_puff.setClickable(false);
        }
        if(!appSysInfo.isAudVipcardRefill()){
            iv_membercardrenewal.setBackgroundResource(R.drawable.membercard_renewal_grey);
            ll_membercardrenewal.setClickable(false);
        }
        // The isAudRefillPrint flag governs ll_memorycardPrinting, whose handler opens
        // CardPaintingActivity.
        if(!appSysInfo.isAudRefillPrint()){
            iv_memorycardPrinting.setBackgroundResource(R.drawable.memorycard_printing_grey);
            ll_memorycardPrinting.setClickable(false);
        }
        if(!appSysInfo.isAudProdPromotion()){
            iv_salespromotion.setBackgroundResource(R.drawable.sales_promotion_grey);
            ll_salespromotion.setClickable(false);
        }
    }



    /*点击开通商店*/
    @OnClick(R.id.ll_merchantShop)
    public void OpenMerchantShop() {
        // Each handler opens its screen with a plain intent that carries no extras, and only when
        // ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(AdminReviewActivity.this, MerchantOpenShopActivity.class);
            startActivity(intent);
        }
    }

    /*点击广告*/
    @OnClick(R.id.ll_adpackage)
    public void OpenAdPackage() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(AdminReviewActivity.this, AdPackagetActivity.class);
            startActivity(intent);
        }
    }
    /*点击会员卡充值*/
    @OnClick(R.id.ll_membercardrenewal)
    public void OpenVipRecharge() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(AdminReviewActivity.this, VipcardRechargeActivity.class);
            startActivity(intent);
        }
    }

    /*点击会员卡印刷*/
    @OnClick(R.id.ll_memorycardPrinting)
    public void OpenCardPaint() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(AdminReviewActivity.this, CardPaintingActivity.class);
            startActivity(intent);
        }
    }

    /*点击商品促销*/
    @OnClick(R.id.ll_salespromotion)
    public void OpenPromotion() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(AdminReviewActivity.this, ProductPromotionActivity.class);
            startActivity(intent);
        }
    }

    /*点击推广*/
    @OnClick(R.id.ll_puff)
    public void OpenAdvertise() {
        if (ButtonUtil.isFastClick()) {
            // ll_puff opens AdvApprovalActivity, not an activity named after ad packages;
            // OpenAdPackage handles ll_adpackage.
            Intent intent = new Intent(AdminReviewActivity.this, AdvApprovalActivity.class);
            startActivity(intent);
        }
    }




}
