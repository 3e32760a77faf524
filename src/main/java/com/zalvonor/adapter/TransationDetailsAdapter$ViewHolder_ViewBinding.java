/*
 * Binds and releases the seven view fields of a TransationDetailsAdapter row holder. The
 * constructor finds each by id in the row view, six as TextView and one as ImageView, and stores
 * them on the holder. unbind clears them all.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class TransationDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransationDetailsAdapter.ViewHolder target;

  @UiThread
  public TransationDetailsAdapter$ViewHolder_ViewBinding(TransationDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    target.tvMertName = Utils.findRequiredViewAsType(source, R.id.tv_mertName, "field 'tvMertName'", TextView.class);
    target.tvTypeStr = Utils.findRequiredViewAsType(source, R.id.tv_typeStr, "field 'tvTypeStr'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // ivImg is looked up as an ImageView and the others as TextView, so a view of the wrong type
    // under that id fails here.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransationDetailsAdapter.ViewHolder target = this.target;
    // Binding is one-shot: target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTarget = null;
    target.tvMertName = null;
    target.tvTypeStr = null;
    target.tvType = null;
    target.ivImg = null;
    target.tvNum = null;
  }
}
