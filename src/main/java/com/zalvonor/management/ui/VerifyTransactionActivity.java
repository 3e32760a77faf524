/*
 * Shows a checked transaction passed in through the "CheckTransResult" intent extra: its date, the
 * member name and the value from getTxTypeValue, each in its own text view. Nothing is loaded from
 * the network.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.wsbean.result.CheckTransResult;

public class VerifyTransactionActivity extends BaseActivity {
    private CheckTransResult checkTransResult;
    @BindView(R.id.tv_txdate)
    TextView tv_txdate;
    @BindView(R.id.tv_memberName)
    TextView tv_memberName;
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_transaction);
        ButterKnife.bind(this);
        initProperty();
        // getIntentParamers has to run before initViewValue, which reads checkTransResult to fill
        // the text views.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        // The extra must hold a CheckTransResult for this cast to succeed.
        checkTransResult = (CheckTransResult) getIntent().getSerializableExtra("CheckTransResult");
    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
        tv_txdate.setText(checkTransResult.getTxDate());
        tv_memberName.setText(checkTransResult.getMembName());
        tv_pay_amount.setText(checkTransResult.getTxTypeValue());
    }
}
