/*
 * Shows a scrollable service agreement whose confirm button is enabled only while the agreement
 * checkbox is ticked. On confirm, it passes the caller-supplied refill info to
 * YoPointCardBussiness.openVipCardrEfillService. onCreate binds the views, reads the refill info
 * and member code, then registers a receiver for UPDATE_RENEWAL broadcasts. That receiver records
 * a paid status in CommonApplication, and onResume closes the screen whenever that flag is set.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertVipCardRefillInfo;
import com.zalvonor.common.wsbean.result.BillPaymentResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoPointCardBussiness;
import com.zalvonor.utils.ButtonUtil;

import java.util.HashMap;
import java.util.Map;

/*会员卡服务协议界面*/
public class AgreementServiceActivity extends BaseActivity {
    @BindView(R.id.chkAgreenPhysical)
    CheckBox chkTerms;
    @BindView(R.id.cnfphysicalterms)
    Button btnConfirm;
    @BindView(R.id.termsPhysical)
    TextView textView;

    private YoPointCardBussiness business = YoPointCardBussiness.shareInstance();
    private MertVipCardRefillInfo mertVipCardRefillInfo;
    /**
     * Filled from LocalParamers' merchant code rather than from the intent.
     */
    private String memberCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_service);
        //初始化黄油刀框架
        ButterKnife.bind(this);
        //初始化对象属性
        initProperty();
        //获取上一个界面传递的参数
        getIntentParamers();
        //获取数据list
        getDatas();
        //初始化界面控件值
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only on create, so the screen closes once the flag was set
        // while another screen was in front.
        if (CommonApplication.getInstance().isOpenCardPaySuccess()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; the empty catch ignores that so super.onDestroy still runs.
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        // The launching intent must carry extras; with none, getExtras() returns null and this
        // line throws, while a missing MertVipCardRefillInfo key just leaves the field null.
        mertVipCardRefillInfo = (MertVipCardRefillInfo) getIntent().getExtras().getSerializable("MertVipCardRefillInfo");
        memberCode = LocalParamers.shareInstance().getMertCode();
    }

    @Override
    protected void getIntentParamers() {
        // Registered here and unregistered in onDestroy, so the receiver stays active for the
        // activity's whole lifetime, including while other screens are in front.
        registerReceiver(updateReceiver, new IntentFilter("UPDATE_RENEWAL"));
    }

    @Override
    protected void getDatas() {
    }

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Status "1" and "3" both set the open-card payment flag to true; any other value, or
            // a missing extra, leaves it unchanged.
            String payStatus = intent.getStringExtra("payStatus");
            if ("1".equals(payStatus)) {
                CommonApplication.getInstance().setOpenCardPaySuccess(true);
            } else if ("3".equals(payStatus)) {
                CommonApplication.getInstance().setOpenCardPaySuccess(true);
            }
        }
    };

    @Override
    protected void initViewValue() {
        // Lets the agreement text scroll by touch inside its TextView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /*是否同意协议*/
    @OnClick(R.id.chkAgreenPhysical)
    public void doCheckbox() {
        // Runs on each checkbox click, after the checkbox has already toggled, so isChecked gives
        // the new state; alpha 1 marks the enabled button and 0.4 dims the disabled one.
        if (chkTerms.isChecked()) {
            btnConfirm.setEnabled(true);
            btnConfirm.setAlpha(1);
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setAlpha((float) 0.4);
        }
    }

    /*开通服务*/
    @OnClick(R.id.cnfphysicalterms)
    public void doServiceAgree() {
        // The service request is made only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {

            // Only a success listener is passed here; no failure handling is given at this call.
            business.openVipCardrEfillService(mertVipCardRefillInfo, new SuccessListener<BillPaymentResult>() {

                @Override
                public void onSuccess(BillPaymentResult billPaymentResult) {
                    // Gathers the member code and the result's bill number, type, amount and
                    // currency under app.* keys.
                    Map<String, Object> retMap = new HashMap<String, Object>();
                    retMap.put("app.memberCode", memberCode);
                    retMap.put("app.billNo", billPaymentResult.getBillNo());
                    retMap.put("app.billType", billPaymentResult.getBillType());
                    retMap.put("app.yocashNum", billPaymentResult.getAmount());
                    retMap.put("app.currency", billPaymentResult.getCurrency());
                    retMap.put("app.apiTxKey", "");
                }
            });
        }
    }
}
