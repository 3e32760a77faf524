/*
 * A menu screen for member features. The title shows the merchant name from the
 * managementMerchantInfo extra, and each of the four rows opens its own screen. Each click handler
 * starts its activity only when ButtonUtil.isFastClick() returns true. No data is loaded here, and
 * nothing comes back from the screens it opens.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.ButtonUtil;

/**
 * 会员管理：会员卡设置、储值设置、会员卡充值服务续费和开通会员卡服务的入口。
 */
public class MemberManageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set from the intent extra; it is null when no extra was passed, and initViewValue allows for
     * that.
     */
    private ManagementMerchantInfo merchantInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_manage);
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
        // Read before initViewValue runs, because onCreate calls getIntentParamers first.
        merchantInfo = (ManagementMerchantInfo) getIntent().getSerializableExtra("managementMerchantInfo");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // The title names the merchant whose members are managed; the layout's own title stays
        // when none was passed.
        if (merchantInfo != null && merchantInfo.getMerchantName() != null) {
            tv_title.setText(merchantInfo.getMerchantName());
        }
    }

    /**
     * 会员卡设置
     */
    @OnClick(R.id.rl_vipCardSetting)
    public void doVipCardSettingClick() {
        // When ButtonUtil.isFastClick() returns false, the click is dropped.
        if (ButtonUtil.isFastClick()) {
            // No extras are passed, so the opened screen gets nothing from merchantInfo.
            startActivity(new Intent(this, VipCardSettingActivity.class));
        }
    }

    /**
     * 储值设置
     */
    @OnClick(R.id.rl_storeValue)
    public void doStoreValueClick() {
        if (ButtonUtil.isFastClick()) {
            startActivity(new Intent(this, StoreValueActivity.class));
        }
    }

    /**
     * 会员卡充值服务续费
     */
    @OnClick(R.id.rl_memberRenewal)
    public void doMemberRenewalClick() {
        if (ButtonUtil.isFastClick()) {
            // The renewal screen loads its own fee data, so nothing is handed over.
            startActivity(new Intent(this, MemberRenewalActivity.class));
        }
    }

    /**
     * 开通会员卡服务
     */
    @OnClick(R.id.rl_openMemberCard)
    public void doOpenMemberCardClick() {
        if (ButtonUtil.isFastClick()) {
            startActivity(new Intent(this, OpenMemberCardActivity.class));
        }
    }
}
