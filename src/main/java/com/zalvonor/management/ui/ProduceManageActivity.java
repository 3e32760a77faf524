/*
 * Menu screen that opens product-management screens, switching each entry on or off from flags on
 * the merchant passed as 'managementMerchantInfo'. getIntentParamers reads the merchant code and
 * the food-square flag, then applies the five flags to the bound views. A click is handled only
 * when ButtonUtil.isFastClick() returns true; the handler then starts the screen for the clicked
 * entry. The release entry opens either a booths view or a release screen, depending on the
 * food-square flag.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.utils.ButtonUtil;

public class ProduceManageActivity extends BaseActivity {

    @BindView(R.id.ll_prodType)
    LinearLayout ll_prodType;
    @BindView(R.id.iv_prodType)
    ImageView iv_prodType;
    @BindView(R.id.ll_prodRelease)
    LinearLayout ll_prodRelease;
    @BindView(R.id.iv_prodRelease)
    ImageView iv_prodRelease;
    @BindView(R.id.ll_mixSetting)
    LinearLayout ll_mixSetting;
    @BindView(R.id.iv_mixSetting)
    ImageView iv_mixSetting;
    @BindView(R.id.ll_groupSetting)
    LinearLayout ll_groupSetting;
    @BindView(R.id.iv_groupSetting)
    ImageView iv_groupSetting;
    @BindView(R.id.ll_salesPromSetting)
    LinearLayout ll_salesPromSetting;
    @BindView(R.id.iv_salesPromSetting)
    ImageView iv_salesPromSetting;

    private String memberCode;
    /**
     * Decides which screen the release entry opens.
     */
    private boolean isFoodSquare;

    /**
     * getIntentParamers comes after ButterKnife.bind, because initFuns changes the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_manage);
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
        // Needs the 'managementMerchantInfo' extra. The merchant's flags are applied to the views
        // at once.
        ManagementMerchantInfo managementMerchantInfo = (ManagementMerchantInfo) getIntent().getSerializableExtra("managementMerchantInfo");
        memberCode = managementMerchantInfo.getMerchantCode();
        if (managementMerchantInfo.isFoodSquare()) {
            isFoodSquare = true;
        } else {
            isFoodSquare = false;
        }
        initFuns(managementMerchantInfo);
    }

    /**
     * Each true flag enables its entry and sets its icon. A false flag only disables the entry and
     * leaves its icon as it was; for example, getYoMix() false leaves ll_mixSetting disabled.
     */
    private void initFuns(ManagementMerchantInfo info) {
        if (info.getYoType()) {
            ll_prodType.setEnabled(true);
            iv_prodType.setBackgroundResource(R.drawable.producttype);
        } else {
            ll_prodType.setEnabled(false);
        }

        if (info.getYoProd()) {
            ll_prodRelease.setEnabled(true);
            iv_prodRelease.setBackgroundResource(R.drawable.release_product);
        } else {
            ll_prodRelease.setEnabled(false);
        }

        if (info.getYoMix()) {
            ll_mixSetting.setEnabled(true);
            iv_mixSetting.setBackgroundResource(R.drawable.option_setting);
        } else {
            ll_mixSetting.setEnabled(false);
        }

        if (info.isGroupSettingStatus()) {
            ll_groupSetting.setEnabled(true);
            iv_groupSetting.setBackgroundResource(R.drawable.icon_group);
        } else {
            ll_groupSetting.setEnabled(false);
        }

        if (info.isSalesPromStatus()) {
            ll_salesPromSetting.setEnabled(true);
            iv_salesPromSetting.setBackgroundResource(R.drawable.side_discount);
        } else {
            ll_salesPromSetting.setEnabled(false);
        }

    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * ll_option_classify is not switched by initFuns, so it does not depend on the merchant's
     * flags.
     */
    @OnClick({R.id.ll_prodType, R.id.ll_prodRelease, R.id.ll_mixSetting, R.id.ll_groupSetting, R.id.ll_salesPromSetting, R.id.ll_option_classify})
    public void doOperateClick(View view) {
        if (ButtonUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_prodType:
                    Intent intent1 = new Intent(this, ProduceStyleActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.ll_prodRelease:
                    // Food-square merchants go to the booths view; all other merchants go to the
                    // release screen.
                    if (isFoodSquare) {
                        startActivity(new Intent(this, BoothsViewActivity.class));
                    } else {
                        startActivity(new Intent(this, ProductReleaseActivity.class));
                    }
                    break;
                case R.id.ll_mixSetting:
                    startActivity(new Intent(this, MertOptionsActivity.class));
                    break;
                case R.id.ll_groupSetting:
                    startActivity(new Intent(this, CombinationSetttingActivity.class));
                    break;
                case R.id.ll_salesPromSetting:
                    startActivity(new Intent(this, SalesPromotionManageActivity.class));
                    break;
                case R.id.ll_option_classify:
                    startActivity(new Intent(this, OptionClassifyActivity.class));
                    break;
            }
        }
    }
}
