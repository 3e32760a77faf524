/*
 * Shows a grid filled by DefaultAcctLogoAdapter; the only lifecycle hook with work is
 * initViewValue.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.management.R;
import com.zalvonor.management.adapter.DefaultAcctLogoAdapter;
import com.zalvonor.management.base.BaseActivity;

public class DefaultAcctLogoActivity extends BaseActivity {

	@BindView(R.id.gridview_bells)
	GridView gridview_bells;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default_acct_logo);
		// Binding must come before initViewValue, which uses gridview_bells.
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
		// The adapter is given the activity itself as its context.
		DefaultAcctLogoAdapter adapter = new DefaultAcctLogoAdapter(this);
		gridview_bells.setAdapter(adapter);
	}

}
