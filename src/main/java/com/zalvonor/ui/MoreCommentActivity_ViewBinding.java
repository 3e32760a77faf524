/*
 * Binds the more_listview view into MoreCommentActivity.mlistview, failing at bind time if the
 * layout lacks it or it is not a ListView, and clears that field on unbind. A second unbind throws
 * because target is nulled on the first.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MoreCommentActivity_ViewBinding extends BaseActivity_ViewBinding {

  private MoreCommentActivity target;

  @UiThread
  public MoreCommentActivity_ViewBinding(MoreCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCommentActivity_ViewBinding(MoreCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mlistview = Utils.findRequiredViewAsType(source, R.id.more_listview, "field 'mlistview'", ListView.class);
  }

  @Override
  public void unbind() {
    MoreCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the view.
    target.mlistview = null;

    super.unbind();
  }
}
