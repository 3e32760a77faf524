/*
 * Connects AddIntelPrinterActivity's annotated fields and click handlers to the views of its
 * layout, and undoes all of it on unbind. The constructor looks up each id under the source view
 * and casts it to the field's type. It routes taps on nine views to their handler methods on the
 * target. Those nine views are kept in fields so unbind can detach their listeners. unbind may run
 * once: it nulls all eleven target fields, removes the nine listeners and finally lets the base
 * binding clear its own part.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class AddIntelPrinterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddIntelPrinterActivity target;

  /**
   * Each of these nine fields holds one clickable view so unbind can remove its listener; none of
   * them is read anywhere else.
   */
  private View printType58ClickView;

  private View printType80ClickView;

  private View cashPrintClickView;

  private View outCheckPrintClickView;

  private View customPrintClickView;

  private View outOrderPrintClickView;

  private View pickFoodPrintClickView;

  private View orderVoucherClickView;

  private View printerSettingClickView;

  @UiThread
  public AddIntelPrinterActivity_ViewBinding(AddIntelPrinterActivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIntelPrinterActivity_ViewBinding(final AddIntelPrinterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The name field is bound only as an EditText, with no click handler.
    target.edit_printerName = Utils.findRequiredViewAsType(source, R.id.edit_printerName, "field 'edit_printerName'", EditText.class);
    // findRequiredView throws if the id is absent from the layout, naming the field and method
    // from this description string.
    view = Utils.findRequiredView(source, R.id.tv_printType58, "field 'tv_printType58' and method 'choosePrinter58'");
    target.tv_printType58 = Utils.castView(view, R.id.tv_printType58, "field 'tv_printType58'", TextView.class);
    printType58ClickView = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the first, so
    // each handler below runs once per quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePrinter58();
      }
    });
    // The two paper-width views are wired to separate handlers, choosePrinter58 and
    // choosePrinter80.
    view = Utils.findRequiredView(source, R.id.tv_printType80, "field 'tv_printType80' and method 'choosePrinter80'");
    target.tv_printType80 = Utils.castView(view, R.id.tv_printType80, "field 'tv_printType80'", TextView.class);
    printType80ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePrinter80();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cashPrint, "field 'tv_cashPrint' and method 'clickCashPrint'");
    target.tv_cashPrint = Utils.castView(view, R.id.tv_cashPrint, "field 'tv_cashPrint'", TextView.class);
    cashPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCashPrint();
      }
    });
    // This view's handler is clickCheckPrint, whose name differs from that of the field.
    view = Utils.findRequiredView(source, R.id.tv_outCheckPrint, "field 'tv_outCheckPrint' and method 'clickCheckPrint'");
    target.tv_outCheckPrint = Utils.castView(view, R.id.tv_outCheckPrint, "field 'tv_outCheckPrint'", TextView.class);
    outCheckPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customPrint, "field 'tv_customPrint' and method 'clickCustomPrint'");
    target.tv_customPrint = Utils.castView(view, R.id.tv_customPrint, "field 'tv_customPrint'", TextView.class);
    customPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCustomPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outOrderPrint, "field 'tv_outOrderPrint' and method 'clickOutOrderPrint'");
    target.tv_outOrderPrint = Utils.castView(view, R.id.tv_outOrderPrint, "field 'tv_outOrderPrint'", TextView.class);
    outOrderPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutOrderPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pickFoodPrint, "field 'tv_pickFoodPrint' and method 'clickPickFoodPrint'");
    target.tv_pickFoodPrint = Utils.castView(view, R.id.tv_pickFoodPrint, "field 'tv_pickFoodPrint'", TextView.class);
    pickFoodPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPickFoodPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderVoucher, "field 'tv_orderVoucher' and method 'clickOrderVoucher'");
    target.tv_orderVoucher = Utils.castView(view, R.id.tv_orderVoucher, "field 'tv_orderVoucher'", TextView.class);
    orderVoucherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderVoucher();
      }
    });
    // show_tips is bound from the txt_conn_tips id, whose name differs from that of the field, and
    // it gets no listener.
    target.show_tips = Utils.findRequiredViewAsType(source, R.id.txt_conn_tips, "field 'show_tips'", TextView.class);
    // This view is bound to the field tvPrinterSetting, with its taps routed to doPrinterSetting.
    view = Utils.findRequiredView(source, R.id.tv_printerSetting, "field 'tvPrinterSetting' and method 'doPrinterSetting'");
    target.tvPrinterSetting = Utils.castView(view, R.id.tv_printerSetting, "field 'tvPrinterSetting'", TextView.class);
    printerSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrinterSetting();
      }
    });
  }

  @Override
  public void unbind() {
    AddIntelPrinterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields set in the constructor are nulled here, including the two that carry no
    // listener.
    target.edit_printerName = null;
    target.tv_printType58 = null;
    target.tv_printType80 = null;
    target.tv_cashPrint = null;
    target.tv_outCheckPrint = null;
    target.tv_customPrint = null;
    target.tv_outOrderPrint = null;
    target.tv_pickFoodPrint = null;
    target.tv_orderVoucher = null;
    target.show_tips = null;
    target.tvPrinterSetting = null;

    // Each stored view has its listener removed before the reference is dropped, so the handlers
    // no longer hold the target.
    printType58ClickView.setOnClickListener(null);
    printType58ClickView = null;
    printType80ClickView.setOnClickListener(null);
    printType80ClickView = null;
    cashPrintClickView.setOnClickListener(null);
    cashPrintClickView = null;
    outCheckPrintClickView.setOnClickListener(null);
    outCheckPrintClickView = null;
    customPrintClickView.setOnClickListener(null);
    customPrintClickView = null;
    outOrderPrintClickView.setOnClickListener(null);
    outOrderPrintClickView = null;
    pickFoodPrintClickView.setOnClickListener(null);
    pickFoodPrintClickView = null;
    orderVoucherClickView.setOnClickListener(null);
    orderVoucherClickView = null;
    printerSettingClickView.setOnClickListener(null);
    printerSettingClickView = null;

    // The base binding is cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
