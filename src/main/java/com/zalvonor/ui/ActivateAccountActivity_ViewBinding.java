/*
 * Binds ActivateAccountActivity's country-code field, phone-code field, verification image and
 * area tip text to the views in the layout. Clicks on the country-code icon, the next button and
 * the change-code text go to showCountryCode, nextClick and changeCodeClick. Each clickable view
 * is held in a field so unbind can take its listener off. unbind then clears all references and
 * refuses to run twice.
 */
package com.zalvonor.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.base.BaseActivity_ViewBinding;
import com.zalvonor.yopoint.R;

public class ActivateAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivateAccountActivity target;

  private View view2131427556;

  private View view2131427789;

  private View view2131430107;

  @UiThread
  public ActivateAccountActivity_ViewBinding(ActivateAccountActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivateAccountActivity_ViewBinding(final ActivateAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each field lookup checks both that the view exists and that it has the right type, failing
    // with the quoted field name if either check fails.
    target.etCountryCode = Utils.findRequiredViewAsType(source, R.id.et_countryCode, "field 'etCountryCode'", EditText.class);
    target.ivVerification = Utils.findRequiredViewAsType(source, R.id.iv_verification, "field 'ivVerification'", ImageView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phoneCode, "field 'etPhoneCode'", EditText.class);
    target.tvAreaTip = Utils.findRequiredViewAsType(source, R.id.tv_areaTip, "field 'tvAreaTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_showCountryCode, "method 'showCountryCode'");
    view2131427556 = view;
    // Debounced listener: a click that arrives right after a handled one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCountryCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextClick'");
    view2131427789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changeCode, "method 'changeCodeClick'");
    view2131430107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivateAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeat call fail the check above.
    this.target = null;

    target.etCountryCode = null;
    target.ivVerification = null;
    target.etPhoneCode = null;
    target.tvAreaTip = null;

    view2131427556.setOnClickListener(null);
    view2131427556 = null;
    view2131427789.setOnClickListener(null);
    view2131427789 = null;
    view2131430107.setOnClickListener(null);
    view2131430107 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
