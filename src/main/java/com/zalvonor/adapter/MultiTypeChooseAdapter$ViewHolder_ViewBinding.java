/*
 * Fills the title and checkbox fields of a MultiTypeChooseAdapter row holder from its row view,
 * and nulls them on unbind. It is created from ButterKnife.bind in that holder's constructor, and
 * unbind may run only once.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class MultiTypeChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiTypeChooseAdapter.ViewHolder target;

  @UiThread
  public MultiTypeChooseAdapter$ViewHolder_ViewBinding(MultiTypeChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itemCheckbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTypeChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemCheckbox = null;
  }
}
