/*
 * Finds AtShopMemberActivity's list view under the given root, which defaults to the window's
 * decor view, and assigns it to the activity's field. unbind sets the field back to null. A second
 * unbind throws IllegalStateException, because the first call clears target.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class AtShopMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AtShopMemberActivity target;

  @UiThread
  public AtShopMemberActivity_ViewBinding(AtShopMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtShopMemberActivity_ViewBinding(AtShopMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view there is not a ListView.
    target.atshop_listview = Utils.findRequiredViewAsType(source, R.id.atshop_listview, "field 'atshop_listview'", ListView.class);
  }

  @Override
  public void unbind() {
    AtShopMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atshop_listview = null;

    super.unbind();
  }
}
