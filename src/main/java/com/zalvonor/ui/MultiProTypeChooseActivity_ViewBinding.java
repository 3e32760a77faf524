/*
 * Binds MultiProTypeChooseActivity's list view and routes taps on the confirm view to
 * doConfirmClick. The confirm view is kept so unbind can remove its listener; unbind clears both
 * and may run only once.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class MultiProTypeChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MultiProTypeChooseActivity target;

  private View view2131427623;

  @UiThread
  public MultiProTypeChooseActivity_ViewBinding(MultiProTypeChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiProTypeChooseActivity_ViewBinding(final MultiProTypeChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if lv_proType is missing from the layout or is not a ListView.
    target.lvProType = Utils.findRequiredViewAsType(source, R.id.lv_proType, "field 'lvProType'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "method 'doConfirmClick'");
    view2131427623 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultiProTypeChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProType = null;

    view2131427623.setOnClickListener(null);
    view2131427623 = null;

    super.unbind();
  }
}
