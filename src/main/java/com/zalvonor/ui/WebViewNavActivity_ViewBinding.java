/*
 * Assigns WebViewNavActivity's web view from its layout and clears it in unbind(). The activity
 * looks up its header and title views itself.
 */
package com.zalvonor.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class WebViewNavActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewNavActivity target;

    @UiThread
    public WebViewNavActivity_ViewBinding(WebViewNavActivity target) {
        // With no explicit root the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewNavActivity_ViewBinding(WebViewNavActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_context, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewNavActivity target = this.target;
        // Clearing the target first makes a repeated unbind() throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
        super.unbind();
    }
}
