/*
 * Binds the four views of an OptionSettingAdapter row holder from a row view and later clears
 * them. The constructor looks up each view by id in the source view and stores it on the holder.
 * unbind drops the holder, nulls the same fields, and may run only once per binding.
 */
package com.zalvonor.management.adapter.ClassifieAdapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class OptionSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OptionSettingAdapter.ViewHolder target;

  @UiThread
  public OptionSettingAdapter$ViewHolder_ViewBinding(OptionSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvCombinationType = Utils.findRequiredViewAsType(source, R.id.tv_combinationType, "field 'tvCombinationType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.gridviewCombination = Utils.findRequiredViewAsType(source, R.id.gridview_combination, "field 'gridviewCombination'", GridView.class);
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionSettingAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCombinationType = null;
    target.tvPrice = null;
    target.gridviewCombination = null;
    target.ivCheckbox = null;
  }
}
