/*
 * ButterKnife view binding for TeaNumberAdapter.ViewHolder: the constructor assigns tvPeopleNum
 * from the row view, and unbind clears it.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class TeaNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaNumberAdapter.ViewHolder target;

  @UiThread
  public TeaNumberAdapter$ViewHolder_ViewBinding(TeaNumberAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no tv_people_num view or if that view is not a
    // TextView.
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaNumberAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeopleNum = null;
  }
}
