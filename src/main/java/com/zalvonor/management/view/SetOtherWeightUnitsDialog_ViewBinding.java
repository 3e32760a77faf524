/*
 * Finds the unit EditText of a SetOtherWeightUnitsDialog and hooks its confirm and election
 * buttons to confirmOnClick and electionOnClick through debouncing click listeners; unbind
 * reverses both steps. Both buttons are looked up only for their handlers, so the two saved views
 * are the only way unbind can reach them.
 */
package com.zalvonor.management.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SetOtherWeightUnitsDialog_ViewBinding implements Unbinder {
  private SetOtherWeightUnitsDialog target;

  private View confirmClickView;

  private View electionClickView;

  @UiThread
  public SetOtherWeightUnitsDialog_ViewBinding(SetOtherWeightUnitsDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOtherWeightUnitsDialog_ViewBinding(final SetOtherWeightUnitsDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException at bind time if the layout lacks et_unit or that view is not an
    // EditText.
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirmOnClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_election, "method 'electionOnClick'");
    electionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.electionOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOtherWeightUnitsDialog target = this.target;
    // A second unbind on the same binding throws here, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUnit = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    electionClickView.setOnClickListener(null);
    electionClickView = null;
  }
}
