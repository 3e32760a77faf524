/*
 * Binds a SetOrderDetailSizeAdapter.ViewHolder to a row view. The constructor finds seven child
 * views of source by id, checks each against its expected class and assigns it to the holder field
 * of the same name. unbind nulls all seven fields and the stored target. A missing id or a wrong
 * view class throws at construction, naming the field, so no holder field is left null after
 * binding.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class SetOrderDetailSizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetOrderDetailSizeAdapter.ViewHolder target;

  @UiThread
  public SetOrderDetailSizeAdapter$ViewHolder_ViewBinding(SetOrderDetailSizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.tvCurSize = Utils.findRequiredViewAsType(source, R.id.tv_cur_size, "field 'tvCurSize'", TextView.class);
    target.tvSizePrice = Utils.findRequiredViewAsType(source, R.id.tv_size_price, "field 'tvSizePrice'", TextView.class);
    target.rlSize = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'rlSize'", RelativeLayout.class);
    target.tvSizeNum = Utils.findRequiredViewAsType(source, R.id.tv_size_num, "field 'tvSizeNum'", TextView.class);
    target.llSizeNum = Utils.findRequiredViewAsType(source, R.id.ll_size_num, "field 'llSizeNum'", LinearLayout.class);
    target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrderDetailSizeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeName = null;
    target.tvCurSize = null;
    target.tvSizePrice = null;
    target.rlSize = null;
    target.tvSizeNum = null;
    target.llSizeNum = null;
    target.llSpec = null;
  }
}
