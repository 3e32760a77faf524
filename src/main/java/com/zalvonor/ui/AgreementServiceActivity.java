/*
 * Shows a scrollable terms text for a VIP card refill service and lets the user confirm only after
 * ticking the agreement box. Confirming calls YoPointCardBussiness.openVipCardrEfillService with
 * the MertVipCardRefillInfo from the launching intent. On success it hands the returned bill to
 * the "person-consume" page through forwardPhoneGap. A receiver for "UPDATE_RENEWAL" broadcasts
 * sets the open-card-pay flag on CommonApplication.getInstance(), and onResume finishes this
 * screen whenever that flag is true.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoPointCardBussiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.MertVipCardRefillInfo;
import com.zalvonor.common.wsbean.result.BillPaymentResult;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.Map;

public class AgreementServiceActivity extends BaseActivity{
    private YoPointCardBussiness business = YoPointCardBussiness.shareInstance();

    @BindView(R.id.chkAgreenPhysical) CheckBox chkTerms;
    @BindView(R.id.cnfphysicalterms) Button btnConfirm;
    @BindView(R.id.termsPhysical) TextView textView;
    private MertVipCardRefillInfo mertVipCardRefillInfo;
    private String memberCode;
    /**
     * The flag is only ever set to true here, for a payStatus of "1" or "3"; any other value
     * leaves it unchanged.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String payStatus = intent.getStringExtra("payStatus");
            if(payStatus.equals("1")){
                CommonApplication.getInstance().setOpenCardPaySuccess(true);
            }else{
                if(payStatus.equals("3")){
                    CommonApplication.getInstance().setOpenCardPaySuccess(true);
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_service);
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }
    /**
     * This also runs straight after onCreate, so the screen closes at once if the flag is already
     * true when it opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonApplication.getInstance().isOpenCardPaySuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; the catch lets
        // super.onDestroy still run.
        try {
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        // This runs first in onCreate. The launching intent must carry extras holding a
        // serializable "MertVipCardRefillInfo", because getExtras() returns null when there are
        // none.
        Intent intent = getIntent();
        mertVipCardRefillInfo = (MertVipCardRefillInfo) intent.getExtras().getSerializable("MertVipCardRefillInfo");
        memberCode = intent.getStringExtra("memberCode");
    }

    @Override
    protected void getIntentParamers() {
        // On Android 13 and later the receiver is registered as not exported, so broadcasts from
        // other apps are not delivered. On older releases, senders must hold the package's
        // UPDATE_RENEWAL permission.
        IntentFilter filter = new IntentFilter("UPDATE_RENEWAL");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter, getPackageName() + ".permission.UPDATE_RENEWAL", null);
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @OnClick(R.id.chkAgreenPhysical)
    public void doCheckbox() {
        // The checkbox has already toggled when this click handler runs, so isChecked gives the
        // new state. When unchecked, the button is disabled and dimmed to 40% opacity.
        if (chkTerms.isChecked()) {
            btnConfirm.setEnabled(true);
            btnConfirm.setAlpha(1f);
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setAlpha(0.4f);
        }
    }

    @OnClick(R.id.cnfphysicalterms)
    public void doServiceAgree(){
        // Only a success listener is passed. The result's bill number, type, amount and currency,
        // plus memberCode, become the "app."-prefixed parameters for "person-consume".
        business.openVipCardrEfillService(mertVipCardRefillInfo, new SuccessListener<BillPaymentResult>() {
            @Override
            public void onSuccess(BillPaymentResult result) {
                Map<String,Object> param = new HashMap<>();
                param.put("app.memberCode", memberCode);
                param.put("app.billNo", result.getBillNo());
                param.put("app.billType", result.getBillType());
                param.put("app.yocashNum", result.getAmount());
                param.put("app.currency", result.getCurrency());
                param.put("app.apiTxKey", "");
                forwardPhoneGap("person-consume", param);
            }
        });
    }
}
