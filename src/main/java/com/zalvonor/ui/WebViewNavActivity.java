/*
 * Shows the page named by the webUrl extra in a web view, with an optional title bar and a loading
 * dialog while each page starts. Links open inside the view, and back walks the page history as in
 * WebViewActivity. Page scripts can reach this activity as the global object payWebView. Any
 * certificate error cancels that load, and a missing or empty headerTitle extra hides the header.
 */
package com.zalvonor.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewNavActivity extends BaseActivity {
    @BindView(R.id.webview_context)
    WebView webView;

    /**
     * Assigned only when the header is hidden.
     */
    private RelativeLayout headerLayout;
    private TextView txtTitle;
    private String headerTitle = "".intern();
    private boolean responseBack;
    /**
     * Read in onCreate and used as the dialog text in onPageStarted.
     */
    private String loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are only available once the activity is attached
        loading = getString(R.string.loading);
        // Window features must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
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
        responseBack = getIntent().getBooleanExtra("responseBack", false);
        // Null when the extra is absent, and the header check treats null like an empty title.
        headerTitle = getIntent().getStringExtra("headerTitle");
    }

    @Override
    protected void getDatas() {

    }

    @JavascriptInterface
    @Override
    protected void initViewValue() {
        String webUrl = getWebUrl();
        if (ValidateUtil.validateEmpty(webUrl))
            return;
        Log.i("Nav url--------", webUrl);
        webView.loadUrl(webUrl);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages see this activity as payWebView. On Android 4.2 and later, script can call only
        // methods marked @JavascriptInterface.
        webView.addJavascriptInterface(this, "payWebView");
        webView.setWebViewClient(new YoShopWebViewClient());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // The title view is looked up directly rather than through a bound field, and is filled
        // only when a title was passed.
        txtTitle = (TextView) findViewById(R.id.webviewTitle);
        if (headerTitle == null || headerTitle.equals("")) {
            headerLayout = (RelativeLayout) findViewById(R.id.webviewHeader);
            headerLayout.setVisibility(View.GONE);
        } else {
            txtTitle.setText(headerTitle);
        }
    }

    private String getWebUrl() {
        return getIntentStringParamer("webUrl");
    }

    private class YoShopWebViewClient extends WebViewClient {
        /**
         * Created on the first page start and reused for later loads. Each start shows it if it is
         * hidden, and each finish dismisses it.
         */
        private ProgressDialog progress;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (null == progress) {
                progress = new ProgressDialog(BaseActivity.context);
                progress.setMessage(loading);
            }
            if (!progress.isShowing()) {
                progress.show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progress.dismiss();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling refuses the connection, so a page with a certificate error is not shown.
            handler.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back falls through to super, closing the activity, when responseBack is set or there is
        // no earlier page.
        if (!responseBack) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
