/*
 * ButterKnife binding for AgreementPhysicalActivity: binds three fields and attaches debouncing
 * click listeners to the checkbox and confirm button that forward to doCheckbox and
 * doPhysicalterms. The clicked views are kept in fields so unbind can remove their listeners.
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

public class AgreementPhysicalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AgreementPhysicalActivity target;

  private View view7f0b010b;

  private View view7f0b0115;

  @UiThread
  public AgreementPhysicalActivity_ViewBinding(AgreementPhysicalActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementPhysicalActivity_ViewBinding(final AgreementPhysicalActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; the description string is used
    // in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.chkAgreenPhysical, "field 'chkTerms' and method 'doCheckbox'");
    target.chkTerms = Utils.castView(view, R.id.chkAgreenPhysical, "field 'chkTerms'", CheckBox.class);
    view7f0b010b = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.cnfphysicalterms, "field 'btnConfirm' and method 'doPhysicalterms'");
    target.btnConfirm = Utils.castView(view, R.id.cnfphysicalterms, "field 'btnConfirm'", Button.class);
    view7f0b0115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPhysicalterms();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.termsPhysical, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementPhysicalActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkTerms = null;
    target.btnConfirm = null;
    target.textView = null;

    // Listeners are removed so the views no longer hold references to the cleared target.
    view7f0b010b.setOnClickListener(null);
    view7f0b010b = null;
    view7f0b0115.setOnClickListener(null);
    view7f0b0115 = null;

    super.unbind();
  }
}
