/*
 * Butter Knife binding for MultiProTypeChooseActivity. It assigns the product group list into the
 * activity and sends confirm clicks to doConfirmClick. unbind may run only once; it clears the
 * field, detaches the confirm listener, and then clears the base binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class MultiProTypeChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MultiProTypeChooseActivity target;

  /**
   * The confirm button has no activity field, so it is kept here only so unbind can remove its
   * listener.
   */
  private View confirmView;

  @UiThread
  public MultiProTypeChooseActivity_ViewBinding(MultiProTypeChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiProTypeChooseActivity_ViewBinding(final MultiProTypeChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvProType = Utils.findRequiredViewAsType(source, R.id.lv_proType, "field 'lvProType'", ListView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'doConfirmClick'");
    confirmView = view;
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
    // Throws on a repeated unbind rather than reaching the confirm view below, which is null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProType = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
