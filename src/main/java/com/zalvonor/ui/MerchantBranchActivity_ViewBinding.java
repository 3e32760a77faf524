/*
 * Fills the three view fields of a MerchantBranchActivity from a root view and clears them again
 * in unbind. The one-argument constructor searches the window's decor view. Each lookup throws if
 * the id is absent or its view is of another type.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MerchantBranchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantBranchActivity target;

  @UiThread
  public MerchantBranchActivity_ViewBinding(MerchantBranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantBranchActivity_ViewBinding(MerchantBranchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.merchantList = Utils.findRequiredViewAsType(source, R.id.merchant_list, "field 'merchantList'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hadShowAllTips = Utils.findRequiredViewAsType(source, R.id.tv_hadShowAllTips, "field 'hadShowAllTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the binding can be marked cleared before the fields are
    // nulled, and a second unbind then throws.
    MerchantBranchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantList = null;
    target.tvTitle = null;
    target.hadShowAllTips = null;

    super.unbind();
  }
}
