/*
 * Shows a screen with two choices, each of which opens an agreement screen: one for a physical
 * shop and one for a web shop. The lifecycle hooks it overrides do nothing.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

public class OpenshopActivity extends BaseActivity{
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before binding, because binding looks up the click targets in it.
		setContentView(R.layout.activity_openshop);
		ButterKnife.bind(this);
		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();
	}
	
	@OnClick(R.id.linear_openphysical)
    public void doOpenPhysical(){
        Intent intent = new Intent(this,AgreementPhysicalActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.linear_openwebshop)
    public void doOpenWebShop(){
        Intent intent = new Intent(this,AgreementWebshopActivity.class);
        startActivity(intent);
    }
}
