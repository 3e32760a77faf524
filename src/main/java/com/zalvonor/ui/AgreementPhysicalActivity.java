/*
 * Shows terms text in a scrollable TextView with a checkbox that enables a confirm button only
 * while it is checked. Pressing confirm opens OpenPhysicalActivity, but only when
 * ButtonUtil.isFastClick() returns true.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

public class AgreementPhysicalActivity extends BaseActivity {
    @BindView(R.id.chkAgreenPhysical)
    CheckBox chkTerms;
    @BindView(R.id.cnfphysicalterms)
    Button btnConfirm;
    @BindView(R.id.termsPhysical)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_physical);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Lets the terms text scroll inside the TextView's own bounds.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @OnClick(R.id.chkAgreenPhysical)
    public void doCheckbox() {
        // The click has already toggled the checkbox, so this reads the new state; the disabled
        // button is drawn at 40% opacity.
        if (chkTerms.isChecked()) {
            btnConfirm.setEnabled(true);
            btnConfirm.setAlpha(1f);
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setAlpha(0.4f);
        }
    }

    @OnClick(R.id.cnfphysicalterms)
    public void doPhysicalterms() {
        // The activity is started only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, OpenPhysicalActivity.class);
            startActivity(intent);
        }
    }
}
