/*
 * Binds the expense card screen's three buttons, empty-data text, list and back layout to
 * ExpenseCardActivity fields. Clicks on all three buttons go to the activity's one onClick, which
 * tells them apart by view id. The button views are also kept here so unbind can detach their
 * listeners. unbind throws if called twice, clears the fields and listeners, and finishes with the
 * base unbind.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ExpenseCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExpenseCardActivity target;

  private View btnBeginView;
  private View btnEndView;
  private View btnTypeView;

  @UiThread
  public ExpenseCardActivity_ViewBinding(ExpenseCardActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseCardActivity_ViewBinding(final ExpenseCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing btn_begin throws, and the message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'btnBegin' and method 'onClick'");
    target.btnBegin = Utils.castView(view, R.id.btn_begin, "field 'btnBegin'", Button.class);
    btnBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onClick'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", Button.class);
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onClick'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", Button.class);
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.listviewDetails = Utils.findRequiredViewAsType(source, R.id.listview_details, "field 'listviewDetails'", ListView.class);
    // reback is bound only as a field; this class attaches no listener to it.
    target.reback = Utils.findRequiredViewAsType(source, R.id.reback, "field 'reback'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpenseCardActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBegin = null;
    target.btnEnd = null;
    target.btnType = null;
    target.tvData = null;
    target.listviewDetails = null;
    target.reback = null;

    // Removing the listeners drops the anonymous instances that refer to the activity.
    btnBeginView.setOnClickListener(null);
    btnBeginView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;

    super.unbind();
  }
}
