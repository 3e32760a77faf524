/*
 * Binds the tvCombinationType, tvPrice and gridviewCombination fields of an
 * OptionClassifiedAdater.ViewHolder to views found in a row, and sets them back to null on unbind.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class OptionClassifiedAdater$ViewHolder_ViewBinding implements Unbinder {
  private OptionClassifiedAdater.ViewHolder target;

  @UiThread
  public OptionClassifiedAdater$ViewHolder_ViewBinding(OptionClassifiedAdater.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.tvCombinationType = Utils.findRequiredViewAsType(source, R.id.tv_combinationType, "field 'tvCombinationType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.gridviewCombination = Utils.findRequiredViewAsType(source, R.id.gridview_combination, "field 'gridviewCombination'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionClassifiedAdater.ViewHolder target = this.target;
    // The binding can be released only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCombinationType = null;
    target.tvPrice = null;
    target.gridviewCombination = null;
  }
}
