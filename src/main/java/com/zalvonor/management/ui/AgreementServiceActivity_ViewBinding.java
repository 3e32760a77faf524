/*
 * Binds the agreement screen's checkbox, confirm button and terms text into
 * AgreementServiceActivity, and sends clicks on the first two to doCheckbox and doServiceAgree
 * through debounced listeners. unbind nulls those fields, removes both listeners, and throws if it
 * is called a second time.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;

public class AgreementServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgreementServiceActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View view2131427471;

  private View view2131427475;

  @UiThread
  public AgreementServiceActivity_ViewBinding(AgreementServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementServiceActivity_ViewBinding(final AgreementServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chkAgreenPhysical, "field 'chkTerms' and method 'doCheckbox'");
    target.chkTerms = Utils.castView(view, R.id.chkAgreenPhysical, "field 'chkTerms'", CheckBox.class);
    view2131427471 = view;
    // This is a click listener, not a checked-change one, so calling setChecked from code does not
    // run doCheckbox or update the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doCheckbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.cnfphysicalterms, "field 'btnConfirm' and method 'doServiceAgree'");
    target.btnConfirm = Utils.castView(view, R.id.cnfphysicalterms, "field 'btnConfirm'", Button.class);
    view2131427475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doServiceAgree();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.termsPhysical, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementServiceActivity target = this.target;
    // Guards against a second unbind, whose listener clearing would otherwise hit the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkTerms = null;
    target.btnConfirm = null;
    target.textView = null;

    view2131427471.setOnClickListener(null);
    view2131427471 = null;
    view2131427475.setOnClickListener(null);
    view2131427475 = null;

    super.unbind();
  }
}
