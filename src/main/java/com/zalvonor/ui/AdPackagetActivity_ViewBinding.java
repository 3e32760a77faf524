/*
 * Binds AdPackagetActivity's merchant-info input and list view to the views in the layout. Taps on
 * the search layout call doSearch, with repeated quick taps debounced. unbind clears all of this,
 * and only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AdPackagetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdPackagetActivity target;

  private View view2131427509;

  @UiThread
  public AdPackagetActivity_ViewBinding(AdPackagetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPackagetActivity_ViewBinding(final AdPackagetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookups are required and typed, so a view that is missing or of the wrong type fails
    // during binding.
    target.et_merchatInfo = Utils.findRequiredViewAsType(source, R.id.et_merchatInfo, "field 'et_merchatInfo'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'doSearch'");
    // Held so unbind can remove the click listener later.
    view2131427509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
  }

  @Override
  public void unbind() {
    AdPackagetActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_merchatInfo = null;
    target.listview = null;

    view2131427509.setOnClickListener(null);
    view2131427509 = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
