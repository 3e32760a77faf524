/*
 * Binds nine views of PrinterManageActivity by id and gives six of them ButterKnife debouncing
 * click listeners, each of which calls the matching @OnClick method on the activity. The views
 * that have listeners are kept in fields so that unbind can remove the listeners. unbind clears
 * every bound field on the activity, removes each listener, and then calls the base class's
 * unbind.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SwitchButton;

public class PrinterManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrinterManageActivity target;

  /**
   * The six view fields hold the clicked views until unbind; each is needed there to detach its
   * listener.
   */
  private View view2131427778;

  private View view2131427641;

  private View view2131427646;

  private View view2131427642;

  private View view2131427645;

  private View view2131427660;

  @UiThread
  public PrinterManageActivity_ViewBinding(PrinterManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterManageActivity_ViewBinding(final PrinterManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txt_language_label = Utils.findRequiredViewAsType(source, R.id.txt_language_label, "field 'txt_language_label'", TextView.class);
    // The view is found as a plain View, which receives the listener, and is cast separately for
    // the typed field; the message names both the field and the method, so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.layout_language, "field 'layout_language' and method 'doSelectLanguage'");
    target.layout_language = Utils.castView(view, R.id.layout_language, "field 'layout_language'", LinearLayout.class);
    view2131427778 = view;
    // Each anonymous listener captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectLanguage();
      }
    });
    // Clicks on this view reach doAddIntelPrinter, which also turns the view's clickability off
    // and on while its request runs.
    view = Utils.findRequiredView(source, R.id.img_add_printer, "field 'btn_add_printer' and method 'doAddIntelPrinter'");
    target.btn_add_printer = Utils.castView(view, R.id.img_add_printer, "field 'btn_add_printer'", ImageView.class);
    view2131427641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddIntelPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mannage_printer, "field 'btn_manage_printer' and method 'doManageIntelPrinter'");
    target.btn_manage_printer = Utils.castView(view, R.id.img_mannage_printer, "field 'btn_manage_printer'", ImageView.class);
    view2131427646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doManageIntelPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_printerCode, "field 'btn_add_printerCode' and method 'doPrintCode'");
    target.btn_add_printerCode = Utils.castView(view, R.id.img_add_printerCode, "field 'btn_add_printerCode'", ImageView.class);
    view2131427642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrintCode();
      }
    });
    // This view and the next are the two network printer buttons whose visibility the activity
    // changes.
    view = Utils.findRequiredView(source, R.id.img_manage_simple, "field 'ivManageNetPrinter' and method 'doManageIntelSimplePrinter'");
    target.ivManageNetPrinter = Utils.castView(view, R.id.img_manage_simple, "field 'ivManageNetPrinter'", ImageView.class);
    view2131427645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doManageIntelSimplePrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_netPrinter, "field 'ivAddNetPrinter' and method 'addNetPrinterClick'");
    target.ivAddNetPrinter = Utils.castView(view, R.id.iv_add_netPrinter, "field 'ivAddNetPrinter'", ImageView.class);
    view2131427660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNetPrinterClick();
      }
    });
    // These two views are bound without listeners; the activity sets the switch's own change
    // listener.
    target.btnPrintQRCode = Utils.findRequiredViewAsType(source, R.id.btn_printQRCode, "field 'btnPrintQRCode'", SwitchButton.class);
    target.rlPrintQrcode = Utils.findRequiredViewAsType(source, R.id.rl_print_qrcode, "field 'rlPrintQrcode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrinterManageActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed; the six view fields stay valid until
    // their own lines below.
    target.txt_language_label = null;
    target.layout_language = null;
    target.btn_add_printer = null;
    target.btn_manage_printer = null;
    target.btn_add_printerCode = null;
    target.ivManageNetPrinter = null;
    target.ivAddNetPrinter = null;
    target.btnPrintQRCode = null;
    target.rlPrintQrcode = null;

    // Removing each listener drops the reference to the activity that the listener captured, and
    // the field is then cleared.
    view2131427778.setOnClickListener(null);
    view2131427778 = null;
    view2131427641.setOnClickListener(null);
    view2131427641 = null;
    view2131427646.setOnClickListener(null);
    view2131427646 = null;
    view2131427642.setOnClickListener(null);
    view2131427642 = null;
    view2131427645.setOnClickListener(null);
    view2131427645 = null;
    view2131427660.setOnClickListener(null);
    view2131427660 = null;

    super.unbind();
  }
}
