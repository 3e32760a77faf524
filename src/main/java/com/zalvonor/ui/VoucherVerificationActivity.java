/*
 * Lets the holder of a voucher redeem it by entering a merchant's validation code. Intent extras
 * supply the voucher info, the order code and a logo address, and initViewValue shows the logo and
 * merchant name. The validation button sends the order code together with the typed code. On
 * success it posts a refresh event through EventBus for subscribers that reload voucher data, then
 * closes.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class VoucherVerificationActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    CircularImageView ivLogo;
    @BindView(R.id.mert_name)
    TextView mertName;
    @BindView(R.id.et_mert_code)
    EditText etMertCode;
    @BindView(R.id.tv_other_validation)
    TextView tvOtherValidation;

    private VipPromProduceInfo vipPromProduceInfo;
    private String poCode;
    private String memberLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_verification);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        // voucherInfo must be present, because initViewValue reads its merchant name without a
        // null check.
        vipPromProduceInfo = (VipPromProduceInfo) getIntent().getSerializableExtra("voucherInfo");
        poCode = getIntent().getStringExtra("poCode");
        memberLogo = getIntent().getStringExtra("memberLogo");
    }

    @Override
    protected void initProperty() { }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // The logo is loaded only when an address was passed; otherwise the layout's own image
        // stays.
        if (!ValidateUtil.validateEmpty(memberLogo)) {
            ImageLoader.getInstance().displayImage(memberLogo, ivLogo, ImageOptionsUtil.getCardImageOptions());
        }
        mertName.setText(vipPromProduceInfo.getMtName());
    }

    @OnClick(R.id.tv_other_validation)
    protected void otherValidation() {
        // The request goes out only when ButtonUtil.isFastClick() returns true.
        if(ButtonUtil.isFastClick()){
            // Trimmed so that a code of only spaces counts as empty and nothing is sent.
            String mertValidCode = etMertCode.getText().toString().trim();
            if (!ValidateUtil.validateEmpty(mertValidCode)) {
                VipPromProduceBusiness.shareInstance().useVipPromOrder(poCode, mertValidCode, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        // Only the success path posts the refresh event and closes the screen.
                        EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESH_VOUCHER_DATA));
                        finish();
                    }
                });
            }
        }
    }

    @OnClick(R.id.iv_mail)
    protected void doMail() {
        // Opens the inbox for a registered account, otherwise the account activation screen.
        if (AccountBusiness.shareInstance().hadRegisted()) {
            startActivity(new Intent(BaseActivity.context, InBoxActivity.class));
        } else {
            startActivity(new Intent(context, ActivateAccountActivity.class));
        }
    }

}
