/*
 * Binds the six view fields of a sub-table row holder to the views of an inflated row, and later
 * releases them. The constructor looks each one up by id and type in the source view. unbind
 * clears the target before nulling the fields, so a second call is rejected.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SubTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubTableAdapter.ViewHolder target;

  @UiThread
  public SubTableAdapter$ViewHolder_ViewBinding(SubTableAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws an exception naming the quoted field, so the
    // item layout must keep these ids and types.
    target.tvIsUse = Utils.findRequiredViewAsType(source, R.id.tv_is_use, "field 'tvIsUse'", TextView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.llPeopleNum = Utils.findRequiredViewAsType(source, R.id.ll_people_num, "field 'llPeopleNum'", LinearLayout.class);
    target.ivPeopleQty = Utils.findRequiredViewAsType(source, R.id.iv_people_qty, "field 'ivPeopleQty'", ImageView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTableAdapter.ViewHolder target = this.target;
    // The first unbind already nulled target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIsUse = null;
    target.tvTableNo = null;
    target.llPeopleNum = null;
    target.ivPeopleQty = null;
    target.tvUseTime = null;
    target.tvPeopleNum = null;
  }
}
