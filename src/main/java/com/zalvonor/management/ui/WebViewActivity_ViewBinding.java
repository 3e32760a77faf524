/*
 * Butterknife binding for WebViewActivity. It assigns the WebView and the header layout found by
 * id in the source view to the activity. unbind sets both back to null and throws
 * IllegalStateException if it already ran.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the source when no view is given.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.headerLayout = null;

    super.unbind();
  }
}
