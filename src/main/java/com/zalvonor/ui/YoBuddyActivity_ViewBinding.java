/*
 * Butter Knife binding for YoBuddyActivity: the constructor looks up the search layout, search
 * field, friend list and refresh layout and assigns them to the activity. No click listeners are
 * wired, so unbind only clears those four fields and then the base bindings.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class YoBuddyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YoBuddyActivity target;

  @UiThread
  public YoBuddyActivity_ViewBinding(YoBuddyActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoBuddyActivity_ViewBinding(YoBuddyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.etMerchatInfo = Utils.findRequiredViewAsType(source, R.id.et_merchatInfo, "field 'etMerchatInfo'", SearchEditText.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.lvFriends = Utils.findRequiredViewAsType(source, R.id.list_view_user_list, "field 'lvFriends'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YoBuddyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMerchatInfo = null;
    target.layoutSearch = null;
    target.lvFriends = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
