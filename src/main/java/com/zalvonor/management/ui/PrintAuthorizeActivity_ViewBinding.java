/*
 * Links the PrintAuthorizeActivity view fields to their views by id and routes btn_open clicks to
 * openOrStopUse. The one-argument constructor searches from the activity's decor view. unbind
 * nulls every field and detaches the click listener, so each binding can be cleared only once.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class PrintAuthorizeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrintAuthorizeActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View openButtonView;

  @UiThread
  public PrintAuthorizeActivity_ViewBinding(PrintAuthorizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintAuthorizeActivity_ViewBinding(final PrintAuthorizeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
    target.goHome = Utils.findRequiredViewAsType(source, R.id.goHome, "field 'goHome'", LinearLayout.class);
    target.tvMertchantName = Utils.findRequiredViewAsType(source, R.id.tv_mertchantName, "field 'tvMertchantName'", TextView.class);
    target.etPrinterCode = Utils.findRequiredViewAsType(source, R.id.et_printerCode, "field 'etPrinterCode'", EditText.class);
    // Looked up as a plain View so it can take the click listener as well as being cast into the
    // btnOpen field.
    View view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'openOrStopUse'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    openButtonView = view;
    // The debouncing listener filters rapid repeat clicks, so openOrStopUse runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOrStopUse();
      }
    });
    target.txPrintTimeData = Utils.findRequiredViewAsType(source, R.id.tx_print_time_data, "field 'txPrintTimeData'", TextView.class);
    target.tvBindTip = Utils.findRequiredViewAsType(source, R.id.tv_bindTip, "field 'tvBindTip'", TextView.class);
    target.tvStopTip = Utils.findRequiredViewAsType(source, R.id.tv_stopTip, "field 'tvStopTip'", TextView.class);
    target.tvStartService = Utils.findRequiredViewAsType(source, R.id.tv_startService, "field 'tvStartService'", TextView.class);
    target.tvAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_authCode, "field 'tvAuthCode'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintAuthorizeActivity target = this.target;
    // A second unbind is refused, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reback = null;
    target.goHome = null;
    target.tvMertchantName = null;
    target.etPrinterCode = null;
    target.btnOpen = null;
    target.txPrintTimeData = null;
    target.tvBindTip = null;
    target.tvStopTip = null;
    target.tvStartService = null;
    target.tvAuthCode = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    openButtonView.setOnClickListener(null);
    openButtonView = null;

    super.unbind();
  }
}
