/*
 * Displays the safe code passed in the "safeCode" extra, which MailPrizeActivity sets from the
 * redeem result.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

public class MailSafeCodeActivity extends BaseActivity {
    private String safeCode;
    private TextView tv_safeCode;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailsafecode);
        tv_safeCode = (TextView) findViewById(R.id.tv_safeCode);
        ButterKnife.bind(this);
        // tv_safeCode must be looked up before getIntentParamers runs, because that method writes
        // the code straight into it.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        safeCode = getIntent().getStringExtra("safeCode");
        tv_safeCode.setText(safeCode);
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }
}
