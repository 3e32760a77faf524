/*
 * Connects AddNetPrinterActivity's fields and click handlers to views in its layout, and later
 * removes those connections. The constructor looks up each required view by id and assigns it to
 * the matching activity field. For the twelve clickable views it also attaches a
 * DebouncingOnClickListener that calls the corresponding activity method. Those twelve views are
 * kept in fields here so unbind can detach their listeners. unbind may run only once: it clears
 * the activity's view fields, removes each listener, then hands over to the base class.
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

public class AddNetPrinterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AddNetPrinterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other eleven
   * View fields below.
   */
  private View printType58View;

  private View printType80View;

  private View printType50x30View;

  private View printType40x25View;

  private View cashPrintView;

  private View outCheckPrintView;

  private View customPrintView;

  private View outOrderPrintView;

  private View pickFoodPrintView;

  private View orderVoucherView;

  private View printLabelView;

  private View confirmView;

  @UiThread
  public AddNetPrinterActivity_ViewBinding(AddNetPrinterActivity target) {
    // Uses the window's decor view as the root to search, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNetPrinterActivity_ViewBinding(final AddNetPrinterActivity target, View source) {
    // The base binding is set up first and handles its own views.
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if the id is missing from the layout or the view is not
    // an EditText.
    target.edit_printerName = Utils.findRequiredViewAsType(source, R.id.edit_printerName, "field 'edit_printerName'", EditText.class);
    target.edit_ip = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'edit_ip'", EditText.class);
    // Shared holder reused for each clickable view. The view is found, cast into the activity
    // field, remembered for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_printType58, "field 'tv_printType58' and method 'choosePrinter58'");
    target.tv_printType58 = Utils.castView(view, R.id.tv_printType58, "field 'tv_printType58'", TextView.class);
    printType58View = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePrinter58();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printType80, "field 'tv_printType80' and method 'choosePrinter80'");
    target.tv_printType80 = Utils.castView(view, R.id.tv_printType80, "field 'tv_printType80'", TextView.class);
    printType80View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePrinter80();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printType50x30, "field 'tv_printType50x30' and method 'choosePrinter50x30'");
    target.tv_printType50x30 = Utils.castView(view, R.id.tv_printType50x30, "field 'tv_printType50x30'", TextView.class);
    printType50x30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePrinter50x30();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printType40x25, "field 'tv_printType40x25' and method 'choosePrinter40x25'");
    target.tv_printType40x25 = Utils.castView(view, R.id.tv_printType40x25, "field 'tv_printType40x25'", TextView.class);
    printType40x25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePrinter40x25();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cashPrint, "field 'tv_cashPrint' and method 'clickCashPrint'");
    target.tv_cashPrint = Utils.castView(view, R.id.tv_cashPrint, "field 'tv_cashPrint'", TextView.class);
    cashPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCashPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outCheckPrint, "field 'tv_outCheckPrint' and method 'clickCheckPrint'");
    target.tv_outCheckPrint = Utils.castView(view, R.id.tv_outCheckPrint, "field 'tv_outCheckPrint'", TextView.class);
    outCheckPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customPrint, "field 'tv_customPrint' and method 'clickCustomPrint'");
    target.tv_customPrint = Utils.castView(view, R.id.tv_customPrint, "field 'tv_customPrint'", TextView.class);
    customPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outOrderPrint, "field 'tv_outOrderPrint' and method 'clickOutOrderPrint'");
    target.tv_outOrderPrint = Utils.castView(view, R.id.tv_outOrderPrint, "field 'tv_outOrderPrint'", TextView.class);
    outOrderPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutOrderPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pickFoodPrint, "field 'tv_pickFoodPrint' and method 'clickPickFoodPrint'");
    target.tv_pickFoodPrint = Utils.castView(view, R.id.tv_pickFoodPrint, "field 'tv_pickFoodPrint'", TextView.class);
    pickFoodPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPickFoodPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderVoucher, "field 'tv_orderVoucher' and method 'clickOrderVoucher'");
    target.tv_orderVoucher = Utils.castView(view, R.id.tv_orderVoucher, "field 'tv_orderVoucher'", TextView.class);
    orderVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printLabel, "field 'tv_printLabel' and method 'clickPrintLabel'");
    target.tv_printLabel = Utils.castView(view, R.id.tv_printLabel, "field 'tv_printLabel'", TextView.class);
    printLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrintLabel();
      }
    });
    // tv_title has no click handler, so it is only looked up and not kept for unbind.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'savePrinterClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    // Forwards to savePrinterClick, which also applies its own ButtonUtil.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePrinterClick();
      }
    });
    // The three content rows are only assigned here; showChooseTypeView switches their visibility.
    target.ll_printContent_line1 = Utils.findRequiredViewAsType(source, R.id.ll_content_line1, "field 'll_printContent_line1'", LinearLayout.class);
    target.ll_printContent_line2 = Utils.findRequiredViewAsType(source, R.id.ll_content_line2, "field 'll_printContent_line2'", LinearLayout.class);
    target.ll_printContent_line3 = Utils.findRequiredViewAsType(source, R.id.ll_content_line3, "field 'll_printContent_line3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddNetPrinterActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.edit_printerName = null;
    target.edit_ip = null;
    target.tv_printType58 = null;
    target.tv_printType80 = null;
    target.tv_printType50x30 = null;
    target.tv_printType40x25 = null;
    target.tv_cashPrint = null;
    target.tv_outCheckPrint = null;
    target.tv_customPrint = null;
    target.tv_outOrderPrint = null;
    target.tv_pickFoodPrint = null;
    target.tv_orderVoucher = null;
    target.tv_printLabel = null;
    target.tv_title = null;
    target.btn_confirm = null;
    target.ll_printContent_line1 = null;
    target.ll_printContent_line2 = null;
    target.ll_printContent_line3 = null;

    // Each stored view loses its listener, so the anonymous listeners no longer reference the
    // activity through target.
    printType58View.setOnClickListener(null);
    printType58View = null;
    printType80View.setOnClickListener(null);
    printType80View = null;
    printType50x30View.setOnClickListener(null);
    printType50x30View = null;
    printType40x25View.setOnClickListener(null);
    printType40x25View = null;
    cashPrintView.setOnClickListener(null);
    cashPrintView = null;
    outCheckPrintView.setOnClickListener(null);
    outCheckPrintView = null;
    customPrintView.setOnClickListener(null);
    customPrintView = null;
    outOrderPrintView.setOnClickListener(null);
    outOrderPrintView = null;
    pickFoodPrintView.setOnClickListener(null);
    pickFoodPrintView = null;
    orderVoucherView.setOnClickListener(null);
    orderVoucherView = null;
    printLabelView.setOnClickListener(null);
    printLabelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
