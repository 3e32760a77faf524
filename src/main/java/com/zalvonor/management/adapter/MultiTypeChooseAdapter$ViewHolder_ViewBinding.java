/*
 * Binds the tvTitle and itemCheckbox fields of a MultiTypeChooseAdapter.ViewHolder to views found
 * in a row, and sets them back to null on unbind.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class MultiTypeChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiTypeChooseAdapter.ViewHolder target;

  @UiThread
  public MultiTypeChooseAdapter$ViewHolder_ViewBinding(MultiTypeChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itemCheckbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTypeChooseAdapter.ViewHolder target = this.target;
    // unbind can run only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemCheckbox = null;
  }
}
