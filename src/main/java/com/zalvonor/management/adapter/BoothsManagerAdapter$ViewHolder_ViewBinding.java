/*
 * Binds the five view fields of BoothsManagerAdapter.ViewHolder to views found by id in a row, and
 * clears them in unbind. findRequiredViewAsType fails with the field name in its message when an
 * id is missing or has the wrong type. unbind may run only once per binding.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.management.R;

public class BoothsManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoothsManagerAdapter.ViewHolder target;

  @UiThread
  public BoothsManagerAdapter$ViewHolder_ViewBinding(BoothsManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    // target is nulled before the fields are cleared, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvBoothCode = null;
    target.tvBoothName = null;
    target.tvGroupDesc = null;
    target.btnSwitch = null;
  }
}
