/*
 * Binds the title and description text views that AnywhereGetTogetherActivity adds, after the
 * TransferYoPointToPhoneActivity_ViewBinding constructor has run with the same target and source.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.yopoint.R;

public class AnywhereGetTogetherActivity_ViewBinding extends TransferYoPointToPhoneActivity_ViewBinding {
  private AnywhereGetTogetherActivity target;

  @UiThread
  public AnywhereGetTogetherActivity_ViewBinding(AnywhereGetTogetherActivity target) {
    // The search starts from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnywhereGetTogetherActivity_ViewBinding(AnywhereGetTogetherActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headTitle, "field 'tvHeadTitle'", TextView.class);
    target.tvUseDescTips = Utils.findRequiredViewAsType(source, R.id.tv_useDescTips, "field 'tvUseDescTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws on a second call. The two added fields are cleared before super.unbind runs for the
    // inherited bindings.
    AnywhereGetTogetherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.tvUseDescTips = null;

    super.unbind();
  }
}
