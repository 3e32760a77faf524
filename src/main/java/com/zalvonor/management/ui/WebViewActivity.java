/*
 * Shows a web page in a WebView, using the URL from the "webUrl" intent extra with JavaScript
 * enabled. Links open inside the same view. The back key steps back through the page history
 * unless the "responseBack" extra is true.
 */
package com.zalvonor.management.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

	@BindView(R.id.webview_context)
	WebView webView;
	@BindView(R.id.webviewHeader)
	RelativeLayout headerLayout;

	/**
	 * When true, the back key skips web history and goes straight to the default handling.
	 */
	private boolean responseBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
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
	protected void getDatas() {

	}

	@Override
	protected void getIntentParamers() {
		responseBack = getIntent().getBooleanExtra("responseBack",false);
	}

	@Override
	protected void initViewValue() {
		webView.loadUrl(getWebUrl());
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new YoShopWebViewClient());
	}

	private String getWebUrl() {
		return getIntentStringParamer("webUrl");
	}
	private class YoShopWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// Returning true after loading the URL in this view keeps navigation here instead of
			// letting the system handle the link.
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: if responseBack is false and there is history, goBack runs and the key is
		// consumed; otherwise the default back handling runs.
		if (!responseBack){
			if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
