/*
 * Wires the store-value screen's views into a StoreValueActivity, routes two clicks back to it,
 * and undoes both on unbind. The constructor looks up each required view by id and assigns it to
 * the matching activity field. It fails at once if any view is absent or of the wrong type. The
 * parent layout and the confirm view also get debouncing listeners that call doHideKeyboardClick
 * and doConfirmClick. Those two views are held here so unbind can detach their listeners after the
 * activity's fields are cleared, and unbind may run only once per binding.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class StoreValueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreValueActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own ll_parent field is nulled
   * separately.
   */
  private View llParentView;
  private View confirmView;

  @UiThread
  public StoreValueActivity_ViewBinding(StoreValueActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreValueActivity_ViewBinding(StoreValueActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gv_membercard = Utils.findRequiredViewAsType(source, R.id.gv_membercard, "field 'gv_membercard'", GridView.class);
    target.tv_depositFee = Utils.findRequiredViewAsType(source, R.id.tv_depositFee, "field 'tv_depositFee'", TextView.class);
    target.tv_openFee = Utils.findRequiredViewAsType(source, R.id.tv_openFee, "field 'tv_openFee'", TextView.class);
    target.tv_yearFee = Utils.findRequiredViewAsType(source, R.id.tv_yearFee, "field 'tv_yearFee'", TextView.class);
    target.tv_endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    target.et_max = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'et_max'", EditText.class);
    // The description string is used in the error thrown when the view is missing, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent' and method 'doHideKeyboardClick'");
    target.ll_parent = Utils.castView(view, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHideKeyboardClick();
      }
    });
    // The view with id confirm fills the activity's tvConfirm field, so the field name and the id
    // differ.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'tvConfirm' and method 'doConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.confirm, "field 'tvConfirm'", TextView.class);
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
    StoreValueActivity target = this.target;
    // A second unbind throws here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_membercard = null;
    target.tv_depositFee = null;
    target.tv_openFee = null;
    target.tv_yearFee = null;
    target.tv_endDate = null;
    target.et_max = null;
    target.ll_parent = null;
    target.tvConfirm = null;

    llParentView.setOnClickListener(null);
    llParentView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // Runs after this class's own fields and listeners are cleared, so the base binding tears down
    // last.
    super.unbind();
  }
}
