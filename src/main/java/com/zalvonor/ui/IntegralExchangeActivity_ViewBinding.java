/*
 * Binds IntegralExchangeActivity's three value text views and its convert-button click to the
 * views of its layout, and clears them again on unbind. The constructor binds the parent's views
 * first, then looks up and casts each required view. unbind may run only once and clears this
 * class's bindings before the parent's.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class IntegralExchangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralExchangeActivity target;

  /**
   * Kept only so unbind can remove the button's listener; the activity has no field for this view.
   */
  private View changeBtnClickView;

  @UiThread
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_card_points_value = Utils.findRequiredViewAsType(source, R.id.tv_card_points_value, "field 'tv_card_points_value'", TextView.class);
    target.tv_can_change_yp = Utils.findRequiredViewAsType(source, R.id.tv_can_change_yp, "field 'tv_can_change_yp'", TextView.class);
    target.tv_score_to_yp = Utils.findRequiredViewAsType(source, R.id.tv_score_to_yp, "field 'tv_score_to_yp'", TextView.class);
    // Throws if the layout lacks changeBtn, naming doScoreToYp in the message.
    view = Utils.findRequiredView(source, R.id.changeBtn, "method 'doScoreToYp'");
    changeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so rapid repeat taps call doScoreToYp only once.
        target.doScoreToYp();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_points_value = null;
    target.tv_can_change_yp = null;
    target.tv_score_to_yp = null;

    // Detaching the listener keeps the button from calling the activity after unbinding.
    changeBtnClickView.setOnClickListener(null);
    changeBtnClickView = null;

    super.unbind();
  }
}
