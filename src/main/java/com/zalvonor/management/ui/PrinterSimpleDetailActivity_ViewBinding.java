/*
 * Finds the printer list, title and tip views of PrinterSimpleDetailActivity by id and stores them
 * in its fields, after the base binding has bound its own views. unbind clears them again in the
 * same order.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class PrinterSimpleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PrinterSimpleDetailActivity target;

    @UiThread
    public PrinterSimpleDetailActivity_ViewBinding(PrinterSimpleDetailActivity target) {
        // Searches for the views from the window's decor view as root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrinterSimpleDetailActivity_ViewBinding(PrinterSimpleDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when the id is missing or the view has another type; the quoted field name goes
        // into that error.
        target.listview_printer = Utils.findRequiredViewAsType(source, R.id.listview_printer, "field 'listview_printer'", ListView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_printer_title, "field 'tv_title'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    /**
     * Runs only once: the target is cleared first, so a second call throws. The fields are nulled
     * before the base class unbinds.
     */
    @Override
    public void unbind() {
        PrinterSimpleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview_printer = null;
        target.tv_title = null;
        target.tvTip = null;

        super.unbind();
    }
}
