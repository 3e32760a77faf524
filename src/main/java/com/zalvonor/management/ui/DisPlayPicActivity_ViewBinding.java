/*
 * Binds the picture activity's GridView and LinearLayout fields and routes clicks on the reback
 * view to doReBackClick; unbind clears the fields and detaches that listener.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class DisPlayPicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DisPlayPicActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View rebackView;

  @UiThread
  public DisPlayPicActivity_ViewBinding(DisPlayPicActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisPlayPicActivity_ViewBinding(final DisPlayPicActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description strings name the field or method in the error raised when an id is missing.
    target.gv_dispic = Utils.findRequiredViewAsType(source, R.id.gv_dispic, "field 'gv_dispic'", GridView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reback, "method 'doReBackClick'");
    rebackView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // doReBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doReBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    DisPlayPicActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_dispic = null;
    target.ll_parent = null;

    // The listener is removed so the view no longer refers to the activity through it.
    rebackView.setOnClickListener(null);
    rebackView = null;

    super.unbind();
  }
}
