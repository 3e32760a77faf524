/*
 * Binds the list and empty-text views of PrinterDetailActivity by id and clears both fields again
 * on unbind.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class PrinterDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrinterDetailActivity target;

  @UiThread
  public PrinterDetailActivity_ViewBinding(PrinterDetailActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterDetailActivity_ViewBinding(PrinterDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or has another
    // view type.
    target.listview_printer = Utils.findRequiredViewAsType(source, R.id.listview_printer, "field 'listview_printer'", ListView.class);
    target.txt_no_items = Utils.findRequiredViewAsType(source, R.id.txt_no_items, "field 'txt_no_items'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterDetailActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview_printer = null;
    target.txt_no_items = null;

    super.unbind();
  }
}
