/*
 * Redeems a prize message with a confirmation code the user types. onCreate reads the message from
 * the "YpMessageInfo" extra before any click can happen. The redeem button is bound through
 * ButterKnife. An empty code produces a toast and no request. Otherwise getRedeem is called with
 * the message id and the trimmed code. On success, type 13 opens MailSafeCodeActivity with the
 * result's rmk as the safe code, other types show a success toast, and the screen finishes in both
 * cases.
 */
package com.zalvonor.ui.mail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.InBoxBusiness;
import com.zalvonor.common.wsbean.info.YpMessageInfo;
import com.zalvonor.common.wsbean.result.GetYoPointResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

public class MailPrizeActivity extends BaseActivity {
    @BindView(R.id.et_confirmCode)
    EditText et_confirmCode;
    private YpMessageInfo info;

    @BindView(R.id.reback)
    LinearLayout reback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailprize);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        // info stays null if the intent carries no such extra, and redeemClick dereferences it, so
        // callers must supply it.
        info = (YpMessageInfo) getIntent().getSerializableExtra("YpMessageInfo");
    }

    @Override
    protected void initProperty() {
    }

    @OnClick(R.id.btn_redeem)
    public void redeemClick() {
        // The check runs on the field before trimming; the code sent is trimmed in the next step.
        if (ValidateUtil.validateEmpty(et_confirmCode)) {
            ToastView.show(getString(R.string.box_shake_prod_checkCodeTip));
            return;
        }
        String confirmCode = et_confirmCode.getText().toString().trim();
        InBoxBusiness.shareInstance().getRedeem(info.getMsgId(), confirmCode, new SuccessListener<GetYoPointResult>() {
            @Override
            public void onSuccess(GetYoPointResult result) {
                if (info.getMsgTypeValue() == 13) {
                    Intent intent = new Intent(BaseActivity.context, MailSafeCodeActivity.class);
                    intent.putExtra("safeCode", result.getRmk());
                    startActivity(intent);
                } else {
                    ToastView.show(getString(R.string.box_shake_prod_redeemSuccess));
                }
                // Finishing after startActivity means Back from the safe-code screen skips this
                // redeem form.
                finish();
            }
        });
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
    }
}
