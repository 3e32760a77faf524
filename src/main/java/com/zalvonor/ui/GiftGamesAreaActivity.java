/*
 * Menu screen with three rows, each of which opens a page through the base activity's
 * forwardPhoneGap, naming the page and in two cases passing a parameter map. Its other lifecycle
 * hooks are empty.
 */
package com.zalvonor.ui;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.yopoint.R;

import java.util.HashMap;
import java.util.Map;

public class GiftGamesAreaActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_games_area);
		ButterKnife.bind(this);
		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();

	}

	@OnClick(R.id.linear_yofun)
	public void doYofun() {
		Map<String, Object> param = new HashMap<>();
		// The city code is read from the shared LocalParamers store at click time.
		param.put("app.cityCode", LocalParamers.shareInstance().getAreaCode());
		forwardPhoneGap("yofungift", param);
	}

	@OnClick(R.id.linear_yoshake)
	public void doYoshake() {
		forwardPhoneGap("lucky-shake");
	}

	@OnClick(R.id.linear_dobo)
	public void doDoBo() {
		Map<String, Object> param = new HashMap<>();
		// The value is passed with single quotes inside the string, exactly as written.
		param.put("app.evt", "'1'");
		forwardPhoneGap("ypanywhere", param);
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
}
