/*
 * Binds a SetOrderTableNoAdapter.ViewHolder to the views of one table row: the constructor finds
 * each required child view by resource id and stores it in the holder's matching field, and unbind
 * later clears those fields and drops the holder.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class SetOrderTableNoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetOrderTableNoAdapter.ViewHolder target;

  @UiThread
  public SetOrderTableNoAdapter$ViewHolder_ViewBinding(SetOrderTableNoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with this id or the view is not of
    // the given class; the quoted field name goes into that error message.
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", RelativeLayout.class);
    target.tvIsUse = Utils.findRequiredViewAsType(source, R.id.tv_is_use, "field 'tvIsUse'", TextView.class);
    target.llPeopleNum = Utils.findRequiredViewAsType(source, R.id.ll_people_num, "field 'llPeopleNum'", LinearLayout.class);
    target.ivPeopleQty = Utils.findRequiredViewAsType(source, R.id.iv_people_qty, "field 'ivPeopleQty'", ImageView.class);
    target.tvSplitted = Utils.findRequiredViewAsType(source, R.id.tv_splitted, "field 'tvSplitted'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderTableNoAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.tvTableNo = null;
    target.tvUseTime = null;
    target.tvPeopleNum = null;
    target.llProduct = null;
    target.tvIsUse = null;
    target.llPeopleNum = null;
    target.ivPeopleQty = null;
    target.tvSplitted = null;
  }
}
