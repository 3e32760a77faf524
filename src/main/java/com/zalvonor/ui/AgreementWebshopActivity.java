/*
 * Shows scrollable webshop terms with an agreement checkbox that enables or dims the confirm
 * button; confirming opens OpenWebshopActivity. The hooks are called from onCreate in the same
 * order as on the other screens, but only initViewValue does any work here.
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

public class AgreementWebshopActivity extends BaseActivity{
    @BindView(R.id.chkAgreenWebshop) CheckBox chkTerms;
    @BindView(R.id.cnfwebshopterms) Button btnConfirm;
    @BindView(R.id.termsWebShop) TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_webshop);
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

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @OnClick(R.id.chkAgreenWebshop)
    public void doCheckbox() {
        if (chkTerms.isChecked()) {
            btnConfirm.setEnabled(true);
            btnConfirm.setAlpha(1f);
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setAlpha(0.4f);
        }
    }

    @OnClick(R.id.cnfwebshopterms)
    public void doWebShopTerms(){
        // OpenWebshopActivity starts only when ButtonUtil.isFastClick returns true; otherwise the
        // click is dropped. This screen is never finished, so it stays underneath either way.
        if (!ButtonUtil.isFastClick()) {
            return;
        }
        startActivity(new Intent(AgreementWebshopActivity.this,OpenWebshopActivity.class));
    }
}
