/*
 * Shows a fixed detail layout whose one action opens ExpenseCardActivity when the details text is
 * tapped; the lifecycle hooks that onCreate calls are all empty.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

public class AnywhereYoCashDetailedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anywhere_yocash_detailed);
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

    }

    @OnClick(R.id.tv_anywhere_details)
    public void doAnywhereDetails() {
        // Uses the context field inherited from BaseActivity as the start point.
        startActivity(new Intent(context, ExpenseCardActivity.class));
    }
}
