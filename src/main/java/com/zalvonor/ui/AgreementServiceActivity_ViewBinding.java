/*
 * Connects AgreementServiceActivity's annotated fields and click methods to its layout when
 * ButterKnife.bind runs, and undoes that in unbind. The checkbox and the confirm button each get a
 * DebouncingOnClickListener, which ignores quick repeat clicks and forwards to doCheckbox or
 * doServiceAgree. Their views are kept so that unbind can detach the listeners.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class AgreementServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgreementServiceActivity target;

  private View chkTermsView;
  private View btnConfirmView;

  @UiThread
  public AgreementServiceActivity_ViewBinding(AgreementServiceActivity target) {
    // The window's decor view is the search root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementServiceActivity_ViewBinding(final AgreementServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.chkAgreenPhysical, "field 'chkTerms' and method 'doCheckbox'");
    target.chkTerms = Utils.castView(view, R.id.chkAgreenPhysical, "field 'chkTerms'", CheckBox.class);
    chkTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.cnfphysicalterms, "field 'btnConfirm' and method 'doServiceAgree'");
    target.btnConfirm = Utils.castView(view, R.id.cnfphysicalterms, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doServiceAgree();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.termsPhysical, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before this.target is cleared so its fields can still be nulled; a
    // second call finds null and throws.
    AgreementServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkTerms = null;
    target.btnConfirm = null;
    target.textView = null;

    chkTermsView.setOnClickListener(null);
    chkTermsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
