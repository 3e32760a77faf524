/*
 * Assigns WebViewActivity's web view and header fields from its layout and clears them in
 * unbind(). No click listeners are attached, so unbind() only nulls the two fields.
 */
package com.zalvonor.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // With no explicit root the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_context, "field 'webView'", WebView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.webviewHeader, "field 'headerLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // Clearing the target first makes a repeated unbind() throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
        target.headerLayout = null;
        super.unbind();
    }
}
