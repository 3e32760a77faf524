/*
 * Feedback screen whose provide-advice entry plays a click animation and then opens
 * MessageActivity; onCreate still calls the template hooks in the base order.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

public class FeedbackActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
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
	
	@OnClick(R.id.provideAdvice)
	public void doProvideAdvice(View view) {
		// The click animation starts before the new activity is launched.
		setViewClickAnimation(view);
		startActivity(new Intent(this, MessageActivity.class));
	}
	
	@OnClick(R.id.commentOnAppStore)
	public void doCommentOnAppStore(View view) {
		
	}

}
