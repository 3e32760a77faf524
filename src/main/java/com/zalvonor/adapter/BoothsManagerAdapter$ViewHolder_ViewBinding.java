/*
 * Finds the five views of a booth row by resource ID, stores them in the fields of a
 * BoothsManagerAdapter.ViewHolder, and sets them back to null on unbind. The holder's constructor
 * calls ButterKnife.bind once for each inflated row, and that call reaches this constructor.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class BoothsManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder between construction and unbind; a null value means the bindings are
   * already cleared.
   */
  private BoothsManagerAdapter.ViewHolder target;

  @UiThread
  public BoothsManagerAdapter$ViewHolder_ViewBinding(BoothsManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not in the row layout or the view is not of the
    // given class; the quoted string names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvBoothCode = Utils.findRequiredViewAsType(source, R.id.tv_boothCode, "field 'tvBoothCode'", TextView.class);
    target.tvBoothName = Utils.findRequiredViewAsType(source, R.id.tv_boothName, "field 'tvBoothName'", TextView.class);
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_groupDesc, "field 'tvGroupDesc'", TextView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoothsManagerAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvBoothCode = null;
    target.tvBoothName = null;
    target.tvGroupDesc = null;
    target.btnSwitch = null;
  }
}
