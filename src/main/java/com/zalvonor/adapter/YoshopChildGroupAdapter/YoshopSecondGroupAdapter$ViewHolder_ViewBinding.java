/*
 * Binds the three views of a second-level group row to the holder's fields, and clears them again
 * on unbind. The constructor looks up each id in the given row view and fails if a view is missing
 * or has the wrong type.
 */
package com.zalvonor.adapter.YoshopChildGroupAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class YoshopSecondGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; unbind sets this to null so that a second call can be
   * detected.
   */
  private YoshopSecondGroupAdapter.ViewHolder target;

  @UiThread
  public YoshopSecondGroupAdapter$ViewHolder_ViewBinding(YoshopSecondGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGropName = Utils.findRequiredViewAsType(source, R.id.tv_gropName, "field 'tvGropName'", TextView.class);
    target.ivChildGroup = Utils.findRequiredViewAsType(source, R.id.iv_childGroup, "field 'ivChildGroup'", ImageView.class);
    target.rlBgGrop = Utils.findRequiredViewAsType(source, R.id.rl_bg_grop, "field 'rlBgGrop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoshopSecondGroupAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGropName = null;
    target.ivChildGroup = null;
    target.rlBgGrop = null;
  }
}
