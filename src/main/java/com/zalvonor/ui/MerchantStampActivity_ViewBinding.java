/*
 * Binds MerchantStampActivity's rating bar, logo, five stamp TextViews, overflow label and name
 * field. It also wires the stampBtn view to doStamp through a debouncing click listener. unbind
 * nulls those fields, detaches the listener, and throws if called a second time.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;

public class MerchantStampActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantStampActivity target;

  /**
   * stampBtn has no field in the activity. This reference exists only so unbind can remove its
   * listener.
   */
  private View stampBtnView;

  /**
   * Uses the decor view as root, so it must run after setContentView.
   */
  @UiThread
  public MerchantStampActivity_ViewBinding(MerchantStampActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantStampActivity_ViewBinding(final MerchantStampActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or of another
    // class. For example, mert_logo must be a CircularImageView.
    target.star_level = Utils.findRequiredViewAsType(source, R.id.star_level, "field 'star_level'", RatingBar.class);
    target.mert_logo = Utils.findRequiredViewAsType(source, R.id.mert_logo, "field 'mert_logo'", CircularImageView.class);
    target.stamp_one = Utils.findRequiredViewAsType(source, R.id.stamp_one, "field 'stamp_one'", TextView.class);
    target.stamp_two = Utils.findRequiredViewAsType(source, R.id.stamp_two, "field 'stamp_two'", TextView.class);
    target.stamp_three = Utils.findRequiredViewAsType(source, R.id.stamp_three, "field 'stamp_three'", TextView.class);
    target.stamp_four = Utils.findRequiredViewAsType(source, R.id.stamp_four, "field 'stamp_four'", TextView.class);
    target.stamp_five = Utils.findRequiredViewAsType(source, R.id.stamp_five, "field 'stamp_five'", TextView.class);
    target.stamp_more = Utils.findRequiredViewAsType(source, R.id.stamp_more, "field 'stamp_more'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Found with findRequiredView and no cast, because only the click handler is bound, not a
    // field.
    view = Utils.findRequiredView(source, R.id.stampBtn, "method 'doStamp'");
    stampBtnView = view;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a fast double
    // tap calls doStamp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStamp();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantStampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star_level = null;
    target.mert_logo = null;
    target.stamp_one = null;
    target.stamp_two = null;
    target.stamp_three = null;
    target.stamp_four = null;
    target.stamp_five = null;
    target.stamp_more = null;
    target.tvName = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    stampBtnView.setOnClickListener(null);
    stampBtnView = null;

    // The base binding is cleared last, after this class's fields and listener.
    super.unbind();
  }
}
