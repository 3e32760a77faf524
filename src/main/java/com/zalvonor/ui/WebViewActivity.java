/*
 * Shows the web page named by the webUrl extra, with JavaScript and DOM storage on and every link
 * opened inside the same view. The back key walks the page history unless the responseBack extra
 * is true.
 */
package com.zalvonor.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview_context)
    WebView webView;
    @BindView(R.id.webviewHeader)
    RelativeLayout headerLayout;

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
    protected void getIntentParamers() {
        // Defaults to false, so back goes through the page history unless the caller turns it off.
        responseBack = getIntent().getBooleanExtra("responseBack", false);
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        String webUrl = getWebUrl();
        // With no address nothing is loaded or configured, and the view stays blank.
        if (ValidateUtil.validateEmpty(webUrl))
            return;
        webView.loadUrl(webUrl);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new YoShopWebViewClient());
    }

    private String getWebUrl() {
        return getIntentStringParamer("webUrl");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back falls through to super, closing the activity, when responseBack is set or there is
        // no earlier page.
        if (!responseBack) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class YoShopWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true keeps each link in this view rather than
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
